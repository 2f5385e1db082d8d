package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats amounts, numbers and dates in the app's locale, parses the API's dates, and looks up
 * the string resources that the API names. Amounts in cents are divided by 100; amounts in euros
 * are shown as they are.
 */
public class LocaleFormatter {

    /** The locale that every format uses; applyLocale changes it. */
    public static Locale locale = Locale.GERMANY;

    /** The pattern of formatDateWithPattern; the application sets it at start. */
    public static String datePattern = "E, d. MMMM yyyy";

    private static final String ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String ISO_DATE = "yyyy-MM-dd";

    public static void applyDefaultLocale(Context context) {
        applyLocale(context, Locale.GERMANY);
    }

    /** Makes the locale the one of the formats and of the context's resources. */
    public static void applyLocale(Context context, Locale newLocale) {
        locale = newLocale;
        // Also the default locale, so formats that name no locale follow it.
        Locale.setDefault(newLocale);
        Resources resources = context.getResources();
        // Works on a copy; the resources change only through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(newLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * With the German locale, 1234.5 at two decimals gives "1.234,50".
     */
    private static String format(double value, int minDecimals, int maxDecimals) {
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setMinimumFractionDigits(minDecimals);
        format.setMaximumFractionDigits(maxDecimals);
        return format.format(value);
    }

    public static String formatTwoDecimals(double value) {
        return format(value, 2, 2);
    }

    public static String formatDecimal(double value) {
        return format(value, 2, 2);
    }

    /** Up to two decimals, none when the value is whole. */
    public static String formatNumber(double value) {
        return format(value, 0, 2);
    }

    public static String formatNumberUpTo6(double value) {
        return format(value, 0, 6);
    }

    public static String formatEuro(double euros) {
        return formatTwoDecimals(euros) + " €";
    }

    /**
     * Takes cents though typed double: 150 gives "1,50 €".
     */
    public static String formatEuroDefault(double cents) {
        return formatEuro(cents / 100d);
    }

    public static String formatCentsAsEuro(long cents) {
        return formatEuro(cents / 100d);
    }

    public static String formatCurrency(long cents) {
        return formatTwoDecimals(cents / 100d);
    }

    public static String formatCurrency(long cents, String unit) {
        return formatCurrency(cents) + " " + unit;
    }

    /**
     * Divides by 100 first: 12345 with 0 decimals gives "123".
     */
    public static String formatCurrencyWithDecimals(long cents, int decimals) {
        return format(cents / 100d, decimals, decimals);
    }

    public static String formatCurrencyWithUnit(double value, String unit) {
        return formatNumber(value) + " " + unit;
    }

    public static String formatAmount(int value, String unit) {
        return formatNumber(value) + " " + unit;
    }

    private static String formatDate(Date date, String pattern) {
        // A null date gives an empty text, not an exception.
        return date == null ? "" : new SimpleDateFormat(pattern, locale).format(date);
    }

    public static String formatDate(Date date) {
        return formatDate(date, "dd.MM.yyyy");
    }

    public static String formatTime(Date date) {
        return formatDate(date, "HH:mm");
    }

    public static String formatDay(Date date) {
        return formatDate(date, "EEEE");
    }

    public static String formatDateWithPattern(Date date) {
        return formatDate(date, datePattern);
    }

    /**
     * An ISO 8601 date and time from the API ("2017-03-01T10:15:00Z", with an offset or
     * fractions of seconds), or null when it is none.
     */
    public static Date parseIsoDate(String text) {
        // ISO_DATE_TIME is 21 characters with the quotes around T; minus 2 gives 19, the length of
        // "2017-03-01T10:15:00". Shorter text is no date.
        if (text == null || text.length() < ISO_DATE_TIME.length() - 2) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(ISO_DATE_TIME, Locale.US);
        // Everything after the seconds, fractions dropped: ".123+01:00" leaves "+01:00".
        String zone = text.substring(19).replaceFirst("^\\.\\d+", "");
        if (zone.equals("Z")) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else if (zone.matches("[+-]\\d\\d:?\\d\\d")) {
            // Both "+0100" and "+01:00" become "GMT+01:00". Without a recognized zone the device's
            // time zone applies.
            format.setTimeZone(TimeZone.getTimeZone("GMT" + zone.substring(0, 3) + ":" + zone.substring(zone.length() - 2)));
        }
        try {
            // Only the first 19 characters are parsed; the zone comes from the time zone set
            // above.
            return format.parse(text.substring(0, 19));
        } catch (ParseException e) {
            return null;
        }
    }

    /** A date and time as parseIsoDate takes it, or a plain "yyyy-MM-dd"; null when it is none. */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        // Anything longer than "2017-03-01" is taken as date and time.
        if (text.length() > ISO_DATE.length()) {
            return parseIsoDate(text);
        }
        try {
            // A plain date is read as midnight in the device's time zone.
            return new SimpleDateFormat(ISO_DATE, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Milliseconds of the date that parseDate reads, 0 when it reads none. */
    public static long parseTimestamp(String text) {
        Date date = parseDate(text);
        return date == null ? 0L : date.getTime();
    }

    private static Calendar startOfDay(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** Calendar days from the date to today: 0 today, 1 yesterday. */
    public static long daysSince(Date date) {
        // Both ends go to midnight, so 23:00 yesterday is 1 day back at 00:30 today; future dates
        // give negative days.
        long millis = startOfDay(new Date()).getTimeInMillis() - startOfDay(date).getTimeInMillis();
        // Rounded, as a day across a change of summer time is an hour longer or shorter.
        return Math.round(millis / 86400000d);
    }

    public static boolean isToday(Date date) {
        return date != null && daysSince(date) == 0;
    }

    public static boolean isYesterday(Date date) {
        return date != null && daysSince(date) == 1;
    }

    /** The app's string resource of that name, or the name itself when there is none. */
    public static String getLocalizedString(String name, Context context) {
        // getIdentifier returns 0 when no string has that name; a null name counts as none.
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }

    public static String getLocalizedStringOrDefault(String name, Context context, int defaultId) {
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
        // Unlike getLocalizedString, it falls back to the default resource, never to the name.
        return context.getString(id != 0 ? id : defaultId);
    }

    public static ArrayList<String> localizeAll(List<String> names, Context context) {
        ArrayList<String> localized = new ArrayList<>();
        // Null names give an empty list.
        if (names != null) {
            for (String name : names) {
                localized.add(getLocalizedString(name, context));
            }
        }
        return localized;
    }
}
