/*
 * Input field that checks its text through a PhonePrefixMap, whose errorFor maps the text to an
 * error value of type S, with null meaning valid. The field listens to itself: gaining focus shows
 * the tip and, with live validation, refreshes the error, while losing focus always hides and then
 * recomputes it. Tips and errors go to the field's own infobox, or to an EditTextValidatedTooltip
 * when setExternalErrorBanner has set one.
 */
package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import unnamed.PhonePrefixMap;

/**
 * Enable a validator of generic type S, which can raise an error of type S
 */
public class EditTextValidated<S> extends EditTextO2 implements EditTextO2.EditTextListener {

    /**
     * 0 means no tip, because showTipFor shows a tip only for positive ids.
     */
    private int tipMessage = 0;  // resource ID for tip message
    private PhonePrefixMap<String, S> validator;
    private boolean optional = false;
    private EditTextValidatedTooltip externalErrorBanner = null;
    private boolean liveValidation = false;


    public EditTextValidated(Context context) {
        super(context);
    }

    public EditTextValidated(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null, meaning no error, when no validator is set or when the field is optional and
     * empty; for example, an optional field holding "" passes without consulting the validator.
     */
    public S parseValue(String text) {
        if (validator == null || (optional && text.isEmpty()))
            return null;
        else
            return validator.errorFor(text);
    }

    public void hideError() {
        if (externalErrorBanner == null) {
            setInfoboxVisible(false);
        } else {
            externalErrorBanner.hide();
        }
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        setListener(this);
    }

    public void showTipFor(EditTextO2 editText) {
        if (tipMessage > 0) {
            if (externalErrorBanner == null) {
                editText.showTipMessage(tipMessage);
            } else {
                externalErrorBanner.showTip(tipMessage);
            }
        }
    }

    @Override
    public void onTextUpdated(EditTextO2 originator, Editable s, int setType) {
        showTipFor(originator);
        if (liveValidation)
            updateError();
    }

    @Override
    public void onTextChange(EditTextO2 originator, CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onFocusChanged(EditTextO2 originator, boolean hasFocus) {
        if (hasFocus) {
            showTipFor(originator);
            if (liveValidation)
                updateError();
        } else {
            // Hiding first means an error that is still present is shown again, and one that has
            // been fixed leaves nothing behind.
            hideError();
            updateError();
        }
    }

    /**
     * An Integer error is shown as a string resource id, and any other value is cast to String.
     * Without a banner, an error also marks the input inactive. A null error hides the message,
     * reactivates the field's own input only when there is no banner, and shows the tip again if
     * the field has focus.
     */
    public void displayError(S error) {
        if (error != null) {
            if (externalErrorBanner == null) {
                if (error instanceof Integer)
                    setInfoboxText(((Integer) error).intValue());
                else
                    setInfoboxText((String) error);
                setInputActive(false);
            } else {
                if (error instanceof Integer)
                    externalErrorBanner.showErrorResource((Integer) error);
                else
                    externalErrorBanner.showError((String) error);
            }
        } else {
            hideError();
            if (externalErrorBanner == null)
                setInputActive(true);
            if (hasFocus())
                showTipFor(this);
        }
    }

    public S getError() {
        return parseValue(getText());
    }

    public boolean isInputValid() {
        S error = getError();
        return error == null;
    }

    public void updateError() {
        displayError(getError());
    }

    public void setExternalErrorBanner(EditTextValidatedTooltip tip) {
        this.externalErrorBanner = tip;
    }

    public void setLiveValidation(boolean liveValidation) {
        this.liveValidation = liveValidation;
    }

    /**
     * TYPE_NULL gives the inner input no editable text type.
     */
    public void setNoEditable() {
        getInputText().setInputType(InputType.TYPE_NULL);
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setTipMessage(int tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setValidator(PhonePrefixMap<String, S> validator) {
        this.validator = validator;
    }
}
