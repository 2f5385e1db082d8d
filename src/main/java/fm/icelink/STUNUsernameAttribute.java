/*
 * Username attribute whose value is a string limited to 512 UTF-8 bytes; fromValueBytes decodes
 * incoming bytes into it and getValueBytes encodes it back as UTF-8.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.Encoding;

import app.strings.NativeBridge;

public class STUNUsernameAttribute extends STUNAttribute
{
    private String __value;

    private STUNUsernameAttribute() {
    }

    public STUNUsernameAttribute(String value) throws Exception {
        setValue(value);
    }

    public static STUNUsernameAttribute fromValueBytes(byte[] valueBytes) throws Exception {
        // Decodes the whole array as UTF-8, trims surrounding whitespace, then drops any trailing
        // NUL characters; a decoded result over 512 bytes makes setValue throw.
        String value = Encoding.getUTF8().getString(valueBytes, 0, ArrayExtensions.getLength(valueBytes)).trim();
        while (value.endsWith("\0")) {
            value = fm.StringExtensions.substring(value, 0, fm.StringExtensions.getLength(value) - 1);
        }

        STUNUsernameAttribute attribute = new STUNUsernameAttribute();
        attribute.setValue(value);
        return attribute;
    }

    public String getValue() {
        return __value;
    }

    @Override
    byte[] getValueBytes() {
        return Encoding.getUTF8().getBytes(getValue());
    }

    public void setValue(String value) throws Exception {
        // The limit counts encoded bytes, not characters: 200 three-byte characters give 600 bytes
        // and are rejected, and the old value is kept.
        if (Encoding.getUTF8().getByteCount(value) > 512) {
            throw new Exception(NativeBridge.getString(18241));
        }

        __value = value;
    }

    @Override
    public String toString() {
        return fm.StringExtensions.format(NativeBridge.getString(18242), getValue());
    }
}
