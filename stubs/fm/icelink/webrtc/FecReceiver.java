// Stand-in for fm.icelink.webrtc.FecReceiver of the WebRTC SDK (not in the first commit): takes RED packets apart,
// hands each media packet on, keeps the ULP FEC (RFC 5109, see Fec) and recovers a protected media packet when it
// is the only one of its group missing. Written from its caller RemoteVideoCaptureProvider.
package fm.icelink.webrtc;

import fm.DoubleAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FecReceiver
{
    private static final int KEEP_MEDIA = 96;
    private static final int KEEP_FEC = 16;

    private final DoubleAction<FecRawPacket, Boolean> callback;
    private final Map<Integer, byte[]> media = new LinkedHashMap<Integer, byte[]>()
    {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, byte[]> eldest) { return size() > KEEP_MEDIA; }
    };
    private final List<byte[]> fecPayloads = new ArrayList<byte[]>();
    private final List<byte[]> pending = new ArrayList<byte[]>();
    private boolean lastSoloFec;
    private long ssrc;

    public FecReceiver(DoubleAction<FecRawPacket, Boolean> callback)
    {
        this.callback = callback;
    }

    public boolean getLastPacketReceivedSoloFec()
    {
        return lastSoloFec;
    }

    /** False for a packet too short for its RED header, or with more than one RED block. */
    public boolean addReceivedRedPacket(int headerLength, int sequenceNumber, byte[] buffer, int length, int fecPayloadType)
    {
        if (length <= headerLength || (buffer[headerLength] & 0x80) != 0) return false;
        int blockType = buffer[headerLength] & 0x7F;
        byte[] payload = Arrays.copyOfRange(buffer, headerLength + 1, length);
        if (blockType == (fecPayloadType & 0x7F))
        {
            fecPayloads.add(payload);
            if (fecPayloads.size() > KEEP_FEC) fecPayloads.remove(0);
            lastSoloFec = true;
        }
        else
        {
            byte[] packet = new byte[length - 1];
            System.arraycopy(buffer, 0, packet, 0, headerLength);
            packet[1] = (byte)((buffer[1] & 0x80) | blockType);
            System.arraycopy(payload, 0, packet, headerLength, payload.length);
            media.put(sequenceNumber & 0xFFFF, packet);
            ssrc = Fec.read32(packet, 8);
            pending.add(packet);
            lastSoloFec = false;
        }
        return true;
    }

    /** Hands on the media packets received since the last call, then every packet that FEC can now recover. */
    public boolean processReceivedFec()
    {
        for (byte[] packet : pending) callback.invoke(new FecRawPacket(packet, packet.length), true);
        pending.clear();
        boolean recovered = true;
        while (recovered)
        {
            recovered = false;
            for (Iterator<byte[]> it = fecPayloads.iterator(); it.hasNext(); )
            {
                byte[] fec = it.next();
                List<byte[]> received = new ArrayList<byte[]>();
                int missing = -1, missingCount = 0;
                for (int seq : Fec.protectedSequenceNumbers(fec))
                {
                    byte[] p = media.get(seq);
                    if (p != null) received.add(p); else { missing = seq; missingCount++; }
                }
                if (missingCount == 0)
                {
                    it.remove();
                }
                else if (missingCount == 1)
                {
                    it.remove();
                    byte[] packet = Fec.recover(fec, received, missing, ssrc);
                    if (packet != null)
                    {
                        media.put(missing, packet);
                        callback.invoke(new FecRawPacket(packet, packet.length), true);
                        recovered = true;
                        break;
                    }
                }
            }
        }
        return true;
    }
}
