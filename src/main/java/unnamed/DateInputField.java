/*
 * Shared base for date fields that pick, check and show dates. It skips weekend days when finding
 * the next selectable date, converts dates between string patterns fetched from NativeBridge, and
 * styles the TextView that shows the date. Colours are resolved once per instance in the
 * constructor. The display pattern and resource ids are loaded once per class in the static block.
 * Text given to setText is only stored until applyText writes it to a view.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.strings.NativeBridge;
import unnamed.AppResources.ValueResources;

public abstract class DateInputField {

    private static final int borderColorResId;
    private static final int textColorResId;
    /**
     * Public, static and mutable, so a change here affects formatDate on every instance.
     */
    public static String displayPattern;

    static {
        borderColorResId = ValueResources.inputTextsBorderRequired;
        textColorResId = ValueResources.genericTextFieldText;
        displayPattern = NativeBridge.getString(12093);
    }

    boolean allowWeekends;
    /**
     * Resolved ARGB colours; the no-argument constructor leaves them all at -1 instead of reading
     * resources.
     */
    final int borderColor, textColor;
    final int fallbackColor;
    private String text;

    DateInputField() {
        allowWeekends = false;
        borderColor = -1;
        textColor = -1;
        fallbackColor = -1;
    }

    /**
     * Needs a Context only to resolve the colour resources; nothing keeps a reference to it.
     */
    DateInputField(Context context) {
        allowWeekends = false;
        borderColor = ContextCompat.getColor(context, borderColorResId);
        textColor = ContextCompat.getColor(context, textColorResId);
        fallbackColor = ContextCompat.getColor(context, BaseAmountView.textFieldBottomLineColor);

    }

    public String nextValidDate() {
        Calendar calendar = Calendar.getInstance();
        return nextValidDateFrom(calendar);
    }

    String toDisplayFormat(String date) {
        try {
            if (date != null) {
                SimpleDateFormat inputFormat = new SimpleDateFormat(NativeBridge.getString(12096));
                // Only the parse side gets an explicit time zone; outputFormat uses the device
                // default, so the printed day can differ from the day in the input string.
                inputFormat.setTimeZone(TimeZone.getTimeZone(NativeBridge.getString(12097)));
                SimpleDateFormat outputFormat = new SimpleDateFormat(NativeBridge.getString(12098));
                return outputFormat.format(inputFormat.parse(date));
            } else return NativeBridge.getString(12095);
        } catch (ParseException e) {
            Log.e(NativeBridge.getString(12099), e.getMessage());
            // A null date and an unparseable date both fall back to the same NativeBridge string,
            // and only a parse failure is logged.
            return NativeBridge.getString(12095);
        }
    }

    /**
     * Mutates the caller's Calendar and always moves it forward at least one day. For example,
     * starting on a Friday with allowWeekends false, Saturday and Sunday fail isSelectable and the
     * Monday is returned in displayPattern.
     */
    public String nextValidDateFrom(Calendar calendar) {
        calendar.add(Calendar.DATE, 1);
        Date date = calendar.getTime();
        if (!isSelectable(date)) {
            while (!isSelectable(date)) {
                calendar.add(Calendar.DATE, 1);
                date = calendar.getTime();
            }
        }
        return formatDate(date);
    }

    void showDate(int year, int month, int day, TextView dateTextView) {
        // month is zero-based as the date picker reports it, so January arrives as 0 and is
        // formatted as 1.
        String date = String.format(NativeBridge.getString(12100), day) + NativeBridge.getString(12101)
                + String.format(NativeBridge.getString(12102), month + 1) + NativeBridge.getString(12103) + year;
        dateTextView.setText(date);
    }

    void applyText(TextView dateTextView) {
        dateTextView.setText(text);
    }

    void applyTextColor(TextView dateTextView, boolean redText) {
        // redText selects the colour resolved from the required-field border resource; otherwise
        // the normal text colour is used.
        if (redText) dateTextView.setTextColor(borderColor);
        else dateTextView.setTextColor(textColor);
    }

    void setMinDate(ButtonDatePickerDialog dialog, long minDate) {
        dialog.getDatePicker().setMinDate(minDate);
    }

    void setMaxDate(ButtonDatePickerDialog dialog, long maxDate) {
        dialog.getDatePicker().setMaxDate(maxDate);
    }

    boolean isSelectable(Date date) {
        if (allowWeekends) {
            return true;
        } else {
            // Uses a fresh Calendar in the default time zone and locale, so the weekday is judged
            // in local time.
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) return false;
            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) return false;
        }
        return true;
    }

    public String formatDate(Date date) {
        // A new formatter is built on each call from the current displayPattern, in the default
        // time zone.
        SimpleDateFormat outputFormat = new SimpleDateFormat(displayPattern);
        return outputFormat.format(date);
    }

    void setVisibilityFor(TextView dateTextView, boolean importantLabel) {
        // A label whose text equals the NativeBridge string is hidden even when importantLabel is
        // true.
        if (NativeBridge.getString(12104).equals(dateTextView.getText().toString())) dateTextView.setVisibility(View.GONE);
        else if (importantLabel) dateTextView.setVisibility(View.VISIBLE);
        else dateTextView.setVisibility(View.GONE);
    }


    /**
     * @param text the text to set
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Callback that receives the chosen date as a Calendar.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }
}
