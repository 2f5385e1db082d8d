/*
 * Boolean variant of Flag, created through Flag.newBooleanFlag with a boxed default.
 */
package unnamed;

final class BooleanFlag extends Flag<Boolean> {
    BooleanFlag(String name, Boolean defaultValue) {
        super(name, defaultValue);
    }
}
