// Stand-in for fm.Delegate of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.ArrayList;

public class Delegate
{
    public static <T> SingleAction<T> combine(SingleAction<T> a, SingleAction<T> b) { return combineAny(a, b); }
    public static <T> SingleAction<T> remove(SingleAction<T> a, SingleAction<T> b) { return removeAny(a, b); }

    public static <T extends BaseDelegate<T>> T combineAny(T a, T b)
    {
        if (a == null) return b;
        if (b == null) return a;
        T r = a.newInstance();
        r._delegates = new ArrayList<T>(a.getDelegates());
        r._delegates.addAll(b.getDelegates());
        return r;
    }

    public static <T extends BaseDelegate<T>> T removeAny(T a, T b)
    {
        if (a == null || b == null) return a;
        ArrayList<T> list = new ArrayList<T>(a.getDelegates());
        for (T d : b.getDelegates()) list.remove(d);
        if (list.isEmpty()) return null;
        T r = a.newInstance();
        r._delegates = list;
        return r;
    }

    public static <T1, T2> DoubleAction<T1, T2> combine(DoubleAction<T1, T2> a, DoubleAction<T1, T2> b) { return combineAny(a, b); }
    public static <T1, T2> DoubleAction<T1, T2> remove(DoubleAction<T1, T2> a, DoubleAction<T1, T2> b) { return removeAny(a, b); }
}
