package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The standing order lists' sectioned adapter: sections flattened into one list, each led by its
 * header row, as SectionedStandingOrderAdapter builds on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class SectionedAdapterTest {

    /** Section sizes as the list's data gives them; each item's view type tells where it landed. */
    private static SectionedAdapter<String, RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder>
            adapter(final Integer... sizes) {
        final List<Integer> sections = new ArrayList<Integer>(Arrays.asList(sizes));
        return new SectionedAdapter<String, RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {
            @Override
            public int getSectionCount() {
                return sections.size();
            }

            @Override
            public int getSectionItemCount(int section) {
                return sections.get(section);
            }

            @Override
            public int getItemViewTypeFor(int section, int position, int flatPosition) {
                // Packs section, item and flat position into one number so that each test can read
                // all three back. For example, section 1, item 2 and flat position 4 give 1024.
                // This holds while items stay below 100 and flat positions below 10.
                return section * 1000 + position * 10 + flatPosition % 10;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The tests only read view types, so no holder is ever built.
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
    }

    @Test
    public void eachSectionIsLedByItsHeaderAndItemsKeepTheirPlaceInTheSection() {
        SectionedAdapter<String, ?, ?, ?> adapter = adapter(2, 3);

        // Headers at 0 and 3: 2 items, then 3 items.
        assertEquals(7, adapter.getItemCount());
        // The second header sits at 3: the first header plus section 0's two items.
        assertTrue(adapter.isSectionHeader(0));
        assertTrue(adapter.isSectionHeader(3));
        assertFalse(adapter.isSectionHeader(1));
        // Header rows report view type -2 and are not passed to getItemViewTypeFor.
        assertEquals(-2, adapter.getItemViewType(0));
        assertEquals(-2, adapter.getItemViewType(3));

        // Position 1 is section 0, item 0; position 6 is section 1, item 2. The flat position
        // handed on is the position less one header per section before it (6 - 2 = 4).
        assertEquals(0 * 1000 + 0 * 10 + 0, adapter.getItemViewType(1));
        assertEquals(0 * 1000 + 1 * 10 + 1, adapter.getItemViewType(2));
        assertEquals(1 * 1000 + 0 * 10 + 2, adapter.getItemViewType(4));
        assertEquals(1 * 1000 + 2 * 10 + 4, adapter.getItemViewType(6));
    }

    @Test
    public void emptySectionsAreLeftOutWhenThereAreNoHeaders() {
        SectionedAdapter<String, ?, ?, ?> adapter = adapter(0, 2, 0);

        // Three sections give only one header here: the two empty sections add no header row, and
        // the two items follow the single header.
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.isSectionHeader(0));
        assertEquals(1 * 1000 + 1 * 10 + 0, adapter.getItemViewType(2));
    }
}
