package fm.icelink;

import fm.Global;
import fm.Log;
import fm.ManagedThread;
import fm.SingleAction;
import fm.TimeoutTimer;
import fm.UdpReceiveArgs;
import fm.UdpReceiveCompleteArgs;
import fm.UdpReceiveFailureArgs;
import fm.UdpReceiveSuccessArgs;
import fm.UdpSendArgs;
import fm.UdpSendCompleteArgs;
import fm.UdpSendFailureArgs;
import fm.UdpSendSuccessArgs;

/**
 * Represents a UDP socket operating on a virtual network. Provides
 * members for receiving and sending UDP packet data over a virtual network.
 */
public class VirtualUdpSocket
{
    /**
     * Initializes a new instance of the {@link VirtualUdpSocket} class.
     * @param virtualAdapter
     * The virtual adapter used by the UDP socket.
     */
    public VirtualUdpSocket(VirtualAdapter virtualAdapter)
    {
        // The receive flag starts cleared so the first receive call can claim it; every later
        // change to it happens under the lock.
        _receiveActive = false;
        _receiveLock = new Object();

        _virtualAdapter = virtualAdapter;
    }

    private String _localIPAddress;
    private int _localPort;
    private Object _receiveLock;
    private boolean _receiveActive;
    private TimeoutTimer _receiveTimer;
    private VirtualAdapter _virtualAdapter;
    private boolean __isClosed;

    /**
     * Each raise method copies the caller's dynamic properties and state onto a new event and
     * attaches this socket, so a handler can tell which socket fired; a missing handler is
     * skipped.
     */
    private void raiseReceiveComplete(UdpReceiveArgs args)
    {
        if (args.getOnComplete() != null)
        {
            UdpReceiveCompleteArgs event = new UdpReceiveCompleteArgs();
            event.setDynamicProperties(args.getDynamicProperties());
            event.setState(args.getState());
            VirtualUdpSocketExtensions.setVirtualSocket(event, this);
            args.getOnComplete().invoke(event);
        }
    }

    private void raiseReceiveFailure(UdpReceiveArgs args, Exception ex)
    {
        if (args.getOnFailure() != null)
        {
            UdpReceiveFailureArgs event = new UdpReceiveFailureArgs();
            event.setDynamicProperties(args.getDynamicProperties());
            event.setState(args.getState());
            event.setException(ex);
            VirtualUdpSocketExtensions.setVirtualSocket(event, this);
            args.getOnFailure().invoke(event);
        }
    }

    private void raiseReceiveSuccess(UdpReceiveArgs args, byte[] buffer, String remoteIPAddress, int remotePort)
    {
        if (args.getOnSuccess() != null)
        {
            UdpReceiveSuccessArgs event = new UdpReceiveSuccessArgs();
            event.setDynamicProperties(args.getDynamicProperties());
            event.setState(args.getState());
            event.setBuffer(buffer);
            event.setRemoteIPAddress(remoteIPAddress);
            event.setRemotePort(remotePort);
            VirtualUdpSocketExtensions.setVirtualSocket(event, this);
            args.getOnSuccess().invoke(event);
        }
    }

    private void raiseSendComplete(UdpSendArgs args)
    {
        if (args.getOnComplete() != null)
        {
            UdpSendCompleteArgs event = new UdpSendCompleteArgs();
            event.setDynamicProperties(args.getDynamicProperties());
            event.setBuffer(args.getBuffer());
            event.setIPAddress(args.getIPAddress());
            event.setPort(args.getPort());
            event.setState(args.getState());
            VirtualUdpSocketExtensions.setVirtualSocket(event, this);
            args.getOnComplete().invoke(event);
        }
    }

    private void raiseSendFailure(UdpSendArgs args, Exception ex)
    {
        if (args.getOnFailure() != null)
        {
            UdpSendFailureArgs event = new UdpSendFailureArgs();
            event.setDynamicProperties(args.getDynamicProperties());
            event.setBuffer(args.getBuffer());
            event.setIPAddress(args.getIPAddress());
            event.setPort(args.getPort());
            event.setState(args.getState());
            event.setException(ex);
            VirtualUdpSocketExtensions.setVirtualSocket(event, this);
            args.getOnFailure().invoke(event);
        }
    }

    private void raiseSendSuccess(UdpSendArgs args)
    {
        if (args.getOnSuccess() != null)
        {
            UdpSendSuccessArgs event = new UdpSendSuccessArgs();
            event.setDynamicProperties(args.getDynamicProperties());
            event.setBuffer(args.getBuffer());
            event.setIPAddress(args.getIPAddress());
            event.setPort(args.getPort());
            event.setState(args.getState());
            VirtualUdpSocketExtensions.setVirtualSocket(event, this);
            args.getOnSuccess().invoke(event);
        }
    }

    private void receiveAsyncCallback(final ManagedThread thread) 
    {
        UdpReceiveArgs args = (UdpReceiveArgs)thread.getState();
        try
        {
            // A zero timeout blocks until a packet arrives or the socket closes. Null comes back
            // when the socket closed or when another receive already held the socket.
            VirtualPacket packet = this.receive(0);
            if (packet == null)
            {
                if (__isClosed)
                    this.raiseReceiveFailure(args, new Exception(app.strings.NativeBridge.lookupString(4116)));
                else
                    this.raiseReceiveFailure(args, new Exception(app.strings.NativeBridge.lookupString(4117)));
            }
            else
                this.raiseReceiveSuccess(args, packet.getPayload(), packet.getSourceIPAddress(), packet.getSourcePort());
        }
        catch (Exception ex)
        {
            this.raiseReceiveFailure(args, ex);
        }
        finally
        {
            // Completion fires after success or failure on every path, including a thrown
            // exception.
            this.raiseReceiveComplete(args);
        }
    }

    /**
     * Runs when the timer expires; clearing the flag ends the polling loop in receive on its next
     * check, so receive returns null.
     */
    private void receiveTimeout(Object state) 
    {
        synchronized (_receiveLock)
        {
            _receiveActive = false;
        }
    }

    private void sendAsyncCallback(ManagedThread thread) 
        throws Exception
    {
        UdpSendArgs sendArgs = (UdpSendArgs)thread.getState();
        try
        {
            // This runs on the background thread, so errors go to the failure handler instead of
            // the caller of sendAsync.
            this.send(sendArgs.getBuffer(), sendArgs.getIPAddress(), sendArgs.getPort());
            this.raiseSendSuccess(sendArgs);
        }
        catch (Exception ex)
        {
            this.raiseSendFailure(sendArgs, ex);
        }
        finally
        {
            this.raiseSendComplete(sendArgs);
        }
    }

    private void setLocalIPAddress(String value)
    {
        _localIPAddress = value;
    }

    private void setLocalPort(int value)
    {
        _localPort = value;
    }

    /**
     * Binds the UDP socket to a local endpoint.
     * @param localIPAddress
     * The local IP address to bind to.
     * @param localPort
     * The local port to bind to.
     */
    public void bind(String localIPAddress, int localPort) 
        throws Exception
    {
        // Only the adapter's own address can be bound; the port is taken as given.
        if (!Global.equals(localIPAddress, _virtualAdapter.getIPAddress()))
            throw new Exception(app.strings.NativeBridge.lookupString(4118));

        this.setLocalIPAddress(localIPAddress);
        this.setLocalPort(localPort);
    }

    /**
     * Closes the UDP socket. This method updates the {@link fm.icelink.VirtualUdpSocket#getIsClosed() IsClosed} property,
     * which ends any pending receive operation.
     */
    public void close()
    {
        // Pending receive loops notice this on their next poll, within about 10 ms, and return
        // null.
        __isClosed = true;
    }

    public boolean getIsClosed()
    {
        return __isClosed;
    }

    /**
     * Gets local IP address used by the UDP socket.
     */
    public String getLocalIPAddress()
    {
        return _localIPAddress;
    }

    /**
     * Gets the local port used by the UDP socket.
     */
    public int getLocalPort()
    {
        return _localPort;
    }

    /**
     * Receives a packet from the UDP socket and returns it, or null if none was received.
     * @param millisecondsTimeout
     * The received timeout, in milliseconds. Specify 0 to block indefinitely.
     */
    public VirtualPacket receive(int millisecondsTimeout)
    {
        VirtualPacket receiveData = null;

        // Only one receive may be active per socket; a concurrent call returns null at once
        // instead of waiting.
        synchronized (_receiveLock)
        {
            if (_receiveActive)
                return receiveData;
            else
                _receiveActive = true;
        }

        // Zero or a negative value starts no timer, so the loop runs until a packet arrives or the
        // socket closes.
        if (millisecondsTimeout > 0)
        {
            final VirtualUdpSocket owner = this;
            _receiveTimer = new TimeoutTimer(new SingleAction<Object>()
            {
                public void invoke(Object state)
                {
                    try
                    {
                        owner.receiveTimeout(state);
                    }
                    catch (Exception ex) {}
                }
            }, null);

            try
            {
                _receiveTimer.start(millisecondsTimeout);
            }
            catch (Exception e)
            {
                // If the timer fails to start, the receive still proceeds but has no timeout.
                Log.error(app.strings.NativeBridge.lookupString(4119), e);
            }
        }

        try
        {
            while (_receiveActive &&
                !__isClosed)
            {
                //get delivery from virtual adapter
                VirtualPacket delivery = _virtualAdapter.getDelivery(getLocalPort());
                if (delivery != null)
                {
                    receiveData = delivery;
                    return receiveData;
                }

                // The adapter is polled every 10 ms; for example, a 100 ms timeout allows about
                // ten checks.
                ManagedThread.sleep(10);
            }
        }
        finally
        {
            // Stopping the timer and clearing the flag here frees the socket for the next receive,
            // whether the loop returned a packet, timed out, or threw.
            if (millisecondsTimeout > 0)
                _receiveTimer.stop();

            synchronized (_receiveLock)
            {
                _receiveActive = false;
            }
        }

        return receiveData;
    }

    /**
     * Asynchronously receives data from the UDP socket.
     * @param args
     * A state object that is passed to the success, failure, and completion handlers.
     */
    public void receiveAsync(UdpReceiveArgs args)
    {
        final VirtualUdpSocket owner = this;
        // The wrapper swallows any exception, so results reach the caller only through the
        // handlers on args.
        ManagedThread thread = new ManagedThread(new SingleAction<ManagedThread>()
        {
            public void invoke(ManagedThread thread)
            {
                try
                {
                    owner.receiveAsyncCallback(thread);
                }
                catch (Exception ex) {}
            }
        }, true);
        thread.setState(args);
        thread.setIsBackground(true);
        thread.start();
    }

    /**
     * Sends data to the specified IP address and port.
     * @param buffer
     * An array of bytes to send.
     * @param ipAddress
     * The IP address of the destination host.
     * @param port
     * The port number of the destination host.
     */
    public int send(byte[] buffer, String ipAddress, int port) 
        throws Exception
    {
        VirtualPacket packet = new VirtualPacket();
        // An unbound socket sends with a null source address and port 0, the field defaults.
        packet.setSourceIPAddress(getLocalIPAddress());
        packet.setSourcePort(this.getLocalPort());
        packet.setPayload(buffer);
        _virtualAdapter.getNetwork().send(packet, ipAddress, port);
        // The return value is the payload length, not a count reported by the network.
        return fm.ArrayExtensions.getLength(buffer);
    }

    /**
     * Asynchronously sends data to the specified IP address and port.
     * @param args
     * State required to facilitate the asynchronous send operation.
     */
    public void sendAsync(UdpSendArgs args) 
        throws Exception
    {
        final VirtualUdpSocket owner = this;
        ManagedThread thread = new ManagedThread(new SingleAction<ManagedThread>()
        {
            public void invoke(ManagedThread thread)
            {
                try
                {
                    owner.sendAsyncCallback(thread);
                }
                catch (Exception ex) {}
            }
        }, true);
        thread.setState(args);
        thread.setIsBackground(true);
        thread.start();
    }
}
