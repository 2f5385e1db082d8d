/*
 * Tests for null or whitespace-only strings; trim removes every character up to U+0020, so a
 * string of only spaces and tabs counts as blank.
 */
package unnamed;

import java.util.regex.Pattern;

import app.strings.NativeBridge;

public class StringUtils {
    private static final Pattern pattern = Pattern.compile(NativeBridge.getString(4458));

    public static boolean isEmptyOrBlank(String string) {
        return string == null || string.trim().isEmpty();
    }
}
