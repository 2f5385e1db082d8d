/*
 * Wraps a large inflated form layout and keeps a direct reference to each of its views after one
 * walk of the view tree. Those views are a scrolling stack of text views, custom edit fields,
 * spinners, check boxes, switches, a date picker, progress views and buttons. The only nested
 * binding is an included toolbar layout, and it is the only thing executeBindings forwards to.
 * bind checks the root tag before constructing, and the constructor reads all 67 slots produced by
 * mapBindings from the static include table and id map. pendingFlags tracks toolbar changes and
 * full invalidation; no variables are stored, so the form's own views are never written here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvenia.customviews.spinner.SpinnerCustom;
import com.talvenia.selravio.views.customviews.checkbox.CheckBoxOptionalO2;
import com.talvenia.selravio.views.customviews.datepicker.DatePickerInputField;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

public class FormBinding extends ViewDataBinding {
    /**
     * Sized to 67, one entry per slot, matching the count passed to mapBindings; only slot 0 has
     * an include.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(67);
    /**
     * Maps view ids to slot 1 and to slots 3 through 66; slot 0 is the root and slot 2 the
     * include.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Bit value 1 marks a toolbar change and 2 a full invalidation; -1 sets every bit so the form
     * starts dirty.
     */
    private long pendingFlags = -1;
    public final View back;
    public final RelativeLayout bucketListContainer;
    public final RelativeLayout buttonsLayout;
    public final View placeholderView;
    public final ToolbarContainerBinding commonToolbar;
    public final RelativeLayout controlButtonsContainer;
    public final LinearLayout controlButtonsLayout;
    public final View divider;
    public final View divider2;
    public final EditText editText;
    public final View filler;
    public final ImageView helpIcon;
    public final RelativeLayout informationContainer;
    /**
     * Slot 0, the root view; kept private while every other view field is public.
     */
    private final RelativeLayout rootLayout;
    public final RelativeLayout optionalLayout;
    public final View optionalLayoutDivider;
    public final RelativeLayout progressBarContainer;
    public final RelativeLayout progressLayout;
    public final TextView progressTitle;
    public final ProgressBar roundProgressBar;
    public final LinearLayout root;
    public final DatePickerInputField setupPicker;
    public final Button skipButton;
    /**
     * Fields keep the views' concrete classes, so callers use the custom widget methods without
     * casting.
     */
    public final CheckBoxOptionalO2 textStandingOrderBillerCodeRb;
    public final CheckBoxOptionalO2 textStandingOrderPaymentNumberRb;
    public final Spinner textStandingOrderPaymentTypeSpinner;
    public final EditTextO2 textStandingOrderLastDate;
    public final Spinner textStandingOrderReasonSpinner;
    public final SpinnerCustom textStandingOrderRepetitionSpinner;
    public final EditTextO2 textStandingOrdersAccountId;
    public final EditTextO2 textStandingOrdersBirthdayEt;
    public final EditTextO2 textStandingOrdersIbanEt;
    public final EditTextO2 textStandingOrdersInvoiceNumberEt;
    public final TextView textStandingOrdersAccountOwner;
    public final TextView textStandingOrdersAmount;
    public final TextView textStandingOrdersBuyerCode;
    public final TextView textStandingOrdersFirstDate;
    public final TextView textStandingOrdersFirstName;
    public final TextView textStandingOrdersInfo;
    public final TextView textStandingOrdersIsTransactionPrivate;
    public final TextView textStandingOrdersLabel12;
    public final TextView textStandingOrdersLabel13;
    public final TextView textStandingOrdersLabel15;
    public final TextView textStandingOrdersMonthlyPayment;
    public final TextView textStandingOrdersNotes;
    public final TextView textStandingOrdersPayment;
    public final TextView textStandingOrdersReason;
    public final TextView textStandingOrdersRepetition;
    public final FrameLayout standingOrdersFrame;
    public final TextView textStandingOrdersTitle;
    public final SwitchCompat secondarySwitch;
    public final TextView secondarySwitchInfo;
    public final SwitchCompat secondaryOptionSwitch;
    public final TextView secondarySwitchText;
    public final EditTextO2 summaryField29;
    public final EditTextO2 summaryField31;
    public final EditTextO2 summaryField30;
    public final EditTextO2 summaryField18;
    public final EditTextO2 summaryField57;
    public final EditTextO2 summaryField17;
    public final EditTextO2 summaryField12;
    public final EditTextO2 summaryField13;
    public final EditTextO2 summaryField33;
    public final LinearLayout topLayout;
    public final ScrollView scrollView;
    public final View separatorView;
    public final LinearLayout viewsContainer;

    public FormBinding(DataBindingComponent bindingComponent, View view) {
        // One observed local field, the toolbar include, seen as id 0 by onFieldChange.
        super(bindingComponent, view, 1);

        // Every slot from 0 to 66 is read into a field below, and each cast must match the view
        // type in the layout or construction fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 67, includedLayouts, viewIdMap);
        // Example: the id mapped to 45 in viewIdMap puts its view in slot 45, which becomes back.
        this.back = (View) bindings[45];
        this.bucketListContainer = (RelativeLayout) bindings[37];
        this.buttonsLayout = (RelativeLayout) bindings[9];
        this.placeholderView = (View) bindings[26];
        // Slot 2 holds the binding object created for the include, not a view.
        this.commonToolbar = (ToolbarContainerBinding) bindings[2];
        // Registers the toolbar as a child binding so its rebind passes and lifecycle follow this
        // one.
        setContainedBinding(this.commonToolbar);
        this.controlButtonsContainer = (RelativeLayout) bindings[27];
        this.controlButtonsLayout = (LinearLayout) bindings[16];
        this.divider = (View) bindings[44];
        this.divider2 = (View) bindings[41];
        this.editText = (EditText) bindings[42];
        // Slot 1 comes from the lytWidgetHeader id, the only named entry in viewIdMap.
        this.filler = (View) bindings[1];
        this.helpIcon = (ImageView) bindings[5];
        this.informationContainer = (RelativeLayout) bindings[59];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.optionalLayout = (RelativeLayout) bindings[62];
        this.optionalLayoutDivider = (View) bindings[8];
        this.progressBarContainer = (RelativeLayout) bindings[46];
        this.progressLayout = (RelativeLayout) bindings[3];
        this.progressTitle = (TextView) bindings[4];
        this.roundProgressBar = (ProgressBar) bindings[6];
        this.root = (LinearLayout) bindings[48];
        this.setupPicker = (DatePickerInputField) bindings[23];
        // Slot 66 is the highest index, so the array must have 67 entries.
        this.skipButton = (Button) bindings[66];
        this.textStandingOrderBillerCodeRb = (CheckBoxOptionalO2) bindings[34];
        this.textStandingOrderPaymentNumberRb = (CheckBoxOptionalO2) bindings[35];
        this.textStandingOrderPaymentTypeSpinner = (Spinner) bindings[43];
        this.textStandingOrderLastDate = (EditTextO2) bindings[32];
        this.textStandingOrderReasonSpinner = (Spinner) bindings[40];
        // Slot 51 is cast to the custom spinner class, unlike the two plain Spinner slots 40 and
        // 43.
        this.textStandingOrderRepetitionSpinner = (SpinnerCustom) bindings[51];
        this.textStandingOrdersAccountId = (EditTextO2) bindings[54];
        this.textStandingOrdersBirthdayEt = (EditTextO2) bindings[56];
        this.textStandingOrdersIbanEt = (EditTextO2) bindings[52];
        this.textStandingOrdersInvoiceNumberEt = (EditTextO2) bindings[55];
        this.textStandingOrdersAccountOwner = (TextView) bindings[20];
        this.textStandingOrdersAmount = (TextView) bindings[53];
        this.textStandingOrdersBuyerCode = (TextView) bindings[19];
        this.textStandingOrdersFirstDate = (TextView) bindings[14];
        this.textStandingOrdersFirstName = (TextView) bindings[15];
        this.textStandingOrdersInfo = (TextView) bindings[49];
        this.textStandingOrdersIsTransactionPrivate = (TextView) bindings[38];
        this.textStandingOrdersLabel12 = (TextView) bindings[10];
        this.textStandingOrdersLabel13 = (TextView) bindings[28];
        this.textStandingOrdersLabel15 = (TextView) bindings[21];
        this.textStandingOrdersMonthlyPayment = (TextView) bindings[22];
        this.textStandingOrdersNotes = (TextView) bindings[39];
        this.textStandingOrdersPayment = (TextView) bindings[47];
        this.textStandingOrdersReason = (TextView) bindings[58];
        this.textStandingOrdersRepetition = (TextView) bindings[65];
        this.standingOrdersFrame = (FrameLayout) bindings[25];
        this.textStandingOrdersTitle = (TextView) bindings[24];
        this.secondarySwitch = (SwitchCompat) bindings[60];
        this.secondarySwitchInfo = (TextView) bindings[61];
        this.secondaryOptionSwitch = (SwitchCompat) bindings[63];
        this.secondarySwitchText = (TextView) bindings[64];
        this.summaryField29 = (EditTextO2) bindings[29];
        this.summaryField31 = (EditTextO2) bindings[31];
        this.summaryField30 = (EditTextO2) bindings[30];
        this.summaryField18 = (EditTextO2) bindings[18];
        this.summaryField57 = (EditTextO2) bindings[57];
        this.summaryField17 = (EditTextO2) bindings[17];
        this.summaryField12 = (EditTextO2) bindings[12];
        this.summaryField13 = (EditTextO2) bindings[13];
        this.summaryField33 = (EditTextO2) bindings[33];
        this.topLayout = (LinearLayout) bindings[50];
        this.scrollView = (ScrollView) bindings[7];
        this.separatorView = (View) bindings[36];
        this.viewsContainer = (LinearLayout) bindings[11];
        // Stores this binding on the root view.
        setRootTag(view);
        // Marks everything dirty and schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    public static FormBinding bind(View view, DataBindingComponent component) {
        // The root tag must equal the expected layout tag; otherwise a RuntimeException is thrown
        // naming the tag found.
        if (NativeBridge.getString(4950).equals(view.getTag()))
            return new FormBinding(component, view);

        throw new RuntimeException(NativeBridge.getString(4951) + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flag = this.pendingFlags;
            // Read and cleared under the lock, so a toolbar change raised during the pass sets bit
            // 1 again for the next pass.
            this.pendingFlags = 0;
        }
        // Only the toolbar binding is executed; the form views keep whatever values the layout or
        // other code gave them.
        executeBindingsOn(this.commonToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the starting -1, counts as pending.
            if (this.pendingFlags != 0) {
                return true;
            }
        }

        // Reached only when this binding's own bits are all zero; the toolbar binding then
        // decides.
        return this.commonToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and keeps nothing, so every call reports true.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending toolbar bit is dropped; the full pass still
            // executes the toolbar binding.
            pendingFlags = 0x2L;
        }

        // Propagates the invalidation to the toolbar binding before scheduling one rebind for
        // both.
        this.commonToolbar.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include; any other id returns false and raises no bit.
        switch (localFieldId) {
            case 0:
                return onBindingChanged((ToolbarContainerBinding) object, fieldId);
        }

        return false;
    }

    private boolean onBindingChanged(ToolbarContainerBinding binding,
                                     int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which lets the framework request a rebind;
        // other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The OR keeps a pending invalidation bit 2 in place.
                    this.pendingFlags |= 0x1L;
                }
                return true;
        }

        return false;
    }

    static {
        // The include inside slot 0, the root, is stored in slot 2 and built from
        // toolbar_container.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.getString(4949)}, new int[]{2}, new int[]{R.layout.toolbar_container});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lytWidgetHeader, 1);
        // Slots 3 to 66 are keyed by raw numeric resource ids; the value on each line is the slot
        // the constructor reads.
        viewIdMap.put(2131755801, 3);
        viewIdMap.put(2131755802, 4);
        viewIdMap.put(2131755803, 5);
        viewIdMap.put(2131755804, 6);
        viewIdMap.put(2131755805, 7);
        viewIdMap.put(2131755806, 8);
        // Entries need not be ordered by id: the slot, not the key, decides which field receives
        // the view.
        viewIdMap.put(2131755177, 9);
        viewIdMap.put(2131755178, 10);
        viewIdMap.put(2131755179, 11);
        viewIdMap.put(2131755180, 12);
        viewIdMap.put(2131755181, 13);
        viewIdMap.put(2131755182, 14);
        viewIdMap.put(2131755183, 15);
        viewIdMap.put(2131755184, 16);
        viewIdMap.put(2131755185, 17);
        viewIdMap.put(2131755186, 18);
        viewIdMap.put(2131755187, 19);
        viewIdMap.put(2131755188, 20);
        viewIdMap.put(2131755189, 21);
        viewIdMap.put(2131755807, 22);
        viewIdMap.put(2131755808, 23);
        viewIdMap.put(2131755809, 24);
        viewIdMap.put(2131755810, 25);
        viewIdMap.put(2131755811, 26);
        viewIdMap.put(2131755812, 27);
        viewIdMap.put(2131755813, 28);
        viewIdMap.put(2131755814, 29);
        viewIdMap.put(2131755815, 30);
        viewIdMap.put(2131755816, 31);
        viewIdMap.put(2131755817, 32);
        viewIdMap.put(2131755193, 33);
        viewIdMap.put(2131755818, 34);
        viewIdMap.put(2131755819, 35);
        viewIdMap.put(2131755820, 36);
        viewIdMap.put(2131755821, 37);
        viewIdMap.put(2131755822, 38);
        viewIdMap.put(2131755190, 39);
        viewIdMap.put(2131755823, 40);
        viewIdMap.put(2131755824, 41);
        viewIdMap.put(2131755825, 42);
        viewIdMap.put(2131755826, 43);
        viewIdMap.put(2131755827, 44);
        viewIdMap.put(2131755828, 45);
        viewIdMap.put(2131755558, 46);
        viewIdMap.put(2131755829, 47);
        viewIdMap.put(2131755830, 48);
        viewIdMap.put(2131755831, 49);
        viewIdMap.put(2131755832, 50);
        viewIdMap.put(2131755833, 51);
        viewIdMap.put(2131755834, 52);
        viewIdMap.put(2131755835, 53);
        viewIdMap.put(2131755836, 54);
        viewIdMap.put(2131755837, 55);
        viewIdMap.put(2131755838, 56);
        viewIdMap.put(2131755839, 57);
        viewIdMap.put(2131755840, 58);
        viewIdMap.put(2131755841, 59);
        viewIdMap.put(2131755842, 60);
        viewIdMap.put(2131755843, 61);
        viewIdMap.put(2131755844, 62);
        viewIdMap.put(2131755845, 63);
        viewIdMap.put(2131755846, 64);
        viewIdMap.put(2131755847, 65);
        // The last entry fills slot 66, which the constructor assigns to skipButton.
        viewIdMap.put(2131755848, 66);
    }
}
