// Stand-in for fm.icelink.webrtc.AudioRegistration of the WebRTC SDK (not in the first commit): an audio codec
// registered with AudioStream, written from its callers and from the first commit's VideoRegistration.
package fm.icelink.webrtc;

import fm.EmptyFunction;
import fm.icelink.Conference;
import fm.icelink.Link;

class AudioRegistration extends Registration
{
    private int _channels;
    private EmptyFunction<AudioCodec> _createCodecCallback;

    public AudioCodec createCodec(CodecUsage usage, Conference conference, Link link, String peerId, Object peerState) throws Exception
    {
        AudioCodec codec = _createCodecCallback.invoke();
        codec.initialize(usage, conference, link, peerId, peerState, super.getEncodingName(), super.getClockRate(), _channels);
        return codec;
    }

    public int getChannels() { return _channels; }
    public void setChannels(int value) { _channels = value; }
    public EmptyFunction<AudioCodec> getCreateCodecCallback() { return _createCodecCallback; }
    public void setCreateCodecCallback(EmptyFunction<AudioCodec> value) { _createCodecCallback = value; }

    /** The SDP encoding parameters of an audio format: its channel count, when it has more than one. */
    public String getEncodingParameters()
    {
        return _channels > 1 ? Integer.toString(_channels) : null;
    }

    public String getKey()
    {
        return AudioCodec.createKey(super.getEncodingName(), super.getClockRate(), _channels);
    }

    public String toString()
    {
        return getKey();
    }
}
