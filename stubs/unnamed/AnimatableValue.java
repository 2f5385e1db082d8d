// Stand-in for Lottie's AnimatableValue, flattened into package unnamed: only its value factory,
// which turns a JSON value of the Lottie format into a keyframe value.
package unnamed;

public interface AnimatableValue {
    interface Factory<V> {
        V valueFromObject(Object object, float scale);
    }
}
