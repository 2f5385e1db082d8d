package unnamed;

/**
 * Stand-in for the shared zero-length arrays of the protocol-buffer runtime that the app's messages
 * start their repeated fields with.
 */
public final class EmptyArrays {
    public static final int[] INTS = new int[0];
    public static final long[] LONGS = new long[0];
    public static final String[] STRINGS = new String[0];
    public static final byte[] BYTES = new byte[0];
    public static final byte[][] BYTE_ARRAYS = new byte[0][];

    private EmptyArrays() {
    }
}
