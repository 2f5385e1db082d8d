package fm.icelink;

import fm.ArrayExtensions;
import fm.ByteCollection;
import fm.Encoding;
import fm.IntegerHolder;

import app.strings.NativeBridge;

/**
 * An RTCP source description item.
 */
public class RTCPSourceDescriptionItem {

    /**
     * Gets the bytes for a source description item.
     *
     * @param sdi The source description item.
     */
    public static byte[] getBytes(RTCPSourceDescriptionItem sdi) throws Exception {

        // A null item encodes as an empty array, not a two-byte item.
        if (sdi == null) {

            return new byte[] {};

        }

        ByteCollection bytes = new ByteCollection();

        bytes.add(sdi.getType());

        // Empty or null text still writes a zero length byte, so the item is two bytes: type then
        // 0.
        if (fm.StringExtensions.isNullOrEmpty(sdi.getText())) {

            bytes.add((byte)0x00);

        } else {

            byte[] textBytes = Encoding.getUTF8().getBytes(sdi.getText());

            // The limit counts UTF-8 bytes, not characters, because the length field is a single
            // byte.
            if (ArrayExtensions.getLength(textBytes) > 255) {

                throw new Exception(NativeBridge.getString(17703));

            }

            // Lengths 128 to 255 become negative as a signed byte; parseBytes masks with 0xFF to
            // read them back. For example, "abc" gives type, 3, then three bytes: five in all.
            bytes.add((byte)ArrayExtensions.getLength(textBytes));

            bytes.addRange(textBytes);

        }

        return bytes.toArray();

    }

    /**
     * Parses a source description item from a byte array.
     *
     * @param bytes The bytes.
     * @param index The index to start reading from.
     * @param outLength Receives the index after the parsed data.
     */
    public static RTCPSourceDescriptionItem parseBytes(byte[] bytes, int index, IntegerHolder outLength) {

        // The check is on the bytes left after index, not on the whole array's length.
        if (bytes == null || ArrayExtensions.getLength(bytes) - index < 2) {

            outLength.setValue(index);
            return null;

        }

        RTCPSourceDescriptionItem sourceDescriptionItem = new RTCPSourceDescriptionItem();

        sourceDescriptionItem.setType(bytes[index++]);

        // The length byte is unsigned (up to 255).
        int textLength = bytes[index++] & 0xFF;

        // If the declared text runs past the array's end, the result is null and outLength points
        // just past the two header bytes.
        if (index + textLength > ArrayExtensions.getLength(bytes)) {

            outLength.setValue(index);
            return null;

        }

        sourceDescriptionItem.setText(Encoding.getUTF8().getString(bytes, index, textLength));

        index += textLength;

        outLength.setValue(index);

        return sourceDescriptionItem;

    }

    /**
     * Gets the source description item text.
     */
    public String getText() {

        return _text;

    }

    /**
     * Gets the source description item type.
     */
    public byte getType() {

        return _type;

    }

    /**
     * Gets the bytes for this source description item.
     */
    public byte[] getBytes() throws Exception {

        return RTCPSourceDescriptionItem.getBytes(this);

    }

    /**
     * Sets the source description item text.
     *
     * @param value The text.
     */
    public void setText(String value) {

        _text = value;

    }

    /**
     * Sets the source description item type.
     *
     * @param value The type.
     */
    public void setType(byte value) {

        _type = value;

    }

    private String _text;

    private byte   _type;

}
