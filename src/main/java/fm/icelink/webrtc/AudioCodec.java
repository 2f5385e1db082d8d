package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.IntegerExtensions;
import fm.Log;
import fm.MathAssistant;
import fm.StringExtensions;
import fm.icelink.Conference;
import fm.icelink.Link;
import fm.icelink.RTPPacket;

import app.strings.NativeBridge;

/**
 * Implements a facility that is able to convert between raw audio
 * data and compressed audio data.
 */
public abstract class AudioCodec extends Codec
{
	private static int _millisecondsPerSecond = 1000;
    
	private static int __captureClockRate = 48000;

	private static int __captureChannels = 2;
    
    private Resampler __resampler;

    private byte[] _packetOverflow = null;
    private int _packetOverflowLength = 0;
    
    /**
    Initializes codec.
    @param packetTime The packet time. A packet time of 0 or less may be
              specified to have the codec ignore packet sizes entirely and
              instead return all outgoing data in one buffer.
    */
    public AudioCodec(int packetTime)
    {
        this(packetTime, 2);
    }

    /**
    Initializes codec.
    @param packetTime The packet time. A packet time of 0 or less may be
              specified to have the codec ignore packet sizes entirely and
              instead return all outgoing data in one buffer.
    @param bytesPerSample The number of bytes per sample.
    */
    public AudioCodec(int packetTime, int bytesPerSample)
    {
        setPacketTime(packetTime);
        setBytesPerSample(bytesPerSample);
        
        //Check if packet time and bytes per sample specified.
        if (getPacketTime() > 0 && getBytesPerSample() > 0)
        {
            // Bytes of capture audio per packet, from the 48000 Hz, 2 channel capture format. With
            // 2 bytes per sample and 20 ms: 48000 * 2 * 2 * 20 / 1000 = 3840 bytes. The product is
            // in int, so very large packet times overflow before the division.
            setPacketSize((getCaptureClockRate() * getCaptureChannels() * getBytesPerSample() * getPacketTime()) / _millisecondsPerSecond);
            // The overflow buffer holds less than one packet, so one packet's worth is always
            // enough room. It stays null when packetSize is 0, which is the unbatched path that
            // never touches it.
            _packetOverflow = new byte[getPacketSize()];
        }
        else
        {
            // A packet size of 0 makes encodeInternal encode each incoming buffer whole instead of
            // slicing it.
            setPacketSize(0);
        }
    }
    
    private int _bytesPerSample;
    private int _channels;
    private int _packetSize;
    private int _packetTime;
    
    /**
    Gets default capture sample rate.
    @return Sample rate.
    */
    public static int getCaptureClockRate()
    {
        return __captureClockRate;
    }
    
    /**
    Gets default capture number of channels.
    @return Number of channels.
    */
    public static int getCaptureChannels()
    {
        return __captureChannels;
    }
    
    /**
    Gets number of channels in the stream.
    */
    public int getChannels()
    {
        return _channels;
    }
    
    /**
    Unique identifier for the codec.
    */
    public String getKey()
    {
        // The key is built from the encoding name, clock rate and channel count, so it is only
        // complete after initialize has set the channels.
        return createKey(super.getEncodingName(), super.getClockRate(), getChannels());
    }
    
    /**
    Gets number of bytes to consume per encoding pass.
    */
    public int getPacketSize()
    {
        return _packetSize;
    }
    
    /**
    Gets number of milliseconds to buffer samples before calling encode.
    */
    public int getPacketTime()
    {
        return _packetTime;
    }
    
    private boolean _resetTimestamp;
    
    /**
    Sets whether to reset the packet timestamp.
    */
    public void setResetTimestamp(boolean value)
    {
        _resetTimestamp = value;
    }
    
    /**
    Gets whether to reset the packet timestamp.
    */
    public boolean getResetTimestamp()
    {
        return _resetTimestamp;
    }
    
    /**
    Gets a string describing the codec.
    */
    @Override
    public String toString()
    {
        return StringExtensions.format(NativeBridge.getString(4987),
            super.getEncodingName(),
            IntegerExtensions.toString(super.getClockRate()),
            IntegerExtensions.toString(getChannels()));
    }
    
	private void setBytesPerSample(int value)
    {
        _bytesPerSample = value;
    }
    
    /**
    Gets number of bytes per sample.
    */
    public int getBytesPerSample()
    {
        return _bytesPerSample;
    }
    
	private void setChannels(int value)
    {
        _channels = value;
    }
    
	private void setPacketSize(int value)
    {
        _packetSize = value;
    }
    
	private void setPacketTime(int value)
    {
        _packetTime = value;
    }
    
    public static String createKey(String codecName, int clockRate, int channels)
    {
        return StringExtensions.format(NativeBridge.getString(4981),
            StringExtensions.toUpper(codecName),
            IntegerExtensions.toString(clockRate),
            IntegerExtensions.toString(channels));
    }
    
    /**
    Initializes codec.
    */
    public boolean initialize(CodecUsage usage, Conference conference, Link link, String mediaId, Object tag, String encodingName, int payloadType, int channels) throws Exception
    {
        if (super.initializeBase(usage, conference, link, mediaId, tag, encodingName, payloadType))
        {
            // Channels must be positive; zero would make resampleAndConvert target no output
            // channels.
            if (channels <= 0)
            {
                throw new Exception(NativeBridge.getString(4986));
            }
            else
            {
                setChannels(channels);
            }
            
            return true;
        }
        
        return false;
    }
    
    /**
    Initializes codec.
    */
    public boolean initialize(CodecUsage usage, String encodingName, int payloadType, int channels) throws Exception
    {
        return initialize(usage, null, null, null, null, encodingName, payloadType, channels);
    }

    /**
    Encodes audio data.
    */
    byte[][] encodeInternal(AudioBuffer buffer) throws Exception
    {
        // (don't leak exceptions)
        if (!__destroying)
        {
            __encoding = true;
            try
            {
                // Checked again after raising __encoding, so a destroy that began between the
                // first check and the flag is still honoured.
                if (__destroying)
                {
                    return null;
                }
                
                int packetSize = getPacketSize();
                
                // If packet size is 0, will not batch samples.
                if (packetSize == 0)
                {
                    return new byte[][] { resampleAndEncode(buffer) };
                }
                else
                {
                    byte[] data = buffer.getData();
                    int index = buffer.getIndex();
                    int length = buffer.getLength();
                    
                    // Check if we have any packet overflow.
                    if (_packetOverflowLength + length < packetSize)
                    {
                        BitAssistant.copy(data, index, _packetOverflow, _packetOverflowLength, length);
                        _packetOverflowLength += length;
                        
                        return null;
                    }
                    else
                    {
                        // Number of full packets this call yields, counting the overflow. For
                        // example, 1000 buffered plus 8000 new with 3840-byte packets gives
                        // floor(9000 / 3840) = 2 packets.
                        byte[][] encodedPackets = new byte[(int)MathAssistant.floor((float) (_packetOverflowLength + length) / (float) getPacketSize())][];
                        int encodedPacketsIndex = 0;
                        
                        // Check if we have any packet overflow.
                        if (_packetOverflowLength > 0)
                        {
                            // Determine size of overflow packet.
                            int lengthToCopy = packetSize - _packetOverflowLength;
                            
                            // Build overflow packet.
                            byte[] packet = new byte[getPacketSize()];
                            BitAssistant.copy(_packetOverflow, 0, packet, 0, _packetOverflowLength);
                            BitAssistant.copy(data, index, packet, _packetOverflowLength, lengthToCopy);
                            
                            // Encode overflow packet and store it.
                            encodedPackets[encodedPacketsIndex] = resampleAndEncode(buffer.clone(packet, 0, ArrayExtensions.getLength(packet)));
                            encodedPacketsIndex++;
                            
                            // Update stream details.
                            index = index + lengthToCopy;
                            _packetOverflowLength = 0;
                            length = length - lengthToCopy;
                        }
                        
                        // Loop through stream and encode packets of the appropriate size.
                        while (length >= packetSize)
                        {
                            // Encode packet of the appropriate size and store it.
                            byte[] encodedPacket = resampleAndEncode(buffer.clone(data, index, packetSize));
                            encodedPackets[encodedPacketsIndex] = encodedPacket;
                            
                            // Update stream details.
                            encodedPacketsIndex++;
                            index += packetSize;
                            length -= packetSize;
                        }
                        
                        // Check if we have any remainder.
                        if (length > 0)
                        {
                            // The leftover is less than packetSize, so it fits in the overflow
                            // buffer. It is kept for the next call.
                            BitAssistant.copy(data, index, _packetOverflow, 0, length);
                            _packetOverflowLength = length;
                        }
                        
                        return encodedPackets;
                    }
                }
            }
            catch (Exception ex)
            {
                // Errors are logged and swallowed, so callers see a null result instead of an
                // exception.
                Log.error(StringExtensions.format(NativeBridge.getString(4983), getKey()), ex);
            }
            finally
            {
                __encoding = false;
            }
        }
        
        return null;
    }

    byte[] resampleAndEncode(AudioBuffer buf) throws Exception
    {
        // The resampler is made lazily, only when the codec's clock rate differs from the 48000 Hz
        // capture rate. It stays null otherwise, and that null is passed to resampleAndConvert
        // below.
        if (get_Resampler() == null && super.getClockRate() != getCaptureClockRate())
        {
            Log.info(StringExtensions.format(NativeBridge.getString(4984),
                IntegerExtensions.toString(getCaptureClockRate()),
                IntegerExtensions.toString(super.getClockRate()),
                getKey()));
            
            set_Resampler(new Resampler(getCaptureClockRate(), super.getClockRate()));
        }
        
        // Converts the capture format to this codec's rate and channel count, working on buf
        // itself before it is encoded.
        if (!Resampler.resampleAndConvert(buf, get_Resampler(), getCaptureChannels(), getChannels()))
        {
            throw new Exception(NativeBridge.getString(4985));
        }
        
        return encode(buf);
    }
    
    public abstract byte[] encode(AudioBuffer buf);

    /**
    Decodes audio data.
    */
    AudioBuffer decodeInternal(byte[] encodedData)
    {
        // (don't leak exceptions)
        if (!__destroying)
        {
            __decoding = true;
            try
            {
                if (!__destroying)
                {
                    return decode(encodedData);
                }
            }
            catch (Exception ex)
            {
                Log.error(StringExtensions.format(NativeBridge.getString(4982), getKey()), ex);
            }
            finally
            {
                __decoding = false;
            }
        }
        
        return null;
    }
    
    public abstract AudioBuffer decode(byte[] encodedData);
    
    /**
    Depacketizes a packet.
    */
    public abstract byte[] depacketize(RTPPacket packet);
    
    /**
    Packetizes a buffer.
    */
    public abstract RTPPacket[] packetize(byte[] buffer);
    
    Resampler get_Resampler()
    {
        return __resampler;
    }
    
    private void set_Resampler(Resampler value)
    {
        __resampler = value;
    }
}
