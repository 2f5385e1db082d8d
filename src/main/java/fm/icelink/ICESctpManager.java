/*
 * Runs one SCTP association over an ICE component: the INIT, INIT_ACK, COOKIE_ECHO, COOKIE_ACK
 * handshake, splitting outgoing messages into DATA chunks and reassembling incoming ones. One
 * background thread started by open() builds and sends every packet. Other callers only enqueue
 * chunks, set the don't-halt flag and pulse __sendLock, which guards the queues and association
 * state. processIncomingSCTPPacket stores DATA, raises messages through onSCTPMessage, prepares
 * the next SACK and hands received SACKs to the send thread, which marks chunks acked and raises
 * success callbacks. Call open() before initiate() or sendData, and close() to fail pending
 * messages.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.ByteCollection;
import fm.DoubleAction;
import fm.EmptyAction;
import fm.Holder;
import fm.IntegerExtensions;
import fm.IntegerHolder;
import fm.LockedRandomizer;
import fm.Log;
import fm.LongExtensions;
import fm.LongHolder;
import fm.ManagedCondition;
import fm.ManagedThread;
import fm.MathAssistant;
import fm.NullableLong;
import fm.SingleAction;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * States 1, 2, 3 and 4 are the ones this class's log messages call CLOSED, COOKIE_WAIT,
 * COOKIE_ECHOED and ESTABLISHED; states 5, 6 and 7 are only tested here, never set.
 */
class ICESctpManager
{
    /**
     * Receives every outgoing packet's bytes through encryptAndSendWithDTLS. close() sets it to
     * null, and after that sendSCTP drops packets instead of throwing because _shutdownInitated is
     * already set.
     */
    private ICEComponent _component;
    /**
     * Timeout routine of the control chunk dequeued by the current buildSCTPPacket call. It is
     * cleared at the start of each call, so a retransmission thread starts only for a packet that
     * actually carries such a chunk.
     */
    private SingleAction<ManagedThread> _controlChunkTimeoutThread;
    /**
     * Recomputed on every send-loop pass. It is true once the earliest allowed retransmission time
     * is set and has passed, and then buildSCTPPacket may resend chunks that were already
     * transmitted.
     */
    private boolean _dataRetransmissionMode;
    /**
     * ERROR chunk built from unrecognized INIT_ACK parameters. buildSCTPPacket bundles it with the
     * COOKIE_ECHO and clears it if both fit in 1050 bytes. Otherwise it waits until the COOKIE_ACK
     * arrives and is then queued as its own control chunk.
     */
    private SCTPErrorChunk _errorToCombineWithCookieEcho;
    /**
     * Set by sendData and by SACK processing when unsent chunks remain. Each send-loop pass reads
     * it once to decide whether data should go out, then clears it.
     */
    private boolean _newDATAAvailable;
    /**
     * Cursor into _sendDATAQueue shared by the send loop and buildSCTPPacket. The loop resets it
     * to the first unacked chunk, and each buildSCTPPacket call advances it, so consecutive
     * packets in one pass continue where the previous one stopped. Null means every queued chunk
     * has been examined.
     */
    private SCTPDataChunk _nextDataChunkToBeExaminedForSending;
    private int _numberOfPacketsSentSinceLastProcessorYield;
    /**
     * Callback that receives each reassembled message with the stream identifier of its ending
     * chunk. raiseReceivedMessage invokes it on the thread that called processIncomingSCTPPacket.
     */
    private DoubleAction<SCTPMessage, Integer> _onSCTPMessage;
    /**
     * Package-visible role flag: an INIT arriving in state 1 is answered with an INIT_ACK only
     * when it is true.
     */
    boolean _sctpIsServer;

    /**
     * Fixed at false here. When true, logging switches to the timestamped variants, and the send
     * loop reports CWND and queue size on every pass.
     */
    private boolean _produceVerboseLoggingForSCTP = false;

    /**
     * Outgoing DATA chunks keyed by TSN, kept until acknowledged. Cumulative acks pass ending TSNs
     * to purge, unordered messages inside gap blocks are removed one by one, and close() empties
     * the queue.
     */
    private SCTPDataQueue _sendDATAQueue = new SCTPDataQueue();

    /**
     * Control chunks waiting to be sent. buildSCTPPacket takes exactly one per packet, ahead of
     * any SACK or DATA.
     */
    private SCTPSendControlChunkQueue _sendControlChunkQueue = new SCTPSendControlChunkQueue();
    /**
     * Monitor for all state shared between callers and the send thread, and also the condition
     * that thread halts on. A pulse is lost if the thread is not yet halted, so every producer
     * also sets the don't-halt flag, which makes the next pass skip its wait.
     */
    private ManagedCondition __sendLock = new ManagedCondition();

    // Shutdown management.
    private boolean _shutdownInitated = false;
    /**
     * True between open() and close(). The send loop runs only while it is set and logs exceptions
     * only while it is set, so errors caused by shutdown are silent.
     */
    private boolean _active = false;
    /**
     * Set by open(). Nothing here joins it; the thread leaves its loop once _active turns false.
     */
    private ManagedThread _outgoingQueueThread = null;

    /**
     * Incoming DATA chunks newer than the cumulative TSN, keyed by TSN. A chunk is removed only
     * after it has been raised as part of a message and every slot before it has been removed too.
     */
    private SCTPDataQueue _receiveDATAQueue = new SCTPDataQueue();
    /**
     * Holds the handshake state, verification tags, TSN counters, SACK timing and congestion
     * counters. respondWithCOOKIE_ACK imports a cookie's parameters into it when an association is
     * established from a COOKIE_ECHO.
     */
    private SCTPAssociationState _associationState;

    /**
     * Rejects channel counts below 1 before any association state is built, though the component
     * is already stored by then. The association starts without the don't-halt flag, and both
     * queues are fresh instances.
     */
    public ICESctpManager(ICEComponent component, int inboundChannelCount, int outboundChannelCount, long arwnd, EmptyAction onInitiationSuccess, EmptyAction onInitiationFailure) throws Exception
    {
        setComponent(component);

        if (outboundChannelCount < 1)
        {
            throw new Exception(NativeBridge.getString(17615));
        }

        if (inboundChannelCount < 1)
        {
            throw new Exception(NativeBridge.getString(17616));
        }

        // arwnd is advertised in the INIT and INIT_ACK. It also bounds how far ahead of the
        // cumulative TSN an incoming DATA chunk may be before it is dropped.
        SCTPAssociationState state = new SCTPAssociationState(inboundChannelCount, outboundChannelCount, arwnd);
        state.setOnAssociationInitiationSuccess(onInitiationSuccess);
        state.setOnAssociationInitiationFailure(onInitiationFailure);

        // Caps the congestion window counter: buildSCTPPacket sends a never-transmitted chunk only
        // while the recounted CWND is below 350.
        state.setMaximumStaticCWND(350);

        // Because this starts false, the first send-loop pass waits for a pulse or its timeout
        // before doing anything.
        state.setDontHaltSctpSendLoop(false);
        _associationState = state;
        _sendControlChunkQueue = new SCTPSendControlChunkQueue();
        _sendDATAQueue = new SCTPDataQueue();
    }

    /**
     * Rebuilds a message from the receive queue, given the TSN of its ending chunk. It walks
     * backwards collecting chunks until one is flagged as beginning, then joins their user data in
     * forward order. For chunks 10 (beginning), 11 and 12 (ending), tsn 12 collects 12, 11, 10;
     * the payload is data10+data11+data12 and the TSN array is {12, 11, 10}. The chunk at the
     * given TSN must exist in the queue.
     */
    private void assembleMessage(Holder<byte[]> payloadHolder, Holder<long[]> tsnHolder, long tsn)
    {
        ArrayList<SCTPDataChunk> dataChunks = new ArrayList<SCTPDataChunk>();
        ArrayList<LongHolder> tsns = new ArrayList<LongHolder>();

        ByteCollection message = new ByteCollection();
        boolean completed = false;
        // walk backwards from the ending chunk until the beginning chunk of the message is found
        while (!completed)
        {
            // The same chunk is looked up twice per step: once to collect it and once to test its
            // beginning flag.
            dataChunks.add(_receiveDATAQueue.getChunk(tsn));
            tsns.add(new LongHolder(tsn));
            if (_receiveDATAQueue.getChunk(tsn).getBeginning())
            {
                completed = true;
            }
            else
            {
                tsn = SCTPAuxilary.decrementTSN(tsn);
                // A missing predecessor ends the walk after logging, so the payload holds only the
                // fragments collected so far.
                if (!_receiveDATAQueue.chunkExists(tsn))
                {
                    Log.error(NativeBridge.getString(17617));
                    completed = true;
                }
            }
        }

        // build the reassembled message
        for (int i = ArrayListExtensions.getCount(dataChunks) - 1; i > -1; i--)
        {
            message.addRange(ArrayListExtensions.getItem(dataChunks).get(i).getUserData());
        }

        payloadHolder.setValue(message.toArray());

        // The TSN array keeps collection order, ending chunk first. raiseReceivedMessage only uses
        // it to flag each chunk as raised, so the order does not matter there.
        tsnHolder.setValue(new long[ArrayListExtensions.getCount(tsns)]);
        for (int i = 0; i < ArrayExtensions.getLength(tsnHolder.getValue()); i++)
        {
            tsnHolder.getValue()[i] = ArrayListExtensions.getItem(tsns).get(i).getValue();
        }
    }

    /**
     * Builds at most one packet and returns true when work is left for another call, so the send
     * loop calls it repeatedly. A packet holds at most one control chunk, then the due SACK, then
     * eligible DATA chunks starting at the shared cursor; each addition is checked against 1050
     * bytes. The packet comes back through the holder, or null when nothing was added. It is
     * called only with __sendLock held, because it changes the queues and association counters.
     */
    private boolean buildSCTPPacket(Holder<SCTPPacket> packetHolder) throws Exception
    {
        _controlChunkTimeoutThread = null;

        long peerVerificationTag = _associationState.getPeerVerificationTag();
        ArrayList<SCTPChunk> chunks = new ArrayList<SCTPChunk>();
        boolean moreChunksToSend = false;
        boolean canBundle = true;

        // special handling for init, init_ack and cookie_echo chunks
        if (_sendControlChunkQueue.getCount() > 0)
        {
            // Only one control chunk is dequeued per packet; any left in the queue makes
            // moreChunksToSend true below.
            SCTPControlChunk controlChunk = _sendControlChunkQueue.dequeue();
            if (controlChunk.getType() == SCTPChunkType.getInitAck())
            {
                // if this is an init_ack, use the peerVerificationTag from cookie for the outgoing packet:
                peerVerificationTag = ((SCTPInitAckChunk)controlChunk).getStateCookieChunk().getStateCookie().getPeerVerificationTag();
            }

            // A control chunk that cannot be bundled leaves canBundle false. The SACK and DATA
            // steps below then add nothing and only set moreChunksToSend, which defers them to the
            // next packet.
            canBundle = canBundle & controlChunk.getCanBundleWithDataAndSACKChunks();
            chunks.add(controlChunk);
            _controlChunkTimeoutThread = controlChunk.getTimeoutTimerThread();

            // simply include any error message, which was previously prepared
            if (controlChunk.getType() == SCTPChunkType.getCookieEcho() && _errorToCombineWithCookieEcho != null)
            {
                // The pair may take up to 1050 bytes inclusive. If it does not fit, the error
                // stays in the field and is queued separately when the COOKIE_ACK arrives.
                if (ArrayExtensions.getLength(controlChunk.getBytes()) + ArrayExtensions.getLength(_errorToCombineWithCookieEcho.getBytes()) <= 1050)
                {
                    chunks.add(_errorToCombineWithCookieEcho);
                    _errorToCombineWithCookieEcho = null;
                }
            }

            // More queued control chunks mean at least one more packet is needed.
            moreChunksToSend = (_sendControlChunkQueue.getCount() > 0 ? true
                    : false);
        }

        // step 1: estimate the size of (any) incoming chunks
        int incomingPacketSize = 0;

        // step 2: form a new sack, if sack counter and timestamp criteria are satisfied
        //         move pre-built SACK to the local outgoing queue if added to the outgoing packet
        if (_associationState.getEarliestAllowedSACKSendTime() < SCTPAuxilary.getCurrentTimestampInMilliSeconds() && _associationState.getSACKCounter() > 0)
        {
            // Reached only when the SACK's earliest send time has passed and the SACK counter,
            // raised by processIncomingSCTPPacket, is positive.
            if (canBundle)
            {
                // redo estimate the size of chunks (taking into account those just added)
                incomingPacketSize = 0;
                // incomingPacketSize is recomputed from zero here, so it counts the control chunk
                // and any bundled error.
                for (SCTPChunk chunk : chunks)
                {
                    incomingPacketSize += ArrayExtensions.getLength(chunk.getBytes());
                }

                SCTPSackChunk newSack = _associationState.getSACKOnReceivedDATA();

                // The SACK is added only if the total stays strictly below 1050 bytes. When added,
                // the counter resets to 0 and the next SACK is held back for 500 ms. When not
                // added, the counter stays positive, so the next call tries again.
                if ((ArrayExtensions.getLength(newSack.getBytes(1050)) + incomingPacketSize) < 1050)
                {
                    _associationState.setSACKCounter(0);
                    chunks.add(newSack); // add the (most up-to-date) sack to the outgoing queue
                    _associationState.setEarliestAllowedSACKSendTime(SCTPAuxilary.getCurrentTimestampInMilliSeconds() + 500L);
                }
                else
                {
                    moreChunksToSend = true;
                }
            }
            else
            {
                moreChunksToSend = true;
            }
        }

        if (_sendDATAQueue.getCount() > 0 && SCTPStates.canSendDataChunksInState(_associationState.getState()))
        {
            if (canBundle)
            {
                // add the size of the chunks collected so far to the running estimate
                for (SCTPChunk chunk : chunks)
                {
                    // Adds the byte lengths of the chunks already listed to the running size
                    // before any DATA is considered.
                    incomingPacketSize += ArrayExtensions.getLength(chunk.getBytes());
                }
                boolean chunkSizeLimitReached = false;
                while (!chunkSizeLimitReached && _nextDataChunkToBeExaminedForSending != null)
                {
                    // A chunk is skipped when it is acked, or when it is neither unsent
                    // (transmission time below zero) with CWND under the cap, nor already sent
                    // while retransmission mode is on. With CWND and the cap both at 350, an
                    // unsent chunk is skipped and the cursor moves past it. Skipped chunks never
                    // stop the loop; only the packet size can end it early.
                    if (_nextDataChunkToBeExaminedForSending.getAcked() ||  // if this chunk is already acked OR
                            !((_nextDataChunkToBeExaminedForSending.getTransmissionTime() < 0 && _associationState.getCWND() < _associationState.getMaximumStaticCWND()) ||      // it is neither unsent with room left in the static CWND
                            (_dataRetransmissionMode && _nextDataChunkToBeExaminedForSending.getTransmissionTime() > 0)) // nor already sent while retransmission mode is enabled
                        )
                    {
                        // continue and examine the next data chunk
                        _nextDataChunkToBeExaminedForSending = _sendDATAQueue.getNextChunk(_nextDataChunkToBeExaminedForSending.getTSN());
                        continue;
                    }
                    else
                    {
                        // The chunk must keep the total strictly below 1050 bytes. Otherwise the
                        // loop stops with the cursor still on this chunk, so the next call starts
                        // with it.
                        if ((incomingPacketSize + ArrayExtensions.getLength(_nextDataChunkToBeExaminedForSending.getBytes())) < 1050)
                        {
                            chunks.add(_nextDataChunkToBeExaminedForSending);
                            if (_nextDataChunkToBeExaminedForSending.getTransmissionTime() < 0)
                            {
                                // Only a first transmission grows CWND here; resent chunks were
                                // already counted by the send loop's recount.
                                _associationState.setCWND(_associationState.getCWND() + 1);
                            }

                            // Every send stamps the time, so afterwards a transmission time above
                            // zero marks the chunk as sent for the acknowledgement and
                            // retransmission checks.
                            _nextDataChunkToBeExaminedForSending.setTransmissionTime(SCTPAuxilary.getCurrentTimestampInMilliSeconds());
                            incomingPacketSize += ArrayExtensions.getLength(_nextDataChunkToBeExaminedForSending.getBytes());

                            // move to the next data chunk
                            _nextDataChunkToBeExaminedForSending = _sendDATAQueue.getNextChunk(_nextDataChunkToBeExaminedForSending.getTSN());
                        }
                        else
                        {
                            chunkSizeLimitReached = true;
                        }
                    }
                }

                // A non-null cursor means the queue was not exhausted, so another packet is
                // requested.
                if (_nextDataChunkToBeExaminedForSending != null)
                { // if we did not enqueue up to the last chunk in the queue
                    moreChunksToSend = true;
                }
            }
            else
            {
                moreChunksToSend = true;
            }
        }

        // build the common header of the packet
        SCTPCommonHeader commonHeader = new SCTPCommonHeader(5000, 5000, peerVerificationTag);

        // before returning the packet check if chunks is not equal to 0
        if (ArrayListExtensions.getCount(chunks) > 0)
        {
            // The timeout thread gets this packet and the state at build time; initT1Loop keeps
            // resending it only while the association stays in that state.
            packetHolder.setValue(new SCTPPacket(commonHeader, chunks.toArray(new SCTPChunk[0])));
            if (_controlChunkTimeoutThread != null)
            {
                ManagedThread thread = new ManagedThread(_controlChunkTimeoutThread, true);
                thread.setState(new ICESctpResendInitArgs(packetHolder.getValue(), _associationState.getState()));
                thread.setIsBackground(true);
                thread.start();
            }
        }
        else
        {
            // An empty packet is reported as null, and the send loop skips it.
            packetHolder.setValue(null);
        }

        return moreChunksToSend;
    }

    /**
     * Any tag is accepted in state 1, where this endpoint keeps no tag of its own; a COOKIE_ECHO's
     * tag is checked against its cookie in respondWithCOOKIE_ACK instead. In every other state the
     * header tag must equal this endpoint's tag.
     */
    private boolean checkVerificationTag(SCTPPacket packet)
    {
        return 1 == _associationState.getState() ||
            _associationState.getMyVerificationTag() == packet.getHeader().getVerificationTag();
    }

    /**
     * Threshold for the SACK counter. Once the receive path sees the counter at or above this
     * value, it makes the SACK due at once and wakes the send thread.
     */
    private int getNewDataPacketCountTrigger()
    {
        return 2;
    }

    /**
     * Milliseconds added to the current time when the retransmission time has passed and data is
     * about to be sent.
     */
    private int getT3TimerExtension()
    {
        return 1000;
    }

    /**
     * Runs on a background thread for a control-chunk packet that carries this routine, INIT or
     * COOKIE_ECHO here. Every 200 ms, while the state equals the one recorded at build time, it
     * resends the packet and decrements the remaining count; when fewer than 1 remain it closes
     * instead. With 2 remaining it resends at 200 ms (1 left) and 400 ms (0 left), and at 600 ms
     * closes the association. The first send is done by the send loop, not here.
     */
    private void initT1Loop(ManagedThread thread) throws Exception
    {
        int associationState = ((ICESctpResendInitArgs)thread.getState()).getState();
        SCTPPacket initPacket = ((ICESctpResendInitArgs)thread.getState()).getPacket();

        if (_produceVerboseLoggingForSCTP)
        {
            Log.debugFormat(NativeBridge.getString(17618), new String[]{IntegerExtensions.toString(initPacket.getChunks()[0].getType()), LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
        }

        // A response that changes the state ends the loop at the next check.
        while (_associationState.getState() == associationState && _associationState.getInitRetransmitsRemaining() >= 0)
        {
            thread.loopBegin();

            // wait for the retransmission interval
            ManagedThread.sleep(200);

            // don't clobber the permitted initial retransmit policy
            if (_associationState.getInitRetransmitsRemaining() < 1 && _associationState.getState() == associationState)
            {
                // The state is checked again under the lock, because the receive path may change
                // it during the sleep or while this thread waits for the lock.
                synchronized(__sendLock)
                {
                    if (_associationState.getState() == associationState)
                    {
                        _associationState.setInitRetransmitsRemaining(_associationState.getInitRetransmitsRemaining() - 1);
                        // setToClosedOnFailure moves the state to 1, so the loop condition fails
                        // on the next pass.
                        setToClosedOnFailure();
                        Log.debug(NativeBridge.getString(17619));
                    }
                }
            }
            else if (_associationState.getState() == associationState)
            {
                synchronized(__sendLock)
                {
                    if (_associationState.getState() == associationState)
                    {
                        if (_produceVerboseLoggingForSCTP)
                        {
                            Log.debugFormat(NativeBridge.getString(17620), new String[]{IntegerExtensions.toString(initPacket.getChunks()[0].getType()), LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                        }
                        else
                        {
                            Log.debugFormat(NativeBridge.getString(17621), new String[]{IntegerExtensions.toString(initPacket.getChunks()[0].getType())});
                        }

                        // Unlike the send loop, this sends while holding __sendLock.
                        sendSCTP(initPacket);
                        _associationState.setInitRetransmitsRemaining(_associationState.getInitRetransmitsRemaining() - 1);
                    }
                }
            } // else the awaited response has been received

            thread.loopEnd();
        }
    }

    /**
     * Body of the send thread. Each pass, under __sendLock, it waits until pulsed or a computed
     * timeout, then recounts the congestion window from the freshest incoming SACK or by scanning
     * the unacked queue. It then decides whether DATA should go out, extends the retransmission
     * time and builds all packets. Packets are sent and success callbacks raised after the lock is
     * released, so receive-path callers are not blocked by network sends.
     */
    private void processOutgoingQueueLoop(ManagedThread thread) throws Exception
    {
        // Both lists are reused across passes and cleared at the end of each pass that completes.
        ArrayList<SCTPPacket> packetsToSend = new ArrayList<SCTPPacket>();
        ArrayList<SCTPDataChunk> chunksSentConfirmed = new ArrayList<SCTPDataChunk>();

        while (_active)
        {
            thread.loopBegin();
            // SCTP stack attempts to send packets that have been queued for sending
            try {
                synchronized (__sendLock)
                {
                    // sleep until a specified time or until pulsed to exit the wait
                    long now = SCTPAuxilary.getCurrentTimestampInMilliSeconds();
                    // Waits until the earlier of the SACK time and the retransmission time, each
                    // clamped to now. With now 1000, SACK time 1300 and retransmission time 1800
                    // the wait is 300 ms. If either time is at or before now, nextSleep equals now
                    // and the default of 500 ms is used.
                    long nextSleep = MathAssistant.min(MathAssistant.max(_associationState.getEarliestAllowedSACKSendTime(), now), MathAssistant.max(_associationState.getEarliestAllowedRetransmissionTime(), now));
                    int nextSleepInMilliseconds = (nextSleep > now ? (int) (nextSleep - now) : 500); // default to half a second

                    // to-debug: output current congestion window size
                    if (_produceVerboseLoggingForSCTP)
                    {
                        Log.infoFormat("SCTP: current cwnd is {0} chunks.", new String[]{LongExtensions.toString(_associationState.getCWND())});
                        Log.infoFormat("SCTP: current data queue is {0} chunks.", new String[]{IntegerExtensions.toString(_sendDATAQueue.getCount())});
                    }

                    // The flag set by producers skips the wait once, so work queued while this
                    // thread was busy is handled immediately. It is then cleared so the following
                    // pass waits again.
                    if (!_associationState.getDontHaltSctpSendLoop())
                    {
                        __sendLock.halt(nextSleepInMilliseconds); // sleep unless a pulse releases the wait earlier
                    }
                    _associationState.setDontHaltSctpSendLoop(false);

                    // reset the congestion window count; it is recounted below
                    _associationState.setCWND(0);

                    // Ends up true only when the SACK shows nothing left to send; every branch
                    // below assigns it.
                    boolean noMoreDataToBeSent;
                    // The process-incoming-SACK flag is read and cleared through the class rather
                    // than through this association. processIncomingSCTPPacket sets it when a
                    // newer SACK arrives, so each stored SACK is processed on one pass.
                    if (_associationState.getFreshestReceivedSACK() != null && SCTPAssociationState.getProcessIncomingSACK())
                    {
                        SCTPAssociationState.setProcessIncomingSACK(false);

                        // shorthand current fresh sack values:
                        SCTPSackChunk freshestReceivedSACK = _associationState.getFreshestReceivedSACK();
                        long cumulativeTSNAck = freshestReceivedSACK.getCumulativeTSNACK();
                        SCTPGapAckBlock[] gapAckBlocks = freshestReceivedSACK.getGapAckBlocks();
                        // A SACK without gap blocks gives zero, so the gap loop below does
                        // nothing.
                        long numberOfgapAckBlocks = (gapAckBlocks == null ? 0 : ArrayExtensions.getLength(gapAckBlocks));

                        // only process sack data if the send data queue is not empty
                        if (_sendDATAQueue.getCount() > 0)
                        {
                            // In this code, result 2 means the cumulative ack lies past the
                            // recorded ack point, and result 1 below means it lies before it
                            // (revoked). Example: point 100, cumulative ack 104, and chunks 101 to
                            // 106 where 102 and 104 end messages. Then 101 to 104 are marked
                            // acked, 102 and 104 are recorded for success callbacks and passed to
                            // purge, and the point becomes 104.
                            long chunksAckedUpToTSN = _sendDATAQueue.getAllAckedUpTo();
                            if (SCTPAuxilary.compareTSNs(chunksAckedUpToTSN, cumulativeTSNAck) == 2)
                            {
                                // we only want to continue from the point where we previously left off
                                SCTPDataChunk chunk = _sendDATAQueue.getNextChunk(chunksAckedUpToTSN);

                                // -1 here means no chunk follows the ack point.
                                long lastAcked = (chunk == null ? -1 : chunk.getTSN());

                                // mark all data chunks in the sack interval as acked
                                while (chunk != null && SCTPAuxilary.compareTSNs(chunk.getTSN(), cumulativeTSNAck) != 1)
                                {
                                    chunk.setAcked(true);
                                    lastAcked = chunk.getTSN();

                                    // after each ending chunk of a user message, note down the 'message sent' event
                                    if (chunk.getEnding())
                                    {
                                        // Only ending chunks are recorded, so one success callback
                                        // is raised per message.
                                        chunksSentConfirmed.add(chunk);
                                        _sendDATAQueue.purge(lastAcked);
                                    }

                                    // advance the pointer to the next data item
                                    chunk = _sendDATAQueue.getNextChunk(lastAcked);
                                }

                                // The ack point is left unchanged when purging emptied the queue.
                                if (_sendDATAQueue.getCount() > 0)
                                {
                                    _sendDATAQueue.setAllAckedUpTo(lastAcked);
                                }
                            }
                            else if (SCTPAuxilary.compareTSNs(chunksAckedUpToTSN, cumulativeTSNAck) == 1)
                            {
                                // the cumulative TSN has been moved down (revoked) by the receiver
                                // start from the chunk that follows the last valid acked chunk:
                                SCTPDataChunk chunk = _sendDATAQueue.getNextChunk(cumulativeTSNAck);

                                // With no chunk after the revoked cumulative ack, the ack point is
                                // reset to -1.
                                if (chunk == null)
                                {
                                    _sendDATAQueue.setAllAckedUpTo(-1);
                                }
                                else
                                {
                                    SCTPDataChunk previousChunk = _sendDATAQueue.getPreviousChunk(chunk.getTSN());
                                    // Chunks from just after the cumulative ack up to the old ack
                                    // point are marked unacked again. The ack point moves back to
                                    // the chunk before the first of them, or -1 if there is none.
                                    long revertTo = previousChunk == null ? -1 : previousChunk.getTSN();

                                    while (chunk != null &&
                                        SCTPAuxilary.compareTSNs(chunk.getTSN(), chunksAckedUpToTSN) != 1)
                                    {
                                        chunk.setAcked(false);
                                        chunk = _sendDATAQueue.getNextChunk(chunk.getTSN());
                                    }

                                    _sendDATAQueue.setAllAckedUpTo(revertTo);
                                }
                            }

                            // process gap ACKs starting from the first unacked chunk
                            SCTPDataChunk chunk = _sendDATAQueue.getFirstUnACKed();

                            // Gap block offsets are measured from this anchor; an ack point of -1
                            // (nothing acked) is treated as 0.
                            long previousAnchor = (_sendDATAQueue.getAllAckedUpTo() == -1 ? 0 : _sendDATAQueue.getAllAckedUpTo());
                            // Starts true. Any chunk found below a gap block or before the old
                            // notAckedPast mark turns it false.
                            noMoreDataToBeSent = true;

                            // expected minimum start of the next gap ack block
                            int i = 1;
                            // iterate through gap blocks
                            for (int j = 0; j < numberOfgapAckBlocks; j++)
                            {
                                // if the start of the gap is incorrectly indexed, show an error message
                                if (SCTPAuxilary.compareTSNs(gapAckBlocks[j].getGapAckBlockStart(), i) != 1)
                                {
                                    // Each block start must compare as later than the previous
                                    // block's end plus one, or than 1 for the first block. So
                                    // blocks (2,3) then (5,6) pass, but (2,3) then (4,5) is
                                    // logged. A failing block skips the unacked marking, but its
                                    // range is still processed below.
                                    Log.errorFormat("SCTP: incoming SACK from another party is malformed. Inappropreate GapAck block indexing.", new String[0]);
                                }
                                else
                                {
                                    // mark chunks that precede the gap ack block as unacked
                                    boolean passedGapBlockStart = false;
                                    // Chunks whose offset from the anchor lies before the block
                                    // start are gaps. They are marked unacked and counted into
                                    // CWND if already sent, or flagged as new data otherwise. With
                                    // anchor 100 and a block from 3 to 4, chunks 101 and 102 are
                                    // unacked here, and 103 and 104 are acked in the next loop.
                                    while (chunk != null && !passedGapBlockStart)
                                    {
                                        if (SCTPAuxilary.compareTSNs(SCTPAuxilary.subtractTSN(chunk.getTSN(), previousAnchor), gapAckBlocks[j].getGapAckBlockStart()) != 2)
                                        {
                                            passedGapBlockStart = true;
                                        }
                                        else
                                        {
                                            noMoreDataToBeSent = false;
                                            chunk.setAcked(false);

                                            // add to CWND count accordingly
                                            if (chunk.getTransmissionTime() > 0)
                                            {
                                                _associationState.setCWND(_associationState.getCWND() + 1);
                                            }
                                            else
                                            {
                                                _newDATAAvailable = true;
                                            }

                                            // advance to the next data item
                                            chunk = _sendDATAQueue.getNextChunk(chunk.getTSN());
                                        }
                                    }
                                }

                                // TSN expected next within an unordered fragmented message
                                long nextFragmentTSN = -1;

                                // TSNs of the unordered fragmented message that can be removed once its ending is acknowledged:
                                ArrayList<Long> candidateTSNsToPurge = new ArrayList<Long>();
                                // The fragment tracking is reset for every gap block, so an
                                // unordered message is removed here only when its beginning and
                                // ending fall in the same block.
                                boolean processingFragmentedMessage = false;

                                // A block whose end is below its start is logged and skipped.
                                if (gapAckBlocks[j].getGapAckBlockEnd() - gapAckBlocks[j].getGapAckBlockStart() >= 0)
                                {
                                    // mark chunks within the gap ack block as acked
                                    boolean passedGapBlockEnd = false;
                                    while (chunk != null && !passedGapBlockEnd)
                                    {
                                        // Chunks whose offset does not exceed the block end are
                                        // acked; the cursor then stops on the first chunk past the
                                        // block.
                                        if (SCTPAuxilary.compareTSNs(SCTPAuxilary.subtractTSN(chunk.getTSN(), previousAnchor), gapAckBlocks[j].getGapAckBlockEnd()) != 1)
                                        {
                                            chunk.setAcked(true);

                                            // if the data chunk is unordered then we can purge it as soon as it has been received
                                            if (chunk.getUnordered())
                                            {
                                                // A single-chunk unordered message is confirmed and
                                                // removed immediately.
                                                if (chunk.getBeginning() && chunk.getEnding())
                                                {
                                                    chunksSentConfirmed.add(chunk);
                                                    _sendDATAQueue.remove(chunk.getTSN());
                                                }
                                                else if (chunk.getBeginning())
                                                {
                                                    // A beginning fragment starts tracking and records
                                                    // the TSN the next fragment must have.
                                                    processingFragmentedMessage = true;
                                                    candidateTSNsToPurge.add(chunk.getTSN());
                                                    nextFragmentTSN = SCTPAuxilary.incrementTSN(chunk.getTSN());
                                                }
                                                else if (chunk.getEnding())
                                                {
                                                    // The ending fragment completes the message only
                                                    // when it directly follows the tracked fragments.
                                                    // Then every TSN gathered in the candidate list is
                                                    // removed and one success callback is recorded.
                                                    if (processingFragmentedMessage && chunk.getTSN() == nextFragmentTSN)
                                                    {
                                                        chunksSentConfirmed.add(chunk);
                                                        candidateTSNsToPurge.add(chunk.getTSN());
                                                        for (long tsn : candidateTSNsToPurge)
                                                        {
                                                            _sendDATAQueue.remove(tsn);
                                                        }
                                                        candidateTSNsToPurge.clear();
                                                        processingFragmentedMessage = false;
                                                    }
                                                }
                                                else
                                                {
                                                    // A middle fragment only advances the expected TSN,
                                                    // and only when it is contiguous.
                                                    if (processingFragmentedMessage && chunk.getTSN() == nextFragmentTSN)
                                                    {
                                                        nextFragmentTSN = SCTPAuxilary.incrementTSN(chunk.getTSN());
                                                    }
                                                }
                                            }

                                            // advance to the next data item
                                            chunk = _sendDATAQueue.getNextChunk(chunk.getTSN());
                                        }
                                        else
                                        {
                                            passedGapBlockEnd = true;
                                        }
                                    }
                                }
                                else
                                {
                                    Log.errorFormat("SCTP: incoming SACK from another party is malformed. Inappropreate GapAck block indexing.", new String[0]);
                                }

                                // update index pointer accordingly
                                i = gapAckBlocks[j].getGapAckBlockEnd() + 1;
                            }

                            // After the gap blocks, chunk is the first chunk past the last block,
                            // or null. With no such chunk the notAckedPast mark is reset to -1.
                            if (chunk == null)
                            {
                                _sendDATAQueue.setNotAckedPast(-1);
                            }
                            else if (SCTPAuxilary.compareTSNs(_sendDATAQueue.getNotAckedPast(), chunk.getTSN()) == 1)
                            {
                                // mark everything as unacked so long as entry TSN value is older than notAckedPast
                                long assignNotAckedPast = _sendDATAQueue.getNotAckedPast();
                                // When the mark lies beyond this chunk, the mark moves down to
                                // this chunk. Chunks from here are then marked unacked until the
                                // next one no longer compares as older than the old mark. With the
                                // mark at 110 and chunk 107, chunks 107 to 109 are marked unacked
                                // and counted.
                                long arrivedChunkTSN = chunk.getTSN();
                                _sendDATAQueue.setNotAckedPast(arrivedChunkTSN);

                                boolean markingAsUnacked = true;
                                while (chunk != null && markingAsUnacked)
                                {
                                    noMoreDataToBeSent = false;
                                    chunk.setAcked(false);

                                    // if transmitted at least once before
                                    if (chunk.getTransmissionTime() > 0)
                                    {
                                        _associationState.setCWND(_associationState.getCWND() + 1);
                                    }

                                    // otherwise flag that there is still data to be sent
                                    else
                                    {
                                        _newDATAAvailable = true;
                                    }

                                    chunk = _sendDATAQueue.getNextChunk(chunk.getTSN());

                                    if (chunk != null && SCTPAuxilary.compareTSNs(chunk.getTSN(), assignNotAckedPast) < 2)
                                    {
                                        markingAsUnacked = false;
                                    }
                                }
                            }
                            else if (SCTPAuxilary.compareTSNs(_sendDATAQueue.getNotAckedPast(), chunk.getTSN()) == 2)
                            {
                                // update the notAckedPast value
                                _sendDATAQueue.setNotAckedPast(chunk.getTSN());
                            }

                            // Counts the remaining sent chunks into CWND and stops at the first
                            // chunk never sent, which sets the new-data flag.
                            boolean stillHaveUnsent = true;
                            while (chunk != null && stillHaveUnsent)
                            {
                                // count the chunks that have been sent over at least once
                                if (chunk.getTransmissionTime() > 0)
                                {
                                    _associationState.setCWND(_associationState.getCWND() + 1);

                                    chunk = _sendDATAQueue.getNextChunk(chunk.getTSN());
                                }
                                else
                                {
                                    _newDATAAvailable = true;
                                    stillHaveUnsent = false;
                                }
                            }
                        }
                        else // no data to be sent in the sendDATAQueue
                        {
                            // An empty send queue leaves nothing to recount, so CWND stays 0.
                            noMoreDataToBeSent = true;
                        }
                    }
                    else
                    {
                        // Without a fresh SACK, CWND is recounted from the first unacked chunk.
                        // Each sent, unacked chunk adds one and any other chunk flags new data;
                        // the scan stops once the next chunk is unsent. With 10 and 11 sent and 12
                        // unsent, CWND becomes 2 and the scan stops before 12.
                        SCTPDataChunk chunk = _sendDATAQueue.getFirstUnACKed();

                        boolean resendWorkDone = false;

                        while (chunk != null && !resendWorkDone)
                        {
                            // if the chunk is unacked and has been sent over at least once
                            if (!chunk.getAcked() && chunk.getTransmissionTime() > 0)
                            {
                                _associationState.setCWND(_associationState.getCWND() + 1);
                            }
                            else
                            {
                                _newDATAAvailable = true;
                            }

                            chunk = _sendDATAQueue.getNextChunk(chunk.getTSN());

                            if (chunk != null && chunk.getTransmissionTime() < 0)
                            {
                                resendWorkDone = true;
                            }
                        }

                        // Set false so the retransmission condition below can hold even without a
                        // SACK.
                        noMoreDataToBeSent = false;
                    }

                    // -1 means no retransmission time is set.
                    _dataRetransmissionMode = (_associationState.getEarliestAllowedRetransmissionTime() != -1 &&
                                              _associationState.getEarliestAllowedRetransmissionTime() < SCTPAuxilary.getCurrentTimestampInMilliSeconds());

                    boolean dataToSend;
                    // Data goes out if new data exists and CWND is under the cap. It also goes out
                    // if retransmission mode is on, the SACK did not show everything acked, and
                    // the queue is not empty.
                    if ((_newDATAAvailable && (_associationState.getCWND() < _associationState.getMaximumStaticCWND())) || (!noMoreDataToBeSent && _dataRetransmissionMode && _sendDATAQueue.getCount() > 0))
                    {
                        dataToSend = true;
                    }
                    else
                    {
                        dataToSend = false;
                    }

                    // A due SACK alone is enough to make at least one buildSCTPPacket call, even
                    // with nothing else queued.
                    boolean moreChunksToSend = _sendControlChunkQueue.getCount() > 0 || dataToSend || (_associationState.getEarliestAllowedSACKSendTime() < SCTPAuxilary.getCurrentTimestampInMilliSeconds() && _associationState.getSACKCounter() > 0);

                    // Cleared once used; sendData and the next SACK pass set it again.
                    _newDATAAvailable = false;

                    // if data is to be sent, the retransmission timer is extended
                    if (dataToSend && _associationState.getEarliestAllowedRetransmissionTime() < SCTPAuxilary.getCurrentTimestampInMilliSeconds())
                    {
                        // The retransmission time is pushed forward only after it has passed. With
                        // now 5000 and a time of 4800 it becomes 6000; a time still in the future
                        // is left as it is.
                        _associationState.setEarliestAllowedRetransmissionTime(SCTPAuxilary.getCurrentTimestampInMilliSeconds() + getT3TimerExtension());
                    }

                    // start examining data chunks for sending from the head of the unacked part of the queue
                    if (_sendDATAQueue.getCount() > 0)
                    {
                        // Each pass restarts the cursor at the head of the unacked part;
                        // buildSCTPPacket skips acked and ineligible chunks itself.
                        _nextDataChunkToBeExaminedForSending = _sendDATAQueue.getFirstUnACKed();
                    }

                    // build the packets to send
                    SCTPPacket sctpPacket = null;
                    // Each call builds one packet and reports whether more remains; null packets
                    // are not queued.
                    while (moreChunksToSend)
                    {
                        Holder<SCTPPacket> packetHolder = new Holder<SCTPPacket>(sctpPacket);
                        moreChunksToSend = buildSCTPPacket(packetHolder);
                        sctpPacket = packetHolder.getValue();
                        if (sctpPacket != null)
                        {
                            packetsToSend.add(sctpPacket);
                        }
                    }
                }

                for (SCTPPacket packet : packetsToSend)
                {
                    // The counter starts at 0, is reset to 0 here, and is incremented only in the
                    // other branch. As written, this branch therefore runs for every packet, and
                    // each send is preceded by a 1 ms sleep.
                    if (_numberOfPacketsSentSinceLastProcessorYield >= 0)
                    {
                        ManagedThread.sleep(1); // 1 millisecond sleep
                        _numberOfPacketsSentSinceLastProcessorYield = 0;
                        // send the packet:
                        sendSCTP(packet);
                    }
                    else
                    {
                        _numberOfPacketsSentSinceLastProcessorYield++;
                        // send the packet:
                        sendSCTP(packet);
                    }
                }

                // Success callbacks run after the packets are sent and outside __sendLock, once
                // per acknowledged message, with null arguments.
                for (SCTPDataChunk chunkSentConfirmed : chunksSentConfirmed)
                {
                    if (chunkSentConfirmed.getSendArgs() != null)
                    {
                        chunkSentConfirmed.getSendArgs().raiseSuccess(null, null);
                    }
                }

                // clear the list for next use
                chunksSentConfirmed.clear();

                // clear the list for the next use
                packetsToSend.clear();
            } catch (Exception e) {
                // Exceptions are only logged while active; the loop itself goes on and exits at
                // its next check of _active.
                if (_active)
                {
                    Log.error("Could not process outgoing SCTP queue.", e);
                }
            }

            thread.loopEnd();
        }
    }

    /**
     * Raises one received message whose ending chunk has the given TSN. assembleMessage gathers
     * the payload and TSNs, and the payload type, unordered flag and stream identifier come from
     * the ending chunk. After the callback runs, every chunk is flagged raised, so
     * processIncomingSCTPPacket can delete them and will not raise them again.
     */
    private void raiseReceivedMessage(long tsn)
    {
        long[] tsnInMessage = new long[0];
        byte[] payload = new byte[0];
        Holder<byte[]> payloadHolder = new Holder<byte[]>(payload);
        Holder<long[]> tsnInMessageHolder = new Holder<long[]>(tsnInMessage);
        assembleMessage(payloadHolder, tsnInMessageHolder, tsn);
        payload = payloadHolder.getValue();
        tsnInMessage = tsnInMessageHolder.getValue();
        SCTPMessage sctpMessage = new SCTPMessage(payload);

        // set the SCTP message properties
        sctpMessage.setPayloadType(_receiveDATAQueue.getChunk(tsn).getPayloadProtocolIdentifier());
        sctpMessage.setUnordered(_receiveDATAQueue.getChunk(tsn).getUnordered());

        // The callback runs synchronously before the chunks are flagged. An exception from it
        // propagates and leaves them unflagged.
        getOnSCTPMessage().invoke(sctpMessage, _receiveDATAQueue.getChunk(tsn).getStreamIdentifier());

        // flag all involved chunks in message as raised
        for (int i = 0; i < ArrayExtensions.getLength(tsnInMessage); i++)
        {
            _receiveDATAQueue.getChunk(tsnInMessage[i]).setRaised(true);
        }
    }

    /**
     * Handles a COOKIE_ECHO in state 1 or 4. In state 1, a valid, fresh cookie whose tag matches
     * the header establishes the association and queues a COOKIE_ACK. In state 4, a duplicate
     * whose tags both equal the current ones gets another COOKIE_ACK. Returns true in those two
     * cases and false otherwise, including a stale cookie; the caller closes the association on
     * false.
     */
    private boolean respondWithCOOKIE_ACK(SCTPCookieEchoChunk cookieEchoChunk, SCTPCommonHeader header) throws Exception
    {
        boolean returnVal = false;

        // The same secret key builds cookies in respondWithINIT_ACK and parses them here.
        if (_associationState.getSecretKeyForSCTPCookie() == null)
        {
            Log.error("SCTP: missing secret key to extract cookie.");
        }
        else
        {
            IntegerHolder bytesReceived = new IntegerHolder(0);
            // parseBytes uses the secret key and may return null; the branches below handle that
            // per state.
            SCTPStateCookie cookie = SCTPStateCookie.parseBytes(cookieEchoChunk.getCookieBytes(), bytesReceived, _associationState.getSecretKeyForSCTPCookie());
            bytesReceived.getValue();

            // A null cookie returns false in both accepted states, but only state 1 logs it.
            if (_associationState.getState() == 1 && cookie == null)
            {
                Log.error("SCTP: Could not extract cookie.");
            }
            else if (!(_associationState.getState() == 4 && cookie == null))
            {
                // The cookie's parameters are wrapped in a new association state so they can be
                // compared and later imported.
                SCTPAssociationState newAssociationState = new SCTPAssociationState(cookie);

                // if this is a cookie echoed from state closed, verify it before establishing
                if (_associationState.getState() == 1)
                {
                    // perform verification:
                    if (header.getVerificationTag() != newAssociationState.getMyVerificationTag())
                    {
                        // The header tag must equal the tag this endpoint issued inside the
                        // cookie. checkVerificationTag let the packet through only because the
                        // state was 1.
                        Log.error("SCTP: Verification flag in incoming cookie does not match declared verification flag.");
                        return returnVal;
                    }
                }
                else if (_associationState.getState() == 4)
                {
                    // a duplicate cookie in the established state is answered with another COOKIE_ACK
                    if (_associationState.getPeerVerificationTag() == newAssociationState.getPeerVerificationTag() &&
                        _associationState.getMyVerificationTag() == newAssociationState.getMyVerificationTag())
                    {
                        if (_produceVerboseLoggingForSCTP)
                        {
                            Log.debugFormat("SCTP: Received a valid duplicate COOKIE_ECHO. Re-sending COOKIE_ACK at {0}.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                        }
                        else
                        {
                            Log.debug("SCTP: Received a valid duplicate COOKIE_ECHO. Re-sending COOKIE_ACK.");
                        }

                        // The state is checked again under the lock. True is returned even if it
                        // changed and nothing was queued.
                        SCTPCookieAckChunk chunk = new SCTPCookieAckChunk();
                        synchronized(__sendLock)
                        {
                            if (_associationState.getState() == 4)
                            {
                                _sendControlChunkQueue.enqueue(chunk);
                                _associationState.setDontHaltSctpSendLoop(true);
                                __sendLock.pulse();
                            }
                        }

                        return true;
                    }
                    else
                    {
                        Log.error("SCTP: Verification tag mismatch on a duplicate COOKIE_ECHO. Discarding packet.");
                        return returnVal;
                    }
                }

                // Cookies older than 12000 ms are stale. For a cookie timestamp of 1000 and a
                // current time of 14000, 13000 < 14000, so an ERROR reporting 1000 ms of staleness
                // is queued and false is returned.
                if (cookie.getTimestamp() + 12000L < SCTPAuxilary.getCurrentTimestampInMilliSeconds())
                {
                    // send error message that the cookie was stale:
                    SCTPStaleCookieError staleCookieErrorCause = new SCTPStaleCookieError(new NullableLong(SCTPAuxilary.getCurrentTimestampInMilliSeconds() - (cookie.getTimestamp() + 12000L)));
                    SCTPErrorChunk errorMessageToOriginator = new SCTPErrorChunk(new SCTPErrorCause[]{ staleCookieErrorCause });

                    synchronized(__sendLock)
                    {
                        // send out the stale cookie error message to the originator of the initiation request:
                        _sendControlChunkQueue.enqueue(errorMessageToOriginator);

                        Log.error("SCTP: Stale cookie at initiation stage.");
                        _associationState.setDontHaltSctpSendLoop(true);
                        __sendLock.pulse();
                    }
                }
                else
                {
                    // Import, establishment and queuing happen under one lock, so the send thread
                    // sees state 4 and the COOKIE_ACK together. setAssociationEstablished runs the
                    // success callback while the lock is held; Java monitors are reentrant, so the
                    // callback may call sendData on the same thread.
                    synchronized(__sendLock)
                    {
                        _associationState.importSCTPAssociationStateArgsParameters(newAssociationState);

                        setAssociationEstablished();

                        if (_produceVerboseLoggingForSCTP)
                        {
                            Log.debugFormat("SCTP: sending COOKIE_ACK at {0}.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                        }
                        else
                        {
                            Log.debug("SCTP: sending COOKIE_ACK.");
                        }

                        SCTPCookieAckChunk controlChunk = new SCTPCookieAckChunk();

                        // immediately send over a Cookie_ACK message:
                        _associationState.setDontHaltSctpSendLoop(true);
                        _sendControlChunkQueue.enqueue(controlChunk);
                        __sendLock.pulse();

                        returnVal = true;
                    }
                }
            }
        }

        return returnVal;
    }

    /**
     * Client-side handling of an INIT_ACK received in state 2, run wholly under __sendLock. It
     * checks the cookie and initiate tag, stores the peer's tag and receive window, and lowers
     * outbound channels to the peer's MIS. It also aligns the receive TSNs with the peer's initial
     * TSN, enters state 3 and queues a COOKIE_ECHO that carries the retransmission routine. Any
     * failed check closes the association through setToClosedOnFailure.
     */
    private void respondWithCOOKIE_ECHO(SCTPInitAckChunk initAckChunk) throws Exception
    {
        synchronized(__sendLock)
        {
            // extract the State Cookie from the INIT_ACK chunk, and use it to generate a COOKIE_ECHO packet:
            byte[] cookieEchoBytes = initAckChunk.getStateCookieChunk().getStateCookieBytes();

            if (cookieEchoBytes == null)
            {
                Log.error(NativeBridge.getString(17622));
                setToClosedOnFailure();
            }
            else
            {
                // prepare cookie echo
                SCTPCookieEchoChunk cookieEchoChunk = new SCTPCookieEchoChunk(cookieEchoBytes);
                final ICESctpManager owner = this;
                // Exceptions thrown by the retransmission routine are swallowed, so its thread
                // simply ends.
                cookieEchoChunk.setTimeoutTimerThread(new SingleAction<ManagedThread>() { @Override public void invoke(ManagedThread t) { try { owner.initT1Loop(t); } catch (Exception ignored) { } } });

                // A zero initiate tag is rejected.
                if (initAckChunk.getInitiateTag() == 0)
                {
                    Log.error(NativeBridge.getString(17623));
                    setToClosedOnFailure();
                }
                else
                {
                    _associationState.setPeerVerificationTag(initAckChunk.getInitiateTag());

                    _associationState.setPeerRWND(initAckChunk.getA_RWND());

                    int mis = initAckChunk.getMIS();

                    // With 8 outbound channels and a MIS of 4, the channels are replaced with 4
                    // new ones. A MIS at or above the current count leaves them unchanged.
                    if (mis < _associationState.getOutboundChannels().getCount())
                    {
                        // adjust the number of outbound channels as per request from server
                        _associationState.setOutboundChannels(new SCTPChannels(mis));
                    }

                    // if the reduced number is still not a positive integer, then terminate the initiation process and set to closed:
                    if (_associationState.getOutboundChannels().getCount() == 0)
                    {
                        Log.error(NativeBridge.getString(17624));
                        setToClosedOnFailure();
                    }
                    else
                    {
                        // Optional features the peer offers are only logged.
                        if (initAckChunk.getAuthenticatedChunksParameters() != null && initAckChunk.getAuthenticatedChunksParameters().getSCTPAuthenticatedChunksSupportedByThisEndpoint())
                        {
                            Log.debug(NativeBridge.getString(17625));
                        }

                        if (initAckChunk.getSCTPPartialReliabilityParameters() != null && initAckChunk.getSCTPPartialReliabilityParameters().getSCTPPartialReliabilitySupportedByThisEndpoint())
                        {
                            Log.debug(NativeBridge.getString(17626));
                        }

                        if (initAckChunk.getSCTPDynamicAddressReconfigurationParameters() != null && initAckChunk.getSCTPDynamicAddressReconfigurationParameters().getSCTPDynamicAddressReconfigurationSupportedByThisEndpoint())
                        {
                            Log.debug(NativeBridge.getString(17627));
                        }

                        // Setting both received TSNs to the peer's initial TSN minus one makes the
                        // peer's first DATA chunk the next one expected. With an initial TSN of
                        // 500, both become 499 and TSN 500 compares as newer.
                        _associationState.setGreatestReceivedTSN(SCTPAuxilary.decrementTSN(initAckChunk.getITSN()));
                        _associationState.setGreatestCumulativeTSNReceived(_associationState.getGreatestReceivedTSN());

                        // State 3 is what the COOKIE_ACK branch of processIncomingSCTPPacket waits
                        // for; the remaining count of 6000 is what initT1Loop draws on.
                        _associationState.setState(3);
                        _associationState.setInitRetransmitsRemaining(6000);

                        if (_produceVerboseLoggingForSCTP)
                        {
                            Log.debugFormat(NativeBridge.getString(17628), new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                        }
                        else
                        {
                            Log.debug(NativeBridge.getString(17629));
                        }

                        // send out the "cookie echo" chunk
                        _sendControlChunkQueue.enqueue(cookieEchoChunk);

                        // prepare an unrecognized parameter error message to be combined with the cookie echo:
                        SCTPGenericChunkParameter[] unrecognizedParameters = initAckChunk.getUnrecognizedParametersThatNeedToBeReportedBackToSender();
                        // Unrecognized INIT_ACK parameters are reported back in an ERROR chunk
                        // that buildSCTPPacket tries to bundle with the COOKIE_ECHO.
                        if (unrecognizedParameters != null &&
                            ArrayExtensions.getLength(unrecognizedParameters) > 0)
                        {
                            SCTPUnrecognizedParameters unrecognizedParametersCause = new SCTPUnrecognizedParameters(unrecognizedParameters);
                            _errorToCombineWithCookieEcho = new SCTPErrorChunk(new SCTPErrorCause[]{unrecognizedParametersCause});
                        }

                        // The chunk is queued before the pulse, so the woken send thread finds it.
                        _associationState.setDontHaltSctpSendLoop(true);
                        __sendLock.pulse();
                    }
                }
            }
        }
    }

    /**
     * Server-side handling of an INIT in state 1, which leaves the state unchanged. Everything
     * needed later goes into a cookie sealed with the secret key and carried in the INIT_ACK: the
     * new tag, the peer's tag and window, its initial TSN minus one, and the channel count.
     * respondWithCOOKIE_ACK recovers it from the COOKIE_ECHO. A MIS of 0 or a cookie that cannot
     * be built closes the association.
     */
    private void respondWithINIT_ACK(SCTPInitChunk initController) throws Exception
    {
        // prepare the init chunk:
        long verificationTagToPassOn = MathAssistant.max(1L, (long)(4.294967295E09 * LockedRandomizer.nextDouble()));
        long peerVerificationTag = initController.getInitiateTag();
        long peerRWND = initController.getA_RWND();

        int newmis = initController.getMIS();
        int numberOfSCTPInboundChannels = _associationState.getOutboundChannels().getCount();

        // The count starts from the local outbound channel count and is lowered to the peer's MIS:
        // 16 local channels and a MIS of 8 give 8. The reduced count goes into both the cookie and
        // the INIT_ACK.
        if (newmis < numberOfSCTPInboundChannels)
        {
            // adjust the number of inbound channels as per request from peer
            numberOfSCTPInboundChannels = newmis;
        }

        // if the reduced number is still not a positive integer, then terminate the initiation process and set to closed:
        if (numberOfSCTPInboundChannels == 0)
        {
            Log.error("SCTP: The number of outbound channels must be a positive value.");
            setToClosedOnFailure();
        }
        else
        {
            long initialTSNToCipher = initController.getITSN();

            if (initController.getAuthenticatedChunksParameters() != null && initController.getAuthenticatedChunksParameters().getSCTPAuthenticatedChunksSupportedByThisEndpoint())
            {
                Log.debug("Remote party supports optional SCTP authenticated chunks feature, which is not yet supported by this party. Authenticated chunks feature will be disabled in this association");
            }

            if (initController.getSCTPPartialReliabilityParameters() != null && initController.getSCTPPartialReliabilityParameters().getSCTPPartialReliabilitySupportedByThisEndpoint())
            {
                Log.debug("Remote party supports optional SCTP partial reliability feature, which is not yet supported by this party. Partial reliability feature will be disabled in this association");
            }

            if (initController.getSCTPDynamicAddressReconfigurationParameters() != null && initController.getSCTPDynamicAddressReconfigurationParameters().getSCTPDynamicAddressReconfigurationSupportedByThisEndpoint())
            {
                Log.debug("Remote party supports optional SCTP address reconfiguration feature, which is not yet supported by this party. Address reconfiguration feature will be disabled in this association");
            }

            SCTPUnrecognizedParameterChunkParameter unrecognizedParametersError = null;
            // Unrecognized INIT parameters are returned as a parameter inside the INIT_ACK.
            if (initController.getUnrecognizedParametersThatNeedToBeReportedBackToSender() != null)
            {
                if (ArrayExtensions.getLength(initController.getUnrecognizedParametersThatNeedToBeReportedBackToSender()) > 0)
                {
                    unrecognizedParametersError = new SCTPUnrecognizedParameterChunkParameter(initController.getUnrecognizedParametersThatNeedToBeReportedBackToSender());
                }
            }

            // generate a cookie for this endpoint
            SCTPAssociationState newAssociationState = new SCTPAssociationState(verificationTagToPassOn,
                peerVerificationTag, peerRWND, SCTPAuxilary.decrementTSN(initialTSNToCipher), numberOfSCTPInboundChannels, _associationState.getSecretKeyForSCTPCookie());
            // getNewCookie may return null, and that closes the association below.
            SCTPStateCookie stateCookie = newAssociationState.getNewCookie();

            if (stateCookie == null)
            {
                Log.error("SCTP: could not prepare cookie. Shutting down.");
                setToClosedOnFailure();
            }
            else
            {
                // construct the state cookie parameter that will be included in the INIT ACK
                SCTPStateCookieChunkParameter cookieParameter = new SCTPStateCookieChunkParameter(stateCookie);

                // construct and send the INIT_ACK chunk
                SCTPInitAckChunk initAck = new SCTPInitAckChunk(verificationTagToPassOn,
                                                          _associationState.getARWND(),
                                                          numberOfSCTPInboundChannels,
                                                          _associationState.getInboundChannels().getCount(),
                                                          verificationTagToPassOn,
                                                          cookieParameter,
                                                          null, null,
                                                          unrecognizedParametersError);

                synchronized(__sendLock)
                {
                    _sendControlChunkQueue.enqueue(initAck);

                    if (_produceVerboseLoggingForSCTP)
                    {
                        Log.debugFormat("SCTP: Responding with INIT_ACK at {0}. Remaining in CLOSED state.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                    }
                    else
                    {
                        Log.debug("SCTP: Responding with INIT_ACK. Remaining in CLOSED state.");
                    }

                    _associationState.setDontHaltSctpSendLoop(true);
                    __sendLock.pulse();
                }
            }
        }
    }

    /**
     * Hands a serialized packet to the component for DTLS encryption and sending. With no
     * component it throws, unless close() has begun. close() sets _shutdownInitated before
     * clearing the component, so sends that race with shutdown are dropped silently.
     */
    private void sendSCTP(SCTPPacket packet) throws Exception
    {
      if (getComponent() != null) {
        if (_produceVerboseLoggingForSCTP)
        {
          Log.debugFormat(NativeBridge.getString(17630), new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
        }
        getComponent().encryptAndSendWithDTLS(packet.getBytes());
      }
      else if (!_shutdownInitated)
      {
        throw new Exception(NativeBridge.getString(17631));
      }
    }

    /**
     * Moves to state 4 and runs the success callback. Both callers hold __sendLock, so the
     * callback runs under it.
     */
    private void setAssociationEstablished()
    {
        if (_produceVerboseLoggingForSCTP)
        {
            Log.debugFormat(NativeBridge.getString(17632), new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
        }
        else
        {
            Log.debug(NativeBridge.getString(17633));
        }

        _associationState.setState(4);

        if (_associationState.getOnAssociationInitiationSuccess() != null)
        {
            _associationState.getOnAssociationInitiationSuccess().invoke();
        }
    }

    /**
     * Common failure path for the handshake. close() fails queued messages, stops the send loop
     * and detaches the component; then the association state is reset and the failure callback
     * runs. Afterwards the component is null and the send loop has ended.
     */
    private void setToClosedOnFailure()
    {
        Log.debug(NativeBridge.getString(17634));

        close();

        _associationState.resetAssociationState();

        // possibly raise the event
        if (_associationState.getOnAssociationInitiationFailure() != null)
        {
            _associationState.getOnAssociationInitiationFailure().invoke();
        }
    }

    /**
     * Maps a position in the receive bitmap back to a TSN. Without wrap the result is startingAt +
     * i; with wrap, sums past 4294967295 restart at 0. With startingAt 4294967294 and i 3 the sum
     * is 4294967297, which becomes 4294967297 - 4294967295 - 1 = 1, matching slots 4294967294,
     * 4294967295, 0 and 1.
     */
    private long translateIndextoTSN(int i, boolean tsnsDoWrapAround, long startingAt)
    {
        if (!tsnsDoWrapAround)
        {
            return i + startingAt;
        }
        else
        {
            if (i + startingAt <= 4294967295L)
            {
                return i + startingAt;
            }
            else
            {
                return (i + startingAt - 4294967295L - 1);
            }
        }
    }

    /**
     * Shuts the association down. Shutdown is marked first so later sends are dropped. Then, under
     * the lock, the state moves to 1, the send loop is told to stop, and every queued message
     * whose ending chunk has send arguments gets a failure; the queue is emptied and the thread
     * woken so it can exit. The component is cleared last, outside the lock.
     */
    public void close()
    {
        Log.debug("SCTP: Shutdown association");

        _shutdownInitated = true;

        synchronized(__sendLock)
        {
            // refuse to communicate
            _associationState.setState(1);

            _active = false;

            long count = _sendDATAQueue.getCount();
            if (count > 0)
            {
                // iterate the send queue and raise failure events for all messages not yet acknowledged:
                long tsn = _sendDATAQueue.getEarliestTSN();
                // TSNs are walked upward from the earliest, and only existing chunks count towards
                // the queue size, so gaps are stepped over. With 3 chunks at 10, 12 and 13, the
                // walk visits 10 to 13 and stops after 13.
                long activated = 0;
                boolean stillActive = true;

                while (stillActive)
                {
                    if (_sendDATAQueue.chunkExists(tsn))
                    {
                        SCTPDataChunk chunk = _sendDATAQueue.getChunk(tsn);

                        activated++;
                        // Only ending chunks raise a failure. Since all fragments share the same
                        // send arguments, this gives one failure per message.
                        if (chunk.getEnding() && chunk.getSendArgs() != null)
                        {
                                chunk.getSendArgs().raiseFailure(null, null, new Exception("SCTP: message delivery not acknowledged before shutdown."));
                        }

                    }

                    tsn = SCTPAuxilary.incrementTSN(tsn);

                    if (activated >= count)
                    {
                        stillActive = false;
                    }
                }

                // clear the send queue
                _sendDATAQueue.removeAll();
            }

            _associationState.setDontHaltSctpSendLoop(true);
            __sendLock.pulse(); // release the thread and allow it to exit its wait
        }
        setComponent(null);
    }

    public ICEComponent getComponent()
    {
        return _component;
    }
    /**
     * close() sets this to null, and sendSCTP checks it before every packet.
     */
    public void setComponent(ICEComponent value)
    {
        _component = value;
    }

    DoubleAction<SCTPMessage, Integer> getOnSCTPMessage()
    {
        return _onSCTPMessage;
    }
    /**
     * raiseReceivedMessage invokes the value stored here for every completed message.
     */
    void setOnSCTPMessage(DoubleAction<SCTPMessage, Integer> value)
    {
        _onSCTPMessage = value;
    }

    /// <summary>
    /// Initiate the association.
    /// </summary>

    public void initiate() throws Exception
    {
        // The state is read before the lock is taken, and only state 1 starts a handshake. Any
        // other state logs an error and runs the failure callback instead of throwing.
        if (_associationState.getState() == 1)
        {
            synchronized(__sendLock)
            {
                // Picks a random tag in [1, 4294967295] and also uses that value as the initial
                // TSN to send.
                _associationState.setMyVerificationTag(MathAssistant.max(1L, (long)(4.294967295E09 * LockedRandomizer.nextDouble())));
                _associationState.setNextTSNToSend(_associationState.getMyVerificationTag());

                SCTPInitChunk initChunk = new SCTPInitChunk(
                    _associationState.getMyVerificationTag(),
                    _associationState.getARWND(),
                    _associationState.getOutboundChannels().getCount(),
                    _associationState.getInboundChannels().getCount(),
                    _associationState.getNextTSNToSend(), null,
                    _associationState.getPartialReliabilitySupport(),
                    _associationState.getAuthenticatedChunksSupport(),
                    _associationState.getSCTPDynamicAddressReconfigurationSupport(),
                    null, null, null);

                // State 2 is what the INIT_ACK branch of processIncomingSCTPPacket requires. It is
                // set before the packet is built, so the retransmission thread records state 2 and
                // stops once the INIT_ACK moves the state on.
                _associationState.setState(2);

                final ICESctpManager owner = this;
                initChunk.setTimeoutTimerThread(new SingleAction<ManagedThread>() { @Override public void invoke(ManagedThread t) { try { owner.initT1Loop(t); } catch (Exception ignored) { } } });

                _sendControlChunkQueue.enqueue(initChunk);
                if (_produceVerboseLoggingForSCTP)
                {
                    Log.debugFormat("SCTP: sending INIT at {0} and moving into the COOKIE_WAIT state.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                }
                else
                {
                    Log.debug("SCTP: sending INIT and moving into the COOKIE_WAIT state.");
                }

                _associationState.setDontHaltSctpSendLoop(true);
                __sendLock.pulse();
            }
        } else {
            Log.error("SCTP: Cannot initiate an association when connection is not closed.");
            if (_associationState.getOnAssociationInitiationFailure() != null) {
                _associationState.getOnAssociationInitiationFailure().invoke();
            }
        }
    }

    /**
     * Starts the send thread only once. Checking and setting _active under the lock makes a second
     * or concurrent call return false without starting another thread. The thread is a background
     * thread and swallows any exception that escapes its loop.
     */
    public boolean open() throws Exception
    {
        boolean outValue = false;
        synchronized(__sendLock)
        {
            if (_active)
            {
                return outValue;
            }
            _active = true;
        }

        outValue = true;
        final ICESctpManager owner = this;
        _outgoingQueueThread = new ManagedThread(new SingleAction<ManagedThread>() { @Override public void invoke(ManagedThread t) { try { owner.processOutgoingQueueLoop(t); } catch (Exception ignored) { } } });
        _outgoingQueueThread.setIsBackground(true);
        _outgoingQueueThread.start();

        return outValue;
    }

    /**
     * Receive path for one packet. Packets that fail the CRC32c check are dropped without logging,
     * parse failures are logged, and packets whose verification tag does not match are ignored.
     * Chunks are handled in order while replyRequired stays true; handshake chunks must come first
     * and usually end processing. Stored DATA then drives message raising and a new SACK with gap
     * ack blocks, and the SACK counters decide whether the send thread is woken now.
     */
    public void processIncomingSCTPPacket(byte[] buffer, int length) throws Exception
    {
        if (_produceVerboseLoggingForSCTP)
        {
            Log.debugFormat("SCTP Manager received an SCTP packet at {0}", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
        }

        // verify the packet checksum
        if (SCTPPacket.verifyCRC32cChecksum(buffer, 0, length))
        {
            // if it is verified to be OK, then parse the SCTP packet
            SCTPPacket packet;
            try {
                packet = SCTPPacket.parseBytes(buffer, 0, length);
            } catch (Exception ex) {
                Log.error("Failed to parse SCTP packets.");
                return;
            }

            if (packet == null) {
                Log.warn("Could not parse SCTP packets.");
            } else {
                // verify correctness of incoming verification tag:
                if (checkVerificationTag(packet))
                {
                    // replyRequired works as the continue flag for the chunk loop; handshake
                    // branches clear it to stop at that chunk.
                    boolean replyRequired = packet.getChunks() != null;

                    // Snapshot of the cumulative TSN before this packet's DATA; it later bounds
                    // where the contiguous scan starts.
                    long greatestArrivedTSN = _associationState.getGreatestCumulativeTSNReceived();

                    // receive data chunks:
                    boolean forceSendSACK = false;
                    // Counts the DATA chunks actually stored. dataChunkReceivedSightings counts
                    // every DATA chunk, including duplicates and out-of-window ones, and the ratio
                    // of the two picks the SACK counter update.
                    int tolerableOutOfOrderEventArrivalSightings = 0;
                    int dataChunkReceivedSightings = 0;

                    for (int i = 0; i < ArrayExtensions.getLength(packet.getChunks()) && replyRequired; i++)
                    {
                        if (_produceVerboseLoggingForSCTP)
                        {
                            Log.debugFormat("SCTP packet received by manager contains chunk of type {1} at {0}", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds()), IntegerExtensions.toString(packet.getChunks()[i].getType())});
                        }

                        if (packet.getChunks()[i].getType() == SCTPChunkType.getInit())
                        {
                            // Only a server in state 1 answers, and only when the INIT is the
                            // first chunk.
                            if (_associationState.getState() == 1 && i == 0 && _sctpIsServer)
                            {
                                respondWithINIT_ACK((SCTPInitChunk)packet.getChunks()[0]);
                            }
                            else
                            {
                                Log.debug("SCTP: Association not in CLOSED state when INIT received or control chunk not the first in sequence. Stale packet?");
                            }

                            // a packet carrying an INIT is not processed further
                            replyRequired = false;
                        }

                        else if (packet.getChunks()[i].getType() == SCTPChunkType.getInitAck())
                        {
                            if (_associationState.getState() == 2 && i == 0)
                            {
                                respondWithCOOKIE_ECHO((SCTPInitAckChunk)packet.getChunks()[0]);
                            }
                            else
                            {
                                Log.debug("SCTP: Association not in COOKIE_WAIT state when INIT_ACK received or control chunk not the first in sequence. Stale packet?");
                            }

                            // a packet carrying an INIT_ACK is not processed further
                            replyRequired = false;
                        }

                        else if (packet.getChunks()[i].getType() == SCTPChunkType.getCookieEcho())
                        {
                            // it can be accepted in the CLOSED state, or in the ESTABLISHED state as a duplicate
                            if ((_associationState.getState() == 1 || _associationState.getState() == 4) && i == 0)
                            {
                                boolean establishedConnection = respondWithCOOKIE_ACK((SCTPCookieEchoChunk)packet.getChunks()[0], packet.getHeader());

                                // Read again because an accepted cookie imports new TSN values
                                // into the association state.
                                greatestArrivedTSN = _associationState.getGreatestCumulativeTSNReceived();

                                if (!establishedConnection)
                                {
                                    // fatal at this point in handshake
                                    replyRequired = false;
                                    // A false result from respondWithCOOKIE_ACK, including a stale
                                    // cookie, closes the association.
                                    setToClosedOnFailure();
                                }
                            }
                            else
                            {
                                Log.debug("SCTP: Cookie received in state other than CLOSED or control chunk not the first in sequence. Stale packet?");
                                replyRequired = false;
                            }
                        }

                        else if (packet.getChunks()[i].getType() == SCTPChunkType.getCookieAck())
                        {
                            synchronized(__sendLock)
                            {
                                // Only a first chunk in state 3 completes the handshake.
                                // initT1Loop stops resending the COOKIE_ECHO once the state leaves
                                // 3.
                                if (_associationState.getState() == 3 && i == 0)
                                {
                                    setAssociationEstablished();

                                    _associationState.setInitRetransmitsRemaining(6000);

                                    // send over the error that was prepared to accompany the cookie echo, if any
                                    if (_errorToCombineWithCookieEcho != null)
                                    {
                                        _sendControlChunkQueue.enqueue(_errorToCombineWithCookieEcho);
                                        _errorToCombineWithCookieEcho = null;
                                        _associationState.setDontHaltSctpSendLoop(true);
                                        __sendLock.pulse();
                                    }
                                }
                                else if (_associationState.getState() != 3)
                                {
                                    // In any other state the chunk is skipped, but later chunks
                                    // are still examined. In state 3 at a later position,
                                    // processing stops here.
                                    replyRequired = true;
                                    Log.debug("SCTP: Cookie_ACK received in state other than SCTPStates.COOKIE_ECHOED. Dropping this chunk. If there are other chunks in the same packet, they will be examined.");
                                }
                                else if (i > 0)
                                {
                                    replyRequired = false;
                                    Log.debug("SCTP: Cookie_ACK control chunk not the first in sequence. Dropping this packet.");
                                }
                            }
                        }

                        // process DATA chunks:
                        else if (packet.getChunks()[i].getType() == SCTPChunkType.getData())
                        {
                            // DATA is taken in states 3 to 7; in any other state it is ignored
                            // without logging.
                            if (_associationState.getState() == 4 ||
                                    _associationState.getState() == 5 ||
                                    _associationState.getState() == 7 ||
                                    _associationState.getState() == 6 ||
                                    _associationState.getState() == 3)
                            {
                                dataChunkReceivedSightings = dataChunkReceivedSightings + 1; // count of data items received (including re-sends)

                                // A chunk is within the window if it is not newer than the
                                // cumulative TSN, or at most ARWND ahead of it. With cumulative
                                // 1000 and ARWND 500, TSN 1500 is accepted and 1501 is dropped.
                                SCTPDataChunk dataChunk = (SCTPDataChunk)packet.getChunks()[i];

                                // new chunks beyond the advertised receive window are dropped
                                boolean withinReceiveWindow = SCTPAuxilary.compareTSNs(dataChunk.getTSN(), _associationState.getGreatestCumulativeTSNReceived()) != 1 ||
                                    SCTPAuxilary.subtractTSN(dataChunk.getTSN(), _associationState.getGreatestCumulativeTSNReceived()) <= _associationState.getARWND();

                                // shortcut for marking up-to-date packet arrivals:
                                if (withinReceiveWindow && SCTPAuxilary.compareTSNs(dataChunk.getTSN(), _associationState.getGreatestReceivedTSN()) == 1)
                                {
                                    // greatestReceivedTSN becomes the top of the bitmap built
                                    // below.
                                    _associationState.setGreatestReceivedTSN(dataChunk.getTSN());
                                }

                                // only store chunks that have not been seen before
                                if (withinReceiveWindow && SCTPAuxilary.compareTSNs(dataChunk.getTSN(), _associationState.getGreatestCumulativeTSNReceived()) == 1 && !_receiveDATAQueue.chunkExists(dataChunk.getTSN()))
                                {
                                    // A chunk is stored only when newer than the cumulative TSN
                                    // and not yet queued. Duplicates and already-delivered TSNs
                                    // are counted as sightings but not stored.
                                    tolerableOutOfOrderEventArrivalSightings++;

                                    _receiveDATAQueue.add(dataChunk);
                                }
                            }
                        }

                        // pick up the sack and forward it to be processed by the send thread:
                        else if (packet.getChunks()[i].getType() == SCTPChunkType.getSack())
                        {
                            // SACKs are taken in states 3, 4, 5 and 7, but not 6.
                            if (_associationState.getState() == 4 ||
                                    _associationState.getState() == 5 ||
                                    _associationState.getState() == 7 ||
                                    _associationState.getState() == 3)
                            {
                                // A SACK replaces the stored one when none is stored, or when its
                                // cumulative ack does not compare as older.
                                if (_associationState.getFreshestReceivedSACK() == null || SCTPAuxilary.compareTSNs(((SCTPSackChunk)packet.getChunks()[i]).getCumulativeTSNACK(), _associationState.getFreshestReceivedSACK().getCumulativeTSNACK()) < 2)
                                {
                                    if (_produceVerboseLoggingForSCTP)
                                    {
                                        if (_associationState.getFreshestReceivedSACK() != null)
                                        {
                                            Log.debugFormat("New SACK received with the cumulative TSN ACK of {1}, while association's cumulative ACK is {2} at {0}", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds()), LongExtensions.toString(((SCTPSackChunk)packet.getChunks()[i]).getCumulativeTSNACK()), LongExtensions.toString(_associationState.getFreshestReceivedSACK().getCumulativeTSNACK())});
                                        }
                                        else
                                        {
                                            Log.debugFormat("New SACK received with the cumulative TSN ACK of {1} at {0}", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds()), LongExtensions.toString(((SCTPSackChunk)packet.getChunks()[i]).getCumulativeTSNACK())});
                                        }
                                    }

                                    _associationState.setFreshestReceivedSACK((SCTPSackChunk)packet.getChunks()[i]);
                                    // forceSendSACK later sets the process-incoming-SACK flag and
                                    // wakes the send thread.
                                    forceSendSACK = true;
                                }
                            }
                        }

                        // respond with a heartbeat ack, if in the proper state to do so:
                        else if (packet.getChunks()[i].getType() == SCTPChunkType.getHeartbeat())
                        {
                            if (_associationState.getState() == 4 ||
                                    _associationState.getState() == 5 ||
                                    _associationState.getState() == 7 ||
                                    _associationState.getState() == 3)
                            {
                                try
                                {
                                    // Any failure while building the HEARTBEAT_ACK is caught and
                                    // logged, so the rest of the packet is still processed.
                                    SCTPHeartbeatChunk controller = (SCTPHeartbeatChunk)packet.getChunks()[i];

                                    if (_produceVerboseLoggingForSCTP)
                                    {
                                        Log.debugFormat("SCTP: Received a heartbeat. Sending HEARTBEAT_ACK at {0}.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                                    }

                                    // The heartbeat info is echoed back unchanged in the ack.
                                    SCTPHeartbeatAckChunk heartbeatAck = new SCTPHeartbeatAckChunk(controller.getHeartbeatInfo());

                                    if (heartbeatAck != null)
                                    {
                                        synchronized(__sendLock)
                                        {
                                            // send over the heartbeat ack message to the other client immediately:
                                            _sendControlChunkQueue.enqueue(heartbeatAck);

                                            _associationState.setDontHaltSctpSendLoop(true);
                                            __sendLock.pulse();
                                        }
                                    }
                                }
                                catch (Exception ex)
                                {
                                    Log.debug("Failure to process incoming SCTP Heartbeats.");
                                }
                            }
                            else
                            {
                                if (_produceVerboseLoggingForSCTP)
                                {
                                    Log.debugFormat("SCTP: Received a heartbeat; discarding it because the association is in state {1} at {0}.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds()), IntegerExtensions.toString(_associationState.getState())});
                                }
                            }
                        }

                        // heartbeat acks are simply discarded
                        else if (packet.getChunks()[i].getType() == SCTPChunkType.getHeartbeatAck())
                        {
                            if (_produceVerboseLoggingForSCTP)
                            {
                                Log.debugFormat("SCTP: Received a heartbeat ack at {0}.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                            }
                        }

                        else if (packet.getChunks()[i].getType() == SCTPChunkType.getAbort())
                        {
                            // ABORT is only logged; the association state is not changed here.
                            if (_produceVerboseLoggingForSCTP)
                            {
                                SCTPAbortChunk abortChunk = (SCTPAbortChunk)packet.getChunks()[i];
                                if (abortChunk.getErrorCauses() != null)
                                {
                                    Log.debugFormat("SCTP:  Received ABORT from another peer containing {1} error causes at {0}.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds()), IntegerExtensions.toString(ArrayExtensions.getLength(abortChunk.getErrorCauses()))});
                                }
                                else
                                {
                                    Log.debugFormat("SCTP:  Received ABORT from another peer containing no error causes at {0}.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                                }
                            }
                            else
                            {
                                Log.debug("SCTP: Received ABORT from another peer.");
                            }
                        }
                    }

                    // if there are any chunks that are unrecognized
                    // and are meant to be reported back to the other peer, follow through this:
                    if (packet.getUnrecognizedChunksThatShouldBeReportedToSender() != null)
                    {
                        // Unrecognized chunks that the parser marked for reporting are sent back
                        // together in a single ERROR chunk.
                        SCTPChunk[] unknownChunksToReportBackToCaller =
                            packet.getUnrecognizedChunksThatShouldBeReportedToSender();

                        if (ArrayExtensions.getLength(unknownChunksToReportBackToCaller) > 0)
                        {
                            if (_produceVerboseLoggingForSCTP)
                            {
                                Log.debugFormat("SCTP: Reporting unrecognised chunks to the other peer at {0}.", new String[]{LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                            }

                            SCTPUnrecognizedChunkType[] unrecognizedChunkTypes = new SCTPUnrecognizedChunkType[ArrayExtensions.getLength(unknownChunksToReportBackToCaller)];

                            // issue unknown chunks as an Error reply to caller
                            for (int j = 0; j < ArrayExtensions.getLength(unknownChunksToReportBackToCaller); j++)
                            {
                                unrecognizedChunkTypes[j] = new SCTPUnrecognizedChunkType(unknownChunksToReportBackToCaller[j]);
                            }

                            SCTPErrorChunk errorReport = new SCTPErrorChunk(unrecognizedChunkTypes);

                            synchronized(__sendLock)
                            {
                                _sendControlChunkQueue.enqueue(errorReport);

                                _associationState.setDontHaltSctpSendLoop(true);
                                __sendLock.pulse();
                            }
                        }
                    }

                    // reassemble received messages and determine contiguous TSNs to form gap ack blocks for the next SACK:
                    if ((dataChunkReceivedSightings > 0) && _receiveDATAQueue.getCount() > 0)
                    {
                        // The scan window starts at the earliest queued TSN, pulled back to one
                        // past the pre-packet cumulative TSN when it lies beyond that. With
                        // cumulative 99 and earliest 103, the window starts at 100, so slots 100
                        // to 102 stay unseen and form the first gap.
                        long firstTimeContiguousTSN = _receiveDATAQueue.getEarliestTSN();

                        if (SCTPAuxilary.compareTSNs(firstTimeContiguousTSN, SCTPAuxilary.incrementTSN(greatestArrivedTSN)) == 1)
                        {
                            firstTimeContiguousTSN = SCTPAuxilary.incrementTSN(greatestArrivedTSN);
                        }

                        // The window ends at the greatest TSN received so far.
                        final long lastTimeContiguousTSN = _associationState.getGreatestReceivedTSN();

                        int arraySize = 0;
                        boolean TSNsAreWrappedUpToZero = false;

                        // Sizes the bitmap. Without wrap, 100 to 105 gives 6 slots. With wrap,
                        // first 4294967294 and last 1 give 1 + 2 + 1 = 4 slots: 4294967294,
                        // 4294967295, 0 and 1.
                        if (firstTimeContiguousTSN <= lastTimeContiguousTSN)
                        {
                            // equal is a special case. in this case, the array to be generated is of length 1 (the difference plus one)
                            arraySize = (int)(lastTimeContiguousTSN - firstTimeContiguousTSN + 1);
                        }
                        else
                        {
                            // the array to be generated needs to catch the wrap
                            TSNsAreWrappedUpToZero = true;
                            arraySize = (int)(lastTimeContiguousTSN + 2 + (4294967295L - firstTimeContiguousTSN));
                        }

                        boolean[] seenItems = new boolean[arraySize];

                        // Every queued TSN falls inside the window, because the queue holds only
                        // TSNs newer than the cumulative TSN and not newer than the greatest
                        // received.
                        long[] receivedTSNs = _receiveDATAQueue.getTSNs();
                        for (long tsna : receivedTSNs)
                        {
                            if (!TSNsAreWrappedUpToZero)
                            {
                                seenItems[(int)(tsna - firstTimeContiguousTSN)] = true;
                            }
                            else
                            {
                                if (tsna > lastTimeContiguousTSN)
                                {
                                    seenItems[(int)(tsna - firstTimeContiguousTSN)] = true;
                                }
                                else // the tsna has already wrapped, so its index is offset past the end of the TSN range:
                                {
                                    // A wrapped TSN goes after the pre-wrap slots: with first
                                    // 4294967294, TSN 0 maps to slot 0 + 1 + 1 = 2.
                                    seenItems[(int)(tsna + 1 + (4294967295L - firstTimeContiguousTSN))] = true;
                                }
                            }
                        }

                        // count the leading run of received items, starting from the beginning:
                        int firstTimeContiguousFalseValues = 0;
                        // Despite its name, firstTimeContiguousFalseValues counts the leading run
                        // of seen slots; it stays 0 when the first slot is unseen.
                        boolean lookAhead = seenItems[0];

                        ArrayList<SCTPGapAckBlock> ranges = new ArrayList<SCTPGapAckBlock>();
                        SCTPGapAckBlock cur = null;
                        boolean blockOpen = false;
                        boolean messageOpen = false;

                        // One pass both builds gap ack blocks and raises completed messages. Block
                        // offsets are relative to the new cumulative TSN, which is first plus the
                        // leading run minus one. With first 100 and slots 100 to 106 seen as
                        // T,T,F,T,T,F,T, the run is 2 and cumulative is 101. Slot 3 opens a block
                        // at 2 (TSN 103), slot 5 closes it at 3 (TSN 104), and slot 6 opens one at
                        // 5 (TSN 106), closed after the loop at 7 - 2 = 5.
                        for (int i = 0; i < ArrayExtensions.getLength(seenItems); i++)
                        {
                            if (lookAhead)
                            {
                                if (seenItems[i])
                                {
                                    firstTimeContiguousFalseValues++;
                                }
                                else
                                {
                                    // stop increasing this count:
                                    lookAhead = false;
                                }
                            }
                            else
                            {
                                if (blockOpen)
                                {
                                    // if a true was previously found
                                    if (!seenItems[i])
                                    {
                                        // found an unseen item, and so the gap ack block terminates:
                                        cur.setGapAckBlockEnd(i - firstTimeContiguousFalseValues);
                                        ranges.add(cur);
                                        cur = null;
                                        blockOpen = false;
                                    }
                                }
                                else
                                {
                                    // if the current element is a true then create a new range instance and add a start
                                    if (seenItems[i])
                                    {
                                        // note that gap ack block indexing starts at 1
                                        cur = new SCTPGapAckBlock(i - firstTimeContiguousFalseValues + 1, i - firstTimeContiguousFalseValues + 1);
                                        blockOpen = true;
                                    }
                                }
                            }

                            // raise completed messages from the arrived TSNs
                            if (seenItems[i])
                            {
                                // messageOpen drives raising: a beginning that is not also an
                                // ending opens a message, its ending raises it, and an unseen slot
                                // closes it. Ordered messages are raised only when their stream
                                // sequence number equals the channel's next SSN, which then
                                // advances. Others stay unraised in the queue for a later packet.
                                long currentTSNIterator = translateIndextoTSN(i, TSNsAreWrappedUpToZero, firstTimeContiguousTSN);
                                SCTPDataChunk dataItem = _receiveDATAQueue.getChunk(currentTSNIterator);

                                if (!dataItem.getRaised())
                                {
                                    int streamIdentifier = dataItem.getStreamIdentifier();
                                    SCTPChannel channel = _associationState.getInboundChannels().getChannel(streamIdentifier);

                                    if (messageOpen)
                                    {
                                        if (dataItem.getBeginning())
                                        {
                                            // A new beginning while a message is still open
                                            // throws. This call then ends without updating the
                                            // cumulative TSN or the SACK.
                                            throw new Exception("SCTP: Encountered an unfinished message");
                                        }
                                        else if (dataItem.getEnding())
                                        {
                                            if (dataItem.getUnordered())
                                            {
                                                // retrieve the whole message and raise the received message event
                                                raiseReceivedMessage(dataItem.getTSN());
                                            }
                                            else
                                            {
                                                // raise the received message only if the SSN checks out
                                                if (dataItem.getStreamSequenceNumber() == channel.getNextSSN())
                                                {
                                                    raiseReceivedMessage(dataItem.getTSN());

                                                    channel.setNextSSN(SCTPAuxilary.incrementSSN(channel.getNextSSN()));
                                                }

                                            }

                                            messageOpen = false;
                                        }
                                    }
                                    else
                                    {
                                        if (dataItem.getBeginning())
                                        {
                                            if (dataItem.getEnding())
                                            {
                                                if (dataItem.getUnordered())
                                                {
                                                    // retrieve the whole message and raise the received message event
                                                    raiseReceivedMessage(dataItem.getTSN());
                                                }
                                                else
                                                {
                                                    // raise the received message only if the SSN checks out
                                                    if (dataItem.getStreamSequenceNumber() == channel.getNextSSN())
                                                    {
                                                        raiseReceivedMessage(dataItem.getTSN());

                                                        channel.setNextSSN(SCTPAuxilary.incrementSSN(channel.getNextSSN()));
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                // open a message until its end
                                                messageOpen = true;
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                // A missing slot closes any message in progress, so a message with
                                // a hole is never raised in this pass.
                                messageOpen = false;
                            }
                        }


                        // if the last item was seen, close the open block:
                        if (blockOpen)
                        {
                            // A block still open at the end reaches the last slot, offset by the
                            // leading run.
                            cur.setGapAckBlockEnd(ArrayExtensions.getLength(seenItems) - firstTimeContiguousFalseValues);
                            ranges.add(cur);
                        }

                        // remove the leading chunks that have already been raised:
                        boolean continueDeletion = true;
                        // Deletion starts at slot 0 and stops at the first unseen or unraised
                        // slot, so only a fully delivered prefix is removed; an unseen slot 0
                        // removes nothing.
                        int iterator = 0;
                        while (continueDeletion)
                        {
                            if (seenItems[iterator])
                            {
                                long currentTSNIterator = translateIndextoTSN(iterator, TSNsAreWrappedUpToZero, firstTimeContiguousTSN);
                                SCTPDataChunk dataItem = _receiveDATAQueue.getChunk(currentTSNIterator);

                                if (dataItem.getRaised())
                                {
                                    _receiveDATAQueue.remove(dataItem.getTSN());

                                    iterator++;
                                    if (iterator >= ArrayExtensions.getLength(seenItems))
                                    {
                                        continueDeletion = false;
                                    }
                                }
                                else
                                {
                                    continueDeletion = false;
                                }
                            }
                            else
                            {
                                continueDeletion = false;
                            }
                        }

                        // advance the cumulative TSN past the leading run of received items, wrapping if needed
                        if (firstTimeContiguousFalseValues + firstTimeContiguousTSN - 1 > 4294967295L)
                        {
                            // The cumulative TSN is first + run - 1, wrapped. First 100 with run 2
                            // gives 101, and a run of 0 gives first - 1. With wrap, first
                            // 4294967295 with run 2 gives 2 + 4294967295 - 4294967295 - 2 = 0,
                            // covering TSNs 4294967295 and 0.
                            _associationState.setGreatestCumulativeTSNReceived(firstTimeContiguousFalseValues + firstTimeContiguousTSN - 4294967295L - 2);
                        }
                        else
                        {
                            _associationState.setGreatestCumulativeTSNReceived(firstTimeContiguousTSN + firstTimeContiguousFalseValues - 1);
                        }

                        // ranges is never null here, so an empty list becomes an empty block
                        // array.
                        SCTPGapAckBlock[] assignableRange = ranges != null ? ranges.toArray(new SCTPGapAckBlock[0]) : null;

                        // The prepared SACK is stored; buildSCTPPacket sends it once the SACK time
                        // and counter allow.
                        _associationState.setSACKOnReceivedDATA(new SCTPSackChunk(_associationState.getGreatestCumulativeTSNReceived(), 4294967295L, assignableRange, null));

                    }

                    if (forceSendSACK || dataChunkReceivedSightings > 0)
                    {
                        // notify the send loop so that it can send a SACK and process the incoming one
                        synchronized(__sendLock)
                        {
                            boolean needsArousal = false;

                            if (dataChunkReceivedSightings > 0)
                            {
                                // The ratio uses integer division. With 3 of 3 chunks stored it is
                                // 1, so the counter is incremented. With 2 of 3 it is 0, so the
                                // counter jumps to the trigger and the SACK is due now.
                                if ((tolerableOutOfOrderEventArrivalSightings / dataChunkReceivedSightings) < 0.4F)
                                {
                                    _associationState.setSACKCounter(getNewDataPacketCountTrigger());
                                }
                                else
                                {
                                    int sackCounterTemp = _associationState.getSACKCounter();
                                    _associationState.setSACKCounter(sackCounterTemp + 1);
                                }
                            }

                            if (forceSendSACK)
                            {
                                needsArousal = true;
                                // Tells the send loop to process the freshly stored SACK on its
                                // next pass.
                                SCTPAssociationState.setProcessIncomingSACK(true);
                            }


                            // A counter at the trigger makes the SACK due now and wakes the
                            // thread. A counter of 1 after DATA delays the SACK by 500 ms instead.
                            if (_associationState.getSACKCounter() >= getNewDataPacketCountTrigger())
                            {
                                _associationState.setEarliestAllowedSACKSendTime(SCTPAuxilary.getCurrentTimestampInMilliSeconds());
                                needsArousal = true;
                            }
                            else if (_associationState.getSACKCounter() == 1 && dataChunkReceivedSightings > 0)
                            {
                                // delay the SACK by the throttle interval
                                _associationState.setEarliestAllowedSACKSendTime(SCTPAuxilary.getCurrentTimestampInMilliSeconds() + 500L);
                            }

                            if (needsArousal)
                            {
                                _associationState.setDontHaltSctpSendLoop(true);
                                __sendLock.pulse();
                            }

                        }
                    }
                }
            }
        }
    }
    /**
     * Queues one message for sending. An empty or missing payload throws; outside state 4 the
     * failure callback is raised and nothing is queued. Otherwise the payload is cut into DATA
     * chunks of at most 950 bytes, each with its own TSN but sharing one stream sequence number
     * and the send arguments. The first is marked beginning and the last ending; a 2000-byte
     * payload gives chunks of 950, 950 and 100 bytes.
     */
    public void sendData(SendSCTPArgs e) throws Exception
    {
        if (e.getMessage() == null || e.getMessage().getPayload() == null || ArrayExtensions.getLength(e.getMessage().getPayload()) == 0)
        {
            throw new Exception("SCTP payload cannot be null or empty.");
        }

        byte[] bytesToBeSent = e.getMessage().getPayload();
        boolean unordered = e.getMessage().getUnordered();
        int streamIdentifier = e.getChannelIndex();
        long payloadProtocolIdentifier = e.getMessage().getPayloadType();

        synchronized(__sendLock)
        {

            // check if Established state
            if (_associationState.getState() != 4)
            {
                // raise an event if the payload failed to be sent because the association is not established
                e.raiseFailure(null, null, new Exception("SCTP: Communication is only allowed in the Established state."));

                // The thread is woken even on this failure path, though nothing new is queued.
                _associationState.setDontHaltSctpSendLoop(true);
                __sendLock.pulse(); // release the thread and allow it to exit its wait
            }
            else
            {
                ByteCollection bytesExchanger = new ByteCollection(bytesToBeSent);
                // Large messages only produce a warning; they are still sent.
                if (bytesExchanger.getCount() > 16 * 1024)
                {
                    Log.warn("Sending messages in excess of 16 KB over connections managed by SCTP may have adverse consequences. Consider partitioning longer messages into smaller chunks and sending these chunks separately.");
                }

                int currentLength = 0;

                // split user data into fragments of up to 950 bytes, one DATA chunk each
                boolean done = false;
                // The loop ends on the fragment whose size equals the bytes left. For 2000 bytes
                // that is the third, since 100 == 2000 - 1900. A payload of 950 bytes or fewer
                // makes the first chunk both beginning and ending.
                int defaultFragmentationSize = MathAssistant.min(bytesExchanger.getCount(), 950);
                boolean isFirst = true;
                while (!done)
                {
                    // the fragment that takes the rest of the payload is the last one
                    if (defaultFragmentationSize == bytesExchanger.getCount() - currentLength)
                    {
                        done = true;
                    }

                    if (_produceVerboseLoggingForSCTP)
                    {
                        Log.debugFormat("Adding a new DATA chunk with TSN {0} to the outgoing queue at {1}.", new String[]{LongExtensions.toString(_associationState.getNextTSNToSend()), LongExtensions.toString(SCTPAuxilary.getCurrentTimestampInMilliSeconds())});
                    }

                    // The channel's next SSN is read for every fragment but advanced only after
                    // the loop, so all fragments share it; unordered messages never advance it.
                    SCTPChannel channel = _associationState.getOutboundChannels().getChannel(streamIdentifier);
                    SCTPDataChunk dataChunk = new SCTPDataChunk(
                        unordered, // unordered
                        isFirst, done, // beginning, ending
                        _associationState.getNextTSNToSend(), streamIdentifier,
                        channel.getNextSSN(), payloadProtocolIdentifier, bytesExchanger.getRange(currentLength, defaultFragmentationSize));

                    // All fragments share the send arguments. Success is raised when the ending
                    // chunk is acknowledged, and close() raises failure for the ending chunk.
                    dataChunk.setSendArgs(e);
                    dataChunk.setAcked(false);
                    _sendDATAQueue.add(dataChunk);

                    currentLength += defaultFragmentationSize;

                    defaultFragmentationSize = MathAssistant.min(bytesExchanger.getCount() - currentLength, 950);

                    // increment next TSN to send
                    _associationState.setNextTSNToSend(SCTPAuxilary.incrementTSN(_associationState.getNextTSNToSend()));

                    isFirst = false;
                } // finish the fragmentation loop

                // increment next SSN field in the outbound channel if this is an ordered message
                if (unordered == false)
                {
                    SCTPChannel channel = _associationState.getOutboundChannels().getChannel(streamIdentifier);
                    channel.setNextSSN(SCTPAuxilary.incrementSSN(channel.getNextSSN()));
                }

                    // Marks new data so the next send-loop pass counts it; the pulse below wakes
                    // that pass.
                    _newDATAAvailable = true;

                _associationState.setDontHaltSctpSendLoop(true);
                __sendLock.pulse(); // release the thread and allow it to exit its wait
            }
        }
    }

}
