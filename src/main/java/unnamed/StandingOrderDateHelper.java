/*
 * Wraps the calendar view of an interval binding to read, show and reset a standing order's date
 * and to show errors on it.
 */
package unnamed;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;

public class StandingOrderDateHelper {

    private final IntervalCalendarBinding binding;

    public StandingOrderDateHelper(IntervalCalendarBinding binding) {
        this.binding = binding;
    }

    public String getFormattedDate() {
        return binding.calendar.getFormatDate();
    }

    public void showErrorResource(int resId) {
        // The error text is set first and the info area is then made visible; showErrorText does
        // the same with a plain string.
        binding.calendar.setErrorText(resId);
        binding.calendar.setShowInfo(true);
    }

    public void populate(SepaStandingOrderParcelable standingOrder) {
        // The calendar is disabled before the date is set, so a populated order's first run is
        // shown read-only.
        binding.calendar.setEnabled(false);
        binding.calendar.setDateCalendar(DateFormatter.toDate(standingOrder.getFirstRun()));
    }

    public void showErrorText(String errorText) {
        binding.calendar.setErrorText(errorText);
        binding.calendar.setShowInfo(true);
    }

    public int getDayOfMonth() {
        // The day is taken from the calendar's current date through DateFormatter.
        return DateFormatter.extractDayOfMonth(binding.calendar.getDate());
    }

    public void clearDate() {
        binding.calendar.reset();
    }
}
