// Stand-in for fm.ArrayListExtensions of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class ArrayListExtensions
{
    public static <T> ArrayList<T> createArray(T[] values) { return new ArrayList<T>(Arrays.asList(values)); }
    public static <T> int getCount(ArrayList<T> list) { return list.size(); }
    public static <T> ArrayList<T> getItem(ArrayList<T> list) { return list; }
    public static <T> void addRange(ArrayList<T> list, Collection<? extends T> values) { list.addAll(values); }
    public static <T> void addRange(ArrayList<T> list, T[] values) { list.addAll(Arrays.asList(values)); }
    public static <T> void insert(ArrayList<T> list, int index, T value) { list.add(index, value); }
    public static <T> void removeAt(ArrayList<T> list, int index) { list.remove(index); }
}
