/*
 * Converts Java byte arrays and strings to and from their AIR native extension counterparts, for
 * single values or arrays. Each conversion maps a null input to a null result. The array versions
 * build or read an FREArray element by element through the single-value methods. Byte data is
 * copied through the native buffer of an FREByteArray, which is acquired before access and
 * released afterward.
 */
package fm.icelink;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREObject;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.strings.NativeBridge;

public class AdobeUtil
{
	/* Marshalling */

	public static FREObject fromData(byte[] data) throws Exception
	{
		return fromData(data, 0, data.length);
	}

	public static FREObject fromData(byte[] data, int offset, int length) throws Exception
	{
		FREByteArray bytes;
		if (data == null)
		{
			bytes = null;
		}
		else
		{
			bytes = FREByteArray.newByteArray();
			// The array is sized by setting one of its properties to length before acquire, so the
			// buffer obtained afterward has room for the put.
			bytes.setProperty(NativeBridge.getString(1640), FREObject.newObject(length));
			bytes.acquire();
			// Copies data[offset] through data[offset + length - 1] into the start of the native
			// buffer.
			bytes.getBytes().put(data, offset, length);
			bytes.release();
		}
		return bytes;
	}

	public static FREArray fromDatas(byte[][] datas) throws Exception
	{
		FREArray array;
		if (datas == null)
		{
			array = null;
		}
		else
		{
			array = FREArray.newArray(datas.length);
			for (int i = 0; i < datas.length; i++)
			{
				array.setObjectAt(i, fromData(datas[i]));
			}
		}
		return array;
	}

	public static FREObject fromString(String value) throws Exception
	{
		FREObject obj;
		if (value == null)
		{
			obj = null;
		}
		else
		{
			obj = FREObject.newObject(value);
		}
		return obj;
	}

	public static FREArray fromStrings(String[] values) throws Exception
	{
		FREArray obj;
		if (values == null)
		{
			obj = null;
		}
		else
		{
			obj = FREArray.newArray(values.length);
			for (int i = 0; i < values.length; i++)
			{
				obj.setObjectAt(i, fromString(values[i]));
			}
		}
		return obj;
	}

	/* Unmarshalling */

	public static byte[] toData(FREObject obj) throws Exception
	{
		return toData(obj, 0, -1);
	}

	public static byte[] toData(FREObject obj, int offset, int length) throws Exception
	{
		byte[] data;
		if (obj == null)
		{
			data = null;
		}
		else
		{
			// obj must be an FREByteArray, or the cast throws ClassCastException.
			FREByteArray bytes = (FREByteArray)obj;
			bytes.acquire();
			ByteBuffer buffer = bytes.getBytes();
			// A length of -1 means the whole byte array, so toData(obj) on a 10-byte array yields
			// a 10-byte copy.
			int size = (length == -1) ? (int)bytes.getLength() : length;
			data = new byte[size];
			((Buffer)buffer).position(offset);
			// offset only moves the read position in the buffer, so the copy always fills the
			// result from index 0.
			buffer.get(data, 0, size);
			bytes.release();
		}
		return data;
	}

	public static byte[][] toDatas(FREArray obj) throws Exception
	{
		byte[][] value;
		if (obj == null)
		{
			value = null;
		}
		else
		{
			int length = (int)obj.getLength();
			value = new byte[length][];
			for (int i = 0; i < length; i++)
			{
				// Each element goes through the single-value toData, so each must be a byte array
				// or null.
				value[i] = toData(obj.getObjectAt(i));
			}
		}
		return value;
	}

	public static String toString(FREObject obj) throws Exception
	{
		String value;
		if (obj == null)
		{
			value = null;
		}
		else
		{
			value = obj.getAsString();
		}
		return value;
	}

	public static String[] toStrings(FREArray obj) throws Exception
	{
		String[] value;
		if (obj == null)
		{
			value = null;
		}
		else
		{
			value = new String[(int)obj.getLength()];
			for (int i = 0; i < value.length; i++)
			{
				value[i] = toString(obj.getObjectAt(i));
			}
		}
		return value;
	}

}
