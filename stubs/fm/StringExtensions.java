// Stand-in for fm.StringExtensions of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.ArrayList;

public class StringExtensions
{
    public static final String empty = "";

    /** Replaces each {n} with the n-th argument. */
    public static String format(String format, Object... args)
    {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < format.length())
        {
            char c = format.charAt(i);
            int close = (c == '{') ? format.indexOf('}', i) : -1;
            if (close > i + 1 && format.substring(i + 1, close).chars().allMatch(Character::isDigit))
            {
                int n = Integer.parseInt(format.substring(i + 1, close));
                sb.append(n < args.length ? String.valueOf(args[n]) : format.substring(i, close + 1));
                i = close + 1;
            }
            else
            {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    public static String concat(Object... values)
    {
        StringBuilder sb = new StringBuilder();
        for (Object v : values) if (v != null) sb.append(v);
        return sb.toString();
    }

    public static int getLength(String s) { return s.length(); }
    public static int indexOf(String s, String value) { return s.indexOf(value); }
    public static int indexOf(String s, String value, boolean ignoreCase) { return ignoreCase ? s.toLowerCase().indexOf(value.toLowerCase()) : s.indexOf(value); }
    public static boolean isNullOrEmpty(String s) { return s == null || s.length() == 0; }
    public static String join(String separator, String[] values) { return String.join(separator, values); }

    public static String[] split(String s, char[] separators)
    {
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < s.length(); i++)
        {
            boolean sep = separators.length == 0 ? Character.isWhitespace(s.charAt(i)) : false;
            for (char c : separators) if (s.charAt(i) == c) sep = true;
            if (sep)
            {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    /** Takes length characters from start (not an end index). */
    public static String substring(String s, int start, int length) { return s.substring(start, start + length); }
    public static String toLower(String s) { return s.toLowerCase(); }
    public static String toUpper(String s) { return s.toUpperCase(); }

    public static String trimEnd(String s, char[] chars)
    {
        int end = s.length();
        while (end > 0 && contains(chars, s.charAt(end - 1))) end--;
        return s.substring(0, end);
    }

    private static boolean contains(char[] chars, char c)
    {
        if (chars == null || chars.length == 0) return Character.isWhitespace(c);
        for (char x : chars) if (x == c) return true;
        return false;
    }
    public static int lastIndexOf(String s, String value) { return s.lastIndexOf(value); }
}
