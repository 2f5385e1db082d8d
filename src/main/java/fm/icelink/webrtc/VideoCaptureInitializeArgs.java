/*
 * Holds settings for starting video capture: frame size, frame and clock rates and device number,
 * the matching audio flag, channels, clock rate and device number, and a local stream. JSON
 * conversion in both directions goes through Serializer.
 */
package fm.icelink.webrtc;

import fm.NullableInteger;
import fm.Serializable;

public class VideoCaptureInitializeArgs extends Serializable {

    /**
     * Both device numbers start as fresh NullableInteger objects rather than null, though their
     * setters accept any value, null included.
     */
    private NullableInteger _audioDeviceNumber = new NullableInteger();

    private NullableInteger _deviceNumber = new NullableInteger();

    private boolean _audio;

    private int _audioChannels;

    private int _audioClockRate;

    private int _clockRate;

    private int _frameRate;

    private int _height;

    /**
     * Null until setLocalStream is called.
     */
    private LocalMediaStream _localStream;

    private int _width;

    public VideoCaptureInitializeArgs() {
    }

    /**
     * Declares Exception, so callers must handle a failure while parsing the text.
     */
    public static VideoCaptureInitializeArgs fromJson(String json) throws Exception {
        return Serializer.deserializeVideoCaptureInitializeArgs(json);
    }

    public static String toJson(VideoCaptureInitializeArgs videoCaptureInitializeArgs) {
        return Serializer.serializeVideoCaptureInitializeArgs(videoCaptureInitializeArgs);
    }

    public boolean getAudio() {
        return _audio;
    }

    public int getAudioChannels() {
        return _audioChannels;
    }

    public int getAudioClockRate() {
        return _audioClockRate;
    }

    public NullableInteger getAudioDeviceNumber() {
        return _audioDeviceNumber;
    }

    public int getClockRate() {
        return _clockRate;
    }

    public NullableInteger getDeviceNumber() {
        return _deviceNumber;
    }

    public int getFrameRate() {
        return _frameRate;
    }

    public int getHeight() {
        return _height;
    }

    public LocalMediaStream getLocalStream() {
        return _localStream;
    }

    public int getWidth() {
        return _width;
    }

    public void setAudio(boolean value) {
        _audio = value;
    }

    public void setAudioChannels(int value) {
        _audioChannels = value;
    }

    public void setAudioClockRate(int value) {
        _audioClockRate = value;
    }

    public void setAudioDeviceNumber(NullableInteger value) {
        _audioDeviceNumber = value;
    }

    public void setClockRate(int value) {
        _clockRate = value;
    }

    public void setDeviceNumber(NullableInteger value) {
        _deviceNumber = value;
    }

    public void setFrameRate(int value) {
        _frameRate = value;
    }

    public void setHeight(int value) {
        _height = value;
    }

    public void setLocalStream(LocalMediaStream value) {
        _localStream = value;
    }

    public void setWidth(int value) {
        _width = value;
    }

    /**
     * Instance form of the static toJson; both produce the text from Serializer for this object.
     */
    public String toJson() {
        return toJson(this);
    }

}
