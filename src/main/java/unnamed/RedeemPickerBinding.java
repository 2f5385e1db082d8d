/*
 * Binds a redeem screen layout: a RelativeLayout root with an included toolbar container, plus
 * header, content, picker, footer and bottom rows with their images, texts, buttons and a
 * RedeemPicker. The constructor resolves twenty array slots through mapBindings, using the static
 * include table and view-id map, and exposes each view as a typed field. No variables are stored,
 * so executeBindings only forwards to the included toolbar binding. The dirty flags track that
 * child and full invalidation, and bind checks the root's layout tag before constructing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

import com.talvenia.customviews.picker.RedeemPicker;

public class RedeemPickerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final ToolbarContainerBinding includedBinding;
    public final ImageView logoImage;
    public final ImageView backgroundImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout headerRow;
    public final ImageView closeImage;
    public final Button actionButton;
    public final RelativeLayout footerRow;
    public final LinearLayout buttonRow;
    public final RelativeLayout bottomBar;
    public final TextView amountText;
    public final ImageView arrowImage;
    public final RelativeLayout contentRow;
    public final RedeemPicker picker;
    public final RelativeLayout pickerContainer;
    public final Button confirmButton;
    public final TextView titleLabel;
    public final RelativeLayout emptyRow;
    private final RelativeLayout rootLayout;
    /**
     * Bit 1 marks a change in the included toolbar and bit 2 a full invalidation; the
     * constructor's invalidateAll replaces the initial -1 with 2.
     */
    private long dirtyFlags = -1L;

    public RedeemPickerBinding(DataBindingComponent component_, View view) {
        // One observable local field: local field 0 is the included toolbar.
        super(component_, view, 1);
        // Index 0 is the root, index 1 the include, and indexes 2 to 19 come from viewIdMap.
        final Object[] bindings = mapBindings(component_, view, 20, includedLayouts, viewIdMap);
        this.includedBinding = (ToolbarContainerBinding) bindings[1];
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.includedBinding);
        this.logoImage = (ImageView) bindings[15];
        this.backgroundImage = (ImageView) bindings[14];
        this.titleText = (TextView) bindings[3];
        this.subtitleText = (TextView) bindings[4];
        this.headerRow = (RelativeLayout) bindings[2];
        this.closeImage = (ImageView) bindings[5];
        this.actionButton = (Button) bindings[11];
        this.footerRow = (RelativeLayout) bindings[12];
        this.buttonRow = (LinearLayout) bindings[9];
        this.bottomBar = (RelativeLayout) bindings[19];
        this.amountText = (TextView) bindings[8];
        this.arrowImage = (ImageView) bindings[18];
        this.contentRow = (RelativeLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the only view here whose tag is cleared; indexes 2 to 19 are found by id
        // through viewIdMap.
        this.rootLayout.setTag(null);
        this.picker = (RedeemPicker) bindings[17];
        this.pickerContainer = (RelativeLayout) bindings[16];
        this.confirmButton = (Button) bindings[10];
        this.titleLabel = (TextView) bindings[7];
        this.emptyRow = (RelativeLayout) bindings[6];
        setRootTag(view);
        // Marks everything dirty, including the included binding, and schedules the first pass.
        invalidateAll();
    }

    public static RedeemPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal the expected layout string; otherwise the exception reports the
        // actual tag.
        if (!NativeBridge.lookupString(4925).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(4926) + view.getTag());
        }
        return new RedeemPickerBinding(bindingComponent, view);
    }

    private boolean onIncludedChanged(ToolbarContainerBinding includedBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                // Only field id 0, a change of the whole included binding, marks this binding
                // dirty; other ids return false.
                synchronized (this) {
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
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reads and resets the flags atomically under the lock; the copy is not used further.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit, above bit 1 which is used for the included binding.
            this.dirtyFlags = 2;
        }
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
        // Still pending if the included toolbar has unexecuted bindings.
        return this.includedBinding.hasPendingBindings();
    }

    static {
        // Sized 20 to match the bindings array length passed to mapBindings.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(20);
        includedLayouts = includedLayouts2;
        // Included layout resource and view ids mapped to their index in the bindings array
        includedLayouts2.setIncludes(0, new String[]{NativeBridge.lookupString(4924)}, new int[]{1}, new int[]{unnamed.R.layout.toolbar_container});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(unnamed.R.id.header_layout_2, 2);
        sparseIntArray.put(unnamed.R.id.title_text_18, 3);
        sparseIntArray.put(unnamed.R.id.title_text_7, 4);
        sparseIntArray.put(unnamed.R.id.redeem_close_image, 5);
        sparseIntArray.put(unnamed.R.id.redeem_empty_row, 6);
        // R.id.title resolves through the imported design library R, unlike the neighbouring ids
        // qualified with unnamed.R.
        sparseIntArray.put(R.id.title, 7);
        sparseIntArray.put(unnamed.R.id.amountText, 8);
        sparseIntArray.put(unnamed.R.id.bottom_layout_2, 9);
        sparseIntArray.put(unnamed.R.id.confirmButton, 10);
        sparseIntArray.put(unnamed.R.id.redeem_action_button, 11);
        sparseIntArray.put(unnamed.R.id.redeem_footer_row, 12);
        sparseIntArray.put(unnamed.R.id.redeem_content_row, 13);
        sparseIntArray.put(unnamed.R.id.redeem_background_image, 14);
        sparseIntArray.put(unnamed.R.id.redeem_logo_image, 15);
        sparseIntArray.put(unnamed.R.id.redeem_picker_container, 16);
        sparseIntArray.put(unnamed.R.id.redeem_picker, 17);
        sparseIntArray.put(unnamed.R.id.redeem_arrow_image, 18);
        // The highest slot, 19, must stay below the array size of 20, or mapBindings would index
        // past the array.
        sparseIntArray.put(unnamed.R.id.header_layout_7, 19);
    }
}
