/*
 * Runs a TURN allocation over either a real TcpSocket or a VirtualTcpSocket, always preferring the
 * real one when it is non-null. startAccepting begins a self-repeating accept loop. doAccept calls
 * accept, which issues acceptAsync with shared args. Each completion re-arms the next accept until
 * the socket closes or the allocation expires. Each accepted socket is wrapped in
 * TURNSocketAcceptedArgs and handed to the onAccept callback. Exceptions thrown inside the
 * callbacks are dropped.
 */
package fm.icelink;

import fm.Log;
import fm.SingleAction;
import fm.TcpAcceptArgs;
import fm.TcpAcceptCompleteArgs;
import fm.TcpAcceptFailureArgs;
import fm.TcpAcceptSuccessArgs;
import fm.TcpConnectArgs;
import fm.TcpSocket;

import app.strings.NativeBridge;

class TURNTcpAllocation extends TURNAllocation {

    public TURNTcpAllocation(byte[] bytes, final TcpSocket socket, final VirtualTcpSocket virtualSocket, TransportAddress serverIPEndPoint, String username, String password, int expiresIn, final SingleAction<TURNSocketAcceptedArgs> onAccept, SingleAction<TransportAddress> onAllocationExpired) throws Exception {
        super(bytes, null, serverIPEndPoint, username, password, expiresIn, onAllocationExpired);

        // At least one socket is required. If both are given, every method below uses the real
        // socket, because each one checks getSocket first.
        if (socket == null && virtualSocket == null) {
            throw new Exception(NativeBridge.getString(8900));
        }
        else if (onAccept == null) {
            throw new Exception(NativeBridge.getString(8901));
        }
    
        this.setSocket(socket);
        this.setVirtualSocket(virtualSocket);

        _onAccept = onAccept;

        // The anonymous handlers below call this instance's private methods through this
        // reference.
        final TURNTcpAllocation tcpAllocation = this;

        // Each handler swallows any exception, so nothing thrown by acceptSuccess and the rest
        // escapes from invoke.
        _acceptSuccessEvent = new SingleAction<TcpAcceptSuccessArgs>() { public void invoke(TcpAcceptSuccessArgs args) { try { tcpAllocation.acceptSuccess(args); } catch (Exception ex) {} } };
        _acceptFailureEvent = new SingleAction<TcpAcceptFailureArgs>() { public void invoke(TcpAcceptFailureArgs args) { try { tcpAllocation.acceptFailure(args); } catch (Exception ex) {} } };
        _acceptCompleteEvent = new SingleAction<TcpAcceptCompleteArgs>() { public void invoke(TcpAcceptCompleteArgs args) { try { tcpAllocation.acceptComplete(args); } catch (Exception ex) {} } };
    
    }

    /**
     * Guarded by _acceptingLock. It is never reset, so the accept loop can be started only once
     * per allocation.
     */
    private boolean _accepting = false;
    private Object _acceptingLock = new Object();
    /**
     * Built lazily on the first accept and reused for every later one, so all accepts report to
     * the same three handlers.
     */
    private TcpAcceptArgs _acceptArgs = null;
    private SingleAction<TURNSocketAcceptedArgs> _onAccept;
    private SingleAction<TcpAcceptSuccessArgs> _acceptSuccessEvent; 
    private SingleAction<TcpAcceptFailureArgs> _acceptFailureEvent;
    private SingleAction<TcpAcceptCompleteArgs> _acceptCompleteEvent;
    
    private void accept() {
	
	    try {
		
		    if (_acceptArgs == null) {
			
			    TcpAcceptArgs acceptArgs = new TcpAcceptArgs(null);
			    acceptArgs.setOnSuccess(_acceptSuccessEvent);
			    acceptArgs.setOnFailure(_acceptFailureEvent);
			    acceptArgs.setOnComplete(_acceptCompleteEvent);
			    _acceptArgs = acceptArgs;
			
		    }
		
		    if (this.getSocket() != null) {
                this.getSocket().acceptAsync(_acceptArgs);
			}
        	else {
                this.getVirtualSocket().acceptAsync(_acceptArgs);
            }
		
	    }
	    catch (Exception ex) {
		
		    // If starting an accept throws, the socket is closed and no new accept is issued from
		    // here, which ends the loop.
		    if (Log.getIsDebugEnabled()) {
			    Log.debug(fm.StringExtensions.format(NativeBridge.getString(8902), ex.getMessage()));
		    }

            if (this.getSocket() != null) {
                this.getSocket().close();
			}
            else {
                this.getVirtualSocket().close();
            }
	    
    }
    
    }

    private void acceptComplete(final TcpAcceptCompleteArgs args)
    {
        // Every accept completion, whether it succeeded or failed, triggers the next accept unless
        // the socket is closed or the allocation has expired. This is what keeps the loop going.
        if (!this.getIsClosed() && !super.getIsExpired())
        {
            this.doAccept();
        }
    }

    /**
     * Failures are not acted on here. Whether accepting continues is decided in acceptComplete.
     */
    private void acceptFailure(final TcpAcceptFailureArgs args)
    {
    }

	private void acceptSuccess(final TcpAcceptSuccessArgs args) throws Exception 
    {
        try
        {
            // Passes this allocation with whichever accepted socket the args carry. If both are
            // null, the args constructor throws. That exception, and any thrown by the callback,
            // is dropped.
            _onAccept.invoke(new TURNSocketAcceptedArgs(this, args.getAcceptSocket(), TcpAcceptSuccessArgsExtensions.getVirtualAcceptSocket(args)));
        }
        catch (Exception ignore)
        {
        }
    }

    private void doAccept()
    {
        if (!this.getIsClosed())
        {
            this.accept();
        }
    }

    private TcpSocket _socket;
    private void setSocket(TcpSocket value)
    {
        _socket = value;
    }
    public TcpSocket getSocket()
    {
        return _socket;
    }

    private VirtualTcpSocket _virtualSocket;
    private void setVirtualSocket(VirtualTcpSocket value)
    {
        _virtualSocket = value;
    }
    public VirtualTcpSocket getVirtualSocket()
    {
        return _virtualSocket;
    }

    @Override
    public void close()
    {
        try
        {
            // Closes only the socket in use. Any exception is ignored, so repeated calls are
            // harmless.
            if (this.getSocket() != null)
            {
                this.getSocket().close();
            }
            else
            {
                this.getVirtualSocket().close();
            }

        }
        catch (Exception ignore)
        {
        }
    }

    public void connect(final TcpConnectArgs args) {
        if (this.getSocket() != null) {
            this.getSocket().connectAsync(args);
        }
        else {
            this.getVirtualSocket().connectAsync(args);
        }
    }

	public boolean getIsClosed() {
        // Reports closed if either present socket is closed. When both are present, either one
        // being closed counts.
        return (this.getSocket() != null && this.getSocket().getIsClosed()) || (this.getVirtualSocket() != null && this.getVirtualSocket().getIsClosed());
    }

	@Override
	public String getLocalIPAddress() {
        return this.getSocket() != null ? this.getSocket().getLocalIPAddress() : this.getVirtualSocket().getLocalIPAddress();
    }

    @Override
    public int getLocalPort() {
        return this.getSocket() != null ? this.getSocket().getLocalPort() : this.getVirtualSocket().getLocalPort();
    }

    public void startAccepting()
    {
        synchronized (_acceptingLock)
        {
            // Only the first call goes past here. The flag is set under the lock, but doAccept
            // runs outside it.
            if (_accepting) return;
            _accepting = true;
        }

        this.doAccept();
    }

}
