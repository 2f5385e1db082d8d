/*
 * Holds a list of two-byte attribute types and converts it to and from the attribute's value
 * bytes: fromValueBytes splits the input into two-byte pairs, and getValueBytes concatenates the
 * stored pairs in list order.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.ByteCollection;

import java.util.ArrayList;

public class STUNUnknownAttributesAttribute extends STUNAttribute
{
    private ArrayList<byte[]> _typeList;

    public STUNUnknownAttributesAttribute() {
        _typeList = new ArrayList<byte[]>();
    }

    public static STUNUnknownAttributesAttribute fromValueBytes(byte[] valueBytes) {
        STUNUnknownAttributesAttribute attribute = new STUNUnknownAttributesAttribute();

        // Steps two bytes at a time; for example {0x80,0x22,0x00,0x00} yields one type
        // {0x80,0x22}, because the zero pair is dropped.
        for (int i = 0; i < ArrayExtensions.getLength(valueBytes); i += 2) {
            byte[] type = BitAssistant.subArray(valueBytes, i, 2);
            // Skip all-zero types.
            if (type[0] != 0x00 || type[1] != 0x00) {
                attribute._typeList.add(type);
            }
        }

        return attribute;
    }

    public void addType(byte[] value) {
        _typeList.add(value);
    }

    public ArrayList<byte[]> getTypes() {
        return _typeList;
    }

    @Override
    byte[] getValueBytes() {
        ByteCollection valueBytes = new ByteCollection();

        if (getTypes() != null) {
            for (byte[] type : getTypes()) {
                valueBytes.addRange(type);
            }
        }

        return valueBytes.toArray();
    }

    /**
     * ArrayList.remove compares byte arrays by reference, so only the same array instance that was
     * added gets removed.
     */
    public void removeType(byte[] value) {
        _typeList.remove(value);
    }
}
