/*
 * Data channel acknowledgement message with type 2, serialized as the single type byte; parseBytes
 * ignores its input and returns a new instance.
 */
package fm.icelink.webrtc;

class WebRTCDCEPDataChannelAck extends WebRTCDCEPMessage {

    public WebRTCDCEPDataChannelAck() {
        super();
        __messageType = 2;
    }

    public static byte[] getBytes(WebRTCDCEPDataChannelAck message) {
        return new byte[] { message.getMessageType() };
    }

    public static WebRTCDCEPDataChannelAck parseBytes(byte[] data) {
        return new WebRTCDCEPDataChannelAck();
    }

    @Override
    public byte[] getBytes()
    {
        return getBytes(this);
    }
	
}
