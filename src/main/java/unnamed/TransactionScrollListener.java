/*
 * Connects the endless scroll listener to the transaction repository: reaching the end of the list
 * asks the store to reload bonuses.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;

public class TransactionScrollListener extends EndlessScrollListener {
    private final TransactionRepository store;

    public TransactionScrollListener(ImageButton button, LinearLayoutManager layoutManager, TransactionRepository store, RecyclerView recyclerView) {
        super(button, layoutManager, recyclerView);
        this.store = store;
    }

    /**
     * Called at most once per list size, because of the base class's trigger guard.
     */
    @Override
    protected void onLoadMore() {
        store.reloadBonuses();
    }
}
