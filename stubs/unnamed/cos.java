package unnamed;

/**
 * Stand-in: Realm's change listener of query results under the flattened name some screens
 * implement it by (BonusPresenter, BadgesPresenter: a(results)). The results tell their change
 * listeners through ChangeListener, and this name hears it as a.
 */
public interface cos<T> extends ChangeListener<T> {
    void a(T results);

    @Override
    default void onDataChanged(T results) {
        a(results);
    }
}
