/*
 * Keeps a growable list of short values in a backing array that can be larger than the number of
 * live elements counted by _length. The public add, insert and remove calls go through private
 * helpers. These helpers grow the array by doubling and move elements with System.arraycopy. The
 * public wrappers catch any exception and log it instead of throwing. The get, getRange and
 * toArray methods all read the same backing array.
 */
package fm;

import java.util.Arrays;

import app.strings.NativeBridge;

public class ShortCollection
{
    /*
     * Fields
     */

	private int _length;
	/**
	 * Backing storage, null until the first values arrive; only the first _length slots hold
	 * values, and the rest is spare capacity.
	 */
	private short[] _list;


    /*
     * Constructors
     */

	public ShortCollection()
	{
	}

	public ShortCollection(short[] values)
	{
		addRange(values);
	}


    /*
     * Methods
     */

	private void append(short value)
	{
		if (_list == null)
		{
			// The first single value starts a four-slot array, so the next three appends need no
			// growth.
			_list = new short[4];
			_list[0] = value;
			_length = 1;
		}
		else
		{
			final int newLength = _length + 1;
			// With capacity 4 holding 4 values, newLength 5 exceeds it, so a larger array is made
			// and the old values are copied before the new one is written.
			if (newLength > _list.length)
			{
				final short[] newArray = createBiggerArray(newLength);
				System.arraycopy(_list, 0, newArray, 0, _list.length);
				_list = newArray;
			}
			_list[_length] = value;
			_length += 1;
		}
	}

	private void append(short[] array, int length)
	{
		if (array == null)
		{
			return;
		}

		if (_list == null)
		{
			// Copies the caller's elements, so later writes to either side stay independent.
			_list = Arrays.copyOf(array, length);
			_length = length;
		}
		else
		{
			final int newLength = _length + length;
			if (newLength > _list.length)
			{
				final short[] newArray = createBiggerArray(newLength);
				System.arraycopy(_list, 0, newArray, 0, _list.length);
				_list = newArray;
			}

			System.arraycopy(array, 0, _list, _length, length);

			_length += length;
		}
	}

	/**
	 * Doubles the current capacity until it reaches minimumLength. For example, capacity 4 with
	 * minimumLength 13 goes 4, 8, 16 and gives a 16-slot array.
	 */
	private short[] createBiggerArray(int minimumLength)
	{
		// start at 1 so that doubling an empty backing array terminates
		int newLength = Math.max(_list.length, 1);
		while (newLength < minimumLength)
		{
			newLength *= 2;
		}
		return new short[newLength];
	}

	private void insert(short[] array, int length, int index)
	{
		if (array == null)
		{
			return;
		}

		if (_list == null)
		{
			_list = array;
			_length = length;
		}
		else
		{
			// count is how many elements sit at or after index; they must move right by length.
			final int count = _length - index;
			final int newLength = _length + length;

			// When growing, three copies build the new array directly: first the head before
			// index, then the inserted values, then the tail.
			if (newLength > _list.length)
			{
				final short[] newArray = createBiggerArray(newLength);

				System.arraycopy(_list, 0, newArray, 0, index);

				int offset = 0 + index;

				System.arraycopy(array, 0, newArray, offset, length);

				offset += length;

				System.arraycopy(_list, index, newArray, offset, count);

				_list = newArray;
			}
			else
			{
				// The tail is shifted before the new values are written, otherwise they would
				// overwrite it. For example, [1,2,3] inserting [9] at index 1 moves 2 and 3 up one
				// slot, then writes 9, giving [1,9,2,3].
				System.arraycopy(_list, index, _list, index + length, count);

				System.arraycopy(array, 0, _list, index, length);
			}

			_length += length;
		}
	}

	private void remove(int length, int index)
	{
		if (_list == null)
		{
			return;
		}

		// Elements from index + length onward slide left over the removed span. For example, with
		// 5 values, removing 2 at index 1 moves the 2 values from slot 3 to slot 1 and leaves a
		// count of 3.
		final int flysideIndex = index + length;
		final int elementsAfter = _length - flysideIndex;

		System.arraycopy(_list, flysideIndex, _list, index, elementsAfter);

		_length -= length;
	}

	public void add(short value)
	{
		try
		{
			append(value);
		}
		catch (Exception exception)
		{
			// Failures are logged with a message looked up by number and the exception, rather
			// than thrown to the caller.
			Log.error(NativeBridge.getString(1034), exception);
		}
	}

	public void addRange(ShortCollection collection)
	{
		if (collection == null)
		{
			return;
		}
		try
		{
			// Passes the other collection's _length so only its live values are copied, not its
			// spare capacity.
			append(collection._list, collection._length);
		}
		catch (Exception exception)
		{
			Log.error(NativeBridge.getString(1035), exception);
		}
	}

	public void addRange(short[] values)
	{
		if (values == null)
		{
			return;
		}
		try
		{
			append(values, values.length);
		}
		catch (Exception exception)
		{
			Log.error(NativeBridge.getString(1036), exception);
		}
	}

	public short get(int index)
	{
		// Returns 0 when nothing is stored, or when index is at or past the backing array's
		// capacity.
		return (_list == null || index >= _list.length)
			? (short)0
			: _list[index];
	}

	public int getCount()
	{
		return _length;
	}

	public short[] getRange(int index, int length)
	{
		// Copies a slice of the backing array, so the result is separate from the collection's
		// storage.
		return Arrays.copyOfRange(_list, index, index + length);
	}

	public void insertRange(int index, ShortCollection collection)
	{
		if (collection == null)
		{
			return;
		}
		try
		{
			insert(collection._list, collection._length, index);
		}
		catch (Exception exception)
		{
			Log.error(NativeBridge.getString(1037), exception);
		}
	}

	public void insertRange(int index, short[] values)
	{
		if (values == null)
		{
			return;
		}
		try
		{
			insert(values, values.length, index);
		}
		catch (Exception exception)
		{
			Log.error(NativeBridge.getString(1038), exception);
		}
	}

	public void removeRange(int index, int length)
	{
		try
		{
			remove(length, index);
		}
		catch (Exception exception)
		{
			Log.error(NativeBridge.getString(1039), exception);
		}
	}

	public short[] toArray()
	{
		if (_list == null)
		{
			return new short[0];
		}
		// A backing array that is exactly full is returned itself, not copied, so writes to the
		// result change the collection.
		if (_list.length == _length)
		{
			return _list;
		}
		return getRange(0, _length);
	}
}
