package com.talvenia.selravio.views.customviews.creditcard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The card picture: the card's details are laid out inside it.
 */
public class CreditCard extends RelativeLayout {

    public CreditCard(Context context) {
        super(context);
    }

    public CreditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
