package com.talvenia.selravio.views.customviews.checkbox;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * A check box of the standing-order form.
 */
public class CheckBoxOptionalO2 extends AppCompatCheckBox {

    public CheckBoxOptionalO2(Context context) {
        super(context);
    }

    /**
     * The attrs constructor lets the box be inflated from a layout.
     */
    public CheckBoxOptionalO2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
