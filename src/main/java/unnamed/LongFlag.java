/*
 * Long variant of Flag, created through Flag.newLongFlag with its default.
 */
package unnamed;

final class LongFlag extends Flag<Long> {
    LongFlag(String name, Long defaultValue) {
        super(name, defaultValue);
    }
}
