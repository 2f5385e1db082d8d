package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.talvenia.customviews.picker.SimpleCalendar;
import com.talvenia.customviews.spinner.SpinnerCustom;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

/**
 * Binding of the personal data step (layout registration_02): the form's inputs, spinners, switches,
 * captions and the prefill status card, under the names Registration02Presenter uses. overlayFrame is
 * the previous-address block (id previous_address): Registration02Activity shows it and puts the
 * previous-address form (PersonalDataFragment) in it.
 */
public class Registration02Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each number is the view's slot in the array from mapBindings. Slot 0 is the root ScrollView,
     * so the numbers run 1 to 41 without gaps.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.loadingBar, 2);
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.customSpinner, 5);
        sViewsWithIds.put(R.id.captionTwo, 6);
        sViewsWithIds.put(R.id.addressField, 7);
        sViewsWithIds.put(R.id.ibanField, 8);
        sViewsWithIds.put(R.id.postcodeField, 9);
        sViewsWithIds.put(R.id.extraFieldTwo, 10);
        sViewsWithIds.put(R.id.bicField, 11);
        sViewsWithIds.put(R.id.extraFieldFive, 12);
        sViewsWithIds.put(R.id.captionFour, 13);
        sViewsWithIds.put(R.id.extraFieldSeven, 14);
        sViewsWithIds.put(R.id.captionFive, 15);
        sViewsWithIds.put(R.id.extraFieldEight, 16);
        sViewsWithIds.put(R.id.captionSix, 17);
        sViewsWithIds.put(R.id.extraFieldSix, 18);
        sViewsWithIds.put(R.id.captionOne, 19);
        sViewsWithIds.put(R.id.extraFieldFour, 20);
        sViewsWithIds.put(R.id.errorText, 21);
        sViewsWithIds.put(R.id.dateField, 22);
        // This id's view goes to the field overlayFrame, which does not share its name.
        sViewsWithIds.put(R.id.previous_address, 23);
        sViewsWithIds.put(R.id.extraFieldOne, 24);
        sViewsWithIds.put(R.id.extraFieldThree, 25);
        sViewsWithIds.put(R.id.nameField, 26);
        sViewsWithIds.put(R.id.amountInput, 27);
        sViewsWithIds.put(R.id.bottomDivider, 28);
        sViewsWithIds.put(R.id.extraFieldNine, 29);
        sViewsWithIds.put(R.id.firstCheckBox, 30);
        sViewsWithIds.put(R.id.secondCheckBox, 31);
        sViewsWithIds.put(R.id.countrySpinner, 32);
        sViewsWithIds.put(R.id.lineView, 33);
        sViewsWithIds.put(R.id.typeSpinner, 34);
        sViewsWithIds.put(R.id.spacerView, 35);
        sViewsWithIds.put(R.id.firstSwitch, 36);
        sViewsWithIds.put(R.id.firstSwitchLabel, 37);
        sViewsWithIds.put(R.id.secondSwitch, 38);
        sViewsWithIds.put(R.id.secondSwitchLabel, 39);
        sViewsWithIds.put(R.id.footnoteText, 40);
        sViewsWithIds.put(R.id.submitButton, 41);
    }

    public final ScrollView scrollContainer;
    public final LinearLayout cardLayout;
    public final ProgressBar loadingBar;
    public final ImageView iconImage;
    public final TextView titleText;
    public final SpinnerCustom customSpinner;
    public final TextView captionTwo;
    public final EditTextO2 addressField;
    public final EditTextO2 ibanField;
    public final EditTextO2 postcodeField;
    public final EditTextO2 extraFieldTwo;
    public final EditTextO2 bicField;
    public final EditTextO2 extraFieldFive;
    public final TextView captionFour;
    public final EditTextO2 extraFieldSeven;
    public final TextView captionFive;
    public final EditTextO2 extraFieldEight;
    public final TextView captionSix;
    public final EditTextO2 extraFieldSix;
    public final TextView captionOne;
    public final EditTextO2 extraFieldFour;
    public final TextView errorText;
    public final SimpleCalendar dateField;
    /**
     * Taken from slot 23, the view with id previous_address.
     */
    public final FrameLayout overlayFrame;
    public final EditTextO2 extraFieldOne;
    public final EditTextO2 extraFieldThree;
    public final EditTextO2 nameField;
    /**
     * Typed as View, so any view class at that id passes the cast.
     */
    public final View amountInput;
    public final View bottomDivider;
    public final EditTextO2 extraFieldNine;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final Spinner countrySpinner;
    public final View lineView;
    public final Spinner typeSpinner;
    public final View spacerView;
    public final Switch firstSwitch;
    public final TextView firstSwitchLabel;
    public final Switch secondSwitch;
    public final TextView secondSwitchLabel;
    public final TextView footnoteText;
    public final Button submitButton;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public Registration02Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 42 must stay one more than the highest number in sViewsWithIds. Adding a view means a
        // new number and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.scrollContainer = (ScrollView) bindings[0];
        // The root's layout tag is cleared after mapBindings has read it, so setRootTag below can
        // tie this binding to the root.
        this.scrollContainer.setTag(null);
        // Each cast must match the view class at that id in the layout, or construction throws
        // ClassCastException.
        this.cardLayout = (LinearLayout) bindings[1];
        this.loadingBar = (ProgressBar) bindings[2];
        this.iconImage = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.customSpinner = (SpinnerCustom) bindings[5];
        this.captionTwo = (TextView) bindings[6];
        this.addressField = (EditTextO2) bindings[7];
        this.ibanField = (EditTextO2) bindings[8];
        this.postcodeField = (EditTextO2) bindings[9];
        this.extraFieldTwo = (EditTextO2) bindings[10];
        this.bicField = (EditTextO2) bindings[11];
        this.extraFieldFive = (EditTextO2) bindings[12];
        this.captionFour = (TextView) bindings[13];
        this.extraFieldSeven = (EditTextO2) bindings[14];
        this.captionFive = (TextView) bindings[15];
        this.extraFieldEight = (EditTextO2) bindings[16];
        this.captionSix = (TextView) bindings[17];
        this.extraFieldSix = (EditTextO2) bindings[18];
        this.captionOne = (TextView) bindings[19];
        this.extraFieldFour = (EditTextO2) bindings[20];
        this.errorText = (TextView) bindings[21];
        this.dateField = (SimpleCalendar) bindings[22];
        this.overlayFrame = (FrameLayout) bindings[23];
        this.extraFieldOne = (EditTextO2) bindings[24];
        this.extraFieldThree = (EditTextO2) bindings[25];
        this.nameField = (EditTextO2) bindings[26];
        this.amountInput = (View) bindings[27];
        this.bottomDivider = (View) bindings[28];
        this.extraFieldNine = (EditTextO2) bindings[29];
        this.firstCheckBox = (CheckBox) bindings[30];
        this.secondCheckBox = (CheckBox) bindings[31];
        this.countrySpinner = (Spinner) bindings[32];
        this.lineView = (View) bindings[33];
        this.typeSpinner = (Spinner) bindings[34];
        this.spacerView = (View) bindings[35];
        this.firstSwitch = (Switch) bindings[36];
        this.firstSwitchLabel = (TextView) bindings[37];
        this.secondSwitch = (Switch) bindings[38];
        this.secondSwitchLabel = (TextView) bindings[39];
        this.footnoteText = (TextView) bindings[40];
        this.submitButton = (Button) bindings[41];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. With no variables there is nothing finer to mark.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is read under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views. This only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    public static Registration02Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This uses the plain inflater and no DataBindingComponent. The inflated root must still
        // carry the layout tag, or bind throws.
        return bind(inflater.inflate(R.layout.registration_02, root, attachToRoot), null);
    }

    public static Registration02Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/registration_02_0 is accepted. Any other tag, or none, throws.
        if (!"layout/registration_02_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Registration02Binding(bindingComponent, view);
    }
}
