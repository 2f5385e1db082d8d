// Stand-in for fm.Binary of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

/** Reads and writes unsigned integers of 2 to 8 bytes, big-endian unless littleEndian. */
public class Binary
{
    private static long from(byte[] b, int off, int n, boolean le)
    {
        long v = 0;
        for (int i = 0; i < n; i++) v = (v << 8) | (b[off + (le ? n - 1 - i : i)] & 0xFF);
        return v;
    }

    private static byte[] to(long v, int n, boolean le)
    {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[le ? i : n - 1 - i] = (byte)(v >>> (8 * i));
        return b;
    }

    public static int fromBytes16(byte[] b, int off, boolean le) { return (int)from(b, off, 2, le); }
    public static int fromBytes24(byte[] b, int off, boolean le) { return (int)from(b, off, 3, le); }
    public static long fromBytes32(byte[] b, int off, boolean le) { return from(b, off, 4, le); }
    public static long fromBytes40(byte[] b, int off, boolean le) { return from(b, off, 5, le); }
    public static long fromBytes48(byte[] b, int off, boolean le) { return from(b, off, 6, le); }
    public static long fromBytes56(byte[] b, int off, boolean le) { return from(b, off, 7, le); }
    public static long fromBytes64(byte[] b, int off, boolean le) { return from(b, off, 8, le); }

    public static byte[] toBytes16(int v, boolean le) { return to(v, 2, le); }
    public static void toBytes16(int v, boolean le, byte[] buffer, int offset) { System.arraycopy(to(v, 2, le), 0, buffer, offset, 2); }
    public static byte[] toBytes24(int v, boolean le) { return to(v, 3, le); }
    public static byte[] toBytes32(long v, boolean le) { return to(v, 4, le); }
    public static byte[] toBytes40(long v, boolean le) { return to(v, 5, le); }
    public static byte[] toBytes48(long v, boolean le) { return to(v, 6, le); }
    public static byte[] toBytes56(long v, boolean le) { return to(v, 7, le); }
    public static byte[] toBytes64(long v, boolean le) { return to(v, 8, le); }
}
