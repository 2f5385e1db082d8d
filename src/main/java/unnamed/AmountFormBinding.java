/*
 * Binds a layout whose root holds a container with three included pin_entry layouts, plus an input
 * field and a hint TextView, and exposes them as fields. The constructor maps the views through
 * mapBindings, adopts the three child PinBinding objects, then calls invalidateAll. A change
 * reported by a child arrives through onFieldChange and sets one bit of pendingFlags.
 * executeBindings clears the flags under the lock and forwards rebinding to all three children,
 * and every read or write of pendingFlags is synchronized on the instance.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class AmountFormBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Describes the includes for a 7-slot binding array: the includes sit inside slot 1 and
        // fill slots 2 to 4.
        includes = new IncludedLayouts(7);
        // The three tags, in order, map the pin_entry includes to slots 2, 3 and 4, which the
        // constructor casts to itemOne, itemTwo and itemThree.
        includes.setIncludes(1, new String[]{NativeBridge.getString(7664), NativeBridge.getString(7665), NativeBridge.getString(7666)}, new int[]{2, 3, 4}, new int[]{R.layout.pin_entry, R.layout.pin_entry, R.layout.pin_entry});
        // Views found by id: pins_container goes to slot 5 and input to slot 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pins_container, 5);
        viewIds.put(R.id.input, 6);
    }

    public final RelativeLayout container;
    public final EditText input;

    public final TextView hintText;
    public final PinBinding itemOne;
    public final PinBinding itemThree;
    public final PinBinding itemTwo;
    private final RelativeLayout rootLayout;
    /**
     * Bits 1, 2 and 4 mark a change in itemOne, itemTwo and itemThree, and invalidateAll sets 8.
     * Starting at -1 sets every bit, so work is reported as pending before the first bind.
     */
    private long pendingFlags = -1;

    public AmountFormBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 is the number of observable field slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, view, 3);
        // Fills a 7-entry array: index 0 is the root, and the other entries come from the include
        // table and viewIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds);
        itemOne = (PinBinding) bindings[2];
        // Registers the included binding as a child of this one; the same is done for each of the
        // three includes.
        setContainedBinding(itemOne);
        itemTwo = (PinBinding) bindings[3];
        setContainedBinding(itemTwo);
        itemThree = (PinBinding) bindings[4];
        setContainedBinding(itemThree);
        container = (RelativeLayout) bindings[1];
        container.setTag(null);
        input = (EditText) bindings[6];
        hintText = (TextView) bindings[5];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty, invalidates the three children and schedules the first bind.
        invalidateAll();
    }

    public static AmountFormBinding bind(View view, DataBindingComponent component) {
        // The root must carry the expected tag. A different or null tag fails equals, and the
        // exception message has the actual tag appended.
        if (!NativeBridge.getString(7667).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(7668) + view.getTag());
        }
        return new AmountFormBinding(component, view);
    }

    /**
     * Only field id 0 of the child counts: it sets bit 1 and returns true. Any other id returns
     * false and leaves the flags as they are.
     */
    private boolean onItemOneChanged(PinBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (AmountFormBinding.this) {
                    AmountFormBinding.this.pendingFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onItemTwoChanged(PinBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (AmountFormBinding.this) {
                    AmountFormBinding.this.pendingFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onItemThreeChanged(PinBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (AmountFormBinding.this) {
                    AmountFormBinding.this.pendingFlags |= 4;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (AmountFormBinding.this) {
            // Snapshot and reset happen in one lock, so a change arriving during binding sets
            // fresh bits for the next pass instead of being lost.
            flags = AmountFormBinding.this.pendingFlags;
            AmountFormBinding.this.pendingFlags = 0;
        }
        // The children are rebound whatever bits the snapshot held.
        ViewDataBinding.executeBindingsOn(AmountFormBinding.this.itemOne);
        ViewDataBinding.executeBindingsOn(AmountFormBinding.this.itemTwo);
        ViewDataBinding.executeBindingsOn(AmountFormBinding.this.itemThree);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (AmountFormBinding.this) {
            // Own flags are checked under the lock. The children are then asked in order, and the
            // first pending one ends the check.
            if (AmountFormBinding.this.pendingFlags != 0) {
                return true;
            }
        }
        if (AmountFormBinding.this.itemOne.hasPendingBindings() || AmountFormBinding.this.itemTwo.hasPendingBindings() || AmountFormBinding.this.itemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (AmountFormBinding.this) {
            // Assigns 8 rather than OR-ing, so any child bits set earlier are replaced.
            AmountFormBinding.this.pendingFlags = 8;
        }
        AmountFormBinding.this.itemOne.invalidateAll();
        AmountFormBinding.this.itemTwo.invalidateAll();
        AmountFormBinding.this.itemThree.invalidateAll();
        AmountFormBinding.this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 route to the itemOne, itemTwo and itemThree handlers; any other
        // id reports no change.
        switch (localFieldId) {
            case 0:
                return onItemOneChanged((PinBinding) object, fieldId);
            case 1:
                return onItemTwoChanged((PinBinding) object, fieldId);
            case 2:
                return onItemThreeChanged((PinBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and value without storing anything.
        return true;
    }
}
