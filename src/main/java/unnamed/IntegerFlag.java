/*
 * Integer variant of Flag, created through Flag.newIntegerFlag with its default.
 */
package unnamed;

final class IntegerFlag extends Flag<Integer> {
    IntegerFlag(String name, Integer defaultValue) {
        super(name, defaultValue);
    }
}
