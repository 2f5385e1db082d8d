package fm.icelink.webrtc;

import fm.IntegerExtensions;
import fm.Log;
import fm.StringExtensions;
import fm.icelink.Conference;
import fm.icelink.Link;
import fm.icelink.RTPPacket;

import app.strings.NativeBridge;

/**
 * Represents a video codec.
*/
public abstract class VideoCodec extends Codec
{
    protected VideoCodec()
    {
    }


    /**
     * Creates a key, given the encodingName and clock rate.
     *
     * @param encodingName
     * Encoding name.
     *
     * @param clockRate
     * Clock rate.

     * @return
     * Key.
    */
    public static String createKey(String encodingName, int clockRate)
    {
        // The encoding name is upper-cased, so names that differ only in case give the same key.
        return StringExtensions.format(NativeBridge.getString(16433), StringExtensions.toUpper(encodingName), IntegerExtensions.toString(clockRate));
    }

    private static int __captureClockRate;

    static
    {
        // 90000 matches the clock rate the initialize overloads use when none is given.
        VideoCodec.__captureClockRate = 90000;
    }
    /**
     * Gets the default clock rate for video capture providers.
    */
    public static int getCaptureClockRate()
    {
        return VideoCodec.__captureClockRate;
    }


    /**
     * Decodes a frame.
     *
     * @param frame
     * Frame to decode.

     * @return
     * Frame.
    */
    public abstract VideoBuffer decode(byte[] frame)
    ;

    /**
     * The destroying flag is checked again after the decoding flag is set. A destroy that begins
     * between the two checks then gets null instead of a decode running against a codec being torn
     * down. Any exception is logged and turned into null.
     */
    VideoBuffer decodeInternal(final byte[] frame)
    {
        if (!__destroying)
        {
            __decoding = true;

            try
            {
                if (__destroying)
                {
                    return null;
                }

                return this.decode(frame);
            }
            catch (Exception ex)
            {
                Log.error(StringExtensions.format(NativeBridge.getString(16434), this.getKey()), ex);
            }
                            finally
            {
                __decoding = false;
            }
        }

        return null;
    }


    /**
     * Gets whether the decoder needs a key frame.
    */
    public abstract boolean decoderNeedsKeyFrame();


    /**
     * Extracts a frame from a packet.
     *
     * @param packet
     * Packet.

     * @return
     * Extracted frame.
    */
    public abstract byte[] depacketize(RTPPacket packet);


    /**
     * Encodes a frame.
     *
     * @param frame
     * Frame.

     * @return
     * Encoded frame.
    */
    public abstract byte[] encode(VideoBuffer frame)
    ;

    /**
     * Same guard as decodeInternal: it re-checks after setting the encoding flag. Exceptions are
     * logged and null is returned.
     */
    byte[] encodeInternal(final VideoBuffer frame)
    {
        if (!__destroying)
        {
            __encoding = true;

            try
            {
                if (__destroying)
                {
                    return null;
                }

                return this.encode(frame);
            }
            catch (Exception ex)
            {
                Log.error(StringExtensions.format(NativeBridge.getString(16435), this.getKey()), ex);
            }
                            finally
            {
                __encoding = false;
            }
        }

        return null;
    }


    /**
     * Gets the codec&rsquo;s key.
     *
    */
    public String getKey()
    {
        return VideoCodec.createKey(super.getEncodingName(), super.getClockRate());
    }


    /**
     * Initializes this instance.
     *
     * @param usage
     * Codec usage.
     *
     * @param encodingName
     * Encoding name.
     *
     * @return
     * Whether the codec was successfully initialized.
    */
    public boolean initialize(CodecUsage usage, Conference conference, Link link, String sessionId, Object userHandle, String encodingName) throws Exception
    {
        // Falls back to the 90000 clock rate.
        return this.initialize(usage, conference, link, sessionId, userHandle, encodingName, 90000);
    }

    /**
     * Initializes this instance.
     *
     * @param usage
     * Codec usage.
     *
     * @param encodingName
     * Encoding name.
     *
     * @param clockRate
     * Clock rate.
     *
     * @return
     * Whether the codec was successfully initialized.
    */
    public boolean initialize(CodecUsage usage, Conference conference, Link link, String sessionId, Object userHandle, String encodingName, int clockRate) throws Exception
    {
        return super.initializeBase(usage, conference, link, sessionId, userHandle, encodingName, clockRate);
    }

    /**
     * Initializes this instance.
     *
     * @param usage
     * Codec usage.
     *
     * @param encodingName
     * Encoding name.
     *
     * @return
     * Whether the codec was successfully initialized.
    */
    public boolean initialize(CodecUsage usage, String encodingName) throws Exception
    {
        return this.initialize(usage, encodingName, 90000);
    }

    /**
     * Initializes this instance.
     *
     * @param usage
     * Codec usage.
     *
     * @param encodingName
     * Encoding name.
     *
     * @param clockRate
     * Clock rate.
     *
     * @return
     * Whether the codec was successfully initialized.
    */
    public boolean initialize(CodecUsage usage, String encodingName, int clockRate) throws Exception
    {
        // Used when there is no conference, link, session or user handle. All four are passed as
        // null.
        return this.initialize(usage, null, null, null, null, encodingName, clockRate);
    }


    /**
     * Packetizes a frame.
     *
     * @param frame
     * Frame.

     * @return
     * Packets.
    */
    public abstract RTPPacket[] packetize(byte[] frame)
    ;


    /**
     * Retrieves a string representing this object.
    */
    @Override
    public String toString()
    {
        return StringExtensions.format(NativeBridge.getString(16436), super.getEncodingName(), IntegerExtensions.toString(super.getClockRate()));
    }
}
