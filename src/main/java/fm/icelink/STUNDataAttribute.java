package fm.icelink;

import fm.ArrayExtensions;
import fm.IntegerExtensions;

import app.strings.NativeBridge;

/**
 * Represents a DATA TURN attribute.
 * 
 */
public class STUNDataAttribute extends STUNAttribute
{
	private byte[] _data;
	/**
	 * The application data retrieved from the DATA attribute.
	 */
	public byte[] getData()
	{
		return _data;
	}
	public void setData(byte[] value)
	{
		_data = value;
	}

	private STUNDataAttribute()
	{
	}

	/**
	 * Creates a DATA attribute.
	 * 
	 * @param data Application data to place in the DATA attribute.
	 */
	public STUNDataAttribute(byte[] data)
	{
		setData(data);
	}

	@SuppressWarnings("static-method")
	public static STUNDataAttribute fromValueBytes(byte[] buffer) 
	{
		STUNDataAttribute result = new fm.icelink.STUNDataAttribute();
		// The buffer is stored as given rather than copied, so later changes to it show through
		// getData.
		result.setData(buffer);
		return result;
	}

	@Override
	byte[] getValueBytes()
	{
		// Returns the stored array itself; a null data value is returned as null.
		return getData();
	}

	@Override
	public String toString()
	{
		// The length is taken through ArrayExtensions and placed into the formatted text instead
		// of the bytes themselves.
		int length = ArrayExtensions.getLength(getData());
		return fm.StringExtensions.format(NativeBridge.getString(16031), IntegerExtensions.toString(length));
	}
}
