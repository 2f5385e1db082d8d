package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The text rules the transfer screens take from EmailValidator. */
public class EmailValidatorTest {

    private final EmailValidator validator = new EmailValidator();

    @Test
    public void recipientNameNeedsOneAllowedCharacter() {
        // P2P02RecipientActivity's name check
        assertTrue(validator.isValidDescription("Jörg Müller, Miete März!"));
        // null passes while the empty string fails, so the two cannot be treated alike. "&" is not
        // in this set.
        assertTrue(validator.isValidDescription(null));
        assertFalse(validator.isValidDescription(""));
        assertFalse(validator.isValidDescription("Miete & Strom"));
        // the other set: "&" allowed, "-" and "!" not, and nothing at all passes
        assertTrue(validator.matchesAllowedChars("Miete & Strom 50%"));
        assertTrue(validator.matchesAllowedChars(""));
        assertFalse(validator.matchesAllowedChars("Miete-Strom"));
    }
}
