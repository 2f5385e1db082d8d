package fm.icelink.webrtc;

/**
 * Codec registration values. No field is checked, and all of them start at zero, null or false
 * until their setters are called.
 */
abstract class Registration
{
    private int _clockRate;
	private String _encodingName;
	private boolean _preferred;
	private int _staticPayloadType;

    protected Registration() 
    {
    }

    /**
     * Gets the RTP clock rate of the codec.
     */
    public int getClockRate()
    {
        return _clockRate;
    }

	/**
	 * Gets the encoding name of the codec.
	 */
	public String getEncodingName()
	{
		return _encodingName;
	}

	/**
	 * Gets a value indicating whether or not the registration is preferred over other registrations for the same codec.
	 */
	public boolean getPreferred()
	{
		// Used to pick one registration over others for the same codec.
		return _preferred;
	}

	/**
	 * Gets the static payload type of the codec.
	 */
	public int getStaticPayloadType()
	{
		// Zero until it is set; no check separates an unset value from a real payload type.
		return _staticPayloadType;
	}

	/**
	 * Sets the RTP clock rate of the codec.
	 */
	public void setClockRate(int clockRate)
	{
		_clockRate = clockRate;
	}

	/**
	 * Sets the encoding name of the codec.
	 */
	public void setEncodingName(String encodingName)
	{
		_encodingName = encodingName;
	}

	/**
	 * Sets a value indicating whether or not the registration is preferred over other registrations for the same codec.
	 */
	public void setPreferred(boolean value)
	{
		_preferred = value;
	}

	/**
	 * Sets the static payload type of the codec.
	 */
	public void setStaticPayloadType(int payloadType)
	{
		_staticPayloadType = payloadType;
	}
}
