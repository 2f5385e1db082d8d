/*
 * Holds a sequence number that the setter wraps into 0..65535 by adding or subtracting 65536, so
 * -1 is stored as 65535.
 */
package fm.icelink.webrtc;

public class FecSortablePacket
{
    private int __sequenceNumber;

    private static int toUnsignedShort(int value)
    {
        while (value < 0) { value += 65536; }
        while (value > 65535) { value -= 65536; }
        return value;      
    }

    public int getSequenceNumber()
    {
        return __sequenceNumber;
    }
    public void setSequenceNumber(int value)
    {
        __sequenceNumber = toUnsignedShort(value);
    }
}
