/*
 * Builds a LinearLayout root from three included layouts and holds their bindings as
 * headerBinding, actionBinding and contentBinding, with no views or variables of its own.
 * Invalidation, pending-work checks and execution each fan out to all three children. A field-0
 * change in any child sets that child's bit in mDirtyFlags. Those bits only make
 * hasPendingBindings return true; executeBindings clears them and runs the children regardless.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ThreePanelBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
  /**
   * No plain view ids are looked up; every slot besides the root comes from the includes.
   */
  private static final SparseIntArray viewIds = null;
  static {
    // Root index 0 includes three layouts, found by the looked-up tag strings, into slots 1 to 3
    // in order: text_row_2, statistical_bonus and button_row.
    includes.setIncludes(0, 
      new String[] {NativeBridge.lookupString(6930), NativeBridge.lookupString(6931), NativeBridge.lookupString(6932)},
      new int[] {1, 2, 3},
      new int[] {R.layout.text_row_2, R.layout.statistical_bonus, R.layout.button_row});
  }
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.LinearLayout rootLayout;
  public final ButtonRowBinding contentBinding;
  public final StatisticalItemBinding headerBinding;
  public final ActionItemBinding actionBinding;

  public ThreePanelBinding(DataBindingComponent bindingComponent, View root) {
    // There are three local fields, one for each included binding, matching the three cases in
    // onFieldChange.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 3 becomes contentBinding, slot 1 headerBinding and slot 2 actionBinding; each is then
    // registered as contained in this binding.
    this.contentBinding = (ButtonRowBinding) bindings[3];
    setContainedBinding(this.contentBinding);
    this.headerBinding = (StatisticalItemBinding) bindings[1];
    setContainedBinding(this.headerBinding);
    this.actionBinding = (ActionItemBinding) bindings[2];
    setContainedBinding(this.actionBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidation bit; 0x1, 0x2 and 0x4 belong to the action, content and
        // header children.
        mDirtyFlags = 0x8L;
    }
    headerBinding.invalidateAll();
    actionBinding.invalidateAll();
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (actionBinding.hasPendingBindings()) {
      return true;
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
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
    // Local field ids are numbered action 0, content 1 and header 2, independent of the include
    // slots.
    switch (localFieldId) {
      case 0 :
        return onActionChanged((ActionItemBinding) object, fieldId);
      case 1 :
        return onContentChanged((ButtonRowBinding) object, fieldId);
      case 2 :
        return onHeaderChanged((StatisticalItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onActionChanged(ActionItemBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onContentChanged(ButtonRowBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeaderChanged(StatisticalItemBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The child bits are not consulted here; all three children are passed to executeBindingsOn
    // every time.
    executeBindingsOn(headerBinding);
    executeBindingsOn(actionBinding);
    executeBindingsOn(contentBinding);
  }

  // the root view must carry this layout's tag
  public static ThreePanelBinding bind(View view, DataBindingComponent bindingComponent) {
    // An untagged root fails here as well, with a message that ends in null.
    if (!NativeBridge.lookupString(6933).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(6934) + view.getTag());
    }
    return new ThreePanelBinding(bindingComponent, view);
  }
}
