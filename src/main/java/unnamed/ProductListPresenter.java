package unnamed;

/**
 * What the product list tab (ProductListFragment) asks of its presenter (ProductsPresenter).
 */
public interface ProductListPresenter {

    /**
     * Takes no arguments, so the presenter keeps whatever state it needs between calls.
     */
    void onDestroy();

    void onResume();

    void onClose();

    void onStart();

    void onStop();

    void onFestgeldTracked();

    void onWeltinvestTracked();
}
