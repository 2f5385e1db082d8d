/*
 * Wraps an object like WrappedObject and adds a name and a boolean flag, both fixed at
 * construction.
 */
package unnamed;

public class FlaggedWrappedObject extends WrappedObject {
    private final String name;
    private final boolean flag;

    public FlaggedWrappedObject(Object wrapped, String name, boolean flag) {
        super(wrapped);
        this.name = name;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public boolean isFlag() {
        return flag;
    }
}
