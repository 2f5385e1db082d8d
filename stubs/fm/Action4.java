// Stand-in for fm.Action4 of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class Action4<T1,T2,T3,T4> extends BaseDelegate<Action4<T1,T2,T3,T4>>
{
    public void invoke(T1 p1, T2 p2, T3 p3, T4 p4)
    {
        for (Action4<T1,T2,T3,T4> d : getDelegates()) d.invoke(p1,p2,p3,p4);
    }

    @Override
    public Action4<T1,T2,T3,T4> newInstance() { return new Action4<T1,T2,T3,T4>(); }
    @Override
    public Action4<T1,T2,T3,T4> self() { return this; }
}
