package fm.icelink;

import fm.Binary;
import fm.IntegerExtensions;

import app.strings.NativeBridge;

/**
 * Represents a CHANNEL-NUMBER TURN attribute.
 * 
 */
public class STUNChannelNumberAttribute extends STUNAttribute
{
	private int _channelNumber;
	/**
	 * The channel number retrieved from the CHANNEL-NUMBER attribute.
	 */
	public int getChannelNumber()
	{
		return _channelNumber;
	}
	public void setChannelNumber(int value)
	{
		_channelNumber = value;
	}

	/**
	 * Used only by fromValueBytes, which sets the channel number right after construction.
	 */
	private STUNChannelNumberAttribute()
	{
	}

	/**
	 * Creates a CHANNEL-NUMBER attribute.
	 * 
	 * @param channelNumber Channel number to place in the CHANNEL-NUMBER attribute.
	 */
	public STUNChannelNumberAttribute(int channelNumber)
	{
		setChannelNumber(channelNumber);
	}

	@SuppressWarnings("static-method")
	public static STUNChannelNumberAttribute fromValueBytes(byte[] buffer) 
	{
		STUNChannelNumberAttribute result = new fm.icelink.STUNChannelNumberAttribute();
		// Only the first two bytes are read, as a 16-bit value with the flag false; bytes after
		// offset 1 are ignored.
		result.setChannelNumber(Binary.fromBytes16(buffer, 0, false));
		return result;
	}

	@Override
	byte[] getValueBytes()
	{
		// The value is padded to four bytes: the 16-bit channel number fills bytes 0 and 1, and
		// bytes 2 and 3 stay zero.
		byte[] bytes = new byte[4];
		byte[] channelNumberBytes = Binary.toBytes16(getChannelNumber(), false);
		System.arraycopy(channelNumberBytes, 0, bytes, 0, channelNumberBytes.length);
		return bytes;
	}

	@Override
	public String toString()
	{
		return fm.StringExtensions.format(NativeBridge.getString(16541), IntegerExtensions.toString(getChannelNumber()));
	}
}
