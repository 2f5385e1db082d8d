package unnamed;

/**
 * Flagged wrapper with a second name and value. The name here is read through getName2, while
 * getName returns name2.
 */
public class NamedFlaggedValue extends FlaggedWrappedObject {

    private final String name;
    private final Object value;

    public NamedFlaggedValue(final Object object, final String name, final Object value, String name2, boolean flag) {
        super(object, name2, flag);

        this.name = name;
        this.value = value;
    }

    public String getName2() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
