/*
 * Collects a LinearLayout root, an inner RelativeLayout container, an ImageView and a TextView
 * into fields through the viewIds table. Because no variables are bound, the binding keeps only a
 * one-bit dirty state. bind checks the root's tag and then calls the constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ImageTitleBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Slot 1 is the container id, which the constructor assigns to the public container field, not
    // to the root.
    viewIds.put(R.id.container, 1);
    viewIds.put(R.id.image_view_2, 2);
    viewIds.put(R.id.title_view_3, 3);
  }
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.LinearLayout rootLayout;
  public final android.widget.RelativeLayout container;
  public final android.widget.ImageView imageView;
  public final android.widget.TextView titleView;

  public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings returns four entries: the root at index 0 and one for each id in viewIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
    this.container = (android.widget.RelativeLayout) bindings[1];
    this.imageView = (android.widget.ImageView) bindings[2];
    this.titleView = (android.widget.TextView) bindings[3];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; once executeBindings zeroes it, the binding reports no pending
        // work until the next invalidateAll.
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
    // No observable fields are registered, so every call reports no change.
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
  public static ImageTitleBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!NativeBridge.lookupString(4586).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(4587) + view.getTag());
    }
    return new ImageTitleBinding(bindingComponent, view);
  }
}
