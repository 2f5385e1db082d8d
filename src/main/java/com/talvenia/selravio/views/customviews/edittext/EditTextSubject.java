/*
 * Subject text field built on EditTextO2 that registers itself as its own listener in init. When
 * focus leaves, it checks the text with EmailValidator.isValidDescription and passes the result to
 * setInputActive, while empty text always counts as valid. isSubjectValid applies the same rule
 * for callers but returns true whenever validation is disabled, a flag that the focus-loss check
 * does not consult.
 */
package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;

import com.talvenia.selravio.R;
import unnamed.AbstractInputFormatter;
import unnamed.EmailValidator;

public class EditTextSubject extends EditTextO2 implements EditTextO2.EditTextListener {
    EmailValidator validator = new EmailValidator();
    private boolean validationEnabled = true;

    public EditTextSubject(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextSubject(Context context) {
        super(context);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        registerListener();
    }

    private boolean isValidSubject(String string) {
        return (validator.isValidDescription(string));
    }

    private void registerListener() {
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
            validateSubject();

    }

    /**
     * The subject info text is set on every focus loss, before the check and whatever its outcome.
     */
    private void validateSubject() {
        String subject = getText();
        boolean valid;
        setInfoboxText(R.string.transfer_subject_info);
        if (subject.isEmpty())
            setInputActive(true);
        else {
            valid = isValidSubject(subject);
            setInputActive(valid);
        }
    }

    /**
     * With validation enabled, an empty subject gives true and a non-empty one gives true only if
     * isValidDescription accepts it.
     */
    public boolean isSubjectValid() {
        boolean result;
        if (validationEnabled) {
            String subject = getText();
            if (!subject.isEmpty())
                result = isValidSubject(subject);
            else
                result = true;
        } else
            result = true;

        return result;
    }

    /**
     * Returns the current text passed through AbstractInputFormatter.replaceUmlauts without
     * writing it back to the field.
     */
    public String getFormatSubject() {
        return AbstractInputFormatter.replaceUmlauts(getText());
    }

    public void disableValidation() {
        validationEnabled = false;
    }

    public void enableValidation() {
        validationEnabled = true;
    }


    /**
     * Multi-line mode is the inverse of single-line mode on the inner input.
     */
    public void setMultiLine(boolean multiLine) {
        input.setSingleLine(!multiLine);
    }

    /** A tap on the field, also while its input is not editable, goes to the listener. */
    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
        input.setOnClickListener(listener);
    }
}
