package unnamed;

/**
 * The app's resource ids under the names that the custom views and their helpers use: each kind
 * once, with the ids that aapt gives in R, and the other names that callers give the same kind.
 */
public final class AppResources {

    /**
     * No instances; only the nested classes' static fields are meant to be used.
     */
    private AppResources() {
    }

    /**
     * Lowercase name as in R, so AppResources.layout.x reads like R.layout.x. It is not final
     * because Layout and LayoutResources extend it.
     */
    public static class layout {
        /**
         * These are the same int values as in R, so either name can be passed or compared.
         */
        public static final int card_view_layout = R.layout.card_view_layout;
        public static final int edit_text_amount = R.layout.edit_text_amount;
        public static final int header_wizard = R.layout.header_wizard;
        public static final int interval_calendar = R.layout.interval_calendar;
        public static final int multiaccount_bar = R.layout.multiaccount_bar;
        public static final int simple_calendar = R.layout.simple_calendar;
        public static final int swipe_button = R.layout.swipe_button;
    }

    /**
     * Alias that adds nothing: its fields are the inherited ones, so Layout.swipe_button equals
     * layout.swipe_button.
     */
    public static final class Layout extends layout {
    }

    public static final class LayoutResources extends layout {
    }

    /** Colour ids. */
    public static final class ValueResources {
        public static final int bronzeBonusColor = R.color.bronzeBonusColor;
        public static final int buttonLinkNormal = R.color.buttonLinkNormal;
        public static final int cursorPayPin = R.color.cursorPayPin;
        public static final int descriptionInputBackground = R.color.descriptionInputBackground;
        public static final int dropdownIndicator = R.color.dropdownIndicator;
        public static final int genericTextFieldBottomLine = R.color.genericTextFieldBottomLine;
        public static final int genericTextFieldText = R.color.genericTextFieldText;
        public static final int goldBonusColor = R.color.goldBonusColor;
        public static final int inputTextsBorderRequired = R.color.inputTextsBorderRequired;
        public static final int inputTextsDisabled = R.color.inputTextsDisabled;
        public static final int labelPrimary = R.color.labelPrimary;
        public static final int lightGrey = R.color.lightGrey;
        public static final int line_bonus = R.color.line_bonus;
        public static final int main = R.color.main;
        public static final int notificationErrorBackground = R.color.notificationErrorBackground;
        public static final int notificationInfoBackground = R.color.notificationInfoBackground;
        public static final int silverBonusColor = R.color.silverBonusColor;
        public static final int validationErrorText = R.color.validationErrorText;
    }

    /**
     * Left open for the three alias classes below, which all share these fields.
     */
    public static class drawable {
        public static final int arrow_right = R.drawable.arrow_right;
        public static final int button_3_ds = R.drawable.button_3_ds;
        public static final int button_3_ds_inactive = R.drawable.button_3_ds_inactive;
        public static final int my_progress_indeterminate = R.drawable.my_progress_indeterminate;
        public static final int numpad_backspace = R.drawable.numpad_backspace;
        public static final int numpad_ok = R.drawable.numpad_ok;
        public static final int numpad_pressed = R.drawable.numpad_pressed;
        public static final int profile_icon_edit = R.drawable.profile_icon_edit;
        public static final int registration_icon_tick = R.drawable.registration_icon_tick;
        public static final int swipe_button_bg = R.drawable.swipe_button_bg;
        public static final int swipe_button_bg_disabled = R.drawable.swipe_button_bg_disabled;
        public static final int swipe_button_progress = R.drawable.swipe_button_progress;
        public static final int swipe_button_progress_complete = R.drawable.swipe_button_progress_complete;
    }

    /**
     * Aliases of drawable; each name reaches the same field and the same value.
     */
    public static final class Drawable extends drawable {
    }

    public static final class DrawableRes extends drawable {
    }

    public static final class DrawableResources extends drawable {
    }

    /**
     * Open for StyleRes and StyleResources, which add no fields of their own.
     */
    public static class style {
        public static final int DatePickerDialogTheme = R.style.DatePickerDialogTheme;
        public static final int labelCardStyle = R.style.labelCardStyle;
        public static final int labelInfoboxStyle = R.style.labelInfoboxStyle;
        public static final int labelInfoboxStyle_toolTip = R.style.labelInfoboxStyle_toolTip;
    }

    public static final class StyleRes extends style {
    }

    public static final class StyleResources extends style {
    }

    /**
     * The int[] fields are attribute sets for obtainStyledAttributes. The int fields are indexes
     * into the TypedArray that call returns, not resource ids.
     */
    public static class styleable {
        /**
         * This array is the same object as R's, not a copy, so its elements must be left
         * unchanged.
         */
        public static final int[] BoundedView = R.styleable.BoundedView;
        /**
         * Valid only on a TypedArray obtained with BoundedView.
         */
        public static final int BoundedView_bounded_height = R.styleable.BoundedView_bounded_height;
        public static final int BoundedView_bounded_width = R.styleable.BoundedView_bounded_width;
        public static final int[] Badge = R.styleable.Badge;
        public static final int[] Options = R.styleable.Options;
        public static final int[] ThreeStepsBadge = R.styleable.ThreeStepsBadge;
        /**
         * The Options_ indexes apply only to a TypedArray obtained with Options, e.g.
         * Options_currency reads the currency attribute of that set.
         */
        public static final int Options_allowWeekends = R.styleable.Options_allowWeekends;
        public static final int Options_android_hint = R.styleable.Options_android_hint;
        public static final int Options_android_text = R.styleable.Options_android_text;
        public static final int Options_android_textSize = R.styleable.Options_android_textSize;
        public static final int Options_autoFormatWithDecimals = R.styleable.Options_autoFormatWithDecimals;
        public static final int Options_centerHorizontalView = R.styleable.Options_centerHorizontalView;
        public static final int Options_colorView = R.styleable.Options_colorView;
        public static final int Options_currency = R.styleable.Options_currency;
        public static final int Options_dateCalendar = R.styleable.Options_dateCalendar;
        public static final int Options_dateEndCalendar = R.styleable.Options_dateEndCalendar;
        public static final int Options_dateLabelCalendar = R.styleable.Options_dateLabelCalendar;
        public static final int Options_dateLabelEndCalendar = R.styleable.Options_dateLabelEndCalendar;
        public static final int Options_infoboxText = R.styleable.Options_infoboxText;
        public static final int Options_maxDate = R.styleable.Options_maxDate;
        public static final int Options_negativeButtonText = R.styleable.Options_negativeButtonText;
        public static final int Options_neutralButtonEndCalendar = R.styleable.Options_neutralButtonEndCalendar;
        public static final int Options_positiveButtonText = R.styleable.Options_positiveButtonText;
        public static final int Options_startToday = R.styleable.Options_startToday;
        public static final int[] WizardHeaderView = R.styleable.WizardHeaderView;
        /**
         * The WizardHeaderView_ indexes are read from the TypedArray of WizardHeaderView, not from
         * that of Options or Badge.
         */
        public static final int WizardHeaderView_background = R.styleable.WizardHeaderView_background;
        public static final int WizardHeaderView_card_image = R.styleable.WizardHeaderView_card_image;
        public static final int WizardHeaderView_first_separator_color = R.styleable.WizardHeaderView_first_separator_color;
        public static final int WizardHeaderView_second_separator_color = R.styleable.WizardHeaderView_second_separator_color;
        public static final int WizardHeaderView_show_card = R.styleable.WizardHeaderView_show_card;
        public static final int WizardHeaderView_step1_drawable = R.styleable.WizardHeaderView_step1_drawable;
        public static final int WizardHeaderView_step2_drawable = R.styleable.WizardHeaderView_step2_drawable;
        public static final int WizardHeaderView_step3_drawable = R.styleable.WizardHeaderView_step3_drawable;
    }

    /**
     * Styleable and StyleableResources share every field of styleable, arrays included.
     */
    public static final class Styleable extends styleable {
    }

    public static final class StyleableResources extends styleable {
    }

    /** Keyboard layouts (xml resources) that KeyboardController switches between. */
    public static final class IdResources {
        /**
         * These are R.xml ids, not R.id values.
         */
        public static final int hexkbd_qwerty = R.xml.hexkbd_qwerty;
        public static final int hexkbd_qwerty_uppercase = R.xml.hexkbd_qwerty_uppercase;
        public static final int hexkbd_symbols = R.xml.hexkbd_symbols;
    }

    public static final class AnimResources {
        public static final int slide_in_bottom = R.anim.slide_in_bottom;
    }
}
