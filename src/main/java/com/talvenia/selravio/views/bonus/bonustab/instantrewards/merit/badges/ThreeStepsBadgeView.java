/*
 * Extends the badge widget with three progress icons read from its own styleable; each step setter
 * restores the enabled title color and shows the matching icon.
 */
package com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.StyleAttrs;

public class ThreeStepsBadgeView extends BadgeView {
    private Drawable oneStepIcon;
    private Drawable twoStepsIcon;
    private Drawable threeStepsIcon;


    /**
     * No attributes are read here, so the three step icons stay null and titleColor stays 0, and
     * the step setters clear the icon.
     */
    public ThreeStepsBadgeView(Context context) {
        super(context);
    }

    public ThreeStepsBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the parent constructor has bound the layout and read the base attributes, so
        // titleColor is already set; skipped in edit mode like the parent.
        if (!isInEditMode())
            readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrs.Styleable.ThreeStepsBadge, 0, 0);
        try {
            this.oneStepIcon = a.getDrawable(0);
            this.twoStepsIcon = a.getDrawable(1);
            this.threeStepsIcon = a.getDrawable(2);
        } finally {
            a.recycle();
        }
    }

    public void setOneStepBadge() {
        binding.secondaryText.setTextColor(titleColor);
        binding.iconView.setImageDrawable(oneStepIcon);
    }

    public void setThreeStepsBadge() {
        binding.secondaryText.setTextColor(titleColor);
        binding.iconView.setImageDrawable(threeStepsIcon);
    }

    public void setTwoStepsBadge() {
        binding.secondaryText.setTextColor(titleColor);
        binding.iconView.setImageDrawable(twoStepsIcon);
    }

}
