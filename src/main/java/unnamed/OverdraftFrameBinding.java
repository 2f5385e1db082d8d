/*
 * Binds a frame layout that holds only an included toolbar and a frame container, with no bound
 * values of its own. The constructor resolves three view slots through mapBindings; onFieldChange
 * marks the toolbar dirty, and executeBindings clears the flags and only delegates to the included
 * toolbar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class OverdraftFrameBinding extends ViewDataBinding {

  /**
   * Three slots: the root at 0, the toolbar include at 1 and the frame container, found by id, at
   * 2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(0,
      new String[] {NativeBridge.getString(3519)},
      new int[] {1},
      new int[] {R.layout.toolbar_container});
    sViewsWithIds.put(R.id.frame_container, 2);
  }
  // views
  public final ToolbarContainerBinding includedLayout;
  public final android.widget.FrameLayout frameContainer;
  private final android.widget.RelativeLayout rootLayout;

  public OverdraftFrameBinding(DataBindingComponent bindingComponent, View root) {
    // One observed local field, id 0, the included toolbar binding.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.includedLayout = (ToolbarContainerBinding) bindings[1];
    setContainedBinding(this.includedLayout);
    this.frameContainer = (android.widget.FrameLayout) bindings[2];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Only the root's tag is cleared; the frame container is found by id and keeps its tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // binds only a view that carries the expected layout tag
  public static OverdraftFrameBinding bind(View view, DataBindingComponent bindingComponent) {
    // A null or mismatched tag fails the check and the exception message includes the tag found.
    if (!NativeBridge.getString(3520).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.getString(3521) + view.getTag());
    }
    return new OverdraftFrameBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies above the single mapped flag and serves as the full-refresh bit.
        mDirtyFlags = 0x2L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludedLayoutChanged((ToolbarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedLayoutChanged(ToolbarContainerBinding includedLayout, int fieldId) {
    // Only field id 0, a change to the whole included binding, marks it dirty; other ids return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are reset under the lock so that changes arriving during the pass count as new work.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(includedLayout);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedLayout
    flag mapping end*/
}
