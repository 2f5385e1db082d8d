package fm.icelink.webrtc;

import fm.Serializable;

/**
Audio render manager initialization data.
*/
public class AudioRenderInitializeArgs extends Serializable
{
    /**
    Returns a deserialized audio render initialize args.
    @param value The serialized render initialize args.
    */
    public static AudioRenderInitializeArgs fromJson(String value) throws Exception
    {
        return Serializer.deserializeAudioRenderInitializeArgs(value);
    }
    
    /**
    Returns a serialized representation of the audio render initialize args.
    @param value The audio render initialize args to serialize.
    */
    public static String toJson(AudioRenderInitializeArgs value)
    {
        return Serializer.serializeAudioRenderInitializeArgs(value);
    }
    
    private int _channels;
    
    /**
    Number of channels being rendered.
    */
    public int getChannels()
    {
        return _channels;
    }
    private int _clockRate;
    
    /**
    Clock rate being rendered.
    */
    public int getClockRate()
    {
        return _clockRate;
    }
    private LocalMediaStream _localStream;
    
    /**
    Local media stream this render provider is rendering for. May be null.
    */
    public LocalMediaStream getLocalStream()
    {
        return _localStream;
    }
    
    private MediaStream _remoteStream;
    
    /**
    Remote media stream this render provider is rendering for. May be null.
    */
    public MediaStream getRemoteStream()
    {
        return _remoteStream;
    }
    
    /**
    Number of channels being rendered.
    */
    public void setChannels(int value)
    {
        _channels = value;
    }
    
    /**
    Clock rate being rendered.
    */
    public void setClockRate(int value)
    {
        _clockRate = value;
    }
    
    /**
    Local media stream this render provider is rendering for. May be null.
    */
    public void setLocalStream(LocalMediaStream value)
    {
        _localStream = value;
    }
    
    /**
    Remote media stream this render provider is rendering for. May be null.
    */
    public void setRemoteStream(MediaStream value)
    {
        _remoteStream = value;
    }
    
    public String toJson()
    {
        return toJson(this);
    }
}
