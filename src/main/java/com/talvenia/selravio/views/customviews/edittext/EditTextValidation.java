/*
 * Deprecated base for fields that check themselves on focus loss: init registers the instance as
 * its own listener, and losing focus calls validateText, which asks the subclass's isValid.
 */
package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

@Deprecated
public abstract class EditTextValidation extends EditTextO2 implements EditTextO2.EditTextListener {

    public EditTextValidation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextValidation(Context context) {
        super(context);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        attachListener();
    }

    private void attachListener() {
        setListener(this);
    }

    @Override
    public void onTextUpdated(EditTextO2 originator, Editable s, int setType) {
    }

    @Override
    public void onTextChange(EditTextO2 originator, CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onFocusChanged(EditTextO2 originator, boolean hasFocus) {
        if (!hasFocus)
            validateText();
    }

    public abstract boolean isValid();

    /**
     * Empty text is always treated as acceptable and never reaches isValid, so EditTextUserName
     * shows as active when empty even though its isNameValid returns false.
     */
    public void validateText() {
        if (getText().isEmpty())
            setInputActive(true);
        else {
            boolean valid = isValid();
            setInputActive(valid);
        }
    }
}
