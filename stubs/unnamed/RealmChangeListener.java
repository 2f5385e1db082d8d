package unnamed;

/**
 * Stand-in for Realm's change listener (io.realm.RealmChangeListener, flattened here) as some
 * screens implement it (BonusPresenter, BadgesPresenter: onChange(results)). The results tell
 * their change listeners through ChangeListener, whose onChange this name leaves to the screen.
 */
public interface RealmChangeListener<T> extends ChangeListener<T> {
    @Override
    void onChange(T results);
}
