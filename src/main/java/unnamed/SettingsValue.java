/*
 * Mutable name/value pair; the web gate matches it by name, and only when the value is non-null.
 */
package unnamed;

public class SettingsValue {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
