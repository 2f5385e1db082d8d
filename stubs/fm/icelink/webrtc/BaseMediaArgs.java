// Stand-in for fm.icelink.webrtc.BaseMediaArgs of the WebRTC SDK (not in the first commit): the media settings
// shared by GetMediaArgs, the LocalStart args and the GetMedia results, written from their callers (UserMedia,
// LocalMediaStream, Serializer). Device numbers are never null: without a value they are empty.
package fm.icelink.webrtc;

import fm.Dynamic;
import fm.NullableInteger;

public class BaseMediaArgs extends Dynamic
{
    private boolean _audio;
    private boolean _video;
    private NullableInteger _audioDeviceNumber = new NullableInteger();
    private NullableInteger _videoDeviceNumber = new NullableInteger();
    private int _videoWidth;
    private int _videoHeight;
    private int _videoFrameRate;
    private LayoutScale _defaultVideoScale;
    private LayoutScale _defaultVideoPreviewScale;
    private VideoSource _defaultVideoSource;

    public boolean getAudio() { return _audio; }
    public void setAudio(boolean value) { _audio = value; }
    public boolean getVideo() { return _video; }
    public void setVideo(boolean value) { _video = value; }
    public NullableInteger getAudioDeviceNumber() { return _audioDeviceNumber; }
    public void setAudioDeviceNumber(NullableInteger value) { _audioDeviceNumber = value == null ? new NullableInteger() : value; }
    public NullableInteger getVideoDeviceNumber() { return _videoDeviceNumber; }
    public void setVideoDeviceNumber(NullableInteger value) { _videoDeviceNumber = value == null ? new NullableInteger() : value; }
    public int getVideoWidth() { return _videoWidth; }
    public void setVideoWidth(int value) { _videoWidth = value; }
    public int getVideoHeight() { return _videoHeight; }
    public void setVideoHeight(int value) { _videoHeight = value; }
    public int getVideoFrameRate() { return _videoFrameRate; }
    public void setVideoFrameRate(int value) { _videoFrameRate = value; }
    public LayoutScale getDefaultVideoScale() { return _defaultVideoScale; }
    public void setDefaultVideoScale(LayoutScale value) { _defaultVideoScale = value; }
    public LayoutScale getDefaultVideoPreviewScale() { return _defaultVideoPreviewScale; }
    public void setDefaultVideoPreviewScale(LayoutScale value) { _defaultVideoPreviewScale = value; }
    public VideoSource getDefaultVideoSource() { return _defaultVideoSource; }
    public void setDefaultVideoSource(VideoSource value) { _defaultVideoSource = value; }
}
