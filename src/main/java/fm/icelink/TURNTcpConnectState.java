/*
 * Holds the state of one TURN TCP connect exchange: the connect request, the STUN response, the
 * server event arguments, and a callback that takes a STUN message. It is a plain mutable holder.
 * Every field starts null and is set and read through public accessors without any checks.
 */
package fm.icelink;

import fm.SingleAction;

class TURNTcpConnectState {

    public TURNTcpConnectState() {

    }

    private SingleAction<STUNMessage> _callback;
    public SingleAction<STUNMessage> getCallback() {
        return _callback;
    }
    public void setCallback(SingleAction<STUNMessage> value) {
        _callback = value;
    }

    private STUNConnectRequest _request;
    public STUNConnectRequest getRequest() {
        return _request;
    }
    public void setRequest(STUNConnectRequest value) {
        _request = value;
    }

    private STUNMessage _response;
    public STUNMessage getResponse() {
        return _response;
    }
    public void setResponse(STUNMessage value) {
        _response = value;
    }

    private ServerEventArgs _serverArgs;
    public ServerEventArgs getServerArgs() {
        return _serverArgs;
    }
    public void setServerArgs(ServerEventArgs value) {
        _serverArgs = value;
    }

}
