package fm.icelink;

import app.strings.NativeBridge;

/**
 * Represents an EVEN-PORT TURN attribute.
 * 
 */
public class STUNEvenPortAttribute extends STUNAttribute
{
	/**
	 * A public field with no accessors; fromValueBytes and getValueBytes read and write it
	 * directly.
	 */
	public boolean _reserveNextHigher;

	private STUNEvenPortAttribute()
	{
	}

	/**
	 * Creates an EVEN-PORT attribute.
	 * 
	 * @param reserveNextHigher Whether to reserve the next higher ephemeral relayed port number after the reservation
	 * of an even relayed port number.
	 */
	public STUNEvenPortAttribute(boolean reserveNextHigher)
	{
		_reserveNextHigher = reserveNextHigher;
	}

	@SuppressWarnings("static-method")
	public static STUNEvenPortAttribute fromValueBytes(byte[] buffer) 
	{
		STUNEvenPortAttribute result = new fm.icelink.STUNEvenPortAttribute();
		// Only the top bit of the first byte is tested; the other seven bits are ignored.
		result._reserveNextHigher = (((int)buffer[0] & 128)) == 128;
		return result;
	}

	@Override
	byte[] getValueBytes()
	{
		// The value is one byte, with only the top bit set when a reservation is requested.
		return new byte[] { ((_reserveNextHigher) ? (byte)128 : (byte)0) };
	}

	@Override
	public String toString()
	{
		return fm.StringExtensions.format(NativeBridge.getString(13132), ((_reserveNextHigher) ? NativeBridge.getString(13133) : NativeBridge.getString(13134)));
	}
}
