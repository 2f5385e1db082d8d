/*
 * Supplies a set of Validator<String> objects, each an anonymous subclass whose validate matches
 * one compiled pattern, checks length, or hands off to InputValidator or Android's email pattern.
 * Most patterns are compiled per instance from looked-up strings. Callers read the public fields
 * directly and may combine them with Validator.and, as PhoneConstants does with a single shared
 * instance. Every validator here that reads its input directly throws NullPointerException on
 * null.
 */
package unnamed;

import android.util.Patterns;

import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import app.strings.NativeBridge;

public class FieldValidators {
    /**
     * Static, so it is compiled once at class load and shared by all instances, unlike the other
     * patterns, which are compiled for each new FieldValidators.
     */
    private static final Pattern identifierPattern = Pattern.compile(NativeBridge.lookup(14349));
    private final Pattern shortTextPattern = Pattern.compile(NativeBridge.lookup(14350));
    private final Pattern alphanumericPattern = Pattern.compile(NativeBridge.lookup(14351));
    private final Pattern cityPattern = Pattern.compile(NativeBridge.lookup(14352));
    private final Pattern phonePattern = Pattern.compile(NativeBridge.lookup(14353));
    private final Pattern namePattern = Pattern.compile(NativeBridge.lookup(14354));
    private final Pattern surnamePattern = Pattern.compile(NativeBridge.lookup(14355));
    private final Pattern forbiddenPattern = Pattern.compile(NativeBridge.lookup(14356));
    private final Pattern digitsPattern = Pattern.compile(NativeBridge.lookup(14357));
    private final Pattern blockedPattern = Pattern.compile(NativeBridge.lookup(14358));
    /**
     * Needs a non-empty string with none of ö ä ü Ö Ä Ü; because matches() covers the whole input,
     * one umlaut anywhere fails it, while ß is allowed.
     */
    private final Pattern umlautExclusionPattern = Pattern.compile("[^öäüÖÄÜ]+");
    private final Pattern letterPattern = Pattern.compile(NativeBridge.lookup(14359));
    private final Pattern letterSpacePattern = Pattern.compile(NativeBridge.lookup(14360));
    private final Pattern postalCodePattern = Pattern.compile(NativeBridge.lookup(14361));
    /**
     * Unlike the other patterns this field is not final, though nothing in this class reassigns
     * it.
     */
    private Pattern customPattern = Pattern.compile(NativeBridge.lookup(14362));

    public Validator<String> nameValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return namePattern.matcher(input).matches();
        }
    };

    /**
     * Strictly greater than 7, so 8 characters pass and 7 fail; the check is the same as
     * lengthOver7Validator.
     */
    public Validator<String> lengthOver7bValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() > 7;
        }
    };

    public Validator<String> lengthOver7Validator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() > 7;
        }
    };

    public Validator<String> surnameValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return surnamePattern.matcher(input).matches();
        }
    };

    public Validator<String> alphanumericValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return alphanumericPattern.matcher(input).matches();
        }
    };

    public Validator<String> notForbiddenValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            // Inverts a whole-string match, so input is rejected only when all of it matches
            // forbiddenPattern; a partial occurrence still passes.
            return !forbiddenPattern.matcher(input).matches();
        }
    };

    public Validator<String> customPatternValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return customPattern.matcher(input).matches();
        }
    };

    /**
     * Strictly below 30, so 29 characters pass and 30 fail, unlike maxLength30Validator, which
     * allows 30.
     */
    public Validator<String> lengthBelow30Validator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() < 30;
        }
    };

    /**
     * Inclusive lower bound: 4 characters pass, 3 fail.
     */
    public Validator<String> minLength4Validator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() >= 4;
        }
    };

    /**
     * StringTokenizer with no delimiter argument splits on space, tab, newline, carriage return
     * and form feed, so "a  b c" gives 3 tokens despite the double space, and "a b" fails.
     */
    public Validator<String> minThreeWordsValidator = new Validator<String>() {
        public boolean validate(String name) {
            return new StringTokenizer(name).countTokens() >= 3;
        }
    };

    /**
     * Inclusive: 70 characters pass, 71 fail.
     */
    public Validator<String> maxLength70Validator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() <= 70;
        }
    };

    public Validator<String> digitsValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return digitsPattern.matcher(input).matches();
        }
    };

    /**
     * Uses the same digitsPattern as digitsValidator, so both accept exactly the same input.
     */
    public Validator<String> numericValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return digitsPattern.matcher(input).matches();
        }
    };

    public Validator<String> maxLength100Validator = new Validator<String>() {
        public boolean validate(String input) {
            return input.length() <= 100;
        }
    };

    public Validator<String> maxLength140Validator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() <= 140;
        }
    };
    public Validator<String> maxLength10Validator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() <= 10;
        }
    };
    public Validator<String> shortTextValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return shortTextPattern.matcher(input).matches();
        }
    };
    /**
     * Reads charAt(0), so an empty string throws StringIndexOutOfBoundsException instead of
     * returning false.
     */
    public Validator<String> notZeroStartValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.charAt(0) != '0';
        }
    };
    public Validator<String> phoneValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return phonePattern.matcher(input).matches();
        }
    };
    public Validator<String> postalCodeValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return postalCodePattern.matcher(input).matches();
        }
    };
    public Validator<String> streetValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return cityPattern.matcher(input).matches();
        }
    };
    public Validator<String> identifierValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return identifierPattern.matcher(input).matches();
        }
    };
    /**
     * Relies on Android's built-in Patterns.EMAIL_ADDRESS, not on a looked-up pattern.
     */
    public Validator<String> emailValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return Patterns.EMAIL_ADDRESS.matcher(input).matches();
        }
    };
    /**
     * Same inversion as notForbiddenValidator: it rejects only a full match of blockedPattern.
     */
    public Validator<String> notBlockedValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return !blockedPattern.matcher(input).matches();
        }
    };
    public Validator<String> umlautExclusionValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return umlautExclusionPattern.matcher(input).matches();
        }
    };
    public Validator<String> letterValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return letterPattern.matcher(input).matches();
        }
    };
    public Validator<String> letterSpaceValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return letterSpacePattern.matcher(input).matches();
        }
    };
    /**
     * Same alphanumericPattern as alphanumericValidator, so the two behave identically.
     */
    public Validator<String> alphanumericCheckValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return alphanumericPattern.matcher(input).matches();
        }
    };
    /**
     * Passes the input to InputValidator.isValidNationalId and returns its answer unchanged.
     */
    public Validator<String> textValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return InputValidator.isValidNationalId(input);
        }
    };
    public Validator<String> maxLength35Validator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() <= 35;
        }
    };
    public Validator<String> maxLength30Validator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() <= 30;
        }
    };
    /**
     * Reads day, month and year at fixed offsets 0-2, 3-5 and 6-10, as in "05.03.2000"; the
     * separator characters are never checked. Short or non-numeric input is caught and gives
     * false, but null input is not caught and throws NullPointerException.
     */
    public Validator<String> adultBirthdateValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            boolean result = false;

            Calendar birthdate = Calendar.getInstance();
            Calendar checkedDate = Calendar.getInstance();
            // The reference point is the current moment moved back 18 years; a birthdate passes
            // only if it lies strictly before it.
            checkedDate.set(Calendar.YEAR, checkedDate.get(Calendar.YEAR) - 18);

            try {
                int year = Integer.parseInt(input.substring(6, 10));
                // Calendar months are zero-based, so "03" becomes 2 (March).
                int month = Integer.parseInt(input.substring(3, 5)) - 1;
                int day = Integer.parseInt(input.substring(0, 2));
                // Calendar is lenient by default, so an impossible date rolls over rather than
                // failing: "31.02.2000" becomes 2 March 2000 and is still compared.
                birthdate.set(year, month, day);
                result = birthdate.before(checkedDate);
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                //do nothing
            }
            return result;
        }
    };

    public Validator<String> minLength7Validator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() >= 7;
        }
    };

    /**
     * Inclusive at both ends: 2 and 40 characters pass, 1 and 41 fail.
     */
    public Validator<String> twoToFortyValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return (2 <= input.length()) && (input.length() <= 40);
        }
    };

    /**
     * Same 100-character inclusive limit as maxLength100Validator.
     */
    public Validator<String> addressMaxLengthValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return input.length() <= 100;
        }
    };
    /**
     * trim strips leading and trailing characters up to and including space, so "   " fails while
     * " a " passes.
     */
    public Validator<String> notBlankValidator = new Validator<String>() {
        @Override
        public boolean validate(String input) {
            return !input.trim().isEmpty();
        }
    };
}
