package com.talvenia.selravio.views.customviews.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

/**
 * The date input of the standing order form: an EditTextO2 under the name the form's binding
 * gives it (the binding only holds it).
 */
public class DatePickerInputField extends EditTextO2 {

    public DatePickerInputField(Context context) {
        super(context);
    }

    /**
     * Through EditTextO2's attrs constructor, so hint, text and infobox text come from the layout.
     */
    public DatePickerInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
