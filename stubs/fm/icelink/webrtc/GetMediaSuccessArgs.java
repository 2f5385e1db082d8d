// Stand-in for fm.icelink.webrtc.GetMediaSuccessArgs of the WebRTC SDK (not in the first commit): what
// UserMedia.getMedia answers with the started local media, written from UserMedia and DistributorMedia.
package fm.icelink.webrtc;

public class GetMediaSuccessArgs extends BaseMediaArgs
{
    private LocalMediaStream _localStream;
    private Object _localVideoControl;
    private String _audioDeviceLabel;
    private String _videoDeviceLabel;

    public LocalMediaStream getLocalStream() { return _localStream; }
    public void setLocalStream(LocalMediaStream value) { _localStream = value; }
    public Object getLocalVideoControl() { return _localVideoControl; }
    public void setLocalVideoControl(Object value) { _localVideoControl = value; }
    public String getAudioDeviceLabel() { return _audioDeviceLabel; }
    public void setAudioDeviceLabel(String value) { _audioDeviceLabel = value; }
    public String getVideoDeviceLabel() { return _videoDeviceLabel; }
    public void setVideoDeviceLabel(String value) { _videoDeviceLabel = value; }
}
