// Stand-in for fm.UdpOutputArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public abstract class UdpOutputArgs extends Dynamic
{
    private UdpSocket _socket;
    private Object _state;

    public UdpSocket getSocket() { return _socket; }
    public void setSocket(UdpSocket value) { _socket = value; }
    public Object getState() { return _state; }
    public void setState(Object value) { _state = value; }
}
