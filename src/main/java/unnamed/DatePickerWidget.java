/*
 * Shows a single date in a text field and lets the user pick it through a dialog whose limits come
 * from the current day, the next selectable day and an optional millisecond limit. Calls have an
 * order: setUseCurrentDate first, then initCalendars, which builds minCalendar, selectedCalendar
 * and nextValidDate, and only then showDialog. A pick arrives in onDateSet, which updates both
 * calendars and the text, toggles the title fields and hands minCalendar to the optional change
 * listener.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.strings.NativeBridge;

public class DatePickerWidget extends DateInputField implements DatePickerDialog.OnDateSetListener {

    private String positiveText, negativeText;
    private Calendar minCalendar, selectedCalendar, nextValidDate;
    private long minDateMillis;
    private boolean useCurrentDate;

    /**
     * Returns one second before now when useCurrentDate is set, and otherwise one second before
     * nextValidDate; the flag is read on every call, so changing it later changes the result.
     */
    private long getMaxMillis() {
        long time;
        if (useCurrentDate) {
            time = Calendar.getInstance().getTimeInMillis() - 1000;
        } else {
            time = nextValidDate.getTimeInMillis() - 1000;
        }
        return time;
    }
    
    private SummaryBinding views;
    private DateInputField.OnDateSelectedListener listener;
    
    
    /**
     * The no-argument constructor only sets nextValidDate to this time tomorrow and sets no views.
     */
    public DatePickerWidget() {
        nextValidDate = Calendar.getInstance();
        nextValidDate.add(Calendar.DAY_OF_MONTH, 1);
    }
    
    public DatePickerWidget(Context context, SummaryBinding views) {
        super(context);
        this.views = views;
    }
    
    public void setTitleText(String text) {
        views.titleText.setText(text);
    }
    
    public void setTitleText(int resId) {
        views.titleText.setText(resId);
    }

    public void setChangeListener(DateInputField.OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setUseCurrentDate(boolean useCurrentDate){
        this.useCurrentDate = useCurrentDate;
    }

    public Date parseDate() {
        Date date = null;
        SimpleDateFormat sdfIn = new SimpleDateFormat(displayPattern);
        try {
            date = sdfIn.parse(views.dateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    
    
    
    public void setMinDateMillis(long millis){
        this.minDateMillis = millis;
    }
    
    
    public void setFieldsEnabled(boolean enabled) {
        applyText(views.titleText);
        applyTextColor(views.dateText, enabled);
        setVisibilityFor(views.titleText, enabled);
    }

    public void setRootClickListener(View.OnClickListener clickListener) {
        views.getRoot().setOnClickListener(clickListener);
    }

    public void setRootEnabled(boolean enabled) {
        views.getRoot().setEnabled(enabled);
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    /**
     * minCalendar starts today when useCurrentDate is set and tomorrow otherwise. nextValidDate is
     * the first selectable day after today, because the do-while adds a day before its first test;
     * for example, today the 9th with the 10th rejected gives the 11th at the current time of day.
     */
    public void initCalendars() {
        minCalendar = Calendar.getInstance();
        selectedCalendar = Calendar.getInstance();
        if (!useCurrentDate) {
            minCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        nextValidDate = Calendar.getInstance();
        do {
            nextValidDate.add(Calendar.DAY_OF_MONTH, 1);
        } while (!isSelectable(nextValidDate.getTime()));
    }
    
    public void setDateValue(Date date) {
        views.dateText.setText(formatDate(date));
    }
    
    
    public void setDateText(String date) {
        views.dateText.setText(date);
    }
    
    
    public void setHeaderText(String headerText) {
        views.headerText.setText(headerText);
    }
    
    
    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }
    
    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }
    
    public String getDateValue(){
        return toDisplayFormat(views.dateText.getText().toString()
                .replace(NativeBridge.getString(12169), NativeBridge.getString(12170)));
    }
    
    public String getDateText(){
        return views.dateText.getText().toString();
    }
    
    public void setPickerEnabled(boolean enabled){
        applyTextColor(views.dateText, enabled);
        setVisibilityFor(views.titleText, enabled);
    }
    

    public void applyTextColors() {
        views.headerText.setTextColor(fallbackColor);
        views.dateText.setTextColor(fallbackColor);
        views.icon.setColorFilter(fallbackColor);
    }
    
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day are set, so both calendars keep the time of day they had from
        // initCalendars.
        minCalendar.set(year, monthOfYear, dayOfMonth);
        selectedCalendar.set(year, monthOfYear, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat(displayPattern);
        String date = sdf.format(minCalendar.getTime());
        views.dateText.setText(date);
        // setFieldsEnabled gets the negation of isSelectable for the picked day.
        setFieldsEnabled(!isSelectable(minCalendar.getTime()));
        if (listener == null) return;
        // The listener receives the minCalendar object itself, so later picks change the Calendar
        // it holds.
        listener.onDateSelected(minCalendar);
    }
    
    
    public void showDialog(Context context) {
        int year, month, day;
        // The dialog opens on minCalendar's day, so initCalendars must have run before this call.
        year = minCalendar.get(Calendar.YEAR);
        month = minCalendar.get(Calendar.MONTH);
        day = minCalendar.get(Calendar.DAY_OF_MONTH);

        final ButtonDatePickerDialog dialog = new ButtonDatePickerDialog(context, AppResources.style.DatePickerDialogTheme, this, year, month, day);
        dialog.setPositiveButton(positiveText);
        dialog.setNegativeButton(negativeText);
        dialog.show();
        // The max-millis value is passed to setMinDate as it stands.
        setMinDate(dialog, getMaxMillis());

        // A zero limit, which is the default, is ignored; a positive one becomes the dialog's max
        // date only when it lies after getMaxMillis.
        if (minDateMillis > 0) {
            if (minDateMillis > getMaxMillis()) {
                setMaxDate(dialog, minDateMillis);
            }
        }
    }

    public void setRangeFlag(boolean isRangeSelector) {
        this.allowWeekends = isRangeSelector;
    }
    public long getMinDateMillis(){
        return minDateMillis;
    }
}
