/*
 * Null-tolerant equality: the same reference, or both null, counts as equal; otherwise a.equals(b)
 * decides.
 */
package unnamed;

public final class ObjectUtils {
    static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
