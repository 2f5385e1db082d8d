/*
 * Represents a TCP relayed candidate: an address allocated on a TURN server, together with the
 * TURN credentials, nonce and expiry used to keep that allocation alive. Creating a permission,
 * refreshing and deallocating each build a STUN request signed with the long-term key from
 * username, realm and password. Each sends it to the server address through the message broker
 * shared with the base candidate and handles the reply in a success or failure callback. Failure
 * handlers retry on a stale nonce (after storing the new nonce) or a server error, give up on
 * other errors, and stop retrying once the attempt number reaches 3. The current nonce and expiry
 * are the mutable state these flows share.
 */
package fm.icelink;

import fm.CallbackState;
import fm.DateExtensions;
import fm.IntegerExtensions;
import fm.Log;
import fm.ManagedThread;
import fm.SingleAction;

import java.util.Date;

import strings.StringTable;

class ICETcpRelayedCandidate extends ICETcpCandidate
{
    //
    // PRIVATE STATIC
    //

    private static String _callbackStateKey = StringTable.getString(14301);

    //
    // PRIVATE
    //

    private TransportAddress _mappedAddress;

    /**
     * TURN server that every request built here is sent to; also returned by getServerAddress.
     */
    private TransportAddress _serverAddress;

    private String _turnUsername;

    private String _turnRealm;

    private String _turnPassword;

    /**
     * Time the allocation expires; refresh() compares the current time against it and
     * refreshSuccess moves it forward.
     */
    private Date _expires;

    /**
     * Per-instance key under which the caller's ICECreatePermissionArgs ride on the send
     * arguments, so the reply handlers can raise the caller's events.
     */
    private String _createPermissionArgsKey;

    /**
     * Latest nonce from the server; each request reads it when it is built, so storing the nonce
     * from a stale-nonce error makes the next retry carry the new value.
     */
    private String _nonce;

    //
    // PRIVATE METHODS
    //

    private void createPermission(ICECreatePermissionArgs args, int attempt) throws Exception
    {
        // Captured for the anonymous callbacks, which route the broker's replies back to this
        // candidate's handlers.
        final ICETcpRelayedCandidate owner = this;

        STUNCreatePermissionRequest request = new STUNCreatePermissionRequest();
        // Only the peer's IP address is taken from the arguments; the port is sent as 0, which
        // TURN ignores for permissions.
        request.setXorPeerAddress(new STUNXorPeerAddressAttribute(args.getRemoteAddress().getIPAddress(), 0, request.getTransactionId()));

        request.setUsername(new STUNUsernameAttribute(getTurnUsername()));
        request.setRealm(new STUNRealmAttribute(getTurnRealm()));
        request.setNonce(new STUNNonceAttribute(_nonce));
        // Message integrity uses the long-term key derived from the same username, realm and
        // password carried above, so all three must match what the server expects.
        request.setMessageIntegrity(new STUNMessageIntegrityAttribute(STUN.createLongTermKey(getTurnUsername(), getTurnRealm(), getTurnPassword())));

        ICESendRequestArgs sendArgs = new ICESendRequestArgs(request, getServerAddress());
        // The attempt number travels with the request and comes back in the failure arguments,
        // where it decides whether to retry; the retry limit checked in this class is 3, separate
        // from the max attempts of 7 handed to the broker.
        sendArgs.setAttempt(attempt);
        sendArgs.setMaxAttempts(7);
        sendArgs.setOnSuccess(new SingleAction<ICESendRequestSuccessArgs>()
        {
            @Override
            public void invoke(ICESendRequestSuccessArgs args)
            {
                // Any exception thrown by the handler stops here and does not reach the broker.
                try
                {
                    owner.createPermissionSuccess(args);
                }
                catch (Exception ex)
                {
                }
            }
        });
        sendArgs.setOnFailure(new SingleAction<ICESendRequestFailureArgs>()
        {
            @Override
            public void invoke(ICESendRequestFailureArgs args)
            {
                try
                {
                    owner.createPermissionFailure(args);
                }
                catch (Exception ex)
                {
                }
            }
        });
        // Attaches the caller's arguments so createPermissionSuccess or createPermissionFailure
        // can raise the caller's events.
        sendArgs.setDynamicValue(_createPermissionArgsKey, args);
        getMessageBroker().sendRequest(sendArgs);
    }

    private void createPermissionFailure(ICESendRequestFailureArgs args) throws Exception
    {
        ICECreatePermissionArgs createPermissionArgs = (ICECreatePermissionArgs)args.getDynamicValue(_createPermissionArgsKey);
        // Terminal case: attempts 0, 1 and 2 may be retried, so a failure reported with attempt 3
        // or more raises failure and then completion. For example, a request that keeps hitting
        // server errors is sent as attempts 0, 1, 2 and 3, and the failure of attempt 3 ends it.
        if (args.getAttempt() >= 3)
        {
            raiseCreatePermissionFailure(createPermissionArgs, new Exception(fm.StringExtensions.format(StringTable.getString(14303), toString(), args.getException().getMessage()), args.getException()));
            raiseCreatePermissionComplete(createPermissionArgs);
        }
        else
        {

            // A stale nonce is recoverable: the nonce from the error is stored so the rebuilt
            // request carries it, then control falls through to the retry.
            if (args.getException() instanceof STUNStaleNonceException)
            {
                STUNStaleNonceException staleNonceException = (STUNStaleNonceException) args.getException();
                _nonce = staleNonceException.getNonce().getValue();
            }
            else if (!(args.getException() instanceof STUNServerErrorException))
            {

                // Errors other than stale nonce or server error are not retried; the caller gets
                // failure followed by completion, the same pair as the terminal case.
                raiseCreatePermissionFailure(createPermissionArgs, new Exception(fm.StringExtensions.format(StringTable.getString(14304), toString(), args.getException().getMessage()), args.getException()));
                raiseCreatePermissionComplete(createPermissionArgs);

                return;
            }

            // Server errors and stale nonces both reach here and resend at once with the next
            // attempt number; unlike refresh and deallocate, there is no pause first.
            createPermission(createPermissionArgs, args.getAttempt() + 1);
        }
    }

    private void createPermissionSuccess(ICESendRequestSuccessArgs args)
    {
        // Discarded packets are only logged; they do not change the outcome.
        if (args.getDiscardedPacketCount() > 0 && Log.getIsWarnEnabled())
        {
            Log.warnFormat(StringTable.getString(14305), new String[] { IntegerExtensions.toString(args.getDiscardedPacketCount()), toString() });
        }

        ICECreatePermissionArgs createPermissionArgs = (ICECreatePermissionArgs)args.getDynamicValue(_createPermissionArgsKey);
        // Success is followed by completion just as failure is, so the caller's completion handler
        // runs at the end of the flow whichever way it ends, and not on intermediate retries.
        raiseCreatePermissionSuccess(createPermissionArgs);
        raiseCreatePermissionComplete(createPermissionArgs);
    }

    private void deallocate(final CallbackState onComplete, int attempt) throws Exception
    {
        final ICETcpRelayedCandidate owner = this;

        STUNRefreshRequest request = new STUNRefreshRequest();

        // A TURN Refresh with lifetime 0 asks the server to release the allocation; apart from
        // that, the request is built like a refresh.
        request.setLifetime(new STUNLifetimeAttribute(0));

        request.setUsername(new STUNUsernameAttribute(getTurnUsername()));
        request.setRealm(new STUNRealmAttribute(getTurnRealm()));
        request.setNonce(new STUNNonceAttribute(_nonce));
        request.setMessageIntegrity(new STUNMessageIntegrityAttribute(STUN.createLongTermKey(getTurnUsername(), getTurnRealm(), getTurnPassword())));

        ICESendRequestArgs args = new ICESendRequestArgs(request, getServerAddress());
        args.setAttempt(attempt);
        args.setMaxAttempts(7);
        args.setOnSuccess(new SingleAction<ICESendRequestSuccessArgs>()
        {
            @Override
            public void invoke(ICESendRequestSuccessArgs args)
            {
                try
                {
                    owner.deallocateSuccess(args);
                }
                catch (Exception ex)
                {
                }
            }
        });
        args.setOnFailure(new SingleAction<ICESendRequestFailureArgs>()
        {
            @Override
            public void invoke(ICESendRequestFailureArgs args)
            {
                try
                {
                    owner.deallocateFailure(args);
                }
                catch (Exception ex)
                {
                }
            }
        });
        // The completion callback rides on the send arguments and is run by whichever handler ends
        // the flow; it may be null.
        args.setDynamicValue(_callbackStateKey, onComplete);
        getMessageBroker().sendRequest(args);
    }

    private void deallocateFailure(ICESendRequestFailureArgs args) throws Exception
    {
        CallbackState onComplete = (CallbackState)args.getDynamicValue(_callbackStateKey);
        // Read and removed before branching; on retry the callback is passed explicitly into a
        // fresh request instead.
        args.unsetDynamicValue(_callbackStateKey);

        // Once attempt 3 or more fails, the deallocation is abandoned with a warning, but
        // onComplete still runs so a caller waiting on it is released.
        if (args.getAttempt() >= 3)
        {
            if (Log.getIsWarnEnabled())
            {
                Log.warnFormat(StringTable.getString(14306), new String[] { toString(), args.getException().getMessage() });
            }

            if (onComplete != null)
            {
                onComplete.execute();
            }

            return;
        }
        else
        {

            if (args.getException() instanceof STUNStaleNonceException)
            {
                STUNStaleNonceException staleNonceException = (STUNStaleNonceException) args.getException();
                _nonce = staleNonceException.getNonce().getValue();
            }
            else if (!(args.getException() instanceof STUNServerErrorException))
            {

                // Non-retryable errors end the flow with only a debug message, still running
                // onComplete.
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat(StringTable.getString(14307), new String[] { toString(), args.getException().getMessage() });
                }

                if (onComplete != null)
                {
                    onComplete.execute();
                }

                return;
            }

            // Stale nonce and server error both pause briefly before resending with the next
            // attempt number.
            ManagedThread.sleep(20);
            deallocate(onComplete, args.getAttempt() + 1);
        }
    }

    private void deallocateSuccess(ICESendRequestSuccessArgs args)
    {
        if (args.getDiscardedPacketCount() > 0 && Log.getIsWarnEnabled())
        {
            Log.warnFormat(StringTable.getString(14308), new String[] { IntegerExtensions.toString(args.getDiscardedPacketCount()), toString() });
        }

        // A successful deallocation runs the same onComplete as the failure paths, so callers get
        // one completion signal whatever the outcome.
        CallbackState onComplete = (CallbackState)args.getDynamicValue(_callbackStateKey);
        args.unsetDynamicValue(_callbackStateKey);

        if (onComplete != null)
        {
            onComplete.execute();
        }
    }

    private void raiseCreatePermissionComplete(ICECreatePermissionArgs args)
    {
        // Each raise helper copies the remote address and dynamic properties into fresh event
        // arguments and does nothing when the caller set no handler.
        if (args.getOnComplete() != null)
        {
            ICECreatePermissionCompleteArgs eventArgs = new ICECreatePermissionCompleteArgs();
            eventArgs.setRemoteAddress(args.getRemoteAddress());
            eventArgs.setDynamicProperties(args.getDynamicProperties());
            args.getOnComplete().invoke(eventArgs);
        }
    }

    private void raiseCreatePermissionFailure(ICECreatePermissionArgs args, Exception ex)
    {
        if (args.getOnFailure() != null)
        {
            ICECreatePermissionFailureArgs eventArgs = new ICECreatePermissionFailureArgs();
            eventArgs.setRemoteAddress(args.getRemoteAddress());
            eventArgs.setDynamicProperties(args.getDynamicProperties());
            // The exception built by createPermissionFailure wraps the broker's exception as its
            // cause.
            eventArgs.setException(ex);
            args.getOnFailure().invoke(eventArgs);
        }
    }

    private void raiseCreatePermissionSuccess(ICECreatePermissionArgs args)
    {
        if (args.getOnSuccess() != null)
        {
            ICECreatePermissionSuccessArgs eventArgs = new ICECreatePermissionSuccessArgs();
            eventArgs.setRemoteAddress(args.getRemoteAddress());
            eventArgs.setDynamicProperties(args.getDynamicProperties());
            args.getOnSuccess().invoke(eventArgs);
        }
    }

    private boolean refresh(int attempt) throws Exception
    {
        // Only refresh once the allocation is close to expiring.
        if (DateExtensions.getTicks(DateExtensions.getUtcNow()) > DateExtensions.getTicks(_expires) - 600000000L)
        {
            // Reached when the current time is within 600000000 ticks of _expires or past it;
            // before that, the method sends nothing and returns false.
            final ICETcpRelayedCandidate owner = this;

            // Unlike deallocate, no lifetime attribute is set, leaving the lifetime to the server;
            // refreshSuccess reads any lifetime from the response.
            STUNRefreshRequest request = new STUNRefreshRequest();
            request.setUsername(new STUNUsernameAttribute(getTurnUsername()));
            request.setRealm(new STUNRealmAttribute(getTurnRealm()));
            request.setNonce(new STUNNonceAttribute(_nonce));
            request.setMessageIntegrity(new STUNMessageIntegrityAttribute(STUN.createLongTermKey(getTurnUsername(), getTurnRealm(), getTurnPassword())));

            ICESendRequestArgs args = new ICESendRequestArgs(request, getServerAddress());
            args.setAttempt(attempt);
            args.setMaxAttempts(7);
            args.setOnSuccess(new SingleAction<ICESendRequestSuccessArgs>()
            {
                @Override
                public void invoke(ICESendRequestSuccessArgs args)
                {
                    try
                    {
                        owner.refreshSuccess(args);
                    }
                    catch (Exception ex)
                    {
                    }
                }
            });
            args.setOnFailure(new SingleAction<ICESendRequestFailureArgs>()
            {
                @Override
                public void invoke(ICESendRequestFailureArgs args)
                {
                    try
                    {
                        owner.refreshFailure(args);
                    }
                    catch (Exception ex)
                    {
                    }
                }
            });
            // No dynamic value is attached: refresh results go only to the log and to _expires,
            // not to a caller callback.
            getMessageBroker().sendRequest(args);

            // True means a request was sent, not that the refresh succeeded.
            return true;
        }
        else
        {
            return false;
        }
    }

    private void refreshFailure(ICESendRequestFailureArgs args) throws Exception
    {
        // After attempt 3 or more fails, the refresh is dropped with a warning; _expires is left
        // unchanged, so a later refresh() call sends again.
        if (args.getAttempt() >= 3)
        {
            if (Log.getIsWarnEnabled())
            {
                Log.warnFormat(StringTable.getString(14309), new String[] { toString(), args.getException().getMessage() });
            }
        }
        else
        {

            if (args.getException() instanceof STUNStaleNonceException)
            {
                STUNStaleNonceException staleNonceException = (STUNStaleNonceException) args.getException();
                _nonce = staleNonceException.getNonce().getValue();
            }
            else if (!(args.getException() instanceof STUNServerErrorException))
            {

                // Other errors end the flow with a warning and no retry.
                if (Log.getIsWarnEnabled())
                {
                    Log.warnFormat(StringTable.getString(14310), new String[] { toString(), args.getException().getMessage() });
                }

                return;
            }

            ManagedThread.sleep(20);
            // Re-enters through refresh, which re-checks the expiry window before sending; since
            // _expires has not moved and time only advances, the window still holds.
            refresh(args.getAttempt() + 1);
        }
    }

    private void refreshSuccess(ICESendRequestSuccessArgs args)
    {
        if (args.getDiscardedPacketCount() > 0 && Log.getIsWarnEnabled())
        {
            Log.warnFormat(StringTable.getString(14311), new String[] { IntegerExtensions.toString(args.getDiscardedPacketCount()), toString() });
        }

        // The server's granted lifetime, in seconds, sets the new expiry from now; for example, a
        // lifetime of 600 gives _expires = now + 600 s. Without a lifetime attribute, _expires
        // stays as it was.
        STUNLifetimeAttribute lifetime = args.getResponse().getLifetime();
        if (lifetime != null)
        {
            if (Log.getIsDebugEnabled())
            {
                Log.debugFormat(StringTable.getString(14312), new String[] { IntegerExtensions.toString(lifetime.getLifetime()), toString() });
            }
            _expires = DateExtensions.addSeconds(DateExtensions.getUtcNow(), lifetime.getLifetime());
        }
    }

    private void setMappedAddress(TransportAddress value)
    {
        _mappedAddress = value;
    }

    private void setServerAddress(TransportAddress value)
    {
        _serverAddress = value;
    }

    private void setTurnPassword(String value)
    {
        _turnPassword = value;
    }

    private void setTurnRealm(String value)
    {
        _turnRealm = value;
    }

    private void setTurnUsername(String value)
    {
        _turnUsername = value;
    }

    //
    // PUBLIC CONSTRUCTORS
    //

    public ICETcpRelayedCandidate(String ipAddress, int port, int componentId, String sdpMediaType,
        int candidateType, ICETcpCandidate baseCandidate, TransportAddress mappedAddress,
        TransportAddress serverAddress, int expiresInSeconds, String serverUsername, String serverRealm,
        String serverPassword, String nonce) throws Exception
    {
        // The base class takes the relayed address itself; the mapped address, server, credentials
        // and nonce are set afterwards.
        super(ipAddress, port, componentId, sdpMediaType, candidateType);

        // Information from super.
        super.updateFromBaseCandidate(this);

        // Members.
        _expires = new Date();
        _createPermissionArgsKey = StringTable.getString(14302);
        _nonce = fm.StringExtensions.empty;

        setMappedAddress(mappedAddress);
        setServerAddress(serverAddress);
        setTurnUsername(serverUsername);
        setTurnRealm(serverRealm);
        setTurnPassword(serverPassword);
        // A null nonce becomes the empty string, so the first request's nonce attribute is not
        // built from null.
        _nonce = (nonce != null) ? nonce : fm.StringExtensions.empty;

        if (baseCandidate != null)
        {
            // The relayed candidate sends through its base candidate's message broker rather than
            // owning one; without a base candidate, no broker is assigned here.
            super.setMessageBroker(baseCandidate.getMessageBroker());

            // A host base candidate is linked to this relayed candidate and lends its local preference.
            if (baseCandidate instanceof ICETcpHostCandidate)
            {
                ICETcpHostCandidate hostCandidate = (ICETcpHostCandidate)baseCandidate;
                hostCandidate.setRelayedCandidate(this);
                // Priority combines the relay type preference with the host's local preference.
                this.setPriority(Candidate.getRelayTypePreference(), hostCandidate.getLocalPreference());
            }
        }

        // Expiry is measured from construction: expiresInSeconds of 600 gives now + 600 s, and
        // refresh() starts sending once the current time is inside its window before that moment.
        _expires = DateExtensions.addSeconds(DateExtensions.getUtcNow(), expiresInSeconds);
    }

    //
    // PUBLIC METHODS
    //

    public void createPermission(ICECreatePermissionArgs args) throws Exception
    {
        // The public entry points start each flow at attempt 0.
        createPermission(args, 0);
    }

    public void deallocate(CallbackState onComplete) throws Exception
    {
        deallocate(onComplete, 0);
    }

    public TransportAddress getMappedAddress()
    {
        return _mappedAddress;
    }

    @Override
    public TransportAddress getServerAddress()
    {
        return _serverAddress;
    }

    public String getTurnPassword()
    {
        return _turnPassword;
    }

    public String getTurnRealm()
    {
        return _turnRealm;
    }

    public String getTurnUsername()
    {
        return _turnUsername;
    }

    public boolean refresh() throws Exception
    {
        // Returns false without sending when the allocation is not yet near expiry.
        return refresh(0);
    }
}
