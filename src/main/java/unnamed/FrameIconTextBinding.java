/*
 * Binds a FrameLayout root to fields for one ImageView and two TextViews found by id, with no data
 * variables behind them. The constructor maps the views, tags the root with this binding and calls
 * invalidateAll, so a rebind is requested at once. executeBindings only clears flags, so that
 * rebind changes no view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class FrameIconTextBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Mind the slot order: secondary_text_2 sits at slot 2 and primary_text at slot 3, and the
   * constructor casts them in that order.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.icon_view, 1);
    viewIds.put(R.id.secondary_text_2, 2);
    viewIds.put(R.id.primary_text, 3);
  }
  /**
   * -1L sets every bit, so the object reports pending bindings from the moment it is created.
   */
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.FrameLayout rootFrame;
  public final android.widget.ImageView iconView;
  public final android.widget.TextView primaryText;
  public final android.widget.TextView secondaryText;

  public FrameIconTextBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.primaryText = (android.widget.TextView) bindings[3];
    this.secondaryText = (android.widget.TextView) bindings[2];
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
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
      // Returns true for any variable id and stores nothing.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // the root view must carry this layout's tag
  public static FrameIconTextBinding bind(View view, DataBindingComponent bindingComponent) {
    // A missing tag compares as unequal, and the exception message then ends in null.
    if (!NativeBridge.lookupString(4787).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(4788) + view.getTag());
    }
    return new FrameIconTextBinding(bindingComponent, view);
  }
}
