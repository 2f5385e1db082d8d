/*
 * Checks whether a STUN or TURN server answers by sending one request from a newly bound UDP
 * socket on each local IP address, and reports a single outcome through the callbacks in
 * CheckServerArgs. check binds the sockets, sets the pending count and starts one timeout per
 * socket. Each successful send leads to a receive on the same socket, and each reply is either
 * parsed for a mapped address or answered with a 401 or 437 retry. An attempt that ends closes its
 * socket and may call shouldRaise, which updates _checkCount and the success and failure flags
 * under a lock. Only the first success, or a failure once no socket is left pending, is reported.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.BooleanHolder;
import fm.Holder;
import fm.IntegerExtensions;
import fm.Log;
import fm.Randomizer;
import fm.SingleAction;
import fm.TimeoutTimer;
import fm.UdpReceiveArgs;
import fm.UdpReceiveCompleteArgs;
import fm.UdpReceiveFailureArgs;
import fm.UdpReceiveSuccessArgs;
import fm.UdpSendArgs;
import fm.UdpSendFailureArgs;
import fm.UdpSendSuccessArgs;
import fm.UdpSocket;

import java.util.ArrayList;

import app.strings.NativeBridge;

public class ServerCheck {
	/**
	 * Request settings and callbacks; never null after construction, and read by every handler and
	 * by raiseFailure and raiseSuccess.
	 */
	private CheckServerArgs _checkArgs;
	/**
	 * Number of sockets whose outcome has not yet been counted; set in check and decremented on
	 * each shouldRaise call, guarded by _checkCountLock.
	 */
	private int _checkCount;
	private Object _checkCountLock;
	/**
	 * Once either _checkSuccess or _checkFailure is set, shouldRaise returns false for every later
	 * call, so at most one result callback is raised per instance.
	 */
	private boolean _checkSuccess;
	private boolean _checkFailure;
	/**
	 * Sockets that have already sent their credentialed 401 retry; markAuthRetry reads and fills
	 * it.
	 */
	private ArrayList<UdpSocket> _authRetried;

	/**
	 * Rejects a null checkArgs by throwing, since every handler and raise method reads its
	 * settings from it.
	 */
	public ServerCheck(CheckServerArgs checkArgs) throws Exception {
		_checkArgs = null;
		_checkCount = 0;
		_checkCountLock = new Object();
		_checkSuccess = false;
		_checkFailure = false;
		_authRetried = new ArrayList<UdpSocket>();

		if (checkArgs == null) {
			throw new Exception(NativeBridge.getString(16454));
		}

		_checkArgs = checkArgs;
	}

	/**
	 * Logs the failed receive and closes the socket; only when sendTimer.stop() returns true does
	 * this socket count as one failure through shouldRaise.
	 */
	private void checkReceiveFailure(UdpReceiveFailureArgs args) {
		TimeoutTimer sendTimer = (TimeoutTimer)args.getState();
		UdpSocket socket = args.getSocket();
		Log.debugFormat(NativeBridge.getString(16455), new String[] {
			_checkArgs.getServerIPAddress(),
			IntegerExtensions.toString(_checkArgs.getServerPort()),
			socket.getLocalIPAddress(),
			IntegerExtensions.toString(socket.getLocalPort()),
			args.getException().getMessage() });
		socket.close();
		if (sendTimer.stop()) {
			if (shouldRaise(false, false)) {
				raiseFailure(args.getException());
			}
		}
	}

	/**
	 * Any exception thrown in the try block ends in the catch as a failure for this socket and is
	 * counted like the other failure paths. That includes an unparseable reply, a second 401 on
	 * the same socket, or a reply with no mapped address.
	 */
	private void checkReceiveSuccess(UdpReceiveSuccessArgs args) throws Exception {
		TimeoutTimer sendTimer = (TimeoutTimer)args.getState();
		UdpSocket socket = args.getSocket();
		Log.debugFormat(NativeBridge.getString(16456), new String[] {
			args.getRemoteIPAddress(),
			IntegerExtensions.toString(args.getRemotePort()),
			socket.getLocalIPAddress(),
			IntegerExtensions.toString(socket.getLocalPort()) });

		try
		{
			STUNMessage stunMessage = STUNMessage.parseBytes(args.getBuffer());
			if (stunMessage == null) {
				throw new Exception(NativeBridge.getString(16457));
			}

			STUNErrorCodeAttribute errorCodeAttribute = stunMessage.getErrorCode();
			// 401 (unauthorized) with credentials retries once on the same socket with the server's
			// nonce and realm. The retry reuses the original timer, so it shares the first
			// request's timeout and does not change the pending count. A second 401 fails the check.
			if (errorCodeAttribute != null && _checkArgs.getRelayUsername() != null && _checkArgs.getRelayPassword() != null && errorCodeAttribute.getCode() == 401) {
				if (!markAuthRetry(socket)) {
					throw new STUNUnauthorizedException(stunMessage.getNonce(), stunMessage.getRealm());
				}
				STUNNonceAttribute nonceAttribute = stunMessage.getNonce();
				if (nonceAttribute == null) {
					throw new Exception(NativeBridge.getString(16458));
				}

				STUNRealmAttribute realmAttribute = stunMessage.getRealm();
				if (realmAttribute == null) {
					throw new Exception(NativeBridge.getString(16459));
				}

				sendAllocateRequest(socket, nonceAttribute.getValue(), realmAttribute.getValue(), sendTimer);
			}
			else if (errorCodeAttribute != null && _checkArgs.getRelayUsername() != null && _checkArgs.getRelayPassword() != null && errorCodeAttribute.getCode() == 437)
			{
				// 437 (allocation mismatch) retries from a fresh socket on the same local address,
				// with no nonce and the configured realm, and the old socket is closed. If getSocket
				// finds no port and returns null, the resulting exception lands in the catch below
				// and counts as a failure.
				sendAllocateRequest(getSocket(socket.getLocalIPAddress()), null, _checkArgs.getRelayRealm(), sendTimer);
				socket.close();
			}
			else
			{
				// Reached for any reply that is not a credentialed 401 or 437, including error
				// replies when no username and password are set; such a reply without a mapped
				// address fails below.
				String publicIPAddress;
				int publicPort;

				// The XOR-mapped address is preferred; the plain mapped address is used only when
				// it is absent.
				STUNXorMappedAddressAttribute xorMappedAddress = stunMessage.getXorMappedAddress();

				if (xorMappedAddress != null)
				{
					publicIPAddress = xorMappedAddress.getIPAddress();
					publicPort = xorMappedAddress.getPort();
				}
				else
				{
					STUNMappedAddressAttribute mappedAddress = stunMessage.getMappedAddress();

					if (mappedAddress != null)
					{
						publicIPAddress = mappedAddress.getIPAddress();
						publicPort = mappedAddress.getPort();
					}
					else
					{
						throw new Exception(NativeBridge.getString(16460));
					}
				}

				// The socket is closed before reporting, and the success is counted only when
				// sendTimer.stop() returns true.
				socket.close();
				if (sendTimer.stop())
				{
					if (shouldRaise(true, false))
					{
						raiseSuccess(publicIPAddress, publicPort);
					}
				}
			}

		}
		catch (Exception ex)
		{
			socket.close();
			if (sendTimer.stop())
			{
				if (shouldRaise(false, false))
				{
					raiseFailure(ex);
				}
			}
		}
	}

	/**
	 * Handled like checkReceiveFailure, but for a request that could not be sent.
	 */
	private void checkSendFailure(UdpSendFailureArgs args) {
		TimeoutTimer sendTimer = (TimeoutTimer)args.getState();
		UdpSocket socket = args.getSocket();
		Log.debugFormat(NativeBridge.getString(16461), new String[] {
			_checkArgs.getServerIPAddress(),
			IntegerExtensions.toString(_checkArgs.getServerPort()),
			socket.getLocalIPAddress(),
			IntegerExtensions.toString(socket.getLocalPort()),
			args.getException().getMessage() });
		socket.close();
		if (sendTimer.stop()) {
			if (shouldRaise(false, false)) {
				raiseFailure(args.getException());
			}
		}
	}

	/**
	 * After the request is sent, waits for the reply on the same socket, passing the timer on as
	 * the receive state so the receive handlers can stop it.
	 */
	private void checkSendSuccess(UdpSendSuccessArgs args) throws Exception {
		UdpSocket socket = args.getSocket();
		Log.debugFormat(NativeBridge.getString(16462), new String[] {
			_checkArgs.getServerIPAddress(),
			IntegerExtensions.toString(_checkArgs.getServerPort()),
			socket.getLocalIPAddress(),
			IntegerExtensions.toString(socket.getLocalPort()) });

		Log.debugFormat(NativeBridge.getString(16463), new String[] {
			_checkArgs.getServerIPAddress(),
			IntegerExtensions.toString(_checkArgs.getServerPort()),
			socket.getLocalIPAddress(),
			IntegerExtensions.toString(socket.getLocalPort()) });
		UdpReceiveArgs receiveArgs = new UdpReceiveArgs(args.getState());
		final ServerCheck serverCheck = this;
		receiveArgs.setOnFailure(new SingleAction<UdpReceiveFailureArgs>() { public void invoke(UdpReceiveFailureArgs args) {try {
				serverCheck.checkReceiveFailure(args);
			} catch (Exception ex) {}
		}});
		receiveArgs.setOnSuccess(new SingleAction<UdpReceiveSuccessArgs>() { public void invoke(UdpReceiveSuccessArgs args) {try {
				serverCheck.checkReceiveSuccess(args);
			} catch (Exception ex) {}
		}});
		Holder<UdpReceiveSuccessArgs> receiveSuccessArgs = new Holder<UdpReceiveSuccessArgs>(null);
		Holder<UdpReceiveFailureArgs> receiveFailureArgs = new Holder<UdpReceiveFailureArgs>(null);
		Holder<UdpReceiveCompleteArgs> receiveCompleteArgs = new Holder<UdpReceiveCompleteArgs>(null);
		// When receiveAsync returns true, the outcome is already in the holders and is handled
		// inline here; otherwise handling is left to the callbacks set above.
		boolean success = args.getSocket().receiveAsync(receiveArgs, receiveSuccessArgs, receiveFailureArgs, receiveCompleteArgs);
		if (success) {
			// A non-null failure holder selects the failure path; the success holder is used
			// otherwise.
			if (receiveFailureArgs.getValue() != null) {
				checkReceiveFailure(receiveFailureArgs.getValue());
			}
			else
			{
				checkReceiveSuccess(receiveSuccessArgs.getValue());
			}
		}
	}

	/**
	 * Runs when a socket's timer expires; the state is the socket given to TimeoutTimer in check.
	 * It closes the socket and counts one failure, raising a timeout error only if shouldRaise
	 * allows it.
	 */
	private void checkTimeoutCallback(Object obj) {
		UdpSocket socket = (UdpSocket)obj;
		Log.debugFormat(NativeBridge.getString(16464), new String[] {
			_checkArgs.getServerIPAddress(),
			IntegerExtensions.toString(_checkArgs.getServerPort()),
			socket.getLocalIPAddress(),
			IntegerExtensions.toString(socket.getLocalPort()) });

		socket.close();
		if (shouldRaise(false, false)) {
			raiseFailure(new Exception(NativeBridge.getString(16465)));
		}
	}

	/**
	 * Returns a socket bound on localAddress, or null when every port from 1024 to 65535 is
	 * refused or reported in use. A bind that throws or sets inUse moves on to the next port.
	 */
	private UdpSocket getSocket(String localAddress) {
		int port = -1;

		UdpSocket socket = new UdpSocket(_checkArgs.getIpv6());

		int minPort = 1024;
		int maxPort = 65536;

		// Try ports upward from a random start, then wrap around to the ports below it.
		int i = new Randomizer().next(minPort, maxPort);
		// j keeps the start so the second pass stops just below it; for example a start of 40000
		// tries 40000 to 65535, then 1024 to 39999.
		int j = i;
		while (i < maxPort)
		{
			try {
				BooleanHolder inUse = new BooleanHolder(false);
				socket.bind(localAddress, i, inUse);
				if (!inUse.getValue()) {
					port = i;
					break;
				}
			} catch (Exception ex) {}

			i++;
		}

		if (port == -1)
		{
			i = minPort;
			while (i < j)
			{
				try {
					BooleanHolder inUse = new BooleanHolder(false);
					socket.bind(localAddress, i, inUse);
					if (!inUse.getValue()) {
						port = i;
						break;
					}
				} catch (Exception ex) {}

				i++;
			}
		}

		if (port == -1)
		{
			socket = null;
		}

		return socket;
	}

	/**
	 * Returns true the first time a socket asks for a 401 retry and false after that; the list is
	 * locked while testing and adding, so the check and insert happen as one step.
	 */
	private boolean markAuthRetry(UdpSocket socket) {
		synchronized (_authRetried) {
			if (_authRetried.contains(socket)) {
				return false;
			}
			_authRetried.add(socket);
			return true;
		}
	}

	/**
	 * Copies the request settings and dynamic properties into CheckServerFailureArgs along with
	 * the exception and invokes the failure callback; does nothing when no callback is set.
	 */
	private void raiseFailure(Exception ex) {
		SingleAction<CheckServerFailureArgs> onFailure = _checkArgs.getOnFailure();
		if (onFailure != null) {
			CheckServerFailureArgs args = new CheckServerFailureArgs();
			args.setServerIPAddress(_checkArgs.getServerIPAddress());
			args.setServerPort(_checkArgs.getServerPort());
			args.setRelayUsername(_checkArgs.getRelayUsername());
			args.setRelayPassword(_checkArgs.getRelayPassword());
			args.setRelayRealm(_checkArgs.getRelayRealm());
			args.setTimeout(_checkArgs.getTimeout());
			args.setDynamicProperties(_checkArgs.getDynamicProperties());
			args.setException(ex);
			onFailure.invoke(args);
		}
	}

	/**
	 * Same as raiseFailure but for success, adding the public address and port read from the
	 * server's reply.
	 */
	private void raiseSuccess(String publicIPAddress, int publicPort) {
		SingleAction<CheckServerSuccessArgs> onSuccess = _checkArgs.getOnSuccess();
		if (onSuccess != null) {
			CheckServerSuccessArgs args = new CheckServerSuccessArgs();
			args.setServerIPAddress(_checkArgs.getServerIPAddress());
			args.setServerPort(_checkArgs.getServerPort());
			args.setRelayUsername(_checkArgs.getRelayUsername());
			args.setRelayPassword(_checkArgs.getRelayPassword());
			args.setRelayRealm(_checkArgs.getRelayRealm());
			args.setTimeout(_checkArgs.getTimeout());
			args.setDynamicProperties(_checkArgs.getDynamicProperties());
			args.setPublicIPAddress(publicIPAddress);
			args.setPublicPort(publicPort);
			onSuccess.invoke(args);
		}
	}

	/**
	 * Builds and sends a TURN Allocate request for a UDP relay with the configured username. Realm
	 * and nonce are added only when non-empty, and MESSAGE-INTEGRITY only when both are present,
	 * keyed from username, realm and password. The first request from check has no nonce and
	 * therefore no integrity attribute.
	 */
	private void sendAllocateRequest(UdpSocket socket, String nonce, String realm, TimeoutTimer sendTimer) throws Exception {
		boolean hasNonce = false;
		boolean hasRealm = false;

		STUNAllocateRequest allocateRequest = new STUNAllocateRequest();
		allocateRequest.setRequestedTransport(new STUNRequestedTransportAttribute(STUNRequestedTransportAttribute.getUdpProtocol()));
		allocateRequest.setEvenPort(new STUNEvenPortAttribute(false));
		allocateRequest.setUsername(new STUNUsernameAttribute(_checkArgs.getRelayUsername()));

		if (!fm.StringExtensions.isNullOrEmpty(realm))
		{
			allocateRequest.setRealm(new STUNRealmAttribute(realm));
			hasRealm = true;
		}

		if (!fm.StringExtensions.isNullOrEmpty(nonce))
		{
			allocateRequest.setNonce(new STUNNonceAttribute(nonce));
			hasNonce = true;
		}

		if (hasRealm && hasNonce)
		{
			allocateRequest.setMessageIntegrity(new STUNMessageIntegrityAttribute(STUN.createLongTermKey(_checkArgs.getRelayUsername(), realm, _checkArgs.getRelayPassword())));
		}

		final ServerCheck serverCheck = this;
		// sendTimer travels as the send state so that the send and receive handlers can recover it
		// and stop it.
		UdpSendArgs sendArgs = new UdpSendArgs(allocateRequest.getBytes(), _checkArgs.getServerIPAddress(), _checkArgs.getServerPort(), sendTimer);
		sendArgs.setOnFailure(new SingleAction<UdpSendFailureArgs>() { public void invoke(UdpSendFailureArgs args) {try {
			serverCheck.checkSendFailure(args);
		} catch (Exception ex) {}
		}});
		sendArgs.setOnSuccess(new SingleAction<UdpSendSuccessArgs>() { public void invoke(UdpSendSuccessArgs args) {try {
			serverCheck.checkSendSuccess(args);
		} catch (Exception ex) {}
		}});
		socket.sendAsync(sendArgs);
	}

	// Decides whether this result is the one to report; only the first success or the final failure is raised.
	private boolean shouldRaise(boolean success, boolean admin) {
		// Example with three sockets: a failure drops the count to 2 and is not raised; a success
		// drops it to 1, sets _checkSuccess and is raised; a later failure drops it to 0 but is
		// ignored because a result was already reported.
		boolean shouldRaise = true;
		synchronized (_checkCountLock) {
			_checkCount--;
			if (_checkSuccess || _checkFailure)
			{
				shouldRaise = false;
			}
			else
			{
				if (success)
				{
					_checkSuccess = true;
				}
				else
				{
					// admin forces a failure to be raised no matter how many sockets are still
					// pending; check passes it for setup errors.
					if (admin || _checkCount <= 0)
					{
						_checkFailure = true;
					}
					else
					{
						shouldRaise = false;
					}
				}
			}
		}
		return shouldRaise;
	}

	/**
	 * Starts every send and returns; results arrive later through the callbacks. Setup errors,
	 * such as no local address or no bindable socket, are caught below and raised as a failure.
	 */
	public void check() throws Exception {
		try {
			String[] localAddresses = LocalNetwork.getIPAddresses(_checkArgs.getIpv6());
			if (ArrayExtensions.getLength(localAddresses) == 0) {
				throw new Exception(NativeBridge.getString(16466));
			}

			ArrayList<UdpSocket> sockets = new ArrayList<UdpSocket>();
			for (String localAddress : localAddresses) {
				UdpSocket socket = getSocket(localAddress);
				if (socket != null) {
					sockets.add(socket);
				}
			}

			if (ArrayListExtensions.getCount(sockets) == 0) {
				throw new Exception(NativeBridge.getString(16467));
			}

			// The count is set before any request goes out, so an early failure on one socket
			// still sees the others as pending; set later, shouldRaise would find the count at
			// zero or below and report failure at once.
			_checkCount = ArrayListExtensions.getCount(sockets);

			for (UdpSocket socket : sockets) {
				final ServerCheck serverCheck = this;
				TimeoutTimer sendTimer = new TimeoutTimer(new SingleAction<Object>() { public void invoke(Object state) {try {
					serverCheck.checkTimeoutCallback(state);
				} catch (Exception ex) {}
				}}, socket);
				// Each socket gets its own timer, started before the send so the timeout covers
				// the whole exchange, including any retry that reuses the same timer.
				sendTimer.start(_checkArgs.getTimeout());
				Log.debugFormat(NativeBridge.getString(16468), new String[] {
					_checkArgs.getServerIPAddress(),
					IntegerExtensions.toString(_checkArgs.getServerPort()),
					socket.getLocalIPAddress(),
					IntegerExtensions.toString(socket.getLocalPort()) });
				try
				{
					// With both username and password set, an Allocate request tests the server as
					// a relay; otherwise a plain Binding request only asks for the mapped address.
					if (_checkArgs.getRelayUsername() != null && _checkArgs.getRelayPassword() != null)
					{
						sendAllocateRequest(socket, null, _checkArgs.getRelayRealm(), sendTimer);
					}
					else
					{
						STUNBindingRequest bindingRequest = new STUNBindingRequest();
						UdpSendArgs sendArgs = new UdpSendArgs(bindingRequest.getBytes(), _checkArgs.getServerIPAddress(), _checkArgs.getServerPort(), sendTimer);
						sendArgs.setOnFailure(new SingleAction<UdpSendFailureArgs>() { public void invoke(UdpSendFailureArgs args) {try {
								serverCheck.checkSendFailure(args);
							} catch (Exception ex) {}
						}});
						sendArgs.setOnSuccess(new SingleAction<UdpSendSuccessArgs>() { public void invoke(UdpSendSuccessArgs args) {try {
								serverCheck.checkSendSuccess(args);
							} catch (Exception ex) {}
						}});
						socket.sendAsync(sendArgs);
					}
				}
				catch (Exception ex)
				{
					// A send that throws immediately counts as one failure for this socket, and
					// the loop continues with the next socket.
					socket.close();
					if (sendTimer.stop())
					{
						if (shouldRaise(false, false))
						{
							raiseFailure(ex);
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			// admin is true here, so a setup error is raised unless a result has already been
			// reported.
			if (shouldRaise(false, true))
			{
				raiseFailure(ex);
			}
		}
	}
	
}
