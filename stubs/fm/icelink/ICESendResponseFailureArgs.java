// Stand-in for fm.icelink.ICESendResponseFailureArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class ICESendResponseFailureArgs extends fm.Dynamic
{
    private Exception _exception;
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
    private TransportAddress _turnRelay;
    public TransportAddress getTurnRelay() { return _turnRelay; }
    public void setTurnRelay(TransportAddress value) { _turnRelay = value; }
}
