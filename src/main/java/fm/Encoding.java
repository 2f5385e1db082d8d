/*
 * Converts between strings and byte arrays using a charset whose name comes from NativeBridge.
 * When that charset is not supported, it falls back to the platform default charset; getByteCount
 * is the length of the encoded array.
 */
package fm;

import app.strings.NativeBridge;

public class Encoding
{
	public static Encoding getUTF8()
	{
		return new Encoding();
	}
	
	public int getByteCount(String s)
	{
		return getBytes(s).length;
	}
	
	public byte[] getBytes(String s)
	{
		byte[] ret;
		
		try
		{
			ret = s == null ? null : s.getBytes(NativeBridge.getString(11421));
		}
		catch(java.io.UnsupportedEncodingException e)
		{
			ret = s.getBytes();
		}
		
		return ret;
	}
	
	public String getString(byte[] bytes)
	{
		return getString(bytes, 0, bytes.length);
	}
	
	public String getString(byte[] bytes, int index, int count)
	{
		String ret;
		
		try
		{
			// A null array gives null; index and count pick the slice of bytes to decode.
			ret = bytes == null ? null : new String(bytes, index, count, NativeBridge.getString(11422)); 
		}
		catch(java.io.UnsupportedEncodingException e)
		{
			ret = new String(bytes, index, count);
		}
		
		return ret;
	}
}
