/*
 * Holds a string value for ASN.1 universal tag 12, the UTF8String type; getContents encodes the
 * value as UTF-8, and parseContents decodes the entire contents array the same way.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.BooleanHolder;
import fm.Encoding;
import fm.IntegerHolder;

class ASN1Utf8String extends ASN1Any
{
	public ASN1Utf8String()
	{
	}

	public ASN1Utf8String(String value)
	{
		setValue(value);
	}

	public static ASN1Utf8String parseContents(byte[] contents)
	{
		ASN1Utf8String ret = new ASN1Utf8String(Encoding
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
		tag.setValue(12);
		tagClass.setValue(0);
		isPrimitive.setValue(false);
		hasIndefiniteLength.setValue(false);
	}

	/**
	 * Null until it is set, either by the one-argument constructor or by setValue.
	 */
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
