package com.talvenia.selravio.views.customviews.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ItemCallback;
import unnamed.RewardRowBinding;

/**
 * Holder of a screen's notification banner: the included banner layout goes inside it.
 */
public class Banner extends FrameLayout {
    private RewardRowBinding row;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the banner that the model fills in its row (the included layout), or hides it without one. */
    public void setViewModel(ItemCallback model) {
        // Without a model or without a child layout the banner is gone, and no row is built.
        setVisibility(model == null || getChildCount() == 0 ? GONE : VISIBLE);
        if (getVisibility() == VISIBLE) {
            if (row == null) {
                // The row is built once from the first child and reused on every later model.
                row = new RewardRowBinding(null, getChildAt(0));
            }
            // Runs on every call, so each new model fills the same row again.
            model.onItemChanged(row);
        }
    }
}
