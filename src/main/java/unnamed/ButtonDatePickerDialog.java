/*
 * Date picker dialog whose positive, negative and neutral buttons can be relabelled. Each setter
 * registers the dialog itself as the click listener, so DatePickerDialog's own button handling
 * still runs.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

public class ButtonDatePickerDialog extends DatePickerDialog {

    public ButtonDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
    }

    public void setPositiveButton(String text) {
        setButton(BUTTON_POSITIVE, text, this);
    }

    public void setNegativeButton(String text) {
        setButton(BUTTON_NEGATIVE, text, this);
    }

    public void setNeutralButton(String text) {
        setButton(BUTTON_NEUTRAL, text, this);
    }
}
