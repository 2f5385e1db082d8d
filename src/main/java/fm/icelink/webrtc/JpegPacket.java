package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.ByteCollection;
import fm.MathAssistant;

import java.util.ArrayList;

/**
 * Represents an RTP packet payload using the JPEG codec.
 */
public class JpegPacket
{
    /**
     * Maximum packet size for RTP packet.
     */
    public static int _maxPacketSize = 1050;

    private static byte _defaultType = (byte)1;
    private static byte _defaultTypeSpecific = (byte)0;
    private static byte _defaultQ = (byte)50;

    /**
     * Assemble packets to reconstruct a frame.
     * @param packets The packets to be assembled.
     */
    public static byte[] depacketize(JpegPacket[] packets)
    {
        // Payloads are joined in array order and fragment offsets are not consulted, so the
        // packets must be sorted and complete.
        int length = 0;
        for (JpegPacket packet : packets)
        {
            length += ArrayExtensions.getLength(packet.getPayload());
        }

        byte[] rawFrame = new byte[length];
        int offset = 0;

        for (JpegPacket packet : packets)
        {
            BitAssistant.copy(packet.getPayload(), 0, rawFrame, offset, ArrayExtensions.getLength(packet.getPayload()));
            offset += ArrayExtensions.getLength(packet.getPayload());
        }

        return rawFrame;
    }

    /**
     * Packetize a raw frame into smaller RTP sized packets.
     * @param rawFrame The raw frame.
     */
    public static JpegPacket[] packetize(byte[] rawFrame)
    {
        ArrayList<JpegPacket> result = new ArrayList<JpegPacket>();

        // Splits the frame into the fewest fragments of at most 1049 bytes, spreading the
        // remainder one byte each over the first fragments. Example: 2500 bytes gives 3 fragments
        // of 2500 / 3 = 833 with remainder 1, so sizes 834, 833 and 833. An empty frame gives 0
        // fragments, and the integer division below then throws.
        int fragmentCount = (int)MathAssistant.ceil((double)ArrayExtensions.getLength(rawFrame) / (double)1049);
        int fragmentSize = ArrayExtensions.getLength(rawFrame) / fragmentCount;
        int remaining = ArrayExtensions.getLength(rawFrame) - (fragmentCount * fragmentSize);

        int offset = 0;
        for (int i = 0; i < fragmentCount; i++)
        {
            int size = fragmentSize;
            if (i < remaining)
            {
                size++;
            }

            JpegPacket packet = new JpegPacket();
            packet.setType(_defaultType);
            packet.setTypeSpecific(_defaultTypeSpecific);
            packet.setQ(_defaultQ);
            // Width and height go out as 0, because the JPEG bytes themselves describe the image.
            packet.setWidth(0);
            packet.setHeight(0);
            packet.setFragmentOffset(offset);

            byte[] payload = BitAssistant.subArray(rawFrame, offset, size);

            packet.setPayload(payload);

            result.add(packet);

            offset += size;
        }

        return result.toArray(new JpegPacket[0]);
    }

    /**
     * Parse a raw packet buffer into a JpegPacket.
     * @param data The packet data.
     */
    public static JpegPacket parse(byte[] data)
    {
        // The header is 8 bytes: type-specific, a 24-bit network-order fragment offset, type, Q,
        // width / 8 and height / 8. Null or shorter data gives null.
        if (data == null || ArrayExtensions.getLength(data) < 8)
        {
            return null;
        }

        JpegPacket result = new JpegPacket();

        result.setTypeSpecific(data[0]);
        // A zero byte is prepended to widen the 3-byte offset to a 32-bit integer.
        result.setFragmentOffset(BitAssistant.toIntegerNetwork(new byte[] { 0, data[1], data[2], data[3] }, 0));
        result.setType(data[4]);
        result.setQ(data[5]);
        result.setWidthByte(data[6]);
        result.setHeightByte(data[7]);
        result.setPayload(BitAssistant.subArray(data, 8));

        return result;
    }

    private int _fragmentOffset;
    /**
     * The fragment offset of the payload in the JPEG frame.
     */
    public int getFragmentOffset()
    {
        return _fragmentOffset;
    }
    public void setFragmentOffset(int value)
    {
        _fragmentOffset = value;
    }

    private int _height;
    /**
     * The height of the image frame for this fragment.
     */
    public int getHeight()
    {
        return _height;
    }
    public void setHeight(int value)
    {
        _height = value;
    }

    /**
     * The height of the image frame for this fragment, in units of 8 pixels.
     */
    public byte getHeightByte()
    {
        // Divides by 8 and truncates. Heights of 2048 and above wrap in the byte cast.
        return (byte)(getHeight() / 8);
    }
    /**
     * The height of the image frame for this fragment, in units of 8 pixels.
     */
    public void setHeightByte(byte value)
    {
        // Masked with 0xFF so bytes of 128 and above are not sign-extended, giving a range of 0 to
        // 2040 pixels.
        setHeight((value & 0xFF) * 8);
    }

    private byte[] _payload;
    /**
     * The payload of this fragment.
     */
    public byte[] getPayload()
    {
        return _payload;
    }
    private void setPayload(byte[] value)
    {
        _payload = value;
    }

    private byte _q;
    /**
     * The quantization table for the payload.
     */
    public byte getQ()
    {
        return _q;
    }
    public void setQ(byte value)
    {
        _q = value;
    }


    private byte _type;
    /**
     * The type of the payload.
     */
    public byte getType()
    {
        return _type;
    }
    public void setType(byte value)
    {
        _type = value;
    }


    private byte _typeSpecific;
    /**
     * The type-specific information for the payload.
     */
    public byte getTypeSpecific()
    {
        return _typeSpecific;
    }
    public void setTypeSpecific(byte value)
    {
        _typeSpecific = value;
    }

    private int _width;
    /**
     * The width of the image frame for this fragment.
     */
    public int getWidth()
    {
        return _width;
    }
    public void setWidth(int value)
    {
        _width = value;
    }


    /**
     * The width of the image frame for this fragment, in units of 8 pixels.
     */
    public byte getWidthByte()
    {
        return (byte)(getWidth() / 8);
    }

    /**
     * The width of the image frame for this fragment, in units of 8 pixels.
     */
    public void setWidthByte(byte value)
    {
        setWidth((value & 0xFF) * 8);
    }

    /**
     * Serialize the packet into bytes.
     */
    public byte[] getBytes()
    {
        ByteCollection bytes = new ByteCollection();

        bytes.add(getTypeSpecific()); //  8

        // Only the low three bytes are sent, so offsets above 16,777,215 lose their top byte.
        byte fragmentOffset[] = BitAssistant.getIntegerBytesNetwork(getFragmentOffset()); // 24

        bytes.add(fragmentOffset[1]);
        bytes.add(fragmentOffset[2]);
        bytes.add(fragmentOffset[3]);

        bytes.add(getType()); //   8
        bytes.add(getQ()); //  8
        bytes.add(getWidthByte()); //   8
        bytes.add(getHeightByte()); //  8

        bytes.addRange(getPayload());

        return bytes.toArray();
    }
}
