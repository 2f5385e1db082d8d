/*
 * Name field that is valid only when its text is non-empty and fully matches ALLOWED_PATTERN; the
 * base class runs this check through isValid when focus leaves.
 */
package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.util.AttributeSet;

import java.util.regex.Pattern;

import unnamed.FieldValidators;

public class EditTextUserName extends EditTextValidation {
    /**
     * Accepts only ASCII letters, digits, hyphen, space, German umlauts, ß and the marks , ? ! . ;
     * so "Anna-Lena" matches and "anna@web" does not.
     */
    public static final Pattern ALLOWED_PATTERN = Pattern.compile("^[a-z0-9A-Z- üöäÜÖÄß\\,\\?\\!\\.\\;]+$");
    private FieldValidators commonConditions = new FieldValidators();

    public EditTextUserName(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public EditTextUserName(Context context) {
        super(context);
        initView();
    }

    private void initView() {
    }

    private boolean matchesPattern(String name) {
        return ALLOWED_PATTERN.matcher(name).matches();
    }

    @Override
    public boolean isValid() {
        return isNameValid();
    }

    /**
     * Empty text gives false here, although validateText in the base class never calls isValid for
     * empty text.
     */
    public boolean isNameValid() {
        boolean result = false;
        String name = getText();
        if (!name.isEmpty())
            result = matchesPattern(name);
        return result;
    }

    public void setCommonConditions(FieldValidators commonConditions) {
        this.commonConditions = commonConditions;
    }
}
