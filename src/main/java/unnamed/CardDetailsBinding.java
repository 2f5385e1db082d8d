/*
 * Binds a layout whose root RelativeLayout includes a toolbar-container layout and holds twelve
 * id-mapped views (a button, two panels and nine text views) to public fields. The constructor
 * maps the view tree once into a 14-slot array, links the included binding as its child, then
 * marks everything dirty. A binding pass sets no values of its own: executeBindings clears the
 * dirty bits and flushes the child binding. A whole-object change reported by the child sets bit
 * 1, so a later pass re-runs that flush.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class CardDetailsBinding extends ViewDataBinding {

    /**
     * The include sits inside the view at slot 0 and fills slot 1; 14 is the total slot count the
     * constructor passes to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{NativeBridge.text(3345)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // Raw view ids take slots 2 through 13, after the root (0) and the include (1), which
        // gives 2 + 12 = 14 slots.
        sViewsWithIds.put(2131755626, 2);
        sViewsWithIds.put(2131755627, 3);
        sViewsWithIds.put(2131755628, 4);
        sViewsWithIds.put(2131755629, 5);
        sViewsWithIds.put(2131755630, 6);
        sViewsWithIds.put(2131755631, 7);
        sViewsWithIds.put(2131755632, 8);
        sViewsWithIds.put(2131755633, 9);
        sViewsWithIds.put(2131755634, 10);
        sViewsWithIds.put(2131755635, 11);
        sViewsWithIds.put(2131755636, 12);
        sViewsWithIds.put(2131755637, 13);
    }

    private final RelativeLayout rootLayout;
    public final ToolbarContainerBinding headerBinding;
    public final Button actionButton;
    public final RelativeLayout panelOne;
    public final RelativeLayout panelTwo;
    public final TextView textEight;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textNine;
    public final TextView textOne;
    public final TextView textSeven;
    public final TextView textSix;
    public final TextView textThree;
    public final TextView textTwo;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public CardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, seen as localFieldId 0 in onFieldChange: the included header
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.headerBinding = (ToolbarContainerBinding) bindings[1];
        // Makes this binding the header's parent, so the header's rebind requests are routed
        // through this one.
        setContainedBinding(this.headerBinding);
        this.actionButton = (Button) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root once its slot is read; setRootTag then attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        this.panelOne = (RelativeLayout) bindings[3];
        this.panelTwo = (RelativeLayout) bindings[7];
        this.textOne = (TextView) bindings[4];
        this.textTwo = (TextView) bindings[8];
        this.textThree = (TextView) bindings[11];
        this.textFour = (TextView) bindings[5];
        this.textFive = (TextView) bindings[9];
        this.textSix = (TextView) bindings[12];
        this.textSeven = (TextView) bindings[6];
        this.textEight = (TextView) bindings[10];
        this.textNine = (TextView) bindings[13];
        setRootTag(root);
        // Runs last because invalidateAll calls headerBinding.invalidateAll and needs that field
        // already assigned.
        invalidateAll();
    }

    public static CardDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!NativeBridge.text(3346).equals(view.getTag())) {
            // A missing (null) tag also fails the equals test, so any root not inflated from this
            // layout ends here, with the tag it did carry appended to the message.
            throw new RuntimeException(NativeBridge.text(3347) + view.getTag());
        }
        return new CardDetailsBinding(bindingComponent, view);
    }

    private boolean onHeaderBindingChanged(ToolbarContainerBinding HeaderBinding, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which asks the base class for a rebind; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flushes the header's pending bindings inside this pass rather than on a frame of its
        // own.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the header is queried, so this lock is never held while the
        // child takes its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass clears it.
            this.mDirtyFlags = 2;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderBindingChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; this binding has no variable fields.
        return true;
    }
}
