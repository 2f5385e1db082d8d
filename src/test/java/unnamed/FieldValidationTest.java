/*
 * Runs the form validators against fixed inputs. Field maps from PhoneConstants return an error
 * resource id for bad text and null for good text, while InputValidator's static checks return
 * booleans. The cases pin where each check's edges lie: digit counts, a check digit, repeated
 * digits and an age cut-off measured from today. Maps combined with and() or or() are checked for
 * which of their parts supplies the error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

import app.strings.NativeBridge;

/** The validators that the app's forms hand their input to (PhoneConstants, InputValidator). */
public class FieldValidationTest {

    @Test
    public void badEmailIsRefusedWithItsErrorText() {
        // The expected error is a raw resource id, so these integers must change whenever the
        // generated resource ids are renumbered.
        assertEquals(Integer.valueOf(2131297322), PhoneConstants.occupationField.errorFor("max.mustermann@"));
        // A space inside the local part is refused in the same way as a missing domain, and the
        // next line shows that null means accepted.
        assertEquals(Integer.valueOf(2131297322), PhoneConstants.occupationField.errorFor("max mustermann@example.de"));
        assertNull(PhoneConstants.occupationField.errorFor("max.mustermann@example.de"));
        // isValidEmail answers false both for an empty string and for a text with nothing before
        // the at sign.
        assertFalse(InputValidator.isValidEmail(""));
        assertFalse(InputValidator.isValidEmail("@example.de"));
        assertTrue(InputValidator.isValidEmail("max.mustermann@example.de"));
    }

    @Test
    public void phoneNumberGetsThePrefixOnlyForAPhoneLogin() {
        String phone = "1701234567";
        // The prefix is read through NativeBridge. The lowercase "phone" still gets it, so the
        // login type is matched against "PHONE" without regard to case.
        assertEquals(NativeBridge.lookupString(10910) + phone, InputValidator.prefixIfSame(phone, "phone", "PHONE"));
        // Any other login type leaves the number unchanged.
        assertEquals(phone, InputValidator.prefixIfSame(phone, "EMAIL", "PHONE"));
    }

    @Test
    public void sendBonusPhoneIsCheckedWithItsSeparatorsDropped() {
        // normalizeNumber runs first to drop the separators. The lines below show that the checker
        // accepts seven digits, refuses six and sixteen, and refuses a plus in the middle.
        assertTrue(InputValidator.isValidNumber(TextFormatUtils.normalizeNumber("+49 171 234-5678")));
        assertTrue(InputValidator.isValidNumber("0171234"));
        assertFalse(InputValidator.isValidNumber("017123"));
        assertFalse(InputValidator.isValidNumber("4917123456789012"));
        assertFalse(InputValidator.isValidNumber("49+1712345678"));
    }

    @Test
    public void combinedFieldsReportTheErrorOfTheCheckThatFailed() {
        // and(): a text of 30 characters fails the length check before the pattern is asked
        assertEquals(Integer.valueOf(2131298757), PhoneConstants.purposeField.errorFor("123456789012345678901234567890"));
        // or(): the first map's error when its own check fails, else the second one's
        PhonePrefixMap<String, Integer> passwordThenCode = PhoneConstants.passwordField.or(PhoneConstants.codeField);
        assertEquals(Integer.valueOf(2131298957), passwordThenCode.errorFor("short"));
        // This text is 41 characters, 40 digits and an x. It passes the password check but fails
        // the code map, so the second map's error comes back.
        assertEquals(Integer.valueOf(2131298754), passwordThenCode.errorFor("0123456789012345678901234567890123456789x"));
        assertNull(passwordThenCode.errorFor("long enough"));
        // The same double space is refused in "Ann  Marie" and accepted once a third word follows,
        // so the rule looks at more than the spaces alone.
        assertEquals(Integer.valueOf(2131299030), PhoneConstants.titleField.errorFor("Ann  Marie"));
        assertNull(PhoneConstants.titleField.errorFor("Ann  Marie Lee"));
    }

    @Test
    public void pinNeedsFourDigitsOfEnoughKinds() {
        // With the flag true, three distinct digits pass and two fail. With it false, two distinct
        // digits are enough but one is not. Five digits fail either way.
        assertTrue(InputValidator.isValidPin("1123", true));
        assertFalse(InputValidator.isValidPin("1122", true));
        assertTrue(InputValidator.isValidPin("1122", false));
        assertFalse(InputValidator.isValidPin("1111", false));
        assertFalse(InputValidator.isValidPin("12345", false));
    }

    @Test
    public void nationalIdChecksAChecksumAndTheDigitCounts() {
        assertTrue(InputValidator.isValidNationalId("12345678995"));
        assertTrue(InputValidator.isValidNationalId("11234567890"));
        // The only change from the first valid id is its last digit, so the last digit is checked
        // against the others.
        assertFalse(InputValidator.isValidNationalId("12345678996"));   // wrong check digit
        assertFalse(InputValidator.isValidNationalId("02345678995"));   // leading zero
        assertFalse(InputValidator.isValidNationalId("11123456786"));   // a digit three times
        assertFalse(InputValidator.isValidNationalId("1234567899"));    // ten digits
        // A null id is answered with false, not an exception.
        assertFalse(InputValidator.isValidNationalId(null));
    }

    @Test
    public void birthDateMustLieMoreThanEighteenYearsBack() {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
        // Both dates are built from today, so the test keeps passing as time goes on. The two-day
        // margin on either side keeps them clear of the cut-off day itself.
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        adult.add(Calendar.DATE, -2);
        Calendar minor = Calendar.getInstance();
        minor.add(Calendar.YEAR, -18);
        minor.add(Calendar.DATE, 2);
        assertNull(PhoneConstants.streetField.errorFor(format.format(adult.getTime())));
        assertEquals(Integer.valueOf(2131298817), PhoneConstants.streetField.errorFor(format.format(minor.getTime())));
        // A date with no year is refused with the same error as a minor's birth date.
        assertEquals(Integer.valueOf(2131298817), PhoneConstants.streetField.errorFor("15.04."));
    }
}
