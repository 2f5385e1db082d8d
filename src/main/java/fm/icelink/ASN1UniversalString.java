/*
 * Holds a string value for ASN.1 universal tag 28, converting between the value and the contents
 * bytes with UTF-8 in both directions, so the same encoding is used on both paths.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.BooleanHolder;
import fm.Encoding;
import fm.IntegerHolder;

class ASN1UniversalString extends ASN1Any
{
	public ASN1UniversalString()
	{
	}

	public ASN1UniversalString(String value)
	{
		setValue(value);
	}

	/**
	 * Decodes the whole contents array as UTF-8; no tag or length bytes are expected here.
	 */
	public static ASN1UniversalString parseContents(byte[] contents)
	{
		ASN1UniversalString ret = new ASN1UniversalString(Encoding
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
		tag.setValue(28);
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
