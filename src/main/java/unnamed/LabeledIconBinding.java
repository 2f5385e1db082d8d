/*
 * Locates a RelativeLayout root and four child views (two ImageViews, a LinearLayout and a
 * TextView) and exposes them as fields; no variables are bound. The constructor finds the views
 * through viewIds. The rest is the shared one-bit dirty cycle, plus a tag check in bind.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class LabeledIconBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slot 1, header_image, is cast to leftIcon and slot 4, logo_image_2, to rightIcon; slots 2 and
   * 3 come from literal ids and become headerLayout and labelText.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.header_image, 1);
    viewIds.put(2131756074, 2);
    viewIds.put(2131756075, 3);
    viewIds.put(R.id.logo_image_2, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.RelativeLayout rootLayout;
  public final android.widget.LinearLayout headerLayout;
  public final android.widget.ImageView leftIcon;
  public final android.widget.ImageView rightIcon;
  public final android.widget.TextView labelText;

  public LabeledIconBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There are five slots: the root plus the four ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
    this.headerLayout = (android.widget.LinearLayout) bindings[2];
    this.labelText = (android.widget.TextView) bindings[3];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The tag is cleared between field reads; the order is harmless because every field comes from
    // the array, which is already filled.
    this.rootLayout.setTag(null);
    this.leftIcon = (android.widget.ImageView) bindings[1];
    this.rightIcon = (android.widget.ImageView) bindings[4];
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
  public static LabeledIconBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root with no tag fails this check too, since equals returns false for null.
    if (!NativeBridge.lookupString(7226).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(7227) + view.getTag());
    }
    return new LabeledIconBinding(bindingComponent, view);
  }
}
