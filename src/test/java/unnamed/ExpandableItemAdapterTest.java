package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ExpandableItemAdapter adds a footer group after its items and asks for the next page when the
 * row before the last item is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ExpandableItemAdapterTest {

    /**
     * JUnit creates a new instance for each test, so this count starts at 0 in both.
     */
    private int loadMoreCalls;

    private ExpandableItemAdapter<String> adapter(List<String> items) {
        return new ExpandableItemAdapter<String>(RuntimeEnvironment.getApplication(), items, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
    }

    private static List<String> page(int size) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            items.add("item" + i);
        }
        return items;
    }

    @Test
    public void bindingTheRowBeforeTheLastAsksForTheNextPage() {
        List<String> items = page(10);
        ExpandableItemAdapter<String> adapter = adapter(items);
        ExpandableListView parent = new ExpandableListView(RuntimeEnvironment.getApplication());

        // Ten items plus the footer make 11 groups.
        assertEquals(11, adapter.getGroupCount());
        // Only index size - 2 triggers paging: 7 does not, 8 does.
        adapter.getGroupView(7, false, null, parent);
        assertEquals(0, loadMoreCalls);
        adapter.getGroupView(8, false, null, parent);
        assertEquals(1, loadMoreCalls);

        // A page arrives in the list the adapter holds: the trigger moves with the end.
        items.addAll(page(5));
        assertEquals(16, adapter.getGroupCount());
        adapter.getGroupView(8, false, null, parent);
        assertEquals(1, loadMoreCalls);
        adapter.getGroupView(13, false, null, parent);
        assertEquals(2, loadMoreCalls);
    }

    @Test
    public void withTheFooterOffOrNoItemsThereIsNoFooterAndNoPaging() {
        ExpandableItemAdapter<String> empty = adapter(new ArrayList<String>());
        // An empty list gets no footer, so the count is 0.
        assertEquals(0, empty.getGroupCount());

        ExpandableItemAdapter<String> adapter = adapter(Arrays.asList("a", "b", "c"));
        adapter.setFooterEnabled(false);
        assertEquals(3, adapter.getGroupCount());
        ExpandableListView parent = new ExpandableListView(RuntimeEnvironment.getApplication());
        // With the footer off, binding index 1 (size - 2) asks for no page.
        assertNull(adapter.getGroupView(1, false, null, parent));
        assertNull(adapter.getGroupView(3, false, null, parent));
        assertEquals(0, loadMoreCalls);
    }
}
