/*
 * Base category with a fixed key chosen by the subclass and a settable value; equality is decided
 * by the key text.
 */
package unnamed;

public abstract class ContentCategory {
    protected String value;
    private String key;

    public ContentCategory(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this.key == null || o == null) {
            return false;
        }
        // Matches the key against o.toString(), so a plain String with the same text also counts
        // as equal.
        return this.key.equals(o.toString());
    }

    @Override
    public String toString() {
        return this.key;
    }
}
