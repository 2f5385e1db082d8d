package unnamed;

/**
 * Stand-in for Realm's change listener of query results (flattened here; the engine is native and
 * not served). The app's screens implement it as onNext, onChanged, onChange, onDataLoaded or
 * onDataChanged: the results call onNext, and each name hands on to the next, so whichever one a
 * caller overrides hears it.
 */
public interface ChangeListener<T> {
    default void onNext(T results) {
        onChanged(results);
    }

    default void onChanged(T results) {
        onChange(results);
    }

    default void onChange(T results) {
        onDataLoaded(results);
    }

    default void onDataLoaded(T results) {
        onDataChanged(results);
    }

    default void onDataChanged(T results) {
    }
}
