/*
 * Exposes a ListView and a ProgressBar inside a RelativeLayout root as fields, found once in the
 * constructor by mapBindings. No variables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ListLoadingBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * loadingIndicator maps to slot 1 and itemList to slot 2; slot 0 is left for the root.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.loadingIndicator, 1);
    viewIds.put(R.id.itemList, 2);
  }
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.RelativeLayout rootLayout;
  public final android.widget.ListView itemList;
  public final android.widget.ProgressBar loadingIndicator;

  public ListLoadingBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There are three slots in total, matching the root plus the two ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
    this.itemList = (android.widget.ListView) bindings[2];
    this.loadingIndicator = (android.widget.ProgressBar) bindings[1];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced, not ORed; 0x1 is the only bit this class uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing happen together under the lock, so an invalidateAll on another thread is
    // not lost between the two steps.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // the root view must carry this layout's tag
  public static ListLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!NativeBridge.lookupString(7057).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(7058) + view.getTag());
    }
    return new ListLoadingBinding(bindingComponent, view);
  }
}
