// Stand-in for fm.icelink.webrtc.WebRTCDCEPDataChannelOpen of the WebRTC SDK (not in the first commit):
// the DCEP DATA_CHANNEL_OPEN message (type 3) of RFC 8832, written from its callers in fm.icelink.webrtc.
package fm.icelink.webrtc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

class WebRTCDCEPDataChannelOpen extends WebRTCDCEPMessage
{
    private byte channelType;
    private String label;
    private String protocol;

    public WebRTCDCEPDataChannelOpen(byte channelType, String label, String protocol)
    {
        __messageType = 3;
        this.channelType = channelType;
        this.label = label == null ? "" : label;
        this.protocol = protocol == null ? "" : protocol;
    }

    /** Type, channel type, priority (2) and reliability parameter (4), both 0 here, label and protocol lengths (2 each), label, protocol. */
    @Override
    public byte[] getBytes()
    {
        byte[] l = label.getBytes(StandardCharsets.UTF_8);
        byte[] p = protocol.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(12 + l.length + p.length);
        b.put(getMessageType()).put(channelType).putShort((short)0).putInt(0);
        b.putShort((short)l.length).putShort((short)p.length).put(l).put(p);
        return b.array();
    }

    /** A message shorter than its lengths say throws. */
    public static WebRTCDCEPDataChannelOpen parseBytes(byte[] data)
    {
        ByteBuffer b = ByteBuffer.wrap(data);
        b.get();
        byte channelType = b.get();
        b.getShort();
        b.getInt();
        byte[] l = new byte[b.getShort() & 0xFFFF];
        byte[] p = new byte[b.getShort() & 0xFFFF];
        b.get(l).get(p);
        return new WebRTCDCEPDataChannelOpen(channelType, new String(l, StandardCharsets.UTF_8), new String(p, StandardCharsets.UTF_8));
    }
}
