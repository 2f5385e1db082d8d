/*
 * Checks the week and month boundary helpers, which change the Calendar they are given in place.
 */
package com.talvenia.selravio.controllers.helpers;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.talvenia.selravio.application.AppContextApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextApplication.class)
public class PFMHelperTest {

    @Test
    public void aSundayLiesInTheWeekItEnds() {
        Calendar start = new GregorianCalendar(2026, Calendar.MARCH, 8, 12, 0);
        Calendar end = new GregorianCalendar(2026, Calendar.MARCH, 8, 12, 0);
        // Weeks run Monday to Sunday here: a Sunday at noon moves back six days to the Monday that
        // opens its week.
        PFMHelper.startOfWeek(start);
        // The same Sunday stays on its day, since it already closes its week.
        PFMHelper.endOfWeek(end);
        assertEquals(2, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(8, end.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void theEndOfFebruaryFromTheThirtyFirst() {
        Calendar calendar = new GregorianCalendar(2026, Calendar.JANUARY, 31);
        // Starting from day 31 and switching to February must clamp to the month's last day, 28 in
        // a non-leap year, rather than roll over into March.
        PFMHelper.endOfMonth(calendar, Calendar.FEBRUARY);
        assertEquals(Calendar.FEBRUARY, calendar.get(Calendar.MONTH));
        assertEquals(28, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
