/*
 * Checks that TransactionPdfWriter.splitText, given width 30, neither drops nor adds a character
 * when it finds no break point early. This happens when the text's first 30 characters hold no
 * separator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import app.strings.NativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The transaction PDF's subject, broken into lines of 30 characters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class TransactionPdfWriterTest {

    @Test
    public void aSubjectCutHardKeepsEveryCharacter() {
        // no separator in the first 30 characters, separators later on, as the string library gives them
        String subject = "RechnungNummer2026031500012345Kunde" + NativeBridge.lookup(13752) + NativeBridge.lookup(13754) + "Mai";
        String[] lines = new TransactionPdfWriter().splitText(subject, 30);
        // Joining with an empty string means that any character dropped at a break, or repeated on
        // two lines, fails the check.
        assertEquals(subject, String.join("", lines));
    }
}
