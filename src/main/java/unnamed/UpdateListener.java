package unnamed;

/**
 * Hears each change of the local database that the e-box screen shows (EboxMessagesPresenter): the
 * database tells its change listeners through ChangeListener; onUpdate is the name the screen hears
 * it by.
 */
public interface UpdateListener extends ChangeListener<Object> {
    void onUpdate(Object database);

    @Override
    default void onDataChanged(Object database) {
        onUpdate(database);
    }
}
