/*
 * Reassembles H.264 frames from RTP packets by grouping them under their RTP timestamp until a
 * frame's packets are complete, then returns the assembled bytes. clearAged ages pending frames so
 * that frames which never complete are eventually dropped.
 */
package fm.icelink.webrtc;

import fm.HashMapExtensions;
import fm.Holder;
import fm.LongExtensions;
import fm.icelink.RTPPacket;

import java.util.ArrayList;
import java.util.HashMap;

public class H264Accumulator
{
    private HashMap<String, H264Frame> _h264FrameMap;

    /**
     * The RTP marker becomes the packet's last flag, and the sequence number is copied so that
     * H264Frame can order the packets and check continuity.
     */
    private H264Packet extractH264(RTPPacket rtpPacket)
    {
        H264Packet h264Packet = H264Packet.parseBytes(rtpPacket.getPayload());
        h264Packet.setLast(rtpPacket.getMarker());
        h264Packet.setSequenceNumber(rtpPacket.getSequenceNumber());
        return h264Packet;
    }

    public H264Accumulator()
    {
        _h264FrameMap = new HashMap<String, H264Frame>();
    }

    public byte[] add(RTPPacket rtpPacket)
    {
        byte[] ret;
        H264Packet h264Packet = extractH264(rtpPacket);
        String timestamp = LongExtensions.toString(rtpPacket.getTimestamp());
        H264Frame h264Frame;

        Holder<H264Frame> h264FrameHolder = new Holder<H264Frame>(null);
        if (HashMapExtensions.tryGetValue(_h264FrameMap, timestamp, h264FrameHolder))
        {
            h264Frame = h264FrameHolder.getValue();
            h264Frame.add(h264Packet);
            if (h264Frame.getIsComplete())
            {
                HashMapExtensions.remove(_h264FrameMap, timestamp);
                ret = h264Frame.assemble();
            }
            else
            {
                ret = null;
            }
        }
        else
        {
            // A marker packet with no pending frame is a one-packet frame and is assembled at once
            // without being stored.
            if (h264Packet.getLast())
            {
                h264Frame = new H264Frame(h264Packet);
                ret = h264Frame.assemble();
            }
            else
            {
                h264Frame = new H264Frame(h264Packet);
                HashMapExtensions.getItem(_h264FrameMap).put(timestamp, h264Frame);

                ret = null;
            }
        }
        return ret;
    }

    public int clearAged()
    {
        int ret = 0;
        // The keys are copied first so entries can be removed while walking the copy.
        ArrayList<String> agedIndexes = new ArrayList<String>();
        for (String index : HashMapExtensions.getKeys(_h264FrameMap))
        {
            agedIndexes.add(index);
        }
        for (String index : agedIndexes)
        {
            H264Frame h264Frame = HashMapExtensions.getItem(_h264FrameMap).get(index);
            // Every pending frame ages by one per call; with the default maximum of 2, a frame is
            // dropped on the second call after it was stored.
            h264Frame.increaseAge();
            if (h264Frame.getIsAged())
            {
                HashMapExtensions.remove(_h264FrameMap, index);
                ret++;
            }
        }
        return ret;
    }
}
