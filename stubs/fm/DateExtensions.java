// Stand-in for fm.DateExtensions of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Ticks are 100-nanosecond intervals since 0001-01-01 (UTC). */
public class DateExtensions
{
    private static final long EPOCH_TICKS = 621355968000000000L;

    public static Date getUtcNow() { return new Date(); }
    public static long getTicks(Date date) { return date.getTime() * 10000L + EPOCH_TICKS; }
    public static Date addSeconds(Date date, double seconds) { return new Date(date.getTime() + (long)(seconds * 1000)); }
    public static Date addMilliseconds(Date date, double ms) { return new Date(date.getTime() + (long)ms); }

    public static Date createDate(int year, int month, int day, int hour, int minute, int second)
    {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTime();
    }
}
