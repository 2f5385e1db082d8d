/*
 * Holds a factory callback for one video encoding and clock rate. createCodec calls it for a fresh
 * codec and initializes that codec with this registration's encoding name and clock rate. Its key
 * is built by VideoCodec.createKey, so it matches the key of the codecs it creates.
 */
package fm.icelink.webrtc;

import fm.EmptyFunction;
import fm.icelink.Conference;
import fm.icelink.Link;

class VideoRegistration extends Registration
{
    public VideoRegistration()
    {
    }


    public VideoCodec createCodec(CodecUsage usage, Conference conference, Link link, String sessionId, Object userHandle) throws Exception
    {
        VideoCodec codec = this.getCreateCodecCallback().invoke();
        codec.initialize(usage, conference, link, sessionId, userHandle, super.getEncodingName(), super.getClockRate());
        return codec;
    }

    private EmptyFunction<VideoCodec> _createCodecCallback;

    public EmptyFunction<VideoCodec> getCreateCodecCallback()
    {
        return _createCodecCallback;
    }


    public String getEncodingParameters()
    {
        return null;
    }


    public String getKey()
    {
        return VideoCodec.createKey(super.getEncodingName(), super.getClockRate());
    }


    public void setCreateCodecCallback(EmptyFunction<VideoCodec> value)
    {
        _createCodecCallback = value;
    }


    /**
     * The key doubles as the display string.
     */
    public String toString()
    {
        return this.getKey();
    }
}
