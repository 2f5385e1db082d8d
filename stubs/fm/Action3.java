// Stand-in for fm.Action3 of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class Action3<T1,T2,T3> extends BaseDelegate<Action3<T1,T2,T3>>
{
    public void invoke(T1 p1, T2 p2, T3 p3)
    {
        for (Action3<T1,T2,T3> d : getDelegates()) d.invoke(p1,p2,p3);
    }

    @Override
    public Action3<T1,T2,T3> newInstance() { return new Action3<T1,T2,T3>(); }
    @Override
    public Action3<T1,T2,T3> self() { return this; }
}
