/*
 * Wraps an object like WrappedObject and carries an extra name and an untyped value, both fixed at
 * construction; the stored value is held as Object whatever T is.
 */
package unnamed;

public class NamedValue<T> extends WrappedObject<T> {

    private final String name;
    private final Object value;

    public NamedValue(final Object object, final String name, final Object value) {
        super(object);

        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return value;
    }
}
