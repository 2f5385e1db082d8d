// Stand-in for fm.icelink.SCTPAssociationState of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.EmptyAction;
import fm.LockedRandomizer;

/** The TCB of an SCTP association (RFC 4960, section 14) as ICESctpManager keeps it; states as in SCTPStates. */
class SCTPAssociationState
{
    private static volatile boolean _processIncomingSACK;

    private int _state = 1;
    private long _myVerificationTag;
    private long _peerVerificationTag;
    private long _peerRWND;
    private long _aRWND;
    private long _nextTSNToSend;
    private long _greatestReceivedTSN = -1;
    private long _greatestCumulativeTSNReceived = -1;
    private SCTPChannels _inboundChannels;
    private SCTPChannels _outboundChannels;
    private byte[] _secretKeyForSCTPCookie;
    private long _cwnd;
    private long _maximumStaticCWND;
    private boolean _dontHaltSctpSendLoop;
    private long _earliestAllowedRetransmissionTime = -1;
    private long _earliestAllowedSACKSendTime;
    private SCTPSackChunk _freshestReceivedSACK;
    private SCTPSackChunk _sackOnReceivedDATA;
    private int _sackCounter;
    private int _initRetransmitsRemaining = 6000;
    private EmptyAction _onAssociationInitiationSuccess;
    private EmptyAction _onAssociationInitiationFailure;

    public SCTPAssociationState(int inboundChannelCount, int outboundChannelCount, long aRWND) throws Exception
    {
        _inboundChannels = new SCTPChannels(inboundChannelCount);
        _outboundChannels = new SCTPChannels(outboundChannelCount);
        _aRWND = aRWND;
        _secretKeyForSCTPCookie = new byte[20];
        LockedRandomizer.nextBytes(_secretKeyForSCTPCookie);
    }

    /** The state a server commits to in its INIT ACK, before it forgets it into a cookie. */
    public SCTPAssociationState(long myVerificationTag, long peerVerificationTag, long peerRWND, long greatestCumulativeTSNReceived,
        int outboundChannelCount, byte[] secretKeyForSCTPCookie) throws Exception
    {
        _myVerificationTag = myVerificationTag;
        _peerVerificationTag = peerVerificationTag;
        _peerRWND = peerRWND;
        _greatestCumulativeTSNReceived = greatestCumulativeTSNReceived;
        _greatestReceivedTSN = greatestCumulativeTSNReceived;
        // The initial TSN that the INIT ACK announces is the verification tag, as in ICESctpManager.initiate.
        _nextTSNToSend = myVerificationTag;
        _outboundChannels = new SCTPChannels(outboundChannelCount);
        _secretKeyForSCTPCookie = secretKeyForSCTPCookie;
    }

    /** The state read back from a COOKIE ECHO. */
    public SCTPAssociationState(SCTPStateCookie cookie) throws Exception
    {
        this(cookie.getMyVerificationTag(), cookie.getPeerVerificationTag(), cookie.getPeerRWND(),
            cookie.getGreatestCumulativeTSNReceived(), cookie.getChannelCount(), null);
    }

    public SCTPStateCookie getNewCookie()
    {
        return new SCTPStateCookie(_myVerificationTag, _peerVerificationTag, _peerRWND, _greatestCumulativeTSNReceived,
            _outboundChannels.getCount(), SCTPAuxilary.getCurrentTimestampInMilliSeconds(), _secretKeyForSCTPCookie);
    }

    /** Takes the association parameters of a state read from a cookie; keeps this side's settings. */
    public void importSCTPAssociationStateArgsParameters(SCTPAssociationState other)
    {
        _myVerificationTag = other._myVerificationTag;
        _peerVerificationTag = other._peerVerificationTag;
        _peerRWND = other._peerRWND;
        _nextTSNToSend = other._nextTSNToSend;
        _greatestReceivedTSN = other._greatestReceivedTSN;
        _greatestCumulativeTSNReceived = other._greatestCumulativeTSNReceived;
        _outboundChannels = other._outboundChannels;
    }

    public void resetAssociationState()
    {
        _state = 1;
        _myVerificationTag = 0;
        _peerVerificationTag = 0;
        _greatestReceivedTSN = -1;
        _greatestCumulativeTSNReceived = -1;
        _cwnd = 0;
        _freshestReceivedSACK = null;
        _sackOnReceivedDATA = null;
        _sackCounter = 0;
        _earliestAllowedRetransmissionTime = -1;
    }

    public static boolean getProcessIncomingSACK() { return _processIncomingSACK; }
    public static void setProcessIncomingSACK(boolean value) { _processIncomingSACK = value; }

    public SCTPPartialReliabilityParameters getPartialReliabilitySupport() { return new SCTPPartialReliabilityParameters(false); }
    public SCTPAuthenticatedChunksParameters getAuthenticatedChunksSupport() { return new SCTPAuthenticatedChunksParameters(false); }
    public SCTPDynamicAddressReconfigurationParameters getSCTPDynamicAddressReconfigurationSupport() { return new SCTPDynamicAddressReconfigurationParameters(false); }

    public int getState() { return _state; }
    public void setState(int value) { _state = value; }
    public long getMyVerificationTag() { return _myVerificationTag; }
    public void setMyVerificationTag(long value) { _myVerificationTag = value; }
    public long getPeerVerificationTag() { return _peerVerificationTag; }
    public void setPeerVerificationTag(long value) { _peerVerificationTag = value; }
    public long getPeerRWND() { return _peerRWND; }
    public void setPeerRWND(long value) { _peerRWND = value; }
    public long getARWND() { return _aRWND; }
    public long getNextTSNToSend() { return _nextTSNToSend; }
    public void setNextTSNToSend(long value) { _nextTSNToSend = value; }
    public long getGreatestReceivedTSN() { return _greatestReceivedTSN; }
    public void setGreatestReceivedTSN(long value) { _greatestReceivedTSN = value; }
    public long getGreatestCumulativeTSNReceived() { return _greatestCumulativeTSNReceived; }
    public void setGreatestCumulativeTSNReceived(long value) { _greatestCumulativeTSNReceived = value; }
    public SCTPChannels getInboundChannels() { return _inboundChannels; }
    public SCTPChannels getOutboundChannels() { return _outboundChannels; }
    public void setOutboundChannels(SCTPChannels value) { _outboundChannels = value; }
    public byte[] getSecretKeyForSCTPCookie() { return _secretKeyForSCTPCookie; }
    public long getCWND() { return _cwnd; }
    public void setCWND(long value) { _cwnd = value; }
    public long getMaximumStaticCWND() { return _maximumStaticCWND; }
    public void setMaximumStaticCWND(long value) { _maximumStaticCWND = value; }
    public boolean getDontHaltSctpSendLoop() { return _dontHaltSctpSendLoop; }
    public void setDontHaltSctpSendLoop(boolean value) { _dontHaltSctpSendLoop = value; }
    public long getEarliestAllowedRetransmissionTime() { return _earliestAllowedRetransmissionTime; }
    public void setEarliestAllowedRetransmissionTime(long value) { _earliestAllowedRetransmissionTime = value; }
    public long getEarliestAllowedSACKSendTime() { return _earliestAllowedSACKSendTime; }
    public void setEarliestAllowedSACKSendTime(long value) { _earliestAllowedSACKSendTime = value; }
    public SCTPSackChunk getFreshestReceivedSACK() { return _freshestReceivedSACK; }
    public void setFreshestReceivedSACK(SCTPSackChunk value) { _freshestReceivedSACK = value; }
    public SCTPSackChunk getSACKOnReceivedDATA() { return _sackOnReceivedDATA; }
    public void setSACKOnReceivedDATA(SCTPSackChunk value) { _sackOnReceivedDATA = value; }
    public int getSACKCounter() { return _sackCounter; }
    public void setSACKCounter(int value) { _sackCounter = value; }
    public int getInitRetransmitsRemaining() { return _initRetransmitsRemaining; }
    public void setInitRetransmitsRemaining(int value) { _initRetransmitsRemaining = value; }
    public EmptyAction getOnAssociationInitiationSuccess() { return _onAssociationInitiationSuccess; }
    public void setOnAssociationInitiationSuccess(EmptyAction value) { _onAssociationInitiationSuccess = value; }
    public EmptyAction getOnAssociationInitiationFailure() { return _onAssociationInitiationFailure; }
    public void setOnAssociationInitiationFailure(EmptyAction value) { _onAssociationInitiationFailure = value; }
}
