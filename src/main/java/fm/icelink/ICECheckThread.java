/*
 * Runs connectivity checks for ICE candidate pairs on a background thread. start() launches a
 * ManagedThread that runs loop(), which every 20 ms pulls one waiting pair, marks it InProgress,
 * and either sends a STUN binding request through checkCandidatePair or, for a relayed local
 * candidate, first asks the relay to create a permission and sends the request only from that
 * permission's success callback. Results come back asynchronously: sendRequestSuccess validates
 * the response and records a valid and possibly nominated pair, while sendRequestFailure retries
 * on a fixed set of STUN error codes or marks the pair Failed. The pair rides along with every
 * request and permission call as a dynamic value under _candidatePairKey, and _running, guarded by
 * _runningLock, gates both the loop and any send not yet gone out.
 */
package fm.icelink;

import fm.EmptyAction;
import fm.EmptyFunction;
import fm.Global;
import fm.IntegerExtensions;
import fm.Log;
import fm.ManagedThread;
import fm.SingleAction;

import app.strings.NativeBridge;

class ICECheckThread {

		private ManagedThread _thread;

		private ICEAgentRole _role;

		/**
		 * Key under which each request and permission argument object carries its candidate pair;
		 * the same string is used to set, read and unset it, and each handler unsets it after
		 * reading.
		 */
		private String _candidatePairKey = NativeBridge.getString(6441);

		/**
		 * Supplies the next pair to check; a null result just means this loop iteration starts
		 * nothing and sleeps.
		 */
		private EmptyFunction<ICECandidatePair> _getWaitingCandidatePair;

		private Object _runningLock = new Object();

		/**
		 * True from start() until stop() is called or the loop throws; read by the loop and by
		 * sendRequestBeforeSend to cancel sends after shutdown.
		 */
		private volatile boolean _running = false;

		/**
		 * Set only by stop() and never cleared, so once stopped this instance can't be started
		 * again.
		 */
		private volatile boolean _stopped = false;

		/**
		 * Copied onto each newly built valid pair in sendRequestSuccess.
		 */
		private int _keepAliveInterval;

		/**
		 * Invoked after a pair is nominated so the owner can decide whether checking is finished.
		 */
		private EmptyAction _concludeProcessing;

		public ICECheckThread(ICEAgentRole role, int keepAliveInterval, EmptyFunction<ICECandidatePair> getWaitingCandidatePair, EmptyAction concludeProcessing) {
			this._role = role;
			this._keepAliveInterval = keepAliveInterval;
			this._getWaitingCandidatePair = getWaitingCandidatePair;
			this._concludeProcessing = concludeProcessing;
		}

		/**
		 * Sends one binding request for the pair and returns at once; the outcome arrives later
		 * through the three callbacks below. Callers pass attempt 0 for a first check and
		 * sendRequestFailure passes attempt + 1 for a retry.
		 */
		private void checkCandidatePair(ICECandidatePair pair, int attempt) throws Exception {
			final ICECheckThread checkThread = this;

			// create a binding request.
			STUNBindingRequest request = pair.createBindingRequest();

			// check for turn transport address.
			TransportAddress turnRelayAddress = null;
			// For a relayed local candidate the relay's server address is handed to the broker as
			// the TURN relay; for other candidates it stays null.
			if (((Object)pair.getLocalCandidate() instanceof ICEUdpRelayedCandidate)) {
				ICEUdpRelayedCandidate candidate = (ICEUdpRelayedCandidate)pair.getLocalCandidate();
				turnRelayAddress = candidate.getServerAddress();
			}

			// set up.
			ICESendRequestArgs sendRequestArgs = new ICESendRequestArgs(request, pair.getRemoteCandidate());
			sendRequestArgs.setAttempt(attempt);
			// The attempt number and a fixed cap of 7 are both given to the broker, so a retry
			// chain from sendRequestFailure counts up against the same cap.
			sendRequestArgs.setMaxAttempts(7);
			sendRequestArgs.setTurnRelay(turnRelayAddress);

			sendRequestArgs.setOnBeforeSend(new SingleAction<ICESendRequestBeforeSendArgs>() {
					public void invoke(ICESendRequestBeforeSendArgs args) {
					try {
						checkThread.sendRequestBeforeSend(args);
					} catch (Exception e) {}
				}});

			sendRequestArgs.setOnFailure(new SingleAction<ICESendRequestFailureArgs>() {
					public void invoke(ICESendRequestFailureArgs args) {
					try {
						checkThread.sendRequestFailure(args);
					} catch (Exception e) {}
				}});

			sendRequestArgs.setOnSuccess(new SingleAction<ICESendRequestSuccessArgs>() {
					public void invoke(ICESendRequestSuccessArgs args) {
					try {
						checkThread.sendRequestSuccess(args);
					} catch (Exception e) {}
				}});

			// The pair is attached so whichever callback fires can recover it without any shared
			// map.
			sendRequestArgs.setDynamicValue(this._candidatePairKey, pair);

			// send the binding request.
			ICEUdpCandidate localCandidate = (ICEUdpCandidate)pair.getLocalCandidate();
			// The local candidate must be an ICEUdpCandidate, since the cast above throws
			// otherwise; the broker of that candidate performs the actual send.
			localCandidate.getMessageBroker().sendRequest(sendRequestArgs);
		}

		/**
		 * A failed permission means no binding request is ever sent for this pair; it is logged as
		 * a warning with the local and remote candidates, media type and exception message, then
		 * marked Failed.
		 */
		private void createPermissionFailure(ICECreatePermissionFailureArgs args) {
			// extract the candidate pair.
			ICECandidatePair pair = (ICECandidatePair)args.getDynamicValue(this._candidatePairKey);
			args.unsetDynamicValue(this._candidatePairKey);

			if (Log.getIsWarnEnabled()) {
				Log.warnFormat(NativeBridge.getString(6442), new String[]{
					pair.getLocalCandidate().toString(),
					pair.getRemoteCandidate().toString(),
					pair.getLocalCandidate().getSdpMediaType(),
					args.getException().getMessage()
				});

			}

			// set candidate state.
			pair.setState(ICECandidatePairState.Failed);
		}

		/**
		 * A granted permission starts the same attempt-0 check that non-relayed pairs get directly
		 * from the loop.
		 */
		private void createPermissionSuccess(ICECreatePermissionSuccessArgs args) throws Exception {
			// extract the candidate pair.
			ICECandidatePair pair = (ICECandidatePair)args.getDynamicValue(this._candidatePairKey);
			args.unsetDynamicValue(this._candidatePairKey);

			// check the candidate pair.
			this.checkCandidatePair(pair, 0);
		}

		/**
		 * Handles at most one pair per iteration, so with the 20 ms sleep it starts at most about
		 * 50 checks per second. _running is tested only at the top, so a stop() during an
		 * iteration lets that iteration finish.
		 */
		private void loop(ManagedThread thread) throws Exception {
			while (this._running) {
				thread.loopBegin();

				// get the next candidate pair.
				ICECandidatePair pair = this._getWaitingCandidatePair.invoke();
				if (pair != null) {
					// Marked InProgress before anything is sent; the handlers later move it to
					// Succeeded or Failed.
					pair.setState(ICECandidatePairState.InProgress);

					// check to see if we need turn permission.
					if (((Object)pair.getLocalCandidate() instanceof ICEUdpRelayedCandidate)) {
						final ICECheckThread checkThread = this;

						// create turn permission.
						ICEUdpRelayedCandidate candidate = (ICEUdpRelayedCandidate)pair.getLocalCandidate();
						// Permission is requested toward the remote candidate; the binding check
						// for this pair runs from createPermissionSuccess instead of here.
						final ICECreatePermissionArgs permissionArgs = new ICECreatePermissionArgs(pair.getRemoteCandidate());
						permissionArgs.setOnSuccess(new SingleAction<ICECreatePermissionSuccessArgs>() {
								public void invoke(ICECreatePermissionSuccessArgs args) {
								try {
									checkThread.createPermissionSuccess(args);
								} catch (Exception e) {}
							}});
						permissionArgs.setOnFailure(new SingleAction<ICECreatePermissionFailureArgs>() {
								public void invoke(ICECreatePermissionFailureArgs args) {
								try {
									checkThread.createPermissionFailure(args);
								} catch (Exception e) {}
							}});
						permissionArgs.setDynamicValue(this._candidatePairKey, pair);
						candidate.createPermission(permissionArgs);
					}
					else {
						// check the candidate pair.
						this.checkCandidatePair(pair, 0);
					}
				}

				// sleep.
				ManagedThread.sleep(20);

				thread.loopEnd();
			}
		}

		/**
		 * Runs just before each send, including retries; after stop() or a loop failure it cancels
		 * the send and drops the pair key, so no further checks leave this thread's control.
		 */
		private void sendRequestBeforeSend(ICESendRequestBeforeSendArgs args) {
			// stop everything if not running.
			if (!this._running) {
				args.unsetDynamicValue(this._candidatePairKey);
				args.setCancel(true);
			}
		}

		/**
		 * Derives an error code from a STUN failure, taken directly from an unknown-code exception
		 * or mapped from the exception class by STUNException.getCode. Codes 401, 430, 431, 432
		 * and 500 resend the request with the attempt raised by one, for example a 431 at attempt
		 * 2 resends at attempt 3; any other code or any non-STUN exception marks the pair Failed.
		 */
		private void sendRequestFailure(ICESendRequestFailureArgs args) throws Exception {
			// extract the candidate pair.
			ICECandidatePair pair = (ICECandidatePair)args.getDynamicValue(this._candidatePairKey);
			args.unsetDynamicValue(this._candidatePairKey);

			// check with stun first.
			if (((Object)args.getException() instanceof STUNException)) {
				int exceptionCode;

				if (((Object)args.getException() instanceof STUNUnknownErrorCodeException)) {
					STUNUnknownErrorCodeException exception = (STUNUnknownErrorCodeException)args.getException();
					exceptionCode = exception.getErrorCode();
				}
				else {
					exceptionCode = STUNException.getCode(args.getException().getClass());
				}

				if (
					exceptionCode == 401 ||
					exceptionCode == 430 ||
					exceptionCode == 431 ||
					exceptionCode == 432 ||
					exceptionCode == 500
				) {
					Log.debugFormat(NativeBridge.getString(6443), new String[]{
						pair.getLocalCandidate().toString(),
						pair.getRemoteCandidate().toString(),
						pair.getLocalCandidate().getSdpMediaType(),
						args.getException().getMessage()
					});

					// retry request.
					this.checkCandidatePair(pair, args.getAttempt() + 1);
					return;
				}
			}

			// set candidate state.
			pair.setState(ICECandidatePairState.Failed);
		}

		/**
		 * Validates a binding response in order: warns about discarded packets, then fails the
		 * pair on a wrong source, missing or invalid message integrity, or missing XOR-mapped
		 * address. It then finds or learns the local candidate matching the mapped address, finds
		 * or builds the valid pair, and may nominate it.
		 */
		private void sendRequestSuccess(ICESendRequestSuccessArgs args) throws Exception {
			// extract the candidate pair.
			ICECandidatePair pair = (ICECandidatePair)args.getDynamicValue(this._candidatePairKey);
			args.unsetDynamicValue(this._candidatePairKey);

			if (args.getDiscardedPacketCount() > 0 && Log.getIsWarnEnabled()) {
				Log.warnFormat(NativeBridge.getString(6444), new String[]{
					IntegerExtensions.toString(args.getDiscardedPacketCount()),
					pair.getRemoteCandidate().toString(),
					pair.getLocalCandidate().toString(),
					pair.getLocalCandidate().getSdpMediaType()
				});

			}

			// check the source.
			if (!Global.equals(args.getRemoteAddress().getIPAddress(), pair.getRemoteCandidate().getIPAddress()) || args.getRemoteAddress().getPort() != pair.getRemoteCandidate().getPort()) {
				// The response must come from the exact remote candidate address; for example a
				// candidate on port 5000 answered from port 5001 fails here.
				pair.setState(ICECandidatePairState.Failed);
				return;
			}

			// check the integrity value.
			STUNMessageIntegrityAttribute messageIntegrityAttribute = args.getResponse().getMessageIntegrity();
			if (messageIntegrityAttribute == null) {
				if (Log.getIsDebugEnabled()) {
					Log.debugFormat(NativeBridge.getString(6445), new String[]{
						pair.getLocalCandidate().toString(),
						pair.getRemoteCandidate().toString(),
						pair.getLocalCandidate().getSdpMediaType()
					});

				}
				pair.setState(ICECandidatePairState.Failed);
				return;
			}
			// Integrity is checked with a short-term key built from the remote candidate's
			// password.
			if (!messageIntegrityAttribute.isValid(STUN.createShortTermKey(pair.getRemoteCandidate().getPassword()))) {
				if (Log.getIsDebugEnabled()) {
					Log.debugFormat(NativeBridge.getString(6446), new String[]{
						pair.getLocalCandidate().toString(),
						pair.getRemoteCandidate().toString(),
						pair.getLocalCandidate().getSdpMediaType()
					});

				}
				pair.setState(ICECandidatePairState.Failed);
				return;
			}

			// extract the xor mapped address.
			STUNXorMappedAddressAttribute xorAddress = args.getResponse().getXorMappedAddress();
			if (xorAddress == null) {
				if (Log.getIsDebugEnabled()) {
					Log.debugFormat(NativeBridge.getString(6447), new String[]{
						pair.getLocalCandidate().toString(),
						pair.getRemoteCandidate().toString(),
						pair.getLocalCandidate().getSdpMediaType()
					});

				}
				pair.setState(ICECandidatePairState.Failed);
				return;
			}

			// try to find an existing local candidate whose transport address matches the observed transport address.
			ICECandidate localCandidate = pair.getLocalCandidate().getFindMatchingLocalCandidate().invoke(
				xorAddress.getIPAddress(),
				xorAddress.getPort()
			);

			// if no match was found, create a new peer reflexive candidate.
			if (localCandidate == null) {
				// An unmatched private mapped address in a response that came through the relay
				// fails the pair instead of creating a new local candidate.
				if (TransportAddress.isPrivate(xorAddress.getIPAddress()) && args.getRelayed()) {
					if (Log.getIsWarnEnabled()) {
						Log.warnFormat(NativeBridge.getString(6448), new String[]{
							pair.getLocalCandidate().toString(),
							pair.getRemoteCandidate().toString(),
							pair.getLocalCandidate().getSdpMediaType()
						});

					}
					pair.setState(ICECandidatePairState.Failed);
					return;
				}

				// construct the new candidate.
				ICEUdpCandidate rootUdpCandidate = (ICEUdpCandidate)pair.getLocalCandidate();
				// Creates a peer-reflexive candidate at the mapped address, inheriting component,
				// media type, stream index, cname and credentials from the candidate that sent the
				// request, with priority copied from the request's priority attribute.
				ICEUdpPeerReflexiveCandidate udpCandidate = new ICEUdpPeerReflexiveCandidate(xorAddress.getIPAddress(), xorAddress.getPort(),
						rootUdpCandidate.getComponentId(), rootUdpCandidate.getSdpMediaType(), rootUdpCandidate.getMediaStreamIndex(),
						rootUdpCandidate);
				localCandidate = udpCandidate;
				udpCandidate.setCname(rootUdpCandidate.getCname());
				udpCandidate.setUsername(rootUdpCandidate.getUsername());
				udpCandidate.setPassword(rootUdpCandidate.getPassword());
				udpCandidate.setPriority(args.getRequest().getPriority().getPriority());

				// raise learned candidate.
				pair.getLocalCandidate().raiseLearnedCandidate(localCandidate);

				if (Log.getIsDebugEnabled()) {
					Log.debugFormat(NativeBridge.getString(6449), new String[]{
						udpCandidate.toString(),
						pair.getLocalCandidate().getSdpMediaType()
					});

				}
			}

			// check for a matching validated pair.

			ICECandidatePair validCandidatePair = new ICECandidatePair(localCandidate, pair.getRemoteCandidate());
			validCandidatePair.setKeepAliveInterval(this._keepAliveInterval);
			// An already known matching pair is reused and keeps its priority; only a new pair
			// gets a priority assigned from this agent's role.
			ICECandidatePair existingPair = pair.getLocalCandidate().getFindMatchingCandidatePair().invoke(validCandidatePair);
			if (existingPair == null) {
				// assign the priority.
				validCandidatePair.assignPriority(this._role);
				existingPair = validCandidatePair;
			}

			// set candidate pair as validated (even if it was already validated).
			existingPair.setValid(true);

			// raise valid pair found.
			pair.getLocalCandidate().getOnValidPairFound().invoke(existingPair);

			// set the pair's valid pair and set its state to succeeded.
			pair.setValidPair(existingPair);
			// The checked pair points to its valid pair, which may differ from itself when a
			// peer-reflexive local candidate was learned. Nomination follows: when controlling,
			// only if the sent request carried USE-CANDIDATE; when controlled, only if this pair
			// had received one. Either way the pair is nominated, the nominated event fires and
			// the conclude action runs.
			pair.setState(ICECandidatePairState.Succeeded);

			// check if we're controlling.
			if (Global.equals(this._role, ICEAgentRole.Controlling) && args.getRequest().getUseCandidate() != null) {
				// since we're controlling, set the valid pair to the nominated pair.
				existingPair.setNominated(true);

				// raise the nominated pair found event.
				existingPair.getLocalCandidate().getOnNominatedPairFound().invoke();

				// check to see if we are finished.
				this._concludeProcessing.invoke();
			}
			// otherwise if we're controlled, check to see if we received a use candidate.
			else if (Global.equals(this._role, ICEAgentRole.Controlled) && pair.getUseCandidateReceived()) {
				// if so, set the valid pair to the nominated pair.
				existingPair.setNominated(true);

				// raise the nominated pair found event.
				existingPair.getLocalCandidate().getOnNominatedPairFound().invoke();

				// check to see if we are finished.
				this._concludeProcessing.invoke();
			}
		}

		/**
		 * False after stop() or after the loop has thrown.
		 */
		public boolean getIsRunning() {
			return this._running;
		}

		/**
		 * Returns without effect if already running or ever stopped; the flag is set under the
		 * lock, so two concurrent calls can't both create a thread.
		 */
		public void start() throws Exception {
			final ICECheckThread checkThread = this;

			synchronized(this._runningLock) {
				if (this._stopped || this._running) return;
				this._running = true;
			}

			this._thread = new ManagedThread(new SingleAction<ManagedThread>() {
					public void invoke(ManagedThread managedThread) {
					try {
						checkThread.loop(managedThread);
					} catch (Exception e) {
						// A loop failure clears _running, so getIsRunning reports false and later
						// sends are cancelled in sendRequestBeforeSend.
						synchronized (checkThread._runningLock) {
							checkThread._running = false;
						}
					}
				}});
			this._thread.setIsBackground(true);
			this._thread.start();
		}

		/**
		 * Does not wait for the thread; the loop exits at its next check, and pending sends are
		 * cancelled before they go out.
		 */
		public void stop() {
			synchronized (this._runningLock) {
				this._stopped = true;
				this._running = false;
			}
		}
}
