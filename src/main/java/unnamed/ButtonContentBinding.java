/*
 * Holds typed references to a RelativeLayout root, a content LinearLayout and a button, all found
 * once at construction by mapBindings through the viewIds table. No variables are bound, so the
 * dirty-flag cycle only sets, reports and clears one invalidation bit. bind is the checked entry
 * point that leads to the constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ButtonContentBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
   * tagged root.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // The content id comes from the design library's resources, and the button id from the
    // app's.
    viewIds.put(R.id.container, 1);
    viewIds.put(unnamed.R.id.confirm_button, 2);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.RelativeLayout rootLayout;
  public final android.widget.Button actionButton;
  public final android.widget.LinearLayout contentLayout;

  public ButtonContentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
    this.actionButton = (android.widget.Button) bindings[2];
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared once it has served to find the root, and setRootTag then attaches
    // this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The flags are read and zeroed together under the lock; after this, hasPendingBindings
    // returns false and no view is updated.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // the root view must carry this layout's tag
  public static ButtonContentBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!NativeBridge.lookupString(7080).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(7081) + view.getTag());
    }
    return new ButtonContentBinding(bindingComponent, view);
  }
}
