/*
 * Holds a string value for ASN.1 universal tag 26, encoding it to contents bytes and decoding it
 * back with UTF-8; the characters are not checked against any restricted set in either direction.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.BooleanHolder;
import fm.Encoding;
import fm.IntegerHolder;

class ASN1VisibleString extends ASN1Any
{
	public ASN1VisibleString()
	{
	}

	public ASN1VisibleString(String value)
	{
		setValue(value);
	}

	/**
	 * Reads the full contents array, taking its size from ArrayExtensions.getLength.
	 */
	public static ASN1VisibleString parseContents(byte[] contents)
	{
		ASN1VisibleString ret = new ASN1VisibleString(Encoding
			.getUTF8().getString(contents, 0, ArrayExtensions.getLength(contents)));

		return ret;
	}

	@Override
	public byte[] getContents()
	{
		return Encoding.getUTF8().getBytes(getValue());
	}

	@Override
	public void getProperties(IntegerHolder tag, IntegerHolder tagClass, BooleanHolder isPrimitive, BooleanHolder hasIndefiniteLength)
	{
		tag.setValue(26);
		tagClass.setValue(0);
		isPrimitive.setValue(false);
		hasIndefiniteLength.setValue(false);
	}

	private String _value;

	public String getValue()
	{
		return _value;
	}

	public void setValue(String value)
	{
		_value = value;
	}
}
