package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The PIN field of the new-PIN screens (the new_pin and security question layouts' bindings hold
 * one): EditTextPinO2 in its new-PIN mode, which shows the new-PIN hint under the pins. No file of
 * the first commit holds it; only the bindings name it.
 */
public class EditTextNewPinO2 extends EditTextPinO2 {

    public EditTextNewPinO2(Context context) {
        super(context);
        setNewPin(true);
    }

    public EditTextNewPinO2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNewPin(true);
    }
}
