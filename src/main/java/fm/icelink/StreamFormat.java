package fm.icelink;

import fm.ArrayExtensions;
import fm.Dynamic;
import fm.Global;
import fm.IntegerExtensions;
import fm.Log;

import app.strings.NativeBridge;

/**
 * Represents an RTP format.
 */
public class StreamFormat extends Dynamic {

    /**
     * Leaves every field at its Java default (payload type 0, null name, clock rate 0) and skips
     * all the checks of the public constructors.
     */
    StreamFormat() {

    }

    /**
     * New instance with an automatic payload type.
     * @param encodingName The encoding name.
     * @exception Exception An exception occurred creating the format.
     */
    public StreamFormat(String encodingName) throws Exception {
        // Payload type -1 marks the format as automatic, and the clock rate defaults to 0.
        this(-1, encodingName, 0, null);
    }

    /**
     * New instance with an automatic payload type.
     * @param encodingName The encoding name.
     * @param clockRate The clock rate.
     * @exception Exception An exception occurred creating the format.
     */
    public StreamFormat(String encodingName, int clockRate) throws Exception {
        this(-1, encodingName, clockRate, null);
    }

    /**
     * New instance with an automatic payload type.
     * @param encodingName The encoding name.
     * @param clockRate The clock rate.
     * @param encodingParameters The encoding parameters (optional).
     * @exception Exception An exception occurred creating the format.
     */
    public StreamFormat(String encodingName, int clockRate, String encodingParameters) throws Exception {
        this(-1, encodingName, clockRate, encodingParameters);
    }

    /**
     * New instance.
     * @param payloadType The payload type.
     * @param encodingName The encoding name.
     * @exception Exception An exception occurred creating the format.
     */
    public StreamFormat(int payloadType, String encodingName) throws Exception {
        this(payloadType, encodingName, 0, null);
    }

    /**
     * New instance.
     * @param payloadType The payload type.
     * @param encodingName The encoding name.
     * @param clockRate The clock rate.
     * @exception Exception An exception occurred creating the format.
     */
    public StreamFormat(int payloadType, String encodingName, int clockRate) throws Exception {
        this(payloadType, encodingName, clockRate, null);
    }

    /**
     * New instance.
     * @param payloadType The payload type.
     * @param encodingName The encoding name.
     * @param clockRate The clock rate.
     * @param encodingParameters The encoding parameters (optional).
     * @exception Exception An exception occurred creating the format.
     */
    public StreamFormat(int payloadType, String encodingName, int clockRate, String encodingParameters) throws Exception {
        // The accepted payload types are negative values (automatic), 0 to 71 and 77 to 127.
        // Values above 127 and those from 72 to 76 throw.
        if (payloadType > 127) {
            throw new Exception(NativeBridge.getString(13541));
        }
        else if (payloadType >= 72 && payloadType <= 76) {
            throw new Exception(NativeBridge.getString(13542));
        }
        else if (encodingName == null) {
            // The name must not be null; encoding parameters may be.
            throw new Exception(NativeBridge.getString(13543));
        }
        else if (clockRate < 0) {
            // A clock rate of 0 is allowed; only negative values throw.
            throw new Exception(NativeBridge.getString(13544));
        }

        setPayloadType(payloadType);
        setEncodingName(encodingName);
        setClockRate(clockRate);
        setEncodingParameters(encodingParameters);
    }

    /**
     * Converts a JSON string to a StreamFormat instance.
     * @param json JSON string.
     * @return A StreamFormat instance.
     * @exception Exception An exception occurred deserializing the instance.
     */
    public static StreamFormat fromJson(String json) throws Exception {
        return Serializer.deserializeStreamFormat(json);
    }

    /**
     * Converts a JSON string to an array of StreamFormat instances.
     * @param json JSON string.
     * @return A StreamFormat array.
     * @exception Exception An exception occurred deserializing the instances.
     */
    public static StreamFormat[] fromJsonMultiple(String json) throws Exception {
        return Serializer.deserializeStreamFormatArray(json);
    }

    /**
     * Converts an instance to a serialized JSON string.
     * @param instance The instance to serialize.
     * @return A JSON string.
     */
    public static String toJson(StreamFormat instance) {
        return Serializer.serializeStreamFormat(instance);
    }

    /**
     * Converts an array of instances to a serialized JSON string.
     * @param instances An array of instances to serialize.
     * @return A JSON string
     */
    public static String toJsonMultiple(StreamFormat[] instances) {
        return Serializer.serializeStreamFormatArray(instances);
    }

    private String _encodingName;
    /**
     * The encoding name of the stream format, e.g. 'opus'.
     * @return The encoding name.
     */
    public String getEncodingName() {
        return _encodingName;
    }
    /**
     * The setters are package-private, so code outside the package cannot change a format after
     * construction.
     */
    void setEncodingName(String value) {
        _encodingName = value;
    }

    private int _clockRate;
    /**
     * The clock rate of the stream format, e.g. 48000.
     *
     */
    public int getClockRate() {
        return _clockRate;
    }
    void setClockRate(int clockRate) {
        _clockRate = clockRate;
    }

    private int _payloadType;
    /**
     * The payload type to assign for the stream format.
     *
     */
    public int getPayloadType() {
        return _payloadType;
    }
    void setPayloadType(int value) {
        _payloadType = value;
    }

    private String _encodingParameters;
    /**
     * The encoding parameters of the stream format, e.g. the number of audio channels.
     *
     */
    public String getEncodingParameters() {
        return _encodingParameters;
    }
    void setEncodingParameters(String value) {
        _encodingParameters = value;
    }

    /**
     * Converts an instance to a serialized JSON string.
     * @return A JSON string.
     */
    public String toJson() {
        return StreamFormat.toJson(this);
    }

    /**
     * Finds the negotiated format that is equivalent to this instance.
     * @param formats The negotiated stream formats.
     * @return The negotiated format or null.
     */
    StreamFormat getMatchingNegotiatedFormat(StreamFormat[] formats) {
        // Returns the first negotiated format equivalent to this one. Both an empty match and a
        // null list log a warning and return null.
        if (formats != null) {
            for (StreamFormat format : formats) {
                if (format.isEquivalent(this)) {
                    return format;
                }
            }

            Log.warnFormat(NativeBridge.getString(13545), new String[]{IntegerExtensions.toString(Integer.valueOf(ArrayExtensions.getLength(formats)))});
        }
        else
        {
            Log.warn(NativeBridge.getString(13546));
        }

        return null;
    }

    /**
     * Determines whether the instance is equivalent to another instance.
     * @param other The other instance.
     * @return Whether the instance is equivalent to another instance.
     */
    public boolean isEquivalent(StreamFormat other) {
        StreamFormat f2 = other;

        // The payload type is ignored. The encoding name is compared without the upper-casing that
        // findFormat applies.
        return   (
             f2 != null &&
             Global.equals(f2.getEncodingName(), getEncodingName()) &&
             f2.getClockRate() == getClockRate() &&
             Global.equals(f2.getEncodingParameters(), getEncodingParameters()));
    }

}
