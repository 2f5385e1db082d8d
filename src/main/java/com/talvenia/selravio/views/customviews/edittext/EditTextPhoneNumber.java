/*
 * A phone-number field that behaves as an EditTextO2 and adds one check: the typed text,
 * normalized by TextFormatUtils, must pass InputValidator.isValidNumber.
 */
package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.InputValidator;
import unnamed.TextFormatUtils;

/**
 * The phone number input of the contact form: an EditTextO2 (text, listener, input) under the
 * name the form's binding gives it.
 */
public class EditTextPhoneNumber extends EditTextO2 {

    public EditTextPhoneNumber(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so the field can be declared in XML.
     */
    public EditTextPhoneNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the typed text, with its separators dropped, is a phone number. */
    public boolean isValid() {
        return InputValidator.isValidNumber(TextFormatUtils.normalizeNumber(getText()));
    }
}
