// Stand-in for fm.TcpSocket of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

/**
 * A TCP socket on java.net: bound and accepting (a listener), or connected (accepted or
 * connected out). The async calls run on a background thread and report through the args.
 */
public class TcpSocket
{
    private final boolean _ipv6;
    private ServerSocket _listener;
    private Socket _socket;
    private volatile boolean _closed;

    public TcpSocket(boolean reuseAddress, boolean ipv6, boolean secure) { _ipv6 = ipv6; }

    private TcpSocket(Socket socket) { _ipv6 = false; _socket = socket; }

    public void bind(String ipAddress, int port, BooleanHolder addressInUse) throws Exception
    {
        addressInUse.setValue(false);
        try
        {
            _listener = new ServerSocket();
            _listener.setReuseAddress(true);
            _listener.bind(new InetSocketAddress(InetAddress.getByName(ipAddress), port));
        }
        catch (BindException e)
        {
            addressInUse.setValue(true);
        }
    }

    public boolean getIsClosed() { return _closed; }
    public String getLocalIPAddress() { return _socket != null ? _socket.getLocalAddress().getHostAddress() : _listener != null ? _listener.getInetAddress().getHostAddress() : null; }
    public int getLocalPort() { return _socket != null ? _socket.getLocalPort() : _listener != null ? _listener.getLocalPort() : 0; }
    public String getRemoteIPAddress() { return _socket == null ? null : _socket.getInetAddress().getHostAddress(); }
    public int getRemotePort() { return _socket == null ? 0 : _socket.getPort(); }

    public void close()
    {
        _closed = true;
        try { if (_socket != null) _socket.close(); } catch (Exception e) { }
        try { if (_listener != null) _listener.close(); } catch (Exception e) { }
    }

    public int send(byte[] buffer) throws Exception
    {
        _socket.getOutputStream().write(buffer);
        _socket.getOutputStream().flush();
        return buffer.length;
    }

    private void fill(TcpOutputArgs e, Dynamic args, Object state)
    {
        e.setDynamicProperties(args.getDynamicProperties());
        e.setSocket(this);
        e.setState(state);
    }

    private static void run(String name, Runnable r)
    {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    public void acceptAsync(final TcpAcceptArgs args)
    {
        run("TcpSocket.accept", () -> {
            try
            {
                Socket s = _listener.accept();
                if (args.getOnSuccess() != null)
                {
                    TcpAcceptSuccessArgs e = new TcpAcceptSuccessArgs();
                    fill(e, args, args.getState());
                    e.setAcceptSocket(new TcpSocket(s));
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
        run("TcpSocket.connect", () -> {
            try
            {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(InetAddress.getByName(args.getIPAddress()), args.getPort()), args.getTimeout());
                _socket = s;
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
                    e.setTimedOut(ex instanceof java.net.SocketTimeoutException);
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

    /** Receives what one read of the stream gives; a closed stream is a failure. */
    public void receiveAsync(final TcpReceiveArgs args)
    {
        run("TcpSocket.receive", () -> {
            try
            {
                if (args.getTimeout() > 0) _socket.setSoTimeout(args.getTimeout());
                InputStream in = _socket.getInputStream();
                byte[] buf = new byte[65536];
                int n = in.read(buf);
                if (n < 0) throw new Exception("Connection closed.");
                if (args.getOnSuccess() != null)
                {
                    TcpReceiveSuccessArgs e = new TcpReceiveSuccessArgs();
                    fill(e, args, args.getState());
                    e.setBuffer(Arrays.copyOf(buf, n));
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

    public void sendAsync(final TcpSendArgs args)
    {
        run("TcpSocket.send", () -> {
            try
            {
                send(args.getBuffer());
                if (args.getOnSuccess() != null)
                {
                    TcpSendSuccessArgs e = new TcpSendSuccessArgs();
                    fill(e, args, args.getState());
                    e.setBuffer(args.getBuffer());
                    args.getOnSuccess().invoke(e);
                }
            }
            catch (Exception ex)
            {
                if (args.getOnFailure() != null)
                {
                    TcpSendFailureArgs e = new TcpSendFailureArgs();
                    fill(e, args, args.getState());
                    e.setBuffer(args.getBuffer());
                    e.setException(ex);
                    args.getOnFailure().invoke(e);
                }
            }
            finally
            {
                if (args.getOnComplete() != null)
                {
                    TcpSendCompleteArgs e = new TcpSendCompleteArgs();
                    fill(e, args, args.getState());
                    e.setBuffer(args.getBuffer());
                    args.getOnComplete().invoke(e);
                }
            }
        });
    }
}
