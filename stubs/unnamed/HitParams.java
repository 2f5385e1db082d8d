// Stand-in for the common base of the analytics library's hit field sets, flattened into package unnamed
// (the library is not served): each set copies the values it holds onto another set of its kind, which is
// how a hit's parameters are merged and copied.
package unnamed;

public abstract class HitParams<T extends HitParams<T>> {
    /** Copies the values this set holds onto the target, over the target's own. */
    public abstract void mergeInto(T target);

    static boolean isSet(String value) {
        return value != null && !value.isEmpty();
    }
}
