// Stand-in for fm.UdpSocket of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

/** A UDP socket on java.net; the async calls run on a background thread and report through the args' callbacks. */
public class UdpSocket
{
    private final boolean _ipv6;
    private DatagramSocket _socket;
    private volatile boolean _closed;

    public UdpSocket(boolean ipv6) { _ipv6 = ipv6; }

    /** Binds; addressInUse is set (and nothing thrown) when the port is taken. */
    public void bind(String ipAddress, int port, BooleanHolder addressInUse) throws Exception
    {
        addressInUse.setValue(false);
        try
        {
            _socket = new DatagramSocket(null);
            _socket.bind(new InetSocketAddress(InetAddress.getByName(ipAddress), port));
        }
        catch (BindException e)
        {
            addressInUse.setValue(true);
        }
    }

    /** Receive buffer size in packets; the OS buffer is sized from it. */
    public void setMaxQueuedPackets(int value)
    {
        try { if (_socket != null) _socket.setReceiveBufferSize(Math.max(1, value) * 1500); } catch (SocketException e) { }
    }

    public boolean getIsClosed() { return _closed; }
    public boolean getIPv6() { return _ipv6; }
    public String getLocalIPAddress() { return _socket == null ? null : _socket.getLocalAddress().getHostAddress(); }
    public int getLocalPort() { return _socket == null ? 0 : _socket.getLocalPort(); }

    public void close()
    {
        _closed = true;
        if (_socket != null) _socket.close();
    }

    public int send(byte[] buffer, String ipAddress, int port) throws Exception
    {
        _socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(ipAddress), port));
        return buffer.length;
    }

    public void sendAsync(final UdpSendArgs args)
    {
        final UdpSocket self = this;
        new Thread(() -> {
            try
            {
                self.send(args.getBuffer(), args.getIPAddress(), args.getPort());
                if (args.getOnSuccess() != null)
                {
                    UdpSendSuccessArgs e = new UdpSendSuccessArgs();
                    fill(e, args);
                    e.setBuffer(args.getBuffer()); e.setIPAddress(args.getIPAddress()); e.setPort(args.getPort());
                    args.getOnSuccess().invoke(e);
                }
            }
            catch (Exception ex)
            {
                if (args.getOnFailure() != null)
                {
                    UdpSendFailureArgs e = new UdpSendFailureArgs();
                    fill(e, args);
                    e.setBuffer(args.getBuffer()); e.setIPAddress(args.getIPAddress()); e.setPort(args.getPort()); e.setException(ex);
                    args.getOnFailure().invoke(e);
                }
            }
            finally
            {
                if (args.getOnComplete() != null)
                {
                    UdpSendCompleteArgs e = new UdpSendCompleteArgs();
                    fill(e, args);
                    e.setBuffer(args.getBuffer()); e.setIPAddress(args.getIPAddress()); e.setPort(args.getPort());
                    args.getOnComplete().invoke(e);
                }
            }
        }, "UdpSocket.send").start();
    }

    private void fill(UdpOutputArgs e, Dynamic args)
    {
        e.setDynamicProperties(args.getDynamicProperties());
        e.setSocket(this);
        if (args instanceof UdpSendArgs) e.setState(((UdpSendArgs)args).getState());
        if (args instanceof UdpReceiveArgs) e.setState(((UdpReceiveArgs)args).getState());
    }

    public void receiveAsync(UdpReceiveArgs args)
    {
        receiveAsync(args, new Holder<UdpReceiveSuccessArgs>(), new Holder<UdpReceiveFailureArgs>(), new Holder<UdpReceiveCompleteArgs>());
    }

    /**
     * Starts one receive. Never completes inline here: it returns false and raises the
     * callbacks from a background thread, leaving the holders empty.
     */
    public boolean receiveAsync(final UdpReceiveArgs args, Holder<UdpReceiveSuccessArgs> success, Holder<UdpReceiveFailureArgs> failure, Holder<UdpReceiveCompleteArgs> complete)
    {
        Thread t = new Thread(() -> {
            try
            {
                byte[] buf = new byte[65536];
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                _socket.receive(p);
                if (args.getOnSuccess() != null)
                {
                    UdpReceiveSuccessArgs e = new UdpReceiveSuccessArgs();
                    fill(e, args);
                    e.setBuffer(java.util.Arrays.copyOf(buf, p.getLength()));
                    e.setRemoteIPAddress(p.getAddress().getHostAddress());
                    e.setRemotePort(p.getPort());
                    args.getOnSuccess().invoke(e);
                }
            }
            catch (Exception ex)
            {
                if (args.getOnFailure() != null)
                {
                    UdpReceiveFailureArgs e = new UdpReceiveFailureArgs();
                    fill(e, args);
                    e.setException(ex);
                    args.getOnFailure().invoke(e);
                }
            }
            finally
            {
                if (args.getOnComplete() != null)
                {
                    UdpReceiveCompleteArgs e = new UdpReceiveCompleteArgs();
                    fill(e, args);
                    args.getOnComplete().invoke(e);
                }
            }
        }, "UdpSocket.receive");
        t.setDaemon(true);
        t.start();
        return false;
    }
}
