package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

/**
 * The date fields of the transfer and standing-order forms offer the next day that can be chosen:
 * weekends are skipped unless the field allows them.
 */
public class DateInputFieldTest {

    /**
     * displayPattern is static and used to format the result, so every expected string here
     * assumes dd.MM.yyyy.
     */
    @Before
    public void setUp() {
        // the display pattern MyApplication sets at the start
        DateInputField.displayPattern = "dd.MM.yyyy";
    }

    /**
     * clear() drops the current time's fields, so only the given date at noon remains. Noon keeps
     * a one-hour daylight-saving shift from moving the day.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth, 12, 0);
        return calendar;
    }

    @Test
    public void fromFridayTheNextWorkingDayIsMonday() {
        // A plain field leaves allowWeekends false, so Saturday and Sunday are skipped.
        DateInputField field = new DateInputField() { };
        // Friday 11 December 2026
        assertEquals("14.12.2026", field.nextValidDateFrom(day(2026, Calendar.DECEMBER, 11)));
        // a weekday is followed by the next day
        assertEquals("16.12.2026", field.nextValidDateFrom(day(2026, Calendar.DECEMBER, 15)));
    }

    @Test
    public void aFieldThatAllowsWeekendsOffersSaturday() {
        DateInputField field = new DateInputField() { };
        // From the same Friday, allowing weekends offers the very next day, Saturday the 12th.
        field.allowWeekends = true;
        assertEquals("12.12.2026", field.nextValidDateFrom(day(2026, Calendar.DECEMBER, 11)));
    }
}
