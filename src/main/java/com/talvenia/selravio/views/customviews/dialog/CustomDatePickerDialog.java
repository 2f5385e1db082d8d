package com.talvenia.selravio.views.customviews.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker opened on the given calendar's date; it tells its listener the chosen day, month
 * (0-based) and year, or that it was cancelled.
 */
public class CustomDatePickerDialog extends DatePickerDialog {

    public interface DatePickerListener {
        void onDateSet(int dayOfMonth, int monthOfYear, int year);

        void onCancelled();
    }

    public CustomDatePickerDialog(Context context, final DatePickerListener listener, Calendar calendar) {
        super(context, new OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The platform hands in year, month, day; the listener takes day, month, year, the
                // month still 0-based (March is 2).
                listener.onDateSet(dayOfMonth, month, year);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Only a cancel reaches onCancelled; choosing a date goes through onDateSet alone.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancelled();
            }
        });
    }
}
