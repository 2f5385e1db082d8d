/*
 * Carries ICE traffic for one UDP socket or virtual UDP socket. It sends STUN requests and tracks
 * each one until a matching response arrives or its attempts run out, sends STUN responses and raw
 * data, and sorts received datagrams into plain data, incoming STUN requests and answers to its
 * own requests. Outgoing requests go into a per-broker transaction map keyed by the Base64
 * transaction id. One static background thread, shared by every started broker, walks those maps
 * to send, resend with doubling delays and expire entries. Received packets go through TURN
 * unwrapping and transaction lookup before the request's own callbacks are raised, and whichever
 * path removes a transaction from the map under its lock reports its outcome.
 */
package fm.icelink;

import fm.Action4;
import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.BooleanHolder;
import fm.Convert;
import fm.DateExtensions;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.IntegerExtensions;
import fm.Log;
import fm.ManagedCondition;
import fm.ManagedThread;
import fm.MathAssistant;
import fm.SingleAction;
import fm.TimeSpan;
import fm.UdpReceiveArgs;
import fm.UdpReceiveCompleteArgs;
import fm.UdpReceiveFailureArgs;
import fm.UdpReceiveSuccessArgs;
import fm.UdpSendArgs;
import fm.UdpSendFailureArgs;
import fm.UdpSendSuccessArgs;
import fm.UdpSocket;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.strings.NativeBridge;

class ICEUdpMessageBroker extends ICEMessageBroker
{
    /**
     * Set when the first broker starts and cleared when the last one stops. The background loop
     * reads it outside threadLock, and sendRequest checks it to fail early when no broker is
     * running.
     */
    private static volatile boolean active;
    private static Date _baseTime = new Date();
    /**
     * Base retransmission interval in milliseconds; each resend waits this value times 2 to the
     * power of the attempt number, with the exponent capped at 16.
     */
    private static int _retransmissionTimeout = 100;
    /**
     * Guards brokers and pulsed, and is the condition the background thread waits on between
     * passes.
     */
    private static ManagedCondition threadLock = new ManagedCondition();
    /**
     * Set by sendRequest and stop's partner calls when work arrives, and cleared when the loop
     * takes its snapshot; the loop waits without a timeout only while this is still false, so a
     * request queued between the snapshot and the wait does not sit unsent.
     */
    private static boolean pulsed;
    /**
     * Brokers served by the shared thread; start adds, stop removes, and the loop copies the list
     * to an array under the lock before each pass.
     */
    private static ArrayList<ICEUdpMessageBroker> brokers = new ArrayList<ICEUdpMessageBroker>();

    static
    {
        // Timestamps are measured from the Unix epoch.
        _baseTime = DateExtensions.createDate(1970, 1, 1, 0, 0, 0);
    }

    private UdpSocket _socket;

    private VirtualUdpSocket _virtualSocket;

    private StreamProtocol _protocol;

    /**
     * Requests awaiting a response or a resend, keyed by the Base64 text of the STUN transaction
     * id, and always accessed under _activeTransactionsLock. Removing a key is what entitles a
     * path to report that transaction's outcome, so its callbacks fire only once.
     */
    private HashMap<String, ICESendRequestArgs> _activeTransactions = new HashMap<String, ICESendRequestArgs>();

    private Object _activeTransactionsLock = new Object();

    private Action4<byte[], TransportAddress, Boolean, Integer> _onData;

    private Action4<STUNMessage, TransportAddress, Boolean, Integer> _onSTUNResponse;

    private Action4<STUNMessage, TransportAddress, Boolean, Integer> _onSTUNRequest;

    private SingleAction<ICESendRequestArgs> _onSendRequest;

    private SingleAction<ICESendResponseArgs> _onSendResponse;

    /**
     * Scratch lists refilled on every scheduling pass so that callbacks and sends run after the
     * transaction lock is released; only the shared thread touches them.
     */
    private ArrayList<ICESendRequestArgs> pendingArgs = new ArrayList<ICESendRequestArgs>();

    private ArrayList<ICESendRequestArgs> timedOutArgs = new ArrayList<ICESendRequestArgs>();

    /**
     * Guarded by _listeningLock so startListening begins the receive loop only once per broker.
     */
    private boolean _listening = false;

    private Object _listeningLock = new Object();

    /**
     * Created on the first listen and reused for every later receive, carrying the three listen
     * callbacks.
     */
    private UdpReceiveArgs _listenArgs = null;

    private SingleAction<UdpReceiveSuccessArgs> _listenReceiveSuccessEvent;

    private SingleAction<UdpReceiveFailureArgs> _listenReceiveFailureEvent;

    private SingleAction<UdpReceiveCompleteArgs> _listenReceiveCompleteEvent;

    /**
     * At least one of socket and virtualSocket must be given; when both are, every send, receive
     * and close path uses the UdpSocket and ignores the virtual one. The three receive handlers
     * are wrapped in callback objects here so listen can attach them, and exceptions thrown by the
     * handlers stop at these wrappers.
     */
    public ICEUdpMessageBroker(UdpSocket socket, VirtualUdpSocket virtualSocket, StreamProtocol protocol) throws Exception
    {
        if (socket == null && virtualSocket == null)
        {
            throw new Exception(NativeBridge.lookupString(14368));
        }

        final ICEUdpMessageBroker broker = this;

        setProtocol(protocol);
        setSocket(socket);
        setVirtualSocket(virtualSocket);

        _listenReceiveSuccessEvent = new SingleAction<UdpReceiveSuccessArgs>()
        {
            public void invoke(UdpReceiveSuccessArgs e)
            {
                try
                {
                    broker.listenReceiveSuccess(e);
                }
                catch (Exception ex)
                {

                }
            }
        };

        _listenReceiveFailureEvent = new SingleAction<UdpReceiveFailureArgs>()
        {
            public void invoke(UdpReceiveFailureArgs e)
            {
                try
                {
                    broker.listenReceiveFailure(e);
                }
                catch (Exception ex)
                {

                }
            }
        };

        _listenReceiveCompleteEvent = new SingleAction<UdpReceiveCompleteArgs>()
        {
            public void invoke(UdpReceiveCompleteArgs e)
            {
                try
                {
                    broker.listenReceiveComplete(e);
                }
                catch (Exception ex)
                {

                }
            }
        };
    }

    /**
     * Keeps calling listen on the current thread while the broker is open and listen asks to go
     * on; with a UdpSocket that is one pass per datagram, while the virtual socket path returns
     * after arming a single receive. Once the socket is found closed, pending transactions are
     * dropped without firing their callbacks.
     */
    private void doListen()
    {
        while (!getIsClosed())
        {
            if (!listen()) break;
        }

        if (getIsClosed())
        {
            synchronized (_activeTransactionsLock)
            {
                _activeTransactions.clear();
            }
        }
    }

    /**
     * One scheduling pass for this broker, run on the shared thread. Under the lock each entry is
     * sorted into timed out, due now or still waiting, and its next send time is folded into
     * earliestTimeForWakeup, which threadLoop threads through every broker in turn, with -1
     * meaning nothing is scheduled. Callbacks and sends then run outside the lock.
     */
    private long doStunRequestTransaction(long currentTimestamp, long earliestTimeForWakeup) throws Exception
    {
        pendingArgs = new ArrayList<ICESendRequestArgs>();
        timedOutArgs = new ArrayList<ICESendRequestArgs>();
        pendingArgs.clear();
        timedOutArgs.clear();

        synchronized (_activeTransactionsLock)
        {
            // Keys are copied first because the loop below removes entries from the map it would
            // otherwise be iterating.
            ArrayList<String> keys = new ArrayList<String>();

            for (String key : HashMapExtensions.getKeys(_activeTransactions))
            {
                keys.add(key);
            }

            for (int i = 0; i < ArrayListExtensions.getCount(keys); i++)
            {
                String key = ArrayListExtensions.getItem(keys).get(i);
                ICESendRequestArgs args = HashMapExtensions.getItem(_activeTransactions).get(key);

                // A positive maxAttempts limits the sends, while zero or less never expires. The
                // check runs on any pass, due or not: for an entry starting at attempt 0 with
                // maxAttempts 3, sends happen as attempt moves to 1, 2, 3 and 4, and the first
                // pass after that expires it.
                if (args.getAttempt() > args.getMaxAttempts() && args.getMaxAttempts() > 0)
                {
                    HashMapExtensions.remove(_activeTransactions, key);

                    timedOutArgs.add(args);
                }
                else if (args.getEarliestTimeToSend() <= currentTimestamp)
                {
                    pendingArgs.add(args);

                    args.setAttempt(args.getAttempt() + 1);

                    // After the increment, attempt 1 waits 100 × 2 = 200 ms, attempt 2 waits 400
                    // ms, attempt 3 waits 800 ms, and from attempt 16 on the wait stays at 100 ×
                    // 65536 = 6,553,600 ms.
                    int multiplier = MathAssistant.min(args.getAttempt(), 16);

                    args.setEarliestTimeToSend((long)(_retransmissionTimeout * MathAssistant.pow(2, multiplier)) + currentTimestamp);

                    // The shared wakeup time becomes the earliest due time among all entries of
                    // all brokers visited so far in this pass.
                    if (earliestTimeForWakeup == -1 || args.getEarliestTimeToSend() < earliestTimeForWakeup)
                    {
                        earliestTimeForWakeup = args.getEarliestTimeToSend();
                    }
                }
                else if (earliestTimeForWakeup == -1 || args.getEarliestTimeToSend() < earliestTimeForWakeup)
                {
                    earliestTimeForWakeup = args.getEarliestTimeToSend();
                }
            }
        }

        // Timed-out entries were already removed above, so their failure and complete callbacks
        // fire only here.
        for (ICESendRequestArgs args : timedOutArgs)
        {
            raiseSendRequestFailure(args, new Exception("Request timed out."));
            raiseSendRequestComplete(args);
        }

        for (ICESendRequestArgs args : pendingArgs)
        {
            Holder<Exception> exceptionHolder = new Holder<Exception>(null);

            // A false result means the send could not be attempted or threw; a cancelled send
            // counts as true and leaves the entry queued for its next retry.
            boolean request = tryDispatchStunRequest(args, exceptionHolder);

            Exception exception = exceptionHolder.getValue();

            if (!request)
            {
                String key = Convert.toBase64String(args.getRequest().getTransactionId());

                boolean shouldFireEvents;

                synchronized (_activeTransactionsLock)
                {
                    // The entry may already be gone if a response or a send failure removed it
                    // meanwhile; only a successful removal lets this path report the failure.
                    shouldFireEvents = HashMapExtensions.remove(_activeTransactions, key);
                }

                if (shouldFireEvents)
                {
                    raiseSendRequestFailure(args, exception);
                    raiseSendRequestComplete(args);
                }
            }
        }

        return earliestTimeForWakeup;
    }

    /**
     * Milliseconds since _baseTime, from the difference between the tick counts of the current UTC
     * time and the base date; every earliestTimeToSend value and every loop timeout uses this
     * scale.
     */
    private static long getCurrentTimestampInMilliSeconds()
    {
        TimeSpan diff = new TimeSpan(DateExtensions.getTicks(DateExtensions.getUtcNow()) - DateExtensions.getTicks(_baseTime));
        double millisec = diff.getTotalMilliseconds();
        return (long)millisec;
    }

    /**
     * Arms or performs one receive and returns whether doListen should loop again. With a
     * UdpSocket, receiveAsync fills the holders and this method raises the matching handler itself
     * before returning true, while a false return from receiveAsync ends the loop. With only the
     * virtual socket the receive is armed with _listenArgs and false is returned, leaving the
     * complete callback, which calls doListen, to arm the next one.
     */
    private boolean listen()
    {
        boolean listenAgain = false;

        try
        {
            if (_listenArgs == null)
            {
                _listenArgs = new UdpReceiveArgs(null);

                _listenArgs.setOnSuccess(_listenReceiveSuccessEvent);
                _listenArgs.setOnFailure(_listenReceiveFailureEvent);
                _listenArgs.setOnComplete(_listenReceiveCompleteEvent);
            }

            if (getSocket() != null)
            {
                Holder<UdpReceiveSuccessArgs> successHolder = new Holder<UdpReceiveSuccessArgs>(null);
                Holder<UdpReceiveFailureArgs> failureHolder = new Holder<UdpReceiveFailureArgs>(null);
                Holder<UdpReceiveCompleteArgs> completeHolder = new Holder<UdpReceiveCompleteArgs>(null);

                boolean received = getSocket().receiveAsync(_listenArgs, successHolder, failureHolder, completeHolder);

                UdpReceiveSuccessArgs success = successHolder.getValue();
                UdpReceiveFailureArgs failure = failureHolder.getValue();
                UdpReceiveCompleteArgs complete = completeHolder.getValue();

                if (!received)
                {
                    return false;
                }

                if (success != null)
                {
                    _listenReceiveSuccessEvent.invoke(success);
                }
                else
                {
                    // Without a success result the failure handler runs even if failure is null,
                    // since listenReceiveFailure ignores its argument.
                    _listenReceiveFailureEvent.invoke(failure);
                }

                listenAgain = true;
            }
            else
            {
                getVirtualSocket().receiveAsync(_listenArgs);
                listenAgain = false;
            }
        }
        catch (Exception ex)
        {
            // Any receive error is logged at debug level, closes whichever socket is in use and
            // ends the receive loop.
            if (Log.getIsDebugEnabled())
            {
                Log.debug(fm.StringExtensions.format(NativeBridge.lookupString(14369), ex.getMessage()));
            }

            if (getSocket() != null)
            {
                getSocket().close();
            }
            else
            {
                getVirtualSocket().close();
            }

            listenAgain = false;
        }

        return listenAgain;
    }

    /**
     * Re-enters doListen so the next receive is armed once the previous one finishes.
     */
    private void listenReceiveComplete(UdpReceiveCompleteArgs e)
    {
        doListen();
    }

    /**
     * Receive failures are not acted on; on the UdpSocket path listen still returns true
     * afterward, so the next receive follows.
     */
    private void listenReceiveFailure(UdpReceiveFailureArgs e)
    {

    }

    /**
     * Routes one datagram. After TURN unwrapping, non-STUN payloads go to the data callback, and
     * STUN messages are matched by transaction id against this broker's pending requests. An
     * unmatched binding request goes to the STUN request callback and any other unmatched STUN
     * message is dropped. The data, request and response callbacks are called without a null
     * check, so they must be set before listening starts.
     */
    private void listenReceiveSuccess(UdpReceiveSuccessArgs e)
    {
        byte[] data = e.getBuffer();
        TransportAddress address = new TransportAddress(e.getRemoteIPAddress(), e.getRemotePort());

        Holder<byte[]> dataHolder = new Holder<byte[]>(data);
        Holder<TransportAddress> addressHolder = new Holder<TransportAddress>(address);
        BooleanHolder relayedHolder = new BooleanHolder(false);

        STUNMessage stunMessage = postProcess(data, address, dataHolder, addressHolder, relayedHolder);

        data = dataHolder.getValue();
        address = addressHolder.getValue();
        boolean relayed = relayedHolder.getValue();

        if (stunMessage == null)
        {
            getOnData().invoke(data, address, relayed, e.getDiscardedPacketCount());
        }
        else
        {
            // The key is built the same way as in sendRequest so a response finds the entry its
            // request created.
            String key = Convert.toBase64String(stunMessage.getTransactionId());

            ICESendRequestArgs args;

            synchronized (_activeTransactionsLock)
            {
                Holder<ICESendRequestArgs> argsHolder = new Holder<ICESendRequestArgs>(null);

                if (HashMapExtensions.tryGetValue(_activeTransactions, key, argsHolder))
                {
                    args = argsHolder.getValue();

                    HashMapExtensions.remove(_activeTransactions, key);
                }
                else
                {
                    args = null;
                }
            }

            if (args == null)
            {
                if (stunMessage instanceof STUNBindingRequest)
                {
                    getOnSTUNRequest().invoke(stunMessage, address, relayed, e.getDiscardedPacketCount());
                }
            }
            else
            {
                if (stunMessage instanceof STUNBindingResponse)
                {
                    getOnSTUNResponse().invoke(stunMessage, address, relayed, e.getDiscardedPacketCount());
                }

                // Success is raised even for a non-binding or error response;
                // raiseSendRequestSuccess validates it and turns a mismatch into a failure, and
                // complete follows either way.
                raiseSendRequestSuccess(args, stunMessage, address, relayed, e.getDiscardedPacketCount());
                raiseSendRequestComplete(args);
            }
        }
    }

    /**
     * Parses the datagram as STUN and fills the holders with what the caller should use. For a
     * TURN data indication the payload and the XOR peer address replace the datagram and its
     * sender, the relayed flag is set, and the payload is parsed again; the caller treats a null
     * result as plain data. Any exception skips to the defaults below, which restore the original
     * data and address and clear the relayed flag even if the holders were already set.
     */
    private STUNMessage postProcess(byte[] data, TransportAddress address, Holder<byte[]> outDataWrapper, Holder<TransportAddress> outAddressWrapper, BooleanHolder outIsRelayedWrapper)
    {
        STUNMessage stunMessage = null;

        try
        {
            stunMessage = STUNMessage.parseBytes(data);

            if (stunMessage instanceof STUNDataIndication)
            {
                STUNDataAttribute dataAttribute = stunMessage.getData();
                STUNXorPeerAddressAttribute xorPeerAddress = stunMessage.getXorPeerAddress();

                outDataWrapper.setValue(dataAttribute.getData());
                outAddressWrapper.setValue(new TransportAddress(xorPeerAddress.getIPAddress(), xorPeerAddress.getPort()));
                outIsRelayedWrapper.setValue(true);

                return STUNMessage.parseBytes(outDataWrapper.getValue());
            }
        }
        catch (Exception ex)
        {

        }

        outDataWrapper.setValue(data);
        outAddressWrapper.setValue(address);
        outIsRelayedWrapper.setValue(false);

        return stunMessage;
    }

    /**
     * With a relay address, wraps the bytes in a STUN send indication whose XOR peer address is
     * the real destination and sends it to the relay instead; the attribute takes the indication's
     * own transaction id because the XOR encoding of an address depends on it. Without a relay the
     * holders get the inputs unchanged.
     */
    private void preProcess(byte[] data, TransportAddress address, TransportAddress relayAddress, Holder<byte[]> outDataWrapper, Holder<TransportAddress> outAddressWrapper) throws Exception
    {
        if (relayAddress != null)
        {
            STUNSendIndication indication = new STUNSendIndication();

            indication.setXorPeerAddress(new STUNXorPeerAddressAttribute(address.getIPAddress(), address.getPort(), indication.getTransactionId()));
            indication.setData(new STUNDataAttribute(data));

            outDataWrapper.setValue(indication.getBytes());
            outAddressWrapper.setValue(relayAddress);
        }
        else
        {
            outDataWrapper.setValue(data);
            outAddressWrapper.setValue(address);
        }
    }

    /**
     * Lets the request's before-send callback cancel this attempt; with no callback the send
     * always goes ahead. The callback sees the attempt number after the scheduler has incremented
     * it.
     */
    private boolean raiseSendRequestBeforeSend(ICESendRequestArgs args)
    {
        boolean shouldSend = true;

        if (args.getOnBeforeSend() != null)
        {
            ICESendRequestBeforeSendArgs beforeSendArgs = new ICESendRequestBeforeSendArgs();

            beforeSendArgs.setMessageBroker(this);
            beforeSendArgs.setRequest(args.getRequest());
            beforeSendArgs.setAddress(args.getAddress());
            beforeSendArgs.setAttempt(args.getAttempt());
            beforeSendArgs.setTurnRelay(args.getTurnRelay());
            beforeSendArgs.setDynamicProperties(args.getDynamicProperties());

            beforeSendArgs.setCancel(false);

            args.getOnBeforeSend().invoke(beforeSendArgs);

            if (beforeSendArgs.getCancel())
            {
                shouldSend = false;
            }
        }

        return shouldSend;
    }

    /**
     * Builds the arguments from the request's state at this moment, so attempt reflects the sends
     * made so far; nothing happens when no complete callback is set.
     */
    private void raiseSendRequestComplete(ICESendRequestArgs args)
    {
        if (args.getOnComplete() != null)
        {
            ICESendRequestCompleteArgs completeArgs = new ICESendRequestCompleteArgs();

            completeArgs.setMessageBroker(this);
            completeArgs.setRequest(args.getRequest());
            completeArgs.setAddress(args.getAddress());
            completeArgs.setAttempt(args.getAttempt());
            completeArgs.setMaxAttempts(args.getMaxAttempts());
            completeArgs.setTurnRelay(args.getTurnRelay());
            completeArgs.setDynamicProperties(args.getDynamicProperties());

            args.getOnComplete().invoke(completeArgs);
        }
    }

    /**
     * Stopped is always passed as false here, and nothing happens when no failure callback is set.
     */
    private void raiseSendRequestFailure(ICESendRequestArgs args, Exception exception)
    {
        if (args.getOnFailure() != null)
        {
            ICESendRequestFailureArgs failureArgs = new ICESendRequestFailureArgs();

            failureArgs.setMessageBroker(this);
            failureArgs.setRequest(args.getRequest());
            failureArgs.setAddress(args.getAddress());
            failureArgs.setAttempt(args.getAttempt());
            failureArgs.setMaxAttempts(args.getMaxAttempts());
            failureArgs.setTurnRelay(args.getTurnRelay());
            failureArgs.setDynamicProperties(args.getDynamicProperties());

            failureArgs.setException(exception);

            failureArgs.setStopped(false);

            args.getOnFailure().invoke(failureArgs);
        }
    }

    /**
     * Success and failure are exclusive here: the response is validated first and any error goes
     * to the failure callback instead, while the caller raises complete afterward in both cases.
     */
    private void raiseSendRequestSuccess(ICESendRequestArgs args, STUNMessage response, TransportAddress address, boolean relayed, int discardedPacketCount)
    {
        Exception error = validateResponse(args, response, address);

        if (error == null)
        {
            if (args.getOnSuccess() != null)
            {
                ICESendRequestSuccessArgs successArgs = new ICESendRequestSuccessArgs();

                successArgs.setMessageBroker(this);
                successArgs.setRequest(args.getRequest());
                successArgs.setAddress(args.getAddress());
                successArgs.setAttempt(args.getAttempt());
                successArgs.setMaxAttempts(args.getMaxAttempts());
                successArgs.setTurnRelay(args.getTurnRelay());
                successArgs.setDynamicProperties(args.getDynamicProperties());

                successArgs.setResponse(response);
                successArgs.setRemoteAddress(address);
                successArgs.setRelayed(relayed);
                successArgs.setDiscardedPacketCount(discardedPacketCount);

                args.getOnSuccess().invoke(successArgs);
            }
        }
        else
        {
            raiseSendRequestFailure(args, error);
        }
    }

    /**
     * Response callbacks carry only the response, address, relay and properties; there is no
     * attempt count because responses are sent once without tracking.
     */
    private void raiseSendResponseComplete(ICESendResponseArgs args)
    {
        if (args.getOnComplete() != null)
        {
            ICESendResponseCompleteArgs completeArgs = new ICESendResponseCompleteArgs();

            completeArgs.setResponse(args.getResponse());
            completeArgs.setAddress(args.getAddress());
            completeArgs.setTurnRelay(args.getTurnRelay());
            completeArgs.setDynamicProperties(args.getDynamicProperties());

            args.getOnComplete().invoke(completeArgs);
        }
    }

    private void raiseSendResponseFailure(ICESendResponseArgs args, Exception exception)
    {
        if (args.getOnFailure() != null)
        {
            ICESendResponseFailureArgs failureArgs = new ICESendResponseFailureArgs();

            failureArgs.setResponse(args.getResponse());
            failureArgs.setAddress(args.getAddress());
            failureArgs.setTurnRelay(args.getTurnRelay());
            failureArgs.setDynamicProperties(args.getDynamicProperties());

            failureArgs.setException(exception);

            args.getOnFailure().invoke(failureArgs);
        }
    }

    private void raiseSendResponseSuccess(ICESendResponseArgs args)
    {
        if (args.getOnSuccess() != null)
        {
            ICESendResponseSuccessArgs successArgs = new ICESendResponseSuccessArgs();

            successArgs.setResponse(args.getResponse());
            successArgs.setAddress(args.getAddress());
            successArgs.setTurnRelay(args.getTurnRelay());
            successArgs.setDynamicProperties(args.getDynamicProperties());

            args.getOnSuccess().invoke(successArgs);
        }
    }

    /**
     * Runs when an asynchronous request send fails; the request args arrive as the send's state
     * object. If the socket is closed by then, the reported cause is replaced with a closed-socket
     * exception. Removing the entry stops further retries, and the callbacks fire only if this
     * path removed it first.
     */
    private void sendRequestFailure(UdpSendFailureArgs e)
    {
        ICESendRequestArgs args = (ICESendRequestArgs)e.getState();
        Exception ex = e.getException();

        if (getIsClosed())
        {
            ex = new Exception(NativeBridge.lookupString(14370));
        }

        String key = Convert.toBase64String(args.getRequest().getTransactionId());

        boolean shouldFireEvents;

        synchronized (_activeTransactionsLock)
        {
            shouldFireEvents = HashMapExtensions.remove(_activeTransactions, key);
        }

        if (shouldFireEvents)
        {
            raiseSendRequestFailure(args, new Exception(fm.StringExtensions.format(NativeBridge.lookupString(14371), ex.getMessage()), ex));
            raiseSendRequestComplete(args);
        }
    }

    /**
     * A completed send only notifies the broker's send hook; the transaction stays in the map
     * until a response, a timeout or a later failure removes it.
     */
    private void sendRequestSuccess(UdpSendSuccessArgs e)
    {
        ICESendRequestArgs args = (ICESendRequestArgs)e.getState();

        getOnSendRequest().invoke(args);
    }

    /**
     * Response sends are not tracked, so failure and complete fire directly, with the same
     * closed-socket substitution as for requests.
     */
    private void sendResponseFailure(UdpSendFailureArgs e)
    {
        ICESendResponseArgs args = (ICESendResponseArgs)e.getState();
        Exception ex = e.getException();

        if (getIsClosed())
        {
            ex = new Exception(NativeBridge.lookupString(14372));
        }

        raiseSendResponseFailure(args, new Exception(fm.StringExtensions.format(NativeBridge.lookupString(14373), ex.getMessage()), ex));
        raiseSendResponseComplete(args);
    }

    /**
     * The broker's send hook runs first, then the response's own success and complete callbacks in
     * that order.
     */
    private void sendResponseSuccess(UdpSendSuccessArgs e)
    {
        ICESendResponseArgs args = (ICESendResponseArgs)e.getState();

        getOnSendResponse().invoke(args);

        raiseSendResponseSuccess(args);
        raiseSendResponseComplete(args);
    }

    private void setProtocol(StreamProtocol value)
    {
        _protocol = value;
    }

    private void setSocket(UdpSocket value)
    {
        _socket = value;
    }

    private void setVirtualSocket(VirtualUdpSocket value)
    {
        _virtualSocket = value;
    }

    /**
     * Body of the shared background thread: while any broker is started, each pass snapshots the
     * broker list, runs one scheduling pass per broker with a common timestamp, then waits. With
     * nothing scheduled it waits until pulsed; otherwise until the earliest due time, so an entry
     * due at 1,000,200 on a pass begun at 1,000,000 gives a 200 ms wait.
     */
    private static void threadLoop(ManagedThread thread) throws Exception
    {
        while (active)
        {
            thread.loopBegin();

            ICEUdpMessageBroker[] currentBrokers;

            synchronized (threadLock)
            {
                currentBrokers = brokers.toArray(new ICEUdpMessageBroker[0]);
                // Clearing pulsed with the snapshot means any sendRequest after this point sets it
                // again and prevents the untimed wait below.
                pulsed = false;
            }

            long currentTimestamp = getCurrentTimestampInMilliSeconds();
            long earliestTimeForWakeup = -1;

            for (ICEUdpMessageBroker broker : currentBrokers)
            {
                try
                {
                    earliestTimeForWakeup = broker.doStunRequestTransaction(currentTimestamp, earliestTimeForWakeup);
                }
                catch (Exception ex)
                {
                    // A failed pass runs again at once, so the thread keeps serving every broker.
                    earliestTimeForWakeup = currentTimestamp;
                }
            }

            if (earliestTimeForWakeup < 0)
            {
                synchronized (threadLock)
                {
                    // Re-checking active and pulsed under the lock keeps the thread from sleeping
                    // after stop or sendRequest already signalled during the pass.
                    if (active && !pulsed)
                    {
                        threadLock.halt();
                    }
                }
            }
            else
            {
                long timeout = earliestTimeForWakeup - currentTimestamp;

                // A due time already in the past, for example after a slow pass or a failed
                // broker, becomes a zero wait so the next pass starts at once.
                if (timeout < 0)
                {
                    timeout = 0;
                }

                synchronized (threadLock)
                {
                    threadLock.halt((int)timeout);
                }
            }

            thread.loopEnd();
        }
    }

    /**
     * Sends one attempt of a queued request and reports through the holder why it could not.
     * Sending is asynchronous: the callbacks attached here route the outcome to sendRequestSuccess
     * or sendRequestFailure, with the request args as the send state so those handlers can find
     * the transaction. Any exception, including one from the before-send callback or from
     * encoding, comes back as false with the exception set.
     */
    private boolean tryDispatchStunRequest(ICESendRequestArgs args, Holder<Exception> outExceptionWrapper) throws Exception
    {
        try
        {
            if (raiseSendRequestBeforeSend(args))
            {
                // Checked after the before-send callback so a socket closed in the meantime yields
                // a failure rather than a send attempt.
                if (getIsClosed())
                {
                    outExceptionWrapper.setValue(new Exception(NativeBridge.lookupString(14374)));
                    return false;
                }

                byte[] rawData = args.getRequest().getBytes();
                TransportAddress address = args.getAddress();

                Holder<byte[]> dataWrapper = new Holder<byte[]>(rawData);
                Holder<TransportAddress> addressWrapper = new Holder<TransportAddress>(address);

                // When the request names a TURN relay, the bytes become a send indication
                // addressed to the relay.
                preProcess(rawData, address, args.getTurnRelay(), dataWrapper, addressWrapper);

                rawData = dataWrapper.getValue();
                address = addressWrapper.getValue();

                if (getSocket() != null)
                {
                    UdpSendArgs sendArgs = new UdpSendArgs(rawData, address.getIPAddress(), address.getPort(), args);

                    final ICEUdpMessageBroker broker = this;

                    sendArgs.setOnSuccess(new SingleAction<UdpSendSuccessArgs>()
                    {
                        public void invoke(UdpSendSuccessArgs e)
                        {
                            try
                            {
                                broker.sendRequestSuccess(e);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });

                    sendArgs.setOnFailure(new SingleAction<UdpSendFailureArgs>()
                    {
                        public void invoke(UdpSendFailureArgs e)
                        {
                            try
                            {
                                broker.sendRequestFailure(e);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });

                    getSocket().sendAsync(sendArgs);
                }
                else
                {
                    UdpSendArgs sendArgs = new UdpSendArgs(rawData, address.getIPAddress(), address.getPort(), args);

                    final ICEUdpMessageBroker broker = this;

                    sendArgs.setOnSuccess(new SingleAction<UdpSendSuccessArgs>()
                    {
                        public void invoke(UdpSendSuccessArgs e)
                        {
                            try
                            {
                                broker.sendRequestSuccess(e);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });

                    sendArgs.setOnFailure(new SingleAction<UdpSendFailureArgs>()
                    {
                        public void invoke(UdpSendFailureArgs e)
                        {
                            try
                            {
                                broker.sendRequestFailure(e);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });

                    getVirtualSocket().sendAsync(sendArgs);
                }
            }

            outExceptionWrapper.setValue(null);
            return true;
        }
        catch (Exception ex)
        {
            outExceptionWrapper.setValue(ex);
            return false;
        }
    }

    /**
     * Returns null for an acceptable response, otherwise the exception to report. A binding
     * request needs a binding response, each byte of the request's transaction id must equal the
     * response's byte at the same index, and an error response must carry an error code, which
     * STUNException.createException maps to a specific exception, falling back to
     * STUNUnknownErrorCodeException holding the raw code.
     */
    private Exception validateResponse(ICESendRequestArgs args, STUNMessage response, TransportAddress address)
    {
        STUNException error;

        if (args.getRequest() instanceof STUNBindingRequest && !(response instanceof STUNBindingResponse))
        {
            return new STUNInvalidResponseTypeException(NativeBridge.lookupString(14375));
        }

        for (int i = 0; i < ArrayExtensions.getLength(args.getRequest().getTransactionId()); i++)
        {
            if (args.getRequest().getTransactionId()[i] != response.getTransactionId()[i])
            {
                return new STUNInvalidTransactionIdException(NativeBridge.lookupString(14376));
            }
        }

        if (Global.equals(response.getMessageType(), STUNMessageType.ErrorResponse))
        {
            STUNErrorCodeAttribute errorCode = response.getErrorCode();

            if (errorCode == null)
            {
                return new STUNInvalidErrorCodeException(NativeBridge.lookupString(14377));
            }
            else
            {
                error = STUNException.createException(errorCode.getCode(), response);

                if (error == null)
                {
                    error = new STUNUnknownErrorCodeException(fm.StringExtensions.format(NativeBridge.lookupString(14378), IntegerExtensions.toString(errorCode.getCode())), errorCode.getCode());
                }

                return error;
            }
        }

        return null;
    }

    /**
     * Either socket reporting closed counts, so a broker holding both is closed when either one
     * is.
     */
    public boolean getIsClosed()
    {
        return (getSocket() != null && getSocket().getIsClosed()) || (getVirtualSocket() != null && getVirtualSocket().getIsClosed());
    }

    Action4<byte[], TransportAddress, Boolean, Integer> getOnData()
    {
        return _onData;
    }

    Action4<STUNMessage, TransportAddress, Boolean, Integer> getOnSTUNResponse()
    {
        return _onSTUNResponse;
    }

    Action4<STUNMessage, TransportAddress, Boolean, Integer> getOnSTUNRequest()
    {
        return _onSTUNRequest;
    }

    SingleAction<ICESendRequestArgs> getOnSendRequest()
    {
        return _onSendRequest;
    }

    SingleAction<ICESendResponseArgs> getOnSendResponse()
    {
        return _onSendResponse;
    }

    StreamProtocol getProtocol()
    {
        return _protocol;
    }

    public UdpSocket getSocket()
    {
        return _socket;
    }

    public VirtualUdpSocket getVirtualSocket()
    {
        return _virtualSocket;
    }

    /**
     * Sends raw bytes synchronously, through the relay when relayAddress is set, and returns the
     * byte count from the socket. A closed broker returns -1 without trying; a send that throws is
     * logged at debug level, closes the socket in use and also returns -1. Null data or address
     * throws before any of this.
     */
    public int sendData(byte[] data, TransportAddress address, TransportAddress relayAddress) throws Exception
    {
        if (data == null)
        {
            throw new Exception(NativeBridge.lookupString(14379));
        }

        if (address == null)
        {
            throw new Exception(NativeBridge.lookupString(14380));
        }

        int bytesSent = -1;

        if (!getIsClosed())
        {
            try
            {
                Holder<byte[]> dataWrapper = new Holder<byte[]>(data);
                Holder<TransportAddress> addressWrapper = new Holder<TransportAddress>(address);

                preProcess(data, address, relayAddress, dataWrapper, addressWrapper);

                data = dataWrapper.getValue();
                address = addressWrapper.getValue();

                if (getSocket() != null)
                {
                    bytesSent = getSocket().send(data, address.getIPAddress(), address.getPort());
                }
                else
                {
                    bytesSent = getVirtualSocket().send(data, address.getIPAddress(), address.getPort());
                }
            }
            catch (Exception ex)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debug(NativeBridge.lookupString(14381), ex);
                }

                if (getSocket() != null)
                {
                    getSocket().close();
                }
                else
                {
                    getVirtualSocket().close();
                }
            }
        }

        return bytesSent;
    }

    /**
     * Queues a request for the shared thread instead of sending it directly. It fails at once,
     * with failure then complete, when no broker is started or when the socket's IPv6 setting
     * differs from the target's address family, a check made only for a UdpSocket. Otherwise the
     * entry is stored due now, replacing any entry under the same transaction id, and the thread
     * is pulsed so the first attempt goes out on its next pass.
     */
    public void sendRequest(final ICESendRequestArgs args) throws Exception
    {
        if (args == null)
        {
            throw new Exception(NativeBridge.lookupString(14382));
        }

        if (!active)
        {
            raiseSendRequestFailure(args, new Exception(NativeBridge.lookupString(14383)));
            raiseSendRequestComplete(args);
        }
        else
        {
            // getIPv6 is compared with whether the target is IPv6, so an IPv6 socket with an IPv4
            // target or the reverse is rejected, and the message chosen says which side is IPv6.
            if (getSocket() != null && !Global.equals(getSocket().getIPv6(), Global.equals(LocalNetwork.getAddressType(args.getAddress().getIPAddress()), AddressType.IPv6)))
            {
                if (getSocket().getIPv6())
                {
                    raiseSendRequestFailure(args, new Exception(NativeBridge.lookupString(14384)));
                }
                else
                {
                    raiseSendRequestFailure(args, new Exception(NativeBridge.lookupString(14385)));
                }

                raiseSendRequestComplete(args);
            }
            else
            {
                String key = Convert.toBase64String(args.getRequest().getTransactionId());

                args.setEarliestTimeToSend(getCurrentTimestampInMilliSeconds());

                synchronized (_activeTransactionsLock)
                {
                    HashMapExtensions.getItem(_activeTransactions).put(key, args);
                }

                synchronized (threadLock)
                {
                    pulsed = true;
                    threadLock.pulse();
                }
            }
        }
    }

    /**
     * Sends a STUN response once, with no retries or tracking; success, failure and complete come
     * from the asynchronous send callbacks. A closed broker and any exception during encoding or
     * dispatch both end in failure followed by complete rather than a thrown exception; only null
     * args throws.
     */
    public void sendResponse(final ICESendResponseArgs args) throws Exception
    {
        if (args == null)
        {
            throw new Exception(NativeBridge.lookupString(14386));
        }

        try
        {
            if (getIsClosed())
            {
                Exception ex = new Exception(NativeBridge.lookupString(14387));
                raiseSendResponseFailure(args, new Exception(fm.StringExtensions.format(NativeBridge.lookupString(14388), ex.getMessage()), ex));
                raiseSendResponseComplete(args);
            }
            else
            {
                byte[] rawData = args.getResponse().getBytes();
                TransportAddress address = args.getAddress();

                Holder<byte[]> dataWrapper = new Holder<byte[]>(rawData);
                Holder<TransportAddress> addressWrapper = new Holder<TransportAddress>(address);

                preProcess(rawData, address, args.getTurnRelay(), dataWrapper, addressWrapper);

                rawData = dataWrapper.getValue();
                address = addressWrapper.getValue();

                if (getSocket() != null)
                {
                    UdpSendArgs sendArgs = new UdpSendArgs(rawData, address.getIPAddress(), address.getPort(), args);

                    final ICEUdpMessageBroker broker = this;

                    sendArgs.setOnSuccess(new SingleAction<UdpSendSuccessArgs>()
                    {
                        public void invoke(UdpSendSuccessArgs e)
                        {
                            try
                            {
                                broker.sendResponseSuccess(e);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });

                    sendArgs.setOnFailure(new SingleAction<UdpSendFailureArgs>()
                    {
                        public void invoke(UdpSendFailureArgs e)
                        {
                            try
                            {
                                broker.sendResponseFailure(e);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });

                    getSocket().sendAsync(sendArgs);
                }
                else
                {
                    UdpSendArgs sendArgs = new UdpSendArgs(rawData, address.getIPAddress(), address.getPort(), args);

                    final ICEUdpMessageBroker broker = this;

                    sendArgs.setOnSuccess(new SingleAction<UdpSendSuccessArgs>()
                    {
                        public void invoke(UdpSendSuccessArgs e)
                        {
                            try
                            {
                                broker.sendResponseSuccess(e);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });

                    sendArgs.setOnFailure(new SingleAction<UdpSendFailureArgs>()
                    {
                        public void invoke(UdpSendFailureArgs e)
                        {
                            try
                            {
                                broker.sendResponseFailure(e);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });

                    getVirtualSocket().sendAsync(sendArgs);
                }
            }
        }
        catch (Exception ex)
        {
            raiseSendResponseFailure(args, new Exception(fm.StringExtensions.format(NativeBridge.lookupString(14389), ex.getMessage()), ex));
            raiseSendResponseComplete(args);
        }
    }

    void setOnData(Action4<byte[], TransportAddress, Boolean, Integer> value)
    {
        _onData = value;
    }

    void setOnSTUNResponse(Action4<STUNMessage, TransportAddress, Boolean, Integer> value)
    {
        _onSTUNResponse = value;
    }

    void setOnSTUNRequest(Action4<STUNMessage, TransportAddress, Boolean, Integer> value)
    {
        _onSTUNRequest = value;
    }

    void setOnSendRequest(SingleAction<ICESendRequestArgs> value)
    {
        _onSendRequest = value;
    }

    void setOnSendResponse(SingleAction<ICESendResponseArgs> value)
    {
        _onSendResponse = value;
    }

    /**
     * Adds this broker to the shared list and returns false if it is already there. Going from
     * zero brokers to one sets active and starts a background thread running threadLoop; later
     * brokers join the thread already running.
     */
    public boolean start() throws Exception
    {
        synchronized (threadLock)
        {
            if (brokers.contains(this))
                return false;

            brokers.add(this);

            if (ArrayListExtensions.getCount(brokers) == 1)
            {
                active = true;

                ManagedThread thread = new ManagedThread(new SingleAction<ManagedThread>()
                {
                    public void invoke(ManagedThread t)
                    {
                        try
                        {
                            threadLoop(t);
                        }
                        catch (Exception ex)
                        {

                        }
                    }
                });
                thread.setIsBackground(true);
                thread.start();
            }

            return true;
        }
    }

    /**
     * Starts the receive loop once per broker, and later calls return immediately. The loop runs
     * on the calling thread, so with a UdpSocket this call returns only once listen stops asking
     * to continue.
     */
    public void startListening()
    {
        synchronized (_listeningLock)
        {
            if (_listening) return;

            _listening = true;
        }

        doListen();
    }

    /**
     * Removes this broker from the shared thread and returns false if it was not started; its
     * pending transactions stay in the map without callbacks. When the last broker leaves, active
     * is cleared and the condition pulsed so a waiting thread wakes, sees active false and leaves
     * its loop.
     */
    public boolean stop()
    {
        synchronized (threadLock)
        {
            boolean success = false;

            if (brokers.contains(this))
            {
                brokers.remove(this);

                if (ArrayListExtensions.getCount(brokers) == 0)
                {
                    active = false;

                    threadLock.pulse();
                }

                success = true;
            }

            return success;
        }
    }
}
