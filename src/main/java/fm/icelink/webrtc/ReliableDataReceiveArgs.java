package fm.icelink.webrtc;

import fm.icelink.BaseLinkArgs;

/**
 * Represents the reliable data receive event arguments.
 */
public class ReliableDataReceiveArgs extends BaseLinkArgs {

    /**
     * Parse JSON string and initialize a new instance of the ReliableDataReceiveArgs class.
     */
    public static ReliableDataReceiveArgs fromJson(String json) throws Exception {
        return Serializer.deserializeReliableDataReceiveArgs(json);
    }

    /**
     * Return a reliable data receive args JSON object representing the data receive event arguments.
     */
    public static String toJson(ReliableDataReceiveArgs reliableDataReceiveArgs) {
        return Serializer.serializeReliableDataReceiveArgs(reliableDataReceiveArgs);
    }

    /**
     * Decided only by whether DataString is non-null; a null string with null bytes still reports
     * Binary.
     */
    public ReliableDataType getDataType() {
        return getDataString() != null ? ReliableDataType.String : ReliableDataType.Binary;
    }

    private ReliableDataChannel _channel;
    /**
     * The reliable data channel.
     */
    public ReliableDataChannel getChannel() {
        return _channel;
    }
    /**
     * Package-private setters; values are filled in by the channel before the handler is invoked.
     */
    void setChannel(ReliableDataChannel channel) {
        _channel = channel;
    }

    private byte[] _dataBytes;
    /**
     * Data bytes.
     */
    public byte[] getDataBytes() {
        return _dataBytes;
    }
    void setDataBytes(byte[] dataBytes) {
        _dataBytes = dataBytes;
    }

    private String _dataString;
    /**
     * Data string.
     */
    public String getDataString() {
        return _dataString;
    }
    void setDataString(String dataString) {
        _dataString = dataString;
    }

    /**
     * Return a reliable data receive args JSON object representing the data receive event arguments.
     */
    public String toJson() {
        return ReliableDataReceiveArgs.toJson(this);
    }

}
