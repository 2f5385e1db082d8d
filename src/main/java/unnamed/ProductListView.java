package unnamed;

/**
 * The product list tab as its presenter drives it (ProductListFragment).
 */
public interface ProductListView {

    /**
     * The presenter supplies the adapter; the view only shows it.
     */
    void setAdapter(ProductsAdapter adapter);

    void onDataRequested();

    void hideEmptyState();

    void showTypeEmptyMessage();

    void showDefaultEmptyMessage();

    void showEmptyState();

    void onEmptyStateShown();
}
