/*
 * Attribute with an empty value: it serializes to zero bytes and fromValueBytes ignores its input,
 * so only its presence in a message carries meaning.
 */
package fm.icelink;

import app.strings.NativeBridge;

public class STUNUseCandidateAttribute extends STUNAttribute
{
    public STUNUseCandidateAttribute() {
    }

    public static STUNUseCandidateAttribute fromValueBytes(byte[] valueBytes) {
        return new STUNUseCandidateAttribute();
    }

    @Override
    byte[] getValueBytes() {
        return new byte[0];
    }

    @Override
    public String toString() {
        return fm.StringExtensions.format(NativeBridge.getString(8319), new Object[] { });
    }
}
