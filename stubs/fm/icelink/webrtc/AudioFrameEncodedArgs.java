// Stand-in for fm.icelink.webrtc.AudioFrameEncodedArgs of the WebRTC SDK (not in the first commit): the event
// arguments that the provider raises, written from the provider that sets them and the handlers that read them.
package fm.icelink.webrtc;

public class AudioFrameEncodedArgs
{
    private AudioCaptureProvider _captureProvider;
    private AudioBuffer _buffer;
    private String[] _peerIds;
    private AudioCodec _codec;
    private byte[][] _encodedFrames;

    public AudioCaptureProvider getCaptureProvider() { return _captureProvider; }
    public void setCaptureProvider(AudioCaptureProvider value) { _captureProvider = value; }
    public AudioBuffer getBuffer() { return _buffer; }
    public void setBuffer(AudioBuffer value) { _buffer = value; }
    public String[] getPeerIds() { return _peerIds; }
    public void setPeerIds(String[] value) { _peerIds = value; }
    public AudioCodec getCodec() { return _codec; }
    public void setCodec(AudioCodec value) { _codec = value; }
    public byte[][] getEncodedFrames() { return _encodedFrames; }
    public void setEncodedFrames(byte[][] value) { _encodedFrames = value; }
}
