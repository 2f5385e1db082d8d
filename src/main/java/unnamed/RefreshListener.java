/*
 * Clears the whole shared NetworkResponseCache on each pull-to-refresh; subclasses that override
 * onRefresh must call super to keep this behavior.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public abstract class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   
    @Override
    public void onRefresh() {
        NetworkResponseCache.getInstance().clearAll();
    }
}
