package unnamed;

/**
 * Flagged wrapper with a second name and value. The name here is read through getFieldName, while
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

    public String getFieldName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
