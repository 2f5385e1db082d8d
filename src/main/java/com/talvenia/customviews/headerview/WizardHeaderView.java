/*
 * Builds a three-step wizard header from XML attributes. The constructor copies drawable ids, two
 * separator colours and a card flag into final fields, inflates a fixed layout into this view, and
 * setup then pushes the values into the inflated children by position, so the look is fixed once
 * construction ends.
 */
package com.talvenia.customviews.headerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.AppResources;

public class WizardHeaderView extends RelativeLayout {

    /**
     * Each field falls back to 0, or false for the flag, when its attribute is absent; a colour of
     * 0 is fully transparent.
     */
    private final int backgroundResId;
    private final int cardImageResId;
    private final int firstSeparatorColor;
    private final int secondSeparatorColor;
    private final int step1DrawableResId;
    private final int step2DrawableResId;
    private final int step3DrawableResId;
    private final boolean showCard;

    public WizardHeaderView(Context context) {
        this(context, null);
    }

    public WizardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // All values are copied out before recycle, because a TypedArray must not be read after it
        // is returned.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.WizardHeaderView, 0, 0);
        backgroundResId = typedArray.getResourceId(AppResources.Styleable.WizardHeaderView_background, 0);
        cardImageResId = typedArray.getResourceId(AppResources.Styleable.WizardHeaderView_card_image, 0);
        firstSeparatorColor = typedArray.getColor(AppResources.Styleable.WizardHeaderView_first_separator_color, 0);
        secondSeparatorColor = typedArray.getColor(AppResources.Styleable.WizardHeaderView_second_separator_color, 0);
        step1DrawableResId = typedArray.getResourceId(AppResources.Styleable.WizardHeaderView_step1_drawable, 0);
        step2DrawableResId = typedArray.getResourceId(AppResources.Styleable.WizardHeaderView_step2_drawable, 0);
        step3DrawableResId = typedArray.getResourceId(AppResources.Styleable.WizardHeaderView_step3_drawable, 0);
        showCard = typedArray.getBoolean(AppResources.Styleable.WizardHeaderView_show_card, false);
        typedArray.recycle();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's root this view's first child, which
        // getChildAt(0) then picks up.
        inflater.inflate(AppResources.Layout.header_wizard, this, true);

        ViewGroup root = (ViewGroup) getChildAt(0);
        setup(root);
    }

    /**
     * Relies on the layout's child order: 0 background, 1 step one, 2 first separator, 3 step two,
     * 4 second separator, 5 step three, 6 card. Reordering the layout breaks the casts or styles
     * the wrong view.
     */
    private void setup(final ViewGroup container) {
        ((ImageView) container.getChildAt(0)).setImageResource(backgroundResId);
        ((ImageView) container.getChildAt(1)).setImageResource(step1DrawableResId);
        container.getChildAt(2).setBackgroundColor(firstSeparatorColor);
        ((ImageView) container.getChildAt(3)).setImageResource(step2DrawableResId);
        container.getChildAt(4).setBackgroundColor(secondSeparatorColor);
        ((ImageView) container.getChildAt(5)).setImageResource(step3DrawableResId);
        // Without the flag the card child keeps whatever the layout gives it; with it, the image
        // is set before the child is made visible.
        if (showCard) {
            ImageView cardImage = (ImageView) container.getChildAt(6);
            cardImage.setImageResource(cardImageResId);
            cardImage.setVisibility(VISIBLE);
        }
    }
}
