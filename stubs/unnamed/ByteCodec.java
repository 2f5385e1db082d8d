package unnamed;

/**
 * Stand-in for the byte helper of the U2F library that the stores and key handlers call: encode and
 * decode hand on to the app's Base64Codec (URL-safe, one line, no padding), concat joins arrays in
 * order, split cuts one array in two at the given index.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static String encode(byte[] data) {
        return Base64Codec.encodeBase64(data);
    }

    public static byte[] decode(String text) {
        return Base64Codec.decodeBase64(text);
    }

    public static byte[] concat(byte[][] parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] joined = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, joined, at, part.length);
            at += part.length;
        }
        return joined;
    }

    public static byte[][] split(byte[] data, int at) {
        byte[] head = new byte[at];
        byte[] tail = new byte[data.length - at];
        System.arraycopy(data, 0, head, 0, at);
        System.arraycopy(data, at, tail, 0, tail.length);
        return new byte[][]{head, tail};
    }
}
