// Stand-in for fm.icelink.webrtc.DataChannelBuffer of the WebRTC SDK (not in the first commit): one data channel text
// message with the synchronization source it travels under, written from its callers (DataChannelStream,
// the data channel codecs and providers, LinkExtensions).
package fm.icelink.webrtc;

public class DataChannelBuffer
{
    private final String data;
    private final long synchronizationSource;

    public DataChannelBuffer(String data, long synchronizationSource)
    {
        this.data = data;
        this.synchronizationSource = synchronizationSource;
    }

    public String getData() { return data; }
    public long getSynchronizationSource() { return synchronizationSource; }
}
