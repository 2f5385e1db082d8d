// Stand-in for fm.Action5 of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class Action5<T1,T2,T3,T4,T5> extends BaseDelegate<Action5<T1,T2,T3,T4,T5>>
{
    public void invoke(T1 p1, T2 p2, T3 p3, T4 p4, T5 p5)
    {
        for (Action5<T1,T2,T3,T4,T5> d : getDelegates()) d.invoke(p1,p2,p3,p4,p5);
    }

    @Override
    public Action5<T1,T2,T3,T4,T5> newInstance() { return new Action5<T1,T2,T3,T4,T5>(); }
    @Override
    public Action5<T1,T2,T3,T4,T5> self() { return this; }
}
