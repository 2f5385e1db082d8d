// Stand-in for fm.CallbackState of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

/** A callback and the state handed to it when it is invoked. */
public class CallbackState
{
    private SingleAction<Object> _callback;
    private Object _state;

    public CallbackState(SingleAction<Object> callback, Object state)
    {
        _callback = callback;
        _state = state;
    }

    public SingleAction<Object> getCallback() { return _callback; }
    public Object getState() { return _state; }

    public void execute()
    {
        if (_callback != null) _callback.invoke(_state);
    }
}
