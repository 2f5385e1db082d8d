/*
 * Runs one side of an ICE session: it builds and negotiates the local SDP, gathers local
 * candidates, takes in remote candidates, drives connectivity checks through a check thread, and
 * then relays RTP, RTCP and SCTP traffic between the application and a list of ICEMediaStream
 * objects. The application calls create and accept in either order, and whichever runs second
 * starts checks through doICE. Streams report back through the callbacks wired in
 * setMediaStreamCallbacks, and the agent turns them into its own events such as init, candidate,
 * up, down and the receive events. One state value guarded by _stateLock moves from Inactive to
 * Running, Completing and Completed, or to Failed. Peer traffic that arrives before Completing is
 * queued and replayed when the agent comes up, and agent-wide settings are pushed down to every
 * stream by updateMediaStreamProps whenever a setter changes them.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.BitAssistant;
import fm.CallbackState;
import fm.DoubleAction;
import fm.LockedRandomizer;
import fm.Log;
import fm.SingleAction;
import fm.TimeoutTimer;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * Extends fm.Dynamic so that each event argument can carry the agent's dynamic properties, which
 * every raise method below copies in through super.getDynamicProperties().
 */
class ICEAgent extends fm.Dynamic
{

    /**
     * Each event keeps its handlers combined into one delegate through fm.Delegate. The add method
     * returns the handler it was given, so the caller can keep that object and later pass the same
     * one to the remove method.
     */
    private SingleAction<ICEAgentInitArgs> _onInit;
	public SingleAction<ICEAgentInitArgs> addOnInit(SingleAction<ICEAgentInitArgs> value)
	{
		_onInit = fm.Delegate.combine(_onInit, value);
		return value;
	}
	public void removeOnInit(SingleAction<ICEAgentInitArgs> value)
	{
		_onInit = fm.Delegate.remove(_onInit, value);
	}

    /**
     * Raised by whichever of create or accept runs first. At that moment the agent's stream list
     * is still empty: create raises it before adding the desired streams, and accept raises it
     * before create has run. Handlers therefore see only the initiator flag and the dynamic
     * properties.
     */
    private void raiseInit()
    {
        // The delegate is copied into a local before the null check. A concurrent remove that sets
        // the field to null between the check and the invoke then cannot cause a null dereference.
        // The other raise methods follow the same pattern.
        SingleAction<ICEAgentInitArgs> callback = _onInit;
        if (callback != null)
        {
            ICEAgentInitArgs e = new ICEAgentInitArgs();
            e.setInitiator(getInitiator());
            e.setDynamicProperties(super.getDynamicProperties());
            callback.invoke(e);
        }
    }

    ///<summary>
    ///Whether or not we are the initiator.
    ///</summary>
    private boolean __initiator;
    public boolean getInitiator() { return __initiator; }
    public void setInitiator(boolean value) { __initiator = value; }

    ///<summary>
    ///The ICE agent's role, controlling or controlled.
    ///</summary>
    private ICEAgentRole __role;
    public ICEAgentRole getRole() { return __role; }

    private SingleAction<ICEAgentLocalAddressesArgs> _onLocalAddresses;
	public SingleAction<ICEAgentLocalAddressesArgs> addOnLocalAddresses(SingleAction<ICEAgentLocalAddressesArgs> value)
	{
		_onLocalAddresses = fm.Delegate.combine(_onLocalAddresses, value);
		return value;
	}
	public void removeOnLocalAddresses(SingleAction<ICEAgentLocalAddressesArgs> value)
	{
		_onLocalAddresses = fm.Delegate.remove(_onLocalAddresses, value);
	}

    /**
     * Lets handlers inspect or replace the base addresses used for candidate discovery. Whatever
     * array a handler leaves in the args is returned, so a handler that sets an empty array leaves
     * discoverCandidates with no addresses. With no handlers registered, the input array comes
     * back unchanged.
     */
    private ICELocalAddress[] raiseLocalAddresses(ICELocalAddress[] localAddresses)
    {
        SingleAction<ICEAgentLocalAddressesArgs> callback = _onLocalAddresses;
        if (callback != null)
        {
            ICEAgentLocalAddressesArgs e = new ICEAgentLocalAddressesArgs();
            e.setLocalAddresses(localAddresses);
            e.setDynamicProperties(super.getDynamicProperties());
            callback.invoke(e);
            localAddresses = e.getLocalAddresses();
        }
        return localAddresses;
    }

    private SingleAction<ICEAgentUpArgs> _onUp;
	public SingleAction<ICEAgentUpArgs> addOnUp(SingleAction<ICEAgentUpArgs> value)
	{
		_onUp = fm.Delegate.combine(_onUp, value);
		return value;
	}
	public void removeOnUp(SingleAction<ICEAgentUpArgs> value)
	{
		_onUp = fm.Delegate.remove(_onUp, value);
	}

    /**
     * Called only from concludeProcessing, while _stateLock is held and right after the state
     * becomes Completing. Handlers therefore run under that lock. Every stream is marked completed
     * before the handlers are invoked.
     */
    private void raiseUp()
    {
        // Mark each media stream as completed.
        for (ICEMediaStream rtpSession : __mediaStreams)
        {
            rtpSession.setCompleted();
        }

        // Raise the up event.
        SingleAction<ICEAgentUpArgs> callback = _onUp;
        if (callback != null)
        {
            ICEAgentUpArgs e = new ICEAgentUpArgs();
            e.setInitiator(getInitiator());
            // Handlers receive a fresh array copy of the stream list, so changes to that array do
            // not change the agent's list.
            e.setMediaStreams(getMediaStreams());
            e.setDynamicProperties(super.getDynamicProperties());
            callback.invoke(e);
        }
    }

    private SingleAction<ICEAgentDownArgs> _onDown;
	public SingleAction<ICEAgentDownArgs> addOnDown(SingleAction<ICEAgentDownArgs> value)
	{
		_onDown = fm.Delegate.combine(_onDown, value);
		return value;
	}
	public void removeOnDown(SingleAction<ICEAgentDownArgs> value)
	{
		_onDown = fm.Delegate.remove(_onDown, value);
	}

    /**
     * Used for every kind of teardown. disconnect calls it on both its success and failure paths,
     * doICE calls it when setup throws, and concludeProcessing calls it on a check, DTLS or SCTP
     * failure. The completion handlers for peer close, dead stream and relay failure call it a
     * second time. In every case the streams are marked completed first.
     */
    private void raiseDown(String reason, boolean deadStreamDetected, boolean relayFailureDetected)
    {
        // Mark each media stream as completed.
        for (ICEMediaStream rtpSession : __mediaStreams)
        {
            rtpSession.setCompleted();
        }

        // Raise the down event.
        SingleAction<ICEAgentDownArgs> callback = _onDown;
        if (callback != null)
        {
            ICEAgentDownArgs e = new ICEAgentDownArgs();
            e.setReason(reason);
            e.setDynamicProperties(super.getDynamicProperties());
            e.setDeadStreamDetected(deadStreamDetected);
            e.setRelayFailureDetected(relayFailureDetected);
            callback.invoke(e);
        }
    }

    private SingleAction<ICEAgentSendRTCPArgs> _onSendRTCP;
	public SingleAction<ICEAgentSendRTCPArgs> addOnSendRTCP(SingleAction<ICEAgentSendRTCPArgs> value)
	{
		_onSendRTCP = fm.Delegate.combine(_onSendRTCP, value);
		return value;
	}
	public void removeOnSendRTCP(SingleAction<ICEAgentSendRTCPArgs> value)
	{
		_onSendRTCP = fm.Delegate.remove(_onSendRTCP, value);
	}

    /**
     * Only hands the outgoing RTCP to the application through the event; the agent does not send
     * it itself. mediaIndex is the stream's overall position. streamIndex starts at that value and
     * drops by one for each earlier stream of a different SDP media type. For streams audio,
     * video, audio, the last stream gets mediaIndex 2 and streamIndex 1. The loop relies on each
     * stream's index matching its position in the agent's list.
     */
    private void raiseSendRTCP(ICEMediaStream mediaStream, RTCPPacket[] packets)
    {
        int mediaIndex = mediaStream.getIndex();
        int streamIndex = mediaStream.getIndex();
        ICEMediaStream[] mediaStreams = getMediaStreams();

        // Count only preceding streams of the same media type.
        for (int i = 0; i < mediaIndex; i++)
        {
            if (!fm.Global.equals(mediaStreams[i].getSdpMediaType(), mediaStream.getSdpMediaType()))
            {
                streamIndex--;
            }
        }

        SingleAction<ICEAgentSendRTCPArgs> callback = _onSendRTCP;
        if (callback != null)
        {
            ICEAgentSendRTCPArgs e = new ICEAgentSendRTCPArgs();
            e.setMediaStream(mediaStream);
            e.setPackets(packets);
            e.setStreamIndex(streamIndex);
            e.setMediaIndex(mediaIndex);
            e.setDynamicProperties(super.getDynamicProperties());
            callback.invoke(e);
        }
    }

    private SingleAction<ICEAgentReceiveRTPArgs> _onReceiveRTP;
	public SingleAction<ICEAgentReceiveRTPArgs> addOnReceiveRTP(SingleAction<ICEAgentReceiveRTPArgs> value)
	{
		_onReceiveRTP = fm.Delegate.combine(_onReceiveRTP, value);
		return value;
	}
	public void removeOnReceiveRTP(SingleAction<ICEAgentReceiveRTPArgs> value)
	{
		_onReceiveRTP = fm.Delegate.remove(_onReceiveRTP, value);
	}

    /**
     * Reached only through processPeerRTPPacket, so it fires once the agent is Completing or
     * Completed, either directly or during the queue replay in concludeProcessing. The indexes are
     * derived as in raiseSendRTCP.
     */
    private void raiseReceiveRTP(ICEMediaStream mediaStream, ICEMediaFormat mediaFormat, RTPPacket packet)
    {
        int mediaIndex = mediaStream.getIndex();
        int streamIndex = mediaStream.getIndex();
        ICEMediaStream[] mediaStreams = getMediaStreams();

        // Count only preceding streams of the same media type.
        for (int i = 0; i < mediaIndex; i++)
        {
            if (!fm.Global.equals(mediaStreams[i].getSdpMediaType(), mediaStream.getSdpMediaType()))
            {
                streamIndex--;
            }
        }

        SingleAction<ICEAgentReceiveRTPArgs> callback = _onReceiveRTP;
        if (callback != null)
        {
            ICEAgentReceiveRTPArgs e = new ICEAgentReceiveRTPArgs();
            e.setMediaStream(mediaStream);
            e.setMediaFormat(mediaFormat);
            e.setPacket(packet);
            e.setStreamIndex(streamIndex);
            e.setMediaIndex(mediaIndex);
            e.setDynamicProperties(super.getDynamicProperties());
            callback.invoke(e);
        }
    }

    private SingleAction<ICEAgentReceiveRTCPArgs> _onReceiveRTCP;
	public SingleAction<ICEAgentReceiveRTCPArgs> addOnReceiveRTCP(SingleAction<ICEAgentReceiveRTCPArgs> value)
	{
		_onReceiveRTCP = fm.Delegate.combine(_onReceiveRTCP, value);
		return value;
	}
	public void removeOnReceiveRTCP(SingleAction<ICEAgentReceiveRTCPArgs> value)
	{
		_onReceiveRTCP = fm.Delegate.remove(_onReceiveRTCP, value);
	}

    /**
     * Reached only through processPeerRTCPPackets, after the agent is up or during the replay of
     * queued packets. mediaIndex and streamIndex are derived as in raiseSendRTCP.
     */
    private void raiseReceiveRTCP(ICEMediaStream mediaStream, RTCPPacket[] packets)
    {
        int mediaIndex = mediaStream.getIndex();
        int streamIndex = mediaStream.getIndex();
        ICEMediaStream[] mediaStreams = getMediaStreams();

        // Count only preceding streams of the same media type.
        for (int i = 0; i < mediaIndex; i++)
        {
            if (!fm.Global.equals(mediaStreams[i].getSdpMediaType(), mediaStream.getSdpMediaType()))
            {
                streamIndex--;
            }
        }

        SingleAction<ICEAgentReceiveRTCPArgs> callback = _onReceiveRTCP;
        if (callback != null)
        {
            ICEAgentReceiveRTCPArgs e = new ICEAgentReceiveRTCPArgs();
            e.setMediaStream(mediaStream);
            e.setPackets(packets);
            e.setStreamIndex(streamIndex);
            e.setMediaIndex(mediaIndex);
            e.setDynamicProperties(super.getDynamicProperties());
            callback.invoke(e);
        }
    }

    private SingleAction<ICEAgentReceiveSCTPArgs> _onReceiveSCTP;
	public SingleAction<ICEAgentReceiveSCTPArgs> addOnReceiveSCTP(SingleAction<ICEAgentReceiveSCTPArgs> value)
	{
		_onReceiveSCTP = fm.Delegate.combine(_onReceiveSCTP, value);
		return value;
	}
	public void removeOnReceiveSCTP(SingleAction<ICEAgentReceiveSCTPArgs> value)
	{
		_onReceiveSCTP = fm.Delegate.remove(_onReceiveSCTP, value);
	}

    /**
     * Reached only through processPeerSCTPMessage. channelIndex is passed through unchanged from
     * the stream, and the two stream indexes are derived as in raiseSendRTCP.
     */
    private void raiseReceiveSCTP(ICEMediaStream mediaStream, SCTPMessage message, int channelIndex)
    {
        int mediaIndex = mediaStream.getIndex();
        int streamIndex = mediaStream.getIndex();
        ICEMediaStream[] mediaStreams = getMediaStreams();

        // Count only preceding streams of the same media type.
        for (int i = 0; i < mediaIndex; i++)
        {
            if (!fm.Global.equals(mediaStreams[i].getSdpMediaType(), mediaStream.getSdpMediaType()))
            {
                streamIndex--;
            }
        }

        SingleAction<ICEAgentReceiveSCTPArgs> callback = _onReceiveSCTP;
        if (callback != null)
        {
            ICEAgentReceiveSCTPArgs e = new ICEAgentReceiveSCTPArgs();
            e.setMediaStream(mediaStream);
            e.setMessage(message);
            e.setChannelIndex(channelIndex);
            e.setStreamIndex(streamIndex);
            e.setMediaIndex(mediaIndex);
            e.setDynamicProperties(super.getDynamicProperties());
            callback.invoke(e);
        }
    }

    private SingleAction<ICEAgentCandidateArgs> _onCandidate;
	public SingleAction<ICEAgentCandidateArgs> addOnCandidate(SingleAction<ICEAgentCandidateArgs> value)
	{
		_onCandidate = fm.Delegate.combine(_onCandidate, value);
		return value;
	}
	public void removeOnCandidate(SingleAction<ICEAgentCandidateArgs> value)
	{
		_onCandidate = fm.Delegate.remove(_onCandidate, value);
	}

    /**
     * Called only from processCandidate, and only when early candidates are off. Handlers get the
     * Candidate form produced by toCandidate. In early mode no candidate event fires, because the
     * candidates go into the SDP instead.
     */
    private void raiseCandidate(Candidate candidate)
    {
        SingleAction<ICEAgentCandidateArgs> callback = _onCandidate;
        if (callback != null)
        {
            ICEAgentCandidateArgs e = new ICEAgentCandidateArgs();
            e.setCandidate(candidate);
            e.setDynamicProperties(super.getDynamicProperties());
            callback.invoke(e);
        }
    }

    private SingleAction<byte[]> _onRemoteCertificate;
	public SingleAction<byte[]> addOnRemoteCertificate(SingleAction<byte[]> value)
	{
		_onRemoteCertificate = fm.Delegate.combine(_onRemoteCertificate, value);
		return value;
	}
	public void removeOnRemoteCertificate(SingleAction<byte[]> value)
	{
		_onRemoteCertificate = fm.Delegate.remove(_onRemoteCertificate, value);
	}

    /**
     * Passes the peer's DTLS certificate bytes from the stream callback to handlers unchanged.
     */
    void raiseRemoteCertificate(byte[] remoteCertificate)
    {
        SingleAction<byte[]> callback = _onRemoteCertificate;
        if (callback != null)
        {
            callback.invoke(remoteCertificate);
        }
    }

    /**
     * Raised as the last accept callback on both the success path and the failure path. It reads
     * _acceptArgs, which accept stores before any of these raise methods can run.
     */
    private void raiseAcceptComplete()
    {
        if (_acceptArgs.getOnComplete() != null)
        {
            ICEAcceptCompleteArgs e = new ICEAcceptCompleteArgs();
            e.setOfferAnswer(_acceptArgs.getOfferAnswer());
            e.setDynamicProperties(_acceptArgs.getDynamicProperties());
            _acceptArgs.getOnComplete().invoke(e);
        }
    }

    private void raiseAcceptFailure(Exception ex)
    {
        if (_acceptArgs.getOnFailure() != null)
        {
            ICEAcceptFailureArgs e = new ICEAcceptFailureArgs();
            e.setOfferAnswer(_acceptArgs.getOfferAnswer());
            e.setDynamicProperties(_acceptArgs.getDynamicProperties());
            e.setException(ex);
            _acceptArgs.getOnFailure().invoke(e);
        }
    }

    /**
     * Passes a snapshot of the current stream list. For the offerer, these are the streams already
     * trimmed against the answer. For the answerer, the list is still empty, because create has
     * not yet added its streams.
     */
    private void raiseAcceptSuccess()
    {
        if (_acceptArgs.getOnSuccess() != null)
        {
            ICEAcceptSuccessArgs e = new ICEAcceptSuccessArgs();
            e.setOfferAnswer(_acceptArgs.getOfferAnswer());
            e.setDynamicProperties(_acceptArgs.getDynamicProperties());
            e.setMediaStreams(__mediaStreams.toArray(new ICEMediaStream[0]));
            _acceptArgs.getOnSuccess().invoke(e);
        }
    }

    /**
     * Raised last after create either succeeds or fails. In early-candidate mode the success path
     * reaches it only when the early-candidates timer fires.
     */
    private void raiseCreateComplete()
    {
        if (_createArgs.getOnComplete() != null)
        {
            ICECreateCompleteArgs e = new ICECreateCompleteArgs();
            e.setDynamicProperties(_createArgs.getDynamicProperties());
            _createArgs.getOnComplete().invoke(e);
        }
    }

    private void raiseCreateFailure(Exception ex)
    {
        if (_createArgs.getOnFailure() != null)
        {
            ICECreateFailureArgs e = new ICECreateFailureArgs();
            e.setDynamicProperties(_createArgs.getDynamicProperties());
            e.setException(ex);
            _createArgs.getOnFailure().invoke(e);
        }
    }

    /**
     * Carries the SDP text built by create. In early mode the gathered candidates and updated
     * addresses are already written into that text.
     */
    private void raiseCreateSuccess(OfferAnswer offerAnswer)
    {
        if (_createArgs.getOnSuccess() != null)
        {
            ICECreateSuccessArgs e = new ICECreateSuccessArgs();
            e.setDynamicProperties(_createArgs.getDynamicProperties());
            e.setOfferAnswer(offerAnswer);
            _createArgs.getOnSuccess().invoke(e);
        }
    }

    /**
     * Accepts null args and then raises nothing. ex is null when every stream closed normally, and
     * holds the exception when disconnect itself failed.
     */
    private void raiseDisconnectComplete(ICEDisconnectArgs args, Exception ex)
    {
        if (args != null && args.getOnComplete() != null)
        {
            ICEDisconnectCompleteArgs e = new ICEDisconnectCompleteArgs();
            e.setDynamicProperties(args.getDynamicProperties());
            e.setReason(args.getReason());
            e.setException(ex);
            args.getOnComplete().invoke(e);
        }
    }

    ///<summary>
    ///A random tie breaker value for establishing which agent controls the connection.
    ///</summary>
    private long __tieBreaker;
    public long getTieBreaker() { return __tieBreaker; }
    /**
     * This setter and the other private setters below push the new value to all current and
     * desired streams through updateMediaStreamProps. Settings changed after the streams exist
     * therefore still reach them.
     */
    private void setTieBreaker(long value) { __tieBreaker = value; updateMediaStreamProps(); }

    ///<summary>
    ///The interval (in milliseconds) at which keep-alives are sent.
    ///</summary>
    private int __keepAliveInterval;
    public int getKeepAliveInterval() { return __keepAliveInterval; }
    private void setKeepAliveInterval(int value) { __keepAliveInterval = value; updateMediaStreamProps(); }

    ///<summary>
    ///The amount of time (in milliseconds) to wait without receiving data
    ///before declaring a stream as dead.
    ///</summary>
    private int __deadStreamTimeout;
    public int getDeadStreamTimeout() { return __deadStreamTimeout; }
    private void setDeadStreamTimeout(int value) { __deadStreamTimeout = value; updateMediaStreamProps(); }

    /// <summary>
    /// A local CNAME used by the agent.
    /// </summary>
    private String __generatedCname;
    public String getGeneratedCname() { return __generatedCname; }
    private void setGeneratedCname(String value)
    {
        __generatedCname = value;
        updateMediaStreamProps();
    }

    ///<summary>
    ///The locally generated ICE username.
    ///</summary>
    private String __generatedUsername;
    public String getGeneratedUsername() { return __generatedUsername; }
    private void setGeneratedUsername(String value)
    {
        __generatedUsername = value;
        updateMediaStreamProps();
    }

    ///<summary>
    ///The locally generated ICE password.
    ///</summary>
    private String __generatedPassword;
    public String getGeneratedPassword() { return __generatedPassword; }
    private void setGeneratedPassword(String value)
    {
        __generatedPassword = value;
        updateMediaStreamProps();
    }

    ///<summary>
    ///Indicates whether or not to suppress RTCP sender and receiver reports.
    ///</summary>
    private boolean __disableAutomaticReports;
    public boolean getDisableAutomaticReports() { return __disableAutomaticReports; }
    private void setDisableAutomaticReports(boolean value)
    {
        __disableAutomaticReports = value;
        updateMediaStreamProps();
    }

    ///<summary>
    ///Indicates whether or not to suppress private candidates.
    ///</summary>
    private boolean __suppressPrivateCandidates;
    public boolean getSuppressPrivateCandidates() { return __suppressPrivateCandidates; }
    private void setSuppressPrivateCandidates(boolean value)
    {
        __suppressPrivateCandidates = value;
        updateMediaStreamProps();
    }

    ///<summary>
    ///Indicates whether or not to suppress public candidates.
    ///</summary>
    private boolean __suppressPublicCandidates;
    public boolean getSuppressPublicCandidates() { return __suppressPublicCandidates; }
    private void setSuppressPublicCandidates(boolean value)
    {
        __suppressPublicCandidates = value;
        updateMediaStreamProps();
    }

    ///<summary>
    ///Indicates whether or not to suppress relay candidates.
    ///</summary>
    private boolean __suppressRelayCandidates;
    public boolean getSuppressRelayCandidates() { return __suppressRelayCandidates; }
    private void setSuppressRelayCandidates(boolean value)
    {
        __suppressRelayCandidates = value;
        updateMediaStreamProps();
    }

    ///<summary>
    ///Virtual adapter configurations used to force the Agent to use a particular network interface.
    ///</summary>
    private VirtualAdapter[] __virtualAdapters;
    public VirtualAdapter[] getVirtualAdapters() { return __virtualAdapters; }
    private void setVirtualAdapters(VirtualAdapter[] value)
    {
        __virtualAdapters = value;
        updateMediaStreamProps();
    }

    ///<summary>
    ///The current media streams.
    ///</summary>
    private ArrayList<ICEMediaStream> __mediaStreams = new ArrayList<ICEMediaStream>();
    /**
     * Returns a new array on each call. Callers such as sendRTP index into a snapshot, and an
     * index past the end throws ArrayIndexOutOfBoundsException rather than yielding null.
     */
    public ICEMediaStream[] getMediaStreams()
    {
        return __mediaStreams.toArray(new ICEMediaStream[0]);
    }

    //
    // Processing.
    //

    private Object _stateLock = new Object();

    /**
     * Lifecycle: Inactive at construction and again after disconnect, Running once doICE starts,
     * Completing when concludeProcessing raises up, Completed after finalProcessing, and Failed on
     * a check, DTLS or SCTP failure. Every write happens under _stateLock.
     */
    private ICEAgentState _state;
    /**
     * Started once in doICE and stopped by finalProcessing or disconnect. It pulls pairs to check
     * through getWaitingCandidatePair and asks to finish through concludeProcessing.
     */
    private ICECheckThread _checkThread;

    /**
     * Becomes true in doICE once checks have started. Until then, local candidates wait in
     * _candidateArgsQueue. raiseLocalCandidate reads it once without the lock as a fast path, then
     * rechecks it under _peerReadyLock.
     */
    private boolean _peerReady = false;
    private Object _peerReadyLock = new Object();

    /**
     * The public list is handed to every stream. A non-empty private list replaces interface
     * discovery in gatherCandidates.
     */
    private String[] _publicIPAddresses;
    private String[] _privateIPAddresses;

    /**
     * Local candidates found before doICE has started checks. doICE drains them, under
     * _peerReadyLock, as soon as it sets _peerReady.
     */
    private ArrayList<ICELocalCandidateArgs> _candidateArgsQueue = new ArrayList<ICELocalCandidateArgs>();

    /**
     * This and the next three lists hold peer events that arrive before the agent reaches
     * Completing. They are filled and drained under _stateLock, and concludeProcessing replays
     * them in the order RTP, RTCP, SCTP, close.
     */
    private ArrayList<ICEPeerSCTPMessageArgs> _peerSCTPMessageArgsQueue = new ArrayList<ICEPeerSCTPMessageArgs>();

    private ArrayList<ICEPeerRTPPacketArgs> _peerRTPPacketArgsQueue = new ArrayList<ICEPeerRTPPacketArgs>();

    private ArrayList<ICEPeerRTCPPacketsArgs> _peerRTCPPacketsArgsQueue = new ArrayList<ICEPeerRTCPPacketsArgs>();

    private ArrayList<ICEPeerCloseArgs> _peerCloseArgsQueue = new ArrayList<ICEPeerCloseArgs>();

    /**
     * The server addresses given to every stream. The constructor replaces null with an empty
     * array, so loops over getServerAddresses do not meet null.
     */
    private TransportAddress[] _serverAddresses;
    /**
     * The streams passed to the constructor. The offerer adds them unchanged in create, while the
     * answerer uses them only as templates to match against the remote offer in
     * processOfferedMediaStreams.
     */
    private ICEMediaStream[] _desiredMediaStreams;
    /**
     * The three TURN arrays default to one-element arrays holding an empty string when null, so
     * discoverCandidates receives at least one entry in each.
     */
    private String[] _turnUsernames;
    private String[] _turnRealms;
    private String[] _turnPasswords;

    /**
     * One certificate shared by every DTLS stream. It is created the first time a stream offers
     * DTLS and none was supplied, and it is regenerated in place when it is expiring and allows
     * automatic regeneration.
     */
    private Certificate _dtlsCertificate;
    private CipherSuite[] _dtlsCipherSuites;
    private ProtocolVersion _dtlsServerMinVersion;
    private ProtocolVersion _dtlsServerMaxVersion;
    private ProtocolVersion _dtlsClientVersion;

    /**
     * When true, create gathers candidates and writes them into its SDP instead of raising
     * candidate events. The SDP is released only when _earlyCandidatesTimer fires, after
     * _earlyCandidatesTimeout milliseconds.
     */
    private boolean _earlyCandidates;
    private int _earlyCandidatesTimeout;
    private TimeoutTimer _earlyCandidatesTimer = null;
    private DoubleAction<ICECandidate[], SDPMessage> _gatherCandidatesEarlyCallback;
    /**
     * Filled by processCandidate under _earlyCandidateResultsLock. The timer copies it to an array
     * under the same lock.
     */
    private ArrayList<ICECandidate> _earlyCandidateResults = new ArrayList<ICECandidate>();
    private Object _earlyCandidateResultsLock = new Object();

    /**
     * The parsed remote SDP. accept sets it, and create and doICE read it afterwards.
     */
    private SDPMessage _acceptMessage;
    /**
     * _createArgs and _acceptArgs are each set once under _stateLock, and a second create or
     * accept throws. Whether one of them is present tells the other method which side of the
     * exchange has already run.
     */
    private ICECreateArgs _createArgs;
    private ICEAcceptArgs _acceptArgs;
    /**
     * Non-null while a disconnect is in progress. It is cleared when every stream has closed, or
     * when disconnect fails after having stored these same args.
     */
    private ICEDisconnectArgs _disconnectArgs;

    ///<summary>
    ///Creates a new ICE agent.
    ///</summary>
    ///<param name="initiator">
    ///Whether or not we are the initiator.
    ///</param>
    ///<param name="role">
    ///The ICE agent's role, controlling or controlled.
    ///</param>
    ///<param name="serverAddresses">
    ///An array of STUN server addresses to use for NAT traversal.
    ///</param>
    ///<param name="mediaStreams">
    ///An array of media streams to add to the agent.
    ///</param>
    ///<param name="turnUsernames">
    ///An array of usernames for TURN authentication.
    ///</param>
    ///<param name="turnRealms">
    ///An array of realms for TURN authentication.
    ///</param>
    ///<param name="turnPasswords">
    ///An array of passwords for TURN authentication.
    ///</param>
    ///<param name="dtlsCertificate">
    ///The agent's certificate for use in a DTLS handshake.
    ///</param>
    ///<param name="dtlsCipherSuites">
    ///The list of accepted DTLS cipher suites.
    ///</param>
    ///<param name="dtlsServerMinVersion">
    ///The minimum DTLS version to accept if we are a server.
    ///</param>
    ///<param name="dtlsServerMaxVersion">
    ///The maximum DTLS version to accept if we are a server.
    ///</param>
    ///<param name="dtlsClientVersion">
    ///The DTLS version to offer if we are a client.
    ///</param>
    ///<param name="publicIPAddresses">
    ///An alternate set of IP addresses for the agent to use.
    ///</param>
    ///<param name="privateIPAddresses">
    ///An alternate set of private IP addresses for the agent to use.
    ///</param>
    ///<param name="generatedUsername">
    ///A locally generated ICE username.
    ///</param>
    ///<param name="generatedPassword">
    ///A locally generated ICE password.
    ///</param>
    ///<param name="generatedCname">
    ///A local CNAME used by the agent.
    ///</param>
    ///<param name="earlyCandidates">
    ///Whether or not to gather candidates early.
    ///</param>
    ///<param name="earlyCandidatesTimeout">
    /// The duration (in milliseconds) to wait for early candidates to conclude.
    ///</param>
    ///<param name="virtualAdapters">
    ///A list of virtual adapters to use.
    ///</param>
    ///<param name="suppressPrivateCandidates">
    ///Whether or not to suppress private candidates.
    ///</param>
    ///<param name="suppressPublicCandidates">
    ///Whether or not to suppress public candidates.
    ///</param>
    ///<param name="suppressRelayCandidates">
    ///Whether or not to suppress relay candidates.
    ///</param>
    ///<param name="disableAutomaticReports">
    ///Whether or not to disable automatic RTCP sender and receiver report generation.
    ///</param>
    ///<param name="keepAliveInterval">
    ///The interval (in milliseconds) at which keep-alives are sent.
    ///</param>
    ///<param name="deadStreamTimeout">
    ///The amount of time (in milliseconds) to wait without receiving data
    ///before declaring a stream as dead.
    ///</param>
    public ICEAgent(boolean initiator, ICEAgentRole role, TransportAddress[] serverAddresses, ICEMediaStream[] mediaStreams, String[] turnUsernames, String[] turnRealms, String[] turnPasswords, Certificate dtlsCertificate, CipherSuite[] dtlsCipherSuites, ProtocolVersion dtlsServerMinVersion, ProtocolVersion dtlsServerMaxVersion, ProtocolVersion dtlsClientVersion, String[] publicIPAddresses, String[] privateIPAddresses, String generatedUsername, String generatedPassword, String generatedCname, boolean earlyCandidates, int earlyCandidatesTimeout, VirtualAdapter[] virtualAdapters, boolean suppressPrivateCandidates, boolean suppressPublicCandidates, boolean suppressRelayCandidates, boolean disableAutomaticReports, int keepAliveInterval, int deadStreamTimeout) throws Exception
    {
        // Set up instance variables.
        final ICEAgent agent = this;
        this.setInitiator(initiator);
        // setRole runs before _desiredMediaStreams is assigned, so its push finds a null array and
        // skips it. Each setter after that pushes every setting, role included, so the desired
        // streams still end up with all of them.
        this.setRole(role);
        // A null server list becomes an empty array.
        this.setServerAddresses(serverAddresses != null ? serverAddresses : new TransportAddress[0]);
        _desiredMediaStreams = mediaStreams;
        _turnUsernames = turnUsernames != null ? turnUsernames : new String[] { fm.StringExtensions.empty };
        _turnRealms = turnRealms != null ? turnRealms : new String[] { fm.StringExtensions.empty };
        _turnPasswords = turnPasswords != null ? turnPasswords : new String[] { fm.StringExtensions.empty };
        _dtlsCertificate = dtlsCertificate;
        _dtlsCipherSuites = dtlsCipherSuites;
        _dtlsServerMinVersion = dtlsServerMinVersion;
        _dtlsServerMaxVersion = dtlsServerMaxVersion;
        _dtlsClientVersion = dtlsClientVersion;
        _publicIPAddresses = publicIPAddresses;
        _privateIPAddresses = privateIPAddresses;
        _earlyCandidates = earlyCandidates;
        _earlyCandidatesTimeout = earlyCandidatesTimeout;
        this.setVirtualAdapters(virtualAdapters);
        this.setSuppressPrivateCandidates(suppressPrivateCandidates);
        this.setSuppressPublicCandidates(suppressPublicCandidates);
        this.setSuppressRelayCandidates(suppressRelayCandidates);
        this.setDisableAutomaticReports(disableAutomaticReports);
        this.setKeepAliveInterval(keepAliveInterval);
        this.setDeadStreamTimeout(deadStreamTimeout);
        // Any missing CNAME, username or password is generated. The password is generated from the
        // username that ends up set, so a supplied username without a password yields a password
        // built from the supplied username.
        this.setGeneratedCname(generatedCname != null ? generatedCname : SDPIceUfragAttribute.generateUfrag());
        this.setGeneratedUsername(generatedUsername != null ? generatedUsername : SDPIceUfragAttribute.generateUfrag());
        this.setGeneratedPassword(generatedPassword != null ? generatedPassword : SDPIcePasswordAttribute.generatePassword(getGeneratedUsername()));
        // Eight random bytes are read as one 64-bit tie breaker value, and setTieBreaker pushes it
        // to every desired stream.
        byte[] tieBreakerArray = new byte[8];
        LockedRandomizer.nextBytes(tieBreakerArray);
        this.setTieBreaker(BitAssistant.toLongNetwork(tieBreakerArray, 0));

        // Set up media streams.
        for (ICEMediaStream mediaStream : _desiredMediaStreams)
        {
            // Pushes the agent settings onto the stream once more, then wires its callbacks to
            // this agent, all before its encryption is initialised.
            updateMediaStreamProps(mediaStream);
            setMediaStreamCallbacks(mediaStream);

            // Only streams that offer DTLS receive the certificate, cipher suites and DTLS
            // versions. The first such stream creates the shared certificate when none was given,
            // and later streams reuse that same instance.
            if (mediaStream.getOfferDtls())
            {
                if (_dtlsCertificate == null)
                {
                    // Generate a base certificate.
                    Log.info(NativeBridge.lookupString(11596));
                    _dtlsCertificate = Certificate.generateCertificate();
                    Log.info(NativeBridge.lookupString(11597));
                }
                else if (_dtlsCertificate.getIsExpiring() && _dtlsCertificate.getAutoRegenerate())
                {
                    // Regenerate certificates as they come near expiration.
                    _dtlsCertificate.regenerate();
                }

                mediaStream.setDtlsCertificate(_dtlsCertificate);
                mediaStream.setDtlsCipherSuites(_dtlsCipherSuites);
                mediaStream.setDtlsServerMinVersion(_dtlsServerMinVersion);
                mediaStream.setDtlsServerMaxVersion(_dtlsServerMaxVersion);
                mediaStream.setDtlsClientVersion(_dtlsClientVersion);
            }

            // Runs for every stream with its own DTLS flag, whether or not DTLS is offered.
            mediaStream.initializeEncryption(mediaStream.getOfferDtls());
        }

        // Initialize.
        _state = ICEAgentState.Inactive;

        // Set up the check thread.
        _checkThread = new ICECheckThread(getRole(), getKeepAliveInterval(),
            new fm.EmptyFunction<ICECandidatePair>()
            {
                // Called by the check thread to get the next pair to check. An exception from
                // getWaitingCandidatePair is dropped and reported to the thread as no pair.
                public ICECandidatePair invoke()
                {
                    ICECandidatePair waitingPair = null;
                    try
                    {
                        waitingPair = agent.getWaitingCandidatePair();
                    }
                    catch (Exception ex) { }
                    return waitingPair;
                }
            },
            new fm.EmptyAction()
            {
                // Called by the check thread to try to finish processing. Any exception from
                // concludeProcessing is dropped, so it does not reach the thread.
                public void invoke()
                {
                    try
                    {
                        agent.concludeProcessing();
                    }
                    catch (Exception ex) { }
                }
            });
    }

    /**
     * Counts the streams still closing during a disconnect. Each close callback decrements it
     * under _disconnectLock, and the callback that takes it to zero raises disconnect completion.
     */
    private int _disconnectsRemaining = 0;
    private Object _disconnectLock = new Object();

    /**
     * Routes every stream callback to a method on this agent. Each route is wrapped so that
     * exceptions are swallowed and never return to the stream that raised them. Both callers run
     * it after pushing the settings and before initialising encryption, and setComponentCallbacks
     * runs last, once all the stream handlers are in place.
     */
    private void setMediaStreamCallbacks(ICEMediaStream mediaStream) throws Exception
    {
        // Set up media stream events.
        final ICEAgent agent = this;
        mediaStream.setOnDeadStream(
            new SingleAction<ICEMediaStream>()
            {
                public void invoke(ICEMediaStream mediaStream)
                {
                    try
                    {
                        agent.processDeadStream(mediaStream);
                    }
                    catch (Exception ex) { }
                }
            });
        mediaStream.setOnRelayFailure(
            new SingleAction<ICEMediaStream>()
            {
                public void invoke(ICEMediaStream mediaStream)
                {
                    try
                    {
                        agent.processRelayFailure(mediaStream);
                    }
                    catch (Exception ex) { }
                }
            });
        // Incoming STUN requests go to updateCandidatePair, which may create peer reflexive
        // candidates and triggered pairs.
        mediaStream.setOnSTUNRequest(
            new fm.Action4<STUNMessage, ICECandidate, TransportAddress, Boolean>()
            {
                public void invoke(STUNMessage message, ICECandidate localCandidate, TransportAddress remoteAddress, Boolean rejectPrivate)
                {
                    try
                    {
                        agent.processSTUNRequest(message, localCandidate, remoteAddress, rejectPrivate);
                    }
                    catch (Exception ex) { }
                }
            });
        mediaStream.setOnRTPPacket(
            new fm.Action5<RTPPacket, ICECandidate, TransportAddress, ICEMediaFormat, ICEMediaStream>()
            {
                public void invoke(RTPPacket packet, ICECandidate localCandidate, TransportAddress remoteAddress, ICEMediaFormat mediaFormat, ICEMediaStream mediaStream)
                {
                    try
                    {
                        agent.processRTPPacket(packet, localCandidate, remoteAddress, mediaFormat, mediaStream);
                    }
                    catch (Exception ex) { }
                }
            });
        mediaStream.setOnRTCPPackets(
            new fm.Action4<RTCPPacket[], ICECandidate, TransportAddress, ICEMediaStream>()
            {
                public void invoke(RTCPPacket[] packets, ICECandidate localCandidate, TransportAddress remoteAddress, ICEMediaStream mediaStream)
                {
                    try
                    {
                        agent.processRTCPPackets(packets, localCandidate, remoteAddress, mediaStream);
                    }
                    catch (Exception ex) { }
                }
            });
        mediaStream.setOnSCTPMessage(
            new fm.Action3<SCTPMessage, Integer, ICEMediaStream>()
            {
                public void invoke(SCTPMessage message, Integer channelIndex, ICEMediaStream mediaStream)
                {
                    try
                    {
                        agent.processSCTPMessage(message, channelIndex, mediaStream);
                    }
                    catch (Exception ex) { }
                }
            });
        // Local candidates pass through processLocalCandidate to raiseLocalCandidate, which either
        // queues them or forwards them, depending on _peerReady and early mode.
        mediaStream.setOnLocalCandidate(
            new SingleAction<ICECandidate>()
            {
                public void invoke(ICECandidate candidate)
                {
                    try
                    {
                        agent.processLocalCandidate(candidate);
                    }
                    catch (Exception ex) { }
                }
            });
        // A close from the peer is queued like media until the agent is up, and is then turned
        // into a disconnect.
        mediaStream.setOnPeerClose(
            new SingleAction<String>()
            {
                public void invoke(String reason)
                {
                    try
                    {
                        agent.processPeerClose(reason);
                    }
                    catch (Exception ex) { }
                }
            });
        // DTLS completion and SCTP completion both re-run concludeProcessing, since either
        // handshake can end after the last nomination.
        mediaStream.setOnDTLSFinished(
            new fm.EmptyAction()
            {
                public void invoke()
                {
                    try
                    {
                        agent.processDTLSFinished();
                    }
                    catch (Exception ex) { }
                }
            });
        mediaStream.setOnSCTPFinished(
            new fm.EmptyAction()
            {
                public void invoke()
                {
                    try
                    {
                        agent.processSCTPFinished();
                    }
                    catch (Exception ex) { }
                }
            });
        mediaStream.setOnDTLSRemoteCertificate(
            new SingleAction<byte[]>()
            {
                public void invoke(byte[] remoteCertificate)
                {
                    try
                    {
                        agent.processDTLSRemoteCertificate(remoteCertificate);
                    }
                    catch (Exception ex) { }
                }
            });
        // RTCP that a stream builds is only surfaced through the send-RTCP event.
        mediaStream.setOnSendRTCPPackets(
            new fm.DoubleAction<RTCPPacket[], ICEMediaStream>()
            {
                public void invoke(RTCPPacket[] packets, ICEMediaStream mediaStream)
                {
                    try
                    {
                        agent.processSendRTCPPackets(packets, mediaStream);
                    }
                    catch (Exception ex) { }
                }
            });

        mediaStream.setComponentCallbacks();
    }

    private void processDTLSRemoteCertificate(byte[] remoteCertificate)
    {
        raiseRemoteCertificate(remoteCertificate);
    }

    /**
     * Starts connectivity checks once both create and accept have run. It is called from accept
     * when create ran first, and from finishCreate when accept ran first. Only a caller that finds
     * the state Inactive proceeds, so a second concurrent caller returns at once.
     */
    private void doICE() throws Exception
    {
        // Set the state to running.
        synchronized (_stateLock)
        {
            if (!fm.Global.equals(_state, ICEAgentState.Inactive))
            {
                return;
            }
            _state = ICEAgentState.Running;
        }

        // Discover candidates.
        if (!_earlyCandidates)
        {
            gatherCandidates();
        }

        // From here on, failures are not thrown. They are reported as a down event with the
        // exception message appended, and the state stays Running.
        try
        {
            // Set peer properties.
            for (SDPAttribute attribute : _acceptMessage.getSessionAttributes())
            {
                if (attribute instanceof SDPSsrcAttribute)
                {
                    SDPSsrcAttribute ssrcAttribute = ((SDPSsrcAttribute)attribute);

                    // Only ssrc attributes whose attribute name equals the looked-up string supply
                    // the peer CNAME; other ssrc attributes are ignored.
                    if (fm.Global.equals(ssrcAttribute.getAttributeName(), NativeBridge.lookupString(11598)))
                    {
                        String cname = ssrcAttribute.getAttributeValue();

                        for (ICEMediaStream mediaStream : __mediaStreams)
                        {
                            mediaStream.setPeerCname(cname);
                        }
                    }
                }
                else if (attribute instanceof SDPIceUfragAttribute)
                {
                    String username = ((SDPIceUfragAttribute)attribute).getUfrag();

                    for (ICEMediaStream mediaStream : __mediaStreams)
                    {
                        mediaStream.setPeerUsername(username);
                    }
                }
                else if (attribute instanceof SDPIcePasswordAttribute)
                {
                    String password = ((SDPIcePasswordAttribute)attribute).getPassword();

                    for (ICEMediaStream mediaStream : __mediaStreams)
                    {
                        mediaStream.setPeerPassword(password);
                    }
                }
            }

            // Process answered media streams.
            ArrayList<ICEMediaStream> answeredMediaStreams = new ArrayList<ICEMediaStream>();

            // Process each remote match.
            int offeredIndex = 0;
            for (SDPMediaDescription mediaDescription : _acceptMessage.getMediaDescriptions())
            {
                // The remote SDP is turned into streams again here, numbered from 0 in m-line
                // order, so answered stream i is paired with the agent's stream i.
                ICEMediaStream answeredMediaStream = ICEMediaStream.fromSDPMediaDescription(mediaDescription, _acceptMessage, getServerAddresses(), offeredIndex++, 0);
                answeredMediaStreams.add(answeredMediaStream);
            }

            // Check for media stream mismatches.
            if (ArrayListExtensions.getCount(__mediaStreams) != ArrayListExtensions.getCount(answeredMediaStreams))
            {
                // Streams are paired purely by position, so the counts must match. With two local
                // streams and three m-lines, this throws and ends in the down event below.
                throw new Exception(NativeBridge.lookupString(11600));
            }

            // Initialize the media streams.
            for (int i = 0; i < ArrayListExtensions.getCount(__mediaStreams); i++)
            {
                ICEMediaStream offeredMediaStream = ArrayListExtensions.getItem(__mediaStreams).get(i);
                ICEMediaStream answeredMediaStream = ArrayListExtensions.getItem(answeredMediaStreams).get(i);
                offeredMediaStream.initialize(answeredMediaStream);
            }

            // Set states.
            for (ICEMediaStream mediaStream : __mediaStreams)
            {
                for (ICEComponent component : mediaStream.getComponents())
                {
                    // Every check list is set to Running before the thread starts.
                    // getWaitingCandidatePair only offers pairs from Running lists, and
                    // concludeProcessing waits on Running lists that have no nomination.
                    component.getCheckList().setState(ICECheckListState.Running);
                }
            }

            // Trigger checks.
            _checkThread.start();

            synchronized (_peerReadyLock)
            {
                // _peerReady is set and the queue drained under the same lock that
                // raiseLocalCandidate uses for its recheck. Each candidate is therefore either
                // queued before the drain or raised directly after it.
                _peerReady = true;

                for (ICELocalCandidateArgs args : _candidateArgsQueue)
                {
                    processCandidate(args.getCandidate());
                }

                _candidateArgsQueue.clear();
            }
        }
        catch (Exception ex)
        {
            raiseDown(fm.StringExtensions.concat(NativeBridge.lookupString(11599), ex.getMessage()), false, false);
        }
    }

    /**
     * Chooses the base addresses, lets the local-addresses handlers adjust them, and asks each
     * enabled stream to discover candidates from those addresses using the TURN credentials.
     * Errors are logged and not rethrown, so create and doICE carry on even when gathering fails.
     */
    private void gatherCandidates() throws Exception
    {
        try
        {
            // Determine appropriate local addresses.
            ICELocalAddress[] localAddresses = null;

            // A non-empty private IP list takes precedence over both interface discovery and
            // virtual adapters; each entry becomes one ICELocalAddress for that IP.
            if (_privateIPAddresses != null && ArrayExtensions.getLength(_privateIPAddresses) != 0)
            {
                localAddresses = new ICELocalAddress[ArrayExtensions.getLength(_privateIPAddresses)];

                for (int i = 0; i < ArrayExtensions.getLength(_privateIPAddresses); i++)
                {
                    localAddresses[i] = new ICELocalAddress(_privateIPAddresses[i], null, 0);
                }
            }
            else if (getVirtualAdapters() == null)
            {
                // List all local addresses.
                ICELocalAddress[] localIPv6Addresses = LocalNetwork.getLocalAddresses(AddressType.IPv6);
                ICELocalAddress[] localIPv4Addresses = LocalNetwork.getLocalAddresses(AddressType.IPv4);
                // IPv6 addresses come first in the combined array, followed by IPv4. With 2 IPv6
                // and 3 IPv4 addresses, indices 0 and 1 are IPv6 and indices 2 to 4 are IPv4.
                localAddresses = new ICELocalAddress[ArrayExtensions.getLength(localIPv6Addresses) + ArrayExtensions.getLength(localIPv4Addresses)];
                int index = 0;

                for (ICELocalAddress address : localIPv6Addresses)
                {
                    localAddresses[index++] = address;
                }

                for (ICELocalAddress address : localIPv4Addresses)
                {
                    localAddresses[index++] = address;
                }

                // Report server addresses that are local but differ from the local address.
                for (ICELocalAddress localAddress : localAddresses)
                {
                    // Only logs. A server IP that counts as local to an interface but differs from
                    // that interface's own IP is reported as an error, and the address list is
                    // left unchanged.
                    for (TransportAddress serverAddress : getServerAddresses())
                    {
                        if (localAddress.isLocalAddress(serverAddress.getIPAddress()) && !fm.Global.equals(localAddress.getIPAddress(), serverAddress.getIPAddress()))
                        {
                            Log.errorFormat(NativeBridge.lookupString(11603),
                                            new String[] {
                                                localAddress.getIPAddress(),
                                                serverAddress.getIPAddress()
                                            });
                        }
                    }
                }
            }
            else
            {
                // Use configured addresses.
                localAddresses = new ICELocalAddress[ArrayExtensions.getLength(getVirtualAdapters())];

                for (int i = 0; i < ArrayExtensions.getLength(getVirtualAdapters()); i++)
                {
                    // Each virtual adapter contributes its IP address with the same looked-up
                    // label and the same fixed value, 1000000000.
                    localAddresses[i] = new ICELocalAddress(getVirtualAdapters()[i].getIPAddress(), NativeBridge.lookupString(11604), 1000000000);
                }
            }

            // Handlers run after all three branches, so they can see and override addresses from
            // any source.
            localAddresses = raiseLocalAddresses(localAddresses);

            // Log addresses.
            if (Log.getIsDebugEnabled())
            {
                for (ICELocalAddress address : localAddresses)
                {
                    Log.debugFormat(NativeBridge.lookupString(11605),
                                    new String[] {
                                        address.toString()
                                    });
                }
            }

            // Discover candidates.
            for (ICEMediaStream mediaStream : __mediaStreams)
            {
                // Disabled streams, such as those the answer disabled or unmatched m-lines from
                // processOfferedMediaStreams, get no candidates.
                if (!mediaStream.getDisabled())
                {
                    mediaStream.discoverCandidates(localAddresses, _turnUsernames, _turnRealms, _turnPasswords);
                }
            }
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.lookupString(11606), ex);
        }
    }

    /**
     * Stores the completion callback, starts the timeout and only then gathers. The offer SDP
     * travels as the timer's state object. The offer is finished only by that timer, with whatever
     * candidates have been collected by the time it fires.
     */
    private void gatherCandidatesEarly(DoubleAction<ICECandidate[], SDPMessage> completionCallback, SDPMessage offerSDP) throws Exception
    {
        // Set a timer in case gathering candidates takes too long.
        final ICEAgent agent = this;
        _gatherCandidatesEarlyCallback = completionCallback;
        _earlyCandidatesTimer = new TimeoutTimer(
            new SingleAction<Object>()
            {
                public void invoke(Object callbackState)
                {
                    try
                    {
                        agent.gatherCandidatesEarlyTimeout(callbackState);
                    }
                    catch (Exception ex) { }
                }
            },
            offerSDP);
        _earlyCandidatesTimer.start(_earlyCandidatesTimeout);

        gatherCandidates();
    }

    private void gatherCandidatesEarlyTimeout(Object callbackState)
    {
        // Snapshots the collected candidates under the lock and hands them, with the offer, to the
        // stored callback. Candidates found later keep accumulating in _earlyCandidateResults but
        // do not reach this SDP.
        SDPMessage offerSDP = (SDPMessage)callbackState;
        ICECandidate[] candidateResults;

        synchronized (_earlyCandidateResultsLock)
        {
            candidateResults = _earlyCandidateResults.toArray(new ICECandidate[0]);
        }

        _gatherCandidatesEarlyCallback.invoke(candidateResults, offerSDP);
    }

    private void gatheredCandidatesEarly(ICECandidate[] candidates, SDPMessage sdpMessage) throws Exception
    {
        // Add candidates to mline.
        for (ICECandidate candidate : candidates)
        {
            // Each candidate's media stream index selects its m-line, so an index past the last
            // m-line throws here.
            sdpMessage.getMediaDescriptions()[candidate.getMediaStreamIndex()].addMediaAttribute(candidate.toSDPCandidateAttribute());
        }

        // Choose appropriate addresses.
        for (SDPMediaDescription mediaDescription : sdpMessage.getMediaDescriptions())
        {
            // Reset per-m-line values.
            SDPCandidateAttribute rtpCandidate = null;
            SDPCandidateAttribute rtcpCandidate = null;

            // Choose RTP (component 1) and RTCP (component 2) separately.
            for (SDPAttribute a : mediaDescription.getMediaAttributes())
            {
                if (a instanceof SDPCandidateAttribute)
                {
                    SDPCandidateAttribute candidateAttribute = (SDPCandidateAttribute)a;

                    if (candidateAttribute.getComponentId() == 1)
                    {
                        rtpCandidate = candidateAttribute;
                    }
                    else if (candidateAttribute.getComponentId() == 2)
                    {
                        rtcpCandidate = candidateAttribute;
                    }
                }
            }

            // Handle missing candidates.
            if (rtpCandidate != null && rtcpCandidate == null)
            {
                // With no component 2 candidate, the RTCP address falls back to the RTP one. An
                // RTP candidate on port 5000 and no component 2 candidate therefore sets the rtcp
                // attribute to port 5000 as well.
                rtcpCandidate = rtpCandidate;
            }

            // Update SDP.
            if (rtpCandidate != null)
            {
                // The session origin is updated once per m-line, so the last m-line that has an
                // RTP candidate decides its address.
                sdpMessage.getOrigin().update(rtpCandidate.getConnectionAddress());

                if (mediaDescription.getMedia() != null)
                {
                    mediaDescription.getMedia().setTransportPort(rtpCandidate.getPort());
                }

                if (mediaDescription.getConnectionData() != null)
                {
                    mediaDescription.getConnectionData().update(rtpCandidate.getConnectionAddress());
                }
            }

            if (rtcpCandidate != null)
            {
                for (SDPAttribute a : mediaDescription.getMediaAttributes())
                {
                    if (a instanceof SDPRtcpAttribute)
                    {
                        SDPRtcpAttribute rtcpAttribute = (SDPRtcpAttribute)a;
                        rtcpAttribute.update(rtcpCandidate.getPort(), rtcpCandidate.getConnectionAddress());
                    }
                }
            }
        }

        finishCreate(sdpMessage);
    }

    private void setServerAddresses(TransportAddress[] value)
    {
        _serverAddresses = value;
    }
    public TransportAddress[] getServerAddresses()
    {
        return _serverAddresses;
    }

    /**
     * Scans streams and components in order and returns the remote IP of the first active pair in
     * which either side is a server reflexive or relayed candidate; it returns null when no such
     * pair exists. Each component must already have an active pair, because the pair's candidates
     * are read without a null check.
     */
    private String getWideRemoteIPAddress()
    {
        for (ICEMediaStream mediaStream : __mediaStreams)
        {
            for (ICEComponent component : mediaStream.getComponents())
            {
                ICECandidatePair pair = component.getActiveCandidatePair();
                ICECandidate localCandidate = pair.getLocalCandidate();
                ICECandidate remoteCandidate = pair.getRemoteCandidate();

                if (localCandidate instanceof ICEUdpServerReflexiveCandidate ||
                    localCandidate instanceof ICEUdpRelayedCandidate ||
                    localCandidate instanceof ICETcpRelayedCandidate ||
                    remoteCandidate instanceof ICEUdpServerReflexiveCandidate ||
                    remoteCandidate instanceof ICEUdpRelayedCandidate ||
                    remoteCandidate instanceof ICETcpRelayedCandidate)
                {
                    return remoteCandidate.getIPAddress();
                }
            }
        }

        return null;
    }

    // Hooks, called by the application.

    /// <summary>
    /// Accept an offer or answer from a peer. Required before ICE operations can begin.
    /// </summary>
    public void accept(ICEAcceptArgs args) throws Exception
    {
        synchronized (_stateLock)
        {
            // Only the check and the store happen under the lock, so a second accept, even a
            // concurrent one, finds the args set and throws.
            if (_acceptArgs != null)
            {
                throw new Exception(NativeBridge.lookupString(11617));
            }
            _acceptArgs = args;
        }

        // Parse the SDP.
        _acceptMessage = SDPMessage.parse(args.getOfferAnswer().getSdpMessage());

        try
        {
            // When create has already run, this SDP is the answer to our offer: the local streams
            // are trimmed against it, then the remote candidates it carries are added. Otherwise
            // it is an incoming offer, which create later reads through _acceptMessage.
            if (_createArgs != null)
            {
                // Ready to begin processing.
                ICEMediaStream[] answeredMediaStreams = ICEMediaStream.fromSDPMediaDescriptions(_acceptMessage.getMediaDescriptions(), _acceptMessage, getServerAddresses());
                processAnsweredMediaStreams(answeredMediaStreams);

                // Process the remote candidates in the SDP.
                processEarlyRemoteCandidates(_acceptMessage);
            }
            else
            {
                raiseInit();
            }
        }
        catch (Exception ex)
        {
            // On failure, doICE is not reached from this call.
            raiseAcceptFailure(ex);
            raiseAcceptComplete();
            return;
        }

        raiseAcceptSuccess();
        raiseAcceptComplete();

        // The offerer starts ICE here; the answerer starts it later, in finishCreate.
        if (_createArgs != null)
        {
            doICE();
        }
    }

    /**
     * Turns the remote SDP into remote candidates for each m-line: a component 1 host candidate
     * from the c= address and m-line port, every candidate attribute, and a component 2 host
     * candidate from each rtcp attribute. It then releases candidates queued by
     * addRemoteCandidate. It must run after __mediaStreams holds the local streams, because
     * performAddRemoteCandidate looks streams up by m-line index.
     */
    private void processEarlyRemoteCandidates(SDPMessage message) throws Exception
    {
        String sessionConnectionAddress = message.getConnectionData() != null ? message.getConnectionData().getConnectionAddress() : null;

        for (int i = 0; i < ArrayExtensions.getLength(message.getMediaDescriptions()); i++)
        {
            SDPMediaDescription mediaDescription = message.getMediaDescriptions()[i];
            // A media-level c= line overrides the session-level one; when neither exists, the
            // address is null.
            String mediaConnectionAddress = mediaDescription.getConnectionData() != null ? mediaDescription.getConnectionData().getConnectionAddress() : sessionConnectionAddress;
            int rtpPort = mediaDescription.getMedia().getTransportPort();
            // Ports 0 and 9 are treated as carrying no usable address, so no host candidate is
            // built from the m-line. For port 5004, a component 1 host candidate at the c= address
            // and port 5004 is added.
            boolean rtpZero = rtpPort == 0 || rtpPort == 9;

            if (!rtpZero)
            {
                // Use the media or session c= address as the destination address.
                ICEUdpCandidate candidate = new ICEUdpHostCandidate(mediaConnectionAddress, rtpPort, 1, mediaDescription.getMedia().getMediaType(), i);
                performAddRemoteCandidate(i, candidate.toSDPCandidateAttribute());
            }

            for (SDPAttribute attribute : mediaDescription.getMediaAttributes())
            {
                if (attribute instanceof SDPCandidateAttribute)
                {
                    performAddRemoteCandidate(i, (SDPCandidateAttribute)attribute);
                }
                else if (attribute instanceof SDPRtcpAttribute)
                {
                    SDPRtcpAttribute rtcpAttribute = (SDPRtcpAttribute)attribute;
                    String rtcpConnectionAddress = rtcpAttribute.getConnectionAddress();
                    int rtcpPort = rtcpAttribute.getPort();
                    boolean rtcpZero = rtcpPort == 0 || rtcpPort == 9;

                    // The same rule applies to the rtcp attribute: port 0 or 9 yields no component
                    // 2 candidate.
                    if (!rtcpZero)
                    {
                        ICEUdpCandidate candidate = new ICEUdpHostCandidate(rtcpConnectionAddress, rtcpPort, 2, mediaDescription.getMedia().getMediaType(), i);
                        performAddRemoteCandidate(i, candidate.toSDPCandidateAttribute());
                    }
                }
            }
        }

        // The flag is read once without the lock and then rechecked under it, matching
        // addRemoteCandidate. A candidate is therefore either queued before this flush or handled
        // directly after the flag is set.
        if (!_readyForRemoteCandidates)
        {
            synchronized (_remoteCandidateQueueLock)
            {
                // Flush queued remote candidates.
                if (!_readyForRemoteCandidates)
                {
                    for (Candidate candidate : _remoteCandidateQueue)
                    {
                        int sdpMediaIndex = candidate.getSdpMediaIndex().getValue();
                        SDPAttribute extensionAttribute = SDPAttribute.parse(candidate.getSdpCandidateAttribute());
                        SDPCandidateAttribute sdpCandidateAttribute = (SDPCandidateAttribute)extensionAttribute;
                        performAddRemoteCandidate(sdpMediaIndex, sdpCandidateAttribute);
                    }

                    _remoteCandidateQueue.clear();
                    // Once set, the flag stays true, and later remote candidates go straight to
                    // performAddRemoteCandidate.
                    _readyForRemoteCandidates = true;
                }
            }
        }
    }

    /// <summary>
    /// Create an offer/answer message exchange with a peer. After successful
    /// completion, connect to the peer using ICE.
    /// </summary>
    public void create(ICECreateArgs args) throws Exception
    {
        synchronized (_stateLock)
        {
            // A second create, even a concurrent one, finds the args already set and throws.
            if (_createArgs != null)
            {
                throw new Exception(NativeBridge.lookupString(11625));
            }

            _createArgs = args;
        }

        SDPMessage sdpMessage = null;

        try
        {
            // With accept already run, the agent answers: one stream is built for each remote
            // m-line from the desired templates, in m-line order. The offer's remote candidates
            // are added only after that list is filled.
            if (_acceptArgs != null)
            {
                // Ready to begin processing.
                ICEMediaStream[] answeredMediaStreams = ICEMediaStream.fromSDPMediaDescriptions(_acceptMessage.getMediaDescriptions(), _acceptMessage, getServerAddresses());
                ICEMediaStream[] offeredMediaStreams = processOfferedMediaStreams(answeredMediaStreams);
                ArrayListExtensions.addRange(__mediaStreams, offeredMediaStreams);

                // Process the remote candidates in the SDP.
                processEarlyRemoteCandidates(_acceptMessage);
            }
            else
            {
                // As the offerer, the desired streams are used exactly as they were configured.
                raiseInit();
                ArrayListExtensions.addRange(__mediaStreams, _desiredMediaStreams);
            }

            // Build SDP message.
            sdpMessage = new SDPMessage(new SDPOrigin(NativeBridge.lookupString(11626)), NativeBridge.lookupString(11627));

            // Each stream contributes one media description in list order, so m-line i describes
            // stream i, matching the index that performAddRemoteCandidate uses.
            for (ICEMediaStream rtpSession : __mediaStreams)
            {
                sdpMessage.addMediaDescription(rtpSession.toSDPMediaDescription());
            }
        }
        catch (Exception ex)
        {
            // On failure, create returns before any gathering or ICE starts.
            raiseCreateFailure(ex);
            raiseCreateComplete();
            return;
        }

        // Discover candidates.
        if (_earlyCandidates)
        {
            // In early mode the SDP is finished later by the timer in gatherCandidatesEarly.
            // Otherwise it is finished now, and candidates are gathered in doICE and raised as
            // events.
            final ICEAgent agent = this;
            gatherCandidatesEarly(
                new DoubleAction<ICECandidate[], SDPMessage>()
                {
                    public void invoke(ICECandidate[] candidates, SDPMessage message)
                    {
                        try
                        {
                            agent.gatheredCandidatesEarly(candidates, message);
                        }
                        catch (Exception ex) { }
                    }
                }, sdpMessage);
        }
        else
        {
            finishCreate(sdpMessage);
        }
    }

    /**
     * Shared end of create in both modes. It raises success with the SDP text, then complete, and
     * starts ICE if accept has already run, which is where the answerer reaches doICE.
     */
    private void finishCreate(SDPMessage message) throws Exception
    {
        // Wrap the SDP in an offer/answer.
        OfferAnswer offerAnswer = new OfferAnswer();
        offerAnswer.setSdpMessage(message.toString());

        raiseCreateSuccess(offerAnswer);
        raiseCreateComplete();

        if (_acceptArgs != null)
        {
            doICE();
        }
    }

    /**
     * False until processEarlyRemoteCandidates has run. Until then addRemoteCandidate parks
     * candidates in _remoteCandidateQueue, so none are looked up before the agent's streams exist.
     */
    private boolean _readyForRemoteCandidates = false;
    private ArrayList<Candidate> _remoteCandidateQueue = new ArrayList<Candidate>();
    private Object _remoteCandidateQueueLock = new Object();

    /// <summary>
    /// Adds a remote candidate, queuing it until remote candidates can be processed.
    /// </summary>
    public boolean addRemoteCandidate(Candidate candidate) throws Exception
    {
        boolean success = false;

        // A candidate without an SDP media index cannot be placed on an m-line, so it is logged
        // and the method returns false.
        if (!candidate.getSdpMediaIndex().getHasValue())
        {
            Log.error(NativeBridge.lookupString(11618));
        }
        else
        {
            // Queue pre-parsed candidates.
            if (!_readyForRemoteCandidates)
            {
                synchronized (_remoteCandidateQueueLock)
                {
                    // Remote candidates will be queued until ready.
                    if (!_readyForRemoteCandidates)
                    {
                        _remoteCandidateQueue.add(candidate);
                        // Returns false while the candidate is queued. It is added later, when
                        // processEarlyRemoteCandidates flushes the queue, and the result of that
                        // later add is not reported back to the caller.
                        return success;
                    }
                }
            }

            int sdpMediaIndex = candidate.getSdpMediaIndex().getValue();
            // The candidate string is parsed and cast to a candidate attribute. A string that
            // parses to another attribute type fails the cast with ClassCastException.
            SDPAttribute extensionAttribute = SDPAttribute.parse(candidate.getSdpCandidateAttribute());
            SDPCandidateAttribute sdpCandidateAttribute = (SDPCandidateAttribute)extensionAttribute;
            // Returns true only when the candidate was added to a component.
            success = performAddRemoteCandidate(sdpMediaIndex, sdpCandidateAttribute);
        }

        return success;
    }

    ///<summary>
    ///End ICE operations.
    ///</summary>
    ///<param name="args">
    ///The arguments for the operation.
    ///</param>
    public void disconnect(ICEDisconnectArgs args) throws Exception
    {
        // Passes no dead-stream or relay-failure flag and does not ask the streams to send a
        // close.
        disconnect(args, false, false, false);
    }

    /**
     * A second disconnect throws inside the try and is reported through the catch. _disconnectArgs
     * is reset there only if this call stored it, so the first call's stored args are kept.
     */
    public void disconnect(ICEDisconnectArgs args, boolean deadStreamDetected, boolean relayFailureDetected, boolean sendClose) throws Exception
    {
        // Claims the disconnect under _stateLock, sets the state to Inactive, stops the check
        // thread, closes every stream with a callback that counts down _disconnectsRemaining, and
        // raises down without waiting for the closes to finish.
        try
        {
            // Prevent multiple simultaneous disconnect requests.
            synchronized (_stateLock)
            {
                if (_disconnectArgs != null)
                {
                    throw new Exception(NativeBridge.lookupString(11628));
                }

                _disconnectArgs = args;

                // Check state.
                if (fm.Global.equals(_state, ICEAgentState.Inactive))
                {
                    // Disconnecting an agent whose state is Inactive throws here, after its args
                    // were stored; the catch below then reports the failure and clears those args
                    // again.
                    throw new Exception(NativeBridge.lookupString(11629));
                }

                // Close ICE.
                Log.debugFormat(NativeBridge.lookupString(11630), new String[] { args.getReason() != null ? args.getReason() : NativeBridge.lookupString(11631) });
                // Once the state is Inactive, the send methods stop sending, and peer events are
                // queued again instead of being delivered.
                _state = ICEAgentState.Inactive;
            }

            // Stop checking candidates.
            _checkThread.stop();

            // Iterate RTP sessions and close each stream's connections.
            _disconnectsRemaining = ArrayListExtensions.getCount(__mediaStreams);

            // The counter is set before any close starts, so a close that completes synchronously
            // still counts down from the full total. With 3 streams, completion fires on the third
            // callback.
            for (ICEMediaStream rtpSession : __mediaStreams)
            {
                final ICEAgent agent = this;
                rtpSession.close(args.getReason(), sendClose, new CallbackState(
                    new SingleAction<Object>()
                    {
                        public void invoke(Object callbackState)
                        {
                            try
                            {
                                agent.disconnectComplete(callbackState);
                            }
                            catch (Exception ex) { }
                        }
                    }, args.getReason()));
            }
            // Down is raised as soon as the closes have been requested; completion comes later
            // through disconnectComplete.
            raiseDown(args.getReason(), deadStreamDetected, relayFailureDetected);
        }
        catch (Exception ex)
        {
            // On failure, down is raised as well, followed by a completion that carries the
            // exception.
            raiseDown(args.getReason(), deadStreamDetected, relayFailureDetected);
            raiseDisconnectComplete(args, ex);
            if (_disconnectArgs == args)
            {
                _disconnectArgs = null;
            }
        }
    }

    /**
     * Runs once for each closed stream. Only the decrement and test are locked. The callback that
     * brings the count to zero raises completion with the stored args, then clears them so that a
     * new disconnect can be accepted.
     */
    private void disconnectComplete(Object callbackState)
    {
        synchronized (_disconnectLock)
        {
            // Stream has closed.
            _disconnectsRemaining--;

            if (_disconnectsRemaining > 0)
            {
                // Wait for other streams to finish.
                return;
            }
        }

        // All streams have closed.
        raiseDisconnectComplete(_disconnectArgs, null);
        _disconnectArgs = null;
    }

    ///<summary>
    ///Send an RTP packet.
    ///</summary>
    ///<param name="packet">
    ///The RTP packet to send.
    ///</param>
    ///<param name="payloadType">
    ///The RTP payload type of the packet.
    ///</param>
    ///<param name="mediaStreamIndex">
    ///The media stream index to send on.
    ///</param>
    ///<returns>
    ///The number of bytes sent.
    ///</returns>
    public int sendRTP(RTPPacket packet, byte payloadType, int mediaStreamIndex) throws Exception
    {
        // -1 means nothing was sent: the state is not Completing or Completed, the index is out of
        // range, the stream is disabled, the socket closed, or sending threw. All of these are
        // absorbed by the outer catch and reported only through the return value.
        int bytesSent = -1;

        if (fm.Global.equals(_state, ICEAgentState.Completing) || fm.Global.equals(_state, ICEAgentState.Completed))
        {
            try
            {
                // Prepare the packet.
                ICEMediaStream mediaStream = getMediaStreams()[mediaStreamIndex];

                if (mediaStream != null)
                {
                    if (!mediaStream.getDisabled())
                    {
                        // The payload type is written onto the caller's packet object before it is
                        // sent.
                        packet.setPayloadType(payloadType);

                        // Send the packet.
                        try
                        {
                            int result = mediaStream.sendRTP(packet);

                            // A closed-socket result disconnects the whole agent, not just this
                            // stream.
                            if (result == ICEMediaStream.getSocketClosed())
                            {
                                // Disconnect.
                                disconnect(new ICEDisconnectArgs(NativeBridge.lookupString(11638)));
                            }
                            else
                            {
                                bytesSent = result;
                            }
                        }
                        catch (Exception ex)
                        {
                            // Disconnect.
                            disconnect(new ICEDisconnectArgs(fm.StringExtensions.format(NativeBridge.lookupString(11639), ex.getMessage())));
                        }
                    }
                    else
                    {
                        throw new Exception(NativeBridge.lookupString(11637));
                    }
                }
            }
            catch (Exception ex) { }
        }

        return bytesSent;
    }

    ///<summary>
    ///Send an RTCP packet.
    ///</summary>
    ///<param name="packets">
    ///The RTCP packets to send.
    ///</param>
    ///<param name="mediaStreamIndex">
    ///The media stream index to send on.
    ///</param>
    ///<returns>
    ///The number of bytes sent.
    ///</returns>
    public int sendRTCP(RTCPPacket[] packets, int mediaStreamIndex) throws Exception
    {
        // Follows the same rules and the same -1 result as sendRTP, with no payload type to set.
        int bytesSent = -1;

        if (fm.Global.equals(_state, ICEAgentState.Completing) || fm.Global.equals(_state, ICEAgentState.Completed))
        {
            try
            {
                // Prepare the packet.
                ICEMediaStream mediaStream = getMediaStreams()[mediaStreamIndex];

                if (mediaStream != null)
                {
                    if (!mediaStream.getDisabled())
                    {
                        // Send the packet.
                        try
                        {
                            int result = mediaStream.sendRTCP(packets);

                            if (result == ICEMediaStream.getSocketClosed())
                            {
                                // Disconnect.
                                disconnect(new ICEDisconnectArgs(NativeBridge.lookupString(11635)));
                            }
                            else
                            {
                                bytesSent = result;
                            }
                        }
                        catch (Exception ex)
                        {
                            // Disconnect.
                            disconnect(new ICEDisconnectArgs(fm.StringExtensions.format(NativeBridge.lookupString(11636), ex.getMessage())));
                        }
                    }
                    else
                    {
                        throw new Exception(NativeBridge.lookupString(11634));
                    }
                }
            }
            catch (Exception ex) { }
        }

        return bytesSent;
    }

    ///<summary>
    ///Send an SCTP message.
    ///</summary>
    ///<param name="args">
    ///Arguments for the operation, including SCTP message to send.
    ///</param>
    ///<param name="mediaStreamIndex">
    ///The media stream index to send on.
    ///</param>
    public void sendSCTP(SendSCTPArgs args, int mediaStreamIndex) throws Exception
    {
        // Unlike the RTP and RTCP senders, a call made outside Completing or Completed throws to
        // the caller. A disabled stream or an error raised inside the send is caught by the
        // surrounding handler, and a send error also disconnects the agent.
        if (fm.Global.equals(_state, ICEAgentState.Completing) || fm.Global.equals(_state, ICEAgentState.Completed))
        {
            try
            {
                // Prepare the packet.
                ICEMediaStream mediaStream = getMediaStreams()[mediaStreamIndex];

                if (mediaStream != null)
                {
                    if (!mediaStream.getDisabled())
                    {
                        // Send the data.
                        try
                        {
                            mediaStream.sendSCTP(args);
                        }
                        catch (Exception ex)
                        {
                            // Disconnect.
                            disconnect(new ICEDisconnectArgs(fm.StringExtensions.format(NativeBridge.lookupString(11642), ex.getMessage())));
                            throw ex;
                        }
                    }
                    else
                    {
                        throw new Exception(NativeBridge.lookupString(11641));
                    }
                }
            }
            catch (Exception ex) { }
        }
        else
        {
            throw new Exception(NativeBridge.lookupString(11640));
        }
    }

    ///<summary>
    ///Sends keep-alives on all media streams.
    ///</summary>
    public void keepAlive() throws Exception
    {
        // Asks every stream in the list, disabled ones included, to send keep-alives. An exception
        // from one stream propagates and skips the streams after it.
        for (ICEMediaStream mediaStream : __mediaStreams)
        {
            mediaStream.keepAlive();
        }
    }

    //
    // Processing.
    //

    ICECandidatePair getWaitingCandidatePair()
    {
        // Scans streams and components in list order and returns the first Waiting pair in a
        // Running check list whose remote candidate has a peer username and password, after
        // copying the stream's current peer CNAME and credentials onto it. Waiting pairs without
        // credentials keep their state and are offered again once credentials arrive. Returns null
        // when no pair qualifies.
        for (ICEMediaStream mediaStream : __mediaStreams)
        {
            for (ICEComponent component : mediaStream.getComponents())
            {
                // Only consider running check lists.
                if (fm.Global.equals(component.getCheckList().getState(), ICECheckListState.Running))
                {
                    // Attempt to return the next waiting pair.
                    for (ICECandidatePair pair : component.getCheckList().getCandidatePairs())
                    {
                        if (fm.Global.equals(pair.getState(), ICECandidatePairState.Waiting))
                        {
                            pair.getRemoteCandidate().setCname(mediaStream.getPeerCname());
                            pair.getRemoteCandidate().setUsername(mediaStream.getPeerUsername());
                            pair.getRemoteCandidate().setPassword(mediaStream.getPeerPassword());

                            if (pair.getRemoteCandidate().getUsername() != null &&
                                pair.getRemoteCandidate().getPassword() != null)
                            {
                                // The pair has peer credentials, so it can be checked.
                                return pair;
                            }
                        }
                    }
                }
            }
        }

        // Nothing to try.
        return null;
    }

    private void processLocalCandidate(ICECandidate candidate) throws Exception
    {
        raiseLocalCandidate(candidate);
    }

    /**
     * Holds candidates until doICE has started checks, except in early mode, where they go
     * straight to processCandidate so the timer can write them into the SDP.
     */
    void raiseLocalCandidate(ICECandidate candidate) throws Exception
    {
        if (!_peerReady && !_earlyCandidates)
        {
            synchronized (_peerReadyLock)
            {
                // Queue candidates until the peer is ready.
                if (!_peerReady)
                {
                    ICELocalCandidateArgs args = new ICELocalCandidateArgs();
                    args.setCandidate(candidate);
                    _candidateArgsQueue.add(args);
                    return;
                }
            }
        }

        processCandidate(candidate);
    }

    private void processCandidate(ICECandidate candidate) throws Exception
    {
        // In early mode candidates only accumulate for the SDP, and no candidate event fires, even
        // for candidates found after the timer has already run.
        if (_earlyCandidates)
        {
            synchronized (_earlyCandidateResultsLock)
            {
                _earlyCandidateResults.add(candidate);
            }
        }
        else
        {
            raiseCandidate(candidate.toCandidate());
        }
    }

    /**
     * Adds one remote candidate to the component named by its component id, within the stream at
     * sdpMediaIndex, and returns true only when it was added. An index at or past the stream count
     * is logged as an error; a protocol other than the supported one, or a component id above the
     * component count, is logged at debug level.
     */
    private boolean performAddRemoteCandidate(int sdpMediaIndex, SDPCandidateAttribute candidateAttribute) throws Exception
    {
        boolean success = false;

        if (sdpMediaIndex >= ArrayListExtensions.getCount(__mediaStreams))
        {
            Log.error(NativeBridge.lookupString(11607));
        }
        else
        {
            ICEMediaStream mediaStream = ArrayListExtensions.getItem(__mediaStreams).get(sdpMediaIndex);

            // The protocol is compared in lower case, so the letter case used in the SDP does not
            // matter.
            if (!fm.Global.equals(fm.StringExtensions.toLower(candidateAttribute.getProtocol()), NativeBridge.lookupString(11608)))
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat(NativeBridge.lookupString(11609),
                    new String[]
                    {
                        candidateAttribute.toString(),
                        mediaStream.getSdpMediaType()
                    });
                }
            }
            else
            {
                if (candidateAttribute.getComponentId() > ArrayExtensions.getLength(mediaStream.getComponents()))
                {
                    if (Log.getIsDebugEnabled())
                    {
                        Log.debugFormat(NativeBridge.lookupString(11610),
                        new String[]
                        {
                            candidateAttribute.toString(),
                            mediaStream.getSdpMediaType(),
                            fm.IntegerExtensions.toString(candidateAttribute.getComponentId())
                        });
                    }
                }
                else
                {
                    // Component ids are 1-based: id 1 is components[0] and id 2 is components[1].
                    // An id of 3 on a stream with 2 components was rejected above.
                    ICEComponent component = mediaStream.getComponents()[candidateAttribute.getComponentId() - 1];

                    // If we've made it this far, the candidate was parsed correctly.
                    ICECandidate candidate = ICECandidate.fromSDPCandidateAttribute(candidateAttribute, component);
                    // The candidate takes the stream's current peer CNAME and credentials;
                    // getWaitingCandidatePair refreshes them later in case they were still unset
                    // at this point.
                    candidate.setCname(mediaStream.getPeerCname());
                    candidate.setUsername(mediaStream.getPeerUsername());
                    candidate.setPassword(mediaStream.getPeerPassword());

                    component.addRemoteCandidate(candidate);
                    success = true;
                }
            }
        }

        return success;
    }

    ///<summary>
    ///Completes processing: stops the check thread and locks the active candidate pairs.
    ///</summary>
    private void finalProcessing(Object callbackState) throws Exception
    {
        // Runs on a timer 500 ms after the up event. After it, check lists are Completed, so
        // getWaitingCandidatePair offers nothing more and concludeProcessing no longer waits on
        // them. Every component must have an active pair here, since that pair is locked and
        // starts keep-alives.
        synchronized (_stateLock)
        {
            Log.debug(NativeBridge.lookupString(11601));

            // Shut down the check thread.
            _state = ICEAgentState.Completed;
            _checkThread.stop();

            Log.debug(NativeBridge.lookupString(11602));

            // Forbid further candidate pair changes.
            for (ICEMediaStream rtpSession : __mediaStreams)
            {
                for (ICEComponent component : rtpSession.getComponents())
                {
                    component.getCheckList().setState(ICECheckListState.Completed);

                    component.lockActiveCandidatePair();
                    component.getActiveCandidatePair().startKeepAlive();
                }
            }
        }
    }

    ///<summary>
    ///Conclude processing if there are no more pending items.
    ///</summary>
    void concludeProcessing() throws Exception
    {
        // Called from the check thread, from DTLS and SCTP completion, and after a nomination in
        // updateCandidatePair; callers that arrive too early simply return. It waits while any
        // check list is Running without a nominated valid pair, any DTLS handshake is Running, or
        // any SCTP setup is Running.
        for (ICEMediaStream mediaStream : __mediaStreams)
        {
            for (ICEComponent component : mediaStream.getComponents())
            {
                if (fm.Global.equals(component.getCheckList().getState(), ICECheckListState.Running) && !component.getValidList().getHasNominated())
                {
                    return; // Nothing to finish.
                }
            }
        }

        // Ensure any encryption handshakes are also completed.
        for (ICEMediaStream mediaStream : __mediaStreams)
        {
            if (mediaStream.getUseDtls())
            {
                for (ICEComponent component : mediaStream.getComponents())
                {
                    if (fm.Global.equals(component.getDtlsState(), ICEDtlsHandshakeState.Running))
                    {
                        return; // DTLS handshake is not completed yet.
                    }
                }
            }
        }

        // Ensure any datachannel setup is completed.
        for (ICEMediaStream mediaStream : __mediaStreams)
        {
            if (fm.Global.equals(mediaStream.getProtocol(), StreamProtocol.Sctp))
            {
                for (ICEComponent component : mediaStream.getComponents())
                {
                    if (fm.Global.equals(component.getSctpState(), ICESctpInitializationState.Running))
                    {
                        return; // Datachannels have not been established yet.
                    }
                }
            }
        }

        // Lock state.
        synchronized (_stateLock)
        {
            // Conclude success or failure.
            for (ICEMediaStream mediaStream : __mediaStreams)
            {
                // Failures are checked in the order check lists, then DTLS, then SCTP. The first
                // kind found sets Failed and raises down with its own reason, and the later kinds
                // are not examined.
                for (ICEComponent component : mediaStream.getComponents())
                {
                    if (fm.Global.equals(component.getCheckList().getState(), ICECheckListState.Failed))
                    {
                        _state = ICEAgentState.Failed;
                    }
                }
            }

            if (fm.Global.equals(_state, ICEAgentState.Failed))
            {
                // Raise failure event.
                raiseDown(NativeBridge.lookupString(11619), false, false);
            }
            else
            {
                // Check for DTLS handshake failures.
                for (ICEMediaStream mediaStream : __mediaStreams)
                {
                    if (mediaStream.getUseDtls())
                    {
                        for (ICEComponent component : mediaStream.getComponents())
                        {
                            if (fm.Global.equals(component.getDtlsState(), ICEDtlsHandshakeState.Failed))
                            {
                                _state = ICEAgentState.Failed;
                            }
                        }
                    }
                }

                if (fm.Global.equals(_state, ICEAgentState.Failed))
                {
                    // Raise failure event.
                    raiseDown(NativeBridge.lookupString(11620), false, false);
                }
                else
                {
                    // Check for SCTP establishment failures.
                    for (ICEMediaStream mediaStream : __mediaStreams)
                    {
                        if (fm.Global.equals(mediaStream.getProtocol(), StreamProtocol.Sctp))
                        {
                            for (ICEComponent component : mediaStream.getComponents())
                            {
                                if (fm.Global.equals(component.getSctpState(), ICESctpInitializationState.Failed))
                                {
                                    _state = ICEAgentState.Failed;
                                }
                            }
                        }
                    }

                    if (fm.Global.equals(_state, ICEAgentState.Failed))
                    {
                        // Raise failure event.
                        raiseDown(NativeBridge.lookupString(11621), false, false);
                    }
                    else if (!fm.Global.equals(_state, ICEAgentState.Completing) && !fm.Global.equals(_state, ICEAgentState.Completed))
                    {
                        // Raise success event.
                        Log.debug(NativeBridge.lookupString(11622));

                        // The Completing and Completed test above means only the first caller to
                        // get here raises up; later callers find Completing and do nothing.
                        try
                        {
                            // The state becomes Completing before raiseUp and the replays, so the
                            // send and receive paths already treat the agent as up.
                            _state = ICEAgentState.Completing;

                            // Raise up.
                            raiseUp();

                            // Process queued events.
                            for (ICEPeerRTPPacketArgs args : _peerRTPPacketArgsQueue)
                            {
                                processPeerRTPPacket(args.getPacket(), args.getLocalCandidate(), args.getRemoteAddress(), args.getMediaFormat(), args.getMediaStream());
                            }

                            _peerRTPPacketArgsQueue.clear();

                            for (ICEPeerRTCPPacketsArgs args : _peerRTCPPacketsArgsQueue)
                            {
                                processPeerRTCPPackets(args.getPackets(), args.getLocalCandidate(), args.getRemoteAddress(), args.getMediaStream());
                            }

                            _peerRTCPPacketsArgsQueue.clear();

                            for (ICEPeerSCTPMessageArgs args : _peerSCTPMessageArgsQueue)
                            {
                                processPeerSCTPMessage(args.getMessage(), args.getChannelIndex(), args.getMediaStream());
                            }

                            _peerSCTPMessageArgsQueue.clear();

                            // A queued peer close is replayed last, so media that arrived before
                            // it is delivered first.
                            for (ICEPeerCloseArgs args : _peerCloseArgsQueue)
                            {
                                processPeerCloseArgs(args.getReason());
                            }

                            _peerCloseArgsQueue.clear();

                            // Finish processing after a short delay.
                            Log.debug(NativeBridge.lookupString(11624));

                            // finalProcessing runs on its own timer 500 ms later, outside this
                            // lock.
                            final ICEAgent agent = this;
                            new TimeoutTimer(
                                new SingleAction<Object>()
                                {
                                    public void invoke(Object callbackState)
                                    {
                                        try
                                        {
                                            agent.finalProcessing(callbackState);
                                        }
                                        catch (Exception ex) { }
                                    }
                                }, null).start(500);
                        }
                        catch (Exception ex)
                        {
                            // A failure here is only logged, and the state stays Completing.
                            Log.fatal(NativeBridge.lookupString(11623), ex);
                        }
                    }
                }
            }
        }
    }

    private void processPeerRTPPacket(RTPPacket packet, ICECandidate localCandidate, TransportAddress remoteAddress, ICEMediaFormat mediaFormat, ICEMediaStream mediaStream)
    {
        // Null packets are dropped without any event.
        if (packet != null)
        {
            raiseReceiveRTP(mediaStream, mediaFormat, packet);
        }
    }

    /**
     * Queues the packet while the agent is not yet Completing or Completed. The check and the add
     * happen under _stateLock, so the packet cannot fall between the replay in concludeProcessing
     * and the state change.
     */
    void raisePeerRTPPacket(RTPPacket packet, ICECandidate localCandidate, TransportAddress remoteAddress, ICEMediaFormat mediaFormat, ICEMediaStream mediaStream)
    {
        synchronized (_stateLock)
        {
            // Queue packets until the agent is up.
            if (!fm.Global.equals(_state, ICEAgentState.Completing) && !fm.Global.equals(_state, ICEAgentState.Completed))
            {
                ICEPeerRTPPacketArgs e = new ICEPeerRTPPacketArgs();
                e.setPacket(packet);
                e.setLocalCandidate(localCandidate);
                e.setRemoteAddress(remoteAddress);
                e.setMediaStream(mediaStream);
                e.setMediaFormat(mediaFormat);
                _peerRTPPacketArgsQueue.add(e);
                return;
            }
        }

        processPeerRTPPacket(packet, localCandidate, remoteAddress, mediaFormat, mediaStream);
    }

    private void processRTPPacket(RTPPacket packet, ICECandidate localCandidate, TransportAddress remoteAddress, ICEMediaFormat mediaFormat, ICEMediaStream mediaStream)
    {
        raisePeerRTPPacket(packet, localCandidate, remoteAddress, mediaFormat, mediaStream);
    }

    private void processPeerRTCPPackets(RTCPPacket[] packets, ICECandidate localCandidate, TransportAddress remoteAddress, ICEMediaStream mediaStream)
    {
        if (packets != null)
        {
            raiseReceiveRTCP(mediaStream, packets);
        }
    }

    /**
     * Same queueing rule as raisePeerRTPPacket, applied to RTCP packet arrays.
     */
    void raisePeerRTCPPackets(RTCPPacket[] packets, ICECandidate localCandidate, TransportAddress remoteAddress, ICEMediaStream mediaStream)
    {
        synchronized (_stateLock)
        {
            // Queue packets until the agent is up.
            if (!fm.Global.equals(_state, ICEAgentState.Completing) && !fm.Global.equals(_state, ICEAgentState.Completed))
            {
                ICEPeerRTCPPacketsArgs e = new ICEPeerRTCPPacketsArgs();
                e.setPackets(packets);
                e.setLocalCandidate(localCandidate);
                e.setRemoteAddress(remoteAddress);
                e.setMediaStream(mediaStream);
                _peerRTCPPacketsArgsQueue.add(e);
                return;
            }
        }

        processPeerRTCPPackets(packets, localCandidate, remoteAddress, mediaStream);
    }

    private void processRTCPPackets(RTCPPacket[] packets, ICECandidate localCandidate, TransportAddress remoteAddress, ICEMediaStream mediaStream)
    {
        raisePeerRTCPPackets(packets, localCandidate, remoteAddress, mediaStream);
    }

    private void processSCTPMessage(SCTPMessage message, int channelIndex, ICEMediaStream stream)
    {
        raisePeerSCTPMessage(message, channelIndex, stream);
    }

    private void processPeerSCTPMessage(SCTPMessage message, int channelIndex, ICEMediaStream mediaStream)
    {
        if (message != null)
        {
            raiseReceiveSCTP(mediaStream, message, channelIndex);
        }
    }

    /**
     * Same queueing rule as raisePeerRTPPacket, applied to SCTP messages together with their
     * channel index.
     */
    void raisePeerSCTPMessage(SCTPMessage message, int channelIndex, ICEMediaStream mediaStream)
    {
        synchronized (_stateLock)
        {
            // Queue messages until the agent is up.
            if (!fm.Global.equals(_state, ICEAgentState.Completing) && !fm.Global.equals(_state, ICEAgentState.Completed))
            {
                ICEPeerSCTPMessageArgs e = new ICEPeerSCTPMessageArgs();
                e.setMessage(message);
                e.setChannelIndex(channelIndex);
                e.setMediaStream(mediaStream);
                _peerSCTPMessageArgsQueue.add(e);
                return;
            }
        }

        processPeerSCTPMessage(message, channelIndex, mediaStream);
    }

    private void processSendRTCPPackets(RTCPPacket[] packets, ICEMediaStream mediaStream)
    {
        raiseSendRTCP(mediaStream, packets);
    }

    private void processDTLSFinished() throws Exception
    {
        // All DTLS sessions for this stream have completed.
        concludeProcessing();
    }

    private void processSCTPFinished() throws Exception
    {
        // All SCTP initializations for this stream have completed.
        concludeProcessing();
    }

    private void processSTUNRequest(STUNMessage message, ICECandidate localCandidate, TransportAddress remoteAddress, boolean rejectPrivate) throws Exception
    {
        // Update the check list.
        updateCandidatePair(message, localCandidate, remoteAddress, rejectPrivate);
    }

    /**
     * Handles an incoming connectivity check that arrived on localCandidate from remoteAddress. It
     * finds or creates the remote candidate and the pair, adds a new pair as Waiting so the check
     * thread will check it, and for a controlled agent acts on the nomination flag carried in the
     * request.
     */
    void updateCandidatePair(STUNMessage message, ICECandidate localCandidate, TransportAddress remoteAddress, boolean rejectPrivate) throws Exception
    {
        // Get the component that matches this local candidate.
        ICEMediaStream mediaStream = getMediaStreams()[localCandidate.getMediaStreamIndex()];
        // The component id is 1-based, as in performAddRemoteCandidate.
        ICEComponent component = mediaStream.getComponents()[localCandidate.getComponentId() - 1];

        // Check if there's an existing remote candidate, or one we should create on the fly.
        ICECandidate remoteCandidate = component.getCheckList().findMatchingRemoteCandidate(remoteAddress.getIPAddress(), remoteAddress.getPort());

        // An unknown source address becomes a peer reflexive candidate, unless it is private and
        // rejectPrivate is set; in that case the request is dropped with a warning.
        if (remoteCandidate == null)
        {
            if (TransportAddress.isPrivate(remoteAddress.getIPAddress()) && rejectPrivate)
            {
                // Filter out binding requests from private addresses.
                if (Log.getIsWarnEnabled())
                {
                    Log.warnFormat(NativeBridge.lookupString(11643),
                        new String[]
                        {
                            remoteAddress.toString(),
                            localCandidate.toString(),
                            localCandidate.getSdpMediaType()
                        });
                }
                return;
            }

            // Peer reflexive.
            remoteCandidate = new ICEUdpPeerReflexiveCandidate(remoteAddress.getIPAddress(), remoteAddress.getPort(), component.getId(), component.getSdpMediaType(), component.getMediaStreamIndex(), (ICEUdpCandidate)localCandidate);
            // Its priority comes from the request itself, and its CNAME and credentials from the
            // stream, matching remote candidates added from the SDP.
            ICECandidate candidate = remoteCandidate;
            ((ICEUdpPeerReflexiveCandidate)candidate).setPriority(message.getPriority().getPriority());
            ((ICEUdpPeerReflexiveCandidate)candidate).setCname(mediaStream.getPeerCname());
            ((ICEUdpPeerReflexiveCandidate)candidate).setUsername(mediaStream.getPeerUsername());
            ((ICEUdpPeerReflexiveCandidate)candidate).setPassword(mediaStream.getPeerPassword());
            if (Log.getIsDebugEnabled())
            {
                Log.debugFormat(NativeBridge.lookupString(11644),
                new String[]
                {
                    remoteCandidate.toString(),
                    component.getSdpMediaType()
                });
            }
        }

        // A fresh pair is built and prioritised by role to look up an equal pair. When one already
        // exists, it is used and the fresh pair is discarded.
        ICECandidatePair newPair = new ICECandidatePair(localCandidate, remoteCandidate);
        newPair.setKeepAliveInterval(getKeepAliveInterval());

        newPair.assignPriority(getRole());
        ICECandidatePair candidatePair = component.getCheckList().findMatchingCandidatePair(newPair);

        if (candidatePair == null)
        {
            // A new pair starts as Waiting, so getWaitingCandidatePair picks it up for a check.
            newPair.setState(ICECandidatePairState.Waiting);
            component.getCheckList().addCandidatePair(newPair);
            candidatePair = newPair;
        }

        // Check if we need to set the UseCandidate flag.
        if (fm.Global.equals(getRole(), ICEAgentRole.Controlled) && message.getUseCandidate() != null)
        {
            // For a controlled agent, a nomination on a pair that has already succeeded marks its
            // valid pair nominated and tries to conclude at once. Otherwise the flag is stored on
            // the pair for when its own check succeeds.
            if (fm.Global.equals(candidatePair.getState(), ICECandidatePairState.Succeeded))
            {
                // Mark it as nominated.
                candidatePair.getValidPair().setNominated(true);
                candidatePair.getValidPair().getLocalCandidate().getOnNominatedPairFound().invoke();
                concludeProcessing();
            }
            else
            {
                candidatePair.setUseCandidateReceived(true);
            }
        }
    }

    //
    // Processing actions.
    //

    private void processPeerClose(String reason) throws Exception
    {
        raisePeerClose(reason);
    }

    /**
     * A peer close is queued like media until the agent is up, so a close that arrives during
     * checks is acted on only after the up event.
     */
    void raisePeerClose(String reason) throws Exception
    {
        synchronized (_stateLock)
        {
            if (!fm.Global.equals(_state, ICEAgentState.Completing) && !fm.Global.equals(_state, ICEAgentState.Completed))
            {
                ICEPeerCloseArgs e = new ICEPeerCloseArgs();
                e.setReason(reason);
                _peerCloseArgsQueue.add(e);
                return;
            }
        }
        processPeerCloseArgs(reason);
    }

    /**
     * A null or empty reason is replaced with a default text. The disconnect asks the streams to
     * send a close, and its completion raises down a second time with the reason when no exception
     * occurred.
     */
    private void processPeerCloseArgs(String reason) throws Exception
    {
        if (fm.StringExtensions.isNullOrEmpty(reason))
        {
            reason = NativeBridge.lookupString(11616);
        }

        // Disconnect the session.
        ICEDisconnectArgs disconnectArgs = new ICEDisconnectArgs(reason);
        final ICEAgent agent = this;
        disconnectArgs.setOnComplete(
            new SingleAction<ICEDisconnectCompleteArgs>()
            {
                public void invoke(ICEDisconnectCompleteArgs e)
                {
                    try
                    {
                        agent.processPeerCloseArgsComplete(e);
                    }
                    catch (Exception ex) { }
                }
            });
        disconnect(disconnectArgs, false, false, true);
    }

    private void processPeerCloseArgsComplete(ICEDisconnectCompleteArgs e)
    {
        if (e.getException() == null)
        {
            raiseDown(e.getReason(), false, false);
        }
    }

    private void processDeadStream(ICEMediaStream mediaStream) throws Exception
    {
        raiseDeadStream(mediaStream);
    }

    /**
     * Disconnects with the dead-stream flag set, so both the immediate down event and the one from
     * the completion handler carry that flag.
     */
    void raiseDeadStream(ICEMediaStream mediaStream) throws Exception
    {
        ICEDisconnectArgs disconnectArgs = new ICEDisconnectArgs(fm.StringExtensions.format(NativeBridge.lookupString(11632), mediaStream.getSdpMediaType()));
        final ICEAgent agent = this;
        disconnectArgs.setOnComplete(
            new SingleAction<ICEDisconnectCompleteArgs>()
            {
                public void invoke(ICEDisconnectCompleteArgs e)
                {
                    try
                    {
                        agent.raiseDeadStreamComplete(e);
                    }
                    catch (Exception ex) { }
                }
            });
        disconnect(disconnectArgs, true, false, false);
    }

    private void raiseDeadStreamComplete(ICEDisconnectCompleteArgs e)
    {
        if (e.getException() == null)
        {
            raiseDown(e.getReason(), true, false);
        }
    }

    private void processRelayFailure(ICEMediaStream mediaStream) throws Exception
    {
        raiseRelayFailure(mediaStream);
    }

    /**
     * Disconnects with the relay-failure flag set, which both the immediate down event and the
     * completion handler's down event carry.
     */
    void raiseRelayFailure(ICEMediaStream mediaStream) throws Exception
    {
        ICEDisconnectArgs disconnectArgs = new ICEDisconnectArgs(fm.StringExtensions.format(NativeBridge.lookupString(11633), mediaStream.getSdpMediaType()));
        final ICEAgent agent = this;
        disconnectArgs.setOnComplete(
            new SingleAction<ICEDisconnectCompleteArgs>()
            {
                public void invoke(ICEDisconnectCompleteArgs e)
                {
                    try
                    {
                        agent.raiseRelayFailureComplete(e);
                    }
                    catch (Exception ex) { }
                }
            });
        disconnect(disconnectArgs, false, true, false);
    }

    private void raiseRelayFailureComplete(ICEDisconnectCompleteArgs e)
    {
        if (e.getException() == null)
        {
            raiseDown(e.getReason(), false, true);
        }
    }

    /**
     * Unlike the public state, the role changes only through here and is pushed to every stream at
     * once.
     */
    private void setRole(ICEAgentRole value)
    {
        __role = value;
        updateMediaStreamProps();
    }

    /**
     * Pushes settings to both the active list and the desired templates. Before the constructor
     * assigns _desiredMediaStreams, that array is null and is skipped by the overload below.
     */
    private void updateMediaStreamProps()
    {
        updateMediaStreamProps(getMediaStreams());
        updateMediaStreamProps(_desiredMediaStreams);
    }

    private void updateMediaStreamProps(ICEMediaStream[] mediaStreams)
    {
        if (mediaStreams != null)
        {
            for (ICEMediaStream mediaStream : mediaStreams)
            {
                updateMediaStreamProps(mediaStream);
            }
        }
    }

    /**
     * Copies every agent-wide setting onto one stream, then has the stream update its components.
     * Since each agent setter calls this for every stream, any of these values set on a stream
     * directly is overwritten whenever an agent setting changes.
     */
    private void updateMediaStreamProps(ICEMediaStream mediaStream)
    {
        // Common settings.
        mediaStream.setRole(getRole());
        mediaStream.setSuppressPrivateCandidates(getSuppressPrivateCandidates());
        mediaStream.setSuppressPublicCandidates(getSuppressPublicCandidates());
        mediaStream.setSuppressRelayCandidates(getSuppressRelayCandidates());
        mediaStream.setKeepAliveInterval(getKeepAliveInterval());
        mediaStream.setDeadStreamTimeout(getDeadStreamTimeout());
        mediaStream.setCname(getGeneratedCname());
        mediaStream.setUsername(getGeneratedUsername());
        mediaStream.setPassword(getGeneratedPassword());
        mediaStream.setTieBreaker(getTieBreaker());
        mediaStream.setDisableAutomaticReports(getDisableAutomaticReports());
        mediaStream.setPublicIPAddresses(_publicIPAddresses);
        mediaStream.setVirtualAdapters(getVirtualAdapters());

        // Update embedded component properties.
        mediaStream.updateComponentProps();
    }

    /**
     * Builds the answerer's streams from the remote offer, one per offered m-line and in the same
     * order. Each remote stream is matched against the desired templates, and the first template
     * that negotiates produces a new stream with the shared formats and settings. When none does,
     * a disabled, inactive copy of the remote stream stands in, so the m-line count still matches.
     */
    private ICEMediaStream[] processOfferedMediaStreams(ICEMediaStream[] answeredMediaStreams) throws Exception
    {
        ArrayList<ICEMediaStream> offeredMediaStreams = new ArrayList<ICEMediaStream>();

        for (ICEMediaStream answeredMediaStream : answeredMediaStreams)
        {
            // Create an offered media stream for this answer.

            boolean offerDtls = false;
            boolean multiplexRtpRtcp = false;
            ICEMediaStream offeredMediaStream = null;

            // Find matching preconfigured media streams.
            for (ICEMediaStream desiredMediaStream : _desiredMediaStreams)
            {
                // A template must match the media type and protocol exactly. A template that then
                // fails to negotiate does not end the search, and the next template of the same
                // kind is tried.
                if (fm.Global.equals(desiredMediaStream.getSdpMediaType(), answeredMediaStream.getSdpMediaType()) &&
                    fm.Global.equals(desiredMediaStream.getProtocol(), answeredMediaStream.getProtocol()))
                {
                    // If our media states DTLS is required, ensure the answered stream allows it. 
                    if (desiredMediaStream.getOfferDtls() && answeredMediaStream.getOfferDtls())
                    {
                        offerDtls = true;
                    }
                    else
                    {
                        offerDtls = false;
                    }

                    // Multiplex settings.
                    multiplexRtpRtcp = desiredMediaStream.getMultiplexRtpRtcp() && answeredMediaStream.getMultiplexRtpRtcp();

                    // Check for matching encryption.
                    if (ArrayExtensions.getLength(answeredMediaStream.getEncryptionModes()) > 0 || offerDtls)
                    {
                        // Check for shared media formats.
                        ArrayList<ICEMediaFormat> sharedFormats = new ArrayList<ICEMediaFormat>();

                        // A template is considered only when the offer lists encryption modes or
                        // DTLS is agreed. Formats match on case-insensitive encoding name, clock
                        // rate and encoding parameters, ignoring payload type, and the remote
                        // entry is kept. Remote OPUS/48000/2 as 111 against local opus/48000/2 as
                        // 96 therefore yields 111.
                        for (ICEMediaFormat answeredMediaFormat : answeredMediaStream.getMediaFormats())
                        {
                            for (ICEMediaFormat desiredMediaFormat : desiredMediaStream.getMediaFormats())
                            {
                                if (fm.Global.equals(
                                    fm.StringExtensions.toLower(desiredMediaFormat.getEncodingName()),
                                    fm.StringExtensions.toLower(answeredMediaFormat.getEncodingName())) &&
                                    desiredMediaFormat.getClockRate() == answeredMediaFormat.getClockRate() &&
                                    fm.Global.equals(desiredMediaFormat.getEncodingParameters(), answeredMediaFormat.getEncodingParameters()))
                                {
                                    sharedFormats.add(answeredMediaFormat);
                                    break;
                                }
                            }
                        }

                        // Check for shared encryption modes (if not using DTLS).
                        ArrayList<EncryptionMode> sharedEncryptionModes = new ArrayList<EncryptionMode>();

                        // Shared modes keep the offer's order, and only the first of them is used
                        // in the answer.
                        for (EncryptionMode answeredEncryptionMode : answeredMediaStream.getEncryptionModes())
                        {
                            for (EncryptionMode desiredEncryptionMode : desiredMediaStream.getEncryptionModes())
                            {
                                if (fm.Global.equals(answeredEncryptionMode, desiredEncryptionMode))
                                {
                                    sharedEncryptionModes.add(answeredEncryptionMode);
                                    break;
                                }
                            }
                        }

                        // Negotiation succeeded.
                        boolean success = true;

                        // Protocol-specific negotiation checks.
                        if (fm.Global.equals(desiredMediaStream.getProtocol(), StreamProtocol.Sctp))
                        {
                            // Check for matching SCTP protocol names.
                            if (!fm.Global.equals(desiredMediaStream.getSctpProtocol(), answeredMediaStream.getSctpProtocol()))
                            {
                                // An SCTP stream needs the same SCTP protocol name and DTLS; media
                                // formats and encryption modes are not checked for it.
                                success = false;
                            }

                            // Ensure DTLS is being used.
                            if (!offerDtls)
                            {
                                success = false;
                            }
                        }
                        else
                        {
                            // Check for matching media formats.
                            if (ArrayListExtensions.getCount(sharedFormats) == 0)
                            {
                                // Other streams need at least one shared format and, without DTLS,
                                // at least one shared encryption mode.
                                success = false;
                            }

                            // Without DTLS, a shared encryption mode is required.
                            if (!offerDtls)
                            {
                                if (ArrayListExtensions.getCount(sharedEncryptionModes) == 0)
                                {
                                    success = false;
                                }
                            }
                        }

                        if (success)
                        {
                            // Encryption modes.
                            EncryptionMode[] encryptionModes = !offerDtls ? new EncryptionMode[] { ArrayListExtensions.getItem(sharedEncryptionModes).get(0) } : new EncryptionMode[0];

                            // Conform to the answerer's direction.
                            Direction direction = desiredMediaStream.getDirection();

                            // Only a SendReceive template adapts to the offer: a ReceiveOnly offer
                            // gives SendOnly, and a SendOnly offer gives ReceiveOnly. Any other
                            // template direction is kept whatever the offer says.
                            if (fm.Global.equals(direction, Direction.SendReceive))
                            {
                                if (fm.Global.equals(answeredMediaStream.getDirection(), Direction.ReceiveOnly))
                                {
                                    direction = Direction.SendOnly;
                                }
                                else if (fm.Global.equals(answeredMediaStream.getDirection(), Direction.SendOnly))
                                {
                                    direction = Direction.ReceiveOnly;
                                }
                            }

                            // Conform to the answerer's encryption role.
                            EncryptionRole encryptionRole = desiredMediaStream.getEncryptionRole();

                            // A Default template role takes the opposite of the offer: an Active
                            // offer gives Passive, and any other offer role gives Active.
                            if (fm.Global.equals(encryptionRole, EncryptionRole.Default))
                            {
                                if (fm.Global.equals(answeredMediaStream.getEncryptionRole(), EncryptionRole.Active))
                                {
                                    encryptionRole = EncryptionRole.Passive;
                                }
                                else
                                {
                                    encryptionRole = EncryptionRole.Active;
                                }
                            }

                            // Create the offered media stream.
                            offeredMediaStream = new ICEMediaStream(getServerAddresses(), sharedFormats.toArray(new ICEMediaFormat[0]),
                                desiredMediaStream.getSdpMediaType(),
                                desiredMediaStream.getProtocol(),
                                desiredMediaStream.getRtpMode(),
                                direction,
                                encryptionModes,
                                encryptionRole,
                                offerDtls,
                                multiplexRtpRtcp,
                                desiredMediaStream.getSctpProtocol(),
                                desiredMediaStream.getSctpChannelCount(),
                                desiredMediaStream.getSctpPort(),
                                desiredMediaStream.getSctpMaxMessageSize(),
                                desiredMediaStream.getSynchronizationSource(),
                                answeredMediaStream.getIndex(),
                                desiredMediaStream.getSendNackBufferLength());

                            // Copy over values which aren't captured in the constructor.
                            offeredMediaStream._portMin = desiredMediaStream._portMin;
                            // The port range, queue limit, keep-alive thread setting and dynamic
                            // properties come from the template, because the constructor does not
                            // take them.
                            offeredMediaStream._portMax = desiredMediaStream._portMax;
                            offeredMediaStream._maxQueuedPackets = desiredMediaStream._maxQueuedPackets;
                            offeredMediaStream.setDisableKeepAliveThread(desiredMediaStream.getDisableKeepAliveThread());
                            offeredMediaStream.setDynamicProperties(desiredMediaStream.getDynamicProperties());

                            // If we're using DTLS, initialize the remote fingerprint early.
                            if (offerDtls)
                            {
                                // The remote fingerprint is set now, since the answerer already
                                // holds the offer's fingerprint before any answer exists.
                                offeredMediaStream.setRemoteFingerprintAttribute(answeredMediaStream.getFingerprintAttribute());
                            }

                            // Stops at the first template that negotiates; later templates of the
                            // same kind are not used for this m-line.
                            break;
                        }
                    }
                }
            }

            if (offeredMediaStream == null)
            {
                // Nothing matched; disable it.
                offeredMediaStream = new ICEMediaStream(getServerAddresses(), answeredMediaStream.getMediaFormats(),
                    answeredMediaStream.getSdpMediaType(),
                    answeredMediaStream.getProtocol(),
                    answeredMediaStream.getRtpMode(),
                    Direction.Inactive,
                    answeredMediaStream.getEncryptionModes(),
                    answeredMediaStream.getEncryptionRole(),
                    answeredMediaStream.getOfferDtls(),
                    answeredMediaStream.getMultiplexRtpRtcp(),
                    answeredMediaStream.getSctpProtocol(),
                    answeredMediaStream.getSctpChannelCount(),
                    answeredMediaStream.getSctpPort(),
                    answeredMediaStream.getSctpMaxMessageSize(),
                    answeredMediaStream.getSynchronizationSource(),
                    answeredMediaStream.getIndex(),
                    answeredMediaStream.getSendNackBufferLength());
                offeredMediaStream.setDisabled(true);
                Log.warnFormat(NativeBridge.lookupString(11613), new String[] { offeredMediaStream.getSdpMediaType() });
            }

            // Initialize the offered stream with peer's credentials for performing checks.
            offeredMediaStream.setPeerCname(answeredMediaStream.getCname());
            offeredMediaStream.setPeerUsername(answeredMediaStream.getUsername());
            offeredMediaStream.setPeerPassword(answeredMediaStream.getPassword());
            // Peer credentials come from the remote stream. The agent settings and callbacks are
            // then attached just as in the constructor.
            updateMediaStreamProps(offeredMediaStream);
            setMediaStreamCallbacks(offeredMediaStream);

            if (offeredMediaStream.getOfferDtls())
            {
                // Certificate handling matches the constructor and shares the same certificate
                // instance across both paths.
                if (_dtlsCertificate == null)
                {
                    // Generate a base certificate.
                    Log.info(NativeBridge.lookupString(11614));
                    _dtlsCertificate = Certificate.generateCertificate();
                    Log.info(NativeBridge.lookupString(11615));
                }
                else if (_dtlsCertificate.getIsExpiring() && _dtlsCertificate.getAutoRegenerate())
                {
                    // Regenerate certificate as it comes near expiration.
                    _dtlsCertificate.regenerate();
                }

                offeredMediaStream.setDtlsCertificate(_dtlsCertificate);
                offeredMediaStream.setDtlsCipherSuites(_dtlsCipherSuites);
                offeredMediaStream.setDtlsServerMinVersion(_dtlsServerMinVersion);
                offeredMediaStream.setDtlsServerMaxVersion(_dtlsServerMaxVersion);
                offeredMediaStream.setDtlsClientVersion(_dtlsClientVersion);
            }

            offeredMediaStream.initializeEncryption(offerDtls);

            // Copy the answered crypto tags onto the matching offered crypto attributes.
            if (answeredMediaStream.getCryptoAttributes() != null && offeredMediaStream.getCryptoAttributes() != null)
            {
                // For each crypto suite present on both sides, the offer's tag is copied onto the
                // local attribute, so the answer uses the tag number the offerer chose.
                for (SDPCryptoAttribute answeredCryptoAttribute : answeredMediaStream.getCryptoAttributes())
                {
                    for (SDPCryptoAttribute offeredCryptoAttribute : offeredMediaStream.getCryptoAttributes())
                    {
                        if (fm.Global.equals(answeredCryptoAttribute.getCryptoSuite(), offeredCryptoAttribute.getCryptoSuite()))
                        {
                            offeredCryptoAttribute.setTag(answeredCryptoAttribute.getTag());
                        }
                    }
                }
            }

            // Streams are added in remote m-line order, so entry i of the result corresponds to
            // m-line i of the offer.
            offeredMediaStreams.add(offeredMediaStream);
        }

        return offeredMediaStreams.toArray(new ICEMediaStream[0]);
    }

    /**
     * Applies an answer to the offerer's streams by position. It copies the disabled flag,
     * fingerprint and peer credentials, drops encryption modes and formats the answer lacks, and
     * settles the encryption role. The counts must match, or it throws and accept reports the
     * failure.
     */
    private void processAnsweredMediaStreams(ICEMediaStream[] answeredMediaStreams) throws Exception
    {
        if (ArrayListExtensions.getCount(__mediaStreams) != ArrayExtensions.getLength(answeredMediaStreams))
        {
            throw new Exception(NativeBridge.lookupString(11611));
        }

        for (int index = 0; index < ArrayExtensions.getLength(answeredMediaStreams); index++)
        {
            ICEMediaStream answeredMediaStream = answeredMediaStreams[index];
            ICEMediaStream offeredMediaStream = ArrayListExtensions.getItem(__mediaStreams).get(index);

            // A stream the answer disabled stays in the list, but gatherCandidates and the send
            // methods skip it.
            offeredMediaStream.setDisabled(answeredMediaStream.getDisabled());
            offeredMediaStream.setRemoteFingerprintAttribute(answeredMediaStream.getFingerprintAttribute());
            offeredMediaStream.setPeerCname(answeredMediaStream.getCname());
            offeredMediaStream.setPeerUsername(answeredMediaStream.getUsername());
            offeredMediaStream.setPeerPassword(answeredMediaStream.getPassword());

            // Check for disabled media descriptions.
            if (offeredMediaStream.getDisabled())
            {
                Log.warnFormat(NativeBridge.lookupString(11612),
                new String[]
                {
                    offeredMediaStream.getSdpMediaType()
                });
            }

            // Filter unsupported encryption modes.
            for (EncryptionMode encryptionMode : offeredMediaStream.getEncryptionModes())
            {
                // An encryption mode survives only if the answer lists the same mode.
                boolean found = false;

                for (EncryptionMode matchingEncryptionMode : answeredMediaStream.getEncryptionModes())
                {
                    if (fm.Global.equals(encryptionMode, matchingEncryptionMode))
                    {
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    offeredMediaStream.removeEncryptionMode(encryptionMode);
                }
            }

            // Filter unsupported media formats.
            for (ICEMediaFormat mediaFormat : offeredMediaStream.getMediaFormats())
            {
                // Unlike the answerer's matching, a format survives here only if the payload type
                // also matches. Local opus as 96 is dropped when the answer lists opus as 111.
                boolean found = false;

                for (ICEMediaFormat matchingMediaFormat : answeredMediaStream.getMediaFormats())
                {
                    if (fm.Global.equals(
                        fm.StringExtensions.toLower(mediaFormat.getEncodingName()),
                        fm.StringExtensions.toLower(matchingMediaFormat.getEncodingName())) &&
                        mediaFormat.getClockRate() == matchingMediaFormat.getClockRate() &&
                        fm.Global.equals(mediaFormat.getEncodingParameters(), matchingMediaFormat.getEncodingParameters()) &&
                        mediaFormat.getRtpPayloadType() == matchingMediaFormat.getRtpPayloadType())
                    {
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    offeredMediaStream.removeMediaFormat(mediaFormat);
                }
            }

            // Set the encryption role.
            if (fm.Global.equals(offeredMediaStream.getEncryptionRole(), EncryptionRole.Default))
            {
                // Only a Default role changes: an answer that takes Passive leads to
                // updateEncryption(false), and any other answer role leads to
                // updateEncryption(true).
                if (fm.Global.equals(answeredMediaStream.getEncryptionRole(), EncryptionRole.Passive))
                {
                    offeredMediaStream.updateEncryption(false);
                }
                else
                {
                    offeredMediaStream.updateEncryption(true);
                }
            }
        }
    }
}
