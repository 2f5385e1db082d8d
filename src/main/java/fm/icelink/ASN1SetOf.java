/*
 * Encodes a set of ASN.1 values. The contents are each element's full encoding, sorted by byte
 * order and joined end to end, and the properties report universal tag 17 with definite length.
 * The elements are the values held by the array base class, and compareByteArrays supplies the
 * order that the sort in getContents uses.
 */
package fm.icelink;

import fm.BooleanHolder;
import fm.ByteCollection;
import fm.DoubleFunction;
import fm.IntegerHolder;
import fm.MathAssistant;

import java.util.ArrayList;

class ASN1SetOf<T extends ASN1Any> extends ASN1ArrayOf<T>
{
	public ASN1SetOf()
	{
		super();
	}

	public ASN1SetOf(T[] values)
	{
		super.setValues(values);
	}

	/**
	 * Orders two encodings lexicographically. A null x comes first, even when y is also null;
	 * otherwise the first differing byte decides, and then the shorter array comes first. Bytes
	 * compare as signed values, so 0x80 (-128) sorts before 0x01, and {1,2} sorts before {1,2,3}.
	 */
	private CompareResult compareByteArrays(
		byte[] x,
		byte[] y)
	{
		CompareResult result = CompareResult.Equal;

		if (x == null)
		{
			result = CompareResult.Negative;
		}
		else if (y == null)
		{
			result = CompareResult.Positive;
		}
		else
		{
			for (int i = 0; i < MathAssistant.min(x.length, y.length); i++)
			{
				byte a = x[i];
				byte b = y[i];
				if (a < b)
				{
					result = CompareResult.Negative;
					break;
				}
				else if (a > b)
				{
					result = CompareResult.Positive;
					break;
				}
			}

			if (result == CompareResult.Equal)
			{
				if (x.length < y.length)
				{
					result = CompareResult.Negative;
				}
				else if (x.length > y.length)
				{
					result = CompareResult.Positive;
				}
			}
		}

		return result;
	}

	@Override
	public byte[] getContents()
	{
		// Sort!
		ArrayList<byte[]> components = new ArrayList<byte[]>();
		T[] values = getValues();
		for (T value : values)
		{
			components.add(value.getBytes());
		}

		final ASN1SetOf<T> outer = this;
		Sort.quickSort(components, new DoubleFunction<byte[], byte[], CompareResult>()
		{
			@Override
			public CompareResult invoke(byte[] x, byte[] y)
			{
				CompareResult ret = null;
				try
				{
					ret = outer.compareByteArrays(x, y);
				}
				catch (Exception ex)
				{
				}
				return ret;
			}
		});

		// Create contents.
		ByteCollection results = new ByteCollection();
		for (byte[] component : components)
		{
			results.addRange(component);
		}
		return results.toArray();
	}

	@Override
	public void getProperties(IntegerHolder tag, IntegerHolder tagClass, BooleanHolder isPrimitive, BooleanHolder hasIndefiniteLength)
	{
		tag.setValue(17);
		tagClass.setValue(0);
		isPrimitive.setValue(true);
		hasIndefiniteLength.setValue(false);
	}
}
