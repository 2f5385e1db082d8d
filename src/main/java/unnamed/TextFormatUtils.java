/*
 * Static string helpers with no state. Most entry points are thin aliases that forward to a
 * handful of core methods, so a change to a core method changes every alias. text turns null into
 * an empty string, which is why most helpers return empty text for null input; the ones that check
 * for null first return null. Phone helpers all pass through normalizePhone, which produces a plus
 * and digits with the German country code filled in; the display formats then split off the first
 * three national digits. Dates convert between two fixed patterns and fall back to the input when
 * it does not parse.
 */
package unnamed;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

/**
 * Text helpers of the forms and lists: phone numbers (German, as the bank's customers have them)
 * between what is typed, what the API takes and what is shown; IBANs in blocks and masked;
 * separators and formatting taken out of typed text; highlighted matches; names and dates.
 */
public class TextFormatUtils {

    /**
     * Prefixed with a plus when checking, building or splitting international numbers.
     */
    private static final String COUNTRY_CODE = "49";
    private static final String API_DATE = "yyyy-MM-dd";
    private static final String DISPLAY_DATE = "dd.MM.yyyy";

    // --- typed text

    private static String text(CharSequence value) {
        return value == null ? "" : value.toString();
    }

    /** Without any whitespace. */
    public static String normalize(CharSequence value) {
        // \s matches tabs and line breaks as well, unlike removeSpaces, which drops only the space
        // character.
        return text(value).replaceAll("\\s+", "");
    }

    /** Without the whitespace that the formatters put in. */
    public static String stripFormatting(CharSequence value) {
        return normalize(value);
    }

    public static String removeSpaces(CharSequence value) {
        return text(value).replace(" ", "");
    }

    /** Without whitespace and the separators people type in numbers: - / . ( ) */
    public static String stripSeparators(CharSequence value) {
        // Example: "(0171) 234-56/78" becomes "01712345678".
        return text(value).replaceAll("[\\s\\-/.()]+", "");
    }

    public static String clean(String recipient) {
        return stripSeparators(recipient);
    }

    public static String cleanRecipient(String recipient) {
        return stripSeparators(recipient);
    }

    public static String convert(String target) {
        return normalize(target);
    }

    /** Only the digits, and a leading plus. */
    public static String normalizeNumber(CharSequence value) {
        String s = text(value).trim();
        // Any plus inside the number is dropped along with letters; only a plus at the very start
        // of the trimmed text survives, e.g. " +49 (171) 2" gives "+491712".
        String digits = s.replaceAll("[^0-9]", "");
        return s.startsWith("+") ? "+" + digits : digits;
    }

    // --- phone numbers

    /** International form with a plus, as the API takes it: 0171 234 → +49171234, 0049… → +49… */
    public static String normalizePhone(String phone) {
        String number = normalizeNumber(phone);
        if (number.startsWith("+")) {
            return number;
        }
        // Checked before the single-zero case, otherwise "0049171" would turn into "+49049171".
        if (number.startsWith("00")) {
            return "+" + number.substring(2);
        }
        if (number.startsWith("0")) {
            return "+" + COUNTRY_CODE + number.substring(1);
        }
        // Digits without any prefix are taken as already international, e.g. "171" becomes "+171";
        // empty input stays empty.
        return number.isEmpty() ? number : "+" + number;
    }

    public static String normalizePhoneNumber(String phone) {
        return formatMsisdn(phone);
    }

    public static String toInternationalFormat(String phone) {
        return normalizePhone(phone);
    }

    /** The number as an MSISDN: international, digits only. */
    public static String formatMsisdn(String phone) {
        // Example: "0171 234" becomes "+49171234" and then "49171234".
        return normalizePhone(phone).replace("+", "");
    }

    public static String toPlainPhone(CharSequence phone) {
        // Separators go first, then normalizeNumber drops whatever else is not a digit, so "+49
        // (171) 234" gives "+49171234" without any country code being added.
        return normalizeNumber(stripSeparators(phone));
    }

    /** Shown internationally, the prefix set apart: +49 171 2345678. */
    public static String formatPhone(String phone) {
        String number = normalizePhone(phone);
        // Other countries and numbers too short to split are returned in plain normalized form; at
        // least seven characters guarantee four national digits, so both parts are non-empty.
        if (!number.startsWith("+" + COUNTRY_CODE) || number.length() <= 6) {
            return number;
        }
        String national = number.substring(3);
        // Example: "0171 2345678" normalizes to "+491712345678", national is "1712345678", result
        // "+49 171 2345678".
        return "+" + COUNTRY_CODE + " " + national.substring(0, 3) + " " + national.substring(3);
    }

    public static String formatPhoneNumber(String phone) {
        return formatPhone(phone);
    }

    public static String formatNumber(String phone) {
        return formatPhone(phone);
    }

    public static String formatDisplay(String phone) {
        return formatPhone(phone);
    }

    /** Shown nationally, the prefix set apart: 0171 2345678. */
    public static String formatLocalPhone(String phone) {
        String number = normalizePhone(phone);
        if (!number.startsWith("+" + COUNTRY_CODE) || number.length() <= 6) {
            return number;
        }
        String national = number.substring(3);
        // Same split as formatPhone, with a leading 0 instead of the country code: "+491712345678"
        // gives "0171 2345678".
        return "0" + national.substring(0, 3) + " " + national.substring(3);
    }

    /** A phone number as formatPhone shows it; anything else (an e-mail address) as it is. */
    public static String formatValue(String value) {
        return value != null && value.matches("[+0-9\\s\\-/()]+") ? formatPhone(value) : value;
    }

    /** Typed phone digits in blocks of three, as the registration field shows them. */
    public static String insertSpaces(String phone) {
        return groupBlocks(phone, 3);
    }

    // --- blocks, masks, parts

    /** Without spaces, then a space after every size characters: DE89 3704 0044 … */
    public static String groupBlocks(String value, int size) {
        String raw = removeSpaces(value);
        StringBuilder grouped = new StringBuilder();
        // size must be at least 1, since the loop advances by it. Example with 4:
        // "DE89370400440532013000" becomes "DE89 3704 0044 0532 0130 00"; the last block may be
        // shorter.
        for (int i = 0; i < raw.length(); i += size) {
            if (i > 0) {
                grouped.append(' ');
            }
            grouped.append(raw, i, Math.min(raw.length(), i + size));
        }
        return grouped.toString();
    }

    public static String groupEvery(String value, int size) {
        return groupBlocks(value, size);
    }

    public static String formatInBlocks(String value, int size) {
        return groupBlocks(value, size);
    }

    public static String format(String value, int size) {
        return groupBlocks(value, size);
    }

    public static String normalizeIban(String iban) {
        // Only space characters are removed; Locale.ROOT keeps the upper-casing independent of the
        // device language.
        return removeSpaces(iban).toUpperCase(Locale.ROOT);
    }

    /** The last count characters; all of a shorter text. */
    public static String lastChars(String value, int count) {
        if (value == null) {
            return null;
        }
        return value.length() <= count ? value : value.substring(value.length() - count);
    }

    public static String getLastChars(String value, int count) {
        return lastChars(value, count);
    }

    /** Only the last visible characters shown: **** 3000. */
    public static String mask(String value, int visible) {
        if (value == null) {
            return null;
        }
        // Spaces are removed before counting, so mask("DE89 3704 0044 0532 0130 00", 4) gives
        // "**** 3000" rather than "**** 0 00".
        return "**** " + lastChars(removeSpaces(value), visible);
    }

    /** Cut to max characters, an ellipsis standing for the rest. */
    public static String ellipsize(String value, int max) {
        if (value == null || value.length() <= max) {
            return value;
        }
        // For a max of 1 or more the result is exactly max characters including the ellipsis:
        // ellipsize("Hello world", 5) gives "Hell…"; a max of 0 gives just "…".
        return value.substring(0, Math.max(0, max - 1)) + "…";
    }

    public static String formatWithCount(String value, int count) {
        return ellipsize(value, count);
    }

    /**
     * Where the cursor goes in the formatted text: after as many characters other than the
     * separator as stood before it in the raw text.
     */
    public static int cursorAfterFormatting(String formatted, int rawCursor, char separator) {
        int seen = 0;
        int i = 0;
        // Example: formatted "123 456", rawCursor 4, separator ' ' counts 1, 2, 3, skips the
        // space, counts 4 and returns 5, just after the 4. A rawCursor past the end yields
        // formatted.length().
        while (i < formatted.length() && seen < rawCursor) {
            if (formatted.charAt(i) != separator) {
                seen++;
            }
            i++;
        }
        return i;
    }

    public static int cursorPosition(String formatted, int rawCursor, char separator) {
        return cursorAfterFormatting(formatted, rawCursor, separator);
    }

    // --- highlighting

    /** The text with the first occurrence of part in the colour. */
    public static CharSequence highlight(String text, String part, int color) {
        SpannableString spannable = new SpannableString(text);
        // An empty or null part gives no span, since an empty string would match at 0; the match
        // is case-sensitive.
        int start = part == null || part.isEmpty() ? -1 : text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** The text with every occurrence of the query, in any case, in the colour. */
    public static CharSequence highlightMatches(String query, String text, int color) {
        if (text == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        if (query == null || query.isEmpty()) {
            return spannable;
        }
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        // Matching is case-insensitive and non-overlapping, because each search starts after the
        // previous match. In "banana" the query "an" is coloured at 1 and at 3.
        for (int start = lowerText.indexOf(lowerQuery); start >= 0; start = lowerText.indexOf(lowerQuery, start + lowerQuery.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    // --- names, e-mail, cards, distances, dates

    /** Each word with a capital first letter. */
    public static String formatName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder formatted = new StringBuilder();
        // Only the first letter is changed, so "  anna  mcDONALD " gives "Anna McDONALD"; runs of
        // whitespace collapse to one space.
        for (String word : name.trim().split("\\s+")) {
            // Empty or all-blank input splits into one empty word, skipped here, so the result is
            // "".
            if (word.isEmpty()) {
                continue;
            }
            if (formatted.length() > 0) {
                formatted.append(' ');
            }
            formatted.append(word.substring(0, 1).toUpperCase(LocaleFormatter.locale)).append(word.substring(1));
        }
        return formatted.toString();
    }

    /** The names that are given, joined by spaces, cut to max characters. */
    public static String joinNames(String first, String middle, String last, int max) {
        StringBuilder joined = new StringBuilder();
        // Null and blank parts are skipped without leaving double spaces: ("Anna", null,
        // "Schmidt", 20) gives "Anna Schmidt".
        for (String name : new String[]{first, middle, last}) {
            if (name != null && !name.trim().isEmpty()) {
                if (joined.length() > 0) {
                    joined.append(' ');
                }
                joined.append(name.trim());
            }
        }
        return ellipsize(joined.toString(), max);
    }

    public static String formatEmail(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    /** The name on a card, in capitals; empty when there is none. */
    public static String formatInscription(String inscription) {
        return inscription == null ? "" : inscription.trim().toUpperCase(LocaleFormatter.locale);
    }

    /** A distance in metres: under a kilometre in metres, else in kilometres with one decimal. */
    public static String formatDistance(double metres) {
        if (metres < 1000) {
            return Math.round(metres) + " m";
        }
        // Example: 850.4 gives "850 m" and 1234 gives "1.2 km", the decimal separator following
        // LocaleFormatter.locale.
        return String.format(LocaleFormatter.locale, "%.1f km", metres / 1000);
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    private static String convertDate(String value, String from, String to) {
        if (value == null) {
            return null;
        }
        try {
            // Locale.US keeps the pattern symbols and digits fixed whatever the device locale;
            // "24.12.2020" becomes "2020-12-24".
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    /** A date as typed (dd.MM.yyyy) as the API takes it (yyyy-MM-dd); other text as it is. */
    public static String toApiDate(String displayDate) {
        return convertDate(displayDate, DISPLAY_DATE, API_DATE);
    }

    public static String toDisplayDate(String apiDate) {
        return convertDate(apiDate, API_DATE, DISPLAY_DATE);
    }

    // --- fields

    public static void setInputType(EditText field, int inputType) {
        field.setInputType(inputType);
    }

    public static void setMaxLength(EditText field, int maxLength) {
        // Replaces any filters already set on the field, not only an earlier length limit.
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
