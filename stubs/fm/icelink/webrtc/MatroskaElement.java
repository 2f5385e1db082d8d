// Stand-in for fm.icelink.webrtc.MatroskaElement of the WebRTC SDK (not in the first commit): an EBML element
// (ID, variable-length size, value) of a Matroska file, written from its caller MatroskaContentEncodings.
package fm.icelink.webrtc;

import fm.IntegerHolder;

import java.util.Arrays;

public abstract class MatroskaElement
{
    public abstract byte[] getId();

    protected abstract byte[] getInnerBytes();

    /** The ID, the inner length as an 8-byte EBML size, then the inner bytes. */
    public byte[] getBytes()
    {
        byte[] id = getId();
        byte[] inner = getInnerBytes();
        byte[] out = new byte[id.length + 8 + inner.length];
        System.arraycopy(id, 0, out, 0, id.length);
        long size = inner.length;
        out[id.length] = 0x01;
        for (int i = 1; i < 8; i++) out[id.length + i] = (byte)(size >>> (8 * (7 - i)));
        System.arraycopy(inner, 0, out, id.length + 8, inner.length);
        return out;
    }

    /** Number of bytes of an EBML variable-length integer, from the leading zero bits of its first byte. */
    private static int vintLength(byte first)
    {
        int length = Integer.numberOfLeadingZeros(first & 0xFF) - 23;
        if (length < 1 || length > 8) throw new IllegalArgumentException("Invalid EBML length marker.");
        return length;
    }

    /** Reads an ID (its marker bits kept) at offset; the holder gets the offset after it. */
    public static byte[] readId(byte[] buffer, int offset, IntegerHolder offsetAfter)
    {
        int length = vintLength(buffer[offset]);
        offsetAfter.setValue(offset + length);
        return Arrays.copyOfRange(buffer, offset, offset + length);
    }

    /** Reads a size (marker bit dropped) and that many value bytes at offset; the holder gets the offset after them. */
    public static byte[] readValue(byte[] buffer, int offset, IntegerHolder offsetAfter)
    {
        int length = vintLength(buffer[offset]);
        long size = buffer[offset] & (0xFF >> length);
        for (int i = 1; i < length; i++) size = (size << 8) | (buffer[offset + i] & 0xFF);
        int start = offset + length;
        offsetAfter.setValue(start + (int)size);
        return Arrays.copyOfRange(buffer, start, start + (int)size);
    }

    public static boolean compare(byte[] a, byte[] b)
    {
        return Arrays.equals(a, b);
    }
}
