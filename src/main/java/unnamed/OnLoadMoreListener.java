package unnamed;

/**
 * Asked by a paging adapter for the next page of its items when its end comes into view.
 */
public interface OnLoadMoreListener {
    /**
     * Takes no page number, so the listener must track which page comes next.
     */
    void onLoadMore();
}
