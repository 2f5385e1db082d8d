/*
 * Binds a form with an included toolbar, one custom text input and an action button to a
 * NickRecipientViewModel: the input shows the model's nick and the button calls its onNextClicked.
 * setViewModel observes the model and sets its dirty bit; executeBindings clears the flags,
 * rewrites the input and listener when the model bit or the full-refresh bit is set, and always
 * runs the included toolbar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class SubmitFormBinding extends ViewDataBinding {

  /**
   * Seven slots: the root at 0, the bound views at 1 to 3, the divider at 4 and the button
   * container at 6 found by id, and the toolbar include at 5.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(0,
      new String[] {NativeBridge.getString(3440)},
      new int[] {5},
      new int[] {R.layout.toolbar_container});
    sViewsWithIds.put(R.id.view_divider, 4);
    sViewsWithIds.put(R.id.layout_button, 6);
  }
  // views
  public final ToolbarContainerBinding includedLayout;
  public final android.widget.Button actionButton;
  public final com.talvenia.selravio.views.customviews.edittext.EditTextO2 input;
  public final android.view.View divider;
  public final android.widget.LinearLayout buttonContainer;
  public final android.widget.RelativeLayout rootLayout;
  private final android.widget.RelativeLayout formLayout;
  // variables
  private NickRecipientViewModel viewModel;
  // listeners
  private ViewModelClickListener viewModelClickListener;

  public SubmitFormBinding(DataBindingComponent bindingComponent, View root) {
    // Local field 0 is the included toolbar and 1 the view model.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.includedLayout = (ToolbarContainerBinding) bindings[5];
    setContainedBinding(this.includedLayout);
    this.actionButton = (android.widget.Button) bindings[3];
    // Bound views drop their tag after lookup; views found by id keep theirs.
    this.actionButton.setTag(null);
    this.divider = (android.view.View) bindings[4];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.buttonContainer = (android.widget.LinearLayout) bindings[6];
    this.formLayout = (android.widget.RelativeLayout) bindings[1];
    this.formLayout.setTag(null);
    this.input = (com.talvenia.selravio.views.customviews.edittext.EditTextO2) bindings[2];
    this.input.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x4 before the first pass, so with no model yet the input gets null text
    // and the button no listener.
    invalidateAll();
  }

  // binds only a view that carries the expected layout tag
  public static SubmitFormBinding bind(View view, DataBindingComponent bindingComponent) {
    // A null or mismatched tag fails the check and the exception message includes the tag found.
    if (!NativeBridge.getString(3441).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.getString(3442) + view.getTag());
    }
    return new SubmitFormBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 sits above the two mapped flags and is the full-refresh bit.
        mDirtyFlags = 0x4L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // 19 is the same id that setViewModel passes to notifyPropertyChanged.
    if (19 == variableId) {
      setViewModel((NickRecipientViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(NickRecipientViewModel viewModel) {
    // Observes the new model under local field 1 so its notifications reach onViewModelChanged.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludedLayoutChanged((ToolbarContainerBinding) object, fieldId);
      case 1 :
        return onViewModelChanged((NickRecipientViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedLayoutChanged(ToolbarContainerBinding includedLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(NickRecipientViewModel viewModel, int fieldId) {
    // Only a notification with field id 0 marks the model dirty; any other field id returns false
    // and sets no bit.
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
      // Copying and clearing under the lock means changes arriving mid-pass set fresh bits for
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNick = null;
    NickRecipientViewModel viewModel = this.viewModel;
    ViewModelClickListener viewModelClickListenerVal = null;

    // 0x6 is the model bit plus the full-refresh bit. Example: a toolbar-only change sets 0x1, 0x1
    // & 0x6 is 0, so the input and listener are untouched and only the include runs.
    if ((dirtyFlags & 0x6L) != 0) {

            // With a null model both locals stay null, so the input is set to null text and the
            // listener is removed.
            if (viewModel != null) {
                // one listener instance is reused across rebinds
                viewModelClickListenerVal = ((viewModelClickListener == null) ? (viewModelClickListener = new ViewModelClickListener()) : viewModelClickListener).setValue(viewModel);
                // read viewModel.nick
                viewModelNick = viewModel.getNick();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(viewModelClickListenerVal);
            this.input.setText(viewModelNick);
    }
    executeBindingsOn(includedLayout);
  }
  // callback impls
  public static class ViewModelClickListener implements android.view.View.OnClickListener{
    private NickRecipientViewModel value;
    public ViewModelClickListener setValue(NickRecipientViewModel value) {
      this.value = value;
      // Returning null for a null model makes setOnClickListener receive null and remove the
      // listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onNextClicked(arg0);
    }
}
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedLayout
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
