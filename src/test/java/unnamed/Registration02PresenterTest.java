package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules the personal data step checks its form by before it submits (Registration02Presenter).
 * The step's screen itself is joined, not running: its residence date field (SimpleCalendar) binds
 * its own layout through a hidden-string tag check, so the form doesn't inflate with the stand-in.
 */
public class Registration02PresenterTest {

    private final Registration02Presenter presenter = new Registration02Presenter();

    /** The tax number (German tax id) is checked with its spaces taken out, by its check digit. */
    @Test
    public void taxNumberIsCheckedWithoutItsSpaces() {
        // With the spaces removed this is the 11 digits "86095742719". Changing only the last
        // digit fails the check.
        assertTrue(presenter.isValidTaxNumber("86 095 742 719"));
        assertFalse(presenter.isValidTaxNumber("86 095 742 718"));
    }

    /** A house number begins with a digit; a birthplace is letters, with a region in parentheses. */
    @Test
    public void houseNumberAndBirthplace() {
        assertTrue(presenter.isValidHouseNumber("12a"));
        // "a12" fails because it starts with a letter, and "Halle 2" fails because it contains a
        // digit.
        assertFalse(presenter.isValidHouseNumber("a12"));
        assertTrue(presenter.isValidBirthplace("Halle (Saale)"));
        assertFalse(presenter.isValidBirthplace("Halle 2"));
    }
}
