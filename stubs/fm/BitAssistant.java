// Stand-in for fm.BitAssistant of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.Arrays;

/** Byte-array helpers; "Network" means big-endian. */
public class BitAssistant
{
    public static byte castByte(int value) { return (byte)value; }
    public static void copy(byte[] src, int srcOffset, byte[] dst, int dstOffset, int length) { System.arraycopy(src, srcOffset, dst, dstOffset, length); }

    public static String getHexString(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }

    public static byte[] getIntegerBytesFromLongNetwork(long value) { return new byte[] { (byte)(value >>> 24), (byte)(value >>> 16), (byte)(value >>> 8), (byte)value }; }
    public static byte[] getShortBytesFromIntegerNetwork(int value) { return new byte[] { (byte)(value >>> 8), (byte)value }; }
    public static byte[] getLongBytesNetwork(long value) { return Binary.toBytes64(value, false); }
    public static byte[] getIntegerBytesNetwork(int value) { return getIntegerBytesFromLongNetwork(value); }

    public static void reverse(byte[] bytes)
    {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) { byte t = bytes[i]; bytes[i] = bytes[j]; bytes[j] = t; }
    }

    public static boolean sequencesAreEqual(byte[] a, byte[] b) { return Arrays.equals(a, b); }
    public static byte[] subArray(byte[] bytes, int offset, int length) { return Arrays.copyOfRange(bytes, offset, offset + length); }
    public static byte[] subArray(byte[] bytes, int offset) { return Arrays.copyOfRange(bytes, offset, bytes.length); }

    public static int toIntegerFromShortNetwork(byte[] b, int off) { return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF); }
    public static long toLongFromIntegerNetwork(byte[] b, int off) { return Binary.fromBytes32(b, off, false); }
    public static long toLongNetwork(byte[] b, int off) { return Binary.fromBytes64(b, off, false); }
    public static int toIntegerNetwork(byte[] b, int off) { return (int)Binary.fromBytes32(b, off, false); }

    /** Sets length bytes from offset to value. */
    public static void set(byte[] bytes, int offset, int length, int value) { java.util.Arrays.fill(bytes, offset, offset + length, (byte)value); }
    public static void set(byte[] bytes, int offset, int length, byte value) { java.util.Arrays.fill(bytes, offset, offset + length, value); }
    public static String getHexString(byte[] bytes, int offset, int length) { return getHexString(subArray(bytes, offset, length)); }
}
