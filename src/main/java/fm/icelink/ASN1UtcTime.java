/*
 * Holds a Date for ASN.1 universal tag 23 and converts it to and from contents bytes. Encoding
 * formats the date through the inherited timestamp serializer and appends a fixed suffix, while
 * parsing decodes the bytes as UTF-8 text and hands it to the inherited deserializer.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.BooleanHolder;
import fm.Encoding;
import fm.IntegerHolder;
import fm.StringExtensions;

import java.util.Date;

import app.strings.NativeBridge;

class ASN1UtcTime extends ASN1Any
{
	/**
	 * Defaults to the current time, whereas the string types here start with a null value.
	 */
	public ASN1UtcTime()
	{
		_value = new Date();
	}

	public ASN1UtcTime(Date value)
	{
		setValue(value);
	}

	public static ASN1UtcTime parseContents(byte[] contents) throws Exception
	{
		ASN1UtcTime ret = new ASN1UtcTime(deserializeTimestamp(Encoding
			.getUTF8().getString(contents, 0, ArrayExtensions.getLength(contents))));

		return ret;
	}

	@Override
	public byte[] getContents()
	{
		return Encoding.getUTF8().getBytes(StringExtensions.concat(serializeTimestamp(getValue(), 2, 2, 2, 2, 2, 2), NativeBridge.getString(16880)));
	}

	@Override
	public void getProperties(IntegerHolder tag, IntegerHolder tagClass, BooleanHolder isPrimitive, BooleanHolder hasIndefiniteLength)
	{
		tag.setValue(23);
		tagClass.setValue(0);
		isPrimitive.setValue(false);
		hasIndefiniteLength.setValue(false);
	}

	private Date _value;

	public Date getValue()
	{
		return _value;
	}

	public void setValue(Date value)
	{
		_value = value;
	}
}
