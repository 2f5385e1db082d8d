package com.talvenia.selravio.views.customviews.creditcard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The card picture of the card header.
 */
public class CreditCardWithChip extends CreditCard {

    /**
     * The same texts and faces as CreditCard; both constructors go through its addTexts.
     */
    public CreditCardWithChip(Context context) {
        super(context);
    }

    public CreditCardWithChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
