package unnamed;

/**
 * Loads a bonus item for its detail screen.
 */
public interface VoucherDetailsPresenter {

    /**
     * Takes no item, so the presenter must already know which one to load.
     */
    void load();
}
