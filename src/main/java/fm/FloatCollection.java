/*
 * Keeps a growable list of floats in a backing array whose first _length slots hold the items. The
 * array is created on the first add and grows by doubling through createBiggerArray. The public
 * add, addRange, insertRange and removeRange methods hand off to private append, insert and
 * remove, and log any exception instead of throwing it. getRange and toArray copy items out.
 */
package fm;

import app.strings.NativeBridge;

public class FloatCollection
{
	public FloatCollection() { }
	
	public FloatCollection(float[] list)
	{
		this.addRange(list);
	}
	
	/**
	 * Null until the first add; its length is the capacity and can exceed the item count.
	 */
	private float[] _list;
	/**
	 * Number of leading slots of _list that hold items.
	 */
	private int _length;
	
	private void append(float item)
	{
		if(this._list == null)
		{
			// The first single add starts with room for four items.
			this._list = new float[4];
			this._list[0] = item;
			this._length = 1;
		}
		else
		{
			int len = this._length + 1; 
				
			// Growth happens only when the new count exceeds capacity: a fifth item into a
			// four-slot array yields an eight-slot array.
			if(len > this._list.length)
			{
				float[] newList = this.createBiggerArray(len);
				
				System.arraycopy(this._list, 0, newList, 0, this._list.length);						
				
				this._list = newList;
			}
			
			this._list[this._length] = item;
			this._length++;
		}
	}
	
	private void append(float[] list, int len)
	{
		if(list != null)
		{
			if(this._list == null)
			{
				// The caller's array is copied, so later edits to it do not show through here.
				this._list = java.util.Arrays.copyOf(list, len);
				this._length = len;
			}
			else
			{
				// Example: 3 items in capacity 4 plus 6 more gives total 9, so createBiggerArray
				// doubles 4 to 8 to 16.
				int total = this._length + len; 
				
				if(total > this._list.length)
				{
					float[] newList = this.createBiggerArray(total);
					
					System.arraycopy(this._list, 0, newList, 0, this._list.length);						
					
					this._list = newList;
				}
				
				System.arraycopy(list, 0, this._list, this._length, len);
				this._length += len;
			}
		}
	}
	
	private float[] createBiggerArray(int len)
	{
		int count = this._list.length;

		// an empty array would never grow by doubling
		if(count == 0)
		{
			count = 1;
		}

		// Doubles until the requested length fits, so the new capacity is the old one times a
		// power of two.
		while(count < len)
		{
			count *= 2;
		}

		return new float[count];
	}
	
	private void insert(float[] list, int count, int index)
	{
		if(list != null)
		{
			if(this._list == null)
			{
				this._list = list;
				this._length = count;
			}
			else
			{
				// lenRight counts the items from index onward that must move right by count to
				// open the gap.
				int lenRight = this._length - index;
				int len = this._length + count;
				
				// With too little room, a fresh array is filled in three copies: the prefix, the
				// inserted items, then the old tail.
				if(len > this._list.length)
				{
					float[] newList = this.createBiggerArray(len);
					int off = 0;
					
					System.arraycopy(this._list, 0, newList, off, index);						
					
					off += index;
					
					System.arraycopy(list, 0, newList, off, count);
					
					off += count;
					
					System.arraycopy(this._list, index, newList, off, lenRight);
					
					this._list = newList;
				}
				else
				{
					// The tail moves first so it is not overwritten; System.arraycopy copies
					// overlapping ranges as if through a temporary array.
					System.arraycopy(this._list, index, this._list, index + count, lenRight);
					
					System.arraycopy(list, 0, this._list, index, count);
				}

				this._length += count;
			}
		}
	}

	private void remove(int count, int index)
	{
		if(this._list != null)
		{
			// index now points just past the removed block. Example: length 10, removing 3 at
			// index 2 gives index 5 and lenRight 5, so items 5 to 9 move to slots 2 to 6 and
			// length becomes 7.
			index += count;
			
			int lenRight = this._length - index;
			
			System.arraycopy(this._list, index, this._list, index - count, lenRight);
			
			this._length -= count;
		}
	}

	public void add(float item)
	{
		try
		{
			this.append(item);
		}
		catch(Exception e)
		{
			Log.error(NativeBridge.getString(14442), e);
		}
	}
	
	public void addRange(FloatCollection list)
	{
		if(list != null)
		{
			try
			{
				this.append(list._list, list._length);
			}
			catch(Exception e)
			{
				Log.error(NativeBridge.getString(14443), e);
			}
		}
	}
	
	public void addRange(float[] list)
	{
		if(list != null)
		{
			try
			{
				this.append(list, list.length);
			}
			catch(Exception e)
			{
				Log.error(NativeBridge.getString(14444), e);
			}
		}
	}
	
	public float get(int index)
	{
		return this._list != null && index < this._list.length ? this._list[index] : 0;
	}
	
	public int getCount()
	{
		return this._length;
	}
	
	public float[] getRange(int index, int count)
	{
		return java.util.Arrays.copyOfRange(this._list, index, index + count);
	}
	
	public void insertRange(int index, FloatCollection list)
	{
		if(list != null)
		{
			try
			{
				this.insert(list._list, list._length, index);
			}
			catch(Exception e)
			{
				Log.error(NativeBridge.getString(14445), e);
			}
		}
	}
	
	public void insertRange(int index, float[] list)
	{
		if(list != null)
		{
			try
			{
				this.insert(list, list.length, index);
			}
			catch(Exception e)
			{
				Log.error(NativeBridge.getString(14446), e);
			}
		}
	}
	
	public void removeRange(int index, int count)
	{
		try
		{
			this.remove(count, index);
		}
		catch(Exception e)
		{
			Log.error(NativeBridge.getString(14447), e);	
		}
	}
	
	public float[] toArray()
	{
		float[] ret;
		
		// A collection that never received items gives a new zero-length array.
		if(this._list == null)
		{
			ret = new float[0];
		}
		else if(this._list.length == this._length)
		{
			ret = this._list;
		}
		else
		{
			// Only the first _length slots are copied, leaving out the unused capacity.
			ret = this.getRange(0, this._length);
		}
		
		return ret;
	}
}
