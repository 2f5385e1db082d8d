package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The PIN field of the screens that set a new PIN: an EditTextPinO2 in its new-PIN mode.
 */
public class EditTextNewPinO2 extends EditTextPinO2 {

    public EditTextNewPinO2(Context context) {
        super(context);
        // The new-PIN mode is set after the parent constructor has finished, so it holds from the
        // moment the field is built.
        setNewPin(true);
    }

    public EditTextNewPinO2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNewPin(true);
    }
}
