/*
 * Binds a search-results screen: a root layout holding an included toolbar, an included
 * title/subtitle header and a fixed set of list, search, progress and button views found by id. No
 * view is written from an expression; the class resolves its sixteen view slots, tracks whether
 * either included binding changed, and on each pass clears its flags and runs both included
 * bindings, toolbar first. A presenter can be stored through setVariable or setViewModel.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class SearchListBinding extends ViewDataBinding {

  /**
   * Sixteen slots: the root at 0, the two includes at 1 and 2, and the views found by id at 3 to
   * 15.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Tags and layouts pair up by position: the first tag with toolbar_container in slot 1, the
    // second with title_subtitle in slot 2.
    sIncludes.setIncludes(0,
      new String[] {NativeBridge.getString(3555), NativeBridge.getString(3556)},
      new int[] {1, 2},
      new int[] {R.layout.toolbar_container, R.layout.title_subtitle});
    sViewsWithIds.put(R.id.swipe_refresh, 3);
    sViewsWithIds.put(R.id.result_list, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.view_overlay, 6);
    sViewsWithIds.put(R.id.view_shadow_top, 7);
    sViewsWithIds.put(R.id.layout_header, 8);
    sViewsWithIds.put(R.id.text_result, 9);
    sViewsWithIds.put(R.id.layout_bottom, 10);
    sViewsWithIds.put(R.id.text_empty, 11);
    sViewsWithIds.put(R.id.image_search, 12);
    sViewsWithIds.put(R.id.view_shadow, 13);
    sViewsWithIds.put(R.id.button_retry, 14);
    sViewsWithIds.put(R.id.button_search, 15);
  }
  // views
  public final ToolbarContainerBinding includedLayout;
  public final android.widget.TextView resultText;
  public final android.widget.TextView emptyText;
  public final android.widget.LinearLayout listHeader;
  public final android.widget.RelativeLayout searchContainer;
  public final android.widget.ListView resultList;
  public final android.widget.ProgressBar loadingProgress;
  public final android.widget.RelativeLayout headerContainer;
  public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
  public final android.widget.RelativeLayout filterContainer;
  public final android.widget.Button retryButton;
  public final android.widget.SearchView searchView;
  public final android.widget.LinearLayout bottomBar;
  public final android.widget.ImageView searchIcon;
  private final android.widget.RelativeLayout rootLayout;
  public final TitleSubtitleBinding toolbarLayout;
  // variables
  private ContactsPresenter viewModel;

  public SearchListBinding(DataBindingComponent bindingComponent, View root) {
    // Two observed local fields: id 0 is the title/subtitle binding and id 1 the toolbar binding,
    // as dispatched in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.includedLayout = (ToolbarContainerBinding) bindings[1];
    // Both includes are attached as contained bindings, and their own bindings run through
    // executeBindingsOn below.
    setContainedBinding(this.includedLayout);
    this.listHeader = (android.widget.LinearLayout) bindings[10];
    this.resultText = (android.widget.TextView) bindings[4];
    this.emptyText = (android.widget.TextView) bindings[12];
    this.searchContainer = (android.widget.RelativeLayout) bindings[9];
    this.resultList = (android.widget.ListView) bindings[14];
    this.loadingProgress = (android.widget.ProgressBar) bindings[6];
    this.headerContainer = (android.widget.RelativeLayout) bindings[7];
    this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[13];
    this.filterContainer = (android.widget.RelativeLayout) bindings[5];
    this.retryButton = (android.widget.Button) bindings[15];
    this.searchView = (android.widget.SearchView) bindings[8];
    this.bottomBar = (android.widget.LinearLayout) bindings[3];
    this.searchIcon = (android.widget.ImageView) bindings[11];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Only the root has its tag cleared; every other view is read from a slot filled through
    // sViewsWithIds.
    this.rootLayout.setTag(null);
    this.toolbarLayout = (TitleSubtitleBinding) bindings[2];
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  // binds only a view that carries the expected layout tag
  public static SearchListBinding bind(View view, DataBindingComponent bindingComponent) {
    // A null or mismatched tag fails the equals check and the exception message includes the tag
    // found.
    if (!NativeBridge.getString(3557).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.getString(3558) + view.getTag());
    }
    return new SearchListBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies above both mapped flags and acts as the full-refresh bit.
        mDirtyFlags = 0x8L;
    }
    includedLayout.invalidateAll();
    // Each include keeps its own flags, so each is invalidated separately.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending for this binding.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Id 19 is accepted and handed to setViewModel; any other id returns false.
    if (19 == variableId) {
      setViewModel((ContactsPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ContactsPresenter viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 sets 0x1 and local id 1 sets 0x2; returning true asks the base class for a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((TitleSubtitleBinding) object, fieldId);
      case 1 :
        return onIncludedLayoutChanged((ToolbarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(TitleSubtitleBinding toolbarLayout, int fieldId) {
    // Only field id 0, meaning the whole included binding changed, sets a flag; other ids return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onIncludedLayoutChanged(ToolbarContainerBinding includedLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are only reset here; this class writes no view of its own layout.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The toolbar include is rebound before the title/subtitle include.
    executeBindingsOn(includedLayout);
    executeBindingsOn(toolbarLayout);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): includedLayout
    flag mapping end*/
}
