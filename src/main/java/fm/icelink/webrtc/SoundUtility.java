/*
 * Reads and writes 16-bit integers and 32-bit floats as little-endian bytes at a given index; no
 * method checks bounds, so index must leave room for 2 or 4 bytes.
 */
package fm.icelink.webrtc;

public class SoundUtility {

    public static float readPcmFloat(byte[] buffer, int index) {
        return Float.intBitsToFloat((buffer[index + 0] & 0xFF) << 0 | (buffer[index + 1] & 0xFF) << 8 | (buffer[index + 2] & 0xFF) << 16 | (buffer[index + 3] & 0xFF) << 24);
    }

    public static short readPcmShort(byte[] buffer, int index) {
        // Bytes 0x34 then 0x12 give 0x1234; the short cast keeps the sign, so 0xFF, 0xFF gives -1.
        return (short)((buffer[index + 0] & 0xFF) << 0 | (buffer[index + 1] & 0xFF) << 8);
    }

    public static void writePcmFloat(float value, byte[] buffer, int index) {
        int bits = Float.floatToIntBits(value);
        buffer[index + 0] = (byte)((bits >> 0) & 0xFF);
        buffer[index + 1] = (byte)((bits >> 8) & 0xFF);
        buffer[index + 2] = (byte)((bits >> 16) & 0xFF);
        buffer[index + 3] = (byte)((bits >> 24) & 0xFF);
    }

    public static void writePcmShort(short value, byte[] buffer, int index) {
        buffer[index + 0] = (byte)((value >> 0) & 0xFF);
        buffer[index + 1] = (byte)((value >> 8) & 0xFF);
    }

}
