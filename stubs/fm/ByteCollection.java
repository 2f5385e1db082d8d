// Stand-in for fm.ByteCollection of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.Arrays;

/** A growable byte list. */
public class ByteCollection
{
    private byte[] _items;
    private int _count;

    public ByteCollection() { _items = new byte[16]; }
    public ByteCollection(byte[] values) { _items = Arrays.copyOf(values, Math.max(16, values.length)); _count = values.length; }

    private void ensure(int capacity)
    {
        if (capacity > _items.length) _items = Arrays.copyOf(_items, Math.max(capacity, _items.length * 2));
    }

    public void add(byte value) { ensure(_count + 1); _items[_count++] = value; }
    public void add(int value) { add((byte)value); }
    public void addRange(byte[] values) { addRange(values, 0, values.length); }
    public void addRange(byte[] values, int offset, int length) { ensure(_count + length); System.arraycopy(values, offset, _items, _count, length); _count += length; }
    public void addRange(ByteCollection values) { addRange(values._items, 0, values._count); }
    public void insertRange(int index, byte[] values)
    {
        ensure(_count + values.length);
        System.arraycopy(_items, index, _items, index + values.length, _count - index);
        System.arraycopy(values, 0, _items, index, values.length);
        _count += values.length;
    }
    public byte get(int index) { if (index >= _count) throw new IndexOutOfBoundsException(); return _items[index]; }
    public void set(int index, byte value) { if (index >= _count) throw new IndexOutOfBoundsException(); _items[index] = value; }
    public int getCount() { return _count; }
    public byte[] getRange(int index, int count)
    {
        if (index < 0 || count < 0 || index + count > _count) throw new IndexOutOfBoundsException();
        return Arrays.copyOfRange(_items, index, index + count);
    }
    public void removeRange(int index, int count)
    {
        if (index < 0 || count < 0 || index + count > _count) throw new IndexOutOfBoundsException();
        System.arraycopy(_items, index + count, _items, index, _count - index - count);
        _count -= count;
    }
    public void clear() { _count = 0; }
    public byte[] toArray() { return Arrays.copyOf(_items, _count); }
}
