package fm.icelink;

import fm.BitAssistant;
import fm.LongExtensions;

import app.strings.NativeBridge;

/**
 * Represents a CONNECTION-ID TURN attribute.
 * 
 */
public class STUNConnectionIdAttribute extends STUNAttribute
{
	private long _connectionId;
	/**
	 * The connection ID retrieved from the CONNECTION-ID attribute.
	 */
	public long getConnectionId()
	{
		return _connectionId;
	}
	public void setConnectionId(long value)
	{
		_connectionId = value;
	}

	private STUNConnectionIdAttribute()
	{
	}

	/**
	 * Creates a CONNECTION-ID attribute.
	 * 
	 * @param connectionId Connection ID to place in the CONNECTION-ID attribute.
	 */
	public STUNConnectionIdAttribute(long connectionId)
	{
		setConnectionId(connectionId);
	}

	@SuppressWarnings("static-method")
	public static STUNConnectionIdAttribute fromValueBytes(byte[] buffer) 
	{
		STUNConnectionIdAttribute result = new fm.icelink.STUNConnectionIdAttribute();
		// Reads four bytes from offset 0 in network order into a long, so the value stays
		// non-negative up to 4294967295.
		result.setConnectionId(BitAssistant.toLongFromIntegerNetwork(buffer, 0));
		return result;
	}

	@Override
	byte[] getValueBytes()
	{
		// Writes only the low 32 bits in network order; a long above 32 bits cannot round-trip
		// through fromValueBytes.
		return BitAssistant.getIntegerBytesFromLongNetwork(getConnectionId());
	}

	@Override
	public String toString()
	{
		return fm.StringExtensions.format(NativeBridge.getString(4235), LongExtensions.toString(getConnectionId()));
	}
}
