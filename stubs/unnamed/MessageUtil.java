package unnamed;

import java.util.Arrays;

/**
 * Stand-in for the helpers of the protocol-buffer runtime that the app's messages use in equals and
 * hashCode (a null array counts as an empty one) and the lock their lazy empty arrays share.
 */
public final class MessageUtil {
    public static final Object LOCK = new Object();

    private MessageUtil() {
    }

    public static boolean arraysEqual(int[] a, int[] b) {
        return Arrays.equals(a == null ? EmptyArrays.INTS : a, b == null ? EmptyArrays.INTS : b);
    }

    public static boolean arraysEqual(long[] a, long[] b) {
        return Arrays.equals(a == null ? EmptyArrays.LONGS : a, b == null ? EmptyArrays.LONGS : b);
    }

    /**
     * Null elements count here, unlike the protobuf nano runtime, which skips them when comparing
     * arrays.
     */
    public static boolean arraysEqual(String[] a, String[] b) {
        return Arrays.equals(a == null ? EmptyArrays.STRINGS : a, b == null ? EmptyArrays.STRINGS : b);
    }

    public static boolean arraysEqual(byte[][] a, byte[][] b) {
        return Arrays.deepEquals(a == null ? EmptyArrays.BYTE_ARRAYS : a, b == null ? EmptyArrays.BYTE_ARRAYS : b);
    }

    public static boolean arraysEqual(Object[] a, Object[] b) {
        return Arrays.equals(a == null ? new Object[0] : a, b == null ? new Object[0] : b);
    }

    public static int arrayHashCode(Object[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int arrayHashCode(int[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int arrayHashCode(long[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int arrayHashCode(String[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int arrayHashCode(byte[][] a) {
        return a == null || a.length == 0 ? 0 : Arrays.deepHashCode(a);
    }
}
