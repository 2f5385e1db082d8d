/*
 * Small text helpers: character-whitelist patterns, length limits, and methods that mostly hand
 * off to InputValidator, TextFormatUtils or LocaleFormatter, or join looked-up string fragments
 * onto the input. The only multi-step path is buildCode, which runs sanitize, then isValidAccount,
 * then getPrefix followed by normalize.
 */
package unnamed;

import java.util.regex.Pattern;

import app.strings.NativeBridge;

public class EmailValidator{

    /**
     * Both limits are public and not final, so any caller can change them, and getMaxTextLength
     * returns whatever value is current.
     */
    public static int maxTextLength = 140;
    public static int maxShortTextLength = 70;
    /**
     * Anchored with ^ and $ and quantified by *, so the empty string matches; allowed are ASCII
     * letters, digits, space, German umlauts, ß and the listed punctuation , & / . + * $ %.
     */
    public static final Pattern allowedCharsPattern = Pattern.compile("^[a-z0-9A-Z üöäÜÖÄß\\,\\&\\/\\.\\+\\*\\$\\%]*$");
    public static final Pattern dataPattern = Pattern.compile(NativeBridge.lookup(14392));
    /**
     * Uses + instead of *, so an empty string fails; it also admits hyphen, ?, ! and ; but not & /
     * + * $ %.
     */
    public static final Pattern extendedCharsPattern = Pattern.compile("^[a-z0-9A-Z- üöäÜÖÄß\\,\\?\\!\\.\\;]+$");
    private FieldValidators validator = new FieldValidators();
    
    public int getMaxTextLength() {
        return maxTextLength;
    }

    public String formatAmount(double value) {
        return LocaleFormatter.formatEuroDefault(value);
    }

    public boolean isValidLetters(String input) {
        return InputValidator.matchesPhoneNumber(input);
    }

    public boolean isValidName(String name) {
        return InputValidator.matchesPhoneNumber(name);
    }

    /**
     * null counts as valid, while an empty string is rejected because extendedCharsPattern needs
     * at least one character.
     */
    public boolean isValidDescription(String input) {
        return (input != null)? extendedCharsPattern.matcher(input).matches() : true;
    }

    private String getPrefix() {
        return NativeBridge.lookup(14393);
    }

    public String normalize(String phone) {
        return InputValidator.stripSalutation(phone);
    }

    /**
     * The looked-up fragment is prepended before formatting, so TextFormatUtils formats the
     * combined string, not the bare input.
     */
    public String encodeParam(String phone) {
        return TextFormatUtils.formatPhoneNumber(NativeBridge.lookup(14394) + phone);
    }

    public String normalizePhoneNumber(String input) {
        return TextFormatUtils.normalizePhoneNumber(input);
    }

    /**
     * Pattern.matcher throws NullPointerException on null, so callers must pass a non-null string.
     */
    public boolean matchesAllowedChars(String input) {
        return allowedCharsPattern.matcher(input).matches();
    }

    public boolean isValidAccount(String accountNumber) {
        return InputValidator.isValidName(accountNumber);
    }

    /**
     * trim runs first, then two literal replacements, then a regex replaceAll; each step works on
     * the previous step's output, so reordering changes the result. Null input throws at trim.
     */
    public String sanitize(String accountNumber) {
        return accountNumber.trim().replace(NativeBridge.lookup(14395), NativeBridge.lookup(14396)).
                replace(NativeBridge.lookup(14397), NativeBridge.lookup(14398)).replaceAll(NativeBridge.lookup(14399), NativeBridge.lookup(14400));
    }

    /**
     * Returns null unless the sanitized text passes isValidAccount; otherwise the looked-up prefix
     * is joined to normalize's output.
     */
    public String buildCode(String phoneNumber) {
        String result = null;
        String sanitized = sanitize(phoneNumber);
        if ((sanitized != null) && isValidAccount(sanitized)) {
            result = getPrefix() + normalize(sanitized);
        }
        return result;
    }

    /**
     * Returns all but the first character; a one-character string gives "", and an empty string
     * throws StringIndexOutOfBoundsException.
     */
    public String dropFirstChar(String input){
        return input.substring(1, input.length());
    }

    public String prependPrefix(String input) {
        return NativeBridge.lookup(14401) + input;
    }
    
}
