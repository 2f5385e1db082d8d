package fm.icelink;

import fm.CallbackState;
import fm.DateExtensions;
import fm.Global;
import fm.IntegerExtensions;
import fm.Log;
import fm.LongExtensions;
import fm.ManagedCondition;
import fm.ManagedThread;
import fm.MathAssistant;
import fm.SingleAction;

import app.strings.NativeBridge;

/**
 * A candidate pair.
 */
class ICECandidatePair {    
    // region Fields
    
    private volatile boolean _needsKeepAlive = true;
    /**
     * Monitor for the keep-alive flags and thread handle. Its halt/pulse pair lets stopKeepAlive
     * wake the loop during its sleep, not after a full interval.
     */
    private ManagedCondition _keepAliveLock = new ManagedCondition();
    /**
     * True only while the loop should run. It is set under _keepAliveLock in startKeepAlive and
     * cleared under the same lock in stopKeepAlive or when the loop ends.
     */
    private volatile boolean _keepAliveActive;
    /**
     * Once set by stopKeepAlive it is never cleared, so after any stop this pair can never start
     * keep-alive again.
     */
    private volatile boolean _keepAliveStopped;
    /**
     * Set by the loop thread as its very last step. stopKeepAlive spins on it, so the stop
     * callback has run before stopKeepAlive returns.
     */
    private volatile boolean _keepAliveThreadExited;
    private ManagedThread _keepAliveThread;
    private int _keepAliveInterval;
    /**
     * Counts keep-alives sent through a relayed local candidate. Allocation refresh and permission
     * checks run only when it reaches _refreshEvery.
     */
    private int _refreshCounter = 0;
    private int _refreshEvery;
    /**
     * Milliseconds since the epoch. Zero (set on start) makes the first permission check report
     * expiring, so a permission is created on the first refresh cycle.
     */
    private long _permissionExpiresTimestamp;
    private CallbackState _stopKeepAliveCallbackState;
    private ICECandidate _localCandidate;
    private ICECandidate _remoteCandidate;
    private ICECandidatePairState _state;
    private boolean _nominated;
    private boolean _valid;
    private long _priority;
    private boolean _useCandidateReceived;
    private ICECandidatePair _validPair;
    
    // endregion
    
    // region Constructors
    
    /**
     * Initializes a new <c>CandidatePair</c> instance with the specified local and remote candidates.
     *
     * @param localCandidate The local candidate.
     * @param remoteCandidate The remote candidate.
     */
    public ICECandidatePair(ICECandidate localCandidate, ICECandidate remoteCandidate) {
        // The candidates are kept as given. Both are dereferenced without null checks by equals,
        // foundation, toString and keepAlive.
        setLocalCandidate(localCandidate);
        setRemoteCandidate(remoteCandidate);
    }
    
    // endregion

    // region Callbacks
    
    private void createPermissionFailure(final ICECreatePermissionFailureArgs e) {
        // Abort if the keep alive is no longer active or the local candidate is closing.
        if (!_keepAliveActive || getLocalCandidate().getClosing()) return;

        // Only the warning is guarded by the log level. The relay failure event below fires
        // regardless of logging.
        if (Log.getIsWarnEnabled()) Log.warn(fm.StringExtensions.format(NativeBridge.getString(4559), getLocalCandidate().toString(), getRemoteCandidate().toString(), IntegerExtensions.toString(getLocalCandidate().getMediaStreamIndex())), e.getException());

        // Fire the OnRelayFailure event on the local candidate.
        getLocalCandidate().getOnRelayFailure().invoke(this);
    }
    
    /**
     * A successful permission pushes the early-refresh deadline forward, e.g. success at time T
     * expires at T+300000 ms, so the next refresh is due after T+240000 ms.
     */
    private void createPermissionSuccess(final ICECreatePermissionSuccessArgs e) {
        // Update the permission expires timestamp.
        updatePermissionExpiresTimestamp();

        if (Log.getIsDebugEnabled()) Log.debugFormat(NativeBridge.getString(4560), new String[]{getLocalCandidate().toString(), getRemoteCandidate().toString(), IntegerExtensions.toString(getLocalCandidate().getMediaStreamIndex())});
    }
    
    /**
     * Ticks are 100 ns units, so dividing by 10000 gives milliseconds, e.g. 10000 ticks is 1 ms.
     */
    private long getTimestamp() {
        return DateExtensions.getTicks(DateExtensions.getUtcNow()) / 10000L;
    }
    
    /**
     * Runs on the keep-alive thread until _keepAliveActive is cleared. An exception from keepAlive
     * ends the loop; the loop is then marked inactive and _keepAliveThreadExited is still set
     * before the thread's wrapper swallows the exception.
     */
    private void keepAliveLoop(ManagedThread t) throws Exception {
        try {
            while (_keepAliveActive) {
                // Mark the start of the loop for the managed thread. This method should be called
                // at the start of each iteration of the main loop.
                t.loopBegin();
                // The first keep-alive goes out immediately, before any wait.
                keepAlive();
                synchronized (_keepAliveLock) {
                    // Rechecked under the lock so a stop issued between keepAlive and this block is
                    // not followed by a full interval of waiting.
                    if (_keepAliveActive) {
                        // The wait is at least 1000 ms, so an interval of zero, a negative interval or
                        // one under a second still sleeps a second. The pulse from stopKeepAlive ends
                        // it early.
                        _keepAliveLock.halt(MathAssistant.max(getKeepAliveInterval(), 1000));
                    }
                }
                // Mark the end of the loop for the managed thread. This method should be called
                // at the end of each iteration of the main loop.
                t.loopEnd();
            }
        } finally {
            synchronized (_keepAliveLock) {
                // Cleared here too, so a later stopKeepAlive does not wait for a loop that has ended.
                _keepAliveActive = false;
            }
            // Read only after the loop ends. stopKeepAlive stores it before clearing _keepAliveActive,
            // under the same lock.
            CallbackState stopCallbackState = _stopKeepAliveCallbackState;
            if (stopCallbackState != null) {
                stopCallbackState.execute();
            }
            // This must stay the final statement. stopKeepAlive returns as soon as it sees true, so
            // work after it could run after stop has returned.
            _keepAliveThreadExited = true;
        }
    }
    
    private boolean permissionIsExpiring() {
        // Refresh expired permissions a bit early (e.g. at least one minute prior to expiration).
        long earlyExpires = _permissionExpiresTimestamp - 60 * 1000;
        // Reports expiring from 60 seconds before the cached expiry onward, and always when the
        // timestamp is still 0.
        return (getTimestamp() > earlyExpires);
    }
    
    /**
     * After a stop or while the candidate is closing, failures are dropped silently, so teardown
     * does not raise relay failure events.
     */
    private void refreshFailure(final ICERefreshFailureArgs e) {
        // Abort if the keep alive is no longer active or the local candidate is closing.
        if (!_keepAliveActive || getLocalCandidate().getClosing()) return;

        if (Log.getIsWarnEnabled()) Log.warn(fm.StringExtensions.format(NativeBridge.getString(4561), getLocalCandidate().toString(), IntegerExtensions.toString(getLocalCandidate().getMediaStreamIndex())), e.getException());

        // Fire the OnRelayFailure event on the local candidate.
        getLocalCandidate().getOnRelayFailure().invoke(this);    
    }
    
    private void refreshSuccess(final ICERefreshSuccessArgs e) {
        if (Log.getIsDebugEnabled()) Log.debugFormat(NativeBridge.getString(4562), new String[]{getLocalCandidate().toString(), IntegerExtensions.toString(getLocalCandidate().getMediaStreamIndex())});
    }
    
    // endregion
    
    // region Properties

    private void setLocalCandidate(ICECandidate value) {
        _localCandidate = value;
    }

    private void setRemoteCandidate(ICECandidate value) {
        _remoteCandidate = value;
    }
    
    private void updatePermissionExpiresTimestamp() {
        // Cache the permission expires timestamp (TURN permission).
        _permissionExpiresTimestamp = getTimestamp() + 5 * 60 * 1000;
    }
    
    /**
     * Assigns a priority to the pair based on the role.
     * @param role The role, either controlling or controlled.
     */
    public void assignPriority(ICEAgentRole role) {
        // g comes from the controlling side and d from the controlled side, whichever of local or
        // remote that is.
        long g;
        long d;
        if (Global.equals(role, ICEAgentRole.Controlling)) {
            g = getLocalCandidate().getPriority();
            d = getRemoteCandidate().getPriority();
        }
        else {
            g = getRemoteCandidate().getPriority();
            d = getLocalCandidate().getPriority();
        }
        
        // Pair priority = 2^32*min(G,D) + 2*max(G,D) + (G>D ? 1 : 0). For example G=10 and D=7
        // give 4294967296*7 + 20 + 1 = 30064771093. The smaller candidate priority dominates the
        // ordering.
        setPriority(4294967296L * MathAssistant.min(g, d) + (long)2 * MathAssistant.max(g, d) + ((g > d) ? (long)1 : (long)0));
    }
    
    /**
     * Creates a new <c>STUNBindingRequest</c> using this pair's local and
     * remote ICE credentials.
     *
     * @return A new <c>STUNBindingRequest</c>.
     */
    public STUNBindingRequest createBindingRequest() throws Exception {
        STUNBindingRequest bindingRequest;

        // If we've been provided ICE credentials, build a binding request from them.
        if (getRemoteCandidate().getUsername() != null && getRemoteCandidate().getPassword() != null) {
            bindingRequest = new STUNBindingRequest();
            // The username joins the remote and local usernames, remote first.
            bindingRequest.setUsername(new STUNUsernameAttribute(fm.StringExtensions.format(NativeBridge.getString(4566), getRemoteCandidate().getUsername(), getLocalCandidate().getUsername())));

            // Depending on whether we're the controlling agent or not, add the
            // appropriate missing attributes (USE-CANDIDATE, ICE-CONTROLLING, ICE-CONTROLLED).
            if (Global.equals(getLocalCandidate().getRole(), ICEAgentRole.Controlling)) {
                bindingRequest.setIceControlling(new STUNIceControllingAttribute(getLocalCandidate().getTieBreaker()));
                // A controlling agent puts USE-CANDIDATE on every binding request from this
                // method, keep-alives included.
                bindingRequest.setUseCandidate(new STUNUseCandidateAttribute());
            }
            else {
                bindingRequest.setIceControlled(new STUNIceControlledAttribute(getLocalCandidate().getTieBreaker()));
            }

            // Add an attribute with the priority of an equivalent peer-reflexive candidate from this local candidate.
            bindingRequest.setPriority(new STUNPriorityAttribute(ICECandidate.calculatePriority(Candidate.getPeerReflexiveTypePreference(), ((ICEUdpCandidate)getLocalCandidate()).getMessageBroker().getLocalPreference(), getLocalCandidate().getComponentId())));

            // Add a message integrity attribute.
            bindingRequest.setMessageIntegrity(new STUNMessageIntegrityAttribute(STUN.createShortTermKey(getRemoteCandidate().getPassword())));

            // Add a fingerprint attribute.
            bindingRequest.setFingerprint(new STUNFingerprintAttribute());
        }
        // Otherwise, send no request and log an appropriate warning.
        else {
            bindingRequest = null;
            if ((getRemoteCandidate().getUsername() == null) && (getRemoteCandidate().getPassword() == null)) {
                Log.warn(NativeBridge.getString(4563));
            }
            else if (getRemoteCandidate().getUsername() == null) {
                Log.warn(NativeBridge.getString(4564));
            }
            else {
                Log.warn(NativeBridge.getString(4565));
            }
        }
        
        return bindingRequest;
    }

    /**
     * Determines whether the specified <c>Object</c>, is equal to the current <c>Object</c>.
     * @param obj The <c>Object</c> to compare with the current <c>Object</c>.
     * @return true if the specified <c>Object</c> is equal to the current <c>Object</c>; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        // Two pairs are equal when both their local and remote candidates are equal. Priority,
        // state and flags are ignored.
        ICECandidatePair pair = Global.tryCast(obj, ICECandidatePair.class);
        return (pair != null) 
            ? (pair.getLocalCandidate().equals(getLocalCandidate()) && pair.getRemoteCandidate().equals(getRemoteCandidate()))
            : false;
    }
    
    /**
     * Gets the foundation.
     * @return The foundation (a concatenation of local and remote candidate foundations).
     */
    public String getFoundation() throws Exception {
        return fm.StringExtensions.concat(getLocalCandidate().getFoundation(), getRemoteCandidate().getFoundation());
    }

    /**
     * Gets the keep alive interval (in milliseconds).
     * @return The keep alive interval (in milliseconds).
     */
    public int getKeepAliveInterval() {
        return _keepAliveInterval;
    }
    
    /**
     * Gets the local candidate.
     * @return The local candidate.
     */
    public ICECandidate getLocalCandidate() {
        return _localCandidate;
    }
    
    /**
     * Gets a value indicating whether this pair was nominated.
     * @return The nominated value.
     */
    public boolean getNominated() {
        return _nominated;
    }
    
    /**
     * Gets the priority.
     * @return The priority.
     */
    public long getPriority() {
        return _priority;
    }
    
    /**
     * Gets the remote candidate.
     * @return The remote candidate.
     */
    public ICECandidate getRemoteCandidate() {
        return _remoteCandidate;
    }
    
    /**
     * Gets the state.
     * @return The state.
     */
    public ICECandidatePairState getState() {
        return _state;
    }
    
    /**
     * Gets a value indicating whether a USE-CANDIDATE attribute has been received with the binding request for this pair.
     * @return A value indicating whether a USE-CANDIDATE attribute has been received with the binding request for this pair.
     */
    public boolean getUseCandidateReceived() {
        return _useCandidateReceived;
    }
    
    /**
     * Gets the valid value.
     * @return The valid value.
     */
    public boolean getValid() {
        return _valid;
    }
    
    /**
     * Gets the valid <c>CandidatePair</c> derived from this <c>CandidatePair</c> awaiting USE-CANDIDATE.
     * @return The valid <c>CandidatePair</c> derived from this <c>CandidatePair</c> awaiting USE-CANDIDATE.
     */
    public ICECandidatePair getValidPair() {
        return _validPair;
    }

    /**
     * Serves as a hash function for a particular type.
     * @return The hash code for the current <c>Object</c>.
     */
    @Override
    public int hashCode() {
        // Built from the same candidates that equals compares, so equal pairs hash alike.
        return 31 * getLocalCandidate().hashCode() + getRemoteCandidate().hashCode();
    }

    /**
     * Sends a keep-alive Binding Request to the remote candidate, and refreshes/creates
     * a TURN allocation, if necessary.
     */
    public void keepAlive() throws Exception {
        // Null when the local candidate is not relayed. Then no TURN server is set and the refresh
        // logic below is skipped.
        ICEUdpRelayedCandidate relayedCandidate = Global.tryCast(getLocalCandidate(), ICEUdpRelayedCandidate.class);
        STUNBindingRequest keepAlive = createBindingRequest();

        // Logging is skipped once notifyDataSent has cleared the flag since the last keep-alive.
        // The request itself is always sent.
        if (_needsKeepAlive && Log.getIsDebugEnabled()) {
            Log.debugFormat(NativeBridge.getString(4567), new String[]{toString(), getLocalCandidate().getSdpMediaType()});
        }

        TransportAddress server = (relayedCandidate != null) ? relayedCandidate.getServerAddress() : null;

        // Send a Binding Request to the specified remote candidate. Retry any retransmissions a maximum of 3 times.
        ICESendRequestArgs requestArgs = new ICESendRequestArgs(keepAlive, getRemoteCandidate());
        requestArgs.setTurnRelay(server);
        requestArgs.setMaxAttempts(3);
        ((ICEUdpCandidate)getLocalCandidate()).getMessageBroker().sendRequest(requestArgs);

        if (relayedCandidate != null) {
            _refreshCounter++;
            // With _refreshEvery at 15, refresh and permission checks run on every 15th
            // keep-alive, e.g. about every 15 seconds at the 1000 ms minimum interval.
            if (_refreshCounter == _refreshEvery) {
                // Reset the refresh counter.
                _refreshCounter = 0;

                // Refresh this candidate's allocation, if necessary.
                if (relayedCandidate.needsRefresh())
                {
                    if (Log.getIsDebugEnabled()) Log.debugFormat(NativeBridge.getString(4568), new String[]{getLocalCandidate().toString(), IntegerExtensions.toString(getLocalCandidate().getMediaStreamIndex())});
                    final ICECandidatePair s = this;
                    ICERefreshArgs refreshArgs = new ICERefreshArgs();
                    refreshArgs.setOnFailure(new SingleAction<ICERefreshFailureArgs>() {
                        @Override
                        public void invoke(ICERefreshFailureArgs e) {
                            try {
                                s.refreshFailure(e);
                            } catch (Exception ex) {
                            }
                        }
                    });
                    refreshArgs.setOnSuccess(new SingleAction<ICERefreshSuccessArgs>() {
                        @Override
                        public void invoke(ICERefreshSuccessArgs e) {
                            try {
                                s.refreshSuccess(e);
                            } catch (Exception ex) {
                            }
                        }
                    });
                    relayedCandidate.refresh(refreshArgs);
                }

                // Create a permission for the peer of the specified remote candidate if the current permission is expiring.
                if (permissionIsExpiring()) {
                    if (Log.getIsDebugEnabled()) Log.debugFormat(NativeBridge.getString(4569), new String[]{getLocalCandidate().toString(), getRemoteCandidate().toString(), IntegerExtensions.toString(getLocalCandidate().getMediaStreamIndex())});
                    final ICECandidatePair s = this;
                    ICECreatePermissionArgs permArgs = new ICECreatePermissionArgs(getRemoteCandidate());
                    permArgs.setOnFailure(new SingleAction<ICECreatePermissionFailureArgs>() {
                        @Override
                        public void invoke(ICECreatePermissionFailureArgs e) {
                            try {
                                s.createPermissionFailure(e);
                            } catch (Exception ex) {
                            }
                        }
                    });
                    permArgs.setOnSuccess(new SingleAction<ICECreatePermissionSuccessArgs>() {
                        @Override
                        public void invoke(ICECreatePermissionSuccessArgs e) {
                            try {
                                s.createPermissionSuccess(e);
                            } catch (Exception ex) {
                            }
                        }
                    });
                    relayedCandidate.createPermission(permArgs);
                }
            }
        }

        // Re-armed after each send so the next keep-alive logs unless data is sent again in
        // between.
        _needsKeepAlive = true;
    }
    
    /**
     * Notifies the pair that data has been sent. The next keep alive
     * request is then sent without being logged.
     */
    public void notifyDataSent() {
        // Uses the keep-alive lock although the field is volatile. A keepAlive already in progress
        // still sets it back to true at its end.
        synchronized (_keepAliveLock) {
            // Cleared here; keepAlive sets it again after each request it sends.
            _needsKeepAlive = false;
        }
    }
    
    /**
     * Sets the keep alive interval (in milliseconds).
     * @param value The keep alive interval (in milliseconds).
     */
    public void setKeepAliveInterval(int value) {
        _keepAliveInterval = value;
    }

    /**
     * Sets a value indicating whether this pair was nominated.
     * @param value The nominated value.
     */
    public void setNominated(boolean value) {
        _nominated = value;
    }

    /**
     * Sets the priority.
     * @param value The priority.
     */
    public void setPriority(long value) {
        _priority = value;
    }

    /**
     * Sets the state.
     * @param value The state.
     */
    public void setState(ICECandidatePairState value) {
        _state = value;
    }

    /**
     * Sets a value indicating whether a USE-CANDIDATE attribute has been received with the binding request for this pair.
     * @param value A value indicating whether a USE-CANDIDATE attribute has been received with the binding request for this pair.
     */
    public void setUseCandidateReceived(boolean value) {
        _useCandidateReceived = value;
    }
    
    /**
     * Sets the valid value.
     * @param value The valid value.
     */
    public void setValid(boolean value) {
        _valid = value;
    }
    
    /**
     * Sets the valid <c>CandidatePair</c> derived from this <c>CandidatePair</c> awaiting USE-CANDIDATE.
     * @param value The valid <c>CandidatePair</c> derived from this <c>CandidatePair</c> awaiting USE-CANDIDATE.
     */
    public void setValidPair(ICECandidatePair value) {
        _validPair = value; 
    }
    
    /**
     * Starts the keep alive thread. If the keep alive thread is already running,
     * the thread is not restarted.
     * @return A value indicating whether the keep alive loop was started.
     */
    public boolean startKeepAlive() throws Exception {
        boolean ret = false;

        synchronized (_keepAliveLock) {
            // A candidate can disable keep-alive by setting its disable keep alive thread flag to true.
            if (!_keepAliveStopped && !_keepAliveActive && !getLocalCandidate().getDisableKeepAliveThread()) {
                // Every per-run field is reset here under the lock, before the thread starts, so
                // the loop never reads values left from an earlier run.
                _keepAliveActive = true;
                _needsKeepAlive = true;
                // Fixed at 15 on every start. The refresh counter itself is not reset here.
                _refreshEvery = 15;
                _permissionExpiresTimestamp = 0;
                _stopKeepAliveCallbackState = null;
                _keepAliveThreadExited = false;
                final ICECandidatePair s = this;
                _keepAliveThread = new ManagedThread(new SingleAction<ManagedThread>() {
                    @Override
                    public void invoke(ManagedThread t) {
                        try {
                            s.keepAliveLoop(t);
                        } catch (Exception ex) {
                        }
                    }
                });
                // Runs as a background thread, so it does not keep the process alive.
                _keepAliveThread.setIsBackground(true);
                _keepAliveThread.start();
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Stops the keep alive thread. If the keep alive thread is not running,
     * this method will return immediately.
     * @param keepAliveStopped Executed after the keep alive loop stops.
     * @return A value indicating whether the keep alive loop was stopped.
     */
    public boolean stopKeepAlive(CallbackState keepAliveStopped) {
        boolean ret = false;
        boolean stopped = false;

        synchronized (_keepAliveLock) {
            // Set even when nothing is running, so a later startKeepAlive always returns false.
            _keepAliveStopped = true;
            if (_keepAliveActive) {
                _stopKeepAliveCallbackState = keepAliveStopped;
                _keepAliveActive = false;
                // Wakes the loop from its halt so it exits without finishing the interval.
                _keepAliveLock.pulse();
                stopped = true;
            }
        }

        if (stopped) {
            // Busy-waits outside the lock in 1 ms sleeps. Calling this from the keep-alive thread,
            // for example from a keep-alive callback, never returns.
            while (!_keepAliveThreadExited) {
                ManagedThread.sleep(1);
            }
            ret = true;
        }
        else if (keepAliveStopped != null) {
            // When no loop was running the callback runs at once on the caller's thread, and the
            // method returns false.
            keepAliveStopped.execute();
        }

        return ret;
    }

    /**
     * Returns a <c>String</c> that represents the current <c>Object</c>.
     * @return A <c>String</c> that represents the current <c>Object</c>.
     */
    @Override
    public String toString() {
        try {
            return fm.StringExtensions.format(NativeBridge.getString(4570), getLocalCandidate().toString(), getRemoteCandidate().toString(), LongExtensions.toString(getPriority()));
        }
        catch (Exception ex) {
            // Fallback text built from raw addresses and ports if the candidates' own toString
            // throws.
            return fm.StringExtensions.format(NativeBridge.getString(4571), new Object[]{getLocalCandidate().getIPAddress(), IntegerExtensions.toString(getLocalCandidate().getPort()), getRemoteCandidate().getIPAddress(), IntegerExtensions.toString(getRemoteCandidate().getPort()), LongExtensions.toString(getPriority())});
        }
    }

    // endregion
}
