/*
 * Holds a ScrollView root with two LinearLayout columns and a TextView caption, resolved through
 * viewIds at construction. There are no variables or observed fields. The only runtime state is
 * the dirty word, which invalidateAll sets to 0x1 and executeBindings zeroes. bind validates the
 * root's tag first.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ScrollColumnsBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.first_column, 1);
    viewIds.put(R.id.second_column, 2);
    // The label_text_7 id feeds slot 3, which the constructor stores as captionView.
    viewIds.put(R.id.label_text_7, 3);
  }
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.ScrollView scrollRoot;
  public final android.widget.LinearLayout firstColumn;
  public final android.widget.LinearLayout secondColumn;
  public final android.widget.TextView captionView;

  public ScrollColumnsBinding(DataBindingComponent bindingComponent, View root) {
    // With 0 local fields nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
    this.firstColumn = (android.widget.LinearLayout) bindings[1];
    this.secondColumn = (android.widget.LinearLayout) bindings[2];
    this.captionView = (android.widget.TextView) bindings[3];
    this.scrollRoot = (android.widget.ScrollView) bindings[0];
    // The root's tag is cleared so that setRootTag below can store this binding on the root.
    this.scrollRoot.setTag(null);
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
      // Nonzero flags mean an invalidation that executeBindings has not yet consumed.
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
  public static ScrollColumnsBinding bind(View view, DataBindingComponent bindingComponent) {
    // An untagged view fails too, and the thrown message then ends in null.
    if (!NativeBridge.lookupString(4777).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(4778) + view.getTag());
    }
    return new ScrollColumnsBinding(bindingComponent, view);
  }
}
