/*
 * String variant of Flag, created through Flag.newStringFlag with its default.
 */
package unnamed;

final class StringFlag extends Flag<String> {
    StringFlag(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
