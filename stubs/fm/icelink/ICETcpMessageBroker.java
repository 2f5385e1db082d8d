// Stand-in for fm.icelink.ICETcpMessageBroker of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Action3;
import fm.ByteCollection;
import fm.Convert;
import fm.SingleAction;
import fm.TcpReceiveArgs;
import fm.TcpReceiveCompleteArgs;
import fm.TcpReceiveSuccessArgs;
import fm.TcpSocket;
import java.util.HashMap;

/**
 * The TCP counterpart of ICEUdpMessageBroker: STUN and data frames over one connection, each with
 * a two-byte length (RFC 4571). A request is sent once (TCP is reliable) and completes when the
 * response with its transaction ID comes back.
 */
class ICETcpMessageBroker extends ICEMessageBroker
{
    private final TcpSocket _socket;
    private final VirtualTcpSocket _virtualSocket;
    private final StreamProtocol _protocol;
    private final HashMap<String, ICESendRequestArgs> _transactions = new HashMap<String, ICESendRequestArgs>();
    private final ByteCollection _buffer = new ByteCollection();
    private SingleAction<ICESendRequestArgs> _onSendRequest;
    private SingleAction<ICESendResponseArgs> _onSendResponse;
    private Action3<STUNMessage, TransportAddress, Boolean> _onSTUNRequest;
    private Action3<STUNMessage, TransportAddress, Boolean> _onSTUNResponse;
    private Action3<byte[], TransportAddress, Boolean> _onData;
    private boolean _listening;

    public ICETcpMessageBroker(TcpSocket socket, VirtualTcpSocket virtualSocket, StreamProtocol protocol) throws Exception
    {
        if (socket == null && virtualSocket == null) throw new Exception("A socket is required.");
        _socket = socket;
        _virtualSocket = virtualSocket;
        _protocol = protocol;
    }

    void setOnSendRequest(SingleAction<ICESendRequestArgs> value) { _onSendRequest = value; }
    void setOnSendResponse(SingleAction<ICESendResponseArgs> value) { _onSendResponse = value; }
    void setOnSTUNRequest(Action3<STUNMessage, TransportAddress, Boolean> value) { _onSTUNRequest = value; }
    void setOnSTUNResponse(Action3<STUNMessage, TransportAddress, Boolean> value) { _onSTUNResponse = value; }
    void setOnData(Action3<byte[], TransportAddress, Boolean> value) { _onData = value; }

    public StreamProtocol getProtocol() { return _protocol; }
    public boolean getIsClosed() { return _socket != null ? _socket.getIsClosed() : _virtualSocket.getIsClosed(); }

    private TransportAddress getRemoteAddress()
    {
        return _socket != null ? new TransportAddress(_socket.getRemoteIPAddress(), _socket.getRemotePort()) : new TransportAddress(_virtualSocket.getRemoteIPAddress(), _virtualSocket.getRemotePort());
    }

    private void sendFrame(byte[] frame) throws Exception
    {
        byte[] b = new byte[frame.length + 2];
        b[0] = (byte)(frame.length >>> 8);
        b[1] = (byte)frame.length;
        System.arraycopy(frame, 0, b, 2, frame.length);
        if (_socket != null) _socket.send(b); else _virtualSocket.send(b);
    }

    public int sendData(byte[] data, TransportAddress address, TransportAddress relayAddress) throws Exception
    {
        sendFrame(data);
        return data.length;
    }

    public void sendRequest(ICESendRequestArgs args) throws Exception
    {
        if (_onSendRequest != null) _onSendRequest.invoke(args);
        synchronized (_transactions) { _transactions.put(Convert.toBase64String(args.getRequest().getTransactionId()), args); }
        try
        {
            args.setAttempt(1);
            sendFrame(args.getRequest().getBytes());
        }
        catch (Exception ex)
        {
            synchronized (_transactions) { _transactions.remove(Convert.toBase64String(args.getRequest().getTransactionId())); }
            if (args.getOnFailure() != null)
            {
                ICESendRequestFailureArgs f = new ICESendRequestFailureArgs();
                f.setMessageBroker(this); f.setRequest(args.getRequest()); f.setAddress(args.getAddress()); f.setTurnRelay(args.getTurnRelay());
                f.setDynamicProperties(args.getDynamicProperties()); f.setException(ex);
                args.getOnFailure().invoke(f);
            }
            complete(args);
        }
    }

    private void complete(ICESendRequestArgs args)
    {
        if (args.getOnComplete() == null) return;
        ICESendRequestCompleteArgs c = new ICESendRequestCompleteArgs();
        c.setMessageBroker(this); c.setRequest(args.getRequest()); c.setAddress(args.getAddress()); c.setTurnRelay(args.getTurnRelay());
        c.setDynamicProperties(args.getDynamicProperties());
        args.getOnComplete().invoke(c);
    }

    public void sendResponse(ICESendResponseArgs args) throws Exception
    {
        if (_onSendResponse != null) _onSendResponse.invoke(args);
        try
        {
            sendFrame(args.getResponse().getBytes());
            if (args.getOnSuccess() != null)
            {
                ICESendResponseSuccessArgs s = new ICESendResponseSuccessArgs();
                s.setResponse(args.getResponse()); s.setAddress(args.getAddress()); s.setTurnRelay(args.getTurnRelay()); s.setDynamicProperties(args.getDynamicProperties());
                args.getOnSuccess().invoke(s);
            }
        }
        catch (Exception ex)
        {
            if (args.getOnFailure() != null)
            {
                ICESendResponseFailureArgs f = new ICESendResponseFailureArgs();
                f.setResponse(args.getResponse()); f.setAddress(args.getAddress()); f.setTurnRelay(args.getTurnRelay()); f.setDynamicProperties(args.getDynamicProperties()); f.setException(ex);
                args.getOnFailure().invoke(f);
            }
        }
        finally
        {
            if (args.getOnComplete() != null)
            {
                ICESendResponseCompleteArgs c = new ICESendResponseCompleteArgs();
                c.setResponse(args.getResponse()); c.setAddress(args.getAddress()); c.setTurnRelay(args.getTurnRelay()); c.setDynamicProperties(args.getDynamicProperties());
                args.getOnComplete().invoke(c);
            }
        }
    }

    public void startListening()
    {
        synchronized (this) { if (_listening) return; _listening = true; }
        receive();
    }

    private void receive()
    {
        if (getIsClosed()) return;
        final ICETcpMessageBroker self = this;
        TcpReceiveArgs args = new TcpReceiveArgs(null);
        args.setOnSuccess(new SingleAction<TcpReceiveSuccessArgs>() { public void invoke(TcpReceiveSuccessArgs e) { self.received(e.getBuffer()); } });
        args.setOnComplete(new SingleAction<TcpReceiveCompleteArgs>() { public void invoke(TcpReceiveCompleteArgs e) { self.receive(); } });
        if (_socket != null) _socket.receiveAsync(args); else _virtualSocket.receiveAsync(args);
    }

    private void received(byte[] bytes)
    {
        _buffer.addRange(bytes);
        while (_buffer.getCount() >= 2)
        {
            int length = ((_buffer.get(0) & 0xFF) << 8) | (_buffer.get(1) & 0xFF);
            if (_buffer.getCount() < 2 + length) return;
            byte[] frame = _buffer.getRange(2, length);
            _buffer.removeRange(0, 2 + length);
            dispatch(frame);
        }
    }

    private void dispatch(byte[] frame)
    {
        TransportAddress remote = getRemoteAddress();
        STUNMessage message = null;
        try { message = STUNMessage.parseBytes(frame); } catch (Exception e) { }
        if (message == null)
        {
            if (_onData != null) _onData.invoke(frame, remote, false);
            return;
        }
        if (message.getMessageType() == STUNMessageType.Request)
        {
            if (_onSTUNRequest != null) _onSTUNRequest.invoke(message, remote, false);
            return;
        }
        ICESendRequestArgs args;
        synchronized (_transactions) { args = _transactions.remove(Convert.toBase64String(message.getTransactionId())); }
        if (args == null)
        {
            if (_onSTUNResponse != null) _onSTUNResponse.invoke(message, remote, false);
            return;
        }
        if (args.getOnSuccess() != null)
        {
            ICESendRequestSuccessArgs s = new ICESendRequestSuccessArgs();
            s.setMessageBroker(this); s.setRequest(args.getRequest()); s.setAddress(args.getAddress()); s.setAttempt(args.getAttempt()); s.setMaxAttempts(args.getMaxAttempts());
            s.setTurnRelay(args.getTurnRelay()); s.setDynamicProperties(args.getDynamicProperties());
            s.setResponse(message); s.setRemoteAddress(remote); s.setRelayed(false);
            args.getOnSuccess().invoke(s);
        }
        complete(args);
    }
}
