package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The contacts index: a letter header in front of each run of names, and the fast-scroll sections
 * that jump to those headers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ContactIndexAdapterTest {

    /**
     * Names are wrapped in the order given; the adapter does not sort them, as the second test
     * shows.
     */
    private static ContactIndexAdapter adapter(String... names) {
        ContactIndexAdapter.Section[] items = new ContactIndexAdapter.Section[names.length];
        for (int i = 0; i < names.length; i++) {
            items[i] = new ContactIndexAdapter.Section(names[i]);
        }
        return new ContactIndexAdapter(RuntimeEnvironment.getApplication(), items);
    }

    @Test
    public void headersLeadEachLetterAndRowsMapBackToTheirNames() {
        // rows: A-header, Anna, alex, B-header, Bert
        ContactIndexAdapter adapter = adapter("Anna", "alex", "Bert");
        assertEquals(5, adapter.getCount());
        // Sections use the upper-case first letter, so "alex" joins the run that starts with
        // "Anna".
        assertArrayEquals(new Object[] {"A", "B"}, adapter.getSections());
        assertEquals(0, adapter.getPositionForSection(0));
        assertEquals(3, adapter.getPositionForSection(1));
        // toItemIndex turns a row into the index in the given array, skipping headers: rows 1, 2,
        // 4 map to 0, 1, 2.
        assertEquals(0, adapter.toItemIndex(1));
        assertEquals(1, adapter.toItemIndex(2));
        assertEquals(2, adapter.toItemIndex(4));
    }

    @Test
    public void aLetterThatComesBackLaterStartsANewRunAndTheLastRunWinsItsSection() {
        // rows: A-header, Anna, B-header, Bert, A-header, Axel
        ContactIndexAdapter adapter = adapter("Anna", "Bert", "Axel");
        assertEquals(6, adapter.getCount());
        assertArrayEquals(new Object[] {"A", "B"}, adapter.getSections());
        // A letter that comes back gets no second section entry; its section points to the later
        // header at row 4, not row 0.
        assertEquals(4, adapter.getPositionForSection(0));
        assertEquals(2, adapter.getPositionForSection(1));
        assertEquals(2, adapter.toItemIndex(5));
    }
}
