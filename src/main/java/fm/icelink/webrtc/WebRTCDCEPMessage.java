package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.Log;

import app.strings.NativeBridge;

/**
 * Base class for DCEP messages.
 */
abstract class WebRTCDCEPMessage {

    byte __messageType;

    /**
     * Gets the message type.
     */
    public byte getMessageType() {
        return __messageType;
    }

    protected WebRTCDCEPMessage () {
    }

    /**
     * Gets the contents of the message as bytes.
     */
    public abstract byte[] getBytes();

    /**
     * Parses a DCEP message from bytes.
     * @param bytes The DCEP message.
     * @param position The index at which to begin parsing.
     * @return The DCEP message, or null if the message could not be parsed.
     */
    public static WebRTCDCEPMessage parseBytes(byte[] bytes, int position) {
        WebRTCDCEPMessage msg = null;

        byte[] dataBuffer;
        try {
            // Copies from position to the end so sub-parsers see the message at index 0. A
            // position past the end gives a negative size and a negative one an index error; both
            // are caught and yield null.
            dataBuffer = new byte[ArrayExtensions.getLength(bytes) - position];
            for (int i = 0; i < ArrayExtensions.getLength(dataBuffer); i++) {
                dataBuffer[i] = bytes[position + i];
            }
        } catch (Exception ex) {
            Log.error(NativeBridge.getString(2946));
            return null;
        }

        // 3 = DATA_CHANNEL_OPEN, 2 = DATA_CHANNEL_ACK
        if (dataBuffer[0] == 3) {
            msg = WebRTCDCEPDataChannelOpen.parseBytes(dataBuffer);
        } else if (dataBuffer[0] == 2) {
            msg = WebRTCDCEPDataChannelAck.parseBytes(dataBuffer);
        }

        // Any other type byte leaves msg null.
        return msg;
    }
}
