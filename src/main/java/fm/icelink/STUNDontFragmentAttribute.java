/*
 * Represents the value-less DONT-FRAGMENT TURN attribute: serializing gives an empty array and
 * parsing reads nothing.
 */
package fm.icelink;

import app.strings.NativeBridge;

/**
 * Represents a DONT-FRAGMENT TURN attribute.
 * 
 */
public class STUNDontFragmentAttribute extends STUNAttribute
{
	/**
	 * Creates a DONT-FRAGMENT attribute.
	 */
	public STUNDontFragmentAttribute()
	{
	}

	@SuppressWarnings("static-method")
	public static STUNDontFragmentAttribute fromValueBytes(byte[] buffer) 
	{
		// The buffer is never read, so any buffer, even null or empty, gives a fresh attribute.
		return new fm.icelink.STUNDontFragmentAttribute();
	}

	@Override
	byte[] getValueBytes()
	{
		return new byte[] {  };
	}

	@Override
	public String toString()
	{
		return fm.StringExtensions.format(NativeBridge.getString(16738), new Object[] {  });
	}
}
