// Stand-in for fm.icelink.webrtc.VideoFrameCapturedArgs of the WebRTC SDK (not in the first commit): the event
// arguments that the provider raises, written from the provider that sets them and the handlers that read them.
package fm.icelink.webrtc;

public class VideoFrameCapturedArgs
{
    private VideoCaptureProvider _captureProvider;
    private VideoBuffer _buffer;
    private String[] _peerIds;

    public VideoCaptureProvider getCaptureProvider() { return _captureProvider; }
    public void setCaptureProvider(VideoCaptureProvider value) { _captureProvider = value; }
    public VideoBuffer getBuffer() { return _buffer; }
    public void setBuffer(VideoBuffer value) { _buffer = value; }
    public String[] getPeerIds() { return _peerIds; }
    public void setPeerIds(String[] value) { _peerIds = value; }
}
