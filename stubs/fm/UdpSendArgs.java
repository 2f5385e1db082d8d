// Stand-in for fm.UdpSendArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class UdpSendArgs extends Dynamic
{
    private byte[] _buffer;
    private String _ipAddress;
    private int _port;
    private SingleAction<UdpSendCompleteArgs> _onComplete;
    private SingleAction<UdpSendFailureArgs> _onFailure;
    private SingleAction<UdpSendSuccessArgs> _onSuccess;
    private Object _state;

    public UdpSendArgs(byte[] buffer, String ipAddress, int port) { this(buffer, ipAddress, port, null); }

    public UdpSendArgs(byte[] buffer, String ipAddress, int port, Object state)
    {
        _buffer = buffer;
        _ipAddress = ipAddress;
        _port = port;
        _state = state;
    }

    public byte[] getBuffer() { return _buffer; }
    public String getIPAddress() { return _ipAddress; }
    public int getPort() { return _port; }
    public SingleAction<UdpSendCompleteArgs> getOnComplete() { return _onComplete; }
    public SingleAction<UdpSendFailureArgs> getOnFailure() { return _onFailure; }
    public SingleAction<UdpSendSuccessArgs> getOnSuccess() { return _onSuccess; }
    public Object getState() { return _state; }
    public void setBuffer(byte[] value) { _buffer = value; }
    public void setIPAddress(String value) { _ipAddress = value; }
    public void setPort(int value) { _port = value; }
    public void setOnComplete(SingleAction<UdpSendCompleteArgs> value) { _onComplete = value; }
    public void setOnFailure(SingleAction<UdpSendFailureArgs> value) { _onFailure = value; }
    public void setOnSuccess(SingleAction<UdpSendSuccessArgs> value) { _onSuccess = value; }
    public void setState(Object value) { _state = value; }
}
