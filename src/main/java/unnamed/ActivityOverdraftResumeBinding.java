/*
 * Binds an overdraft summary layout. The constructor maps ten slots from the view tree into typed
 * fields, links the included toolbar binding as observed field 0, and starts with a full
 * invalidation. mDirtyFlags is read and written under the binding's lock by invalidateAll,
 * onFieldChange and executeBindings, and hasPendingBindings also checks the include for pending
 * work. The overdraft value set through setVariable or setOverdraft is stored, but executeBindings
 * does not read it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;

import app.strings.NativeBridge;

/**
 * Binding for a layout that holds one included toolbar_container and eight views found by id. It
 * binds no expressions of its own.
 */
public class ActivityOverdraftResumeBinding extends ViewDataBinding {

  /**
   * There are ten slots: 0 is the root, 1 is the include, and 2 to 9 are the id views. The count
   * must match the 10 passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  /**
   * mapBindings looks view ids up here to decide which slot each found view fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include sits directly under the root (index 0) and fills slot 1.
    sIncludes.setIncludes(0,
      new String[] {NativeBridge.getString(3445)},
      new int[] {1},
      new int[] {R.layout.toolbar_container});
    // Slots are filled as listed, and the constructor reads them back by number, so field names
    // follow slots, not ids. For example, text_currency at 8 becomes amountText and text_amount at
    // 9 becomes balanceText.
    sViewsWithIds.put(R.id.image_logo, 2);
    sViewsWithIds.put(R.id.layout_content, 3);
    sViewsWithIds.put(R.id.overdraft_fee, 4);
    sViewsWithIds.put(R.id.text_date, 5);
    sViewsWithIds.put(R.id.text_fee, 6);
    sViewsWithIds.put(R.id.text_limit, 7);
    sViewsWithIds.put(R.id.text_currency, 8);
    sViewsWithIds.put(R.id.text_amount, 9);
  }
  // views
  public final ToolbarContainerBinding includedLayout;
  public final android.widget.TextView titleText;
  public final android.widget.ImageView logoImage;
  public final android.widget.LinearLayout contentLayout;
  public final android.widget.TextView feeText;
  public final android.widget.TextView dateText;
  public final android.widget.TextView limitText;
  public final android.widget.TextView amountText;
  public final android.widget.TextView balanceText;
  /**
   * Kept private and used only in the constructor, to clear the root's tag.
   */
  private final android.widget.RelativeLayout rootLayout;
  // variables
  private ParcelableOverdraft overdraft;

  public ActivityOverdraftResumeBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the number of observed local fields. Only the included layout, as local field 0, is
    // tracked.
    super(bindingComponent, root, 1);
    // The slot indexes read below must match those in sIncludes and sViewsWithIds. A mismatch
    // yields the wrong view or a ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    // The include must be assigned before invalidateAll runs at the end of the constructor,
    // because invalidateAll calls includedLayout.invalidateAll on this field.
    this.includedLayout = (ToolbarContainerBinding) bindings[1];
    setContainedBinding(this.includedLayout);
    this.titleText = (android.widget.TextView) bindings[6];
    this.amountText = (android.widget.TextView) bindings[8];
    this.balanceText = (android.widget.TextView) bindings[9];
    this.limitText = (android.widget.TextView) bindings[7];
    // Slot 0 is always the root passed in, here cast to RelativeLayout, so a root of another type
    // fails this cast.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clearing the layout tag keeps the root from being taken for an unbound view later.
    this.rootLayout.setTag(null);
    this.feeText = (android.widget.TextView) bindings[4];
    this.dateText = (android.widget.TextView) bindings[5];
    this.logoImage = (android.widget.ImageView) bindings[2];
    this.contentLayout = (android.widget.LinearLayout) bindings[3];
    // setRootTag stores this binding on the root, so the view can later be mapped back to it.
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  // binds only a view that carries the expected layout tag
  public static ActivityOverdraftResumeBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects a view inflated from another layout before its children are cast into these slots.
    // The exception message carries the tag that was found.
    if (!NativeBridge.getString(3446).equals(view.getTag())) {
      // Concatenating getTag also handles a null tag, which the message shows as the text null.
      throw new RuntimeException(NativeBridge.getString(3447) + view.getTag());
    }
    return new ActivityOverdraftResumeBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending flags with a single bit above flag 0, so the next pass sees a
        // nonzero set.
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, because hasPendingBindings also reports its state.
    includedLayout.invalidateAll();
    // The rebind is requested only after both sets of flags change, so the scheduled pass sees
    // them.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child's check runs after this binding's lock is released, so this method never holds
    // both locks at once.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Only variable id 11 is accepted. Any other id returns false so the caller knows the value
    // was not taken.
    if (11 == variableId) {
      // The cast throws ClassCastException if a non-null value of another type is passed for id
      // 11. A null value passes.
      setOverdraft((ParcelableOverdraft) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOverdraft(ParcelableOverdraft overdraft) {
    // Only stores the value. It sets no dirty flag and requests no rebind.
    this.overdraft = overdraft;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the include, is routed on. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onIncludedLayoutChanged((ToolbarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedLayoutChanged(ToolbarContainerBinding includedLayout, int fieldId) {
    // Only field id 0, meaning the whole object changed, sets flag 0. Other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          // Flag 0 is ORed in instead of replacing the flags, so a pending 0x4 from invalidateAll
          // is kept: 0x4 | 0x1 gives 0x5.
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
      // Flags are read and cleared under the lock, so a change that arrives during binding stays
      // set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The child is rebound on every pass, whatever flags were set.
    executeBindingsOn(includedLayout);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedLayout
    flag mapping end*/
}
