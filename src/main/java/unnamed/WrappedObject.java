/*
 * Holds one object as a RepositoryQuery; unwrap returns it unchanged, and T does not constrain the
 * stored value.
 */
package unnamed;

public class WrappedObject<T> implements RepositoryQuery {
    private final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }

    public Object unwrap() {
        return wrapped;
    }
}
