package fm.icelink;

import fm.ArrayExtensions;
import fm.ByteCollection;
import fm.Encoding;
import fm.IntegerExtensions;

import app.strings.NativeBridge;

/**
 * Represents the ERROR-CODE STUN attribute.
 * 
 */
public class STUNErrorCodeAttribute extends STUNAttribute
{
	private int __code;
	/**
	 * The error code retrieved from the ERROR-CODE attribute.
	 */
	public int getCode()
	{
		return __code;
	}

	private String __reason;
	/**
	 * The reason retrieved from the ERROR-CODE attribute.
	 */
	public String getReason()
	{
		return __reason;
	}

	private STUNErrorCodeAttribute()
	{
	}

	/**
	 * Creates an ERROR-CODE attribute.
	 * @param code The response code for the ERROR-CODE attribute.
	 * @throws java.lang.Exception
	 */
	public STUNErrorCodeAttribute(int code) throws java.lang.Exception
	{
		this(code, null);
	}

	/**
	 * Creates an ERROR-CODE attribute.
	 * @param code The response code for the ERROR-CODE attribute.
	 * @param reason The reason string for the ERROR-CODE attribute.
	 * @throws java.lang.Exception
	 */
	public STUNErrorCodeAttribute(int code, String reason) throws java.lang.Exception
	{
		setCode(code);
		// A null reason is replaced with a default string, so getValueBytes never encodes null.
		setReason(((null == reason) ? NativeBridge.getString(102) : reason));
	}

	@SuppressWarnings("static-method")
	public static STUNErrorCodeAttribute fromValueBytes(byte[] buffer) throws java.lang.Exception 
	{
		// Bytes 2 and 3 hold the hundreds digit and the remainder, so 4 and 38 give 438. Both are
		// signed Java bytes.
		int code = buffer[2] * 100 + buffer[3];
		// The reason runs from byte 4 to the end, and trailing padding or spaces are trimmed.
		String reason = Encoding.getUTF8().getString(buffer, 4, ArrayExtensions.getLength(buffer) - 4).trim();

		// The private constructor skips the null-reason default; the setters below still check the
		// code range and reason length.
		STUNErrorCodeAttribute result = new STUNErrorCodeAttribute();
		result.setCode(code);
		result.setReason(reason);
		return result;
	}

	@Override
	byte[] getValueBytes()
	{
		ByteCollection list = new ByteCollection();
		list.add((byte)0);
		list.add((byte)0);
		// Splits the code the same way fromValueBytes joins it: 438 becomes 4 and 38, after two
		// zero bytes.
		list.add((byte)(getCode() / 100));
		list.add((byte)(getCode() % 100));
		list.addRange(Encoding.getUTF8().getBytes(getReason()));
		return list.toArray();
	}

	public void setCode(int value) throws java.lang.Exception
	{
		// Codes are limited to 300..699, so the hundreds byte is always 3 to 6.
		if (value < 300 || value > 699)
		{
			throw new java.lang.Exception(NativeBridge.getString(103));
		}
		__code = value;
	}

	public void setReason(String value) throws java.lang.Exception
	{
		// The limit counts characters, not encoded UTF-8 bytes.
		if (fm.StringExtensions.getLength(value) > 127)
		{
			throw new java.lang.Exception(NativeBridge.getString(104));
		}
		__reason = value;
	}

	@Override
	public String toString()
	{
		return fm.StringExtensions.format(NativeBridge.getString(105), IntegerExtensions.toString(getCode()), getReason());
	}
}
