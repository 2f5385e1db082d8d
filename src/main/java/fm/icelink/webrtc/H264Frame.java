/*
 * Holds the H.264 packets of one frame sorted by sequence number, decides when the frame is
 * complete, and joins NAL unit bytes into one buffer. The constructor adds the first packet, so
 * the list is never empty, which getIsComplete relies on. An age counter compared with a maximum
 * lets the owner discard frames that stay incomplete.
 */
package fm.icelink.webrtc;

import fm.ArrayListExtensions;
import fm.ByteCollection;

import java.util.ArrayList;

public class H264Frame
{
    /**
     * Static, so setMaxAge changes the limit for every frame at once.
     */
    private static int __maxAge = 2;
    private int _age;
    private ArrayList<H264Packet> _packets;

    public H264Frame(H264Packet packet)
    {
        _packets = new ArrayList<H264Packet>();
        _age = 0;
        add(packet);
    }

    public static int getMaxAge() 
    {
        return __maxAge;
    }
    public static void setMaxAge(int value) 
    {
        __maxAge = value;
    }

    /**
     * Keeps packets sorted by sequence number, allowing for the 16-bit wrap; equal numbers go after
     * the existing one.
     */
    public void add(H264Packet packet)
    {
        boolean added = false;
        for (int index = 0; index < ArrayListExtensions.getCount(_packets); index++)
        {
            H264Packet currentPacket = ArrayListExtensions.getItem(_packets).get(index);
            // The 16-bit difference is 0x8000 or more when the new number is behind the current
            // one: 65535 minus 2 gives 65533, so 65535 sorts before 2.
            if (((packet.getSequenceNumber() - currentPacket.getSequenceNumber()) & 0xFFFF) >= 0x8000)
            {
                ArrayListExtensions.insert(_packets, index, packet);
                added = true;
                break;
            }
        }
        if (!added)
        {
            _packets.add(packet);
        }
    }

    public byte[] assemble()
    {
        ByteCollection bytes = new ByteCollection();

        for (H264Packet packet : _packets)
        {
            for (H264Nalu nalu : packet.getNalus())
            {
                // Types 28 and 29 are fragmentation units: a start fragment contributes its whole
                // NAL unit bytes, while later FU-A fragments contribute only their payload, so the
                // fragments join into one unit.
                if ((packet.getNaluType() == 28) || (packet.getNaluType() == 29))
                {
                    // fragmented NALU (FU-A or FU-B)
                    if (packet.getFragmentStart())
                    {
                        bytes.addRange(nalu.getBytes());
                    }
                    else
                    {
                        // FU-A
                        if ((packet.getNaluType() == 28) || (packet.getNaluType() != 29))
                        {
                            bytes.addRange(nalu.getPayload());
                        }
                    }
                }
                else
                {
                    bytes.addRange(nalu.getBytes());
                }
            }
        }

        return bytes.toArray();
    }

    public boolean getIsAged()
    {
        return _age >= __maxAge;
    }

    public boolean getIsComplete()
    {
        boolean ret = false;
        // Complete means the last sorted packet carries the marker and the sequence numbers run
        // without gaps modulo 65536, so 65534, 65535, 0 counts as complete while 5, 7 does not.
        if (ArrayListExtensions.getItem(_packets).get(ArrayListExtensions.getCount(_packets) - 1).getLast())
        {
            long lastOrderNumber = -1;
            for (H264Packet h264Packet : _packets)
            {
                if (lastOrderNumber == -1)
                {
                    lastOrderNumber = h264Packet.getSequenceNumber();
                }
                else
                {
                    if (((lastOrderNumber + 1) & 0xFFFF) == h264Packet.getSequenceNumber())
                    {
                        lastOrderNumber = h264Packet.getSequenceNumber();
                        continue;
                    }
                    return false;
                }
            }
            ret = true;
        }
        return ret;
    }

    public void increaseAge()
    {
        ++_age;
    }
}
