package unnamed;

/**
 * Hears each new state of a live query's results as onResult (TransactionsSearchActivity). No file of
 * the first commit holds it; written from its caller, as a ChangeListener that the results call.
 */
public interface ResultObserver<T> extends ChangeListener<T> {

    void onResult(T results);

    /**
     * Each change notice is passed on unchanged to onResult.
     */
    @Override
    default void onDataChanged(T results) {
        onResult(results);
    }
}
