/*
 * Static checks and small string helpers for form input: names, PINs, addresses, phone numbers,
 * e-mail, passwords, codes and an 11-digit national id. Most checks match against patterns
 * compiled once when the class loads, several of them built from strings that NativeBridge
 * supplies. Other checks are written out by hand. The PIN rules combine list exclusion with counts
 * of distinct digits. The national id runs a leading-digit check, an iterative checksum and a
 * digit-frequency rule, in that order. Only isValidNumber, isValidEmail and isValidNationalId
 * return false for null; the other boolean checks throw on it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import app.strings.NativeBridge;

public class InputValidator {

    public static final Pattern primaryPattern = Pattern.compile(NativeBridge.lookupString(10903));
    public static final Pattern secondaryPattern = Pattern.compile(NativeBridge.lookupString(10904));
    public static final Pattern longCodePattern = Pattern.compile(NativeBridge.lookupString(10905));
    /**
     * Allows ASCII letters, hyphen, space, umlauts and ß, and the + requires at least one
     * character. The next two patterns add dots or parentheses to the same set.
     */
    public static final Pattern lettersPattern = Pattern.compile("^[a-zA-Z- üöäÜÖÄß]+$");
    public static final Pattern lettersAndDotsPattern = Pattern.compile("^[a-zA-Z- \\.üöäÜÖÄß]+$");
    public static final Pattern lettersAndParensPattern = Pattern.compile("^[a-zA-Z- \\(\\)üöäÜÖÄß]+$");
    public static final Pattern codePattern = Pattern.compile(NativeBridge.lookupString(10906));
    public static final Pattern inputPattern = Pattern.compile(NativeBridge.lookupString(10907));
    public static final Pattern secondaryCodePattern = Pattern.compile(NativeBridge.lookupString(10908));
    public static final Pattern extraPattern = Pattern.compile(NativeBridge.lookupString(10909));
    /**
     * Uses * so an empty string matches; isValidStreet adds the rule that the street must not be
     * empty.
     */
    public static final Pattern addressPattern = Pattern.compile("^[a-z0-9A-Z üöäÜÖÄß\\,\\&\\/\\.\\+\\*\\$\\%]*$");
    /**
     * Uses +, so an empty memo does not match.
     */
    public static final Pattern memoPattern = Pattern.compile("^[a-z0-9A-Z- üöäÜÖÄß\\,\\?\\!\\.\\;]+$");


    public static String prefixIfSame(String preValue, String newValue, String postValue) {
        // newValue is compared with postValue ignoring case. When they are equal the result is the
        // looked-up prefix plus preValue with any salutation removed; otherwise preValue is
        // returned as given.
        if (newValue.equalsIgnoreCase(postValue)) {
            return NativeBridge.lookupString(10910) + stripSalutation(preValue);
        } else {
            return preValue;
        }
    }


    public static boolean isValidName(String name) {
        // The replacement runs before the length check, so input that the replacement empties
        // fails.
        name = name.replaceAll(NativeBridge.lookupString(10911), NativeBridge.lookupString(10912));
        return name.length() > 0 && primaryPattern.matcher(name).matches();
    }

    /**
     * The names must differ after stripSalutation on both, so a change that only adds or removes
     * a known prefix does not count.
     */
    public static boolean isValidNameChange(String newValue, String oldValue) {
        // Unlike isValidName, newValue is matched as given, with no replacement step.
        return namesDiffer(newValue, oldValue)
                && newValue.length() > 0
                && primaryPattern.matcher(newValue).matches();
    }

    public static boolean isValidPin(String pin, boolean leastseven) {
        // A PIN passes only with exactly 4 characters, outside both lookup lists, and with at
        // least two distinct digits, or at least three when leastseven is set. Outside the lists,
        // "1121" (digits 1 and 2) passes without leastseven but fails with it, and "1123" passes
        // both. A non-digit makes the digit checks throw NumberFormatException.
        if (pin.length() == 4 &&
                (isNotInFirstList(pin) &&
                        isNotInSecondList(pin) &&
                        hasMultipleDigitKinds(pin)
                        && (!leastseven || hasManyDigitKinds(pin)))) {
            return true;
        } else {
            return false;
        }
    }

    public static String stripSalutation(String whole) {
        // Strings of 4 characters or fewer come back unchanged, which also keeps the 4-character
        // substring in range. Prefixes are tried at lengths 3, 3, 4, 2 and 1 in that order, and
        // only the first match is removed.
        if (whole.length() > 4) {
            if (whole.substring(0, 3).compareTo(NativeBridge.lookupString(10913)) == 0) {
                whole = whole.substring(3, whole.length());
            } else if (whole.substring(0, 3).compareTo(NativeBridge.lookupString(10914)) == 0) {
                whole = whole.substring(3, whole.length());
            } else if (whole.substring(0, 4).compareTo(NativeBridge.lookupString(10915)) == 0) {
                whole = whole.substring(4, whole.length());
            } else if (whole.substring(0, 2).compareTo(NativeBridge.lookupString(10916)) == 0) {
                whole = whole.substring(2, whole.length());
            } else if (whole.substring(0, 1).compareTo(NativeBridge.lookupString(10917)) == 0) {
                whole = whole.substring(1, whole.length());
            }
        }
        return whole;
    }


    private static boolean namesDiffer(String newValue, String oldValue) {
        // compareTo is case-sensitive, so names that differ only in case count as different.
        return stripSalutation(newValue).compareTo(stripSalutation(oldValue)) != 0;
    }

    public static String stripLeadingZero(String number) {
        // Removes one leading character when it equals the looked-up string. A one-character input
        // is kept as it is.
        if (number.length() > 1 && number.substring(0, 1).compareTo(NativeBridge.lookupString(10918)) == 0)
            number = number.substring(1, number.length());
        return number;
    }


    public static boolean matchesLongCode(String code) {
        return longCodePattern.matcher(code).matches();
    }

    public static boolean matchesCode(String code) {
        return codePattern.matcher(code).matches();
    }

    public static boolean matchesLetters(String dobirth) {
        return lettersPattern.matcher(dobirth).matches();
    }

    public static boolean matchesLettersAndParens(String dobirth) {
        return lettersAndParensPattern.matcher(dobirth).matches();
    }

    /** A street: not empty, and only the characters an address may hold. */
    public static boolean isValidStreet(String street) {
        return street.length() > 0 && addressPattern.matcher(street).matches();
    }

    /** A house number: an address text that begins with a digit ("12", "12a", "4/1"). */
    public static boolean isValidHouseNumber(String number) {
        // isValidStreet runs first and rejects empty input, so charAt(0) is always in range.
        return isValidStreet(number) && Character.isDigit(number.charAt(0));
    }

    public static boolean isNotInFirstList(String pin) {
        // contains() tests whether the PIN occurs anywhere inside the looked-up string, not only
        // as a whole entry.
        return !NativeBridge.lookupString(10919).contains(pin);
    }

    public static boolean isNotInSecondList(String pin) {
        return !NativeBridge.lookupString(10920).contains(pin);
    }

    public static boolean hasMultipleDigitKinds(String pin) {
        Set<Integer> digit = new HashSet<>();
        for (int i = 0; i < pin.length(); i++) {
            digit.add(Integer.valueOf(pin.substring(i, i + 1)));
        }
        // Needs two or more distinct digits: "1111" gives a set of size 1 and fails.
        return digit.size() > 1;
    }

    public static boolean hasManyDigitKinds(String pin) {
        Set<Integer> digit = new HashSet<>();
        for (int i = 0; i < pin.length(); i++) {
            digit.add(Integer.valueOf(pin.substring(i, i + 1)));
        }
        // Needs three or more distinct digits: "1122" gives a set of size 2 and fails.
        return digit.size() > 2;
    }

    /**
     * A phone number as TextFormatUtils.normalizeNumber leaves it: an optional leading '+' and 7 to 15
     * digits, e.g. "+491712345678" or "01712345".
     */
    public static boolean isValidNumber(String number) {
        return number != null && number.matches("\\+?[0-9]{7,15}");
    }

    public static boolean matchesPhoneNumber(String number) {
        return secondaryCodePattern.matcher(number).matches();
    }

    public static boolean isValidEmail(String email) {
        // TextUtils.isEmpty covers both null and "", so the platform pattern never receives null.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        // length() > 7 means at least 8 characters, in addition to matching longCodePattern.
        return password.length() > 7 && matchesLongCode(password);
    }

    public static boolean isFourCharWithPrefix(String code) {
        boolean valid;
        // The length check comes first, so substring(0, 1) never runs on an empty string.
        if (code.length() == 4
                && code.substring(0, 1).compareTo(NativeBridge.lookupString(10921)) == 0) {
            valid = true;
        } else {
            valid = false;
        }
        return valid;
    }

    public static boolean matchesInput(String value) {
        return inputPattern.matcher(value).matches();
    }

    public static boolean matchesLettersAndDots(String firstName) {
        return lettersAndDotsPattern.matcher(firstName).matches();
    }

    public static boolean isValidNationalId(String code) {
        // For example, "12345678903" passes: it does not start with 0, the checksum over
        // 1234567890 gives 3, and every digit occurs once.
        if ((code != null) && (code.length() == 11)) {
            if (startsWithZero(code)) {
                return false;
            }
            if (!checkChecksum(code)) {
                return false;
            }
            if (!hasValidDigitCounts(code)) {
                return false;
            }
            return true;
        }
        return false;
    }

    private static boolean startsWithZero(String code) {
        char cz = code.charAt(0);
        if (cz == '0') return true;
        return false;
    }

    private static boolean checkChecksum(String code) {
        // Starts at 10. Each digit is added mod 10 (a result of 0 becomes 10), doubled and reduced
        // mod 11. The check digit is 11 minus the final value, with 10 mapped to 0. For 1234567890
        // the value ends at 8, so the eleventh digit must be 3.
        int sum = 10;
        for (int i = 0; i < 10; i++) {
            // Characters are not tested as digits here; a non-digit either fails this check or is
            // rejected later by hasValidDigitCounts.
            int digit = (sum + (code.charAt(i) - '0')) % 10;
            if (digit == 0) digit = 10;
            sum = digit * 2 % 11;
        }
        int code10 = 11 - sum;
        if (code10 == 10) code10 = 0;
        if (code.charAt(10) == code10 + '0') return true;
        else
            return false;
    }

    // among the first ten digits, at most one digit may be missing and at most one may appear twice
    private static boolean hasValidDigitCounts(String code) {
        int[] counts = {0,0,0,0,0,0,0,0,0,0};
        for (int i = 0; i < 10; i++) {
            int digit = code.charAt(i);
            if (digit < '0' || digit > '9') return false;
            digit -= '0';
            counts[digit] += 1;
        }
        boolean noSame = false;
        boolean noPairs = false;
        // For example, 1123456789 is valid because 0 is missing once and 1 appears twice.
        // 1122345678 fails at its second pair. A digit seen three times reaches default and fails.
        for (int i = 0; i < 10; i++) {
            switch (counts[i]) {
                case 0:
                    if (noSame) return false;
                    noSame = true;
                    break;
                case 1:
                    break;
                case 2:
                    if (noPairs) return false;
                    noPairs = true;
                    break;
                default:
                    return false;
            }
        }
        return true;
    }
}
