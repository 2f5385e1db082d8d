// Stand-in for fm.icelink.PriorityQueue of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.DoubleFunction;
import java.util.ArrayList;

/** A queue kept sorted by the comparer; exists uses the comparer too (Equal means present). */
public class PriorityQueue<T>
{
    private final ArrayList<T> _items = new ArrayList<T>();
    private final DoubleFunction<T, T, CompareResult> _compare;

    public PriorityQueue(DoubleFunction<T, T, CompareResult> compare) { _compare = compare; }

    public synchronized int getCount() { return _items.size(); }

    public synchronized void enqueue(T item)
    {
        int i = 0;
        while (i < _items.size() && _compare.invoke(_items.get(i), item) != CompareResult.Positive) i++;
        _items.add(i, item);
    }

    public synchronized T peek() { return _items.isEmpty() ? null : _items.get(0); }
    public synchronized T dequeue() { return _items.isEmpty() ? null : _items.remove(0); }

    public synchronized boolean exists(T item)
    {
        for (T x : _items) if (_compare.invoke(x, item) == CompareResult.Equal) return true;
        return false;
    }
}
