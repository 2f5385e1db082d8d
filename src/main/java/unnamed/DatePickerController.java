/*
 * Keeps an end-date text field in step with a start date chosen in a separate calendar view, and
 * lets the user pick, keep or clear the end date through a dialog. setClickListener registers this
 * object as the calendar's start-date listener, so each new start date arrives in onDateSelected,
 * which pushes the end date past it when needed; dates picked in the dialog arrive in onDateSet.
 * Both then call refreshState, which recomputes the calendar's selectable flag, the end-date text
 * color and whether the secondary text is shown. Call the emptyText, positiveText and negativeText
 * setters before showDialog, because the dialog buttons and the empty check read them.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.strings.NativeBridge;

public class DatePickerController extends DateInputField implements DatePickerDialog.OnDateSetListener, DateInputField.OnDateSelectedListener {

    private IntervalCalendarBinding views;
    /**
     * emptyText marks a cleared end date: the dialog's neutral button writes it into dateText, and
     * the checks treat that text as unset rather than parsing it; while it is null, equals never
     * matches, so the text is always parsed.
     */
    private String emptyText, positiveText, negativeText;

    public DatePickerController(Context context, IntervalCalendarBinding views) {
        super(context);
        this.views = views;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        showDate(year, monthOfYear, dayOfMonth, views.dateText);
        refreshState();
    }

    @Override
    public void onDateSelected(Calendar selectedDate) {
        // A cleared field is left as it is; otherwise the current end date is parsed from the
        // displayed text and compared with the new start.
        if(!views.dateText.getText().toString().equals(emptyText)) {
            final Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(getDateSelected());
            // move the date past the newly selected start date
            if(!selectedDate.before(selectedCalendar)) {
                // Example: the start is set to the 10th while the end shows the 8th or the 10th;
                // the start is not before the end, so the end becomes the 11th, one day after the
                // calendar's start date.
                Calendar nextValidDate = getMinCalendar();
                int year = nextValidDate.get(Calendar.YEAR);
                int month = nextValidDate.get(Calendar.MONTH);
                int day = nextValidDate.get(Calendar.DAY_OF_MONTH);
                showDate(year, month, day, views.dateText);
            }
        }
        refreshState();
    }

    private void setPickerEnabled(boolean isEnabled) {
        applyTextColor(views.dateText, isEnabled);
        setVisibilityFor(views.secondaryText, isEnabled);
    }

    private void refreshState() {
        // The start date's selectability is checked as it stands; the end date counts as valid
        // when it is cleared or selectable.
        boolean isChoiceSelectable = isSelectable(parseDate());
        boolean isValidDate = views.dateText.getText().toString().equals(emptyText) ||
                isSelectable(getDateSelected());
        applyText(views.secondaryText);
        // The calendar's selectable flag gets the negation of the start-date check, and the
        // secondary text is shown when either check fails.
        views.calendar.setSelectable(!isChoiceSelectable);
        applyTextColor(views.dateText, !isValidDate);
        setVisibilityFor(views.secondaryText, !isChoiceSelectable || !isValidDate);
    }

    public void showDialog(Context context) {
        // The earliest end date is the day after the start, moved forward one day at a time until
        // isSelectable accepts it; for example, a start on the 10th with the 11th rejected gives
        // the 12th.
        Calendar calMinDate = getMinCalendar();
        // make sure to choose next valid selectable date
        while (!isSelectable(calMinDate.getTime())) {
            calMinDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        int year, month, day;

        Date selectedDate = getDateSelected();

        Calendar dateToSet = null;
        // The dialog opens on the current end date unless that date is missing, unparsable or
        // earlier than the minimum; in those cases it opens on the minimum.
        if (selectedDate == null || selectedDate.before(calMinDate.getTime())) {
            dateToSet = calMinDate;
        } else {
            dateToSet = Calendar.getInstance();
            dateToSet.setTime(selectedDate);
        }
        year = dateToSet.get(Calendar.YEAR);
        month = dateToSet.get(Calendar.MONTH);
        day = dateToSet.get(Calendar.DAY_OF_MONTH);

        final ButtonDatePickerDialog dialog = new ButtonDatePickerDialog(context, AppResources.style.DatePickerDialogTheme, this, year, month ,day);
        dialog.setPositiveButton(positiveText);
        dialog.setNegativeButton(negativeText);
        dialog.setNeutralButton(emptyText);
        dialog.show();
        // The neutral button's click listener is replaced, so a press dismisses the dialog, writes
        // emptyText as the end date and refreshes state instead of setting a date.
        Button buttonEmpty = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        buttonEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                views.dateText.setText(emptyText);
                refreshState();
            }
        });

        // The minimum is also applied to the picker itself, so days before it cannot be chosen in
        // the dialog.
        dialog.getDatePicker().setMinDate(calMinDate.getTimeInMillis());
    }

    /**
     * Returns a new Calendar one day after the calendar view's start date, so callers can change
     * it without affecting anything else.
     */
    private Calendar getMinCalendar() {
        Calendar c = Calendar.getInstance();
        c.setTime(parseDate());
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c;
    }


    /**
     * Besides setting the given click listener on actionView, this registers the start-date
     * listener, so onDateSelected runs only after this method has been called.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        views.calendar.setOnStartDateSelectedListener(this);
        views.actionView.setOnClickListener(clickListener);
    }

    public void setInteractive(boolean interactive) {
        views.calendar.setSelectable(interactive);
        setPickerEnabled(interactive);
    }

    public void setButtonsEnabled(boolean enabled) {
        views.calendar.setEnabled(enabled);
        views.actionView.setEnabled(enabled);
    }

    public String getDateValue(){
        return views.calendar.getFormatDate();
    }

    public String getDate(){
        return views.calendar.getDate();
    }

    public void setDateText(String text) {
        views.dateText.setText(text);
    }

    public void setDate(String calString) {
        views.calendar.setDateCalendar(calString);
    }

    public void setHeaderText(String headerText) {
        views.headerText.setText(headerText);
    }

    public void setDateLabel(String dateLabel) {
        views.calendar.setDateLabelCalendar(dateLabel);
    }
    
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }
    
    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        views.calendar.setTextNegativeButtonCalendar(negativeText);
    }
    
    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        views.calendar.setTextPostiveButtonCalendar(positiveText);
    }

    public void setSecondaryText(int errorTextId) {
        views.secondaryText.setText(errorTextId);
    }

    public void setSecondaryText(String errorText) {
        views.secondaryText.setText(errorText);
    }

    public String getSelectedDate() {
        // One fixed substring in the displayed end date is replaced before toDisplayFormat
        // converts the text.
        String displayString = views.dateText.getText().toString()
                .replace(NativeBridge.getString(12112), NativeBridge.getString(12113));
        return toDisplayFormat(displayString);
    }

    /**
     * Sets the header and date text to the inherited fallbackColor and resets the calendar view.
     */
    public void applyTextColors() {
        views.headerText.setTextColor(fallbackColor);
        views.dateText.setTextColor(fallbackColor);
        views.calendar.reset();
    }


    /**
     * Parses the end date from dateText with displayPattern; on a ParseException the stack trace
     * is printed and null is returned, which showDialog handles by falling back to the minimum.
     */
    Date getDateSelected() {
        Date date = null;
        SimpleDateFormat sdfIn = new SimpleDateFormat(displayPattern);
        try {
            date = sdfIn.parse(views.dateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The start date comes from the calendar view, not from dateText.
     */
    Date parseDate() {
        return views.calendar.getDateSelected();
    }


}
