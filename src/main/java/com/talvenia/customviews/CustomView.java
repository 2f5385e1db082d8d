/*
 * Abstract RelativeLayout base that resolves shared resource ids once and turns colour ids into
 * colour values for each instance. The static block fills the public constants from AppResources
 * when the class loads. Each constructor stores the context and, outside the layout editor, reads
 * five colours into protected fields for subclasses. applyTextStyle lets a subclass restyle a
 * TextView's text appearance and background in one call.
 */
package com.talvenia.customviews;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppResources;

/**
 * Base class for all custom views.
 */
public abstract class CustomView extends RelativeLayout {
    /**
     * These hold resource ids, not colour values; getColors turns them into colours.
     */
    public static final int TEXT_FIELD_TEXT_COLOR;
    public static final int TEXT_FIELD_BOTTOM_LINE_COLOR;

    public static final int BORDER_REQUIRED_COLOR;
    public static final int BORDER_REQUIRED_OUTLINE_COLOR;

    public static final int CURSOR_PIN_COLOR;
    /**
     * This class never reads these ids; they are exposed for subclasses and other callers.
     */
    public static final int TOOLTIP_LABEL_STYLE;
    public static final int DESCRIPTION_BACKGROUND_COLOR;
    public static final int LABEL_INFOBOX_STYLE;
    public static final int NOTIFICATION_INFO_BACKGROUND_COLOR;
    public static final int REGISTRATION_TICK_ICON;
    public static final int ARROW_RIGHT_ICON;
    public static final int PROGRESS_INDETERMINATE_ICON;


    /**
     * Filled by getColors. They stay 0 in edit mode, because initialize returns early.
     */
    protected int textFieldTextColor;
    protected int textFieldBottomLineColor;

    protected int borderRequiredColor;
    protected int borderRequiredOutlineColor;

    protected int cursorPinColor;

    /**
     * Kept so getColors and applyTextStyle can resolve resources after construction.
     */
    protected Context context;

    public CustomView(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    private void initialize() {
        // In the layout editor the colour lookup is skipped, so previews render with the fields
        // left at 0.
        if (isInEditMode()) {
            return;
        } else {
            getColors();
        }
    }

    /**
     * Caches the color resources for this view.
     */
    private void getColors() {
        // ContextCompat.getColor uses the right API for the platform version and throws
        // Resources.NotFoundException for an unknown id.
        this.textFieldTextColor = ContextCompat.getColor(this.context, TEXT_FIELD_TEXT_COLOR);
        this.textFieldBottomLineColor = ContextCompat.getColor(this.context, TEXT_FIELD_BOTTOM_LINE_COLOR);

        this.borderRequiredColor = ContextCompat.getColor(this.context, BORDER_REQUIRED_COLOR);
        this.borderRequiredOutlineColor = ContextCompat.getColor(this.context, BORDER_REQUIRED_OUTLINE_COLOR);

        this.cursorPinColor = ContextCompat.getColor(this.context, CURSOR_PIN_COLOR);
    }

    protected
    @SuppressWarnings("deprecation")
    void applyTextStyle(TextView textEdit, int defaultStyle, int bgStyle) {
        // Starting in M, setTextAppearance(Context, int) is deprecated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later the overload without a context applies the appearance.
            textEdit.setTextAppearance(defaultStyle);
        } else {
            textEdit.setTextAppearance(this.context, defaultStyle);
        }

        // The background is set after the text appearance, and requestLayout then makes the new
        // text metrics take effect.
        textEdit.setBackgroundResource(bgStyle);
        textEdit.clearAnimation();
        textEdit.requestLayout();
    }


    static {
        // Runs once when the class loads, before any constructor reaches getColors and reads these
        // ids.
        TEXT_FIELD_TEXT_COLOR = AppResources.ValueResources.genericTextFieldText;
        TEXT_FIELD_BOTTOM_LINE_COLOR = AppResources.ValueResources.genericTextFieldBottomLine;

        BORDER_REQUIRED_COLOR = AppResources.ValueResources.inputTextsBorderRequired;
        BORDER_REQUIRED_OUTLINE_COLOR = AppResources.ValueResources.inputTextsBorderRequired;

        CURSOR_PIN_COLOR = AppResources.ValueResources.cursorPayPin;

        TOOLTIP_LABEL_STYLE = AppResources.StyleResources.labelInfoboxStyle_toolTip;
        DESCRIPTION_BACKGROUND_COLOR = AppResources.ValueResources.descriptionInputBackground;
        LABEL_INFOBOX_STYLE = AppResources.StyleResources.labelInfoboxStyle;
        NOTIFICATION_INFO_BACKGROUND_COLOR = AppResources.ValueResources.notificationInfoBackground;
        REGISTRATION_TICK_ICON = AppResources.DrawableResources.registration_icon_tick;
        ARROW_RIGHT_ICON = AppResources.DrawableResources.arrow_right;
        PROGRESS_INDETERMINATE_ICON = AppResources.DrawableResources.my_progress_indeterminate;
    }
}
