// Stand-in for fm.icelink.UnhandledExceptionArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class UnhandledExceptionArgs extends fm.Dynamic
{
    private Exception _exception;
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
    private boolean _handled;
    public boolean getHandled() { return _handled; }
    public void setHandled(boolean value) { _handled = value; }
}
