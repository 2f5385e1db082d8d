/*
 * Looks up a layout's views once, in the constructor, and exposes the button, title text, details
 * layout and icon image as fields. No variables are bound: setVariable accepts any id without
 * storing it, onFieldChange reports no change, and executeBindings only clears the bit that
 * invalidateAll sets.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ConfirmDetailsBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * The design library's container id goes to slot 1 and three app ids go to slots 2 to 4, which
   * gives a five-slot array with the root at slot 0.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.container, 1);
    viewIds.put(unnamed.R.id.icon_image_3, 2);
    viewIds.put(unnamed.R.id.title_text_5, 3);
    viewIds.put(unnamed.R.id.confirm_button, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  public final android.widget.Button confirmButton;
  public final android.widget.TextView titleText;
  private final android.widget.RelativeLayout rootLayout;
  public final android.widget.LinearLayout detailsLayout;
  public final android.widget.ImageView iconImage;

  public ConfirmDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // The final 0 tells the base class that this binding observes no local fields, so
    // onFieldChange has no case to handle.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
    this.confirmButton = (android.widget.Button) bindings[4];
    this.titleText = (android.widget.TextView) bindings[3];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.detailsLayout = (android.widget.LinearLayout) bindings[1];
    this.iconImage = (android.widget.ImageView) bindings[2];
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // the root view must carry this layout's tag
  public static ConfirmDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view with no tag fails too, because equals on the looked-up string returns false for null,
    // and the message then ends in null.
    if (!NativeBridge.lookupString(7248).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(7249) + view.getTag());
    }
    return new ConfirmDetailsBinding(bindingComponent, view);
  }
}
