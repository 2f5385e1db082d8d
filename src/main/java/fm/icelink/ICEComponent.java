/*
 * Manages one ICE component. It stores local and remote candidates by kind and pairs each new
 * candidate with counterparts of the same address type in the check list. The highest-priority
 * nominated pair in the valid list becomes the path for outgoing data. Each local candidate gets
 * this component's shared settings and callbacks, so STUN traffic, received bytes, valid and
 * nominated pairs, and relay failures all flow back into the process methods here. Incoming bytes
 * are split between a DTLS endpoint and SRTP decryption; DTLS runs on a background thread and
 * either derives SRTP keys or carries SCTP. Close tears things down in stages: keep-alives, relay
 * deallocation, host sockets, then the caller's callback.
 */
package fm.icelink;

import fm.Action3;
import fm.Action4;
import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.BitAssistant;
import fm.ByteInputStream;
import fm.CallbackState;
import fm.DateExtensions;
import fm.DoubleAction;
import fm.DoubleFunction;
import fm.EmptyAction;
import fm.Global;
import fm.IntegerExtensions;
import fm.IntegerHolder;
import fm.Log;
import fm.LongExtensions;
import fm.ManagedThread;
import fm.NetworkBuffer;
import fm.SingleAction;
import fm.SingleFunction;

import java.util.ArrayList;

import app.strings.NativeBridge;

class ICEComponent
{
	/**
	 * Starts with empty check and valid lists; candidates, credentials and roles arrive later
	 * through the setters and the add methods.
	 */
	public ICEComponent(int componentId)
	{
		setId(componentId);
		this.setCheckList(new ICECheckList());
		this.setValidList(new ICEValidList());
	}

	private int _id;
	public int getId()
	{
		return _id;
	}
	private void setId(int value)
	{
		_id = value;
	}

	/**
	 * Holds every pair built by addCandidate and addRemoteCandidate; candidates search it through
	 * the lookup callbacks wired in setCandidateCallbacks.
	 */
	private ICECheckList _checkList;
	public ICECheckList getCheckList()
	{
		return _checkList;
	}
	private void setCheckList(ICECheckList value)
	{
		_checkList = value;
	}

	private String __cname;
	String getCname()
	{
		return __cname;
	}
	/**
	 * Like every setter here that calls updateCandidateProps, this pushes the new value at once to
	 * each unsuppressed local candidate; suppressed candidates keep the values they were given
	 * when added.
	 */
	void setCname(String value)
	{
		__cname = value;
		updateCandidateProps();
	}

	/**
	 * Guards all seven local candidate lists. The suppressed lists hold candidates that were
	 * stored but never paired, because the matching suppress flag was on when they arrived.
	 */
	private Object _candidatesLock = new Object();
	private ArrayList<ICEUdpHostCandidate> __hostCandidates = new ArrayList<ICEUdpHostCandidate>();
	private ArrayList<ICEUdpServerReflexiveCandidate> __serverReflexiveCandidates = new ArrayList<ICEUdpServerReflexiveCandidate>();
	private ArrayList<ICEUdpPeerReflexiveCandidate> __peerReflexiveCandidates = new ArrayList<ICEUdpPeerReflexiveCandidate>();
	private ArrayList<ICEUdpRelayedCandidate> __relayedCandidates = new ArrayList<ICEUdpRelayedCandidate>();
	private ArrayList<ICEUdpHostCandidate> __suppressedHostCandidates = new ArrayList<ICEUdpHostCandidate>();
	private ArrayList<ICEUdpServerReflexiveCandidate> __suppressedServerReflexiveCandidates = new ArrayList<ICEUdpServerReflexiveCandidate>();
	private ArrayList<ICEUdpRelayedCandidate> __suppressedRelayedCandidates = new ArrayList<ICEUdpRelayedCandidate>();
	/**
	 * Builds a snapshot in the order host, server reflexive, relayed, peer reflexive, and leaves
	 * suppressed candidates out. This is the set that addRemoteCandidate pairs against and that
	 * updateCandidateProps updates. Copying under the lock lets callers iterate without holding
	 * it.
	 */
	public ICECandidate[] getCandidates()
	{
		ArrayList<ICECandidate> candidates = new ArrayList<ICECandidate>();
		synchronized (_candidatesLock)
		{
			for (ICEUdpHostCandidate candidate : __hostCandidates)
			{
				candidates.add(candidate);
			}
			for (ICEUdpServerReflexiveCandidate candidate : __serverReflexiveCandidates)
			{
				candidates.add(candidate);
			}
			for (ICEUdpRelayedCandidate candidate : __relayedCandidates)
			{
				candidates.add(candidate);
			}
			for (ICEUdpPeerReflexiveCandidate candidate : __peerReflexiveCandidates)
			{
				candidates.add(candidate);
			}
		}
		return candidates.toArray(new ICECandidate[0]);
	}
	/**
	 * Each of these getters copies its list under the lock, so the returned array does not change
	 * when candidates are added or removed later.
	 */
	public ICEUdpHostCandidate[] getHostCandidates()
	{
		synchronized (_candidatesLock)
		{
			return __hostCandidates.toArray(new ICEUdpHostCandidate[0]);
		}
	}
	public ICEUdpServerReflexiveCandidate[] getServerReflexiveCandidates()
	{
		synchronized (_candidatesLock)
		{
			return __serverReflexiveCandidates.toArray(new ICEUdpServerReflexiveCandidate[0]);
		}
	}
	public ICEUdpRelayedCandidate[] getRelayedCandidates()
	{
		synchronized (_candidatesLock)
		{
			return __relayedCandidates.toArray(new ICEUdpRelayedCandidate[0]);
		}
	}
	public ICEUdpPeerReflexiveCandidate[] getPeerReflexiveCandidates()
	{
		synchronized (_candidatesLock)
		{
			return __peerReflexiveCandidates.toArray(new ICEUdpPeerReflexiveCandidate[0]);
		}
	}
	/**
	 * The suppressed lists are still read at close time, so their host sockets and relay
	 * allocations are released too.
	 */
	public ICEUdpHostCandidate[] getSuppressedHostCandidates()
	{
		synchronized (_candidatesLock)
		{
			return __suppressedHostCandidates.toArray(new ICEUdpHostCandidate[0]);
		}
	}
	public ICEUdpServerReflexiveCandidate[] getSuppressedServerReflexiveCandidates()
	{
		synchronized (_candidatesLock)
		{
			return __suppressedServerReflexiveCandidates.toArray(new ICEUdpServerReflexiveCandidate[0]);
		}
	}
	public ICEUdpRelayedCandidate[] getSuppressedRelayedCandidates()
	{
		synchronized (_candidatesLock)
		{
			return __suppressedRelayedCandidates.toArray(new ICEUdpRelayedCandidate[0]);
		}
	}

	/**
	 * Remote candidates use their own lock, so local and remote additions do not block each other;
	 * no suppression applies on this side.
	 */
	private Object _remoteCandidatesLock = new Object();
	private ArrayList<ICEUdpHostCandidate> __remoteHostCandidates = new ArrayList<ICEUdpHostCandidate>();
	private ArrayList<ICEUdpServerReflexiveCandidate> __remoteServerReflexiveCandidates = new ArrayList<ICEUdpServerReflexiveCandidate>();
	private ArrayList<ICEUdpPeerReflexiveCandidate> __remotePeerReflexiveCandidates = new ArrayList<ICEUdpPeerReflexiveCandidate>();
	private ArrayList<ICEUdpRelayedCandidate> __remoteRelayedCandidates = new ArrayList<ICEUdpRelayedCandidate>();
	/**
	 * Same ordering as getCandidates: host, server reflexive, relayed, then peer reflexive.
	 */
	public ICECandidate[] getRemoteCandidates()
	{
		ArrayList<ICECandidate> candidates = new ArrayList<ICECandidate>();
		synchronized (_remoteCandidatesLock)
		{
			for (ICEUdpHostCandidate candidate : __remoteHostCandidates)
			{
				candidates.add(candidate);
			}
			for (ICEUdpServerReflexiveCandidate candidate : __remoteServerReflexiveCandidates)
			{
				candidates.add(candidate);
			}
			for (ICEUdpRelayedCandidate candidate : __remoteRelayedCandidates)
			{
				candidates.add(candidate);
			}
			for (ICEUdpPeerReflexiveCandidate candidate : __remotePeerReflexiveCandidates)
			{
				candidates.add(candidate);
			}
		}
		return candidates.toArray(new ICECandidate[0]);
	}
	public ICEUdpHostCandidate[] getHostRemoteCandidates()
	{
		synchronized (_remoteCandidatesLock)
		{
			return __remoteHostCandidates.toArray(new ICEUdpHostCandidate[0]);
		}
	}
	public ICEUdpServerReflexiveCandidate[] getServerReflexiveRemoteCandidates()
	{
		synchronized (_remoteCandidatesLock)
		{
			return __remoteServerReflexiveCandidates.toArray(new ICEUdpServerReflexiveCandidate[0]);
		}
	}
	public ICEUdpRelayedCandidate[] getRelayedRemoteCandidates()
	{
		synchronized (_remoteCandidatesLock)
		{
			return __remoteRelayedCandidates.toArray(new ICEUdpRelayedCandidate[0]);
		}
	}
	public ICEUdpPeerReflexiveCandidate[] getPeerReflexiveRemoteCandidates()
	{
		synchronized (_remoteCandidatesLock)
		{
			return __remotePeerReflexiveCandidates.toArray(new ICEUdpPeerReflexiveCandidate[0]);
		}
	}

	private String __password;
	String getPassword()
	{
		return __password;
	}
	void setPassword(String value)
	{
		__password = value;
		updateCandidateProps();
	}

	/**
	 * Filled by processValidPairFound; the nominated pairs in it are the only ones
	 * selectActiveCandidatePair can choose.
	 */
	private ICEValidList _validList;
	public ICEValidList getValidList()
	{
		return _validList;
	}
	private void setValidList(ICEValidList value)
	{
		_validList = value;
	}

	private ICEAgentRole __role;
	ICEAgentRole getRole()
	{
		return __role;
	}
	/**
	 * The role also sets pair priority in addRemoteCandidate and processLearnedCandidate, but
	 * pairs already built keep the priority they were given.
	 */
	void setRole(ICEAgentRole value)
	{
		__role = value;
		updateCandidateProps();
	}

	private long __tieBreaker;
	long getTieBreaker()
	{
		return __tieBreaker;
	}
	void setTieBreaker(long value)
	{
		__tieBreaker = value;
		updateCandidateProps();
	}

	private String _sdpMediaType;
	String getSdpMediaType()
	{
		return _sdpMediaType;
	}
	void setSdpMediaType(String value)
	{
		_sdpMediaType = value;
	}

	private StreamProtocol _protocol;
	StreamProtocol getProtocol()
	{
		return _protocol;
	}
	void setProtocol(StreamProtocol value)
	{
		_protocol = value;
	}

	/**
	 * Copied into each new pair when it is created; changing it later does not reach existing
	 * pairs.
	 */
	private int _keepAliveInterval;
	int getKeepAliveInterval()
	{
		return _keepAliveInterval;
	}
	void setKeepAliveInterval(int value)
	{
		_keepAliveInterval = value;
	}

	/**
	 * Read by checkForLiveness and scaled by 10000 into tick units; once that scaled value is
	 * non-zero, later changes here are ignored.
	 */
	private int _deadStreamTimeout;
	int getDeadStreamTimeout()
	{
		return _deadStreamTimeout;
	}
	void setDeadStreamTimeout(int value)
	{
		_deadStreamTimeout = value;
	}

	private int _mediaStreamIndex;
	int getMediaStreamIndex()
	{
		return _mediaStreamIndex;
	}
	void setMediaStreamIndex(int value)
	{
		_mediaStreamIndex = value;
	}

	/**
	 * Consulted by processRTPData to filter payload types outside the RTCP range, so it must be
	 * set before an encryptor exists.
	 */
	private ICEMediaFormat[] _mediaFormats;
	ICEMediaFormat[] getMediaFormats()
	{
		return _mediaFormats;
	}
	void setMediaFormats(ICEMediaFormat[] value)
	{
		_mediaFormats = value;
	}

	private boolean __disableKeepAliveThread;
	boolean getDisableKeepAliveThread()
	{
		return __disableKeepAliveThread;
	}
	void setDisableKeepAliveThread(boolean value)
	{
		__disableKeepAliveThread = value;
		updateCandidateProps();
	}

	/**
	 * _lastReceivedTicks is refreshed by every receive path. _checkingForLiveness keeps
	 * overlapping checks apart, and _deadStream latches after the first detection so later checks
	 * skip straight out.
	 */
	private Object _lastReceivedTicksLock = new Object();
	private long _lastReceivedTicks;
	private long _maxTickDifference;
	private volatile boolean _checkingForLiveness = false;
	private volatile boolean _deadStream = false;

	/**
	 * Runs from the send paths, not on a timer, so a silent stream is noticed only when something
	 * is sent. Nothing is checked until the active pair is locked. Example: a timeout of 5000
	 * gives a limit of 50,000,000 ticks. If 60,000,000 ticks have passed since the last receive,
	 * the stream is marked dead, 6000 is logged, and onDeadComponent is invoked.
	 */
	private void checkForLiveness()
	{
		try
		{
			// Zero means the limit has not been computed yet. A timeout of 0 also yields 0, so the
			// limit is then recomputed on every call and any positive gap counts as dead.
			if (_maxTickDifference == 0)
			{
				_maxTickDifference = this.getDeadStreamTimeout() * 10000;
			}

			if (!_checkingForLiveness && !_deadStream)
			{
				_checkingForLiveness = true;

				if (_activeCandidateLocked)
				{
					long lastReceivedTicks;
					synchronized (_lastReceivedTicksLock)
					{
						lastReceivedTicks = _lastReceivedTicks;
					}
					long tickDifference = DateExtensions.getTicks(DateExtensions.getUtcNow()) - lastReceivedTicks;

					if (tickDifference > _maxTickDifference)
					{
						_deadStream = true;

						if (Log.getIsDebugEnabled())
						{
							long ms = tickDifference / 10000;
							Log.debug(fm.StringExtensions.format(NativeBridge.getString(2123), LongExtensions.toString(ms)));
						}

						getOnDeadComponent().invoke();
					}
				}
			}
		}
		finally
		{
			_checkingForLiveness = false;
		}
	}

	private boolean _activeCandidateLocked = false;
	private Object _activeCandidateLock = new Object();
	/**
	 * Before the pair is locked, each call reselects from the current nominated pairs, so the
	 * answer can change while checks run. After lockActiveCandidatePair, the cached pair is
	 * returned without reselection. The second test inside the lock covers a lock that happens
	 * between the two reads.
	 */
	public ICECandidatePair getActiveCandidatePair()
	{
		if (!_activeCandidateLocked)
		{
			synchronized (_activeCandidateLock)
			{
				if (!_activeCandidateLocked)
				{
					return selectActiveCandidatePair();
				}
			}
		}
		return __activeCandidatePair;
	}
	/**
	 * Freezes the choice and resets the last-received time to now, so the liveness timeout counts
	 * from the lock rather than from the last packet seen during checks.
	 */
	public void lockActiveCandidatePair()
	{
		synchronized (_activeCandidateLock)
		{
			__activeCandidatePair = selectActiveCandidatePair();
			_lastReceivedTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());
			_activeCandidateLocked = true;
		}

		Log.debugFormat(NativeBridge.getString(2143), new String[]{__activeCandidatePair.toString(), this.getSdpMediaType()});
	}
	/**
	 * __lastActiveCandidatePair only lets a change of selection be logged once instead of on every
	 * call.
	 */
	private ICECandidatePair __activeCandidatePair = null;
	private ICECandidatePair __lastActiveCandidatePair = null;

	/**
	 * Picks the nominated pair with the highest priority; the strict greater-than keeps the
	 * earliest pair on a tie. Example: priorities 5, 9, 9 select the pair at index 1. With no
	 * nominated pair it returns null and leaves the last-logged pair untouched.
	 */
	private ICECandidatePair selectActiveCandidatePair()
	{
		ICECandidatePair activeCandidatePair = null;
		ICECandidatePair[] nominatedCandidatePairs = this.getNominatedCandidatePairs();
		if (ArrayExtensions.getLength(nominatedCandidatePairs) == 0)
		{
			activeCandidatePair = null;
		}
		else
		{
			activeCandidatePair = nominatedCandidatePairs[0];

			if (ArrayExtensions.getLength(nominatedCandidatePairs) > 1)
			{
				for (int i = 1; i < ArrayExtensions.getLength(nominatedCandidatePairs); i++)
				{
					ICECandidatePair nominatedCandidatePair = nominatedCandidatePairs[i];

					if (nominatedCandidatePair.getPriority() > activeCandidatePair.getPriority())
					{
						activeCandidatePair = nominatedCandidatePair;
					}
				}
			}

			if (!Global.equals(activeCandidatePair, __lastActiveCandidatePair))
			{
				Log.debugFormat(NativeBridge.getString(2135), new String[]{activeCandidatePair.toString(), this.getSdpMediaType()});
				__lastActiveCandidatePair = activeCandidatePair;
			}
		}
		return activeCandidatePair;
	}

	/**
	 * Scans only the valid list, so a pair is returned only if it is both valid and nominated.
	 */
	public ICECandidatePair[] getNominatedCandidatePairs()
	{
		ArrayList<ICECandidatePair> nominatedCandidatePairs = new ArrayList<ICECandidatePair>();
		ICECandidatePair[] validCandidatePairs = this.getValidList().getCandidatePairs();
		for (ICECandidatePair candidatePair : validCandidatePairs)
		{
			if (candidatePair.getNominated())
			{
				nominatedCandidatePairs.add(candidatePair);
			}
		}
		return nominatedCandidatePairs.toArray(new ICECandidatePair[0]);
	}

	/**
	 * The three suppress flags are read only when a candidate is added; toggling one later does
	 * not move candidates already filed.
	 */
	private boolean _suppressPrivateCandidates;
	boolean getSuppressPrivateCandidates()
	{
		return _suppressPrivateCandidates;
	}
	void setSuppressPrivateCandidates(boolean value)
	{
		_suppressPrivateCandidates = value;
	}

	private boolean _suppressPublicCandidates;
	boolean getSuppressPublicCandidates()
	{
		return _suppressPublicCandidates;
	}
	void setSuppressPublicCandidates(boolean value)
	{
		_suppressPublicCandidates = value;
	}

	private boolean _suppressRelayCandidates;
	boolean getSuppressRelayCandidates()
	{
		return _suppressRelayCandidates;
	}
	void setSuppressRelayCandidates(boolean value)
	{
		_suppressRelayCandidates = value;
	}

	private boolean _useDtls;
	boolean getUseDtls()
	{
		return _useDtls;
	}
	void setUseDtls(boolean value)
	{
		_useDtls = value;
	}

	private String _dtlsLocalFingerprintAlgorithm;
	String getDtlsLocalFingerprintAlgorithm()
	{
		return _dtlsLocalFingerprintAlgorithm;
	}
	void setDtlsLocalFingerprintAlgorithm(String value)
	{
		_dtlsLocalFingerprintAlgorithm = value;
	}

	private String _dtlsLocalFingerprint;
	String getDtlsLocalFingerprint()
	{
		return _dtlsLocalFingerprint;
	}
	void setDtlsLocalFingerprint(String value)
	{
		_dtlsLocalFingerprint = value;
	}

	private String _dtlsRemoteFingerprintAlgorithm;
	String getDtlsRemoteFingerprintAlgorithm()
	{
		return _dtlsRemoteFingerprintAlgorithm;
	}
	void setDtlsRemoteFingerprintAlgorithm(String value)
	{
		_dtlsRemoteFingerprintAlgorithm = value;
	}

	private String _dtlsRemoteFingerprint;
	String getDtlsRemoteFingerprint()
	{
		return _dtlsRemoteFingerprint;
	}
	void setDtlsRemoteFingerprint(String value)
	{
		_dtlsRemoteFingerprint = value;
	}

	private String _sctpProtocol;
	String getSctpProtocol()
	{
		return _sctpProtocol;
	}
	void setSctpProtocol(String value)
	{
		_sctpProtocol = value;
	}

	private int _sctpPort;
	int getSctpPort()
	{
		return _sctpPort;
	}
	void setSctpPort(int value)
	{
		_sctpPort = value;
	}

	private int _sctpChannelCount;
	int getSctpChannelCount()
	{
		return _sctpChannelCount;
	}
	void setSctpChannelCount(int value)
	{
		_sctpChannelCount = value;
	}

	private long _sctpMaxMessageSize;
	long getSctpMaxMessageSize()
	{
		return _sctpMaxMessageSize;
	}
	void setSctpMaxMessageSize(long value)
	{
		_sctpMaxMessageSize = value;
	}

	/**
	 * Counters for the staged close: pairs whose keep-alive has not yet stopped, and relay
	 * allocations not yet released. The completion callbacks decrement them under _closeLock.
	 */
	private Object _closeLock = new Object();
	private int _candidatePairCloseRemaining = 0;
	private int _relayCandidatesCloseRemaining = 0;

	/**
	 * Volatile because receive and send threads test it while close sets it; setting it also
	 * reaches every unsuppressed candidate through updateCandidateProps.
	 */
	private volatile boolean __closing;
	public boolean getClosing()
	{
		return __closing;
	}
	public void setClosing(boolean value)
	{
		__closing = value;
		updateCandidateProps();
	}

	private boolean __completed;
	public boolean getCompleted()
	{
		return __completed;
	}
	/**
	 * One-way flag; doDtls reads it to skip error logging for handshakes that fail after
	 * completion.
	 */
	public void setCompleted()
	{
		__completed = true;
	}

	/**
	 * Both states move from Inactive to Running, then to Finished or Failed. A handshake or SCTP
	 * setup proceeds only from Inactive, so neither is restarted after a failure.
	 */
	private ICEDtlsHandshakeState __dtlsState = ICEDtlsHandshakeState.Inactive;
	private ICESctpInitializationState __sctpState = ICESctpInitializationState.Inactive;
	private Object __dtlsStateLock = new Object();
	private Object __sctpStateLock = new Object();
	private ManagedThread __dtlsThread = null;
	/**
	 * __dtlsIsServer is chosen by initializeDtls or updateDtls and read by doDtls, which creates
	 * either __dtlsServer or __dtlsClient for a run, not both.
	 */
	private boolean __dtlsIsServer = false;
	private boolean __sctpIsServer = false;
	private EncryptionMode[] __encryptionModes;
	private Certificate __localCertificate;
	private CipherSuite[] __cipherSuites;
	private ProtocolVersion __serverMinVersion;
	private ProtocolVersion __serverMaxVersion;
	private ProtocolVersion __clientVersion;
	private DTLSClient __dtlsClient = null;
	private DTLSServer __dtlsServer = null;
	ICESctpManager __sctpManager;

	/**
	 * These callbacks are invoked without null checks, so the owner must set each one before a
	 * path that reaches it can run.
	 */
	private Action4<STUNMessage, ICECandidate, TransportAddress, Boolean> _onSTUNRequest;
	Action4<STUNMessage, ICECandidate, TransportAddress, Boolean> getOnSTUNRequest()
	{
		return _onSTUNRequest;
	}
	void setOnSTUNRequest(Action4<STUNMessage, ICECandidate, TransportAddress, Boolean> value)
	{
		_onSTUNRequest = value;
	}

	private Action3<RTPPacket, ICECandidate, TransportAddress> _onRTPPacket;
	Action3<RTPPacket, ICECandidate, TransportAddress> getOnRTPPacket()
	{
		return _onRTPPacket;
	}
	void setOnRTPPacket(Action3<RTPPacket, ICECandidate, TransportAddress> value)
	{
		_onRTPPacket = value;
	}

	private Action3<RTCPPacket[], ICECandidate, TransportAddress> _onRTCPPackets;
	Action3<RTCPPacket[], ICECandidate, TransportAddress> getOnRTCPPackets()
	{
		return _onRTCPPackets;
	}
	void setOnRTCPPackets(Action3<RTCPPacket[], ICECandidate, TransportAddress> value)
	{
		_onRTCPPackets = value;
	}

	private SingleAction<byte[]> _onDTLSRemoteCertificate;
	SingleAction<byte[]> getOnDTLSRemoteCertificate()
	{
		return _onDTLSRemoteCertificate;
	}
	void setOnDTLSRemoteCertificate(SingleAction<byte[]> value)
	{
		_onDTLSRemoteCertificate = value;
	}

	private SingleAction<EncryptionMode> _onDTLSEncryptionMode;
	SingleAction<EncryptionMode> getOnDTLSEncryptionMode()
	{
		return _onDTLSEncryptionMode;
	}
	void setOnDTLSEncryptionMode(SingleAction<EncryptionMode> value)
	{
		_onDTLSEncryptionMode = value;
	}

	private EmptyAction _onDTLSFinished;
	EmptyAction getOnDTLSFinished()
	{
		return _onDTLSFinished;
	}
	void setOnDTLSFinished(EmptyAction value)
	{
		_onDTLSFinished = value;
	}

	private DoubleAction<SCTPMessage, Integer> _onSCTPMessage;
	DoubleAction<SCTPMessage, Integer> getOnSCTPMessage()
	{
		return _onSCTPMessage;
	}
	void setOnSCTPMessage(DoubleAction<SCTPMessage, Integer> value)
	{
		_onSCTPMessage = value;
	}

	private EmptyAction _onSCTPFinished;
	EmptyAction getOnSCTPFinished()
	{
		return _onSCTPFinished;
	}
	void setOnSCTPFinished(EmptyAction value)
	{
		_onSCTPFinished = value;
	}

	private EmptyAction _onRelayFailure;
	EmptyAction getOnRelayFailure()
	{
		return _onRelayFailure;
	}
	void setOnRelayFailure(EmptyAction value)
	{
		_onRelayFailure = value;
	}

	private EmptyAction _onDeadComponent;
	EmptyAction getOnDeadComponent()
	{
		return _onDeadComponent;
	}
	void setOnDeadComponent(EmptyAction value)
	{
		_onDeadComponent = value;
	}

	/**
	 * Each flag is raised while the matching work runs so close can spin until it clears; they are
	 * single flags, not counts of concurrent callers.
	 */
	private volatile boolean _processingSTUNRequest = false;
	private volatile boolean _processingSTUNResponse = false;
	private volatile boolean _processingData = false;
	private volatile boolean _sendingRaw = false;

	/**
	 * Tests closing twice, before and after raising the flag. If close sets closing in between,
	 * either close sees the flag and waits, or this call sees closing and stops. Each request
	 * counts as received traffic for liveness before it is handed to the owner.
	 */
	private void processSTUNRequest(STUNMessage message, ICECandidate localCandidate, TransportAddress remoteEndPoint, boolean useCandidate)
	{
		if (!getClosing())
		{
			_processingSTUNRequest = true;
			try
			{
				if (!this.getClosing())
				{
					receivedSomething();
					getOnSTUNRequest().invoke(message, localCandidate, remoteEndPoint, useCandidate);
				}
			}
			finally
			{
				_processingSTUNRequest = false;
			}
		}
	}

	/**
	 * Only refreshes the last-received time; nothing else is done with the response here.
	 */
	private void processSTUNResponse(STUNMessage message, ICECandidate localCandidate, TransportAddress remoteEndPoint)
	{
		if (!getClosing())
		{
			_processingSTUNResponse = true;
			try
			{
				if (!getClosing())
				{
					receivedSomething();
				}
			}
			finally
			{
				_processingSTUNResponse = false;
			}
		}
	}

	/**
	 * Outgoing STUN requests and responses trigger a liveness check, just as sendRaw does.
	 */
	private void processSendRequest(ICESendRequestArgs args)
	{
		sendingSomething();
	}

	private void processSendResponse(ICESendResponseArgs args)
	{
		sendingSomething();
	}

	private void processData(byte[] data, ICECandidate localCandidate, TransportAddress remoteEndPoint) throws Exception
	{
		if (!this.getClosing())
		{
			_processingData = true;
			try
			{
				if (!this.getClosing())
				{
					receivedSomething();

					// On an SCTP stream every datagram goes to DTLS, because SCTP data comes back
					// out through the DTLS endpoint's receive callback.
					if (Global.equals(getProtocol(), StreamProtocol.Sctp))
					{
						processDTLSData(data, localCandidate, remoteEndPoint);
					}
					else
					{
						// Otherwise the first byte decides: values 20 to 63 go to DTLS. Java bytes
						// are signed, so an RTP version-2 first byte of 0x80 reads as -128 and
						// falls to the RTP path; empty data goes there as well.
						if (ArrayExtensions.getLength(data) > 0 && data[0] >= 20 && data[0] <= 63)
						{
							processDTLSData(data, localCandidate, remoteEndPoint);
						}
						else
						{
							processRTPData(data, localCandidate, remoteEndPoint);
						}
					}
				}
			}
			finally
			{
				_processingData = false;
			}
		}
	}

	/**
	 * Adds the learned candidate with the component's current role; if it is peer reflexive,
	 * addCandidate stores it without pairing.
	 */
	private void processLearnedCandidate(ICECandidate localCandidate) throws Exception
	{
		addCandidate(localCandidate, this.getRole());
	}

	private void processValidPairFound(ICECandidatePair validCandidatePair)
	{
		this.getValidList().addCandidatePair(validCandidatePair);
	}

	/**
	 * Runs each time any candidate reports a nominated pair; startDtls ignores every call after
	 * the first.
	 */
	private void processNominatedPairFound() throws Exception
	{
		if (this.getUseDtls())
		{
			startDtls();
		}
	}

	/**
	 * Reports only a failure on the pair in use; if that pair is not locked yet,
	 * getActiveCandidatePair reselects here before comparing.
	 */
	private void processRelayFailure(ICECandidatePair candidatePair)
	{
		if (Global.equals(candidatePair, getActiveCandidatePair()))
		{
			getOnRelayFailure().invoke();
		}
	}

	/**
	 * Lets the server resend its final flight. _nextMessageDtlsFinished marks that the previous
	 * record was a change cipher spec, and _lastDtlsFinishedFlight holds that record joined to the
	 * handshake record after it.
	 */
	private boolean _nextMessageDtlsFinished;
	private byte[] _lastDtlsChangeCipherSpec;
	private byte[] _lastDtlsFinishedFlight;

	/**
	 * Only the server side caches; every datagram is then sent unchanged through sendRaw. Example:
	 * a datagram with records [change cipher spec of 14 bytes, handshake of 61 bytes] leaves a
	 * cached flight of 75 bytes.
	 */
	private void sendDTLS(byte[] data) throws Exception
	{
		if (__dtlsServer != null)
		{
			// Remember the server's last change cipher spec + finished flight so it can be resent.
			DTLSMessage[] messages = DTLSMessage.parseMultiple(data);
			for (DTLSMessage item : messages)
			{
				if (_nextMessageDtlsFinished)
				{
					byte[] dtlsFinishedMessage = item.getContentType() == DTLSContentType.getHandshake() ? item.getRaw() : null;
					if (dtlsFinishedMessage != null)
					{
						// Joins the remembered change cipher spec and this handshake record into
						// one buffer, change cipher spec first.
						byte[] lastDtlsFinishedFlight = new byte[ArrayExtensions.getLength(_lastDtlsChangeCipherSpec) + ArrayExtensions.getLength(dtlsFinishedMessage)];
						BitAssistant.copy(_lastDtlsChangeCipherSpec, 0, lastDtlsFinishedFlight, 0, ArrayExtensions.getLength(_lastDtlsChangeCipherSpec));
						BitAssistant.copy(dtlsFinishedMessage, 0, lastDtlsFinishedFlight, ArrayExtensions.getLength(_lastDtlsChangeCipherSpec), ArrayExtensions.getLength(dtlsFinishedMessage));
						_lastDtlsFinishedFlight = lastDtlsFinishedFlight;
					}
					// Cleared after one record, so only the record directly after a change cipher
					// spec is taken as the finished message.
					_nextMessageDtlsFinished = false;
				}
				byte[] dtlsChangeCipherSpec = item.getContentType() == DTLSContentType.getChangeCipherSpec() ? item.getRaw() : null;
				if (dtlsChangeCipherSpec != null)
				{
					_nextMessageDtlsFinished = true;
					if (ArrayExtensions.getLength(messages) > 2)
					{
						// Only the last change cipher spec + finished pair is kept.
						Log.warn(NativeBridge.getString(2136));
					}
					_lastDtlsChangeCipherSpec = dtlsChangeCipherSpec;
				}
				else
				{
					_nextMessageDtlsFinished = false;
				}
			}
		}
		sendRaw(data);
	}

	/**
	 * Null data throws before anything else. The server wins if both endpoints exist; with
	 * neither, the error is logged and the data is dropped rather than thrown.
	 */
	void encryptAndSendWithDTLS(byte[] data) throws Exception
	{
		if (data == null)
		{
			throw new Exception(NativeBridge.getString(2141));
		}
		if (__dtlsServer != null)
		{
			__dtlsServer.send(data);
		}
		else if (__dtlsClient != null)
		{
			__dtlsClient.send(data);
		}
		else
		{
			Log.error(NativeBridge.getString(2142));
		}
	}

	/**
	 * Needs the SCTP manager that doDtls creates; it is null before then and after close.
	 */
	void sendSCTP(SendSCTPArgs args) throws Exception
	{
		__sctpManager.sendData(args);
	}

	/**
	 * Returns true when a packet was delivered. It also returns true when no encryptor is set yet,
	 * in which case the bytes are dropped without delivery. Decryption is tried as RTP first, then
	 * as RTCP; any exception is logged and yields false.
	 */
	private boolean processRTPData(byte[] data, ICECandidate localCandidate, TransportAddress remoteEndPoint) throws Exception
	{
		boolean processedData = false;

		Encryptor encryptor = this.getEncryptor();

		try
		{
			if (encryptor != null)
			{
				// Outside the RTCP payload type range (72-85), drop packets
				// whose payload type matches no known media format.
				if (ArrayExtensions.getLength(data) >= 12)
				{
					// Masking off the marker bit maps RTCP packet types 200 to 213 onto 72 to 85
					// (for example, 200 & 0x7f = 72), which is why that range skips the
					// media-format check.
					int payloadType = data[1] & 0x7f;
					if (payloadType < 72 || payloadType > 85)
					{
						ICEMediaFormat[] allMediaFormats = getMediaFormats();
						boolean matchedPayloadType = false;
						for (ICEMediaFormat mediaFormat : allMediaFormats)
						{
							if (mediaFormat.getRtpPayloadType() == payloadType)
							{
								matchedPayloadType = true;
								break;
							}
						}
						if (!matchedPayloadType)
						{
							Log.debugFormat("Ignoring RTP packet with payload type {0}, which does not match any known payload types.", new String[]{IntegerExtensions.toString(payloadType)});
							return processedData;
						}
					}
				}
				// A null RTP result is retried as RTCP. A null RTCP result means decryption
				// failed, and an empty array means nothing could be parsed.
				RTPPacket packet = this.getEncryptor().decryptRTP(data);
				if (packet == null)
				{
					RTCPPacket[] packets = this.getEncryptor().decryptRTCP(data);
					if (packets == null)
					{
						Log.warnFormat("Could not decrypt data from {0} for {1} stream.", new String[]{remoteEndPoint.toString(), this.getSdpMediaType()});
					}
					else if (ArrayExtensions.getLength(packets) == 0)
					{
						Log.warnFormat("Could not parse RTCP packets from {0} for {1} stream.", new String[]{remoteEndPoint.toString(), this.getSdpMediaType()});
					}
					else
					{
						// Byte and packet counters wrap at 2^32 with one subtraction. Example:
						// 4294967290 bytes plus a 10-byte packet gives 4294967300, stored as 4.
						long bytesReceivedRTCP = getBytesReceivedRTCP() + ArrayExtensions.getLength(data);
						setBytesReceivedRTCP((bytesReceivedRTCP >= 4294967296L ? bytesReceivedRTCP - 4294967296L : bytesReceivedRTCP));
						long packetsReceivedRTCP = getPacketsReceivedRTCP() + 1;
						setPacketsReceivedRTCP((packetsReceivedRTCP >= 4294967296L ? packetsReceivedRTCP - 4294967296L : packetsReceivedRTCP));
						getOnRTCPPackets().invoke(packets, localCandidate, remoteEndPoint);
						processedData = true;
					}
				}
				else
				{
					long bytesReceivedRTP = getBytesReceivedRTP() + ArrayExtensions.getLength(data);
					setBytesReceivedRTP((bytesReceivedRTP >= 4294967296L ? bytesReceivedRTP - 4294967296L : bytesReceivedRTP));
					long packetsReceivedRTP = getPacketsReceivedRTP() + 1;
					setPacketsReceivedRTP((packetsReceivedRTP >= 4294967296L ? packetsReceivedRTP - 4294967296L : packetsReceivedRTP));
					getOnRTPPacket().invoke(packet, localCandidate, remoteEndPoint);
					processedData = true;
				}
			}
			else
			{
				processedData = true;
			}
		}
		catch (Exception ex)
		{
			Log.warn(fm.StringExtensions.format("Could not decrypt data from {0} for {1} stream.", remoteEndPoint.toString(), this.getSdpMediaType()), ex);
		}

		return processedData;
	}

	/**
	 * The client receives data directly. The server first scans the records, resending the cached
	 * finished flight for each change cipher spec found, then passes the whole datagram on. Parse
	 * and handshake errors are logged, not thrown.
	 */
	private void processDTLSData(byte[] data, ICECandidate localCandidate, TransportAddress remoteEndPoint) throws Exception
	{
		try
		{
			if (__dtlsClient != null)
			{
				__dtlsClient.receive(data);
			}
			else if (__dtlsServer != null)
			{
				DTLSMessage[] messages = DTLSMessage.parseMultiple(data);
				for (DTLSMessage item : messages)
				{
					// Read into a local so a concurrent update from sendDTLS cannot change it
					// between the null test and the send.
					byte[] lastFlight = _lastDtlsFinishedFlight;
					if (item.getContentType() == DTLSContentType.getChangeCipherSpec() && lastFlight != null)
					{
						// Resend the last finished flight when a change cipher spec arrives again.
						sendRaw(lastFlight);
					}
				}
				__dtlsServer.receive(data);
			}
		}
		catch (Exception ex)
		{
			Log.warn(fm.StringExtensions.format(NativeBridge.getString(2133), remoteEndPoint.toString()), ex);
		}
	}

	/**
	 * Delegates to the check list; candidates reach it through the callback set in
	 * setCandidateCallbacks.
	 */
	private ICECandidate findMatchingLocalCandidate(String localAddress, int candidateType)
	{
		return this.getCheckList().findMatchingLocalCandidate(localAddress, candidateType);
	}

	/**
	 * Linear search by equals over the check list. It returns the stored instance, so callers work
	 * on the existing pair rather than their own copy, or null when there is no match.
	 */
	private ICECandidatePair findMatchingCandidatePair(ICECandidatePair candidatePair)
	{
		ICECandidatePair matchingCandidatePair = null;
		for (ICECandidatePair existingCandidatePair : this.getCheckList().getCandidatePairs())
		{
			if (candidatePair.equals(existingCandidatePair))
			{
				matchingCandidatePair = existingCandidatePair;
				break;
			}
		}
		return matchingCandidatePair;
	}

	/**
	 * Called from every receive path; checkForLiveness compares against this timestamp.
	 */
	private void receivedSomething()
	{
		synchronized (_lastReceivedTicksLock)
		{
			_lastReceivedTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());
		}
	}

	private void sendingSomething()
	{
		// Liveness is checked whenever something is sent.
		checkForLiveness();
	}

	/**
	 * Stores the settings doDtls reads. Active makes this side the DTLS client and Passive the
	 * server; any other role leaves __dtlsIsServer as it was, which starts as false. Must run
	 * before startDtls.
	 */
	public void initializeDtls(EncryptionRole encryptionRole, ICEAgentRole iceRole, EncryptionMode[] encryptionModes, Certificate localCertificate, CipherSuite[] cipherSuites, ProtocolVersion serverMinVersion, ProtocolVersion serverMaxVersion, ProtocolVersion clientVersion)
	{
		if (Global.equals(encryptionRole, EncryptionRole.Active))
		{
			__dtlsIsServer = false;
		}
		else if (Global.equals(encryptionRole, EncryptionRole.Passive))
		{
			__dtlsIsServer = true;
		}

		__encryptionModes = encryptionModes;
		__localCertificate = localCertificate;
		__cipherSuites = cipherSuites;
		__serverMinVersion = serverMinVersion;
		__serverMaxVersion = serverMaxVersion;
		__clientVersion = clientVersion;
	}

	/**
	 * Changes only the role, and has effect only if called before doDtls reads __dtlsIsServer.
	 */
	public void updateDtls(EncryptionRole encryptionRole)
	{
		if (Global.equals(encryptionRole, EncryptionRole.Active))
		{
			__dtlsIsServer = false;
		}
		else if (Global.equals(encryptionRole, EncryptionRole.Passive))
		{
			__dtlsIsServer = true;
		}
	}

	/**
	 * Moves the state from Inactive to Running under the lock, so only the first caller starts a
	 * thread; later calls return with no effect. The handshake runs on a background thread, and
	 * exceptions escaping it are discarded.
	 */
	public void startDtls() throws Exception
	{
		synchronized (__dtlsStateLock)
		{
			if (!Global.equals(__dtlsState, ICEDtlsHandshakeState.Inactive))
			{
				return;
			}
			__dtlsState = ICEDtlsHandshakeState.Running;
		}

		final ICEComponent self = this;
		__dtlsThread = new ManagedThread(new SingleAction<ManagedThread>() {
			@Override
			public void invoke(ManagedThread thread) {
				try {
					self.doDtls(thread);
				}
				catch (Exception ex) {}
			}
		});
		__dtlsThread.setIsBackground(true);
		__dtlsThread.start();
	}

	/**
	 * Builds a DTLS server or client, opens the SCTP manager for SCTP streams, and runs open. For
	 * RTP it then turns the exported keying material into an Encryptor. Success sets Finished, any
	 * exception sets both DTLS and SCTP to Failed, and onDTLSFinished fires after either.
	 */
	private void doDtls(ManagedThread thread) throws Exception
	{
		thread.loopBegin();
		try
		{
			byte[] keyingMaterial = null;
			final ICEComponent self = this;
			int selectedSrtpProtectionProfile = 0;
			// Turns each configured encryption mode into an SRTP protection profile id to offer;
			// modes with no mapping become 0.
			int[] srtpProtectionProfiles = new int[ArrayExtensions.getLength(__encryptionModes)];
			for (int i = 0; i < ArrayExtensions.getLength(__encryptionModes); i++)
			{
				EncryptionMode encryptionMode = __encryptionModes[i];
				srtpProtectionProfiles[i] = getSrtpProtectionProfile(encryptionMode);
			}

			if (__dtlsIsServer)
			{
				__dtlsServer = new DTLSServer(__localCertificate, __cipherSuites, __serverMinVersion, __serverMaxVersion, getDtlsRemoteFingerprintAlgorithm(), getDtlsRemoteFingerprint(), getProtocol(), new SingleAction<byte[]>() {
					@Override
					public void invoke(byte[] remoteCertificate) {
						try
						{
							self.processDtlsRemoteCertificate(remoteCertificate);
						}
						catch (Exception ex) {
						}
					}
				});
				// SRTP profiles are offered only for RTP streams.
				if (Global.equals(getProtocol(), StreamProtocol.Rtp))
				{
					__dtlsServer.setSupportedSrtpProtectionProfiles(srtpProtectionProfiles);
				}
			}
			else
			{
				__dtlsClient = new DTLSClient(__localCertificate, __cipherSuites, __clientVersion, getDtlsRemoteFingerprintAlgorithm(), getDtlsRemoteFingerprint(), getProtocol(), new SingleAction<byte[]>() {
					@Override
					public void invoke(byte[] remoteCertificate) {
						try
						{
							self.processDtlsRemoteCertificate(remoteCertificate);
						}
						catch (Exception ex) {
						}
					}
				});
				if (Global.equals(getProtocol(), StreamProtocol.Rtp))
				{
					__dtlsClient.setSupportedSrtpProtectionProfiles(srtpProtectionProfiles);
				}
			}

			if (Global.equals(getProtocol(), StreamProtocol.Sctp))
			{
				synchronized (__sctpStateLock)
				{
					// If SCTP setup has already left Inactive, the method returns here, before the
					// handshake and the finished callback.
					if (!Global.equals(__sctpState, ICESctpInitializationState.Inactive))
					{
						return;
					}
					__sctpState = ICESctpInitializationState.Running;
				}
				// The SCTP role follows the DTLS role, and both channel-count arguments take the
				// same configured value.
				__sctpIsServer = __dtlsIsServer;
				__sctpManager = new ICESctpManager(this, this.getSctpChannelCount(), this.getSctpChannelCount(), 131072L, new EmptyAction() {
					@Override
					public void invoke() {
						try
						{
							self.sctpInitializationSuccess();
						}
						catch (Exception ex) {
						}
					}
				}, new EmptyAction() {
					@Override
					public void invoke() {
						try
						{
							self.sctpInitializationFailure();
						}
						catch (Exception ex) {
						}
					}
				});
				// The server flag is copied onto the manager before open, and the message handler
				// is set before open too.
				__sctpManager._sctpIsServer = __sctpIsServer;
				__sctpManager.setOnSCTPMessage(new DoubleAction<SCTPMessage, Integer>() {
					@Override
					public void invoke(SCTPMessage sctpMessage, Integer streamId) {
						try
						{
							self.processSCTPMessage(sctpMessage, streamId);
						}
						catch (Exception ex) {
						}
					}
				});
				__sctpManager.open();
			}

			Log.debug(NativeBridge.getString(2125));
			if (__dtlsIsServer)
			{
				Log.debug(NativeBridge.getString(2126));
				if (Global.equals(getProtocol(), StreamProtocol.Sctp))
				{
					// For SCTP streams, data received through DTLS comes back through this
					// callback and is handed to the SCTP manager.
					__dtlsServer.setSctpReceiveCallback(new DoubleAction<byte[], IntegerHolder>() {
						@Override
						public void invoke(byte[] data, IntegerHolder streamId) {
							try
							{
								self.processSCTPPacket(data, streamId);
							}
							catch (Exception ex) {
							}
						}
					});
				}
				// Every flight the DTLS server produces goes out through sendDTLS. A false result
				// from open throws, and the catch below turns that into Failed.
				if (!__dtlsServer.open(new SingleAction<byte[]>() {
					@Override
					public void invoke(byte[] data) {
						try
						{
							self.sendDTLS(data);
						}
						catch (Exception ex) {
						}
					}
				}))
				{
					throw new Exception(NativeBridge.getString(2127));
				}
				Log.debug(NativeBridge.getString(2128));
				if (Global.equals(getProtocol(), StreamProtocol.Rtp))
				{
					// The profile and keying material are read right after open returns and only
					// for RTP streams; SCTP needs neither.
					selectedSrtpProtectionProfile = __dtlsServer.getSelectedSrtpProtectionProfile();
					keyingMaterial = __dtlsServer.getKeyingMaterial();
				}
			}
			else
			{
				Log.debug(NativeBridge.getString(2130));
				if (Global.equals(getProtocol(), StreamProtocol.Sctp))
				{
					__dtlsClient.setSctpReceiveCallback(new DoubleAction<byte[], IntegerHolder>() {
						@Override
						public void invoke(byte[] data, IntegerHolder streamId) {
							try
							{
								self.processSCTPPacket(data, streamId);
							}
							catch (Exception ex) {
							}
						}
					});
				}
				if (!__dtlsClient.open(new SingleAction<byte[]>() {
					@Override
					public void invoke(byte[] data) {
						try
						{
							self.sendDTLS(data);
						}
						catch (Exception ex) {
						}
					}
				}))
				{
					throw new Exception(NativeBridge.getString(2131));
				}
				Log.debug(NativeBridge.getString(2132));
				if (Global.equals(getProtocol(), StreamProtocol.Rtp))
				{
					selectedSrtpProtectionProfile = __dtlsClient.getSelectedSrtpProtectionProfile();
					keyingMaterial = __dtlsClient.getKeyingMaterial();
				}
			}
			Log.debug(NativeBridge.getString(2129));

			if (Global.equals(getProtocol(), StreamProtocol.Rtp))
			{
				EncryptionMode encryptionMode = getEncryptionMode(selectedSrtpProtectionProfile);
				ByteInputStream stream = new ByteInputStream(keyingMaterial);
				// Keying material is read as client key, server key, client salt, server salt: 16
				// + 16 + 14 + 14 = 60 bytes. The server uses the server half as its own key and
				// salt and the client half for the peer; the client does the reverse.
				byte[] keyClient = NetworkBuffer.readStream(16, stream);
				byte[] keyServer = NetworkBuffer.readStream(16, stream);
				byte[] saltClient = NetworkBuffer.readStream(14, stream);
				byte[] saltServer = NetworkBuffer.readStream(14, stream);
				byte[] key;
				byte[] salt;
				byte[] sendrecKey;
				byte[] sendrecSalt;
				if (__dtlsIsServer)
				{
					key = keyServer;
					salt = saltServer;
					sendrecKey = keyClient;
					sendrecSalt = saltClient;
				}
				else
				{
					key = keyClient;
					salt = saltClient;
					sendrecKey = keyServer;
					sendrecSalt = saltServer;
				}

				// The negotiated mode is reported before the Encryptor is installed, and
				// processRTPData drops incoming data until setEncryptor runs.
				this.getOnDTLSEncryptionMode().invoke(encryptionMode);

				Encryptor encryptor = new Encryptor(getProtocol(), encryptionMode, key, salt, sendrecKey, sendrecSalt);
				this.setEncryptor(encryptor);
			}

			// Update the DTLS state.
			synchronized (__dtlsStateLock)
			{
				__dtlsState = ICEDtlsHandshakeState.Finished;
			}

			if (Global.equals(getProtocol(), StreamProtocol.Sctp))
			{
				// The client side initiates SCTP.
				if (!__sctpIsServer)
				{
					__sctpManager.initiate();
				}
			}
		}
		catch (Exception ex)
		{
			// Failures after setCompleted are not logged, but the states are still set to Failed.
			if (!getCompleted())
			{
				Log.error(NativeBridge.getString(2124), ex);
			}
			synchronized (__dtlsStateLock)
			{
				__dtlsState = ICEDtlsHandshakeState.Failed;
				__sctpState = ICESctpInitializationState.Failed;
			}
		}

		// Fires on success and failure alike; the owner reads getDtlsState to tell them apart.
		getOnDTLSFinished().invoke();
		thread.loopEnd();
		return;
	}

	public ICEDtlsHandshakeState getDtlsState()
	{
		return __dtlsState;
	}
	public ICESctpInitializationState getSctpState()
	{
		return __sctpState;
	}

	private void processDtlsRemoteCertificate(byte[] remoteCertificate)
	{
		this.getOnDTLSRemoteCertificate().invoke(remoteCertificate);
	}

	private void processSCTPMessage(SCTPMessage sctpMessage, int streamId)
	{
		this.getOnSCTPMessage().invoke(sctpMessage, streamId);
	}

	/**
	 * Counts as received traffic even when the SCTP manager is gone; processing errors are logged
	 * and swallowed.
	 */
	private void processSCTPPacket(byte[] data, IntegerHolder streamId) throws Exception
	{
		receivedSomething();
		if (__sctpManager != null)
		{
			try
			{
				__sctpManager.processIncomingSCTPPacket(data, streamId.getValue());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(2134), ex);
			}
		}
	}

	/**
	 * Both outcomes fire onSCTPFinished, and getSctpState tells them apart.
	 */
	private void sctpInitializationSuccess()
	{
		synchronized (__sctpStateLock)
		{
			__sctpState = ICESctpInitializationState.Finished;
		}
		this.getOnSCTPFinished().invoke();
	}

	private void sctpInitializationFailure()
	{
		synchronized (__sctpStateLock)
		{
			__sctpState = ICESctpInitializationState.Failed;
		}
		this.getOnSCTPFinished().invoke();
	}

	/**
	 * Inverse of getSrtpProtectionProfile; any unrecognized profile id, including 0, maps to
	 * EncryptionMode.Null.
	 */
	private static EncryptionMode getEncryptionMode(int profile)
	{
		return profile == SRTPProtectionProfile.getSRTP_AES128_CM_HMAC_SHA1_80() ? EncryptionMode.Default :
				(profile == SRTPProtectionProfile.getSRTP_AES128_CM_HMAC_SHA1_32() ? EncryptionMode.Aes128Weak :
						(profile == SRTPProtectionProfile.getSRTP_NULL_HMAC_SHA1_80() ? EncryptionMode.NullStrong :
								(profile == SRTPProtectionProfile.getSRTP_NULL_HMAC_SHA1_32() ? EncryptionMode.NullWeak : EncryptionMode.Null)));
	}

	/**
	 * Modes other than the four listed, such as Null, map to 0.
	 */
	private static int getSrtpProtectionProfile(EncryptionMode encryptionMode)
	{
		return Global.equals(encryptionMode, EncryptionMode.Default) ? SRTPProtectionProfile.getSRTP_AES128_CM_HMAC_SHA1_80() :
				(Global.equals(encryptionMode, EncryptionMode.Aes128Weak) ? SRTPProtectionProfile.getSRTP_AES128_CM_HMAC_SHA1_32() :
						(Global.equals(encryptionMode, EncryptionMode.NullStrong) ? SRTPProtectionProfile.getSRTP_NULL_HMAC_SHA1_80() :
								(Global.equals(encryptionMode, EncryptionMode.NullWeak) ? SRTPProtectionProfile.getSRTP_NULL_HMAC_SHA1_32() : 0)));
	}

	/**
	 * Null until an RTP handshake finishes or the owner sets one, and null again after close;
	 * processRTPData reads it for each packet.
	 */
	private Encryptor _encryptor;
	public Encryptor getEncryptor()
	{
		return _encryptor;
	}
	public void setEncryptor(Encryptor value)
	{
		_encryptor = value;
	}

	/**
	 * Receive counters updated only by processRTPData and kept below 2^32.
	 */
	private long _packetsReceivedRTP;
	long getPacketsReceivedRTP()
	{
		return _packetsReceivedRTP;
	}
	void setPacketsReceivedRTP(long value)
	{
		_packetsReceivedRTP = value;
	}

	private long _bytesReceivedRTP;
	long getBytesReceivedRTP()
	{
		return _bytesReceivedRTP;
	}
	void setBytesReceivedRTP(long value)
	{
		_bytesReceivedRTP = value;
	}

	private long _packetsReceivedRTCP;
	long getPacketsReceivedRTCP()
	{
		return _packetsReceivedRTCP;
	}
	void setPacketsReceivedRTCP(long value)
	{
		_packetsReceivedRTCP = value;
	}

	private long _bytesReceivedRTCP;
	long getBytesReceivedRTCP()
	{
		return _bytesReceivedRTCP;
	}
	void setBytesReceivedRTCP(long value)
	{
		_bytesReceivedRTCP = value;
	}

	/**
	 * Rewires every unsuppressed local candidate; suppressed ones were wired once, when they were
	 * added.
	 */
	public void setCandidateCallbacks() throws Exception
	{
		setCandidateCallbacks(this.getCandidates());
	}
	private void setCandidateCallbacks(ICECandidate[] candidates) throws Exception
	{
		if (candidates != null)
		{
			for (ICECandidate candidate : candidates)
			{
				setCandidateCallbacks(candidate);
			}
		}
	}
	/**
	 * Each callback routes to a private method here and swallows any exception, so a failure in
	 * component handling does not propagate into the candidate; the lookup callbacks then return
	 * null.
	 */
	private void setCandidateCallbacks(ICECandidate candidate) throws Exception
	{
		final ICEComponent self = this;
		candidate.setFindMatchingLocalCandidate(new DoubleFunction<String, Integer, ICECandidate>() {
			@Override
			public ICECandidate invoke(String localAddress, Integer candidateType) {
				ICECandidate ret = null;
				try {
					ret = self.findMatchingLocalCandidate(localAddress, candidateType);
				}
				catch (Exception ex) {
				}
				return ret;
			}
		});
		candidate.setFindMatchingCandidatePair(new SingleFunction<ICECandidatePair, ICECandidatePair>() {
			@Override
			public ICECandidatePair invoke(ICECandidatePair candidatePair) {
				ICECandidatePair ret = null;
				try {
					ret = self.findMatchingCandidatePair(candidatePair);
				}
				catch (Exception ex) {
				}
				return ret;
			}
		});
		candidate.setOnValidPairFound(new SingleAction<ICECandidatePair>() {
			@Override
			public void invoke(ICECandidatePair candidatePair) {
				try {
					self.processValidPairFound(candidatePair);
				}
				catch (Exception ex) {
				}
			}
		});
		candidate.setOnNominatedPairFound(new EmptyAction() {
			@Override
			public void invoke() {
				try {
					self.processNominatedPairFound();
				}
				catch (Exception ex) {
				}
			}
		});
		candidate.setOnRelayFailure(new SingleAction<ICECandidatePair>() {
			@Override
			public void invoke(ICECandidatePair candidatePair) {
				try {
					self.processRelayFailure(candidatePair);
				}
				catch (Exception ex) {
				}
			}
		});
		candidate.setOnSendRequest(new SingleAction<ICESendRequestArgs>() {
			@Override
			public void invoke(ICESendRequestArgs args) {
				try {
					self.processSendRequest(args);
				}
				catch (Exception ex) {
				}
			}
		});
		candidate.setOnSendResponse(new SingleAction<ICESendResponseArgs>() {
			@Override
			public void invoke(ICESendResponseArgs args) {
				try {
					self.processSendResponse(args);
				}
				catch (Exception ex) {
				}
			}
		});
		candidate.setOnSTUNRequest(new Action4<STUNMessage, ICECandidate, TransportAddress, Boolean>() {
			@Override
			public void invoke(STUNMessage message, ICECandidate localCandidate, TransportAddress remoteEndPoint, Boolean useCandidate) {
				try {
					self.processSTUNRequest(message, localCandidate, remoteEndPoint, useCandidate);
				}
				catch (Exception ex) {
				}
			}
		});
		candidate.setOnSTUNResponse(new Action3<STUNMessage, ICECandidate, TransportAddress>() {
			@Override
			public void invoke(STUNMessage message, ICECandidate localCandidate, TransportAddress remoteEndPoint) {
				try {
					self.processSTUNResponse(message, localCandidate, remoteEndPoint);
				}
				catch (Exception ex) {
				}
			}
		});
		candidate.setOnData(new Action3<byte[], ICECandidate, TransportAddress>() {
			@Override
			public void invoke(byte[] buffer, ICECandidate localCandidate, TransportAddress remoteEndPoint) {
				try {
					self.processData(buffer, localCandidate, remoteEndPoint);
				}
				catch (Exception ex) {
				}
			}
		});
		candidate.setOnLearnedCandidate(new SingleAction<ICECandidate>() {
			@Override
			public void invoke(ICECandidate localCandidate) {
				try {
					self.processLearnedCandidate(localCandidate);
				}
				catch (Exception ex) {
				}
			}
		});
	}

	public void updateCandidateProps()
	{
		updateCandidateProps(this.getCandidates());
	}
	private void updateCandidateProps(ICECandidate[] candidates)
	{
		if (candidates != null)
		{
			for (ICECandidate candidate : candidates)
			{
				updateCandidateProps(candidate);
			}
		}
	}
	/**
	 * Copies role, cname, credentials, tie breaker, keep-alive setting and closing flag onto one
	 * candidate; addCandidate calls this before filing so suppressed candidates get the values
	 * too.
	 */
	private void updateCandidateProps(ICECandidate candidate)
	{
		candidate.setRole(this.getRole());
		candidate.setCname(this.getCname());
		candidate.setUsername(this.getUsername());
		candidate.setPassword(this.getPassword());
		candidate.setTieBreaker(this.getTieBreaker());
		candidate.setDisableKeepAliveThread(this.getDisableKeepAliveThread());
		candidate.setClosing(this.getClosing());
	}

	private String __username;
	String getUsername()
	{
		return __username;
	}
	void setUsername(String value)
	{
		__username = value;
		updateCandidateProps();
	}

	/**
	 * True as soon as any pair is valid, nominated or not.
	 */
	public boolean getHasValid()
	{
		return ArrayExtensions.getLength(this.getValidList().getCandidatePairs()) > 0;
	}

	/**
	 * Same test as getNominatedCandidatePairs, but stops at the first nominated pair.
	 */
	public boolean getHasNominated()
	{
		boolean hasNominated = false;
		ICECandidatePair[] validCandidatePairs = this.getValidList().getCandidatePairs();
		for (ICECandidatePair candidatePair : validCandidatePairs)
		{
			if (candidatePair.getNominated())
			{
				hasNominated = true;
				break;
			}
		}
		return hasNominated;
	}

	/**
	 * Properties and callbacks are applied under the lock before the type test, so a candidate of
	 * an unknown type has already been modified when it returns false. Suppression follows the
	 * flag for the candidate's type at this moment; peer reflexive candidates are never
	 * suppressed.
	 */
	public boolean addCandidate(ICECandidate candidate, ICEAgentRole role) throws Exception
	{
		boolean ret = false;
		boolean suppressed = false;

		synchronized (_candidatesLock)
		{
			updateCandidateProps(candidate);
			setCandidateCallbacks(candidate);

			if (candidate instanceof ICEUdpHostCandidate)
			{
				if (this.getSuppressPrivateCandidates())
				{
					__suppressedHostCandidates.add((ICEUdpHostCandidate)candidate);
					suppressed = true;
				}
				else
				{
					__hostCandidates.add((ICEUdpHostCandidate)candidate);
				}

				ret = true;
			}
			else if (candidate instanceof ICEUdpServerReflexiveCandidate)
			{
				if (this.getSuppressPublicCandidates())
				{
					__suppressedServerReflexiveCandidates.add((ICEUdpServerReflexiveCandidate)candidate);
					suppressed = true;
				}
				else
				{
					__serverReflexiveCandidates.add((ICEUdpServerReflexiveCandidate)candidate);
				}

				ret = true;
			}
			else if (candidate instanceof ICEUdpPeerReflexiveCandidate)
			{
				__peerReflexiveCandidates.add((ICEUdpPeerReflexiveCandidate)candidate);
				ret = true;
			}
			else if (candidate instanceof ICEUdpRelayedCandidate)
			{
				if (this.getSuppressRelayCandidates())
				{
					__suppressedRelayedCandidates.add((ICEUdpRelayedCandidate)candidate);
					suppressed = true;
				}
				else
				{
					__relayedCandidates.add((ICEUdpRelayedCandidate)candidate);
				}

				ret = true;
			}
			else
			{
				return false;
			}
		}

		// Peer-reflexive candidates are learned from checks that are already running, so they are
		// stored but never paired here. Suppressed candidates are not paired either.
		if (!suppressed && !(candidate instanceof ICEUdpPeerReflexiveCandidate))
		{
			// The remote snapshot is taken after the local lock is released, so the two locks are
			// never held together.
			ICECandidate[] remoteCandidates = this.getRemoteCandidates();

			for (ICECandidate remoteCandidate : remoteCandidates)
			{
				// Pairs only with remote candidates whose address type matches, as LocalNetwork
				// reports it. Each new pair starts Waiting, with priority from the role passed in
				// rather than the component's role.
				if (Global.equals(LocalNetwork.getAddressType(candidate.getIPAddress()), LocalNetwork.getAddressType(remoteCandidate.getIPAddress())))
				{
					ICECandidatePair candidatePair = new ICECandidatePair(candidate, remoteCandidate);
					candidatePair.setKeepAliveInterval(this.getKeepAliveInterval());
					candidatePair.assignPriority(role);
					candidatePair.setState(ICECandidatePairState.Waiting);

					this.getCheckList().addCandidatePair(candidatePair);
				}
			}
		}

		return ret;
	}

	/**
	 * Removes only from the unsuppressed lists; pairs already built from the candidate stay in the
	 * check and valid lists.
	 */
	public void removeCandidate(ICECandidate candidate)
	{
		synchronized (_candidatesLock)
		{
			if (candidate instanceof ICEUdpHostCandidate)
			{
				__hostCandidates.remove((ICEUdpHostCandidate)candidate);
			}
			else if (candidate instanceof ICEUdpServerReflexiveCandidate)
			{
				__serverReflexiveCandidates.remove((ICEUdpServerReflexiveCandidate)candidate);
			}
			else if (candidate instanceof ICEUdpPeerReflexiveCandidate)
			{
				__peerReflexiveCandidates.remove((ICEUdpPeerReflexiveCandidate)candidate);
			}
			else if (candidate instanceof ICEUdpRelayedCandidate)
			{
				__relayedCandidates.remove((ICEUdpRelayedCandidate)candidate);
			}
		}
	}

	/**
	 * Mirrors addCandidate for the remote side, without suppression. It pairs against
	 * getCandidates, which includes local peer reflexive candidates, and uses the component's own
	 * role for priority. Remote peer reflexive candidates are stored but not paired.
	 */
	public boolean addRemoteCandidate(ICECandidate candidate)
	{
		boolean ret = false;

		synchronized (_remoteCandidatesLock)
		{
			if (candidate instanceof ICEUdpHostCandidate)
			{
				__remoteHostCandidates.add((ICEUdpHostCandidate)candidate);
				ret = true;
			}
			else if (candidate instanceof ICEUdpServerReflexiveCandidate)
			{
				__remoteServerReflexiveCandidates.add((ICEUdpServerReflexiveCandidate)candidate);
				ret = true;
			}
			else if (candidate instanceof ICEUdpPeerReflexiveCandidate)
			{
				__remotePeerReflexiveCandidates.add((ICEUdpPeerReflexiveCandidate)candidate);
				ret = true;
			}
			else if (candidate instanceof ICEUdpRelayedCandidate)
			{
				__remoteRelayedCandidates.add((ICEUdpRelayedCandidate)candidate);
				ret = true;
			}
			else
			{
				return false;
			}
		}

		if (!(candidate instanceof ICEUdpPeerReflexiveCandidate))
		{
			ICECandidate[] localCandidates = this.getCandidates();

			for (ICECandidate localCandidate : localCandidates)
			{
				if (Global.equals(LocalNetwork.getAddressType(localCandidate.getIPAddress()), LocalNetwork.getAddressType(candidate.getIPAddress())))
				{
					ICECandidatePair candidatePair = new ICECandidatePair(localCandidate, candidate);
					candidatePair.setKeepAliveInterval(this.getKeepAliveInterval());
					candidatePair.assignPriority(this.getRole());
					candidatePair.setState(ICECandidatePairState.Waiting);

					this.getCheckList().addCandidatePair(candidatePair);
				}
			}
		}

		return ret;
	}

	/**
	 * Like removeCandidate, this leaves existing pairs in place.
	 */
	public void removeRemoteCandidate(ICECandidate candidate)
	{
		synchronized (_remoteCandidatesLock)
		{
			if (candidate instanceof ICEUdpHostCandidate)
			{
				__remoteHostCandidates.remove((ICEUdpHostCandidate)candidate);
			}
			else if (candidate instanceof ICEUdpServerReflexiveCandidate)
			{
				__remoteServerReflexiveCandidates.remove((ICEUdpServerReflexiveCandidate)candidate);
			}
			else if (candidate instanceof ICEUdpPeerReflexiveCandidate)
			{
				__remotePeerReflexiveCandidates.remove((ICEUdpPeerReflexiveCandidate)candidate);
			}
			else if (candidate instanceof ICEUdpRelayedCandidate)
			{
				__remoteRelayedCandidates.remove((ICEUdpRelayedCandidate)candidate);
			}
		}
	}

	/**
	 * Returns -1 without sending when closing or when no pair is active yet, but throws when the
	 * broker reports -1. The liveness check runs before the flag is raised, and closing is tested
	 * again inside, so a close that began in between is honoured.
	 */
	public int sendRaw(byte[] data) throws Exception
	{
		int bytesSent = -1;

		if (!getClosing())
		{
			this.sendingSomething();

			_sendingRaw = true;

			try
			{
				if (getClosing())
				{
					return bytesSent;
				}

				ICECandidatePair activeCandidatePair = getActiveCandidatePair();
				if (activeCandidatePair != null)
				{
					TransportAddress turnServerAddress = null;

					// For a relayed local candidate the TURN server address is passed so the
					// broker sends through the relay; for other kinds it stays null.
					if (activeCandidatePair.getLocalCandidate() instanceof ICEUdpRelayedCandidate)
					{
						turnServerAddress = ((ICEUdpRelayedCandidate)activeCandidatePair.getLocalCandidate()).getServerAddress();
					}

					// The pair is told about the send before the bytes go out.
					activeCandidatePair.notifyDataSent();

					bytesSent = ((ICEUdpCandidate)activeCandidatePair.getLocalCandidate()).getMessageBroker().sendData(data, activeCandidatePair.getRemoteCandidate(), turnServerAddress);

					if (bytesSent == -1)
					{
						throw new Exception(NativeBridge.getString(2144));
					}
				}
			}
			finally
			{
				_sendingRaw = false;
			}
		}

		return bytesSent;
	}

	/**
	 * Order matters. Closing is set first so new receive and send work is refused; in-flight work
	 * is then awaited, DTLS and SCTP are closed, and teardown continues asynchronously. The
	 * encryptor is cleared before those stages finish. Example: with two nominated pairs and one
	 * relay, the second keep-alive completion starts relay deallocation, and its completion closes
	 * hosts and executes callbackState.
	 */
	public void close(String reason, boolean force, CallbackState callbackState) throws Exception
	{
		// Set closing flag.
		this.setClosing(true);

		// Wait for in-flight STUN processing and raw sends to finish.
		while (_processingSTUNRequest || _processingSTUNResponse || _sendingRaw)
		{
			// Polls in 1-unit sleeps with no timeout, so close stays here until every STUN handler
			// and raw send has lowered its flag.
			ManagedThread.sleep(1);
		}

		// Wait for received data to finish processing, unless forcing a close.
		if (!force)
		{
			while (_processingData)
			{
				ManagedThread.sleep(1);
			}
		}

		if (__dtlsClient != null)
		{
			try
			{
				__dtlsClient.close();
			}
			catch (Exception ex)
			{
				Log.warn(NativeBridge.getString(2137), ex);
			}
			__dtlsClient = null;
		}

		if (__dtlsServer != null)
		{
			try
			{
				__dtlsServer.close();
			}
			catch (Exception ex)
			{
				Log.warn(NativeBridge.getString(2138), ex);
			}
			__dtlsServer = null;
		}

		if (__sctpManager != null)
		{
			try
			{
				__sctpManager.close();
			}
			catch (Exception ex)
			{
				Log.warn(NativeBridge.getString(2139), ex);
			}
			__sctpManager = null;
		}

		// Keep-alives are stopped only on nominated pairs; other pairs in the check list are not
		// touched here.
		ICECandidatePair[] candidatePairs = getNominatedCandidatePairs();
		_candidatePairCloseRemaining = ArrayExtensions.getLength(candidatePairs);
		// Counts normal and suppressed relays together, because stopRelayCandidates deallocates
		// both lists and each completion decrements this count once.
		_relayCandidatesCloseRemaining = ArrayListExtensions.getCount(__relayedCandidates) + ArrayListExtensions.getCount(__suppressedRelayedCandidates);
		if (_candidatePairCloseRemaining > 0)
		{
			final ICEComponent self = this;
			for (ICECandidatePair candidatePair : candidatePairs)
			{
				candidatePair.stopKeepAlive(new CallbackState(new SingleAction<Object>() {
					@Override
					public void invoke(Object tag) {
						try {
							self.closeStopKeepAliveComplete(tag);
						}
						catch (Exception ex) {
						}
					}
				}, callbackState));
			}
		}
		else if (_relayCandidatesCloseRemaining > 0)
		{
			final ICEComponent self = this;
			stopRelayCandidates(new CallbackState(new SingleAction<Object>() {
				@Override
				public void invoke(Object tag) {
					try {
						self.closeStopRelayCandidatesComplete(tag);
					}
					catch (Exception ex) {
					}
				}
			}, callbackState));
		}
		else
		{
			this.closeHostCandidates(callbackState);
		}

		if (this.getEncryptor() != null)
		{
			try
			{
				this.getEncryptor().clear();
			}
			catch (Exception ex)
			{
				Log.warn(NativeBridge.getString(2140), ex);
			}
			this.setEncryptor(null);
		}
	}

	/**
	 * Every deallocation in both lists receives the same CallbackState.
	 */
	private void stopRelayCandidates(CallbackState cb) throws Exception
	{
		for (ICEUdpRelayedCandidate candidate : __relayedCandidates)
		{
			candidate.deallocate(cb);
		}
		for (ICEUdpRelayedCandidate candidate : __suppressedRelayedCandidates)
		{
			candidate.deallocate(cb);
		}
	}

	/**
	 * Decrements under _closeLock and continues only on the call that reaches zero. The tag is
	 * cast back to the caller's CallbackState and carried into the next stage.
	 */
	private void closeStopKeepAliveComplete(Object tag) throws Exception
	{
		synchronized (_closeLock)
		{
			_candidatePairCloseRemaining--;

			if (_candidatePairCloseRemaining > 0)
			{
				return;
			}
		}

		if (_relayCandidatesCloseRemaining > 0)
		{
			final ICEComponent self = this;
			this.stopRelayCandidates(new CallbackState(new SingleAction<Object>() {
				@Override
				public void invoke(Object relayTag) {
					try {
						self.closeStopRelayCandidatesComplete(relayTag);
					}
					catch (Exception ex) {
					}
				}
			}, (CallbackState)tag));
		}
		else
		{
			this.closeHostCandidates((CallbackState)tag);
		}
	}

	/**
	 * The final relay completion moves on to closing host candidates with the caller's
	 * CallbackState.
	 */
	private void closeStopRelayCandidatesComplete(Object tag)
	{
		synchronized (_closeLock)
		{
			_relayCandidatesCloseRemaining--;

			if (_relayCandidatesCloseRemaining > 0)
			{
				return;
			}
		}

		this.closeHostCandidates((CallbackState)tag);
	}

	/**
	 * Last stage: closes unsuppressed and suppressed host candidates, ignoring each failure, then
	 * executes the caller's callback if one was given.
	 */
	private void closeHostCandidates(CallbackState callbackState)
	{
		ICEUdpHostCandidate[] hostCandidates = this.getHostCandidates();
		for (ICEUdpHostCandidate hostCandidate : hostCandidates)
		{
			try
			{
				hostCandidate.close();
			}
			catch (Exception ex) {}
		}

		ICEUdpHostCandidate[] suppressedHostCandidates = this.getSuppressedHostCandidates();
		for (ICEUdpHostCandidate suppressedHostCandidate : suppressedHostCandidates)
		{
			try
			{
				suppressedHostCandidate.close();
			}
			catch (Exception ex) {}
		}

		if (callbackState != null)
		{
			callbackState.execute();
		}
	}

	@Override
	public String toString()
	{
		// Identifies the component by its id alone.
		return IntegerExtensions.toString(this.getId());
	}
}
