/*
 * Gives typed access to a PercentRelativeLayout root, two FontFitTextView fields and an ImageView,
 * all resolved once by mapBindings in the constructor. With no variables, the only state is the
 * dirty-flag word: invalidateAll sets it to 0x1, hasPendingBindings reads it and executeBindings
 * zeroes it. bind checks the root's tag before building the object.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class FontFitCardBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Each entry pairs a view id with a slot in the array that mapBindings returns; the constructor
   * casts slot 1, the view with id amount_input, to the titleText field.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.amount_input, 1);
    viewIds.put(R.id.icon_three_2, 2);
    viewIds.put(R.id.subtitle_text_6, 3);
  }
  private long mDirtyFlags = -1L;
  // views
  private final android.support.percent.PercentRelativeLayout rootLayout;
  public final android.widget.ImageView logoImage;
  public final com.talvenia.selravio.views.customviews.FontFitTextView titleText;
  public final com.talvenia.selravio.views.customviews.FontFitTextView subtitleText;

  public FontFitCardBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There are four slots: the tagged root at 0 plus the three ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
    this.titleText = (com.talvenia.selravio.views.customviews.FontFitTextView) bindings[1];
    this.subtitleText = (com.talvenia.selravio.views.customviews.FontFitTextView) bindings[3];
    this.logoImage = (android.widget.ImageView) bindings[2];
    this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
    // The root's tag is cleared after it has served to find the root, before setRootTag stores
    // this binding on it.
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
    // The result is true from creation and after each invalidateAll, until executeBindings next
    // runs.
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
  public static FontFitCardBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!NativeBridge.lookupString(7187).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(7188) + view.getTag());
    }
    return new FontFitCardBinding(bindingComponent, view);
  }
}
