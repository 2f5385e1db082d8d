/*
 * Runs a STUN binding service with an optional TURN relay, on UDP sockets bound to local addresses
 * or, when a VirtualAdapter is set, on one virtual socket. start binds the listening sockets,
 * creates the nonce and arms receive loops whose callbacks pass each datagram to processBuffer.
 * processBuffer sends STUN messages to process and its per-request handlers, and relays
 * ChannelData frames through the sender's allocation. Relay state sits in three maps: allocations
 * keyed by client address, reserved sockets keyed by token, and TCP connections keyed by id, each
 * with its own lock. Requests other than binding are answered only after enableRelay installs an
 * authentication callback, and stop tears down sockets, reservations and allocations.
 */
package fm.icelink;

import fm.IntegerExtensions;
import fm.Log;
import fm.SingleAction;
import fm.TcpAcceptArgs;
import fm.TcpSocket;
import fm.UdpReceiveArgs;
import fm.UdpSocket;

import app.strings.NativeBridge;

/**
 * Represents a STUN server with optional TURN relay support.
 */
public class Server extends fm.Dynamic
{
	/**
	 * Next UDP port lock.
	 */
	private static Object _nextUdpPortLock = new Object();

	/**
	 * Next TCP port lock.
	 */
	private static Object _nextTcpPortLock = new Object();

	/**
	 * Indicates whether to force allocation lifetime.
	 */
	private boolean _forceDefaultAllocateLifetime;

	/**
	 * Indicates whether to force refresh lifetime.
	 */
	private boolean _forceDefaultRefreshLifetime;

	/**
	 * Nonce timer.
	 */
	private fm.TimeoutTimer _nonceTimer;

	/**
	 * Public IP address.
	 */
	private String _publicIPAddress;

	/**
	 * Realm.
	 */
	private String _realm;

	/**
	 * Request processed event.
	 */
	private fm.SingleAction<ServerEventArgs> _requestProcessed;

	/**
	 * Request received event.
	 */
	private fm.SingleAction<ServerEventArgs> _requestReceived;

	/**
	 * Stale nonce security.
	 */
	private boolean _staleNonceSecurity;

	/**
	 * Virtual adapter.
	 */
	private fm.icelink.VirtualAdapter _virtualAdapter;

	/**
	 * UDP sockets.
	 */
	private fm.UdpSocket[] _udpSockets = null;

	/**
	 * TCP sockets.
	 */
	private fm.TcpSocket[] _tcpSockets = null;

	/**
	 * Virtual UDP sockets.
	 */
	private fm.icelink.VirtualUdpSocket[] _virtualUdpSockets = null;

	/**
	 * Virtual TCP sockets.
	 */
	private fm.icelink.VirtualTcpSocket[] _virtualTcpSockets = null;

	/**
	 * Running.
	 */
	private volatile boolean _running = false;

	/**
	 * Nonce.
	 */
	private String _nonce = null;

	/**
	 * Relay authenticate callback.
	 */
	private fm.SingleFunction<RelayAuthenticateArgs, RelayAuthenticateResult> _relayAuthenticate = null;

	/**
	 * Relay port minimum.
	 */
	private int __relayPortMin = 49152;

	/**
	 * Relay port minimum.
	 */
	public int getRelayPortMin()
	{
		return __relayPortMin;
	}

	/**
	 * Relay port minimum.
	 */
	public void setRelayPortMin(int value) throws Exception
	{
		// Only 1 through 65534 are accepted, so 0 and 65535 both throw and leave the old value in
		// place. The minimum is not compared with the maximum here; start makes that check and
		// refuses to run when the minimum is greater.
		if (value > 0 && value < 65535)
		{
			__relayPortMin = value;
		}
		else
		{
			throw new Exception(NativeBridge.lookupString(11260));
		}
	}

	/**
	 * Relay port maximum.
	 */
	private int __relayPortMax = 65535;

	/**
	 * Relay port maximum.
	 */
	public int getRelayPortMax()
	{
		return __relayPortMax;
	}

	/**
	 * Relay port maximum.
	 */
	public void setRelayPortMax(int value) throws Exception
	{
		// Same range test as the minimum: 1 through 65534 are stored, and anything else throws
		// without changing the field.
		if (value > 0 && value < 65535)
		{
			__relayPortMax = value;
		}
		else
		{
			throw new Exception(NativeBridge.lookupString(11259));
		}
	}

	/**
	 * Gets the minimum allocation lifetime.
	 */
	public int getMinAllocateLifetime()
	{
		// Fixed floor used by the lifetime clamps in setDefaultAllocateLifetime,
		// setMaxAllocateLifetime and processAllocateRequest.
		return 600;
	}

	/**
	 * Default allocation lifetime.
	 */
	private int __defaultAllocateLifetime = 600;

	/**
	 * Default allocation lifetime.
	 */
	public int getDefaultAllocateLifetime()
	{
		return __defaultAllocateLifetime;
	}

	/**
	 * Default allocation lifetime.
	 */
	public void setDefaultAllocateLifetime(int value)
	{
		// Clamps the value into [minimum, maximum]. With the defaults 600 and 3600, a value of 100
		// becomes 600, 5000 becomes 3600 and 1200 is kept. The current maximum is read at call
		// time, so when raising both limits, set the maximum first.
		__defaultAllocateLifetime = fm.MathAssistant.min(getMaxAllocateLifetime(),fm.MathAssistant.max(getMinAllocateLifetime(),value));
	}

	/**
	 * Maximum allocation lifetime.
	 */
	private int __maxAllocateLifetime = 3600;

	/**
	 * Maximum allocation lifetime.
	 */
	public int getMaxAllocateLifetime()
	{
		return __maxAllocateLifetime;
	}

	/**
	 * Maximum allocation lifetime.
	 */
	public void setMaxAllocateLifetime(int value)
	{
		// Never lower than the 600 floor, so 300 is stored as 600. Changing the maximum does not
		// re-clamp the default that is already stored.
		__maxAllocateLifetime = fm.MathAssistant.max(getMinAllocateLifetime(),value);
	}

	/**
	 * Gets the minimum refresh lifetime.
	 */
	public int getMinRefreshLifetime()
	{
		return 600;
	}

	/**
	 * Default refresh lifetime.
	 */
	private int __defaultRefreshLifetime = 600;

	/**
	 * Default refresh lifetime.
	 */
	public int getDefaultRefreshLifetime()
	{
		return __defaultRefreshLifetime;
	}

	/**
	 * Default refresh lifetime.
	 */
	public void setDefaultRefreshLifetime(int value)
	{
		// Same clamp as the allocation default, but against the refresh limits: with 600 and 3600,
		// 50 becomes 600 and 9000 becomes 3600.
		__defaultRefreshLifetime = fm.MathAssistant.min(getMaxRefreshLifetime(),fm.MathAssistant.max(getMinRefreshLifetime(),value));
	}

	/**
	 * Maximum refresh lifetime.
	 */
	private int __maxRefreshLifetime = 3600;

	/**
	 * Maximum refresh lifetime.
	 */
	public int getMaxRefreshLifetime()
	{
		return __maxRefreshLifetime;
	}

	/**
	 * Maximum refresh lifetime.
	 */
	public void setMaxRefreshLifetime(int value)
	{
		// Floor of 600 as for allocations. The stored default refresh lifetime is not adjusted
		// when this changes.
		__maxRefreshLifetime = fm.MathAssistant.max(getMinRefreshLifetime(),value);
	}

	/**
	 * UDP receive args.
	 */
	private fm.UdpReceiveArgs _udpReceiveArgs = null;

	/**
	 * TCP accept args.
	 */
	private fm.TcpAcceptArgs _tcpAcceptArgs = null;

	/**
	 * Request bitmask.
	 */
	private byte _requestBitmask = fm.BitAssistant.castByte(192);

	/**
	 * Allocations.
	 */
	private java.util.HashMap<String,TURNAllocation> _allocations = new java.util.HashMap<String,TURNAllocation>();

	/**
	 * Allocations lock.
	 */
	private Object _allocationsLock = new Object();

	/**
	 * Reservations.
	 */
	private java.util.HashMap<String,fm.UdpSocket> _reservations = new java.util.HashMap<String,fm.UdpSocket>();

	/**
	 * Virtual reservations.
	 */
	private java.util.HashMap<String,fm.icelink.VirtualUdpSocket> _virtualReservations = new java.util.HashMap<String,fm.icelink.VirtualUdpSocket>();

	/**
	 * Reservations lock.
	 */
	private Object _reservationsLock = new Object();

	/**
	 * Next UDP socket port.
	 */
	private int _nextUdpPort = 0;

	/**
	 * Next TCP socket port.
	 */
	private int _nextTcpPort = 0;

	/**
	 * TCP connections.
	 */
	private java.util.HashMap<String,TURNTcpConnection> _tcpConnections = new java.util.HashMap<String,TURNTcpConnection>();

	/**
	 * TCP connections lock.
	 */
	private Object _tcpConnectionsLock = new Object();

	/**
	 * Indicates whether TCP is enabled.
	 */
	private boolean __tcpEnabled;

	/**
	 * Indicates whether TCP is enabled.
	 */
	public boolean getTcpEnabled()
	{
		return __tcpEnabled;
	}

	/**
	 * Creates a new instance of the STUN server.
	 */
	public Server() throws Exception,STUNUnauthorizedException,STUNStaleNonceException,STUNAllocationMismatchException,STUNBadRequestException,STUNUnsupportedTransportProtocolException,STUNWrongCredentialsException,STUNConnectionAlreadyExistsException
	{
		// Delegates with TCP turned off.
		this(false);
	}

	/**
	 * Creates a new instance of the STUN server.
	 * @param tcpEnabled Indicates whether TCP is enabled.
	 */
	public Server(boolean tcpEnabled) throws Exception,STUNUnauthorizedException,STUNStaleNonceException,STUNAllocationMismatchException,STUNBadRequestException,STUNUnsupportedTransportProtocolException,STUNWrongCredentialsException,STUNConnectionAlreadyExistsException
	{
		// Captured so the anonymous callback classes below can reach this instance.
		final Server server = this;

		if (tcpEnabled == true)
		{
			throw new Exception(NativeBridge.lookupString(11195));
		}

		__tcpEnabled = tcpEnabled;
		// Each server starts with its own random realm until setRealm replaces it. The realm is
		// sent in 401 and 438 error responses, and authorize compares it with each allocation's
		// realm.
		setRealm(generateRealm());
		// The six wrappers below are created once and shared by the receive or accept arguments of
		// every socket. Each forwards to the matching handler and discards any exception the
		// handler throws, so it does not propagate into the socket layer.
		_udpReceiveSuccessEvent = new SingleAction<fm.UdpReceiveSuccessArgs>()
		{
			public void invoke(fm.UdpReceiveSuccessArgs args)
			{
				try
				{
					server.udpReceiveSuccess(args);
				}
				catch (Exception exun)
				{
				}
			}
		};

		_udpReceiveFailureEvent = new SingleAction<fm.UdpReceiveFailureArgs>()
		{
			public void invoke(fm.UdpReceiveFailureArgs args)
			{
				try
				{
					server.udpReceiveFailure(args);
				}
				catch (Exception exun)
				{
				}
			}
		};

		_udpReceiveCompleteEvent = new SingleAction<fm.UdpReceiveCompleteArgs>()
		{
			public void invoke(fm.UdpReceiveCompleteArgs args)
			{
				try
				{
					server.udpReceiveComplete(args);
				}
				catch (Exception exun)
				{
				}
			}
		};

		_tcpAcceptSuccessEvent = new SingleAction<fm.TcpAcceptSuccessArgs>()
		{
			public void invoke(fm.TcpAcceptSuccessArgs args)
			{
				try
				{
					server.tcpAcceptSuccess(args);
				}
				catch (Exception exun)
				{
				}
			}
		};

		_tcpAcceptFailureEvent = new SingleAction<fm.TcpAcceptFailureArgs>()
		{
			public void invoke(fm.TcpAcceptFailureArgs args)
			{
				try
				{
					server.tcpAcceptFailure(args);
				}
				catch (Exception exun)
				{
				}
			}
		};

		_tcpAcceptCompleteEvent = new SingleAction<fm.TcpAcceptCompleteArgs>()
		{
			public void invoke(fm.TcpAcceptCompleteArgs args)
			{
				try
				{
					server.tcpAcceptComplete(args);
				}
				catch (Exception exun)
				{
				}
			}
		};
	}

	/**
	 * Allocates TCP socket.
	 * @param localAddress Local address.
	 * @param peerAddress Peer address.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 */
	private void allocateTcpSocket(TransportAddress localAddress, TransportAddress peerAddress, fm.Holder<TcpSocket> socket, fm.Holder<fm.icelink.VirtualTcpSocket> virtualSocket) throws Exception
	{
		// Same bounded retry as allocateUdpSocket, but across the TCP counter.
		int attempts = getRelayPortMax() - getRelayPortMin() + 1;
		// With the default range 49152 to 65535 this allows 16384 tries. Each try moves the TCP
		// port counter forward by one.
		while (tryAllocateTcpSocket(localAddress,peerAddress,socket,virtualSocket) == false)
		{
			if (--attempts <= 0)
			{
				throw new STUNInsufficientCapacityException();
			}
		}
	}

	/**
	 * Allocates UDP socket.
	 * @param localAddress Local address.
	 * @param evenPort Even-port attribute.
	 * @param peerAddress Peer address.
	 * @param socket UDP socket.
	 * @param virtualSocket Virtual UDP socket.
	 * @param reservation Reservation.
	 */
	private void allocateUdpSocket(TransportAddress localAddress, STUNEvenPortAttribute evenPort, TransportAddress peerAddress, fm.Holder<UdpSocket> socket, fm.Holder<fm.icelink.VirtualUdpSocket> virtualSocket, fm.Holder<byte[]> reservation) throws Exception
	{
		// Loops until a port binds. If every port in the range is tried without success, an
		// exception is thrown. The caller holds _allocationsLock for the whole time.
		int attempts = getRelayPortMax() - getRelayPortMin() + 1;
		// Worked case with the range 49152 to 65535: attempts starts at 16384 and each failed try
		// lowers it. After the last failure the insufficient-capacity exception reaches process,
		// which turns it into an error response.
		while (tryAllocateUdpSocket(localAddress,evenPort,peerAddress,socket,virtualSocket,reservation) == false)
		{
			if (--attempts <= 0)
			{
				throw new STUNInsufficientCapacityException();
			}
		}
	}

	/**
	 * Authorizes an allocation.
	 * @param allocation Allocation.
	 * @param request Request.
	 * @return True if authorized; otherwise, false.
	 */
	private boolean authorize(TURNAllocation allocation, STUNMessage request)
	{
		// Checks only that the request names the same username and realm as the allocation. The
		// integrity attribute must be present, but its validity was already tested by
		// authenticate, which every caller runs first.
		STUNUsernameAttribute usernameAttribute = request.getUsername();
		STUNRealmAttribute realmAttribute = request.getRealm();
		STUNMessageIntegrityAttribute messageIntegrityAttribute = request.getMessageIntegrity();
		if (usernameAttribute != null && realmAttribute != null && messageIntegrityAttribute != null && fm.Global.equals(allocation.getUsername(),usernameAttribute.getValue()) && fm.Global.equals(allocation.getRealm(),realmAttribute.getValue()))
		{
			return true;
		}
		return false;
	}

	/**
	 * Creates an allocation response.
	 * @param request Request.
	 * @param allocation Allocation.
	 * @param peerAddress Peer address.
	 * @return Response.
	 */
	private STUNAllocateResponse createAllocateResponse(STUNAllocateRequest request, TURNAllocation allocation, TransportAddress peerAddress) throws Exception
	{
		// The success response reuses the request's transaction id so the client can match it to
		// its request.
		STUNAllocateResponse response = new STUNAllocateResponse(request.getTransactionId(),true);
		// The advertised relay IP is the configured public IP when one is set, otherwise the
		// allocation's local IP. The port is always the allocation's own relay port.
		String relayAddress = fm.StringExtensions.isNullOrEmpty(getPublicIPAddress()) ? allocation.getLocalIPAddress() : getPublicIPAddress();
		int relayPort = allocation.getLocalPort();
		response.setXorRelayedAddress(new STUNXorRelayedAddressAttribute(relayAddress,relayPort,request.getTransactionId()));
		// Echoes the lifetime last granted to the allocation, which can differ from the requested
		// value after clamping.
		response.setLifetime(new STUNLifetimeAttribute(allocation.getLastLifetime()));
		// A token is present only when allocateUdpSocket reserved the next higher port for an
		// even-port request.
		if (allocation.getReservation() != null)
		{
			response.setReservationToken(new STUNReservationTokenAttribute(allocation.getReservation()));
		}
		// Both mapped-address forms carry the client's own transport address, as in a binding
		// response.
		response.setXorMappedAddress(new STUNXorMappedAddressAttribute(peerAddress.getIPAddress(),peerAddress.getPort(),request.getTransactionId()));
		response.setMappedAddress(new STUNMappedAddressAttribute(peerAddress.getIPAddress(),peerAddress.getPort()));
		return response;
	}

	/**
	 * Creates a TCP socket.
	 * @param localIPAddress Local IP address.
	 * @param localPort Local port.
	 * @return Socket.
	 */
	private fm.TcpSocket createTcpSocket(String localIPAddress, int localPort) throws Exception
	{
		// The socket family is chosen from the address type. A would-block result from bind is
		// reported through the holder and treated as a failure, so start logs it and skips this
		// address.
		boolean ipv6 = fm.Global.equals(fm.icelink.LocalNetwork.getAddressType(localIPAddress),fm.icelink.AddressType.IPv6);
		fm.TcpSocket socket = new fm.TcpSocket(true, ipv6, false);

		fm.BooleanHolder block = new fm.BooleanHolder(false);
		socket.bind(localIPAddress,localPort,block);
		if (block.getValue())
		{
			throw new Exception(NativeBridge.lookupString(11196));
		}
		return socket;
	}

	/**
	 * Creates a TCP socket.
	 * @param localIPAddress Local IP address.
	 * @param localPort Local port.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 */
	private void createTcpSocket(String localIPAddress, int localPort, fm.Holder<TcpSocket> socket, fm.Holder<fm.icelink.VirtualTcpSocket> virtualSocket) throws Exception
	{
		// The mode is inferred from _tcpSockets: non-null means start bound real sockets,
		// otherwise sockets come from the virtual adapter. On the real path a failure leaves both
		// holders null, which tryAllocateTcpSocket reads as a signal to try the next port.
		if (_tcpSockets != null)
		{
			boolean ipv6 = fm.Global.equals(fm.icelink.LocalNetwork.getAddressType(localIPAddress),fm.icelink.AddressType.IPv6);
			socket.setValue(new fm.TcpSocket(true, ipv6,false));
			virtualSocket.setValue(null);

			boolean block = false;

			try
			{
				fm.BooleanHolder blockBool = new fm.BooleanHolder(false);
				socket.getValue().bind(localIPAddress,localPort,blockBool);
				block = blockBool.getValue();
			}
			catch (Exception exun)
			{
				// Bind exceptions are logged and turned into a null socket instead of being
				// thrown.
				Log.warn(NativeBridge.lookupString(11197),exun);
				socket.setValue(null);
			}

			if (block)
			{
				socket.setValue(null);
			}
		}
		else
		{
			socket.setValue(null);
			// Virtual binds use the adapter's own address and ignore localIPAddress. Any exception
			// here propagates up to the allocation request.
			virtualSocket.setValue(new fm.icelink.VirtualTcpSocket(getVirtualAdapter()));
			virtualSocket.getValue().bind(getVirtualAdapter().getIPAddress(),localPort);
		}
	}

	/**
	 * Creates a UDP socket.
	 * @param localIPAddress Local IP address.
	 * @param localPort Local port.
	 * @return Socket.
	 */
	private fm.UdpSocket createUdpSocket(String localIPAddress, int localPort) throws Exception
	{
		// Used by start for the listening sockets. A would-block bind throws here, so the caller
		// skips this address.
		boolean ipv6 = fm.Global.equals(fm.icelink.LocalNetwork.getAddressType(localIPAddress),fm.icelink.AddressType.IPv6);
		fm.UdpSocket socket = new fm.UdpSocket(ipv6);
		fm.BooleanHolder block = new fm.BooleanHolder(false);
		socket.bind(localIPAddress,localPort,block);
		if (block.getValue())
		{
			throw new Exception(NativeBridge.lookupString(11198));
		}
		return socket;
	}

	/**
	 * Creates a UDP socket.
	 * @param localIPAddress Local IP address.
	 * @param localPort Local port.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 */
	private void createUdpSocket(String localIPAddress, int localPort, fm.Holder<fm.UdpSocket> socket, fm.Holder<fm.icelink.VirtualUdpSocket> virtualSocket) throws Exception
	{
		// As in the TCP variant, a non-null _udpSockets means real mode. A null result in both
		// holders tells tryAllocateUdpSocket to move on to the next port.
		if (_udpSockets != null)
		{
			boolean ipv6 = fm.Global.equals(fm.icelink.LocalNetwork.getAddressType(localIPAddress),fm.icelink.AddressType.IPv6);
			socket.setValue(new fm.UdpSocket(ipv6));
			virtualSocket.setValue(null);

			boolean block = false;

			try
			{
				fm.BooleanHolder blockBool = new fm.BooleanHolder(false);
				socket.getValue().bind(localIPAddress,localPort,blockBool);
				block = blockBool.getValue();
			}
			catch (Exception exun)
			{
				// Bind errors are logged and reported as a null socket, not thrown.
				Log.warn(NativeBridge.lookupString(11199),exun);
				socket.setValue(null);
			}

			if (block)
			{
				socket.setValue(null);
			}
		}
		else
		{
			socket.setValue(null);
			// Binds on the adapter's address, not on localIPAddress.
			virtualSocket.setValue(new fm.icelink.VirtualUdpSocket(getVirtualAdapter()));
			virtualSocket.getValue().bind(getVirtualAdapter().getIPAddress(),localPort);
		}
	}

	/**
	 * Creates a virtual TCP socket.
	 * @param localPort Local port.
	 * @return Socket.
	 */
	private fm.icelink.VirtualTcpSocket createVirtualTcpSocket(int localPort) throws Exception
	{
		// Requires a virtual adapter to be set, because getVirtualAdapter is dereferenced
		// directly.
		fm.icelink.VirtualTcpSocket socket = new fm.icelink.VirtualTcpSocket(getVirtualAdapter());
		socket.bind(getVirtualAdapter().getIPAddress(),localPort);
		return socket;
	}

	/**
	 * Creates a virtual UDP socket.
	 * @param localPort Local port.
	 * @return Socket.
	 */
	private fm.icelink.VirtualUdpSocket createVirtualUdpSocket(int localPort) throws Exception
	{
		// Binds on the adapter's address. start calls this once, for the listening port.
		fm.icelink.VirtualUdpSocket socket = new fm.icelink.VirtualUdpSocket(getVirtualAdapter());
		socket.bind(getVirtualAdapter().getIPAddress(),localPort);
		return socket;
	}

	/**
	 * Performs TCP accept.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 */
	private void doTcpAccept(fm.TcpSocket socket, fm.icelink.VirtualTcpSocket virtualSocket)
	{
		// Starts a single accept only while the socket is open. A null socket counts as open, so
		// whichever of the two is non-null decides. tcpAcceptComplete calls back here to start the
		// next accept.
		if ((socket == null || socket.getIsClosed() == false) && (virtualSocket == null || virtualSocket.getIsClosed() == false))
		{
			tcpAccept(socket,virtualSocket);
		}
	}

	/**
	 * Performs UDP receive.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 */
	private void doUdpReceive(fm.UdpSocket socket, fm.icelink.VirtualUdpSocket virtualSocket)
	{
		// Keeps receiving on this thread while udpReceive reports that the receive completed
		// synchronously, so datagrams already queued are drained here. When a receive goes pending
		// the loop ends, and udpReceiveComplete resumes it later. The body is empty because all
		// the work happens in the condition.
		while ((socket == null || socket.getIsClosed() == false) && (virtualSocket == null || virtualSocket.getIsClosed() == false) && udpReceive(socket,virtualSocket))
		{
		}
	}

	/**
	 * Expires a reserved socket.
	 * @param state State.
	 */
	private void expireReservedUdpSocket(Object state)
	{
		// Runs from the 30-second timer armed in tryAllocateUdpSocketReservation. If
		// processAllocateRequest has already claimed the token, the lookup fails, both locals stay
		// null and nothing is closed.
		String reservationKey = (String)state;

		fm.UdpSocket socket = null;
		fm.icelink.VirtualUdpSocket virtualSocket = null;
		// The map entry is removed under the lock, while the close runs after the lock is
		// released. The lock is therefore held only for the map update.
		synchronized (_reservationsLock)
		{
			if (_udpSockets != null)
			{
				fm.Holder<fm.UdpSocket> socketVal = new fm.Holder<fm.UdpSocket>(null);
				boolean tryGetValue = fm.HashMapExtensions.tryGetValue(_reservations, reservationKey, socketVal);
				socket = socketVal.getValue();

				if (tryGetValue)
				{
					fm.HashMapExtensions.remove(_reservations, reservationKey);
				}
			}
			else
			{
				fm.Holder<fm.icelink.VirtualUdpSocket> socketVal = new fm.Holder<fm.icelink.VirtualUdpSocket>(null);
				boolean tryGetValue = fm.HashMapExtensions.tryGetValue(_virtualReservations, reservationKey, socketVal);
				virtualSocket = socketVal.getValue();

				if (tryGetValue)
				{
					fm.HashMapExtensions.remove(_virtualReservations, reservationKey);
				}
			}
		}
		if (socket != null || virtualSocket != null)
		{
			try
			{
				// Uses _udpSockets again to tell which of the two locals was filled.
				if (_udpSockets != null)
				{
					socket.close();
				}
				else
				{
					virtualSocket.close();
				}
			}
			catch (Exception exun)
			{
				// A failing close logs and returns early, skipping the closing log below. A
				// Throwable that is not an Exception is logged and then rethrown.
				if (Log.getIsWarnEnabled())
				{
					Log.warnFormat(NativeBridge.lookupString(11201), new String[] {reservationKey});
				}
				return;
			}
			catch (Throwable exun)
			{
				if (Log.getIsWarnEnabled())
				{
					Log.warnFormat(NativeBridge.lookupString(11202), new String[] {reservationKey});
				}
				throw exun;
			}
			if (Log.getIsWarnEnabled())
			{
				Log.warnFormat(NativeBridge.lookupString(11200), new String[] {reservationKey});
			}
		}
	}

	/**
	 * Generates a nonce.
	 * @return Nonce.
	 */
	private String generateNonce()
	{
		// Base64 of a fresh GUID's bytes. processNonce replaces it every hour.
		return fm.Convert.toBase64String(fm.Guid.newGuid().toByteArray());
	}

	/**
	 * Generates a realm.
	 * @return Realm.
	 */
	private String generateRealm()
	{
		// Keeps the first 16 characters of the Base64 form of a fresh GUID.
		return fm.StringExtensions.substring(fm.Convert.toBase64String(fm.Guid.newGuid().toByteArray()),0,16);
	}

	/**
	 * Gets the error reason for a code.
	 * @param code Code.
	 * @return Reason.
	 */
	private String getReason(int code)
	{
		// Maps the STUN error codes this server produces to reason strings. Any other code yields
		// null, which is then used as the reason text of the error attribute.
		return (code == 400) ? NativeBridge.lookupString(11203) : (code == 401) ? NativeBridge.lookupString(11204) : (code == 403) ? NativeBridge.lookupString(11205) : (code == 404) ? NativeBridge.lookupString(11206) : (code == 420) ? NativeBridge.lookupString(11207) : (code == 300) ? NativeBridge.lookupString(11208) : (code == 500) ? NativeBridge.lookupString(11209) : (code == 508) ? NativeBridge.lookupString(11210) : (code == 437) ? NativeBridge.lookupString(11211) : (code == 438) ? NativeBridge.lookupString(11212) : (code == 441) ? NativeBridge.lookupString(11213) : (code == 442) ? NativeBridge.lookupString(11214) : (code == 446) ? NativeBridge.lookupString(11215) : (code == 447) ? NativeBridge.lookupString(11216) : (code == 486) ? NativeBridge.lookupString(11217) : (code == 487) ? NativeBridge.lookupString(11218) : null;
	}

	/**
	 * Gets the relay operation name.
	 * @param relayOperation Relay operation.
	 * @return Name.
	 */
	private String getRelayOperationName(RelayOperation relayOperation)
	{
		// Any operation other than the first three falls through to the last string. Within this
		// class the name appears only in log messages.
		return (relayOperation == RelayOperation.Allocate) ? NativeBridge.lookupString(11219) : (relayOperation == RelayOperation.CreatePermission) ? NativeBridge.lookupString(11220) : (relayOperation == RelayOperation.Refresh) ? NativeBridge.lookupString(11221) : NativeBridge.lookupString(11222);
	}

	/**
	 * Nonce timer callback.
	 * @param state State.
	 */
	private void nonceTimerCallback(Object state)
	{
		// Each firing regenerates the nonce, and processNonce arms a fresh one-hour timer, so the
		// rotation continues as a chain.
		processNonce();
	}

	/**
	 * Handles an allocation expired event.
	 * @param allocationKey Allocation key.
	 */
	private void onAllocationExpired(TransportAddress allocationKey)
	{
		// Called from an allocation's expiry callback with the client address it was stored under.
		// If the entry is already gone, for example after a refresh with lifetime 0, after stop,
		// or after tryGetAllocation evicted it, nothing happens.
		synchronized (_allocationsLock)
		{
			fm.Holder<TURNAllocation> allocationVal = new fm.Holder<TURNAllocation>(null);
			boolean tryGetValue = fm.HashMapExtensions.tryGetValue(_allocations, allocationKey.toString(), allocationVal);
			TURNAllocation allocation = allocationVal.getValue();
			if (tryGetValue)
			{
				removeAllocation(allocation);
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat(NativeBridge.lookupString(11223), new String[] {allocationKey.toString()});
				}
			}
		}
	}

	/**
	 * Handles a socket accepted event.
	 * @param args Arguments.
	 */
	private void onSocketAccepted(TURNSocketAcceptedArgs args)
	{
	}

	/**
	 * Handles UDP data received event.
	 * @param sender Sender.
	 * @param peerAddress Peer address.
	 * @param data Data.
	 */
	private void onUdpDataReceived(TURNUdpAllocation sender, fm.icelink.TransportAddress peerAddress, byte[] data) throws Exception
	{
		// Handles data sent by a peer to the relay socket. A bound channel takes priority, and the
		// data goes to the client as a ChannelData frame. Otherwise a permission for the peer's IP
		// turns it into a Data indication, and with neither the data is dropped without a log. A
		// result of 0 means no channel, which lies outside the valid 0x4000–0x7FFE range.
		int channelNumber = sender.hasChannelBindingAddress(peerAddress);
		if (channelNumber != 0)
		{
			// Frame layout is a 2-byte channel number, a 2-byte payload length, then the payload.
			// For channel 0x4001 and 100 data bytes the buffer is 104 bytes, with 100 in the
			// length field. processBuffer reads the same layout with the same byte-order flag.
			byte[] channelData = new byte[4 + fm.ArrayExtensions.getLength(data)];
			fm.Binary.toBytes16(channelNumber,false,channelData,0);
			fm.Binary.toBytes16(fm.ArrayExtensions.getLength(data),false,channelData,2);
			fm.BitAssistant.copy(data,0,channelData,4,fm.ArrayExtensions.getLength(data));
			// The frame leaves through the listening socket, real or virtual, on which the
			// client's allocate request arrived, and goes to the client's address.
			if (sender.getServerSocket() != null)
			{
				sender.getServerSocket().send(channelData,sender.getClientAddress().getIPAddress(),sender.getClientAddress().getPort());
			}
			else
			{
				sender.getVirtualServerSocket().send(channelData,sender.getClientAddress().getIPAddress(),sender.getClientAddress().getPort());
			}
		}
		else if (sender.hasPermission(peerAddress.getIPAddress()))
		{
			STUNDataIndication dataIndication = new STUNDataIndication();
			dataIndication.setXorPeerAddress(new STUNXorPeerAddressAttribute(peerAddress.getIPAddress(),peerAddress.getPort(),dataIndication.getTransactionId()));
			dataIndication.setData(new STUNDataAttribute(data));

			// Unlike ChannelData, Data indications pass through the before-receive and
			// after-receive events. A handler that cancels drops the packet.
			ServerEventArgs args = new ServerEventArgs(this,peerAddress);
			args.setReceiveInfo(new ReceiveInfo(dataIndication,sender));
			if (raiseBeforeEvent(EventType.BeforeReceive,ProtocolType.Udp,args))
			{
				if (sender.getServerSocket() != null)
				{
					sender.getServerSocket().send(dataIndication.getBytes(),sender.getClientAddress().getIPAddress(),sender.getClientAddress().getPort());
				}
				else
				{
					sender.getVirtualServerSocket().send(dataIndication.getBytes(),sender.getClientAddress().getIPAddress(),sender.getClientAddress().getPort());
				}
				raiseAfterEvent(EventType.AfterReceive,ProtocolType.Udp,args);
			}
		}
	}

	/**
	 * Processes a request.
	 * @param request Request.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 * @param remoteAddress Remote address.
	 * @return Response.
	 */
	private STUNMessage process(STUNMessage request, fm.UdpSocket socket, fm.icelink.VirtualUdpSocket virtualSocket, TransportAddress remoteAddress) throws Exception,STUNUnauthorizedException,STUNStaleNonceException,STUNAllocationMismatchException,STUNBadRequestException,STUNUnsupportedTransportProtocolException,STUNWrongCredentialsException
	{
		// Dispatches on the request type in a fixed order. Binding comes first, so it still works
		// with the relay disabled; every other type gets no response while no authentication
		// callback is installed.
		STUNMessage response = null;
		// key stays null unless a relay handler authenticated the request. Only then are
		// MESSAGE-INTEGRITY and FINGERPRINT added to the response.
		byte[] key = null;
		try
		{
			// One args object passes through the before event, the handler and the after event,
			// gaining request info and later response info.
			ServerEventArgs args = new ServerEventArgs(this,remoteAddress);
			// Binding
			if (request instanceof STUNBindingRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing UDP binding request from {0}.",new String[] {remoteAddress.toString()});
				}
				if (raiseBeforeEvent(EventType.BeforeBinding,ProtocolType.Udp,args))
				{
					STUNBindingRequest bindingRequest = ((STUNBindingRequest)request);

					response = processBindingRequest(bindingRequest,remoteAddress);
					raiseAfterEvent(EventType.AfterBinding,ProtocolType.Udp,args);
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Processed UDP binding request from {0}.",new String[] {remoteAddress.toString()});
					}
				}
				else
				{
					// A before-handler cancelled the binding request, and the error string it
					// chose is sent back through createErrorResponse.
					response = createErrorResponse(request,remoteAddress,args.getCancelledError());
				}
			}
			// Relay
			else if (getRelayEnabled() == false)
			{
				response = null;
			}
			// Send
			else if (request instanceof STUNSendIndication)
			{
				// Send indications carry data for a peer and never get a reply, even on success.
				args.setSendInfo(new SendInfo(request));
				if (raiseBeforeEvent(EventType.BeforeSend,ProtocolType.Udp,args))
				{
					STUNSendIndication indication = ((STUNSendIndication)request);
					TURNAllocation allocation = processSendIndication(indication,remoteAddress);
					args.setSendInfo(new SendInfo(request,allocation));
					raiseAfterEvent(EventType.AfterSend,ProtocolType.Udp,args);
					response = null;
				}
				else
				{
					response = createErrorResponse(request,remoteAddress,args.getCancelledError());
				}
			}
			// Allocate
			else if (request instanceof STUNAllocateRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing UDP allocate request from {0}.",new String[] {remoteAddress.toString()});
				}
				args.setAllocateInfo(new AllocateInfo(request));
				if (raiseBeforeEvent(EventType.BeforeAllocate,ProtocolType.Udp,args))
				{
					STUNAllocateRequest allocateRequest = ((STUNAllocateRequest)request);
					// The address of the socket that received the request becomes the base for the
					// relay socket, so the relay port is bound on that same IP.
					TransportAddress localAddress = socket != null ? new TransportAddress(socket.getLocalIPAddress(), socket.getLocalPort()) : new TransportAddress(virtualSocket.getLocalIPAddress(),virtualSocket.getLocalPort());
					fm.Holder<byte[]> refKey = new fm.Holder<byte[]>(null);
					response = processAllocateRequest(allocateRequest,ProtocolType.Udp,localAddress,socket,virtualSocket,remoteAddress,refKey);
					key = refKey.getValue();
					args.setAllocateInfo(new AllocateInfo(request,response));
					raiseAfterEvent(EventType.AfterAllocate,ProtocolType.Udp,args);
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Processed UDP allocate request from {0}.",new String[] {remoteAddress.toString()});
					}
				}
				else
				{
					response = createErrorResponse(request,remoteAddress,args.getCancelledError());
				}
			}
			// Refresh
			else if (request instanceof STUNRefreshRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing UDP refresh request from {0}.",new String[] {remoteAddress.toString()});
				}
				args.setRefreshInfo(new RefreshInfo(request));
				if (raiseBeforeEvent(EventType.BeforeRefresh,ProtocolType.Udp,args))
				{
					STUNRefreshRequest refreshRequest = ((STUNRefreshRequest)request);
					fm.Holder<byte[]> refKey = new fm.Holder<byte[]>(null);
					response = processRefreshRequest(refreshRequest,remoteAddress,refKey);
					key = refKey.getValue();
					args.setRefreshInfo(new RefreshInfo(request,response));
					raiseAfterEvent(EventType.AfterRefresh,ProtocolType.Udp,args);
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Processed UDP refresh request from {0}.",new String[] {remoteAddress.toString()});
					}
				}
				else
				{
					response = createErrorResponse(request,remoteAddress,args.getCancelledError());
				}
			}
			// CreatePermission
			else if (request instanceof STUNCreatePermissionRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing UDP create-permission request from {0}.",new String[] {remoteAddress.toString()});
				}
				args.setCreatePermissionInfo(new CreatePermissionInfo(request));
				if (raiseBeforeEvent(EventType.BeforeCreatePermission,ProtocolType.Udp,args))
				{
					STUNCreatePermissionRequest createPermissionRequest = ((STUNCreatePermissionRequest)request);
					fm.Holder<byte[]> refKey = new fm.Holder<byte[]>(null);
					response = processCreatePermissionRequest(createPermissionRequest,remoteAddress,refKey);
					key = refKey.getValue();
					args.setCreatePermissionInfo(new CreatePermissionInfo(request,response));
					raiseAfterEvent(EventType.AfterCreatePermission,ProtocolType.Udp,args);
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Processed UDP create-permission request from {0}.",new String[] {remoteAddress.toString()});
					}
				}
				else
				{
					response = createErrorResponse(request,remoteAddress,args.getCancelledError());
				}
			}
			// ChannelBind
			else if (request instanceof STUNChannelBindRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing UDP channel-bind request from {0}.",new String[] {remoteAddress.toString()});
				}
				args.setChannelBindInfo(new ChannelBindInfo(request));
				if (raiseBeforeEvent(EventType.BeforeChannelBind,ProtocolType.Udp,args))
				{
					STUNChannelBindRequest channelBindRequest = ((STUNChannelBindRequest)request);
					fm.Holder<byte[]> refKey = new fm.Holder<byte[]>(null);
					response = processChannelBindRequest(channelBindRequest,remoteAddress,refKey);
					key = refKey.getValue();
					args.setChannelBindInfo(new ChannelBindInfo(request,response));
					raiseAfterEvent(EventType.AfterChannelBind,ProtocolType.Udp,args);
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Processed UDP channel-bind request from {0}.",new String[] {remoteAddress.toString()});
					}
				}
				else
				{
					response = createErrorResponse(request,remoteAddress,args.getCancelledError());
				}
			}
			// The integrity attribute is computed with the key that tryAuthenticate derived from
			// the client's credentials.
			if (key != null)
			{
				response.setMessageIntegrity(new STUNMessageIntegrityAttribute(key));
				response.setFingerprint(new STUNFingerprintAttribute());
			}
		}
		catch (Exception exun)
		{
			// Do not provide response for indications
			if (fm.Global.equals(request.getMessageType(),STUNMessageType.Indication) == false)
			{
				// Any exception from a handler, including authentication, nonce and allocation
				// failures, becomes an error response whose code createExceptionResponse derives
				// from the exception class.
				response = createExceptionResponse(request,remoteAddress,exun);
			}
		}
		return response;
	}

	/**
	 * Processes a binding request.
	 * @param request Request.
	 * @param peerAddress Peer address.
	 * @return Response.
	 */
	private STUNBindingResponse processBindingRequest(STUNBindingRequest request, fm.icelink.TransportAddress peerAddress) throws Exception
	{
		// Reflects the source IP and port back as the client's mapped address, in both XOR and
		// plain form. Binding requests get no nonce or credential checks.
		STUNBindingResponse response = new STUNBindingResponse(request.getTransactionId(),true);
		response.setXorMappedAddress(new STUNXorMappedAddressAttribute(peerAddress.getIPAddress(),peerAddress.getPort(),request.getTransactionId()));
		response.setMappedAddress(new STUNMappedAddressAttribute(peerAddress.getIPAddress(),peerAddress.getPort()));
		return response;
	}

	/**
	 * Processes a buffer.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 * @param buffer Buffer.
	 * @param peerAddress Peer address.
	 */
	private void processBuffer(fm.UdpSocket socket, fm.icelink.VirtualUdpSocket virtualSocket, byte[] buffer, fm.icelink.TransportAddress peerAddress) throws Exception,STUNUnauthorizedException,STUNStaleNonceException,STUNAllocationMismatchException,STUNBadRequestException,STUNUnsupportedTransportProtocolException,STUNWrongCredentialsException
	{
		// Empty datagrams are ignored. The top two bits of the first byte classify the packet: 00
		// is STUN, 01 is ChannelData, and 10 or 11 is dropped.
		if (fm.ArrayExtensions.getLength(buffer) > 0)
		{
			byte firstByte = buffer[0];
			// With mask 0xC0: first byte 0x01 gives 0x01 & 0xC0 = 0, a STUN message; 0x40 gives
			// 0x40, ChannelData; 0x80 gives 0x80, which matches neither.
			boolean isStun = (_requestBitmask & firstByte) == 0;
			boolean isChannelData = (_requestBitmask & firstByte) == 64;
			if (isStun)
			{
				// Process STUN packet

				STUNMessage request = STUNMessage.parseBytes(buffer);
				// parseBytes yields null for bytes it cannot parse, and such packets get no
				// answer.
				if (request != null)
				{
					STUNMessage response = this.process(request,socket,virtualSocket,peerAddress);
					if (response != null)
					{
						sendResponse(socket,virtualSocket,response,peerAddress);
					}
				}
			}
			else if (isChannelData)
			{
				// Process channel data packet

				if (fm.ArrayExtensions.getLength(buffer) >= 4)
				{
					int channelNumber = fm.Binary.fromBytes16(buffer,0,false);
					int dataLength = fm.Binary.fromBytes16(buffer,2,false);
					// The claimed length must fit in the bytes after the 4-byte header. A 10-byte
					// datagram can carry at most 6 payload bytes, so a claim of 8 drops the frame.
					// Bytes beyond the claimed length are ignored.
					if (dataLength >= 0 && dataLength <= fm.ArrayExtensions.getLength(buffer) - 4)
					{
						processChannelData(buffer,4,dataLength,channelNumber,peerAddress);
					}
				}
			}
		}
	}

	/**
	 * Processes channel data.
	 * @param buffer Buffer.
	 * @param bufferIndex Buffer index.
	 * @param bufferLength Buffer length.
	 * @param channelNumber Channel number.
	 * @param peerAddress Peer address.
	 */
	private void processChannelData(byte[] buffer, int bufferIndex, int bufferLength, int channelNumber, fm.icelink.TransportAddress peerAddress) throws Exception
	{
		// Looks up the allocation under the lock by the sender's address, then uses it outside the
		// lock. An expired allocation is removed by tryGetAllocation and treated as missing.
		TURNAllocation allocation = null;
		synchronized (_allocationsLock)
		{
			fm.Holder<TURNAllocation> allocationVal = new fm.Holder<TURNAllocation>(null);
			boolean result = tryGetAllocation(peerAddress,allocationVal);
			allocation = allocationVal.getValue();
			if (result == false)
			{
				allocation = null;
			}
		}
		if (allocation != null)
		{
			// Maps the channel number back to the peer address bound by an earlier channel-bind
			// request. Unknown channels are logged and dropped.
			fm.icelink.TransportAddress channelBindingAddress = allocation.hasChannelBindingNumber(channelNumber);
			if (channelBindingAddress != null)
			{
				fm.Holder<Exception> exun = new fm.Holder<Exception>(null);
				// sendData reports failure through its return value and the exception holder
				// instead of throwing, so a failed send only produces a log line.
				if (((TURNUdpAllocation)allocation).sendData(fm.BitAssistant.subArray(buffer,bufferIndex,bufferLength),channelBindingAddress,exun) == false)
				{
					if (Log.getIsWarnEnabled())
					{
						Log.warnFormat(NativeBridge.lookupString(11224), new String[] {IntegerExtensions.toString(Integer.valueOf(channelNumber)), channelBindingAddress.toString(), peerAddress.toString(), exun.getValue().getMessage()});
					}
				}
			}
			else
			{
				if (Log.getIsWarnEnabled())
				{
					Log.warnFormat(NativeBridge.lookupString(11225), new String[] {IntegerExtensions.toString(Integer.valueOf(channelNumber)), peerAddress.toString()});
				}
			}
		}
		else
		{
			if (Log.getIsWarnEnabled())
			{
				Log.warnFormat(NativeBridge.lookupString(11226), new String[] {IntegerExtensions.toString(Integer.valueOf(channelNumber)), peerAddress.toString()});
			}
		}
	}

	/**
	 * Processes nonce.
	 */
	private void processNonce()
	{
		// Replaces the shared nonce and arms a one-shot timer that calls back here after 3600 *
		// 1000 ms, one hour. The nonce therefore rotates hourly, and clients still holding the old
		// one fail checkNonce with a stale-nonce error carrying the new nonce.
		final Server server = this;

		// checkNonce and createExceptionResponse read _nonce on other threads without a lock.
		// Reference writes are atomic, so a reader gets either the old or the new string.
		_nonce = generateNonce();
		// The new nonce is logged only while stale-nonce checks are on.
		if (Log.getIsInfoEnabled() && getStaleNonceSecurity())
		{
			Log.infoFormat(NativeBridge.lookupString(11227), new String[] {_nonce});
		}
		_nonceTimer = new fm.TimeoutTimer(new SingleAction<Object>()
		{
			public void invoke(Object state)
			{
				try
				{
					server.nonceTimerCallback(state);
				}
				catch (Exception exun)
				{
				}
			}
		}, null);
		try
		{
			// A failure to start the timer is only logged. The current nonce then stays valid,
			// because no further rotation is scheduled.
			_nonceTimer.start(3600 * 1000);
		}
		catch (Exception exun)
		{
			Log.error(NativeBridge.lookupString(11228), exun);
		}
	}

	/**
	 * Processes a send indication.
	 * @param indication Indication.
	 * @param peerAddress Peer address.
	 */
	private TURNAllocation processSendIndication(STUNSendIndication indication, fm.icelink.TransportAddress peerAddress) throws Exception
	{
		// Returns the allocation used, or null, so process can put it into the after-send event. A
		// missing peer-address or data attribute makes the method return null without logging.
		TURNAllocation allocation = null;
		STUNXorPeerAddressAttribute peerAddressAttribute = indication.getXorPeerAddress();
		STUNDataAttribute dataAttribute = indication.getData();
		if (peerAddressAttribute != null && dataAttribute != null)
		{
			synchronized (_allocationsLock)
			{
				fm.Holder<TURNAllocation> allocationVal = new fm.Holder<TURNAllocation>(null);
				boolean result = tryGetAllocation(peerAddress,allocationVal);
				allocation = allocationVal.getValue();
				if (result == false)
				{
					allocation = null;
				}
			}
			if (allocation != null)
			{
				// Permissions are checked by peer IP only; the port in the indication is not
				// compared.
				if (allocation.hasPermission(peerAddressAttribute.getIPAddress()))
				{
					fm.Holder<Exception> exun = new fm.Holder<Exception>(null);
					if (((TURNUdpAllocation)allocation).sendData(dataAttribute.getData(),new TransportAddress(peerAddressAttribute.getIPAddress(),peerAddressAttribute.getPort()),exun) == false)
					{
						if (Log.getIsWarnEnabled())
						{
							Log.warnFormat(NativeBridge.lookupString(11229), new String[] {peerAddressAttribute.toString(), peerAddress.toString(), exun.getValue().getMessage()});
						}
					}
				}
				else
				{
					if (Log.getIsWarnEnabled())
					{
						Log.warnFormat(NativeBridge.lookupString(11230), new String[] {peerAddressAttribute.toString(), peerAddress.toString()});
					}
				}
			}
			else
			{
				if (Log.getIsWarnEnabled())
				{
					Log.warnFormat(NativeBridge.lookupString(11231), new String[] {peerAddressAttribute.toString(), peerAddress.toString()});
				}
			}
		}
		return allocation;
	}

	/**
	 * Removes an allocation.
	 * @param allocation Allocation.
	 */
	private void removeAllocation(TURNAllocation allocation)
	{
		// Takes the lock itself. Callers that already hold it, such as tryGetAllocation,
		// processRefreshRequest and onAllocationExpired, re-enter it, which Java monitors allow.
		// The key is the client address string that processAllocateRequest stored the allocation
		// under.
		synchronized (_allocationsLock)
		{
			fm.HashMapExtensions.remove(_allocations,allocation.getClientAddress().toString());
			try
			{
				// Close errors are ignored, so the map removal above always stands.
				allocation.close();
			}
			catch (Exception exun)
			{
			}
		}
	}

	/**
	 * Removes allocations.
	 */
	private void removeAllocations()
	{
		// Keys are copied into a list first, because removeAllocation deletes from this same map
		// during the loop.
		synchronized (_allocationsLock)
		{
			java.util.ArrayList<String> allocationKeys = new java.util.ArrayList<String>();
			for (String allocationKey: fm.HashMapExtensions.getKeys(_allocations))
			{
				allocationKeys.add(allocationKey);
			}
			for (String allocationKey: allocationKeys)
			{
				TURNAllocation allocation = fm.HashMapExtensions.getItem(_allocations).get(allocationKey);
				removeAllocation(allocation);
			}
		}
	}

	/**
	 * Removes reservations.
	 */
	private void removeReservations()
	{
		// Closes every reserved socket, real and virtual, while holding the reservation lock.
		// Close errors are ignored so the loop goes on with the remaining sockets.
		synchronized (_reservationsLock)
		{
			java.util.ArrayList<String> reservations = new java.util.ArrayList<String>();
			for (String reservationKey: fm.HashMapExtensions.getKeys(_reservations))
			{
				reservations.add(reservationKey);
			}
			for (String reservationKey: reservations)
			{
				fm.UdpSocket socket = fm.HashMapExtensions.getItem(_reservations).get(reservationKey);
				try
				{
					socket.close();
				}
				catch (Exception exun)
				{
				}
			}
			java.util.ArrayList<String> virtualReservations = new java.util.ArrayList<String>();
			for (String virtualReservationKey: fm.HashMapExtensions.getKeys(_virtualReservations))
			{
				virtualReservations.add(virtualReservationKey);
			}
			for (String virtualReservationKey: virtualReservations)
			{
				fm.icelink.VirtualUdpSocket virtualSocket = fm.HashMapExtensions.getItem(_virtualReservations).get(virtualReservationKey);
				try
				{
					virtualSocket.close();
				}
				catch (Exception exun)
				{
				}
			}
		}
	}

	/**
	 * Sends a response.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 * @param response Response.
	 * @param peerAddress Peer address.
	 */
	private void sendResponse(fm.UdpSocket socket, fm.icelink.VirtualUdpSocket virtualSocket, STUNMessage response, fm.icelink.TransportAddress peerAddress) throws Exception
	{
		// Replies go out through the socket the request arrived on, real or virtual, to the
		// sender's address.
		if (socket != null)
		{
			socket.send(response.getBytes(),peerAddress.getIPAddress(),peerAddress.getPort());
		}
		else
		{
			virtualSocket.send(response.getBytes(),peerAddress.getIPAddress(),peerAddress.getPort());
		}
	}

	/**
	 * TCP accept.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 */
	private void tcpAccept(fm.TcpSocket socket, fm.icelink.VirtualTcpSocket virtualSocket)
	{
		// The accept arguments are created once and shared by every listening socket, like the UDP
		// receive arguments. A failure to start an accept closes the listening socket, and
		// doTcpAccept then skips it, ending its accept chain.
		try
		{
			if (_tcpAcceptArgs == null)
			{
				TcpAcceptArgs acceptArgs = new TcpAcceptArgs(null);
				acceptArgs.setOnSuccess(_tcpAcceptSuccessEvent);
				acceptArgs.setOnFailure(_tcpAcceptFailureEvent);
				acceptArgs.setOnComplete(_tcpAcceptCompleteEvent);
				_tcpAcceptArgs = acceptArgs;
			}
			if (socket != null)
			{
				socket.acceptAsync(_tcpAcceptArgs);
			}
			else
			{
				virtualSocket.acceptAsync(_tcpAcceptArgs);
			}
		}
		catch (Exception exun)
		{
			if (Log.getIsDebugEnabled())
			{
				Log.debug(fm.StringExtensions.format(NativeBridge.lookupString(11232), exun.getMessage()));
			}
			if (socket != null)
			{
				socket.close();
			}
			else
			{
				virtualSocket.close();
			}
		}
	}

	/**
	 * Handles a TCP accept complete event.
	 * @param args Arguments.
	 */
	private void tcpAcceptComplete(fm.TcpAcceptCompleteArgs args)
	{
		// Starts the next accept on the same listener unless stop has cleared _running. This is
		// what keeps a listener accepting after each connection.
		if (_running)
		{
			doTcpAccept(args.getSocket(),TcpOutputArgsExtensions.getVirtualSocket(args));
		}
	}
	/**
	 * Created in the constructor and installed on the shared accept arguments by tcpAccept.
	 */
	private fm.SingleAction<fm.TcpAcceptCompleteArgs> _tcpAcceptCompleteEvent;

	/**
	 * Handles a TCP accept failure event.
	 * @param args Arguments.
	 */
	private void tcpAcceptFailure(fm.TcpAcceptFailureArgs args)
	{
	}
	/**
	 * Its handler does nothing, so a failed accept is left to the complete callback, which starts
	 * the next one.
	 */
	private fm.SingleAction<fm.TcpAcceptFailureArgs> _tcpAcceptFailureEvent;

	/**
	 * Handles a TCP accept success event.
	 * @param args Arguments.
	 */
	private void tcpAcceptSuccess(fm.TcpAcceptSuccessArgs args) throws Exception,STUNBadRequestException,STUNUnauthorizedException,STUNStaleNonceException,STUNAllocationMismatchException,STUNUnsupportedTransportProtocolException,STUNWrongCredentialsException,STUNConnectionAlreadyExistsException
	{
		try
		{
			// Wraps the accepted socket in a connection bound to this server. The object is not
			// kept here, and construction failures are discarded, so the accept chain keeps
			// running.
			new TURNTcpConnection(this,args.getAcceptSocket(),fm.icelink.TcpAcceptSuccessArgsExtensions.getVirtualAcceptSocket(args));
		}
		catch (Exception exun)
		{
		}
	}
	/**
	 * Forwards successful accepts to tcpAcceptSuccess.
	 */
	private fm.SingleAction<fm.TcpAcceptSuccessArgs> _tcpAcceptSuccessEvent;

	/**
	 * Tries to allocate a TCP socket.
	 * @param localAddress Local address.
	 * @param peerAddress Peer address.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 * @return True if successful; otherwise, false.
	 */
	private boolean tryAllocateTcpSocket(TransportAddress localAddress, TransportAddress peerAddress, fm.Holder<TcpSocket> socket, fm.Holder<fm.icelink.VirtualTcpSocket> virtualSocket) throws Exception
	{
		// The lock covers only the choice of port; the bind runs outside it. Two concurrent
		// callers therefore get different port numbers, but they do not wait for each other's
		// binds.
		boolean success = false;
		int localPort = 0;
		synchronized (_nextTcpPortLock)
		{
			// 0 means the counter has not been used yet, so the first call starts at the minimum.
			// Once the counter passes the maximum it wraps: with the range 49152 to 65535, after
			// 65535 is handed out the next call gets 49152.
			if (_nextTcpPort == 0)
			{
				_nextTcpPort = getRelayPortMin();
			}
			if (_nextTcpPort > getRelayPortMax())
			{
				_nextTcpPort = getRelayPortMin();
			}
			localPort = _nextTcpPort;
			_nextTcpPort++;
		}
		createTcpSocket(localAddress.getIPAddress(),localPort,socket,virtualSocket);
		if (socket.getValue() != null || virtualSocket.getValue() != null)
		{
			if (Log.getIsDebugEnabled())
			{
				Log.debugFormat(NativeBridge.lookupString(11233), new String[] {IntegerExtensions.toString(Integer.valueOf(localPort)), peerAddress.toString()});
			}
			success = true;
		}
		return success;
	}

	/**
	 * Tries to allocate a UDP socket.
	 * @param localAddress Local address.
	 * @param evenPort Even-port attribute.
	 * @param peerAddress Peer address.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 * @param reservation Reservation.
	 * @return True if successful; otherwise, false.
	 */
	private boolean tryAllocateUdpSocket(TransportAddress localAddress, STUNEvenPortAttribute evenPort, TransportAddress peerAddress, fm.Holder<UdpSocket> socket, fm.Holder<fm.icelink.VirtualUdpSocket> virtualSocket, fm.Holder<byte[]> reservation) throws Exception
	{
		boolean success = false;
		int localPort = 0;
		synchronized (_nextUdpPortLock)
		{
			if (_nextUdpPort == 0)
			{
				_nextUdpPort = getRelayPortMin();
			}
			// For an even-port request an odd counter is bumped first, so 49153 becomes 49154. The
			// wrap test runs after the bump, so a bump past the maximum also restarts at the
			// minimum.
			if (evenPort != null && _nextUdpPort % 2 != 0)
			{
				_nextUdpPort++;
			}
			if (_nextUdpPort > getRelayPortMax())
			{
				_nextUdpPort = getRelayPortMin();
			}
			// The chosen port is taken from the counter and the counter moves on, all under the
			// same lock.
			localPort = _nextUdpPort;
			// The counter advances even if the bind then fails. allocateUdpSocket retries with the
			// next port until a bind succeeds or the whole range has been tried.
			_nextUdpPort++;
		}
		createUdpSocket(localAddress.getIPAddress(),localPort,socket,virtualSocket);
		if (socket.getValue() != null || virtualSocket.getValue() != null)
		{
			if (Log.getIsDebugEnabled())
			{
				Log.debugFormat(NativeBridge.lookupString(11234), new String[] {IntegerExtensions.toString(Integer.valueOf(localPort)), peerAddress.toString()});
			}
			// With the reserve bit set, the port just above the chosen one must also bind; for
			// example relay port 49154 reserves 49155. If that second bind fails, the first socket
			// is closed and this try returns false, so allocateUdpSocket moves on.
			if (evenPort != null && evenPort._reserveNextHigher)
			{
				localPort++;
				success = tryAllocateUdpSocketReservation(localAddress,peerAddress,localPort,socket.getValue(),virtualSocket.getValue(),reservation);
			}
			else
			{
				// No reservation requested, so the holder is cleared and no token from an earlier
				// try can reach the allocation.
				reservation.setValue(null);
				success = true;
			}
		}
		else
		{
			reservation.setValue(null);
		}
		return success;
	}

	/**
	 * Tries to allocate a UDP socket reservation.
	 * @param localAddress Local address.
	 * @param peerAddress Peer address.
	 * @param localPort Local port.
	 * @param firstSocket First socket.
	 * @param firstVirtualSocket First virtual socket.
	 * @param reservation Reservation.
	 * @return True if successful; otherwise, false.
	 */
	private boolean tryAllocateUdpSocketReservation(TransportAddress localAddress, TransportAddress peerAddress, int localPort, fm.UdpSocket firstSocket, fm.icelink.VirtualUdpSocket firstVirtualSocket, fm.Holder<byte[]> reservation) throws Exception
	{
		boolean success = false;
		fm.Holder<fm.UdpSocket> socketVal = new fm.Holder<fm.UdpSocket>(null);
		fm.Holder<fm.icelink.VirtualUdpSocket> virtualSocketVal = new fm.Holder<fm.icelink.VirtualUdpSocket>(null);
		// Binds the reserved port the same way as the relay port, real or virtual depending on the
		// mode.
		createUdpSocket(localAddress.getIPAddress(),localPort,socketVal,virtualSocketVal);
		fm.UdpSocket socket = socketVal.getValue();
		fm.icelink.VirtualUdpSocket virtualSocket = virtualSocketVal.getValue();
		if (socket == null && virtualSocket == null)
		{
			try
			{
				if (_udpSockets != null)
				{
					// The first socket is released so the failed pair does not keep its port bound
					// while the search continues.
					firstSocket.close();
				}
				else
				{
					firstVirtualSocket.close();
				}
			}
			catch (Exception exun)
			{
			}
			reservation.setValue(null);
			success = false;
		}
		else
		{
			// The token is 8 random bytes, and its Base64 form is the map key.
			// processAllocateRequest builds the same key from a later request's reservation token
			// to claim this socket.
			reservation.setValue(new byte[8]);
			fm.LockedRandomizer.nextBytes(reservation.getValue());
			String reservationKey = fm.Convert.toBase64String(reservation.getValue());
			if (Log.getIsDebugEnabled())
			{
				Log.debugFormat("UDP socket reservation {0} created on port {1} for {2}.",new String[] {reservationKey,IntegerExtensions.toString(Integer.valueOf(localPort)),peerAddress.toString()});
			}
			synchronized (_reservationsLock)
			{
				if (_udpSockets != null)
				{
					fm.HashMapExtensions.getItem(_reservations).put(reservationKey,socket);
				}
				else
				{
					fm.HashMapExtensions.getItem(_virtualReservations).put(reservationKey,virtualSocket);
				}
			}
			final Server server = this;
			// An unclaimed reservation is released 30000 ms (30 seconds) later by
			// expireReservedUdpSocket. The timer is not stored; if the token was claimed first,
			// the timer finds nothing to close.
			new fm.TimeoutTimer(new SingleAction<Object>()
			{
				public void invoke(Object state)
				{
					try
					{
						server.expireReservedUdpSocket(state);
					}
					catch (Exception exun)
					{
					}
				}
			},reservationKey).start(30000);

			success = true;
		}
		return success;
	}

	/**
	 * Tries to get an allocation.
	 * @param peerAddress Peer address.
	 * @param allocation Allocation.
	 * @return True if allocation exists; otherwise, false.
	 */
	private boolean tryGetAllocation(fm.icelink.TransportAddress peerAddress, fm.Holder<TURNAllocation> allocation)
	{
		// Clears the holder first, so a caller never sees an earlier value. Expired allocations
		// are evicted here on lookup: the entry is removed and closed, and the lookup returns
		// false, so every caller treats it as missing.
		allocation.setValue(null);
		synchronized (_allocationsLock)
		{
			if (fm.HashMapExtensions.tryGetValue(_allocations,peerAddress.toString(),allocation))
			{
				if (allocation.getValue().getIsExpired())
				{
					removeAllocation(allocation.getValue());
					if (Log.getIsWarnEnabled())
					{
						Log.warnFormat(NativeBridge.lookupString(11235), new String[] {peerAddress.toString()});
					}
					allocation.setValue(null);
					return false;
				}
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 * UDP receive.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 * @return True if successful; otherwise, false.
	 */
	private boolean udpReceive(fm.UdpSocket socket, fm.icelink.VirtualUdpSocket virtualSocket)
	{
		// The result drives the loop in doUdpReceive. It is true only when a real socket finished
		// the receive synchronously, in which case the success or failure handler has already run
		// on this thread. A virtual socket, or a real receive that goes pending, returns false,
		// and the completion callback continues the loop.
		try
		{
			boolean completedSynchronously = false;
			// The receive arguments are created once and shared by all listening sockets; each
			// completion reports its own socket back.
			if (_udpReceiveArgs == null)
			{
				UdpReceiveArgs receiveArgs = new UdpReceiveArgs(null);
				receiveArgs.setOnSuccess(_udpReceiveSuccessEvent);
				receiveArgs.setOnFailure(_udpReceiveFailureEvent);
				receiveArgs.setOnComplete(_udpReceiveCompleteEvent);
				_udpReceiveArgs = receiveArgs;
			}
			if (socket != null)
			{
				fm.UdpReceiveSuccessArgs resultSuccess = null;
				fm.UdpReceiveFailureArgs resultFailure = null;
				fm.Holder<fm.UdpReceiveSuccessArgs> onSuccessOutVal = new fm.Holder<fm.UdpReceiveSuccessArgs>(null);
				fm.Holder<fm.UdpReceiveFailureArgs> onFailureOutVal = new fm.Holder<fm.UdpReceiveFailureArgs>(null);
				fm.Holder<fm.UdpReceiveCompleteArgs> onCompleteOutVal = new fm.Holder<fm.UdpReceiveCompleteArgs>(null);
				completedSynchronously = socket.receiveAsync(_udpReceiveArgs,onSuccessOutVal,onFailureOutVal,onCompleteOutVal);
				resultSuccess = onSuccessOutVal.getValue();
				resultFailure = onFailureOutVal.getValue();
				if (completedSynchronously)
				{
					if (resultSuccess != null)
					{
						_udpReceiveSuccessEvent.invoke(resultSuccess);
					}
					else
					{
						_udpReceiveFailureEvent.invoke(resultFailure);
					}
					completedSynchronously = true;
				}
			}
			else
			{
				virtualSocket.receiveAsync(_udpReceiveArgs);
			}
			return completedSynchronously;
		}
		catch (Exception exun)
		{
			// Any exception closes the socket. That also stops its loop, because doUdpReceive
			// checks getIsClosed before receiving again.
			if (Log.getIsDebugEnabled())
			{
				Log.debug(fm.StringExtensions.format(NativeBridge.lookupString(11236), exun.getMessage()));
			}
			if (socket != null)
			{
				socket.close();
			}
			else
			{
				virtualSocket.close();
			}
			return false;
		}
	}

	/**
	 * Handles a UDP receive complete event.
	 * @param args Arguments.
	 */
	private void udpReceiveComplete(fm.UdpReceiveCompleteArgs args)
	{
		// Once stop clears _running, completions no longer start new receives, so each loop ends
		// after its last pending receive.
		if (_running)
		{
			doUdpReceive(args.getSocket(),VirtualUdpSocketExtensions.getVirtualSocket(args));
		}
	}
	/**
	 * Created in the constructor and installed on the shared receive arguments by udpReceive.
	 */
	private fm.SingleAction<fm.UdpReceiveCompleteArgs> _udpReceiveCompleteEvent;

	/**
	 * Handles a UDP receive failure event.
	 * @param args Arguments.
	 */
	private void udpReceiveFailure(fm.UdpReceiveFailureArgs args)
	{
	}
	/**
	 * Its handler does nothing. The complete callback still runs and starts the next receive.
	 */
	private fm.SingleAction<fm.UdpReceiveFailureArgs> _udpReceiveFailureEvent;

	/**
	 * Handles a UDP receive success event.
	 * @param args Arguments.
	 */
	private void udpReceiveSuccess(fm.UdpReceiveSuccessArgs args) throws Exception,STUNUnauthorizedException,STUNStaleNonceException,STUNAllocationMismatchException,STUNBadRequestException,STUNUnsupportedTransportProtocolException,STUNWrongCredentialsException
	{
		try
		{
			// Each datagram is handled on the thread that delivered it. Exceptions from parsing or
			// handling are discarded, so the receive loop continues.
			processBuffer(args.getSocket(),VirtualUdpSocketExtensions.getVirtualSocket(args),args.getBuffer(),new TransportAddress(args.getRemoteIPAddress(),args.getRemotePort()));
		}
		catch (Exception exun)
		{
		}
	}
	/**
	 * Invoked directly by udpReceive for synchronous completions, and by the socket layer
	 * otherwise.
	 */
	private fm.SingleAction<fm.UdpReceiveSuccessArgs> _udpReceiveSuccessEvent;

	/**
	 * Represents a callback for request processed notifications.
	 */
	public fm.SingleAction<ServerEventArgs> addRequestProcessed(fm.SingleAction<ServerEventArgs> value)
	{
		// Combines the new handler with the existing ones and returns it, so the same reference
		// can later be passed to removeRequestProcessed.
		_requestProcessed = fm.Delegate.combine(_requestProcessed,value);
		return value;
	}

	/**
	 * Represents a callback for request received notifications.
	 */
	public fm.SingleAction<ServerEventArgs> addRequestReceived(fm.SingleAction<ServerEventArgs> value)
	{
		// Handlers added here run in raiseBeforeEvent and can cancel a request by setting the
		// cancelled flag on the args.
		_requestReceived = fm.Delegate.combine(_requestReceived,value);
		return value;
	}

	/**
	 * Adds a TCP connection.
	 * @param connection Connection.
	 */
	void addTcpConnection(TURNTcpConnection connection)
	{
		synchronized (_tcpConnectionsLock)
		{
			// Connections are keyed by the decimal string of their id, the same key that
			// removeTcpConnection and tryGetTcpConnection build.
			fm.HashMapExtensions.add(_tcpConnections,fm.LongExtensions.toString(Long.valueOf(connection.getConnectionId())),connection);
		}
	}

	/**
	 * Authenticates a request.
	 * @param request Request.
	 * @param peerAddress Peer address.
	 * @param relayOperation Relay operation.
	 * @param key Key.
	 */
	void authenticate(STUNMessage request, TransportAddress peerAddress, RelayOperation relayOperation, fm.Holder<byte[]> key) throws Exception
	{
		// tryAuthenticate sets the holder named hasCredentials to true when credentials are
		// missing. So the warning is logged only when credentials were present but rejected, and
		// STUNUnauthorizedException is thrown in both cases.
		fm.BooleanHolder hasCredentials = new fm.BooleanHolder(false);
		boolean result = tryAuthenticate(request,relayOperation,hasCredentials,key);
		boolean hasCredentialsVal = hasCredentials.getValue();
		if (result == false)
		{
			if (hasCredentialsVal == false)
			{
				if (Log.getIsWarnEnabled())
				{
					Log.warnFormat(NativeBridge.lookupString(11237), new String[] {getRelayOperationName(relayOperation), peerAddress.toString()});
				}
			}
			throw new STUNUnauthorizedException();
		}
	}

	/**
	 * Checks a request nonce.
	 * @param request Request.
	 * @param peerAddress Peer address.
	 * @param relayOperation Relay operation.
	 */
	void checkNonce(STUNMessage request, TransportAddress peerAddress, RelayOperation relayOperation) throws Exception
	{
		// The holder named hasNonce is true when the nonce attribute was missing. A missing nonce
		// leads to an unauthorized error; a nonce that is present but not current leads to a
		// stale-nonce error. After each hourly rotation, clients still sending the old value fall
		// into the second case.
		fm.BooleanHolder hasNonce = new fm.BooleanHolder(false);
		boolean valid = checkNonce(request,hasNonce);
		boolean hasNonceVal = hasNonce.getValue();
		if (valid == false)
		{
			if (hasNonceVal)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat(NativeBridge.lookupString(11238), new String[] {getRelayOperationName(relayOperation), peerAddress.toString()});
				}
				throw new STUNUnauthorizedException();
			}
			else
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat(NativeBridge.lookupString(11239), new String[] {getRelayOperationName(relayOperation), peerAddress.toString()});
				}
				throw new STUNStaleNonceException();
			}
		}
	}

	/**
	 * Checks a nonce.
	 * @param request Request.
	 * @param hasNonce Has nonce.
	 * @return True if valid; otherwise, false.
	 */
	boolean checkNonce(STUNMessage request, fm.BooleanHolder hasNonce) throws Exception
	{
		// With stale-nonce security off, every request passes and no nonce attribute is required.
		if (getStaleNonceSecurity() == false)
		{
			hasNonce.setValue(false);
			return true;
		}
		else
		{
			STUNNonceAttribute nonceAttribute = request.getNonce();
			if (nonceAttribute == null)
			{
				hasNonce.setValue(true);
				return false;
			}
			else
			{
				hasNonce.setValue(false);
				// Exact string match against the current nonce. Only one nonce is valid at a time,
				// so the previous one is rejected as soon as processNonce replaces it.
				return fm.Global.equals(nonceAttribute.getValue(),_nonce);
			}
		}
	}

	/**
	 * Creates an error response.
	 * @param request Request.
	 * @param peerAddress Peer address.
	 * @param error Error.
	 * @return Response.
	 */
	STUNMessage createErrorResponse(STUNMessage request, fm.icelink.TransportAddress peerAddress, String error) throws Exception
	{
		// Wraps the message in a plain Exception, so the code comes from the same class lookup as
		// for any other exception.
		Exception exun = new Exception(error);
		return createExceptionResponse(request,peerAddress,exun);
	}

	/**
	 * Creates an error response.
	 * @param request Request.
	 * @param peerAddress Peer address.
	 * @param exun Exception.
	 * @return Response.
	 */
	STUNMessage createExceptionResponse(STUNMessage request, fm.icelink.TransportAddress peerAddress, Exception exun) throws Exception
	{
		// Builds the error counterpart of the request's message class with the same transaction
		// id.
		STUNMessage response = STUNMessage.createSiblingMessage(request.getClass(),STUNMessageType.ErrorResponse,request.getTransactionId());
		// Exception classes without a STUN code map to 0. They are logged as errors and sent as
		// 500.
		int code = STUNException.getCode(exun.getClass());
		if (code == 0)
		{
			if (Log.getIsErrorEnabled())
			{
				Log.error(fm.StringExtensions.format(NativeBridge.lookupString(11240), peerAddress.toString()),exun);
			}
			code = 500;
		}
		response.setErrorCode(new STUNErrorCodeAttribute(code,getReason(code)));
		// For 401 and 438 the current nonce and realm are attached, so the client can build
		// credentials or pick up the new nonce and retry.
		if (code == 401 || code == 438)
		{
			if (_nonce != null)
			{
				response.setNonce(new STUNNonceAttribute(_nonce));
			}
			if (getRealm() != null)
			{
				response.setRealm(new STUNRealmAttribute(getRealm()));
			}
		}
		return response;
	}

	/**
	 * Disables the TURN server.
	 */
	public void disableRelay()
	{
		// Clearing the callback makes getRelayEnabled false. Existing allocations stay in the map,
		// but process returns no response to new relay requests, refreshes included.
		_relayAuthenticate = null;
		if (Log.getIsInfoEnabled())
		{
			Log.infoFormat(NativeBridge.lookupString(11241), new String[0]);
		}
	}

	/**
	 * Enables the TURN server.
	 * @param relayAuthenticate Call-back for authentication.
	 */
	public void enableRelay(fm.SingleFunction<RelayAuthenticateArgs,RelayAuthenticateResult> relayAuthenticate)
	{
		// Relay requests are processed from now on. The callback's result decides each
		// authentication in tryAuthenticate.
		_relayAuthenticate = relayAuthenticate;
		if (Log.getIsInfoEnabled())
		{
			Log.infoFormat(NativeBridge.lookupString(11242), new String[0]);
		}
	}

	/**
	 * Gets the force default allocation lifetime.
	 */
	public boolean getForceDefaultAllocateLifetime()
	{
		return _forceDefaultAllocateLifetime;
	}

	/**
	 * Gets the force default refresh lifetime.
	 */
	public boolean getForceDefaultRefreshLifetime()
	{
		return _forceDefaultRefreshLifetime;
	}

	/**
	 * Gets the local IP address.
	 */
	public String getLocalIPAddress()
	{
		// First bound address, or null before start has created any sockets.
		String[] ipAddresses = getLocalIPAddresses();
		return ipAddresses == null ? null : ipAddresses[0];
	}

	/**
	 * Gets the local IP addresses.
	 */
	public String[] getLocalIPAddresses()
	{
		// Real sockets are read first, then virtual ones. The list reflects the sockets that
		// actually bound, which can be fewer than the addresses passed to start.
		if (_udpSockets != null)
		{
			String[] ipAddresses = new String[fm.ArrayExtensions.getLength(_udpSockets)];
			for (int ii = 0; ii < fm.ArrayExtensions.getLength(_udpSockets); ii++)
			{
				ipAddresses[ii] = _udpSockets[ii].getLocalIPAddress();
			}
			return ipAddresses;
		}
		else if (_virtualUdpSockets != null)
		{
			String[] ipAddresses = new String[fm.ArrayExtensions.getLength(_virtualUdpSockets)];
			for (int ii = 0; ii < fm.ArrayExtensions.getLength(_virtualUdpSockets); ii++)
			{
				ipAddresses[ii] = _virtualUdpSockets[ii].getLocalIPAddress();
			}
			return ipAddresses;
		}
		return null;
	}

	/**
	 * Gets the local port.
	 */
	public int getLocalPort()
	{
		// 0 means no sockets exist yet.
		int[] ports = getLocalPorts();
		return ports != null ? ports[0] : 0;
	}

	/**
	 * Gets the local ports.
	 */
	public int[] getLocalPorts()
	{
		if (_udpSockets != null)
		{
			int[] ports = new int[fm.ArrayExtensions.getLength(_udpSockets)];
			for (int pp = 0; pp < fm.ArrayExtensions.getLength(_udpSockets); pp++)
			{
				ports[pp] = _udpSockets[pp].getLocalPort();
			}
			return ports;
		}
		else if (_virtualUdpSockets != null)
		{
			int[] ports = new int[fm.ArrayExtensions.getLength(_virtualUdpSockets)];
			for (int pp = 0; pp < fm.ArrayExtensions.getLength(_virtualUdpSockets); pp++)
			{
				ports[pp] = _virtualUdpSockets[pp].getLocalPort();
			}
			return ports;
		}
		return null;
	}

	/**
	 * Gets the public IP address.
	 */
	public String getPublicIPAddress()
	{
		return _publicIPAddress;
	}

	/**
	 * Gets the realm.
	 */
	public String getRealm()
	{
		return _realm;
	}

	/**
	 * Gets the relay allocation count.
	 */
	public int getRelayAllocationCount()
	{
		synchronized (_allocationsLock)
		{
			// Read under the lock, because allocations are added and removed from request and
			// timer threads.
			return fm.HashMapExtensions.getCount(_allocations);
		}
	}

	/**
	 * Gets whether relay is enabled.
	 */
	public boolean getRelayEnabled()
	{
		// The relay is on exactly while an authentication callback is installed.
		return _relayAuthenticate != null;
	}

	/**
	 * Gets whether stale nonce security is enabled.
	 */
	public boolean getStaleNonceSecurity()
	{
		return _staleNonceSecurity;
	}

	/**
	 * Gets the virtual adapter.
	 */
	public fm.icelink.VirtualAdapter getVirtualAdapter()
	{
		return _virtualAdapter;
	}

	/**
	 * Processes an allocate request.
	 * @param request Request.
	 * @param protocolType Protocol type.
	 * @param peerAddress Local address.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 * @param clientAddress Client address.
	 * @param key Key.
	 * @return Response.
	 */
	STUNAllocateResponse processAllocateRequest(STUNAllocateRequest request, ProtocolType protocolType, TransportAddress peerAddress, fm.UdpSocket socket, fm.icelink.VirtualUdpSocket virtualSocket, TransportAddress clientAddress, fm.Holder<byte[]> key) throws STUNUnauthorizedException,STUNStaleNonceException,STUNAllocationMismatchException,Exception,STUNBadRequestException,STUNUnsupportedTransportProtocolException
	{
		fm.Holder<TURNAllocation> allocationHolder = new fm.Holder<TURNAllocation>(null);
		// Callers that do not need the created allocation get a throwaway holder.
		return processAllocateRequest(request, protocolType, peerAddress, socket, virtualSocket, clientAddress, key, allocationHolder);
	}

	/**
	 * Processes an allocate request.
	 * @param request Request.
	 * @param protocolType Protocol type.
	 * @param peerAddress Local address.
	 * @param socket Socket.
	 * @param virtualSocket Virtual socket.
	 * @param clientAddress Client address.
	 * @param key Key.
	 * @param allocationHolder Allocation holder.
	 * @return Response.
	 */
	STUNAllocateResponse processAllocateRequest(STUNAllocateRequest request, ProtocolType protocolType, TransportAddress peerAddress, fm.UdpSocket socket, fm.icelink.VirtualUdpSocket virtualSocket, TransportAddress clientAddress, fm.Holder<byte[]> key, fm.Holder<TURNAllocation> allocationHolder) throws STUNUnauthorizedException,STUNStaleNonceException,STUNAllocationMismatchException,Exception,STUNBadRequestException,STUNUnsupportedTransportProtocolException
	{
		// Nonce and credentials are checked before anything else. authenticate throws unless
		// username, realm and integrity are all present, so username and realm are non-null where
		// they are used below.
		checkNonce(request, clientAddress, RelayOperation.Allocate);
		authenticate(request, clientAddress, RelayOperation.Allocate, key);

		STUNRequestedTransportAttribute requestedTransport = request.getRequestedTransport();
		STUNReservationTokenAttribute reservation = request.getReservationToken();
		STUNEvenPortAttribute evenPort = request.getEvenPort();
		STUNDontFragmentAttribute dontFragment = request.getDontFragment();
		STUNLifetimeAttribute lifetime = request.getLifetime();
		STUNUsernameAttribute username = request.getUsername();
		STUNRealmAttribute realm = request.getRealm();
		request.getMessageIntegrity();

		STUNAllocateResponse response;

		// Lookup, validation and creation all run under the allocation lock, so two concurrent
		// allocate requests from the same client cannot both create an allocation. The port search
		// in allocateUdpSocket also runs while the lock is held.
		synchronized (_allocationsLock)
		{
			TURNAllocation allocation = null;
			fm.Holder<TURNAllocation> allocationVal = new fm.Holder<TURNAllocation>(null);
			boolean tryGetAllocation = tryGetAllocation(clientAddress, allocationVal);
			allocation = allocationVal.getValue();
			if (tryGetAllocation)
			{
				// Same client and same transaction id means a retransmission, answered again from
				// the existing allocation. A different transaction id means the client already has
				// an allocation, and it gets an allocation-mismatch error.
				if (fm.BitAssistant.sequencesAreEqual(allocation.getTransactionId(),request.getTransactionId()) == false)
				{
					if (Log.getIsErrorEnabled())
					{
						Log.errorFormat("Could not process allocate request for {0} - allocation already exists (mismatch).", new String[] {clientAddress.toString()});
					}
					throw new STUNAllocationMismatchException();
				}
				else
				{
					int localPort = allocation.getLocalPort();
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Socket already allocated on port {0} for {1}.", new String[] {IntegerExtensions.toString(Integer.valueOf(localPort)), clientAddress.toString()});
					}
					allocationHolder.setValue(allocation);
					response = createAllocateResponse(request, allocation, clientAddress);
				}
			}
			else
			{
				if (requestedTransport == null)
				{
					if (Log.getIsErrorEnabled())
					{
						Log.errorFormat("Could not process allocate request for {0} - no requested transport.", new String[] {clientAddress.toString()});
					}
					throw new STUNBadRequestException();
				}

				// A request arriving over TCP may still ask for a UDP relay. protocolType is then
				// switched to UDP, and the rest of the method builds a UDP allocation. Anything
				// other than UDP or TCP is rejected.
				if (fm.Global.equals(protocolType, ProtocolType.Tcp))
				{
					if (requestedTransport.getProtocol() == STUNRequestedTransportAttribute.getUdpProtocol())
					{
						protocolType = ProtocolType.Udp;
					}
					else if (requestedTransport.getProtocol() != STUNRequestedTransportAttribute.getTcpProtocol())
					{
						if (Log.getIsErrorEnabled())
						{
							Log.errorFormat("Could not process allocate request for {0} - requested transport protocol is not UDP or TCP.", new String[] {clientAddress.toString()});
						}
						throw new STUNUnsupportedTransportProtocolException();
					}
				}
				// A request arriving over UDP accepts only a UDP relay.
				if (fm.Global.equals(protocolType, ProtocolType.Udp) && requestedTransport.getProtocol() != STUNRequestedTransportAttribute.getUdpProtocol())
				{
					if (Log.getIsErrorEnabled())
					{
						Log.errorFormat("Could not process allocate request for {0} - requested transport protocol is not UDP.", new String[] {clientAddress.toString()});
					}
					throw new STUNUnsupportedTransportProtocolException();
				}

				// TCP allocations do not allow UDP-specific attributes
				if (fm.Global.equals(protocolType, ProtocolType.Tcp) && (dontFragment != null || evenPort != null || reservation != null))
				{
					if (Log.getIsErrorEnabled())
					{
						Log.errorFormat("Could not process allocate request for {0} - dont-fragment, even-port, and reservation-token attributes are not allowed.", new String[] {clientAddress.toString()});
					}
					throw new STUNBadRequestException();
				}

				// Even-port and reservation token exclude each other: one asks for a new
				// reservation, the other claims an existing one.
				if (fm.Global.equals(protocolType, ProtocolType.Udp) && reservation != null && evenPort != null)
				{
					if (Log.getIsErrorEnabled())
					{
						Log.errorFormat("Could not process allocate request for {0} - reservation token cannot be sent with even-port attribute.", new String[] {clientAddress.toString()});
					}
					throw new STUNBadRequestException();
				}

				// The lifetime is the default unless the client sent one and forcing is off. A
				// sent value is clamped to [600, maximum], so with maximum 3600, 60 becomes 600
				// and 86400 becomes 3600.
				int lt = getDefaultAllocateLifetime();
				if (lifetime != null && getForceDefaultAllocateLifetime() == false)
				{
					lt = fm.MathAssistant.min(getMaxAllocateLifetime(), fm.MathAssistant.max(getMinAllocateLifetime(), lifetime.getLifetime()));
				}

				if (fm.Global.equals(protocolType, ProtocolType.Udp))
				{
					// UDP: Allocate

					fm.UdpSocket localSocket = null;
					fm.icelink.VirtualUdpSocket localVirtualSocket = null;
					// A reservation token claims the socket reserved by an earlier even-port
					// allocation and removes it from the map, so each token works once. An unknown
					// or expired token leaves both locals null, and a fresh socket is allocated
					// below.
					if (reservation != null)
					{
						String reservationKey = fm.Convert.toBase64String(reservation.getToken());
						synchronized (_reservationsLock)
						{
							if (_udpSockets != null)
							{
								fm.Holder<fm.UdpSocket> localSocketVal = new fm.Holder<fm.UdpSocket>(null);
								boolean tryGetValue = fm.HashMapExtensions.tryGetValue(_reservations, reservationKey, localSocketVal);
								localSocket = localSocketVal.getValue();
								if (tryGetValue)
								{
									fm.HashMapExtensions.remove(_reservations, reservationKey);
								}
							}
							else
							{
								fm.Holder<fm.icelink.VirtualUdpSocket> localVirtualSocketVal = new fm.Holder<fm.icelink.VirtualUdpSocket>(null);
								boolean tryGetValue = fm.HashMapExtensions.tryGetValue(_virtualReservations, reservationKey, localVirtualSocketVal);
								localVirtualSocket = localVirtualSocketVal.getValue();
								if (tryGetValue)
								{
									fm.HashMapExtensions.remove(_virtualReservations, reservationKey);
								}
							}
						}
					}
					byte[] localReservation = null;
					if (localSocket == null && localVirtualSocket == null)
					{
						fm.Holder<fm.UdpSocket> localSocketVal = new fm.Holder<fm.UdpSocket>(localSocket);
						fm.Holder<fm.icelink.VirtualUdpSocket> localVirtualSocketVal = new fm.Holder<fm.icelink.VirtualUdpSocket>(localVirtualSocket);
						fm.Holder<byte[]> localReservationVal = new fm.Holder<byte[]>(null);
						// peerAddress here holds the server's local address passed in by process,
						// so the relay socket is bound on that IP.
						allocateUdpSocket(peerAddress, evenPort, clientAddress, localSocketVal, localVirtualSocketVal, localReservationVal);
						localSocket = localSocketVal.getValue();
						localVirtualSocket = localVirtualSocketVal.getValue();
						localReservation = localReservationVal.getValue();
					}
					final Server server = this;
					// The allocation holds both the listening socket the client used and its own
					// relay socket. Peer data arrives through onUdpDataReceived and expiry through
					// onAllocationExpired, each with exceptions discarded.
					allocation = new TURNUdpAllocation(socket, virtualSocket, request.getTransactionId(), localReservation, localSocket, localVirtualSocket, clientAddress, username.getValue(), realm.getValue(), lt, new fm.Action3<TURNUdpAllocation,fm.icelink.TransportAddress,byte[]>()
					{
						public void invoke(TURNUdpAllocation allocation,fm.icelink.TransportAddress peerAddress,byte[] data)
						{
							try
							{
								server.onUdpDataReceived(allocation,peerAddress,data);
							}
							catch (Exception exun)
							{
							}
						}
					}, new SingleAction<TransportAddress>()
					{
						public void invoke(TransportAddress key)
						{
							try
							{
								server.onAllocationExpired(key);
							}
							catch (Exception exun)
							{
							}
						}
					});

					allocationHolder.setValue(allocation);
					// Stored under the client's address string, the key that tryGetAllocation,
					// removeAllocation and onAllocationExpired also use.
					fm.HashMapExtensions.getItem(_allocations).put(clientAddress.toString(), allocationHolder.getValue());
					((TURNUdpAllocation)allocation).startReceiving();
					response = createAllocateResponse(request, allocationHolder.getValue(), clientAddress);
				}
				else if (fm.Global.equals(protocolType, ProtocolType.Tcp))
				{
					// TCP: Allocate

					fm.TcpSocket localTcpSocket = null;
					fm.icelink.VirtualTcpSocket localVirtualTcpSocket = null;
					if (localTcpSocket == null && localVirtualTcpSocket == null)
					{
						fm.Holder<fm.TcpSocket> localTcpSocketVal = new fm.Holder<fm.TcpSocket>(null);
						fm.Holder<fm.icelink.VirtualTcpSocket> localVirtualTcpSocketVal = new fm.Holder<fm.icelink.VirtualTcpSocket>(null);
						// The TCP relay socket comes from the same bounded port search, on the TCP
						// counter.
						allocateTcpSocket(peerAddress, clientAddress, localTcpSocketVal, localVirtualTcpSocketVal);
						localTcpSocket = localTcpSocketVal.getValue();
						localVirtualTcpSocket = localVirtualTcpSocketVal.getValue();
					}
					final Server server = this;
					allocation = new TURNTcpAllocation(request.getTransactionId(), localTcpSocket, localVirtualTcpSocket, clientAddress, username.getValue(), realm.getValue(), lt, new fm.SingleAction<TURNSocketAcceptedArgs>()
					{
						public void invoke(TURNSocketAcceptedArgs args)
						{
							try
							{
								server.onSocketAccepted(args);
							}
							catch (Exception exun)
							{
							}
						}
					}, new SingleAction<TransportAddress>()
					{
						public void invoke(TransportAddress key)
						{
							try
							{
								server.onAllocationExpired(key);
							}
							catch (Exception exun)
							{
							}
						}
					});

					allocationHolder.setValue(allocation);
					fm.HashMapExtensions.getItem(_allocations).put(clientAddress.toString(), allocationHolder.getValue());
					((TURNTcpAllocation)allocation).startAccepting();
					// The response is built from the allocation that was just stored and started.
					response = createAllocateResponse(request, allocationHolder.getValue(), clientAddress);
				}
				else
				{
					throw new STUNUnsupportedTransportProtocolException();
				}
			}
		}
		return response;
	}

	/**
	 * Processes a channel-bind request.
	 * @param request Request.
	 * @param clientAddress Client address.
	 * @param key Key.
	 * @return Response.
	 */
	STUNChannelBindResponse processChannelBindRequest(STUNChannelBindRequest request, TransportAddress clientAddress, fm.Holder<byte[]> key) throws STUNUnauthorizedException,STUNStaleNonceException,STUNBadRequestException,STUNAllocationMismatchException,STUNWrongCredentialsException,Exception
	{
		// Same order as the other relay requests: nonce, then credentials, then attribute checks.
		checkNonce(request, clientAddress, RelayOperation.ChannelBind);
		authenticate(request, clientAddress, RelayOperation.ChannelBind, key);

		STUNXorPeerAddressAttribute peerAddressAttribute = request.getXorPeerAddress();
		if (peerAddressAttribute == null)
		{
			if (Log.getIsErrorEnabled())
			{
				Log.errorFormat(NativeBridge.lookupString(11243), new String[] {clientAddress.toString()});
			}
			throw new STUNBadRequestException();
		}

		STUNChannelNumberAttribute channelNumberAttribute = request.getChannelNumber();
		if (channelNumberAttribute == null)
		{
			if (Log.getIsErrorEnabled())
			{
				Log.errorFormat(NativeBridge.lookupString(11244), new String[] {clientAddress.toString()});
			}
			throw new STUNBadRequestException();
		}
		// Channel numbers must lie in 0x4000 to 0x7FFE (16384 to 32766). For example 0x3FFF or
		// 0x7FFF gets a bad-request error.
		if (channelNumberAttribute.getChannelNumber() >= 0x4000 && channelNumberAttribute.getChannelNumber() <= 0x7FFE)
		{
			// Valid channel number range

			synchronized (_allocationsLock)
			{
				TURNAllocation allocation = null;
				fm.Holder<TURNAllocation> allocationVal = new fm.Holder<TURNAllocation>(null);
				boolean tryGetAllocation = tryGetAllocation(clientAddress, allocationVal);
				allocation = allocationVal.getValue();
				if (tryGetAllocation == false)
				{
					if (Log.getIsErrorEnabled())
					{
						Log.errorFormat(NativeBridge.lookupString(11246), new String[] {clientAddress.toString()});
					}
					throw new STUNAllocationMismatchException();
				}
				else
				{
					// authorize ties the request's username and realm to the allocation's, so
					// valid credentials for another user cannot change this allocation.
					if (authorize(allocation,request) == false)
					{
						if (Log.getIsErrorEnabled())
						{
							Log.errorFormat(NativeBridge.lookupString(11247), new String[] {clientAddress.toString()});
						}
						throw new STUNWrongCredentialsException();
					}
					else if (allocation.addChannelBinding(new TransportAddress(peerAddressAttribute.getIPAddress(),peerAddressAttribute.getPort()), channelNumberAttribute.getChannelNumber()))
					{
						// A true and a false result from addChannelBinding both lead to the same
						// success response; only the log line differs.
						if (Log.getIsDebugEnabled())
						{
							Log.debugFormat(NativeBridge.lookupString(11248), new String[] {peerAddressAttribute.getIPAddress(), IntegerExtensions.toString(Integer.valueOf(channelNumberAttribute.getChannelNumber())), clientAddress.toString()});
						}
					}
					else
					{
						if (Log.getIsDebugEnabled())
						{
							Log.debugFormat(NativeBridge.lookupString(11249), new String[] {peerAddressAttribute.getIPAddress(), IntegerExtensions.toString(Integer.valueOf(channelNumberAttribute.getChannelNumber())), clientAddress.toString()});
						}
					}
				}
			}

			return new STUNChannelBindResponse(request.getTransactionId(),true);
		}
		else
		{
			if (Log.getIsErrorEnabled())
			{
				Log.errorFormat(NativeBridge.lookupString(11245), new String[] {clientAddress.toString()});
			}
			throw new STUNBadRequestException();
		}
	}

	/**
	 * Processes a create-permission request.
	 * @param request Request.
	 * @param clientAddress Client address.
	 * @param key Key.
	 * @return Response.
	 */
	STUNCreatePermissionResponse processCreatePermissionRequest(STUNCreatePermissionRequest request, TransportAddress clientAddress, fm.Holder<byte[]> key) throws Exception
	{
		checkNonce(request, clientAddress, RelayOperation.CreatePermission);
		authenticate(request, clientAddress, RelayOperation.CreatePermission, key);

		// Collects every XOR-PEER-ADDRESS attribute, so one request can open permissions for
		// several peers. Matching is by exact class.
		java.util.ArrayList<STUNXorPeerAddressAttribute> _peerAddressAttributes = new java.util.ArrayList<STUNXorPeerAddressAttribute>();
		for (STUNAttribute attribute: request.getAttributes())
		{
			if (fm.Global.equals(attribute.getClass(),STUNXorPeerAddressAttribute.class))
			{
				_peerAddressAttributes.add((STUNXorPeerAddressAttribute)attribute);
			}
		}
		// At least one peer address is required; without one the request gets a bad-request error.
		if (fm.ArrayListExtensions.getCount(_peerAddressAttributes) == 0)
		{
			if (Log.getIsErrorEnabled())
			{
				Log.errorFormat(NativeBridge.lookupString(11250), new String[] {clientAddress.toString()});
			}
			throw new STUNBadRequestException();
		}


		synchronized (_allocationsLock)
		{
			TURNAllocation allocation = null;
			fm.Holder<TURNAllocation> allocationVal = new fm.Holder<TURNAllocation>(null);
			boolean tryGetAllocation = tryGetAllocation(clientAddress, allocationVal);
			allocation = allocationVal.getValue();
			if (tryGetAllocation == false)
			{
				if (Log.getIsErrorEnabled())
				{
					Log.errorFormat(NativeBridge.lookupString(11251), new String[] {clientAddress.toString()});
				}
				throw new STUNAllocationMismatchException();
			}
			else
			{
				if (authorize(allocation,request) == false)
				{
					if (Log.getIsErrorEnabled())
					{
						Log.errorFormat(NativeBridge.lookupString(11252), new String[] {clientAddress.toString()});
					}
					throw new STUNWrongCredentialsException();
				}
				else
				{
					// Permissions are added per IP, and the port in each attribute is ignored. A
					// false result from addPermission is only logged and does not fail the
					// request.
					for (STUNXorPeerAddressAttribute peerAddressAttribute: _peerAddressAttributes)
					{
						if (allocation.addPermission(peerAddressAttribute.getIPAddress()))
						{
							if (Log.getIsDebugEnabled())
							{
								Log.debugFormat(NativeBridge.lookupString(11253), new String[] {peerAddressAttribute.getIPAddress(), clientAddress.toString()});
							}
						}
						else
						{
							if (Log.getIsDebugEnabled())
							{
								Log.debugFormat(NativeBridge.lookupString(11254), new String[] {peerAddressAttribute.getIPAddress(), clientAddress.toString()});
							}
						}
					}
				}
			}
		}

		return new STUNCreatePermissionResponse(request.getTransactionId(),true);
	}

	/**
	 * Processes a refresh request.
	 * @param request Request.
	 * @param clientAddress Client address.
	 * @param key Key.
	 * @return Response.
	 */
	STUNRefreshResponse processRefreshRequest(STUNRefreshRequest request, TransportAddress clientAddress, fm.Holder<byte[]> key) throws STUNUnauthorizedException,STUNStaleNonceException,STUNAllocationMismatchException,STUNWrongCredentialsException,Exception
	{
		checkNonce(request, clientAddress, RelayOperation.Refresh);
		authenticate(request, clientAddress, RelayOperation.Refresh, key);

		STUNLifetimeAttribute lifetime = request.getLifetime();
		// A lifetime of exactly 0 asks for the allocation to be deleted. A missing lifetime
		// attribute refreshes with the default lifetime.
		boolean removeAllocation = lifetime != null && lifetime.getLifetime() == 0;
		TURNAllocation allocation = null;
		synchronized (_allocationsLock)
		{
			fm.Holder<TURNAllocation> allocationVal = new fm.Holder<TURNAllocation>(null);
			boolean tryGetAllocation = tryGetAllocation(clientAddress, allocationVal);
			allocation = allocationVal.getValue();
			if (tryGetAllocation == false)
			{
				// Deleting an allocation that no longer exists is still answered with an error,
				// but it is not logged.
				if (removeAllocation == false && Log.getIsWarnEnabled())
				{
					Log.warnFormat(NativeBridge.lookupString(11255), new String[] {clientAddress.toString()});
				}
				throw new STUNAllocationMismatchException();
			}
			else
			{
				if (authorize(allocation,request) == false)
				{
					if (Log.getIsErrorEnabled())
					{
						Log.errorFormat(NativeBridge.lookupString(11256), new String[] {clientAddress.toString()});
					}
					throw new STUNWrongCredentialsException();
				}
				if (removeAllocation)
				{
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat(NativeBridge.lookupString(11257), new String[] {clientAddress.toString()});
					}
					// Deletion happens inside the lock, and the response below then reports
					// lifetime 0.
					removeAllocation(allocation);
				}
			}
		}

		// The refresh runs outside the lock, on the allocation fetched inside it.
		if (!removeAllocation)
		{
			int lt = getDefaultRefreshLifetime();
			if (lifetime != null && getForceDefaultRefreshLifetime() == false)
			{
				// Same clamp as for allocations, on the refresh limits: with 600 and 3600, a
				// request for 300 is granted 600.
				lt = fm.MathAssistant.min(getMaxRefreshLifetime(), fm.MathAssistant.max(getMinRefreshLifetime(), lifetime.getLifetime()));
			}
			if (Log.getIsDebugEnabled())
			{
				Log.debugFormat(NativeBridge.lookupString(11258), new String[] {clientAddress.toString(), IntegerExtensions.toString(Integer.valueOf(lt))});
			}
			allocation.refresh(lt);
		}

		STUNRefreshResponse response = new STUNRefreshResponse(request.getTransactionId(),true);
		if (!removeAllocation)
		{
			// Echoes the lifetime the allocation actually applied.
			response.setLifetime(new STUNLifetimeAttribute(allocation.getLastLifetime()));
		}
		else
		{
			response.setLifetime(new STUNLifetimeAttribute(0));
		}
		return response;
	}

	/**
	 * Raises an after request event.
	 * @param eventType Event type.
	 * @param protocolType Protocol type.
	 * @param args Arguments.
	 */
	void raiseAfterEvent(EventType eventType, ProtocolType protocolType, ServerEventArgs args)
	{
		// The delegate is copied to a local, so a concurrent removal cannot null it between the
		// check and the call.
		args.setEventType(eventType);
		args.setProtocolType(protocolType);
		fm.SingleAction<ServerEventArgs> requestProcessed = _requestProcessed;
		if (requestProcessed != null)
		{
			requestProcessed.invoke(args);
		}
	}

	/**
	 * Raises a request received event.
	 * @param eventType Event type.
	 * @param protocolType Protocol type.
	 * @param args Arguments.
	 * @return True if not cancelled; otherwise, false.
	 */
	boolean raiseBeforeEvent(EventType eventType, ProtocolType protocolType, ServerEventArgs args)
	{
		// A handler cancels by setting the cancelled flag on the args, and the caller then answers
		// with args.getCancelledError(). With no handler the request always proceeds.
		args.setEventType(eventType);
		args.setProtocolType(protocolType);
		fm.SingleAction<ServerEventArgs> requestReceived = _requestReceived;
		if (requestReceived != null)
		{
			requestReceived.invoke(args);
		}
		return !args.getCancelled();
	}

	/**
	 * Represents a callback for request processed notifications.
	 */
	public void removeRequestProcessed(fm.SingleAction<ServerEventArgs> value)
	{
		_requestProcessed = fm.Delegate.remove(_requestProcessed,value);
	}

	/**
	 * Represents a callback for request received notifications.
	 */
	public void removeRequestReceived(fm.SingleAction<ServerEventArgs> value)
	{
		_requestReceived = fm.Delegate.remove(_requestReceived,value);
	}

	/**
	 * Removes a TCP connection.
	 * @param connectionId Connection ID.
	 */
	void removeTcpConnection(long connectionId)
	{
		synchronized (_tcpConnectionsLock)
		{
			// Uses the same decimal-string key as addTcpConnection.
			fm.HashMapExtensions.remove(_tcpConnections,fm.LongExtensions.toString(Long.valueOf(connectionId)));
		}
	}

	/**
	 * Sets the force default allocate lifetime.
	 */
	public void setForceDefaultAllocateLifetime(boolean value)
	{
		_forceDefaultAllocateLifetime = value;
	}

	/**
	 * Sets the force default refresh lifetime.
	 */
	public void setForceDefaultRefreshLifetime(boolean value)
	{
		_forceDefaultRefreshLifetime = value;
	}

	/**
	 * Sets the public IP address.
	 */
	public void setPublicIPAddress(String value)
	{
		_publicIPAddress = value;
	}

	/**
	 * Sets the realm.
	 */
	public void setRealm(String value)
	{
		_realm = value;
	}

	/**
	 * Sets whether stale nonce security is enabled.
	 */
	public void setStaleNonceSecurity(boolean value)
	{
		_staleNonceSecurity = value;
	}

	/**
	 * Sets the virtual adapter.
	 */
	public void setVirtualAdapter(fm.icelink.VirtualAdapter value)
	{
		_virtualAdapter = value;
	}

	/**
	 * Starts the STUN server.
	 */
	public void start() throws Exception
	{
		// 3478 is the well-known STUN port.
		start(3478);
	}

	/**
	 * Starts the STUN server.
	 * @param port Port.
	 */
	public void start(int port) throws Exception
	{
		// Binds on every local address that LocalNetwork reports for these flags. An empty list
		// aborts start before any state changes.
		String[] ipAddresses = fm.icelink.LocalNetwork.getIPAddresses(false, true);
		if (ipAddresses == null || fm.ArrayExtensions.getLength(ipAddresses) == 0)
		{
			throw new Exception(NativeBridge.lookupString(11261));
		}
		else
		{
			start(ipAddresses,port);
		}
	}

	/**
	 * Starts the STUN server.
	 * @param ipAddress IP address.
	 */
	public void start(String ipAddress) throws Exception
	{
		start(new String[] {ipAddress});
	}

	/**
	 * Starts the STUN server.
	 * @param ipAddress IP address.
	 * @param port Port.
	 */
	public void start(String ipAddress, int port) throws Exception
	{
		start(new String[] {ipAddress},port);
	}

	/**
	 * Starts the STUN server.
	 * @param ipAddresses IP addresses.
	 */
	public void start(String[] ipAddresses) throws Exception
	{
		start(ipAddresses,3478);
	}

	/**
	 * Starts the STUN server.
	 * @param ipAddresses IP addresses.
	 * @param port Port.
	 */
	public void start(String[] ipAddresses, int port) throws Exception
	{
		// A second start while already running only logs.
		if (_running)
		{
			Log.info(NativeBridge.lookupString(11262));
		}
		else
		{
			// The setters never compare the two limits, so the check happens here: a minimum of
			// 60000 with a maximum of 50000 throws.
			if (getRelayPortMin() > getRelayPortMax())
			{
				throw new Exception(NativeBridge.lookupString(11263));
			}
			// Set before binding, so completion callbacks started below see the server as running.
			_running = true;

			// Stays true only when every address is private; one public address makes it false.
			// The log lines that follow report whether a public IP is configured to advertise in
			// relay responses.
			boolean allPrivate = true;
			for (String ipAddress : ipAddresses)
			{
				if (allPrivate && TransportAddress.isPrivate(ipAddress))
				{
					allPrivate = true;
				}
				else
				{
					allPrivate = false;
				}
			}

			if (allPrivate == true)
			{
				if (fm.StringExtensions.isNullOrEmpty(getPublicIPAddress()))
				{
					Log.warn(NativeBridge.lookupString(11264));
				}
				else
				{
					Log.info(NativeBridge.lookupString(11265));
				}
			}
			// Without a virtual adapter, a real socket is bound on each address at the same port.
			// An address that fails is logged and skipped. If none bind, a fatal message is logged
			// and start continues with an empty array.
			if (getVirtualAdapter() == null)
			{
				// UDP

				java.util.ArrayList<fm.UdpSocket> udpSockets = new java.util.ArrayList<fm.UdpSocket>();
				for (String ipAddress: ipAddresses)
				{
					try
					{
						fm.UdpSocket socket = createUdpSocket(ipAddress, port);
						udpSockets.add(socket);
					}
					catch (Exception exun)
					{
						Log.error(fm.StringExtensions.format(NativeBridge.lookupString(11266), ipAddress, IntegerExtensions.toString(Integer.valueOf(port))), exun);
					}
				}
				if (fm.ArrayListExtensions.getCount(udpSockets) == 0)
				{
					Log.fatal(NativeBridge.lookupString(11267));
				}
				// From here on a non-null _udpSockets is how createUdpSocket,
				// expireReservedUdpSocket and tryAllocateUdpSocketReservation tell real mode from
				// virtual mode.
				_udpSockets = udpSockets.toArray(new fm.UdpSocket[0]);

				// TCP

				if (__tcpEnabled)
				{
					java.util.ArrayList<fm.TcpSocket> tcpSockets = new java.util.ArrayList<fm.TcpSocket>();
					for (String ipAddress: ipAddresses)
					{
						try
						{
							fm.TcpSocket socket = createTcpSocket(ipAddress, port);
							tcpSockets.add(socket);
						}
						catch (Exception exun)
						{
							Log.error(fm.StringExtensions.format(NativeBridge.lookupString(11268), ipAddress, IntegerExtensions.toString(Integer.valueOf(port))), exun);
						}
					}
					if (fm.ArrayListExtensions.getCount(tcpSockets) == 0)
					{
						Log.fatal(NativeBridge.lookupString(11269));
					}
					_tcpSockets = tcpSockets.toArray(new fm.TcpSocket[0]);
				}
				else
				{
					// An empty array rather than null, so createTcpSocket still chooses real mode
					// for TCP relay sockets.
					_tcpSockets = new fm.TcpSocket[0];
				}
			}
			else
			{
				// UDP

				try
				{
					// Virtual mode uses one socket on the adapter's address. A failure resets
					// _running so start can be called again.
					_virtualUdpSockets = new fm.icelink.VirtualUdpSocket[] { createVirtualUdpSocket(port) };
				}
				catch (Exception exun)
				{
					_running = false;
					throw exun;
				}

				// TCP

				if (__tcpEnabled)
				{
					_virtualTcpSockets = new fm.icelink.VirtualTcpSocket[] { createVirtualTcpSocket(port) };
				}
				else
				{
					_virtualTcpSockets = new fm.icelink.VirtualTcpSocket[0];
				}
			}

			// Credentials

			processNonce();

			// Receive/accept

			// UDP

			if (_udpSockets != null)
			{
				// The nonce was created just before this point, so the first requests can already
				// be checked. Each socket's receive loop is started here, and doUdpReceive may
				// handle datagrams that are already queued before it returns.
				for (fm.UdpSocket socket : _udpSockets)
				{
					doUdpReceive(socket,null);
					if (Log.getIsInfoEnabled())
					{
						if (fm.icelink.TransportAddress.isAny(socket.getLocalIPAddress()))
						{
							Log.infoFormat(NativeBridge.lookupString(11270), new String[] {IntegerExtensions.toString(Integer.valueOf(socket.getLocalPort()))});
						}
						else
						{
							Log.infoFormat(NativeBridge.lookupString(11271), new String[] {socket.getLocalIPAddress(), IntegerExtensions.toString(Integer.valueOf(socket.getLocalPort()))});
						}
					}
				}
			}
			else if (_virtualUdpSockets != null)
			{
				// Virtual sockets complete through callbacks only, so each doUdpReceive call here
				// starts one pending receive and returns.
				for (fm.icelink.VirtualUdpSocket socket : _virtualUdpSockets)
				{
					doUdpReceive(null,socket);
					if (Log.getIsInfoEnabled())
					{
						if (fm.icelink.TransportAddress.isAny(socket.getLocalIPAddress()))
						{
							Log.infoFormat(NativeBridge.lookupString(11272), new String[] {IntegerExtensions.toString(Integer.valueOf(socket.getLocalPort()))});
						}
						else
						{
							Log.infoFormat(NativeBridge.lookupString(11273), new String[] {socket.getLocalIPAddress(), IntegerExtensions.toString(Integer.valueOf(socket.getLocalPort()))});
						}
					}
				}
			}

			// TCP

			if (getTcpEnabled())
			{
				if (_tcpSockets != null)
				{
					// Each listener gets one pending accept; tcpAcceptComplete starts the next one
					// after every accepted connection.
					for (fm.TcpSocket socket : _tcpSockets)
					{
						doTcpAccept(socket,null);
						if (Log.getIsInfoEnabled())
						{
							if (fm.icelink.TransportAddress.isAny(socket.getLocalIPAddress()))
							{
								Log.infoFormat(NativeBridge.lookupString(11274), new String[] {IntegerExtensions.toString(Integer.valueOf(socket.getLocalPort()))});
							}
							else
							{
								Log.infoFormat(NativeBridge.lookupString(11275), new String[] {socket.getLocalIPAddress(), IntegerExtensions.toString(Integer.valueOf(socket.getLocalPort()))});
							}
						}
					}
				}
				else if (_virtualTcpSockets != null)
				{
					for (fm.icelink.VirtualTcpSocket socket : _virtualTcpSockets)
					{
						doTcpAccept(null,socket);
						if (Log.getIsInfoEnabled())
						{
							if (fm.icelink.TransportAddress.isAny(socket.getLocalIPAddress()))
							{
								Log.infoFormat(NativeBridge.lookupString(11276), new String[] {IntegerExtensions.toString(Integer.valueOf(socket.getLocalPort()))});
							}
							else
							{
								Log.infoFormat(NativeBridge.lookupString(11277), new String[] {socket.getLocalIPAddress(), IntegerExtensions.toString(Integer.valueOf(socket.getLocalPort()))});
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Stops the STUN server.
	 */
	public void stop()
	{
		if (_running == false)
		{
			Log.info(NativeBridge.lookupString(11278));
		}
		else
		{
			// Cleared first, so completion callbacks stop starting new receives and accepts while
			// the sockets close.
			_running = false;
			if (Log.getIsInfoEnabled())
			{
				Log.infoFormat(NativeBridge.lookupString(11279), new String[0]);
			}

			// Stops the current timer in the hourly nonce chain, so no further rotation is
			// scheduled.
			_nonceTimer.stop();

			// Closing the listening sockets ends their receive loops, because doUdpReceive and
			// udpReceive check for closed sockets.
			if (_udpSockets != null)
			{
				for (fm.UdpSocket socket: _udpSockets)
				{
					socket.close();
				}
			}
			else if (_virtualUdpSockets != null)
			{
				for (fm.icelink.VirtualUdpSocket socket: _virtualUdpSockets)
				{
					socket.close();
				}
			}
			if (getTcpEnabled())
			{
				if (_tcpSockets != null)
				{
					for (fm.TcpSocket socket: _tcpSockets)
					{
						socket.close();
					}
				}
				else if (_virtualTcpSockets != null)
				{
					for (fm.icelink.VirtualTcpSocket socket: _virtualTcpSockets)
					{
						socket.close();
					}
				}
			}
			// Reservations are released first, then allocations; both close their own relay
			// sockets.
			removeReservations();
			removeAllocations();
		}
	}

	/**
	 * Tries to authenticate a request.
	 * @param request Request.
	 * @param relayOperation Relay operation.
	 * @param hasCredentials Has credentials.
	 * @param key Key.
	 * @return True if successful; otherwise, false.
	 */
	boolean tryAuthenticate(STUNMessage request, RelayOperation relayOperation, fm.BooleanHolder hasCredentials, fm.Holder<byte[]> key)
	{
		// Long-term credential check. Username, realm and integrity must all be present; otherwise
		// hasCredentials is set true, meaning credentials are missing, and the caller answers with
		// an unauthorized error that carries nonce and realm.
		STUNUsernameAttribute usernameAttribute = request.getUsername();
		STUNRealmAttribute realmAttribute = request.getRealm();
		STUNMessageIntegrityAttribute messageIntegrityAttribute = request.getMessageIntegrity();
		if (usernameAttribute != null && realmAttribute != null && messageIntegrityAttribute != null)
		{
			// We have a long-term username, realm, and integrity
			hasCredentials.setValue(false);

			// Find password
			fm.SingleFunction<RelayAuthenticateArgs, RelayAuthenticateResult> relayAuthenticate = _relayAuthenticate;
			if (relayAuthenticate != null)
			{
				// The application callback receives the username, realm and operation, and a null
				// result rejects the request. The callback can return a password, from which the
				// long-term key is derived with the username and realm, or it can return the key
				// bytes directly.
				RelayAuthenticateResult relayAuthenticateResult = relayAuthenticate.invoke(new RelayAuthenticateArgs(usernameAttribute.getValue(),realmAttribute.getValue(),relayOperation));
				if (relayAuthenticateResult == null)
				{
					key.setValue(null);
					return false;
				}
				else if (relayAuthenticateResult.getPassword() != null)
				{
					key.setValue(STUN.createLongTermKey(usernameAttribute.getValue(), realmAttribute.getValue(), relayAuthenticateResult.getPassword()));
				}
				else
				{
					key.setValue(relayAuthenticateResult.getLongTermKeyBytes());
				}

				// The request passes only if its MESSAGE-INTEGRITY verifies against that key. On
				// success process uses the same key to add integrity to the response.
				return messageIntegrityAttribute.isValid(key.getValue());
			}
			else
			{
				// Without a relay callback no key can be found, so the request is rejected even
				// though credentials were sent.
				key.setValue(null);
				return false;
			}
		}
		else
		{
			// We do not have credentials and/or a realm; signal a challenge to the client.
			hasCredentials.setValue(true);
			key.setValue(null);
			return false;
		}
	}

	/**
	 * Tries to get a TCP connection.
	 * @param connectionId Connection ID.
	 * @param connection Connection.
	 * @return True if connection exists; otherwise, false.
	 */
	boolean tryGetTcpConnection(long connectionId, fm.Holder<TURNTcpConnection> connection)
	{
		synchronized (_tcpConnectionsLock)
		{
			// Looks up a connection by the decimal string of its id; the holder receives the
			// connection only when the key exists.
			return fm.HashMapExtensions.tryGetValue(_tcpConnections,fm.LongExtensions.toString(Long.valueOf(connectionId)),connection);
		}
	}
}
