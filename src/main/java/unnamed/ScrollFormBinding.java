/*
 * Wraps a scrolling form layout of thirteen views (a ScrollView root, four LinearLayouts, a
 * RelativeLayout, an ImageView, four TextViews and two Buttons) as fields for callers to fill and
 * wire up. Twelve ids map children to slots 1 to 12 for mapBindings. The constructor casts each
 * slot, clears the root's tag and schedules one rebind, and bind checks the root's tag first. No
 * variables or observed fields exist, so the flag methods only track that rebind.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ScrollFormBinding extends ViewDataBinding {
  
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Twelve consecutive raw ids go to slots 1 to 12 in order; with the root at slot 0 this
        // gives the 13 slots passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131756671, 1);
        viewIdMap.put(2131756672, 2);
        viewIdMap.put(2131756673, 3);
        viewIdMap.put(2131756674, 4);
        viewIdMap.put(2131756675, 5);
        viewIdMap.put(2131756676, 6);
        viewIdMap.put(2131756677, 7);
        viewIdMap.put(2131756678, 8);
        viewIdMap.put(2131756679, 9);
        viewIdMap.put(2131756680, 10);
        viewIdMap.put(2131756681, 11);
        viewIdMap.put(2131756682, 12);
    }
    // views
    public final TextView actionText;
    public final LinearLayout cardLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final TextView hintText;
    public final TextView labelText;
    public final ImageView logoImage;
    public final Button primaryButton;
    private final ScrollView scrollView;
    public final Button secondaryButton;
    public final RelativeLayout toolbarLayout;
    public final TextView valueText;

    private long dirtyFlags = -1L;

    public ScrollFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Example: the id mapped to slot 11 is cast to primaryButton and the one mapped to slot 12
        // to secondaryButton; an id absent from the inflated tree leaves a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.actionText = (TextView) bindings[7];
        this.cardLayout = (LinearLayout) bindings[4];
        this.detailsLayout = (LinearLayout) bindings[6];
        this.footerLayout = (LinearLayout) bindings[8];
        this.headerLayout = (LinearLayout) bindings[1];
        this.hintText = (TextView) bindings[10];
        this.labelText = (TextView) bindings[5];
        this.logoImage = (ImageView) bindings[2];
        this.primaryButton = (Button) bindings[11];
        // The root is kept private; callers use getRoot() to reach the ScrollView.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.secondaryButton = (Button) bindings[12];
        this.toolbarLayout = (RelativeLayout) bindings[3];
        this.valueText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 fields passed to the constructor), so this always answers false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0, the one flag used here, then asks for a rebind, which runs on a later
            // frame rather than inside this call.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock as invalidateAll, so a concurrent invalidation
            // is either seen here or happens after this check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags together under the lock, so an invalidation that arrives
        // after the copy survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static ScrollFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares the root's plain tag with the expected string; on a mismatch, including a null
        // tag, construction is refused with an exception.
        if (!NativeBridge.getString(11074).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11075) + view.getTag());
        }
        return new ScrollFormBinding(bindingComponent, view);
    }
}
