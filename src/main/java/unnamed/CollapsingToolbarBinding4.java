/*
 * Binds a layout whose root RelativeLayout holds a coordinator, app bar, collapsing toolbar and an
 * included label layout, and gives callers a typed reference to each of its eighteen array slots.
 * The constructor lets the data binding library walk the inflated tree once through mapBindings.
 * That walk uses the static include table and view-id map to put each view at a fixed array index.
 * No variables are stored, so executeBindings only forwards rebinding to the included
 * LabelBinding. The dirty flags track that child and full invalidation, and bind checks the root
 * tag before constructing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.percent.PercentFrameLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class CollapsingToolbarBinding4 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final LabelBinding includedBinding;
    public final ImageView headerImage;
    public final LinearLayout contentHolder;
    public final TextView titleText;
    public final LinearLayout actionRow;
    public final Button actionButton;
    public final LinearLayout infoRow;
    public final LinearLayout detailRow;
    public final TextView subtitleText;
    public final PercentFrameLayout contentFrame;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    private final RelativeLayout rootLayout;
    /**
     * Bit 1 marks a change reported by the included binding and bit 2 marks a full invalidation;
     * the initial -1 is replaced with 2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CollapsingToolbarBinding4(DataBindingComponent component_, View view) {
        // The last argument is the number of observable local fields; local field 0 is the
        // included binding, which onFieldChange routes by that id.
        super(component_, view, 1);
        // Fills an 18-entry array: index 0 is the root, index 1 the included binding, and indexes
        // 2 to 17 come from viewIdMap lookups.
        final Object[] bindings = mapBindings(component_, view, 18, includedLayouts, viewIdMap);
        this.appBar = (AppBarLayout) bindings[3];
        this.coordinator = (CoordinatorLayout) bindings[2];
        this.includedBinding = (LabelBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.includedBinding);
        this.headerImage = (ImageView) bindings[5];
        this.contentHolder = (LinearLayout) bindings[6];
        this.titleText = (TextView) bindings[10];
        this.actionRow = (LinearLayout) bindings[9];
        this.actionButton = (Button) bindings[17];
        this.infoRow = (LinearLayout) bindings[11];
        this.detailRow = (LinearLayout) bindings[8];
        this.subtitleText = (TextView) bindings[14];
        this.contentFrame = (PercentFrameLayout) bindings[15];
        this.nameText = (TextView) bindings[16];
        this.dateText = (TextView) bindings[7];
        this.statusText = (TextView) bindings[13];
        this.toolbar = (Toolbar) bindings[12];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view no longer carries binding
        // metadata.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    public static CollapsingToolbarBinding4 bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal the expected layout string; otherwise the exception message
        // appends the actual tag, which may be null.
        if (!NativeBridge.lookupString(4989).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(4990) + view.getTag());
        }
        return new CollapsingToolbarBinding4(bindingComponent, view);
    }

    private boolean onIncludedChanged(LabelBinding includedBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 is a change of the whole included binding; any other field id
                    // returns false, so no rebind is requested.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((LabelBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reads and clears the flags under the lock, so changes made during the pass set fresh
            // bits for the next one.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No local view depends on the flags; the included binding runs its own pending bindings.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidation cascades to the included layout before the rebind is scheduled.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding or the included one still has dirty state.
        return this.includedBinding.hasPendingBindings();
    }

    static {
        // Sized to match the 18-slot bindings array.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(18);
        includedLayouts = includedLayouts2;
        // Included layout resource and view ids mapped to their index in the bindings array
        includedLayouts2.setIncludes(0, new String[]{NativeBridge.lookupString(4988)}, new int[]{1}, new int[]{unnamed.R.layout.label_binding});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each entry maps a view id to its slot, and the cast in the constructor for that slot
        // must match the view's type, or construction fails with ClassCastException.
        sparseIntArray.put(unnamed.R.id.coordinator_2, 2);
        sparseIntArray.put(unnamed.R.id.app_bar_2, 3);
        sparseIntArray.put(unnamed.R.id.collapsing_toolbar_2, 4);
        // Because of the import, R here is the design library's R, so this id comes from that
        // class while the others are qualified with unnamed.R.
        sparseIntArray.put(R.id.image, 5);
        sparseIntArray.put(2131755773, 6);
        sparseIntArray.put(2131755774, 7);
        sparseIntArray.put(2131755775, 8);
        sparseIntArray.put(2131755776, 9);
        sparseIntArray.put(2131755777, 10);
        sparseIntArray.put(2131755778, 11);
        sparseIntArray.put(unnamed.R.id.toolbar, 12);
        sparseIntArray.put(2131755779, 13);
        sparseIntArray.put(2131755780, 14);
        sparseIntArray.put(2131755781, 15);
        sparseIntArray.put(2131755782, 16);
        sparseIntArray.put(2131755783, 17);
    }
}
