package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows the API's dates in the app's patterns (which the application sets at start), reads them
 * back, and compares days. Dates from the API are ISO 8601, read by LocaleFormatter.parseDate.
 */
public class DateFormatter {

    public static String dateTimeLongPattern = "dd. MMMM yyyy 'um' HH:mm 'Uhr'";
    public static String dateLongPattern = "dd. MMMM yyyy";
    public static String dateShortPattern = "dd.MM.yyyy";

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, LocaleFormatter.locale).format(date);
    }

    public static Date parseDate(String apiDate) {
        return LocaleFormatter.parseDate(apiDate);
    }

    public static Date parseApiDate(String apiDate) {
        return LocaleFormatter.parseDate(apiDate);
    }

    public static Date toDate(String apiDate) {
        return LocaleFormatter.parseDate(apiDate);
    }

    /** The date of an HTTP header such as Date or Last-Modified, or null. */
    public static Date parseHttpDate(String headerValue) {
        if (headerValue == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(headerValue);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        return format(date, dateShortPattern);
    }

    public static String formatDate(String apiDate) {
        return format(parseDate(apiDate), dateShortPattern);
    }

    public static String formatDefault(Date date) {
        return format(date, dateShortPattern);
    }

    public static String format(Date date) {
        return format(date, dateShortPattern);
    }

    public static String format(Calendar calendar) {
        return format(calendar.getTime(), dateShortPattern);
    }

    /** Reads value in one pattern and writes it in another. */
    public static String format(String value, String fromPattern, String toPattern) throws ParseException {
        Date date = new SimpleDateFormat(fromPattern, Locale.US).parse(value);
        return format(date, toPattern);
    }

    public static String formatPrefixedDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDateString(String apiDate) {
        return format(parseDate(apiDate), dateLongPattern);
    }

    public static String formatTimeString(String apiDateTime) {
        return format(parseDate(apiDateTime), dateTimeLongPattern);
    }

    public static String formatTimestamp(String apiDateTime) {
        return format(parseDate(apiDateTime), dateLongPattern);
    }

    /** Now, as the long date and time. */
    public static String getFormattedDate() {
        return format(new Date(), dateTimeLongPattern);
    }

    /** ISO 8601 in UTC, as the API takes it. */
    public static String formatDateTime(Date date) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(date);
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Calendar days from start to end. */
    public static int daysBetween(Date start, Date end) {
        return (int) (LocaleFormatter.daysSince(start) - LocaleFormatter.daysSince(end));
    }

    private static Date parseShort(String dateText) {
        try {
            return new SimpleDateFormat(dateShortPattern, LocaleFormatter.locale).parse(dateText);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Calendar days from a date as the pickers show it (dateShortPattern) to today; 0 if none. */
    public static int daysSince(String dateText) {
        Date date = parseShort(dateText);
        return date == null ? 0 : (int) LocaleFormatter.daysSince(date);
    }

    /** The day of the month of a date as the pickers show it; 0 if none. */
    public static int extractDayOfMonth(String dateText) {
        Date date = parseShort(dateText);
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
