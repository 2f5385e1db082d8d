/*
 * Keeps a growable list of doubles in an array whose capacity can exceed the count in _length. The
 * private append, insert and remove methods do the array work. Each mutating public method wraps
 * one of them and logs any exception through Log.error rather than throwing it, so callers get no
 * error signal.
 */
package fm;

import java.util.Arrays;

import app.strings.NativeBridge;

public class DoubleCollection
{
	//==============================================================
	// Private Fields

	private int _length;
	private double[] _list;

	//==============================================================
	// Constructors

	public DoubleCollection() { }
	public DoubleCollection(double[] items) { addRange(items); }

	//==============================================================
	// Methods

	private void append(double item)
	{
		if(_list == null)
		{
			// Capacity starts at four; appending a fifth item doubles it to 8, and a ninth doubles
			// it to 16.
			_list = new double[4];
			_list[0] = item;
			_length = 1;
		}
		else
		{
			var len = _length + 1;

			if(len > _list.length)
			{
				var ary = createBiggerArray(len);
				System.arraycopy(_list, 0, ary, 0, _list.length);
				_list = ary;
			}

			_list[_length] = item;
			_length++;
		}
	}

	private void append(double[] range, int rangeLength)
	{
		if(range == null) return;

		else if(_list == null)
		{
			// An empty list takes the caller's array as its own storage without copying, so the
			// two share slots until the list grows.
			_list = range;
			_length = rangeLength;
		}
		else
		{
			var len = _length + rangeLength;

			if(len > _list.length)
			{
				var ary = createBiggerArray(len);
				System.arraycopy(_list, 0, ary, 0, _list.length);
				_list = ary;
			}

			System.arraycopy(range, 0, _list, _length, rangeLength);
			_length += rangeLength;
		}
	}

	private double[] createBiggerArray(int minimum)
	{
		// start from at least 1 so an empty backing array can still grow
		var len = Math.max(_list.length, 1);

		while(len < minimum) len *= 2;

		return new double[len];
	}

	private void insert(double[] range, int rangeLength, int index)
	{
		if(range == null) return;

		if(_list == null)
		{
			_list = range;
			_length = rangeLength;
		}
		else
		{
			// Count of the items from index onward that must move right to make room.
			var len = _length - index;
			var newLength = _length + rangeLength;

			if(newLength > _list.length)
			{
				// Growth builds the result in a new array and assigns _list last, so an exception
				// from a bad index leaves the old list intact.
				var ary = createBiggerArray(newLength);
				System.arraycopy(_list, 0, ary, 0, index);

				var offset = 0;

				offset += index;
				System.arraycopy(range, 0, ary, offset, rangeLength);

				offset += rangeLength;
				System.arraycopy(_list, index, ary, offset, len);

				_list = ary;
			}
			else
			{
				// Example: [1,2,3] in capacity 4 with [9] inserted at 0 fits, so 1,2,3 shift to
				// slots 1 to 3 first and 9 is then written at 0, giving [9,1,2,3].
				System.arraycopy(_list, index, _list, index + rangeLength, len);
				System.arraycopy(range, 0, _list, index, rangeLength);
			}

			_length += rangeLength;
		}
	}

	private void remove(int rangeLength, int index)
	{
		if(_list == null) return;

		int offset = index + rangeLength;
		var len = _length - offset;

		// The items after the removed range slide left over it; slots past the new _length keep
		// stale values.
		System.arraycopy(_list, offset, _list, index, len);

		_length -= rangeLength;
	}

	public void add(double value)
	{
		try { append(value); }
		catch(Exception ex) { Log.error(NativeBridge.getString(13175), ex); }
	}

	public void addRange(DoubleCollection collection)
	{
		if(collection != null)
		{
			// The source is trimmed to its count and copied, so this list does not share the
			// other's storage.
			try { append(collection._list == null ? null : Arrays.copyOf(collection._list, collection._length), collection._length); }
			catch(Exception ex) { Log.error(NativeBridge.getString(13176), ex); }
		}
	}

	public void addRange(double[] range)
	{
		if(range != null)
		{
			try { append(range, range.length); }
			catch(Exception ex) { Log.error(NativeBridge.getString(13177), ex); }
		}
	}

	public double get(int index) { return _list == null ? 0 : index < _list.length ? _list[index] : 0; }

	public int getCount() { return _length; }

	public double[] getRange(int index, int count) { return Arrays.copyOfRange(_list, index, index + count); }

	public void insertRange(int index, DoubleCollection collection)
	{
		if(collection != null)
		{
			try { insert(collection._list, collection._length, index); }
			catch(Exception ex) { Log.error(NativeBridge.getString(13178), ex); }
		}
	}

	public void insertRange(int index, double[] range)
	{
		if(range != null)
		{
			try { insert(range, range.length, index); }
			catch(Exception ex) { Log.error(NativeBridge.getString(13179), ex); }
		}
	}

	public void removeRange(int index, int count)
	{
		try { remove(count, index); }
		catch(Exception ex) { Log.error(NativeBridge.getString(13180), ex); }
	}

	/**
	 * Returns the backing array itself when capacity equals the count, so changes to the result
	 * change the list.
	 */
	public double[] toArray() { return _list == null ? new double[0] : _list.length == _length ? _list : getRange(0, _length); }
}
