/*
 * Float variant of Flag, created through Flag.newFloatFlag with its default.
 */
package unnamed;

final class FloatFlag extends Flag<Float> {
    FloatFlag(String name, Float defaultValue) {
        super(name, defaultValue);
    }
}
