/*
 * Packs a nullable Boolean into one byte and unpacks it, so a three-valued flag fits wherever a
 * single byte is stored.
 */
package unnamed;

// Tri-state encoding: null -> -1, false -> 0, true -> 1
public final class BooleanCodec {
    public static byte toByte(Boolean value) {
        return (byte)(value != null ? (value ? 1 : 0) : -1);
    }

    public static Boolean toBoolean(byte value) {
        switch (value) {
            case 0:
                return false;
            case 1:
                return true;
            // Any byte other than 0 or 1 decodes to null, not only -1, so a value out of range
            // reads as "unset" instead of failing.
            default:
                return null;
        }
    }
}
