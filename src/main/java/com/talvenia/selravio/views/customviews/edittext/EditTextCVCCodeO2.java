package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The card's security code field: an EditTextPinO2 under the name the card forms' bindings
 * (CvcEntryBinding, CardPaymentFormBinding) give it; they only hold it.
 */
public class EditTextCVCCodeO2 extends EditTextPinO2 {

    public EditTextCVCCodeO2(Context context) {
        super(context);
    }

    /**
     * Adds nothing to EditTextPinO2; the subclass only gives the card forms' bindings a type of
     * their own.
     */
    public EditTextCVCCodeO2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
