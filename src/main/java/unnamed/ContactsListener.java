package unnamed;

/**
 * Hears each change of the contacts' results (ContactsPresenter). The results tell their change
 * listeners through ChangeListener; onUpdate is the name the contacts screen hears it by.
 */
public interface ContactsListener<T> extends ChangeListener<T> {
    void onUpdate(T results);

    /**
     * Forwards each change as it comes, so an implementer writes only onUpdate.
     */
    @Override
    default void onDataChanged(T results) {
        onUpdate(results);
    }
}
