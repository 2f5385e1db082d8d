package unnamed;

/**
 * Stand-in for Realm's change listener (io.realm.RealmChangeListener, flattened here) as some
 * screens implement it (BonusPresenter, BadgesPresenter: a(results)). The results tell their
 * change listeners through ChangeListener, and this name hears it as a.
 */
public interface RealmChangeListener<T> extends ChangeListener<T> {
    void a(T results);

    @Override
    default void onDataChanged(T results) {
        a(results);
    }
}
