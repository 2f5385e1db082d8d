/*
 * An endless-scroll listener for the bonus list: when its onLoadMore hook runs, it asks the
 * BonusManager to sync bonus data. The button, layout manager and RecyclerView go to the base
 * class; this class keeps only the presenter.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;

public class ScrollToTopButtonController extends EndlessScrollListener {

    private final BonusManager presenter;

    public ScrollToTopButtonController(final ImageButton imageButton, final LinearLayoutManager layoutManager, final BonusManager presenter, final RecyclerView recyclerView) {
        super(imageButton, layoutManager, recyclerView);
        this.presenter = presenter;
    }

    @Override
    protected void onLoadMore() {
        presenter.syncBonusData();
    }
}
