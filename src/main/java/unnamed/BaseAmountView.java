/*
 * Holds the input-field colors shared by amount views. A static block copies resource IDs for
 * colors, styles and icons into public constants once per class load. The constructor turns seven
 * of the color IDs into concrete color ints for the given Context. Subclasses and callers then
 * read or replace those resolved colors through the protected fields or the getter and setter
 * pairs, without touching resources again.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import app.strings.NativeBridge;

/**
 * Declared abstract although no abstract method appears here, so it can only be instantiated
 * through a subclass.
 */
public abstract class BaseAmountView {

    /**
     * These hold resource IDs, not color values: IDs from AppResources.ValueResources, StyleRes
     * and DrawableRes. Only seven of them are resolved, in the constructor.
     */
    public static final int textFieldTextColor, textFieldBottomLineColor, borderRequiredColor,
            borderRequiredDefaultColor, cursorPinColor, inputDisabledColor, labelInfoboxToolTipStyle,
            descriptionBackgroundColor, labelInfoboxStyle, validationErrorColor, notificationInfoColor,
            notificationErrorColor, registrationTickIcon, arrowRightIcon, profileEditIcon,
            progressIndeterminateIcon;

    static {
        boolean[] z = probes();
        int i = AppResources.ValueResources.genericTextFieldText;
        textFieldTextColor = i;
        i = AppResources.ValueResources.genericTextFieldBottomLine;
        textFieldBottomLineColor = i;
        i = AppResources.ValueResources.inputTextsBorderRequired;
        borderRequiredColor = i;
        // borderRequiredColor and borderRequiredDefaultColor both take inputTextsBorderRequired,
        // so borderColor and borderRequiredColorValue start out equal until a setter changes one
        // of them.
        i = AppResources.ValueResources.inputTextsBorderRequired;
        borderRequiredDefaultColor = i;
        i = AppResources.ValueResources.cursorPayPin;
        cursorPinColor = i;
        i = AppResources.ValueResources.inputTextsDisabled;
        inputDisabledColor = i;
        i = AppResources.StyleRes.labelInfoboxStyle_toolTip;
        labelInfoboxToolTipStyle = i;
        i = AppResources.ValueResources.descriptionInputBackground;
        descriptionBackgroundColor = i;
        i = AppResources.StyleRes.labelInfoboxStyle;
        labelInfoboxStyle = i;
        i = AppResources.ValueResources.validationErrorText;
        validationErrorColor = i;
        i = AppResources.ValueResources.notificationInfoBackground;
        notificationInfoColor = i;
        i = AppResources.ValueResources.notificationErrorBackground;
        notificationErrorColor = i;
        i = AppResources.DrawableRes.registration_icon_tick;
        registrationTickIcon = i;
        i = AppResources.DrawableRes.arrow_right;
        arrowRightIcon = i;
        i = AppResources.DrawableRes.profile_icon_edit;
        profileEditIcon = i;
        i = AppResources.DrawableRes.my_progress_indeterminate;
        progressIndeterminateIcon = i;
        z[18] = true;
    }
    /**
     * Resolved color ints, filled once by the constructor for the Context's theme. A later theme
     * or configuration change does not update them.
     */
    protected int textColor;
    protected int bottomLineColor;
    protected int borderColor;
    protected int borderRequiredColorValue;
    /**
     * cursorPinColorValue, errorColor and disabledColor have no accessor in this class; they are
     * reachable only as protected fields.
     */
    protected int cursorPinColorValue;
    protected int errorColor;
    protected int disabledColor;
    private static transient boolean[] $jacocoData;

    /**
     * Resolves each color ID with ContextCompat.getColor, which throws Resources.NotFoundException
     * for an ID missing from the app's resources, so a bad ID fails the constructor itself.
     */
    public BaseAmountView(Context context) {
        boolean[] z = probes();
        z[0] = true;
        this.textColor = ContextCompat.getColor(context, textFieldTextColor);
        z[1] = true;
        this.bottomLineColor = ContextCompat.getColor(context, textFieldBottomLineColor);
        z[2] = true;
        this.borderColor = ContextCompat.getColor(context, borderRequiredColor);
        z[3] = true;
        this.borderRequiredColorValue = ContextCompat.getColor(context, borderRequiredDefaultColor);
        z[4] = true;
        this.cursorPinColorValue = ContextCompat.getColor(context, cursorPinColor);
        z[5] = true;
        this.errorColor = ContextCompat.getColor(context, validationErrorColor);
        z[6] = true;
        this.disabledColor = ContextCompat.getColor(context, inputDisabledColor);
        z[7] = true;
    }

    private static boolean[] probes() {
        boolean[] $jacocoInit = $jacocoData;
        if ($jacocoInit == null) {
            $jacocoInit = CoverageProbes.get(1693107390201599791L, NativeBridge.getString(11553), 19);
            $jacocoData = $jacocoInit;
        }
        return $jacocoInit;
    }

    public int getTextColor() {
        boolean[] z = probes();
        int i = this.textColor;
        z[13] = true;
        return i;
    }

    /**
     * Takes a resolved color int such as 0xFF000000, not a resource ID. Passing an ID like
     * textFieldTextColor would store the ID's number as if it were a color.
     */
    public void setTextColor(int textColor) {
        boolean[] z = probes();
        this.textColor = textColor;
        z[9] = true;
    }

    public int getBottomLineColor() {
        boolean[] z = probes();
        int i = this.bottomLineColor;
        z[14] = true;
        return i;
    }

    public void setBottomLineColor(int bottomLineColor) {
        boolean[] z = probes();
        this.bottomLineColor = bottomLineColor;
        z[10] = true;
    }

    public int getBorderColor() {
        boolean[] z = probes();
        int i = this.borderColor;
        z[15] = true;
        return i;
    }

    /**
     * Overwrites only borderColor; borderRequiredColorValue keeps its own value even though both
     * start from the same resource.
     */
    public void setBorderColor(int borderColor) {
        boolean[] z = probes();
        this.borderColor = borderColor;
        z[11] = true;
    }

    public int getBorderRequiredColor() {
        boolean[] z = probes();
        int i = this.borderRequiredColorValue;
        z[16] = true;
        return i;
    }

    public void setBorderRequiredColor(int borderRequiredColor) {
        boolean[] z = probes();
        this.borderRequiredColorValue = borderRequiredColor;
        z[12] = true;
    }
}
