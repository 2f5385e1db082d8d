/*
 * Serves one client TCP connection to a TURN server over a real TcpSocket or, when that is null, a
 * VirtualTcpSocket, and answers STUN requests on it. startListening starts a receive loop: receive
 * posts an asynchronous read, receiveSuccess feeds the bytes to processBuffer, and receiveComplete
 * posts the next read until the socket closes. The first request fixes the connection's role: an
 * Allocate makes it Control and a ConnectionBind makes it ClientData. A Control connection opens a
 * peer TCP connection with a random connection id and starts a bind window. A ClientData
 * connection that presents that id is linked to it, and its later bytes bypass STUN parsing and go
 * to the callback that linking installs.
 */
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.Dynamic;
import fm.Global;
import fm.Holder;
import fm.IntegerHolder;
import fm.Log;
import fm.SingleAction;
import fm.TcpConnectArgs;
import fm.TcpConnectFailureArgs;
import fm.TcpConnectSuccessArgs;
import fm.TcpReceiveArgs;
import fm.TcpReceiveCompleteArgs;
import fm.TcpReceiveFailureArgs;
import fm.TcpReceiveSuccessArgs;
import fm.TcpSocket;
import fm.TimeoutTimer;

import app.strings.NativeBridge;

class TURNTcpConnection extends Dynamic
{
	/**
	 * Set only when the Allocate handler's allocation is a TURNTcpAllocation;
	 * processConnectRequest rejects Connect while this is null.
	 */
	private TURNTcpAllocation _allocation;
	private TransportAddress _clientAddress;
	/**
	 * Installed on ClientData connections by updateWithClientDataCallback; while null, bytes
	 * arriving on a ClientData connection are dropped in processBuffer.
	 */
	private SingleAction<byte[]> _clientDataCallback;
	/**
	 * On a Control connection, the ClientData connection that bound to it through
	 * updateWithClientDataConnection.
	 */
	private TURNTcpConnection _clientDataConnection;
	/**
	 * -1 means no pending or bound peer connection; processConnectRequest sets a random value, and
	 * a connect failure or bind timeout resets it to -1.
	 */
	private long _connectionId;
	/**
	 * Guarded by _listeningLock so the receive loop is started at most once.
	 */
	private boolean _listening = false;
	private Object _listeningLock = new Object();
	/**
	 * Non-null from the moment a Connect is accepted until a failure or bind timeout clears it;
	 * while set, further Connect requests are refused.
	 */
	private TransportAddress _peerAddress;
	private Server _server;
	private TransportAddress _serverAddress;
	private TcpSocket _socket;
	private TURNTcpConnectionType _type;
	/**
	 * Every socket operation uses _socket when it is non-null and otherwise falls back to this
	 * virtual socket.
	 */
	private VirtualTcpSocket _virtualSocket;
	/**
	 * Created on the first receive and reused for every later one, so the three event delegates
	 * are attached once.
	 */
	private TcpReceiveArgs _tcpReceiveArgs = null;
	/**
	 * Bytes received on a non-ClientData connection that are not yet parsed; a parsed message's
	 * bytes are removed from the front.
	 */
	private ByteCollection _receiveBuffer = new ByteCollection();
	/**
	 * Non-null only from a successful peer connect until the bind timeout fires;
	 * updateWithClientDataConnection treats null as no open bind window.
	 */
	private TimeoutTimer _receiveConnectionBindTimer = null;
	/**
	 * The three delegates are built once in the constructor and swallow any exception their
	 * handler throws, so it never reaches the socket that raised the event.
	 */
	private SingleAction<TcpReceiveSuccessArgs> _receiveSuccessEvent;
	private SingleAction<TcpReceiveFailureArgs> _receiveFailureEvent;
	private SingleAction<TcpReceiveCompleteArgs> _receiveCompleteEvent;
	
	/**
	 * When socket is null, virtualSocket must be non-null, or the address lookups below throw. The
	 * role stays Unknown and the id stays -1 until the first request sets them.
	 */
	public TURNTcpConnection(Server server, TcpSocket socket, VirtualTcpSocket virtualSocket) throws Exception, STUNBadRequestException, STUNUnauthorizedException, STUNStaleNonceException, STUNAllocationMismatchException, STUNUnsupportedTransportProtocolException, STUNWrongCredentialsException, STUNConnectionAlreadyExistsException
	{
		this.setServer(server);
		this.setSocket(socket);
		this.setVirtualSocket(virtualSocket);
		this.setType(TURNTcpConnectionType.Unknown);
		this.setConnectionId(-1);
		// The client address is the remote end and the server address the local end of whichever
		// socket is in use.
		this.setClientAddress(new TransportAddress((socket != null ? socket.getRemoteIPAddress() : virtualSocket.getRemoteIPAddress()), (socket != null ? socket.getRemotePort() : virtualSocket.getRemotePort())));
		this.setServerAddress(new TransportAddress((socket != null ? socket.getLocalIPAddress() : virtualSocket.getLocalIPAddress()), (socket != null ? socket.getLocalPort() : virtualSocket.getLocalPort())));
		this.setPeerAddress(null);
		
		{
			// The anonymous classes reach this instance through the final alias _owner.
			final TURNTcpConnection _owner = this;
			_receiveSuccessEvent = new SingleAction<TcpReceiveSuccessArgs>()
			{
				public void invoke(TcpReceiveSuccessArgs e)
				{
					try
					{
						_owner.receiveSuccess(e);
					}
					catch (Exception ex){}
				}
			};
		}
		
		{
			final TURNTcpConnection _owner = this;
			_receiveFailureEvent = new SingleAction<TcpReceiveFailureArgs>()
			{
				public void invoke(TcpReceiveFailureArgs e)
				{
					try
					{
						_owner.receiveFailure(e);
					}
					catch (Exception ex){}
				}
			};
		}
		
		{
			final TURNTcpConnection _owner = this;
			_receiveCompleteEvent = new SingleAction<TcpReceiveCompleteArgs>()
			{
				public void invoke(TcpReceiveCompleteArgs e)
				{
					try
					{
						_owner.receiveComplete(e);
					}
					catch (Exception ex){}
				}
			};
		}
	}
	
	public TransportAddress getClientAddress()
	{
		return _clientAddress;
	}
	private void setClientAddress(TransportAddress value)
	{
		_clientAddress = value;
	}
	
	public long getConnectionId()
	{
		return _connectionId;
	}
	private void setConnectionId(long value)
	{
		_connectionId = value;
	}
	
	/**
	 * Reports closed when the socket in use says so; with both sockets null it returns false.
	 */
	public boolean getIsClosed()
	{
		return (this.getSocket() != null && this.getSocket().getIsClosed()) || (this.getVirtualSocket() != null && this.getVirtualSocket().getIsClosed());
	}
	
	public TransportAddress getPeerAddress()
	{
		return _peerAddress;
	}
	private void setPeerAddress(TransportAddress value)
	{
		_peerAddress = value;
	}
	
	public Server getServer()
	{
		return _server;
	}
	private void setServer(Server value)
	{
		_server = value;
	}
	
	public TransportAddress getServerAddress()
	{
		return _serverAddress;
	}
	private void setServerAddress(TransportAddress value)
	{
		_serverAddress = value;
	}
	
	public TcpSocket getSocket()
	{
		return _socket;
	}
	private void setSocket(TcpSocket value)
	{
		_socket = value;
	}
	
	public TURNTcpConnectionType getType()
	{
		return _type;
	}
	private void setType(TURNTcpConnectionType value)
	{
		_type = value;
	}
	
	public VirtualTcpSocket getVirtualSocket()
	{
		return _virtualSocket;
	}
	private void setVirtualSocket(VirtualTcpSocket value)
	{
		_virtualSocket = value;
	}
	
	/**
	 * Checking the socket first keeps the loop from posting a read on a closed socket, which ends
	 * the loop.
	 */
	private void doReceive()
	{
		if (!this.getIsClosed())
		{
			this.receive();
		}
	}
	
	/**
	 * Called by the allocation when the peer connect attempt times out or fails. The Connect is
	 * answered with a connection-timeout-or-failure error.
	 */
	private void onConnectFailure(TcpConnectFailureArgs e) throws Exception
	{
		TURNTcpConnectState state = (TURNTcpConnectState)e.getState();
		STUNConnectRequest request = state.getRequest();
		
		if (e.getTimedOut())
		{
			Log.errorFormat(NativeBridge.getString(17644), new String[] { this.getClientAddress().toString(), this.getPeerAddress().toString() });
		}
		else
		{
			Log.errorFormat(NativeBridge.getString(17645), new String[] { this.getClientAddress().toString(), this.getPeerAddress().toString(), e.getException().getMessage() });
		}
		
		// Clearing these lets a later Connect on this Control connection pass the already-exists
		// check in processConnectRequest.
		this.setPeerAddress(null);
		this.setConnectionId(-1);
		
		state.setResponse(this.getServer().createExceptionResponse(request, this.getClientAddress(), new STUNConnectionTimeoutOrFailureException()));
		processConnectRequestCallback(state);
	}
	
	/**
	 * Builds the success response carrying the connection id; the client must repeat that id in a
	 * ConnectionBind on a new connection.
	 */
	private void onConnectSuccess(TcpConnectSuccessArgs e) throws Exception
	{
		TURNTcpConnectState state = (TURNTcpConnectState)e.getState();
		STUNConnectRequest request = state.getRequest();
		
		if (Log.getIsDebugEnabled())
		{
			Log.debugFormat(NativeBridge.getString(17646), new String[] { this.getClientAddress().toString(), this.getPeerAddress().toString() });
		}
		
		STUNConnectResponse response = new STUNConnectResponse(request.getTransactionId(), true);
		response.setConnectionId(new STUNConnectionIdAttribute(this.getConnectionId()));
		
		state.setResponse(response);
		
		// The client has 30 seconds to bind a data connection.
		{
			final TURNTcpConnection _owner = this;
			_receiveConnectionBindTimer = new TimeoutTimer(new SingleAction<Object>()
			{
				public void invoke(Object timerState)
				{
					try
					{
						_owner.receiveConnectionBindTimeout(timerState);
					}
					catch (Exception ex){}
				}
			}, null);
		}
		
		// The timer is started before processConnectRequestCallback sends the response, so the
		// bind window is already open when the client first sees the id.
		_receiveConnectionBindTimer.start(30000);
		
		processConnectRequestCallback(state);
	}
	
	/**
	 * Dispatches on request type. Each branch checks the current role and raises a before-event
	 * that can cancel with an error response. It then runs the server handler and raises the
	 * after-event. Any exception becomes an error response, except for indications. Connect
	 * returns early, and its callback fires later from processConnectRequestCallback.
	 */
	private void process(STUNMessage request, SingleAction<STUNMessage> callback) throws STUNBadRequestException, STUNUnauthorizedException, STUNStaleNonceException, STUNAllocationMismatchException, Exception, STUNUnsupportedTransportProtocolException, STUNWrongCredentialsException, STUNConnectionAlreadyExistsException
	{
		STUNMessage response = null;
		byte[] password = null;
		ServerEventArgs args = null;
		
		try
		{
			args = new ServerEventArgs(this.getServer(), this.getClientAddress());
			
			if (request instanceof STUNAllocateRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing TCP allocate request from {0}.", new String[] { this.getClientAddress().toString() });
				}
				
				// Allocate is accepted only on a fresh connection. The role is set to Control
				// before the before-event runs, so even a cancelled Allocate fixes the role.
				if (!Global.equals(_type, TURNTcpConnectionType.Unknown))
				{
					throw new STUNBadRequestException();
				}
				
				this.setType(TURNTcpConnectionType.Control);
				
				args.setAllocateInfo(new AllocateInfo(request));
				boolean allow = this.getServer().raiseBeforeEvent(EventType.BeforeAllocate, ProtocolType.Tcp, args);
				if (allow)
				{
					Holder<byte[]> passwordHolder = new Holder<byte[]>(null);
					Holder<TURNAllocation> allocationHolder = new Holder<TURNAllocation>(null);
					// The holders return the password used for message integrity and the
					// allocation that was created.
					response = this.getServer().processAllocateRequest((STUNAllocateRequest)request, ProtocolType.Tcp, this.getServerAddress(), null, null, this.getClientAddress(), passwordHolder, allocationHolder);
					password = passwordHolder.getValue();
					TURNAllocation allocation = allocationHolder.getValue();
					
					// Any other allocation type leaves _allocation null, and a later Connect then
					// fails with an allocation mismatch.
					if (allocation instanceof TURNTcpAllocation)
					{
						_allocation = (TURNTcpAllocation)allocation;
					}
					
					args.setAllocateInfo(new AllocateInfo(request, response));
					this.getServer().raiseAfterEvent(EventType.AfterAllocate, ProtocolType.Tcp, args);
					
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Processed TCP allocate request from {0}.", new String[] { this.getClientAddress().toString() });
					}
				}
				else
				{
					response = this.getServer().createErrorResponse(request, this.getClientAddress(), args.getCancelledError());
				}
			}
			else if (request instanceof STUNRefreshRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing TCP refresh request from {0}.", new String[] { this.getClientAddress().toString() });
				}
				
				// Refresh, create-permission and Connect all require that an Allocate has already
				// made this a Control connection.
				if (!Global.equals(_type, TURNTcpConnectionType.Control))
				{
					throw new STUNBadRequestException();
				}
				
				args.setRefreshInfo(new RefreshInfo(request));
				boolean allow = this.getServer().raiseBeforeEvent(EventType.BeforeRefresh, ProtocolType.Tcp, args);
				if (allow)
				{
					Holder<byte[]> passwordHolder = new Holder<byte[]>(null);
					response = this.getServer().processRefreshRequest((STUNRefreshRequest)request, this.getClientAddress(), passwordHolder);
					password = passwordHolder.getValue();
					
					args.setRefreshInfo(new RefreshInfo(request, response));
					this.getServer().raiseAfterEvent(EventType.AfterRefresh, ProtocolType.Tcp, args);
					
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Processed TCP refresh request from {0}.", new String[] { this.getClientAddress().toString() });
					}
				}
				else
				{
					response = this.getServer().createErrorResponse(request, this.getClientAddress(), args.getCancelledError());
				}
			}
			else if (request instanceof STUNCreatePermissionRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing TCP create-permission request from {0}.", new String[] { this.getClientAddress().toString() });
				}
				
				if (!Global.equals(_type, TURNTcpConnectionType.Control))
				{
					throw new STUNBadRequestException();
				}
				
				args.setCreatePermissionInfo(new CreatePermissionInfo(request));
				boolean allow = this.getServer().raiseBeforeEvent(EventType.BeforeCreatePermission, ProtocolType.Udp, args);
				if (allow)
				{
					Holder<byte[]> passwordHolder = new Holder<byte[]>(null);
					response = this.getServer().processCreatePermissionRequest((STUNCreatePermissionRequest)request, this.getClientAddress(), passwordHolder);
					password = passwordHolder.getValue();
					
					args.setCreatePermissionInfo(new CreatePermissionInfo(request, response));
					this.getServer().raiseAfterEvent(EventType.AfterCreatePermission, ProtocolType.Udp, args);
					
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Processed TCP create-permission request from {0}.", new String[] { this.getClientAddress().toString() });
					}
				}
				else
				{
					response = this.getServer().createErrorResponse(request, this.getClientAddress(), args.getCancelledError());
				}
			}
			else if (request instanceof STUNConnectRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing TCP connect request from {0}.", new String[] { this.getClientAddress().toString() });
				}
				
				if (!Global.equals(_type, TURNTcpConnectionType.Control))
				{
					throw new STUNBadRequestException();
				}
				
				args.setConnectInfo(new ConnectInfo(request));
				boolean allow = this.getServer().raiseBeforeEvent(EventType.BeforeConnect, ProtocolType.Tcp, args);
				if (allow)
				{
					TURNTcpConnectState state = new TURNTcpConnectState();
					state.setRequest((STUNConnectRequest)request);
					state.setResponse(null);
					state.setServerArgs(args);
					state.setCallback(callback);
					
					Holder<byte[]> passwordHolder = new Holder<byte[]>(null);
					// The early return skips the integrity step and the callback at the end of
					// this method. Authentication failures thrown here still reach the catch below
					// and produce an error response.
					this.processConnectRequest(state, passwordHolder);
					
					// The callback is invoked once the peer connection attempt finishes.
					return;
				}
				else
				{
					response = this.getServer().createErrorResponse(request, this.getClientAddress(), args.getCancelledError());
				}
			}
			else if (request instanceof STUNConnectionBindRequest)
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debugFormat("Processing TCP connection-bind request from {0}.", new String[] { this.getClientAddress().toString() });
				}
				
				// ConnectionBind is accepted only on a fresh connection. Setting ClientData here
				// makes processBuffer forward all later bytes instead of parsing them as STUN.
				if (!Global.equals(_type, TURNTcpConnectionType.Unknown))
				{
					throw new STUNBadRequestException();
				}
				
				this.setType(TURNTcpConnectionType.ClientData);
				
				args.setConnectionBindInfo(new ConnectionBindInfo(request));
				boolean allow = this.getServer().raiseBeforeEvent(EventType.BeforeConnectionBind, ProtocolType.Tcp, args);
				if (allow)
				{
					Holder<byte[]> passwordHolder = new Holder<byte[]>(null);
					response = this.processConnectionBindRequest((STUNConnectionBindRequest)request, passwordHolder);
					password = passwordHolder.getValue();
					
					args.setConnectionBindInfo(new ConnectionBindInfo(request, response));
					this.getServer().raiseAfterEvent(EventType.AfterConnectionBind, ProtocolType.Tcp, args);
					
					if (Log.getIsDebugEnabled())
					{
						Log.debugFormat("Processed TCP connection-bind request from {0}.", new String[] { this.getClientAddress().toString() });
					}
				}
				else
				{
					response = this.getServer().createErrorResponse(request, this.getClientAddress(), args.getCancelledError());
				}
			}
			
			// password is non-null only when a handler authenticated the request. Fingerprint is
			// added after integrity because STUN requires it to be the last attribute.
			if (password != null)
			{
				response.setMessageIntegrity(new STUNMessageIntegrityAttribute(password));
				response.setFingerprint(new STUNFingerprintAttribute());
			}
		}
		catch (Exception ex)
		{
			// An Indication gets no error response, so response keeps its prior value, normally
			// null, and processBufferCallback then sends nothing.
			if (!Global.equals(request.getMessageType(), STUNMessageType.Indication))
			{
				response = this.getServer().createExceptionResponse(request, this.getClientAddress(), ex);
			}
		}
		
		callback.invoke(response);
	}
	
	/**
	 * On ClientData connections, raw bytes go straight to the installed callback. Otherwise they
	 * are appended and at most one STUN message is parsed per call; any bytes after it stay
	 * buffered for the next chunk.
	 */
	private void processBuffer(byte[] buffer) throws Exception, STUNBadRequestException, STUNUnauthorizedException, STUNStaleNonceException, STUNAllocationMismatchException, STUNUnsupportedTransportProtocolException, STUNWrongCredentialsException, STUNConnectionAlreadyExistsException
	{
		if (Global.equals(this.getType(), TURNTcpConnectionType.ClientData))
		{
			if (_clientDataCallback != null)
			{
				_clientDataCallback.invoke(buffer);
			}
		}
		else
		{
			_receiveBuffer.addRange(buffer);
			
			IntegerHolder totalSize = new IntegerHolder(0);
			// When no complete message can be parsed yet, request is null, nothing is removed and
			// the bytes wait for more data.
			STUNMessage request = STUNMessage.parseBytes(_receiveBuffer.toArray(), totalSize);
			int size = totalSize.getValue();
			
			if (request != null)
			{
				// totalSize is the parsed message's length. For example, a 20-byte header plus 8
				// bytes of attributes removes 28 bytes, and any following bytes stay at the front.
				_receiveBuffer.removeRange(0, size);
				
				final TURNTcpConnection _owner = this;
				this.process(request, new SingleAction<STUNMessage>()
				{
					public void invoke(STUNMessage e)
					{
						try
						{
							_owner.processBufferCallback(e);
						}
						catch (Exception ex){}
					}
				});
			}
		}
	}
	
	/**
	 * A null response, such as for an Indication, sends nothing.
	 */
	private void processBufferCallback(STUNMessage response) throws Exception
	{
		if (response != null)
		{
			this.sendResponse(response);
		}
	}
	
	/**
	 * Checks the nonce and authenticates, then requires an allocation and an XOR-PEER-ADDRESS. It
	 * records the peer and a random id and starts an asynchronous connect through the allocation.
	 * Any exception here propagates to process, which turns it into an error response.
	 */
	private void processConnectRequest(TURNTcpConnectState state, Holder<byte[]> password) throws STUNUnauthorizedException, STUNStaleNonceException, STUNAllocationMismatchException, STUNBadRequestException, STUNConnectionAlreadyExistsException, Exception
	{
		STUNConnectRequest request = state.getRequest();
		
		this.getServer().checkNonce(request, this.getClientAddress(), RelayOperation.Allocate);
		
		this.getServer().authenticate(request, this.getClientAddress(), RelayOperation.Allocate, password);
		
		if (_allocation == null)
		{
			throw new STUNAllocationMismatchException();
		}
		
		STUNXorPeerAddressAttribute xorPeerAddress = request.getXorPeerAddress();
		if (xorPeerAddress == null)
		{
			throw new STUNBadRequestException();
		}
		
		TransportAddress peerAddress = new TransportAddress(xorPeerAddress.getIPAddress(), xorPeerAddress.getPort());
		// Each Control connection allows only one peer address at a time.
		if (this.getPeerAddress() != null)
		{
			if (Log.getIsErrorEnabled())
			{
				Log.errorFormat(NativeBridge.getString(17647), new String[] { this.getClientAddress().toString(), peerAddress.toString(), this.getPeerAddress().toString() });
			}
			throw new STUNConnectionAlreadyExistsException();
		}
		
		this.setPeerAddress(peerAddress);
		
		// The id is built from four secure random bytes read in network byte order.
		this.setConnectionId(BitAssistant.toLongFromIntegerNetwork(Crypto.secureRandom(4), 0));
		
		TcpConnectArgs connectArgs = new TcpConnectArgs(this.getPeerAddress().getIPAddress(), this.getPeerAddress().getPort(), state);
		// The connect gets 30000 ms. When it times out, onConnectFailure sees getTimedOut true.
		connectArgs.setTimeout(30000);
		
		final TURNTcpConnection _owner = this;
		connectArgs.setOnSuccess(new SingleAction<TcpConnectSuccessArgs>()
		{
			public void invoke(TcpConnectSuccessArgs e)
			{
				try
				{
					_owner.onConnectSuccess(e);
				}
				catch (Exception ex){}
			}
		});
		
		connectArgs.setOnFailure(new SingleAction<TcpConnectFailureArgs>()
		{
			public void invoke(TcpConnectFailureArgs e)
			{
				try
				{
					_owner.onConnectFailure(e);
				}
				catch (Exception ex){}
			}
		});
		
		// The outcome arrives through onConnectSuccess or onConnectFailure, each of which gets
		// back the state from the connect args.
		_allocation.connect(connectArgs);
	}
	
	/**
	 * Completes a Connect started in process: it raises the after-event with the request and
	 * response, then hands the response to the callback saved in state, which sends it.
	 */
	private void processConnectRequestCallback(TURNTcpConnectState state)
	{
		state.getServerArgs().setConnectInfo(new ConnectInfo(state.getRequest(), state.getResponse()));
		this.getServer().raiseAfterEvent(EventType.AfterConnect, ProtocolType.Tcp, state.getServerArgs());
		
		if (Log.getIsDebugEnabled())
		{
			Log.debugFormat(NativeBridge.getString(17648), new String[] { this.getClientAddress().toString() });
		}
		
		state.getCallback().invoke(state.getResponse());
	}
	
	/**
	 * Looks up the Control connection by the id the client repeats and links this connection to
	 * it. A missing id, an unknown id or a closed bind window is answered as a bad request.
	 */
	private STUNMessage processConnectionBindRequest(STUNConnectionBindRequest request, Holder<byte[]> password) throws STUNUnauthorizedException, STUNStaleNonceException, STUNBadRequestException, Exception
	{
		this.getServer().checkNonce(request, this.getClientAddress(), RelayOperation.Allocate);
		
		this.getServer().authenticate(request, this.getClientAddress(), RelayOperation.Allocate, password);
		
		STUNConnectionIdAttribute connectionId = request.getConnectionId();
		if (connectionId == null)
		{
			throw new STUNBadRequestException();
		}
		
		Holder<TURNTcpConnection> tcpConnectionHolder = new Holder<TURNTcpConnection>(null);
		boolean tryGetTcpConnectionResult = this.getServer().tryGetTcpConnection(connectionId.getConnectionId(), tcpConnectionHolder);
		TURNTcpConnection tcpConnection = tcpConnectionHolder.getValue();
		
		if (!tryGetTcpConnectionResult)
		{
			throw new STUNBadRequestException();
		}
		
		// Returns false when the Control connection has no running bind timer, or when stopping
		// that timer reports false.
		if (!tcpConnection.updateWithClientDataConnection(this))
		{
			throw new STUNBadRequestException();
		}
		
		return new STUNConnectionBindResponse(request.getTransactionId(), true);
	}
	
	/**
	 * Posts one asynchronous read on the socket in use. If posting throws, it logs the error and
	 * closes that socket, so getIsClosed turns true and the loop stops.
	 */
	private void receive()
	{
		try
		{
			if (_tcpReceiveArgs == null)
			{
				TcpReceiveArgs receiveArgs = new TcpReceiveArgs(null);
				receiveArgs.setOnSuccess(_receiveSuccessEvent);
				receiveArgs.setOnFailure(_receiveFailureEvent);
				receiveArgs.setOnComplete(_receiveCompleteEvent);
				
				_tcpReceiveArgs = receiveArgs;
			}
			
			if (this.getSocket() != null)
			{
				this.getSocket().receiveAsync(_tcpReceiveArgs);
			}
			else
			{
				this.getVirtualSocket().receiveAsync(_tcpReceiveArgs);
			}
		}
		catch (Exception ex)
		{
			if (Log.getIsDebugEnabled())
			{
				Log.debug(fm.StringExtensions.format(NativeBridge.getString(17649), ex.getMessage()));
			}
			
			if (this.getSocket() != null)
			{
				this.getSocket().close();
			}
			else
			{
				this.getVirtualSocket().close();
			}
		}
	}
	
	/**
	 * Posts the next read once a read completes, which keeps the loop going until the socket
	 * closes.
	 */
	private void receiveComplete(TcpReceiveCompleteArgs receive)
	{
		if (!this.getIsClosed())
		{
			this.doReceive();
		}
	}
	
	/**
	 * Fires when no ConnectionBind arrives within the window. Clearing the peer and id lets this
	 * Control connection issue a new Connect, and nulling the timer makes later binds fail.
	 */
	private void receiveConnectionBindTimeout(Object state)
	{
		if (Log.getIsErrorEnabled())
		{
			Log.errorFormat(NativeBridge.getString(17650), new String[] { this.getClientAddress().toString(), this.getPeerAddress().toString() });
		}
		
		this.setPeerAddress(null);
		this.setConnectionId(-1);
		
		_receiveConnectionBindTimer = null;
	}
	
	private void receiveFailure(TcpReceiveFailureArgs receive)
	{
	}

	/**
	 * Exceptions from processBuffer are swallowed here, so one bad message does not escape this
	 * handler.
	 */
	private void receiveSuccess(TcpReceiveSuccessArgs receive) throws Exception, STUNBadRequestException, STUNUnauthorizedException, STUNStaleNonceException, STUNAllocationMismatchException, STUNUnsupportedTransportProtocolException, STUNWrongCredentialsException, STUNConnectionAlreadyExistsException
	{
		try
		{
			this.processBuffer(receive.getBuffer());
		}
		catch (Exception ex){}
	}
	
	/**
	 * Installed as the data callback of the bound ClientData connection, and refuses to run unless
	 * this is a Control connection.
	 */
	private void relayBufferToPeer(byte[] buffer) throws Exception
	{
		if (!Global.equals(this.getType(), TURNTcpConnectionType.Control))
		{
			throw new Exception(NativeBridge.getString(17651));
		}
	}
	
	/**
	 * Sends the whole serialized message on whichever socket is in use.
	 */
	private void sendResponse(STUNMessage response) throws Exception
	{
		if (this.getSocket() != null)
		{
			this.getSocket().send(response.getBytes());
		}
		else
		{
			this.getVirtualSocket().send(response.getBytes());
		}
	}
	
	/**
	 * Safe to call more than once: only the first call starts the loop. The lock covers only the
	 * flag, and doReceive runs outside it.
	 */
	public void startListening()
	{
		synchronized (_listeningLock)
		{
			if (_listening)
			{
				return;
			}

			_listening = true;
		}
		
		this.doReceive();
	}
	
	/**
	 * Only ClientData connections accept a data callback; on any other role this throws.
	 */
	public void updateWithClientDataCallback(SingleAction<byte[]> callback) throws Exception
	{
		if (!Global.equals(this.getType(), TURNTcpConnectionType.ClientData))
		{
			throw new Exception(NativeBridge.getString(17652));
		}
		
		_clientDataCallback = callback;
	}
	
	/**
	 * Called on the Control connection by a ClientData connection's bind handler, and throws
	 * unless this is a Control connection. The bind is accepted only while the bind timer exists
	 * and its stop call returns true.
	 */
	public boolean updateWithClientDataConnection(TURNTcpConnection clientDataConnection) throws Exception
	{
		if (!Global.equals(this.getType(), TURNTcpConnectionType.Control))
		{
			throw new Exception(NativeBridge.getString(17653));
		}
		
		if (_receiveConnectionBindTimer == null || !_receiveConnectionBindTimer.stop())
		{
			return false;
		}
		
		_clientDataConnection = clientDataConnection;
		
		final TURNTcpConnection _owner = this;
		// After linking, each chunk the ClientData connection receives is passed to
		// relayBufferToPeer on this Control connection.
		_clientDataConnection.updateWithClientDataCallback(new SingleAction<byte[]>()
		{
			public void invoke(byte[] e)
			{
				try
				{
					_owner.relayBufferToPeer(e);
				}
				catch (Exception ex){}
			}
		});
		
		return true;
	}
}
