package com.talvenia.selravio.views.customviews;

import android.content.Context;
import android.util.AttributeSet;

import me.grantland.widget.AutofitTextView;

/**
 * Text that shrinks its font until it fits the view's width (the served autofit view does the work).
 */
public class FontFitTextView extends AutofitTextView {

    public FontFitTextView(Context context) {
        super(context);
    }

    /**
     * The attrs constructor is the one layout inflation calls.
     */
    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
