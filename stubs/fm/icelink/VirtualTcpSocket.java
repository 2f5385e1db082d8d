// Stand-in for fm.icelink.VirtualTcpSocket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Dynamic;
import fm.ManagedThread;
import fm.TcpAcceptArgs;
import fm.TcpAcceptCompleteArgs;
import fm.TcpAcceptFailureArgs;
import fm.TcpAcceptSuccessArgs;
import fm.TcpConnectArgs;
import fm.TcpConnectCompleteArgs;
import fm.TcpConnectFailureArgs;
import fm.TcpConnectSuccessArgs;
import fm.TcpOutputArgs;
import fm.TcpReceiveArgs;
import fm.TcpReceiveCompleteArgs;
import fm.TcpReceiveFailureArgs;
import fm.TcpReceiveSuccessArgs;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A TCP socket on a VirtualNetwork: a bound socket listens, connect joins two sockets, and what
 * one sends the other receives, in order.
 */
public class VirtualTcpSocket
{
    private static final byte[] EOF = new byte[0];
    private static int _nextPort = 50000;

    private final VirtualAdapter _adapter;
    private String _localIPAddress;
    private int _localPort;
    private String _remoteIPAddress;
    private int _remotePort;
    private VirtualTcpSocket _peer;
    private volatile boolean _closed;
    private final LinkedBlockingQueue<byte[]> _inbound = new LinkedBlockingQueue<byte[]>();
    private final LinkedBlockingQueue<VirtualTcpSocket> _backlog = new LinkedBlockingQueue<VirtualTcpSocket>();

    public VirtualTcpSocket(VirtualAdapter adapter) { _adapter = adapter; }

    public void bind(String localIPAddress, int localPort) throws Exception
    {
        if (!localIPAddress.equals(_adapter.getIPAddress())) throw new Exception("The address is not the adapter's.");
        _localIPAddress = localIPAddress;
        _localPort = localPort;
        _adapter.listen(localPort, this);
    }

    public boolean getIsClosed() { return _closed; }
    public String getLocalIPAddress() { return _localIPAddress; }
    public int getLocalPort() { return _localPort; }
    public String getRemoteIPAddress() { return _remoteIPAddress; }
    public int getRemotePort() { return _remotePort; }

    public void close()
    {
        if (_closed) return;
        _closed = true;
        if (_peer == null) _adapter.unlisten(_localPort);
        else _peer._inbound.add(EOF);
        _inbound.add(EOF);
    }

    public int send(byte[] buffer) throws Exception
    {
        if (_closed || _peer == null) throw new Exception("The socket is not connected.");
        _peer._inbound.add(buffer.clone());
        return buffer.length;
    }

    private void fill(TcpOutputArgs e, Dynamic args, Object state)
    {
        e.setDynamicProperties(args.getDynamicProperties());
        e.setState(state);
        TcpOutputArgsExtensions.setVirtualSocket(e, this);
    }

    private static void run(final Runnable r)
    {
        ManagedThread t = new ManagedThread(new fm.SingleAction<ManagedThread>() { public void invoke(ManagedThread t) { r.run(); } }, true);
        t.start();
    }

    public void acceptAsync(final TcpAcceptArgs args)
    {
        run(() -> {
            try
            {
                VirtualTcpSocket s = null;
                while (s == null && !_closed) s = _backlog.poll(10, TimeUnit.MILLISECONDS);
                if (s == null) throw new Exception("The socket is closed.");
                if (args.getOnSuccess() != null)
                {
                    TcpAcceptSuccessArgs e = new TcpAcceptSuccessArgs();
                    fill(e, args, args.getState());
                    TcpAcceptSuccessArgsExtensions.setVirtualAcceptSocket(e, s);
                    args.getOnSuccess().invoke(e);
                }
            }
            catch (Exception ex)
            {
                if (args.getOnFailure() != null)
                {
                    TcpAcceptFailureArgs e = new TcpAcceptFailureArgs();
                    fill(e, args, args.getState());
                    e.setException(ex);
                    args.getOnFailure().invoke(e);
                }
            }
            finally
            {
                if (args.getOnComplete() != null)
                {
                    TcpAcceptCompleteArgs e = new TcpAcceptCompleteArgs();
                    fill(e, args, args.getState());
                    args.getOnComplete().invoke(e);
                }
            }
        });
    }

    public void connectAsync(final TcpConnectArgs args)
    {
        run(() -> {
            try
            {
                VirtualAdapter remote = _adapter.getNetwork().getAdapter(args.getIPAddress());
                VirtualTcpSocket listener = remote == null ? null : remote.getListener(args.getPort());
                if (listener == null) throw new Exception("Connection refused.");
                if (_localIPAddress == null)
                {
                    _localIPAddress = _adapter.getIPAddress();
                    synchronized (VirtualTcpSocket.class) { _localPort = _nextPort++; }
                }
                VirtualTcpSocket accepted = new VirtualTcpSocket(remote);
                accepted._localIPAddress = listener._localIPAddress;
                accepted._localPort = listener._localPort;
                accepted._remoteIPAddress = _localIPAddress;
                accepted._remotePort = _localPort;
                accepted._peer = this;
                _remoteIPAddress = args.getIPAddress();
                _remotePort = args.getPort();
                _peer = accepted;
                listener._backlog.add(accepted);
                if (args.getOnSuccess() != null)
                {
                    TcpConnectSuccessArgs e = new TcpConnectSuccessArgs();
                    fill(e, args, args.getState());
                    args.getOnSuccess().invoke(e);
                }
            }
            catch (Exception ex)
            {
                if (args.getOnFailure() != null)
                {
                    TcpConnectFailureArgs e = new TcpConnectFailureArgs();
                    fill(e, args, args.getState());
                    e.setException(ex);
                    args.getOnFailure().invoke(e);
                }
            }
            finally
            {
                if (args.getOnComplete() != null)
                {
                    TcpConnectCompleteArgs e = new TcpConnectCompleteArgs();
                    fill(e, args, args.getState());
                    args.getOnComplete().invoke(e);
                }
            }
        });
    }

    public void receiveAsync(final TcpReceiveArgs args)
    {
        run(() -> {
            try
            {
                byte[] data = args.getTimeout() > 0 ? _inbound.poll(args.getTimeout(), TimeUnit.MILLISECONDS) : _inbound.take();
                if (data == null) throw new Exception("The receive timed out.");
                if (data == EOF) { _inbound.add(EOF); throw new Exception("The connection is closed."); }
                if (args.getOnSuccess() != null)
                {
                    TcpReceiveSuccessArgs e = new TcpReceiveSuccessArgs();
                    fill(e, args, args.getState());
                    e.setBuffer(data);
                    args.getOnSuccess().invoke(e);
                }
            }
            catch (Exception ex)
            {
                if (args.getOnFailure() != null)
                {
                    TcpReceiveFailureArgs e = new TcpReceiveFailureArgs();
                    fill(e, args, args.getState());
                    e.setException(ex);
                    args.getOnFailure().invoke(e);
                }
            }
            finally
            {
                if (args.getOnComplete() != null)
                {
                    TcpReceiveCompleteArgs e = new TcpReceiveCompleteArgs();
                    fill(e, args, args.getState());
                    args.getOnComplete().invoke(e);
                }
            }
        });
    }
}
