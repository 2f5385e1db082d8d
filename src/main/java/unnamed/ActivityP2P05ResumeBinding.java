/*
 * Binds a layout of five labels and two buttons under a root with an included toolbar. The
 * constructor fills eleven slots through mapBindings, assigns them to typed fields, then registers
 * the include and invalidates everything. mDirtyFlags is shared under the binding's lock by
 * invalidateAll, onIncludedLayoutChanged and executeBindings, and hasPendingBindings also asks the
 * include. Each pass clears the flags and rebinds the include.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

/**
 * Binding for a card details screen with five labels, two buttons and an included
 * toolbar_container. It binds no variables.
 */
public class ActivityP2P05ResumeBinding extends ViewDataBinding {

  /**
   * Eleven slots: 0 is the root, 1 is the content layout, 3 is the include, and the rest are id
   * views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  /**
   * Slot 1 is not listed here; as noted above, the tagged content layout fills it.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include is declared under the root even though it fills slot 3, after the tagged content
    // layout at slot 1.
    sIncludes.setIncludes(0,
      new String[] {NativeBridge.getString(3551)},
      new int[] {3},
      new int[] {R.layout.toolbar_container});
    // Slots run from 2 to 10, with 3 skipped for the include. For example, label_three at 4
    // becomes labelThree and button_second at 10 becomes secondButton.
    sViewsWithIds.put(R.id.view_divider, 2);
    sViewsWithIds.put(R.id.label_three, 4);
    sViewsWithIds.put(R.id.label_four, 5);
    sViewsWithIds.put(R.id.label_one, 6);
    sViewsWithIds.put(R.id.label_five, 7);
    sViewsWithIds.put(R.id.label_two, 8);
    sViewsWithIds.put(R.id.button_first, 9);
    sViewsWithIds.put(R.id.button_second, 10);
  }
  // views
  public final ToolbarContainerBinding includedLayout;
  /**
   * Public fields expose the mapped views to callers, while the root and the content layout stay
   * private.
   */
  public final android.widget.Button firstButton;
  public final android.widget.Button secondButton;
  public final android.view.View divider;
  private final android.widget.RelativeLayout contentLayout;
  private final android.widget.RelativeLayout rootLayout;
  public final android.widget.TextView labelOne;
  public final android.widget.TextView labelTwo;
  public final android.widget.TextView labelThree;
  public final android.widget.TextView labelFour;
  public final android.widget.TextView labelFive;

  public ActivityP2P05ResumeBinding(DataBindingComponent bindingComponent, View root) {
    // The only observed local field is the include, at id 0.
    super(bindingComponent, root, 1);
    // Every cast below depends on these slot numbers matching sViewsWithIds and setIncludes.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    // includedLayout must be set before invalidateAll runs at the end of the constructor, because
    // that method calls its invalidateAll.
    this.includedLayout = (ToolbarContainerBinding) bindings[3];
    setContainedBinding(this.includedLayout);
    this.firstButton = (android.widget.Button) bindings[9];
    this.secondButton = (android.widget.Button) bindings[10];
    this.divider = (android.view.View) bindings[2];
    // Slot 0 is the root view itself, cast to RelativeLayout, so a root of a different type throws
    // here.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.RelativeLayout) bindings[1];
    // The root and the content layout have their layout tags cleared. The id views keep theirs.
    this.contentLayout.setTag(null);
    this.labelOne = (android.widget.TextView) bindings[6];
    this.labelTwo = (android.widget.TextView) bindings[8];
    this.labelThree = (android.widget.TextView) bindings[4];
    this.labelFour = (android.widget.TextView) bindings[5];
    this.labelFive = (android.widget.TextView) bindings[7];
    // setRootTag stores this binding on the root once every field is assigned.
    setRootTag(root);
    // Runs last, so every field it touches, including includedLayout, is already set.
    invalidateAll();
  }

  // binds only a view that carries the expected layout tag
  public static ActivityP2P05ResumeBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view whose tag differs is rejected before any cast. The message includes the actual tag.
    if (!NativeBridge.getString(3552).equals(view.getTag())) {
      // The exception text joins a fixed prefix with the tag found, which is null when the view
      // has none.
      throw new RuntimeException(NativeBridge.getString(3553) + view.getTag());
    }
    return new ActivityP2P05ResumeBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one bit above flag 0, so a pending rebind is reported and runs.
        mDirtyFlags = 0x2L;
    }
    // Resetting the child keeps hasPendingBindings consistent with the include's own state.
    includedLayout.invalidateAll();
    // The rebind is requested last, after both this binding and the include are marked dirty.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The include is checked outside this binding's lock, so this method does not hold both locks
    // at once.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Accepts any id as set, without storing the value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the include. Any other id returns false and sets no flag.
        return onIncludedLayoutChanged((ToolbarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedLayoutChanged(ToolbarContainerBinding includedLayout, int fieldId) {
    // Only a whole-object change of the include (field id 0) sets flag 0.
    if (fieldId == 0) {
      synchronized(this) {
          // Flag 0 is ORed into the current set, so earlier bits survive; for example, 0x2 after
          // invalidateAll becomes 0x3.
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
      // Reading and clearing under the lock keeps flags raised during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The include is rebound regardless of which flags were set.
    executeBindingsOn(includedLayout);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedLayout
    flag mapping end*/
}
