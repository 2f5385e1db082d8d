/*
 * Represents a local UDP candidate allocated on a TURN server, and runs the three TURN
 * transactions it needs: refreshing the allocation, creating permissions for peer addresses, and
 * deallocating. Each public entry point builds a request signed with the long-term credential and
 * hands it to the message broker taken from the base candidate. The caller's args or callback are
 * attached to the outgoing request under a key, so the success or failure handler can recover
 * them. All three failure handlers share one retry policy: a stale-nonce error stores the server's
 * new nonce in _nonce and resends, a server error resends, any other error ends the operation, and
 * attempt 3 or higher ends it regardless. A successful refresh also moves _expires forward, and
 * needsRefresh compares that value against the clock.
 */
package fm.icelink;

import fm.CallbackState;
import fm.DateExtensions;
import fm.IntegerExtensions;
import fm.Log;
import fm.ManagedThread;
import fm.SingleAction;
import fm.StringExtensions;

import java.util.Date;

import app.strings.NativeBridge;

class ICEUdpRelayedCandidate extends ICEUdpCandidate {
	
	/**
	 * Absolute UTC time at which the allocation lapses. It is set from the lifetime at
	 * construction and again from each refresh response that carries a lifetime.
	 */
	private Date _expires;
	private TransportAddress _mappedAddress;
	
	/**
	 * Keys under which the caller's args or callback are stored as dynamic values on outgoing
	 * request args and read back in the response handlers. The callback key is static; the other
	 * two are per instance.
	 */
	private static String _callbackStateKey = NativeBridge.getString(17567);
	private String _refreshArgsKey = NativeBridge.getString(17568);
	private String _createPermissionArgsKey = NativeBridge.getString(17569);
	
	/**
	 * The candidate acts as its own base. When baseCandidate is given, this candidate shares that
	 * candidate's message broker. If the base is a host candidate, the two are linked and the
	 * priority is recomputed; otherwise the priority argument stands.
	 */
	public ICEUdpRelayedCandidate(String foundation, int componentId, int priority, String ipAddress, int port, ICEUdpCandidate baseCandidate, TransportAddress mappedAddress, TransportAddress serverAddress, int lifetime, String turnUsername, String turnRealm, String turnPassword, String nonce) throws Exception {
		super(foundation, componentId, priority, ipAddress, port);
		
		_expires = new Date();
		_nonce = StringExtensions.empty;
		
		// a relayed candidate is its own base
		super.updateFromBaseCandidate(this);
		
		setMappedAddress(mappedAddress);
		setServerAddress(serverAddress);
		setTurnUsername(turnUsername);
		setTurnRealm(turnRealm);
		setTurnPassword(turnPassword);
		
		// A null nonce becomes empty, so the first request always carries a nonce attribute.
		_nonce = nonce != null ? nonce : StringExtensions.empty;
		
		if (baseCandidate != null) {
			super.setMessageBroker(baseCandidate.getMessageBroker());
			if (baseCandidate instanceof ICEUdpHostCandidate) {
				ICEUdpHostCandidate baseHostCandidate = (ICEUdpHostCandidate)baseCandidate;
				baseHostCandidate.setRelayedCandidate(this);
				// Recomputes the priority from the relay type preference and the host's local
				// preference.
				super.setPriority(Candidate.getRelayTypePreference(), baseHostCandidate.getLocalPreference());
			}
		}
		
		// Expiry is now plus lifetime seconds; for example, a lifetime of 600 puts _expires 600
		// seconds from now.
		_expires = DateExtensions.addSeconds(DateExtensions.getUtcNow(), lifetime);
	}
	
	/**
	 * Sends a permission request for the remote IP only (port 0 in the peer address attribute).
	 * The request carries the current nonce and is signed with the long-term key built from the
	 * username, realm and password.
	 */
	private void createPermission(final ICECreatePermissionArgs args, final int attempt) throws Exception {
		final ICEUdpRelayedCandidate outer = this;
		
		STUNCreatePermissionRequest req = new STUNCreatePermissionRequest();
		req.setXorPeerAddress(new STUNXorPeerAddressAttribute(args.getRemoteAddress().getIPAddress(), 0, req.getTransactionId()));
		req.setUsername(new STUNUsernameAttribute(this.getTurnUsername()));
		req.setRealm(new STUNRealmAttribute(this.getTurnRealm()));			
		req.setNonce(new STUNNonceAttribute(_nonce));
		req.setMessageIntegrity(new STUNMessageIntegrityAttribute(STUN.createLongTermKey(this.getTurnUsername(), this.getTurnRealm(), this.getTurnPassword())));
		
		ICESendRequestArgs createPermissionRequestArgs = new ICESendRequestArgs(req, this.getServerAddress());
		createPermissionRequestArgs.setAttempt(attempt);
		createPermissionRequestArgs.setMaxAttempts(7);
		// Handler exceptions are caught and dropped, so they never propagate out of the broker's
		// callback.
		createPermissionRequestArgs.setOnSuccess(new SingleAction<ICESendRequestSuccessArgs>() {
			public void invoke(ICESendRequestSuccessArgs a) {
				try { outer.createPermissionSuccess(a); } catch (Exception ignored) {}
			}
		});
		createPermissionRequestArgs.setOnFailure(new SingleAction<ICESendRequestFailureArgs>() {
			public void invoke(ICESendRequestFailureArgs a) {
				try { outer.createPermissionFailure(a); } catch (Exception ignored) {}
			}
		});
		// The caller's args ride along on the request so createPermissionSuccess and
		// createPermissionFailure can raise the caller's events.
		createPermissionRequestArgs.setDynamicValue(_createPermissionArgsKey, args);
		this.getMessageBroker().sendRequest(createPermissionRequestArgs);
	}
	
	/**
	 * Attempts count from 0. A request that keeps failing with retryable errors is sent at
	 * attempts 0, 1, 2 and 3, and the failure at attempt 3 ends it with failure then complete.
	 * Unlike refresh and deallocate, the resend here happens with no sleep.
	 */
	private void createPermissionFailure(ICESendRequestFailureArgs args) throws Exception {
		ICECreatePermissionArgs createPermissionArgs = (ICECreatePermissionArgs)args.getDynamicValue(_createPermissionArgsKey);
		
		if (args.getAttempt() >= 3) {
			this.raiseCreatePermissionFailure(createPermissionArgs, new Exception(StringExtensions.format(NativeBridge.getString(17570), this.toString(), args.getException().getMessage()), args.getException()));
			this.raiseCreatePermissionComplete(createPermissionArgs);
			return;
		}
			
		// A stale nonce is recoverable: the server's fresh nonce replaces _nonce, so the resend
		// can authenticate.
		if (args.getException() instanceof STUNStaleNonceException) {
			STUNStaleNonceException sEx = (STUNStaleNonceException)args.getException();
			_nonce = sEx.getNonce().getValue();
		}
		else if (!(args.getException() instanceof STUNServerErrorException)) {
			this.raiseCreatePermissionFailure(createPermissionArgs, new Exception(StringExtensions.format(NativeBridge.getString(17571), this.toString(), args.getException().getMessage()), args.getException()));
			this.raiseCreatePermissionComplete(createPermissionArgs);
			return;
		}
		
		this.createPermission(createPermissionArgs, args.getAttempt() + 1);
	}
	
	/**
	 * Warns if the broker discarded packets, then raises success followed by complete.
	 */
	private void createPermissionSuccess(ICESendRequestSuccessArgs args) {
		if (args.getDiscardedPacketCount() > 0) {
			if (Log.getIsWarnEnabled()) { Log.warnFormat(NativeBridge.getString(17572), new String[] {IntegerExtensions.toString(args.getDiscardedPacketCount()), this.toString()}); }
		}
		
		ICECreatePermissionArgs createPermissionArgs = (ICECreatePermissionArgs)args.getDynamicValue(_createPermissionArgsKey);
		
		this.raiseCreatePermissionSuccess(createPermissionArgs);
		this.raiseCreatePermissionComplete(createPermissionArgs);
	}
	
	/**
	 * A refresh with lifetime 0 asks the server to release the allocation. The callback is stored
	 * on the request and executed once the transaction ends, whatever the outcome.
	 */
	private void deallocate(CallbackState callback, final int attempt) throws Exception {
		final ICEUdpRelayedCandidate outer = this;
		
		STUNRefreshRequest req = new STUNRefreshRequest();
		
		req.setLifetime(new STUNLifetimeAttribute(0));
		req.setUsername(new STUNUsernameAttribute(this.getTurnUsername()));
		req.setRealm(new STUNRealmAttribute(this.getTurnRealm()));
		req.setNonce(new STUNNonceAttribute(_nonce));
		req.setMessageIntegrity(new STUNMessageIntegrityAttribute(STUN.createLongTermKey(this.getTurnUsername(), this.getTurnRealm(), this.getTurnPassword())));
		
		ICESendRequestArgs deallocateRequestArgs = new ICESendRequestArgs(req, this.getServerAddress());
		deallocateRequestArgs.setAttempt(attempt);
		deallocateRequestArgs.setMaxAttempts(7);
		deallocateRequestArgs.setOnSuccess(new SingleAction<ICESendRequestSuccessArgs>() {
			public void invoke(ICESendRequestSuccessArgs a) {
				try { outer.deallocateSuccess(a); } catch (Exception ignored) {}
			}
		});
		deallocateRequestArgs.setOnFailure(new SingleAction<ICESendRequestFailureArgs>() {
			public void invoke(ICESendRequestFailureArgs a) {
				try { outer.deallocateFailure(a); } catch (Exception ignored) {}
			}
		});
		deallocateRequestArgs.setDynamicValue(_callbackStateKey, callback);
		this.getMessageBroker().sendRequest(deallocateRequestArgs);
	};
	
	private void deallocateFailure(ICESendRequestFailureArgs args) throws Exception {
		CallbackState callbackState = (CallbackState)args.getDynamicValue(_callbackStateKey);
		// The callback is removed from the failed request's args because a retry carries it on a
		// new request instead.
		args.unsetDynamicValue(_callbackStateKey);
		
		// After the last allowed attempt, a warning is logged and the callback still runs, so the
		// caller is never left waiting.
		if (args.getAttempt() >= 3) {
			if (Log.getIsWarnEnabled()) { Log.warnFormat(NativeBridge.getString(17573), new String[] {this.toString(), args.getException().getMessage()}); }
			
			if (callbackState != null) {
				callbackState.execute();
			}
			return;
		}
		
		if (args.getException() instanceof STUNStaleNonceException) {
			STUNStaleNonceException sEx = (STUNStaleNonceException)args.getException();
			_nonce = sEx.getNonce().getValue();
		}
		else if (!(args.getException() instanceof STUNServerErrorException)) {
			// An allocation mismatch ends deallocation without the debug log that other final
			// errors get.
			if (args.getException() instanceof STUNAllocationMismatchException) {
				if (callbackState != null) {
					callbackState.execute();
				}
				return;
			}
			else {
				if (Log.getIsDebugEnabled()) { Log.debugFormat(NativeBridge.getString(17574), new String[] {this.toString(), args.getException().getMessage()}); }
				
				if (callbackState != null) {
					callbackState.execute();
				}
				return;
			}
		}

		// Pauses via ManagedThread.sleep(20) before resending.
		ManagedThread.sleep(20);

		this.deallocate(callbackState, args.getAttempt() + 1);
	}
	
	/**
	 * Any successful response completes deallocation and runs the stored callback, if there is
	 * one.
	 */
	private void deallocateSuccess(ICESendRequestSuccessArgs args) {
		if (args.getDiscardedPacketCount() > 0) {
			if (Log.getIsWarnEnabled()) { Log.warnFormat(NativeBridge.getString(17575), new String[] {IntegerExtensions.toString(args.getDiscardedPacketCount()), this.toString()}); }
		}
		
		CallbackState callbackState = (CallbackState)args.getDynamicValue(_callbackStateKey);
		args.unsetDynamicValue(_callbackStateKey);
		
		if (callbackState != null) {
			callbackState.execute();
		}
	}
	
	/**
	 * Each raise helper invokes the caller's handler only when one was set. It copies the remote
	 * address and dynamic properties from the request args into a fresh event args object.
	 */
	private void raiseCreatePermissionComplete(ICECreatePermissionArgs args) {
		if (args.getOnComplete() != null) {
			ICECreatePermissionCompleteArgs completeArgs = new ICECreatePermissionCompleteArgs();
			completeArgs.setRemoteAddress(args.getRemoteAddress());
			completeArgs.setDynamicProperties(args.getDynamicProperties());
			args.getOnComplete().invoke(completeArgs);
		}
	}
	
	private void raiseCreatePermissionFailure(ICECreatePermissionArgs args, Exception exception) {
		if (args.getOnFailure() != null) {
			ICECreatePermissionFailureArgs failureArgs = new ICECreatePermissionFailureArgs();
			failureArgs.setRemoteAddress(args.getRemoteAddress());
			failureArgs.setDynamicProperties(args.getDynamicProperties());
			failureArgs.setException(exception);
			args.getOnFailure().invoke(failureArgs);
		}
	}
	
	private void raiseCreatePermissionSuccess(ICECreatePermissionArgs args) {
		if (args.getOnSuccess() != null) {
			ICECreatePermissionSuccessArgs successArgs = new ICECreatePermissionSuccessArgs();
			successArgs.setRemoteAddress(args.getRemoteAddress());
			successArgs.setDynamicProperties(args.getDynamicProperties());
			args.getOnSuccess().invoke(successArgs);
		}
	}
	
	/**
	 * Refresh events carry dynamic properties but no remote address.
	 */
	private void raiseRefreshComplete(ICERefreshArgs args) {
		if (args.getOnComplete() != null) {
			ICERefreshCompleteArgs completeArgs = new ICERefreshCompleteArgs();
			completeArgs.setDynamicProperties(args.getDynamicProperties());
			args.getOnComplete().invoke(completeArgs);
		}
	}
	
	private void raiseRefreshFailure(ICERefreshArgs args, Exception exception) {
		if (args.getOnFailure() != null) {
			ICERefreshFailureArgs failureArgs = new ICERefreshFailureArgs();
			failureArgs.setDynamicProperties(args.getDynamicProperties());
			failureArgs.setException(exception);
			args.getOnFailure().invoke(failureArgs);
		}
	}
	
	private void raiseRefreshSuccess(ICERefreshArgs args) {
		if (args.getOnSuccess() != null) {
			ICERefreshSuccessArgs successArgs = new ICERefreshSuccessArgs();
			successArgs.setDynamicProperties(args.getDynamicProperties());
			args.getOnSuccess().invoke(successArgs);
		}
	}
	
	/**
	 * Unlike deallocate, this request sets no lifetime attribute.
	 */
	private void refresh(ICERefreshArgs args, final int attempt) throws Exception {
		final ICEUdpRelayedCandidate outer = this;
		
		STUNRefreshRequest req = new STUNRefreshRequest();
		
		req.setUsername(new STUNUsernameAttribute(this.getTurnUsername()));
		req.setRealm(new STUNRealmAttribute(this.getTurnRealm()));
		req.setNonce(new STUNNonceAttribute(_nonce));
		req.setMessageIntegrity(new STUNMessageIntegrityAttribute(STUN.createLongTermKey(this.getTurnUsername(), this.getTurnRealm(), this.getTurnPassword())));
		
		ICESendRequestArgs refreshRequestArgs = new ICESendRequestArgs(req, this.getServerAddress());
		refreshRequestArgs.setAttempt(attempt);
		refreshRequestArgs.setMaxAttempts(7);
		refreshRequestArgs.setOnSuccess(new SingleAction<ICESendRequestSuccessArgs>() {
			public void invoke(ICESendRequestSuccessArgs a) {
				try { outer.refreshSuccess(a); } catch (Exception ignored) {}
			}
		});
		refreshRequestArgs.setOnFailure(new SingleAction<ICESendRequestFailureArgs>() {
			public void invoke(ICESendRequestFailureArgs a) {
				try { outer.refreshFailure(a); } catch (Exception ignored) {}
			}
		});
		refreshRequestArgs.setDynamicValue(_refreshArgsKey, args);
		this.getMessageBroker().sendRequest(refreshRequestArgs);
	}
	
	/**
	 * Same retry policy as createPermissionFailure, except that resends pause first.
	 */
	private void refreshFailure(ICESendRequestFailureArgs args) throws Exception {
		ICERefreshArgs refreshArgs = (ICERefreshArgs)args.getDynamicValue(_refreshArgsKey);
		
		if (args.getAttempt() >= 3) {
			this.raiseRefreshFailure(refreshArgs, new Exception(StringExtensions.format(NativeBridge.getString(17576), this.toString(), args.getException().getMessage()), args.getException()));
			this.raiseRefreshComplete(refreshArgs);
			return;
		}
		
		if (args.getException() instanceof STUNStaleNonceException) {
			STUNStaleNonceException sEx = (STUNStaleNonceException)args.getException();
			_nonce = sEx.getNonce().getValue();
		}
		else if (!(args.getException() instanceof STUNServerErrorException)) {
			this.raiseRefreshFailure(refreshArgs, new Exception(StringExtensions.format(NativeBridge.getString(17577), this.toString(), args.getException().getMessage()), args.getException()));
			this.raiseRefreshComplete(refreshArgs);
			return;
		}
		
		ManagedThread.sleep(20);
		
		this.refresh(refreshArgs, args.getAttempt() + 1);
	}
	
	private void refreshSuccess(ICESendRequestSuccessArgs args) {
		if (args.getDiscardedPacketCount() > 0) {
			if (Log.getIsWarnEnabled()) { Log.warnFormat(NativeBridge.getString(17578), new String[] {IntegerExtensions.toString(args.getDiscardedPacketCount()), this.toString()}); }
		}
		
		// Only a response that includes a lifetime moves _expires; otherwise the previous expiry
		// stays in force.
		STUNLifetimeAttribute lifetimeAttribute = args.getResponse().getLifetime();
		if (lifetimeAttribute != null) {
			if (Log.getIsDebugEnabled()) { Log.debugFormat(NativeBridge.getString(17579), new String[] {IntegerExtensions.toString(lifetimeAttribute.getLifetime()), this.toString()}); }
			
			_expires = DateExtensions.addSeconds(DateExtensions.getUtcNow(), lifetimeAttribute.getLifetime());
		}
		
		ICERefreshArgs refreshArgs = (ICERefreshArgs)args.getDynamicValue(_refreshArgsKey);
		
		this.raiseRefreshSuccess(refreshArgs);
		this.raiseRefreshComplete(refreshArgs);
	}
	
	private void setMappedAddress(TransportAddress value) {
		_mappedAddress = value;
	}

	private TransportAddress _serverAddress;
	private void setServerAddress(TransportAddress value) {
		_serverAddress = value;
	}
	
	private String _turnPassword;
	private void setTurnPassword(String value) {
		_turnPassword = value;
	}
	
	private String _turnRealm;
	private void setTurnRealm(String value) {
		_turnRealm = value;
	}
	
	private String _turnUsername;
	private void setTurnUsername(String value) {
		_turnUsername = value;
	}

	/* public */
	
	public void createPermission(ICECreatePermissionArgs args) throws Exception {
		// Public entry point; starts the retry count at attempt 0.
		this.createPermission(args, 0);
	}
	
	public void deallocate(CallbackState callback) throws Exception {
		this.deallocate(callback, 0);
	}
	
	public TransportAddress getMappedAddress() {
		return _mappedAddress;
	}
	
	/**
	 * Current server nonce. It is included in every request and replaced whenever a stale-nonce
	 * error reports a new one.
	 */
	private String _nonce;
	@Override
	public TransportAddress getServerAddress() {
		return _serverAddress;
	}
	
	/** 
	 * Gets the TURN password.
	 */
	public String getTurnPassword() {
		return _turnPassword;
	}
	
	/** 
	 * Gets the TURN realm.
	 */
	public String getTurnRealm() {
		return _turnRealm;
	}
	
	/** 
	 * Gets the TURN username.
	 */
	public String getTurnUsername() {
		return _turnUsername;
	}
	
	/** 
	 * Determines whether or not a refresh is needed.
	 */
	public boolean needsRefresh() {
		// Compares tick counts: the result is true once now is later than _expires minus 600000000
		// ticks. For example, a lifetime of 0 makes it true at once.
		return (DateExtensions.getTicks(DateExtensions.getUtcNow()) > DateExtensions.getTicks(_expires) - 600000000L); // one minute
	}
	
	/**
	 * Refresh the allocation.
	 */
	public void refresh(ICERefreshArgs args) throws Exception {
		// Starts at attempt 0. Success or failure is reported only through the handlers on args.
		this.refresh(args, 0);
	}

}
