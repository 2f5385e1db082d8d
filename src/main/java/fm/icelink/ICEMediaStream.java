/*
 * Represents one media line of an ICE session and drives the traffic on it. It owns one ICE
 * component, or two when RTP and RTCP use separate ports, gathers host candidates by binding local
 * UDP sockets, and asks each configured server for server-reflexive and relayed candidates through
 * STUN binding and TURN allocate requests that retry on failure. Encryption is agreed either
 * through SDES crypto attributes, which yield one shared Encryptor, or through DTLS set up on the
 * components. Outgoing RTP is numbered, encrypted, kept in a resend ring for NACKs and counted for
 * sender reports, while incoming RTP and RTCP update the loss, jitter and round-trip figures used
 * in the RTCP reports it builds. Component events reach the stream only after
 * setComponentCallbacks has wired them, and most property setters push each change down through
 * updateComponentProps.
 */
package fm.icelink;

import fm.Action3;
import fm.Action4;
import fm.Action5;
import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.Binary;
import fm.BitAssistant;
import fm.BooleanHolder;
import fm.CallbackState;
import fm.DateExtensions;
import fm.DoubleAction;
import fm.Dynamic;
import fm.EmptyAction;
import fm.Global;
import fm.Guid;
import fm.HashMapExtensions;
import fm.Holder;
import fm.IntegerExtensions;
import fm.IntegerHolder;
import fm.LockedRandomizer;
import fm.Log;
import fm.LongExtensions;
import fm.ManagedThread;
import fm.MathAssistant;
import fm.NetworkBuffer;
import fm.ParseAssistant;
import fm.SingleAction;
import fm.StringExtensions;
import fm.UdpSocket;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.strings.NativeBridge;

class ICEMediaStream extends Dynamic
{
    /**
     * Weight kept for the previous round-trip estimate when a new sample arrives: the new value is
     * 0.75 times the old one plus 0.25 times the sample, so an old 0.200 s and a sample of 0.400 s
     * give 0.250 s.
     */
    private static double _roundTripTimeAlpha = 0.75;

    /**
     * Static generator shared by every stream for the random SDES master keys and salts created in
     * initializeEncryption(boolean).
     */
    private static final SecureRandom _keySaltRandom = new SecureRandom();

    /**
     * CNAME written into SDES items and the ssrc SDP attribute; setCname pushes a new value to
     * every component.
     */
    private String __cname;

    private int __deadStreamTimeout;

    private boolean __disableKeepAliveThread;

    private String __dtlsLocalFingerprint;

    private String __dtlsLocalFingerprintAlgorithm;

    private String __dtlsRemoteFingerprint;

    private String __dtlsRemoteFingerprintAlgorithm;

    /**
     * Position of this stream among the session's media descriptions; updateComponentProps copies
     * it to each component as the media stream index, which host candidates then carry.
     */
    private int __index;

    private int __keepAliveInterval;

    private String __password;

    private String __peerCname;

    private String __peerPassword;

    private String __peerUsername;

    private StreamProtocol __protocol;

    /**
     * Local ICE agent role, copied to each component and passed whenever a candidate is added to a
     * component.
     */
    private ICEAgentRole __role;

    /**
     * The SCTP settings below are stored here, forwarded to the components by updateComponentProps
     * and read when the SDP is written; sendSCTP hands the actual data to the first component.
     */
    private int __sctpChannelCount;

    private long __sctpMaxMessageSize;

    private int __sctpPort;

    private String __sctpProtocol;

    private String __sdpMediaType;

    /**
     * Candidate suppression flags; the stream only forwards them to its components.
     */
    private boolean __suppressPrivateCandidates;

    private boolean __suppressPublicCandidates;

    private boolean __suppressRelayCandidates;

    /**
     * ICE tie breaker, forwarded to the components through updateComponentProps.
     */
    private long __tieBreaker;

    /**
     * Set by initializeEncryption(boolean) and cleared by setRemoteFingerprintAttribute(null);
     * updateEncryption changes the DTLS role only while it is true.
     */
    private boolean __useDtls;

    private String __username;

    /**
     * RTCP byte and packet counters; like the RTP counters they are folded back by 2^32 when an
     * addition reaches that value, matching the 32-bit counters RTCP carries.
     */
    private long _bytesSentRTCP;

    private long _bytesSentRTP;

    /**
     * Once true, serverBind and serverAllocate refuse to start and their failure handlers return
     * at once, so server responses arriving after completion start no further requests.
     */
    private boolean _completed;

    /**
     * Component 1 carries RTP, or everything when RTP and RTCP are multiplexed or the stream is
     * SCTP; component 2, when present, carries RTCP. fetchComponentById maps an id to index id -
     * 1.
     */
    private ICEComponent[] _components;

    private Direction _direction;

    /**
     * When true, sendReport sends nothing; sendRTCP and sendBye still prepend reports of their
     * own.
     */
    private boolean _disableAutomaticReports;

    /**
     * Set when the parsed SDP gives transport port 0; toSDPMediaDescription then writes port 0
     * again.
     */
    private boolean _disabled;

    /**
     * DTLS certificate, cipher suites and version limits are handed to each component by
     * initializeEncryption(boolean); with DTLS enabled the certificate must be set before that
     * call, since it is cloned and fingerprinted there.
     */
    private Certificate _dtlsCertificate;

    private CipherSuite[] _dtlsCipherSuites;

    private ProtocolVersion _dtlsClientVersion;

    private ProtocolVersion _dtlsServerMaxVersion;

    private ProtocolVersion _dtlsServerMinVersion;

    /**
     * DTLS role written as the SDP setup attribute; Default maps to actpass, and updateEncryption
     * overwrites it with Active or Passive.
     */
    private EncryptionRole _encryptionRole;

    /**
     * Cumulative loss we measured on incoming RTP, updated each time validateReportPacket fills a
     * report block.
     */
    private int _inboundPacketsLostRTP;

    private boolean _multiplexRtpRtcp;

    /**
     * Whether this side offers DTLS; false forces SDES or no encryption, and SCTP streams refuse
     * to be built without it.
     */
    private boolean _offerDtls;

    /**
     * Owner-supplied handlers. The raise and process methods call them directly, so each one must
     * be assigned before its event can fire.
     */
    private EmptyAction _onDTLSFinished;

    private SingleAction<byte[]> _onDTLSRemoteCertificate;

    private SingleAction<ICEMediaStream> _onDeadStream;

    private SingleAction<ICECandidate> _onLocalCandidate;

    private SingleAction<String> _onPeerClose;

    private Action4<RTCPPacket[], ICECandidate, TransportAddress, ICEMediaStream> _onRTCPPackets;

    private Action5<RTPPacket, ICECandidate, TransportAddress, ICEMediaFormat, ICEMediaStream> _onRTPPacket;

    private SingleAction<ICEMediaStream> _onRelayFailure;

    private EmptyAction _onSCTPFinished;

    private Action3<SCTPMessage, Integer, ICEMediaStream> _onSCTPMessage;

    private Action4<STUNMessage, ICECandidate, TransportAddress, Boolean> _onSTUNRequest;

    private DoubleAction<RTCPPacket[], ICEMediaStream> _onSendRTCPPackets;

    /**
     * Cumulative loss the peer reports for our RTP, copied from every incoming report block.
     */
    private int _outboundPacketsLostRTP;

    private long _packetsSentRTCP;

    private long _packetsSentRTP;

    /**
     * Extra public addresses; for each host candidate startHostCandidates raises a
     * server-reflexive candidate per address with the host port, without contacting any server.
     */
    private String[] _publicIPAddresses;

    /**
     * Smoothed round-trip time in seconds; 0 means no sample yet, and the first sample is then
     * taken as is.
     */
    private double _roundTripTime;

    private RtpMode _rtpMode;

    /**
     * Number of slots in the resend ring __sentPackets; the constructor turns zero or negative
     * into 100.
     */
    private int _sendNackBufferLength;

    /**
     * STUN/TURN servers tried in order for every host candidate; an empty array skips server
     * discovery.
     */
    private TransportAddress[] _serverAddresses;

    /**
     * Local SSRC stamped on RTP packets that carry 0 and on every RTCP packet this stream sends.
     */
    private long _synchronizationSource;

    /**
     * TURN credentials stored by discoverCandidates and handed to each ICEServerAllocateArgs built
     * in startHostCandidates.
     */
    private String[] _turnPasswords;

    private String[] _turnRealms;

    private String[] _turnUsernames;

    /**
     * When non-null, createSocket binds VirtualUdpSocket instances on the adapter whose IP matches
     * instead of real UDP sockets.
     */
    private VirtualAdapter[] _virtualAdapters;

    /**
     * Queue limit passed to each real UdpSocket; the -1 default is passed on as is.
     */
    int _maxQueuedPackets = -1;

    /**
     * Port range for gatherHostCandidates; random even ports are drawn from it and its size bounds
     * how many busy ports are tolerated.
     */
    int _portMin = -1;

    int _portMax = -1;

    /**
     * Keys under which the bind or allocate args ride on the request args, so the success and
     * failure handlers can recover them.
     */
    private String _serverAllocateArgsKey = NativeBridge.getString(10186);

    private String _serverBindArgsKey = NativeBridge.getString(10187);

    /**
     * Modes the stream accepts; the constructor adds Default when the list is empty, and DTLS
     * negotiation can append more through processDTLSEncryptionMode.
     */
    private ArrayList<EncryptionMode> __encryptionModes = new ArrayList<EncryptionMode>();

    /**
     * SDES crypto attributes: generated locally by initializeEncryption(boolean) or, for parsed
     * streams, replaced wholesale by setCryptoAttributes.
     */
    private ArrayList<SDPCryptoAttribute> __cryptoAttributes = new ArrayList<SDPCryptoAttribute>();

    private ArrayList<ICEMediaFormat> __mediaFormats = new ArrayList<ICEMediaFormat>();

    /**
     * Next RTP sequence number to assign; it starts at a random value plus 512, and doSendRTP
     * increments it and turns 65536 back to 0.
     */
    private int _sendSequenceNumber = LockedRandomizer.next(64512) + 512;

    /**
     * Packet and payload octet counts for sender reports, wrapped at 2^32 and guarded by
     * _sentCountsLock.
     */
    private long _sentPacketCount = 0;

    private long _sentOctetCount = 0;

    /**
     * Guards the two sent counts between doSendRTP and validateSrPacket, which may run on
     * different threads.
     */
    private Object _sentCountsLock = new Object();

    /**
     * RTP timestamp and wall-clock ticks of the first packet sent, with the media clock rate per
     * tick; validateSrPacket uses them to extrapolate the SR RTP timestamp.
     */
    private long _firstSendRTPTimestamp = -1;

    private long _firstSendTicks = -1;

    private double _sendRTPCyclesPerTick = -1;

    /**
     * Tick count of the last periodic report; -1 until the first sendReportIfNeeded call, which
     * only starts the clock.
     */
    private long _lastReportSent = -1;

    private Object _lastReportLock = new Object();

    /**
     * One second: ticks are 100 ns (10000 per millisecond), so 10,000,000 ticks make 1000 ms
     * between automatic reports.
     */
    private int _reportIntervalInTicks = 10000000;

    /**
     * Scratch flags for one generic NACK: slot 0 is the base packet id and slots 1 to 16 mirror
     * the bitmask of following lost packets.
     */
    private boolean[] _sequenceNumberPlus = new boolean[17];

    /**
     * Resend ring of encrypted RTP packets, indexed by sequence number modulo its length.
     */
    private byte[][] __sentPackets = null;

    /**
     * Highest sequence number sent so far, -1 before the first successful send; sendRTP and
     * resendPacket measure their windows from it.
     */
    private int _highestSentSequenceNumber = -1;

    /**
     * SDES item type 1, the CNAME item of RTP's RTCP; validateSdesPacket rewrites text only for
     * items of this type.
     */
    private byte _sdesCnameType = 1;

    /**
     * SSRC of the first RTP packet received, -1 until then; report blocks and feedback packets
     * name it as the media source.
     */
    private long _remoteSynchronizationSource = -1;

    /**
     * Lowest and highest extended packet index received, -1 until the first packet; their span
     * plus one is the number of packets expected.
     */
    private long _minReceivedPacketIndex = -1;

    private long _maxReceivedPacketIndex = -1;

    /**
     * Total RTP packets received, compared with the expected count for cumulative loss.
     */
    private long _receivedPacketCount = 0;

    /**
     * Received and expected counts at the previous report, used to work out loss for the last
     * interval only.
     */
    private long _lastReceivedPacketCount = 0;

    private long _lastExpectedPacketCount = 0;

    /**
     * Relative transit time of the last received packet, in media clock units, used for the jitter
     * delta.
     */
    private long _lastReceiveTransit = 0;

    /**
     * RTCP interarrival jitter in media clock units, smoothed with gain 1/16.
     */
    private double _receiveJitter = 0;

    /**
     * NTP timestamp of the last received sender report and the tick count when it arrived; report
     * blocks echo them as LSR and DLSR.
     */
    private long _lastSenderReportNTPTimestamp = 0;

    private long _lastSenderReportTicks = 0;

    /**
     * Earliest RTP timestamp and arrival ticks seen, anchoring the transit calculation in
     * processRTPPacket.
     */
    private long _minReceivedRTPTimestamp = -1;

    private long _minReceivedTicks = -1;

    /**
     * Clock rate of the first received packet's format divided by 10^7, converting elapsed ticks
     * to media clock units.
     */
    private double _receiveRTPCyclesPerTick = -1;

    /**
     * _receiveRTPLock guards the receive statistics above; _receiveRTCPLock guards the last sender
     * report values and the processing of report blocks.
     */
    private Object _receiveRTPLock = new Object();

    private Object _receiveRTCPLock = new Object();

    /**
     * Debug logging of received NACKs is summarised once this many milliseconds have passed.
     */
    private int _nackReportingInterval = 1000;

    /**
     * NACK count and start tick of the current logging interval, kept only while debug logging is
     * enabled.
     */
    private int _nacksReceivedDuringInterval = 0;

    private long _lastNackReportTicks = -1;

    /**
     * Ticks are 100 ns, so 10000 of them make one millisecond.
     */
    private int _ticksPerMillisecond = 10000;

    /**
     * Highest sequence number and rollover counter used to turn 16-bit sequence numbers into
     * extended packet indexes.
     */
    private long _receivedHighestSequenceNumber = -1;

    private long _receivedROC = 0;

    /**
     * Components still closing; closeComplete runs the caller's callback when it reaches zero.
     */
    private int _closeRemaining = 0;

    private Object _closeLock = new Object();

    /**
     * Builds the stream and its components; servers, formats and media type are required.
     * Parameters are stored through setters whose updateComponentProps calls find no components
     * yet, so the final call pushes everything at once.
     */
    public ICEMediaStream(TransportAddress[] serverAddresses, ICEMediaFormat[] mediaFormats, String sdpMediaType, StreamProtocol protocol, RtpMode rtpMode, Direction direction, EncryptionMode[] encryptionModes, EncryptionRole encryptionRole, boolean offerDtls, boolean multiplexRtpRtcp, String sctpProtocol, int sctpChannelCount, int sctpPort, long sctpMaxMessageSize, long synchronizationSource, int index, int sendNackBufferLength) throws Exception
    {
        if (serverAddresses == null)
        {
            throw new Exception(NativeBridge.getString(10188));
        }

        if (mediaFormats == null)
        {
            throw new Exception(NativeBridge.getString(10189));
        }

        if (sdpMediaType == null)
        {
            throw new Exception(NativeBridge.getString(10190));
        }

        if (offerDtls) // Only offer DTLS if every passed in mode is the default mode.
        {
            for (Object __em : encryptionModes)
            {
                EncryptionMode em = (EncryptionMode)__em;

                if (!Global.equals(em, EncryptionMode.Default))
                {
                    offerDtls = false;
                }
            }
        }

        // Initialize synchronization source.
        if (synchronizationSource <= 0)
        {
            // A zero or negative SSRC asks for a random one: four random bytes read in network
            // order give an unsigned 32-bit value.
            byte[] randomBytes = new byte[4];
            LockedRandomizer.nextBytes(randomBytes);
            synchronizationSource = BitAssistant.toLongFromIntegerNetwork(randomBytes, 0);
        }

        this.setSynchronizationSource(synchronizationSource);

        // Initialize simple properties.
        this.setServerAddresses(serverAddresses);
        // These setters run before any component exists, so their updateComponentProps calls
        // change nothing yet.
        this.setSdpMediaType(sdpMediaType);
        this.setIndex(index);
        this.setRtpMode(rtpMode);
        this.setDirection(direction);
        this.setProtocol(protocol);

        // Initialize encryption.
        if (Global.equals(protocol, StreamProtocol.Sctp) && !offerDtls)
        {
            // Validate encryption.
            throw new Exception(NativeBridge.getString(10191));
        }

        // Modes and formats are appended to the lists created with the fields; both arrays must be
        // non-null.
        ArrayListExtensions.addRange(this.__encryptionModes, encryptionModes);
        ArrayListExtensions.addRange(this.__mediaFormats, mediaFormats);
        this.setEncryptionRole(encryptionRole);
        this.setOfferDtls(offerDtls);

        // Initialize multiplexing.
        this.setMultiplexRtpRtcp(multiplexRtpRtcp);

        // Initialize SCTP.
        this.setSctpProtocol(sctpProtocol);
        this.setSctpChannelCount(sctpChannelCount);
        this.setSctpPort(sctpPort);
        this.setSctpMaxMessageSize(sctpMaxMessageSize);

        // Initialize send NACK buffer length.
        if (sendNackBufferLength <= 0)
        {
            // A zero or negative value selects the default 100-packet NACK buffer.
            sendNackBufferLength = 100;
        }

        this.setSendNackBufferLength(sendNackBufferLength);
        // The resend ring gets one slot per packet to remember; with 100 slots, sequence numbers 5
        // and 105 share a slot.
        this.__sentPackets = new byte[sendNackBufferLength][];

        // Initialize encryption modes.
        if (ArrayListExtensions.getCount(this.__encryptionModes) == 0)
        {
            // With no mode requested, Default is assumed so the stream always holds at least one
            // mode.
            this.__encryptionModes.add(EncryptionMode.Default);
        }

        // Initialize components.
        if (this.getMultiplexRtpRtcp() || Global.equals(this.getProtocol(), StreamProtocol.Sctp))
        {
            this.setComponents(new ICEComponent[]
            {
                new ICEComponent(1)
            });
        }
        else
        {
            this.setComponents(new ICEComponent[]
            {
                new ICEComponent(1),
                new ICEComponent(2)
            });
        }

        // Now that components exist, copy every stored property onto them.
        this.updateComponentProps();
    }

    /**
     * Spreads local preferences over 0 to 65535 by adapter speed so faster adapters rank higher,
     * then makes every value unique. Speeds 100 and 1000 give a factor of 65535/900, so the slow
     * adapter gets 0 and the fast one 65535. If all speeds are equal every candidate starts at
     * 65535, and collisions move later ones to 65534, 65533 and so on.
     */
    private void assignLocalPreferencesToHostCandidates(ICEUdpHostCandidate[] hostCandidates) throws Exception
    {
        long minAdapterSpeed = -1;
        long maxAdapterSpeed = -1;
        long[] adapterSpeeds = new long[ArrayExtensions.getLength(hostCandidates)];

        for (int e = 0; e < ArrayExtensions.getLength(hostCandidates); e++)
        {
            ICEUdpHostCandidate candidate = hostCandidates[e];
            long adapterSpeed = candidate.getAdapterSpeed();
            adapterSpeeds[e] = adapterSpeed;

            // -1 marks "not yet set", so the first candidate seeds both the minimum and the
            // maximum.
            if (minAdapterSpeed == -1 || adapterSpeed < minAdapterSpeed)
            {
                minAdapterSpeed = adapterSpeed;
            }

            if (maxAdapterSpeed == -1 || adapterSpeed > maxAdapterSpeed)
            {
                maxAdapterSpeed = adapterSpeed;
            }
        }

        long adapterSpeedRange = maxAdapterSpeed - minAdapterSpeed;
        double adapterSpeedFactor = 0;

        if (adapterSpeedRange > 0)
        {
            // Scales the speed difference so the fastest adapter lands exactly on 65535.
            adapterSpeedFactor = 65535 / (double)adapterSpeedRange;
        }

        HashMap<String, Object> assignedPrefs = new HashMap<String, Object>();

        for (ICEUdpHostCandidate candidate : hostCandidates)
        {
            long adapterSpeed = candidate.getAdapterSpeed();
            long speedDiff = adapterSpeed - minAdapterSpeed;

            // Equal speeds, or a single candidate, leave the factor at 0; everyone then starts at
            // the top preference.
            if (adapterSpeedFactor == 0)
            {
                candidate.setLocalPreference(65535);
            }
            else
            {
                candidate.setLocalPreference((int)(speedDiff * adapterSpeedFactor));
            }

            boolean next = true;

            // Collisions step downward; once a value of 0 is still taken the direction flips for
            // this candidate and stays upward, so 0 taken moves to 1, then 2.
            while (assignedPrefs.containsKey(IntegerExtensions.toString(candidate.getLocalPreference())))
            {
                if (candidate.getLocalPreference() == 0)
                {
                    next = false;
                }

                candidate.setLocalPreference(next
                    ? candidate.getLocalPreference() - 1
                    : candidate.getLocalPreference() + 1);
            }

            // The preference is stored as a string key only to mark it as used.
            HashMapExtensions.getItem(assignedPrefs).put(IntegerExtensions.toString(candidate.getLocalPreference()), new Object());
        }
    }

    /**
     * Called by each component's close callback; only the call that brings the count to zero runs
     * the caller's CallbackState, and a null state means nobody waits.
     */
    private void closeComplete(Object state)
    {
        synchronized (this._closeLock)
        {
            this._closeRemaining -= 1;

            if (this._closeRemaining > 0)
            {
                return;
            }
        }

        if (state == null)
        {
            return;
        }

        ((CallbackState)state).execute();
    }

    /**
     * Binds one local port and returns the socket and busy flag through holders. With virtual
     * adapters the socket is virtual and never reported busy, but an address matching no adapter
     * throws; otherwise a real UdpSocket binds and sets portInUse when the port is taken.
     */
    private void createSocket(boolean useIpv6, String iPAddress, int port, Holder<UdpSocket> udpSocket, Holder<VirtualUdpSocket> virtualSocket, BooleanHolder portInUse) throws Exception
    {
        // Virtual sockets.
        if (this.getVirtualAdapters() != null)
        {
            // Clearing the unused holder means callers see exactly one of the two sockets set.
            udpSocket.setValue(null);
            VirtualAdapter adapter = null;

            // Look through the available adapters to find the right one.
            for (VirtualAdapter candidateAdapter : this.getVirtualAdapters())
            {
                if (Global.equals(candidateAdapter.getIPAddress(), iPAddress))
                {
                    adapter = candidateAdapter;
                    break;
                }
            }

            // If we didn't find one, throw.
            if (adapter == null)
            {
                throw new Exception(NativeBridge.getString(10192));
            }
            else
            {
                portInUse.setValue(false);
                virtualSocket.setValue(new VirtualUdpSocket(adapter));
                virtualSocket.getValue().bind(iPAddress, port);
            }
        }
        // Normal sockets.
        else
        {
            virtualSocket.setValue(null);
            udpSocket.setValue(new UdpSocket(useIpv6));
            // The queue limit has to be set before binding starts delivering packets.
            udpSocket.getValue().setMaxQueuedPackets(this._maxQueuedPackets);
            udpSocket.getValue().bind(iPAddress, port, portInUse);
        }
    }

    /**
     * Adds the reflexive and relayed candidates from a TURN allocation to the host candidate's
     * component and announces them, skipping any already present with the same redundancy key.
     */
    private void discoverCandidatesServerAllocateSuccess(ICEServerAllocateSuccessArgs e) throws Exception
    {
        ICEComponent component = this.fetchComponentById(e.getHostCandidate().getComponentId());

        if (!this.isRedundant(e.getServerReflexiveCandidate(), component))
        {
            component.addCandidate(e.getServerReflexiveCandidate(), this.getRole());
            this.raiseLocalCandidate(e.getServerReflexiveCandidate());
        }

        if (!this.isRedundant(e.getRelayedCandidate(), component))
        {
            component.addCandidate(e.getRelayedCandidate(), this.getRole());
            this.raiseLocalCandidate(e.getRelayedCandidate());
        }
    }

    /**
     * Adds the reflexive candidate from a STUN binding or configured public address, unless an
     * equivalent one is already on the component.
     */
    private void discoverCandidatesServerBindSuccess(ICEServerBindSuccessArgs e) throws Exception
    {
        ICEComponent component = this.fetchComponentById(e.getHostCandidate().getComponentId());

        if (!this.isRedundant(e.getServerReflexiveCandidate(), component))
        {
            component.addCandidate(e.getServerReflexiveCandidate(), this.getRole());
            this.raiseLocalCandidate(e.getServerReflexiveCandidate());
        }
    }

    /**
     * Numbers, encrypts, stores and sends one RTP packet on the RTP component. Returns -1 when
     * there is no component or encryptor yet or encryption yields nothing, getSocketClosed() when
     * the socket reports -1, and otherwise roughly the payload bytes sent: a 172-byte datagram in
     * Default mode gives 172 - 12 - 10 = 150.
     */
    private int doSendRTP(RTPPacket packet) throws Exception
    {
        ICEComponent component = this.getRtpComponent();

        if (component != null)
        {
            Encryptor encryptor = component.getEncryptor();

            if (encryptor != null)
            {
                // A negative sequence number means the caller left numbering to the stream.
                if (packet.getSequenceNumber() < 0)
                {
                    // Assign packet sequence number.
                    packet.setSequenceNumber(this._sendSequenceNumber);
                    this._sendSequenceNumber += 1;

                    // Prevent overflow.
                    if (this._sendSequenceNumber == 65536)
                    {
                        this._sendSequenceNumber = 0;
                    }
                }

                // SSRC 0 means unset, so the stream's own SSRC is stamped in.
                if (packet.getSynchronizationSource() == 0)
                {
                    packet.setSynchronizationSource(this.getSynchronizationSource());
                }

                // Initialize send properties if this is the first packet.
                if (this._firstSendRTPTimestamp == -1)
                {
                    // Store for RTCP.
                    ICEMediaFormat format = this.getMediaFormatFromPayloadType(packet.getPayloadType());

                    this._firstSendRTPTimestamp = packet.getTimestamp();
                    this._firstSendTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());
                    // Clock rate per 100 ns tick; 90000 Hz gives 0.009 units per tick.
                    this._sendRTPCyclesPerTick = format.getClockRate() / (double)10000000;
                }

                // Set values for RTCP.
                int packetSize = ArrayExtensions.getLength(packet.getPayload());

                // Encrypt packet.
                byte[] data = encryptor.encryptRTP(packet);

                if (data == null)
                {
                    return -1;
                }

                // Save packet.
                this.writeSentPacket(data);

                // Update counters for SR reports.
                long newBytesSentRTP = this.getBytesSentRTP() + ArrayExtensions.getLength(data);
                // Counters fold back by 2^32, e.g. 4294967295 + 2 becomes 1.
                this.setBytesSentRTP(newBytesSentRTP >= 4294967296L ? newBytesSentRTP - 4294967296L : newBytesSentRTP);

                long newPacketsSentRTP = this.getPacketsSentRTP() + 1;
                this.setPacketsSentRTP(newPacketsSentRTP >= 4294967296L ? newPacketsSentRTP - 4294967296L : newPacketsSentRTP);

                // Send the packet.
                int result = component.sendRaw(data);

                if (result == -1)
                {
                    return ICEMediaStream.getSocketClosed();
                }

                // Normalize return value for caller.
                else if (result > 0)
                {
                    // Subtract the RTP header size.
                    result -= 12;

                    // Subtract any potential encryption overhead.
                    EncryptionMode mode = encryptor.getEncryptionMode();

                    // Default and NullStrong carry the 80-bit (10-byte) authentication tag used by
                    // the _80 crypto suites; Aes128Weak and NullWeak carry the 32-bit (4-byte) tag
                    // of the _32 suites.
                    if (mode == EncryptionMode.Default || mode == EncryptionMode.NullStrong)
                    {
                        result -= 10;
                    }
                    else if (mode == EncryptionMode.Aes128Weak || mode == EncryptionMode.NullWeak)
                    {
                        result -= 4;
                    }
                }

                // Updated under the lock so validateSrPacket reads a matching packet and octet
                // count.
                synchronized (this._sentCountsLock)
                {
                    long newSentPacketCount = this._sentPacketCount + 1;
                    this._sentPacketCount = newSentPacketCount >= 4294967296L ? newSentPacketCount - 4294967296L : newSentPacketCount;

                    long newSentOctetCount = this._sentOctetCount + packetSize;
                    this._sentOctetCount = newSentOctetCount >= 4294967296L ? newSentOctetCount - 4294967296L : newSentOctetCount;
                }

                // Sending can trigger the once-a-second automatic report.
                this.sendReportIfNeeded();
                return result;
            }
        }

        return -1;
    }

    /**
     * Turns one SDP media description into a stream. Session attributes are read first and media
     * attributes second, so a media-level fingerprint, ICE credential, setup or direction
     * overrides the session one, while crypto attributes from both levels are collected together.
     */
    public static ICEMediaStream fromSDPMediaDescription(SDPMediaDescription mediaDescription, SDPMessage sdp, TransportAddress[] serverAddresses, int index, int sendNackBufferLength) throws Exception
    {
        // Initalize value containers.
        ArrayList<SDPRtpMapAttribute> rtpMapAttributes = new ArrayList<SDPRtpMapAttribute>();
        ArrayList<SDPCryptoAttribute> cryptoAttributes = new ArrayList<SDPCryptoAttribute>();
        SDPFingerprintAttribute fingerprintAttribute = null;
        SDPIceUfragAttribute iceUfragAttribute = null;
        SDPIcePasswordAttribute icePasswordAttribute = null;
        SDPSetupAttribute setupAttribute = null;
        SDPRtcpMuxAttribute rtcpMuxAttribute = null;
        SDPSctpMapAttribute sctpMapAttribute = null;
        SDPSctpMaxMessageSizeAttribute sctpMaxMessageSizeAttribute = null;
        SDPSsrcAttribute ssrcAttribute = null;
        // Without any direction attribute the stream sends and receives.
        Direction direction = Direction.SendReceive;

        // Extract values from session-level attributes.
        for (SDPAttribute sdpAttribute : sdp.getSessionAttributes())
        {
            if (sdpAttribute instanceof SDPCryptoAttribute)
            {
                cryptoAttributes.add((SDPCryptoAttribute)sdpAttribute);
            }
            else if (sdpAttribute instanceof SDPFingerprintAttribute)
            {
                fingerprintAttribute = (SDPFingerprintAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPIceUfragAttribute)
            {
                iceUfragAttribute = (SDPIceUfragAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPIcePasswordAttribute)
            {
                icePasswordAttribute = (SDPIcePasswordAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPSetupAttribute)
            {
                setupAttribute = (SDPSetupAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPSendReceiveAttribute)
            {
                direction = Direction.SendReceive;
            }
            else if (sdpAttribute instanceof SDPSendOnlyAttribute)
            {
                direction = Direction.SendOnly;
            }
            else if (sdpAttribute instanceof SDPReceiveOnlyAttribute)
            {
                direction = Direction.ReceiveOnly;
            }
            else if (sdpAttribute instanceof SDPInactiveAttribute)
            {
                direction = Direction.Inactive;
            }
        }

        // Extract values from media-level attributes.
        for (SDPAttribute sdpAttribute : mediaDescription.getMediaAttributes())
        {
            if (sdpAttribute instanceof SDPRtpMapAttribute)
            {
                rtpMapAttributes.add((SDPRtpMapAttribute)sdpAttribute);
            }
            else if (sdpAttribute instanceof SDPCryptoAttribute)
            {
                cryptoAttributes.add((SDPCryptoAttribute)sdpAttribute);
            }
            else if (sdpAttribute instanceof SDPFingerprintAttribute)
            {
                fingerprintAttribute = (SDPFingerprintAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPIceUfragAttribute)
            {
                iceUfragAttribute = (SDPIceUfragAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPIcePasswordAttribute)
            {
                icePasswordAttribute = (SDPIcePasswordAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPSetupAttribute)
            {
                setupAttribute = (SDPSetupAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPRtcpMuxAttribute)
            {
                rtcpMuxAttribute = (SDPRtcpMuxAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPSendReceiveAttribute)
            {
                direction = Direction.SendReceive;
            }
            else if (sdpAttribute instanceof SDPSendOnlyAttribute)
            {
                direction = Direction.SendOnly;
            }
            else if (sdpAttribute instanceof SDPReceiveOnlyAttribute)
            {
                direction = Direction.ReceiveOnly;
            }
            else if (sdpAttribute instanceof SDPInactiveAttribute)
            {
                direction = Direction.Inactive;
            }
            else if (sdpAttribute instanceof SDPSctpPortAttribute)
            {
                // SCTP port attributes are ignored.
            }
            else if (sdpAttribute instanceof SDPSctpMaxMessageSizeAttribute)
            {
                sctpMaxMessageSizeAttribute = (SDPSctpMaxMessageSizeAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPSctpMapAttribute)
            {
                sctpMapAttribute = (SDPSctpMapAttribute)sdpAttribute;
            }
            else if (sdpAttribute instanceof SDPSsrcAttribute)
            {
                // Only ssrc attributes with one particular attribute name are kept; the last such
                // one wins and later supplies the SSRC and CNAME.
                SDPSsrcAttribute currentSsrcAttribute = (SDPSsrcAttribute)sdpAttribute;

                if (Global.equals(currentSsrcAttribute.getAttributeName(), NativeBridge.getString(10193)))
                {
                    ssrcAttribute = currentSsrcAttribute;
                }
            }
        }

        // Protocol.
        StreamProtocol protocol;

        // The transport protocol string alone decides SCTP versus RTP.
        if (StringExtensions.indexOf(mediaDescription.getMedia().getTransportProtocol(), NativeBridge.getString(10195)) >= 0)
        {
            protocol = StreamProtocol.Sctp;
        }
        else
        {
            protocol = StreamProtocol.Rtp;
        }

        // Media formats.
        ICEMediaFormat[] mediaFormats;

        // Default SCTP protocol, replaced by the sctpmap value when that attribute is present.
        String sctpProtocol = NativeBridge.getString(10194);

        if (Global.equals(protocol, StreamProtocol.Sctp))
        {
            // Use the protocol from the sctpmap attribute, if present.
            sctpProtocol = sctpMapAttribute != null
                ? sctpMapAttribute.getSctpProtocol()
                : sctpProtocol;

            // SCTP streams carry no RTP formats.
            mediaFormats = new ICEMediaFormat[0];
        }
        else
        {
            // Process static payload types.
            if (mediaDescription.getMedia().getFormatDescription() != null)
            {
                String[] payloadTypeStrings = StringExtensions.split(mediaDescription.getMedia().getFormatDescription(), new char[]
                {
                    ' '
                });

                // Payload types listed on the m-line without an rtpmap are looked up as registered
                // static types; numbers that fail to parse are skipped and unknown types are only
                // logged.
                for (String payloadTypeString : payloadTypeStrings)
                {
                    IntegerHolder payloadType = new IntegerHolder(-1);
                    boolean result = ParseAssistant.tryParseIntegerValue(payloadTypeString, payloadType);

                    if (result && !ICEMediaStream.hasRtpMap(rtpMapAttributes, payloadType.getValue()))
                    {
                        // Get registered RTP map.
                        SDPRtpMapAttribute rtpMap = SDPRtpMapAttribute.fromRegisteredPayloadType(payloadType.getValue());

                        // If a registered RTP map was found, add it to the list of RTP map attributes.
                        if (rtpMap != null)
                        {
                            rtpMapAttributes.add(rtpMap);
                        }
                        else
                        {
                            Log.warn(StringExtensions.format(NativeBridge.getString(10196), mediaDescription.getMedia().getMediaType()));
                        }
                    }
                }
            }

            // Formats follow the rtpmap list: explicit rtpmaps in SDP order, then the static types
            // added above.
            ICEMediaFormat[] __mediaFormats = new ICEMediaFormat[ArrayListExtensions.getCount(rtpMapAttributes)];

            for (int f = 0; f < ArrayListExtensions.getCount(rtpMapAttributes); f++)
            {
                SDPRtpMapAttribute rtpMap = ArrayListExtensions.getItem(rtpMapAttributes).get(f);

                __mediaFormats[f] = new ICEMediaFormat(
                    rtpMap.getPayloadType(),
                    rtpMap.getEncodingName(),
                    rtpMap.getClockRate(),
                    rtpMap.getEncodingParameters()
                );
            }

            mediaFormats = __mediaFormats;
        }

        // Determine encryption modes and offer DTLS.
        ArrayList<EncryptionMode> encryptionModes = new ArrayList<EncryptionMode>();
        // A fingerprint attribute alone makes the stream offer DTLS.
        boolean offerDtls = fingerprintAttribute != null;

        // Each supported crypto suite maps to a mode: the two AES suites to Default (_80) and
        // Aes128Weak (_32), the two NULL suites to NullStrong and NullWeak; unknown suites add
        // nothing.
        for (SDPCryptoAttribute cryptoAttribute : cryptoAttributes)
        {
            if (Global.equals(cryptoAttribute.getCryptoSuite(), SDPCryptoSuite.getAESCM128HMACSHA180()))
            {
                encryptionModes.add(EncryptionMode.Default);
            }
            else if (Global.equals(cryptoAttribute.getCryptoSuite(), SDPCryptoSuite.getAESCM128HMACSHA132()))
            {
                encryptionModes.add(EncryptionMode.Aes128Weak);
            }
            else if (Global.equals(cryptoAttribute.getCryptoSuite(), SDPCryptoSuite.getNULLHMACSHA180()))
            {
                encryptionModes.add(EncryptionMode.NullStrong);
            }
            else if (Global.equals(cryptoAttribute.getCryptoSuite(), SDPCryptoSuite.getNULLHMACSHA132()))
            {
                encryptionModes.add(EncryptionMode.NullWeak);
            }
        }

        // Fall back to no encryption if neither crypto suites nor DTLS were offered.
        if (ArrayListExtensions.getCount(encryptionModes) == 0 && !offerDtls)
        {
            // With neither SDES nor DTLS offered, the stream is built with the Null mode, which
            // the constructor then keeps.
            encryptionModes.add(EncryptionMode.Null);
        }

        // Determine encryption roles.
        EncryptionRole encryptionRole = EncryptionRole.Default;

        if (setupAttribute != null)
        {
            if (Global.equals(setupAttribute.getSetup(), SDPSetup.getActive()))
            {
                encryptionRole = EncryptionRole.Active;
            }
            else if (Global.equals(setupAttribute.getSetup(), SDPSetup.getPassive()))
            {
                encryptionRole = EncryptionRole.Passive;
            }
        }

        // Determine RTP/RTCP multiplexing.
        boolean multiplexRtpRtcp = false;
        // The stream is constructed with RtpMode.Extended and a 64 KiB SCTP message limit unless
        // the attributes below say otherwise.
        RtpMode rtpMode = RtpMode.Extended;

        long sctpMaxMessageSize = 65536;
        int port;

        if (Global.equals(protocol, StreamProtocol.Sctp))
        {
            // The sctpmap attribute supplies the SCTP port, defaulting to 5000; a stream count
            // above 65535 is only warned about, since 65535 channels are always requested.
            if (sctpMapAttribute != null)
            {
                port = sctpMapAttribute.getPort();

                if (65535 < sctpMapAttribute.getStreams())
                {
                    Log.warn(StringExtensions.format(NativeBridge.getString(10197), sctpMapAttribute.getStreams(), 65535));
                }
            }
            else
            {
                port = 5000;
            }

            if (sctpMaxMessageSizeAttribute != null)
            {
                sctpMaxMessageSize = sctpMaxMessageSizeAttribute.getMaxMessageSize();
            }
        }
        else
        {
            // RTP/RTCP multiplexing is on exactly when an rtcp-mux attribute was seen.
            multiplexRtpRtcp = rtcpMuxAttribute != null;
            SDPRtpAvpMedia.toRtpMode(mediaDescription.getMedia().getTransportProtocol());
            port = 5000;
        }

        // Determine synchronization source.
        long synchronizationSource = 0;

        // SSRC 0 lets the constructor pick a random one.
        if (ssrcAttribute != null)
        {
            synchronizationSource = ssrcAttribute.getSynchronizationSource();
        }

        // Instantiate media stream.
        ICEMediaStream mediaStream = new ICEMediaStream(
            serverAddresses,
            mediaFormats,
            mediaDescription.getMedia().getMediaType(),
            protocol,
            rtpMode,
            direction,
            encryptionModes.toArray(new EncryptionMode[0]),
            encryptionRole,
            offerDtls,
            multiplexRtpRtcp,
            sctpProtocol,
            65535,
            port,
            sctpMaxMessageSize,
            synchronizationSource,
            index,
            sendNackBufferLength
        );

        // Store crypto attributes.
        mediaStream.setCryptoAttributes(cryptoAttributes);

        // Store DTLS fingerprint.
        if (fingerprintAttribute != null)
        {
            // The parsed fingerprint is stored through the local fingerprint fields.
            mediaStream.setFingerprintAttribute(fingerprintAttribute);
        }

        // Disable if port number is 0.
        if (mediaDescription.getMedia().getTransportPort() == 0)
        {
            mediaStream.setDisabled(true);
        }

        // Store CNAME.
        if (ssrcAttribute != null)
        {
            mediaStream.setCname(ssrcAttribute.getAttributeValue());
        }

        // Store ICE username fragment.
        if (iceUfragAttribute != null)
        {
            mediaStream.setUsername(iceUfragAttribute.getUfrag());
        }

        // Store ICE password.
        if (icePasswordAttribute != null)
        {
            mediaStream.setPassword(icePasswordAttribute.getPassword());
        }

        return mediaStream;
    }

    /**
     * Parses every description in order, giving each stream its position as index and 0 as NACK
     * buffer length, which the constructor turns into 100.
     */
    public static ICEMediaStream[] fromSDPMediaDescriptions(SDPMediaDescription[] mediaDescriptions, SDPMessage sdp, TransportAddress[] serverAddresses) throws Exception
    {
        ArrayList<ICEMediaStream> mediaStreams = new ArrayList<ICEMediaStream>();

        int index = 0;

        for (SDPMediaDescription mediaDescription : mediaDescriptions)
        {
            mediaStreams.add(ICEMediaStream.fromSDPMediaDescription(
                mediaDescription,
                sdp,
                serverAddresses,
                index,
                0
            ));

            index++;
        }

        return mediaStreams.toArray(new ICEMediaStream[0]);
    }

    /**
     * Binds a random even port (and port + 1 when RTCP has its own component) on one local address
     * and wraps the sockets in host candidates: one candidate for a single component, two for
     * RTP/RTCP. It keeps drawing until a bind succeeds and throws once the count of busy first
     * ports reaches half the port range.
     */
    private ICEUdpHostCandidate[] gatherHostCandidates(ICELocalAddress localAddress) throws Exception
    {
        ArrayList<ICEUdpHostCandidate> hostCandidates = new ArrayList<ICEUdpHostCandidate>();

        boolean portInUse = true;
        ArrayList<String> portsInUse = new ArrayList<String>();
        boolean useIpv6 = Global.equals(LocalNetwork.getAddressType(localAddress.getIPAddress()), AddressType.IPv6);

        while (portInUse)
        {
            // Create a random port number, in even-odd pairs.
            int port = LockedRandomizer.next(_portMin / 2, (_portMax / 2) + 1) * 2;

            // Skip if we already used this port.
            if (!portsInUse.contains(IntegerExtensions.toString(port)))
            {
                // Try to bind the first port.
                Holder<UdpSocket> udpSocket = new Holder<UdpSocket>(null);
                Holder<VirtualUdpSocket> virtualSocket = new Holder<VirtualUdpSocket>(null);
                BooleanHolder inUse = new BooleanHolder(portInUse);
                this.createSocket(useIpv6, localAddress.getIPAddress(), port, udpSocket, virtualSocket, inUse);

                UdpSocket __udpSocket = udpSocket.getValue();
                VirtualUdpSocket __virtualSocket = virtualSocket.getValue();
                portInUse = inUse.getValue();

                if (portInUse)
                {
                    // Only ports whose first bind fails are recorded; a pair released because port
                    // + 1 was busy is not recorded.
                    portsInUse.add(IntegerExtensions.toString(port));
                }
                else
                {
                    // If multiplexing, we're done.
                    if (this.getMultiplexRtpRtcp() || Global.equals(this.getProtocol(), StreamProtocol.Sctp))
                    {
                        ICEUdpHostCandidate candidate = new ICEUdpHostCandidate(
                            __udpSocket,
                            __virtualSocket,
                            this.getComponents()[0].getId(),
                            this.getComponents()[0].getSdpMediaType(),
                            this.getComponents()[0].getMediaStreamIndex(),
                            localAddress.getAdapterSpeed(),
                            localAddress.getMask(),
                            this.getProtocol()
                        );

                        hostCandidates.add(candidate);
                    }
                    // If not multiplexing, try to bind the second port.
                    else
                    {
                        Holder<UdpSocket> udpSocket2 = new Holder<UdpSocket>(null);
                        Holder<VirtualUdpSocket> virtualSocket2 = new Holder<VirtualUdpSocket>(null);
                        BooleanHolder inUse2 = new BooleanHolder(portInUse);
                        this.createSocket(useIpv6, localAddress.getIPAddress(), port + 1, udpSocket2, virtualSocket2, inUse2);

                        UdpSocket __udpSocket2 = udpSocket2.getValue();
                        VirtualUdpSocket __virtualSocket2 = virtualSocket2.getValue();
                        portInUse = inUse2.getValue();

                        // If the second port is also in use, release the first one and try again.
                        if (portInUse)
                        {
                            // Whichever socket was created is closed so the even port is free
                            // before the next draw.
                            if (__udpSocket != null)
                            {
                                __udpSocket.close();
                            }

                            if (__virtualSocket != null)
                            {
                                __virtualSocket.close();
                            }
                        }
                        // If we are able to bind both, we're done.
                        else
                        {
                            // The even port serves RTP on component 1 and port + 1 serves RTCP on
                            // component 2, the usual RTP/RTCP port pairing.
                            ICEUdpHostCandidate candidate1 = new ICEUdpHostCandidate(
                               __udpSocket,
                               __virtualSocket,
                               this.getComponents()[0].getId(),
                               this.getComponents()[0].getSdpMediaType(),
                               this.getComponents()[0].getMediaStreamIndex(),
                               localAddress.getAdapterSpeed(),
                               localAddress.getMask(),
                               this.getProtocol()
                            );

                            ICEUdpHostCandidate candidate2 = new ICEUdpHostCandidate(
                                __udpSocket2,
                                __virtualSocket2,
                                this.getComponents()[1].getId(),
                                this.getComponents()[1].getSdpMediaType(),
                                this.getComponents()[1].getMediaStreamIndex(),
                                localAddress.getAdapterSpeed(),
                                localAddress.getMask(),
                               this.getProtocol()
                            );

                            hostCandidates.add(candidate1);
                            hostCandidates.add(candidate2);
                        }
                    }
                }
            }

            // The limit is half the range, the number of even ports in it: 10000 to 10010 gives 5.
            if (ArrayListExtensions.getCount(portsInUse) == (this._portMax - this._portMin) / 2)
            {
                throw new Exception(NativeBridge.getString(10198));
            }
        }

        return hostCandidates.toArray(new ICEUdpHostCandidate[0]);
    }

    /**
     * Linear search by payload type; returns null when no format matches, which makes
     * processRTPPacket drop the packet.
     */
    private ICEMediaFormat getMediaFormatFromPayloadType(byte payloadType)
    {
        for (ICEMediaFormat mediaFormat : this.getMediaFormats())
        {
            if (mediaFormat.getRtpPayloadType() == payloadType)
            {
                return mediaFormat;
            }
        }

        return null;
    }

    /**
     * Extends a 16-bit sequence number to a packet index (ROC * 65536 + seq) by guessing the
     * rollover counter, in the manner of SRTP. With highest 65500 and ROC 0, seq 10 is more than
     * 32768 below, so ROC becomes 1, highest becomes 10 and the index is 65546. With highest 100
     * and ROC 1, seq 65530 is more than 32768 above, so it counts as a late packet from ROC 0 and
     * gives 65530 without changing state.
     */
    private long getReceivedPacketIndex(int sequenceNumber)
    {
        long packetIndex;

        // The first packet seeds the highest number and keeps ROC 0, so its index is the plain
        // sequence number.
        if (this._receivedHighestSequenceNumber == -1)
        {
            this._receivedHighestSequenceNumber = (long)sequenceNumber;

            packetIndex = sequenceNumber;
        }
        else
        {
            long roc;

            // In the lower half a much larger number can only be a late packet from the previous
            // cycle.
            if (this._receivedHighestSequenceNumber < 0x8000)
            {
                if ((sequenceNumber - this._receivedHighestSequenceNumber) > 0x8000)
                {
                    roc = (this._receivedROC - 1) % 0x100000000L;
                }
                else
                {
                    roc = this._receivedROC;
                    this._receivedHighestSequenceNumber = MathAssistant.max(this._receivedHighestSequenceNumber, sequenceNumber);
                }
            }
            else
            {
                // In the upper half a much smaller number means the counter wrapped, so the ROC
                // advances and the new number becomes the highest.
                if ((this._receivedHighestSequenceNumber - 0x8000) > sequenceNumber)
                {
                    roc = (this._receivedROC + 1) % 0x100000000L;
                    this._receivedHighestSequenceNumber = sequenceNumber;
                    this._receivedROC = roc;
                }
                else
                {
                    roc = this._receivedROC;
                    this._receivedHighestSequenceNumber = MathAssistant.max(this._receivedHighestSequenceNumber, sequenceNumber);
                }
            }

            packetIndex = (roc * 0x10000) + sequenceNumber;
        }

        return packetIndex;
    }

    /**
     * Builds an empty receiver report for receive-only streams and a sender report otherwise; a
     * single report block is added only after RTP has been received. validateReportPacket and
     * validateSrPacket fill in the values later.
     */
    private RTCPReportPacket getReport()
    {
        RTCPReportPacket reportPacket;

        if (Global.equals(this.getDirection(), Direction.ReceiveOnly))
        {
            Log.debug(NativeBridge.getString(10199));

            reportPacket = new RTCPRrPacket();
        }
        else
        {
            Log.debug(NativeBridge.getString(10200));

            reportPacket = new RTCPSrPacket();
        }

        // Add a report block if we are receiving data.
        if (this._maxReceivedPacketIndex > -1)
        {
            reportPacket.setReportBlocks(new RTCPReportBlock[]
            {
                new RTCPReportBlock()
            });
        }

        return reportPacket;
    }

    /**
     * With one component, RTCP shares it with RTP; otherwise it uses the second.
     */
    private ICEComponent getRtcpComponent()
    {
        return (ArrayExtensions.getLength(this.getComponents()) == 1)
            ? this.getComponents()[0]
            : this.getComponents()[1];
    }

    private ICEComponent getRtpComponent()
    {
        return this.getComponents()[0];
    }

    private ICEComponent getSctpComponent()
    {
        return this.getComponents()[0];
    }

    /**
     * Builds an SDES packet with one chunk for our SSRC holding just the CNAME item.
     */
    private RTCPSdesPacket getSdes()
    {
        RTCPSdesPacket sdesPacket = new RTCPSdesPacket();

        RTCPSourceDescriptionChunk chunk = new RTCPSourceDescriptionChunk();

        chunk.setSynchronizationSource(this.getSynchronizationSource());

        RTCPSourceDescriptionItem sdesItem = new RTCPSourceDescriptionItem();

        sdesItem.setType(this._sdesCnameType);
        sdesItem.setText(this.getCname());

        chunk.setSourceDescriptionItems(new RTCPSourceDescriptionItem[]
        {
            sdesItem
        });

        sdesPacket.setSourceDescriptionChunks(new RTCPSourceDescriptionChunk[]
        {
            chunk
        });

        return sdesPacket;
    }

    /**
     * Return code meaning the socket is closed, kept distinct from the -1 used for other send
     * failures.
     */
    public static int getSocketClosed()
    {
        return -2;
    }

    /**
     * True if any rtpmap already covers this payload type, so a static lookup would add a
     * duplicate.
     */
    private static boolean hasRtpMap(ArrayList<SDPRtpMapAttribute> rtpMapAttributes, int payloadType)
    {
        for (SDPRtpMapAttribute r : rtpMapAttributes)
        {
            if (r.getPayloadType() == payloadType)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Chooses the SDES encryptor from both sides' offers. Neither side encrypting gives one Null
     * encryptor shared by all components; only one side encrypting throws; both offering DTLS
     * returns without touching the encryptors. Otherwise the first local crypto suite, in local
     * order, that the remote also lists and that is one of the four supported suites builds an
     * encryptor from both keys and salts; no such match throws.
     */
    private void initializeEncryption(final ICEMediaStream remoteMediaStream) throws Exception
    {
        boolean hasCryptoAttributes = ArrayExtensions.getLength(this.getCryptoAttributes()) > 0;
        boolean hasLocalEncryption = hasCryptoAttributes || this.getOfferDtls();
        // Remote encryption counts crypto attributes and DTLS alike.
        boolean hasRemoteEncryption = ArrayExtensions.getLength(remoteMediaStream.getCryptoAttributes()) > 0 || remoteMediaStream.getOfferDtls();

        // If no encryption is present, assign null encryptors.
        if (!hasLocalEncryption && !hasRemoteEncryption)
        {
            Encryptor encryptor = new Encryptor(
                this.getProtocol(),
                EncryptionMode.Null,
                null,
                null,
                null,
                null
            );

            // Set all encryptors.
            for (ICEComponent component : this.getComponents())
            {
                component.setEncryptor(encryptor);
            }
        }
        // If encryption is required by one client, but not the other, we'll be noncompliant.
        else if ((hasLocalEncryption && !hasRemoteEncryption) || (!hasLocalEncryption && hasRemoteEncryption))
        {
            if (hasLocalEncryption && !hasRemoteEncryption)
            {
                throw new Exception(NativeBridge.getString(10203));
            }
            else
            {
                // The error differs by what the remote offered: DTLS, or a list of crypto suites
                // joined into the message.
                if (remoteMediaStream.getOfferDtls())
                {
                    throw new Exception(NativeBridge.getString(10204));
                }
                else
                {
                    ArrayList<String> remoteCryptoSuites = new ArrayList<String>();
                    for (Object __cryptoAttribute : remoteMediaStream.getCryptoAttributes())
                    {
                        SDPCryptoAttribute cryptoAttribute = (SDPCryptoAttribute)__cryptoAttribute;
                        remoteCryptoSuites.add(cryptoAttribute.getCryptoSuite());
                    }

                    throw new Exception(StringExtensions.format(NativeBridge.getString(10205), StringExtensions.join(NativeBridge.getString(10206), remoteCryptoSuites.toArray(new String[0]))));
                }
            }
        }
        // If encryption is required by both clients, we need to work out mode.
        else if (hasLocalEncryption && hasRemoteEncryption)
        {
            // Both sides on DTLS: no SDES encryptor is set here.
            if (this.getOfferDtls() && remoteMediaStream.getOfferDtls())
            {
                return;
            }

            // Look through local crypto attributes.
            for (Object __localCryptoAttribute : this.getCryptoAttributes())
            {
                SDPCryptoAttribute localCryptoAttribute = (SDPCryptoAttribute)__localCryptoAttribute;

                // Act on matches only.
                for (Object __remoteCryptoAttribute : remoteMediaStream.getCryptoAttributes())
                {
                    SDPCryptoAttribute remoteCryptoAttribute = (SDPCryptoAttribute)__remoteCryptoAttribute;

                    if (Global.equals(localCryptoAttribute.getCryptoSuite(), remoteCryptoAttribute.getCryptoSuite()))
                    {
                        // Is the crypto suite supported?
                        if (Global.equals(localCryptoAttribute.getCryptoSuite(), SDPCryptoSuite.getAESCM128HMACSHA180()) ||
                            Global.equals(localCryptoAttribute.getCryptoSuite(), SDPCryptoSuite.getAESCM128HMACSHA132()) ||
                            Global.equals(localCryptoAttribute.getCryptoSuite(), SDPCryptoSuite.getNULLHMACSHA180()) ||
                            Global.equals(localCryptoAttribute.getCryptoSuite(), SDPCryptoSuite.getNULLHMACSHA132())
                        )
                        {
                            // Create encryptor and apply to media stream components.
                            Encryptor encryptor = new Encryptor(
                                this.getProtocol(),
                                SDPCryptoSuite.getEncryptionMode(localCryptoAttribute.getCryptoSuite()),
                                localCryptoAttribute.getKey(),
                                localCryptoAttribute.getSalt(),
                                remoteCryptoAttribute.getKey(),
                                remoteCryptoAttribute.getSalt()
                            );

                            // Set all encryptors.
                            for (ICEComponent component : this.getComponents())
                            {
                                component.setEncryptor(encryptor);
                            }

                            return;
                        }
                        else
                        {
                            Log.warnFormat(NativeBridge.getString(10201), new String[] { localCryptoAttribute.getCryptoSuite() });
                        }
                    }
                }
            }

            throw new Exception(NativeBridge.getString(10202));
        }
    }

    /**
     * True when the component already holds a candidate with the same redundancy key, so the new
     * one would add nothing.
     */
    private boolean isRedundant(final ICECandidate candidate, final ICEComponent certainComponent)
    {
        boolean redundant = false;

        for (ICECandidate componentCandidate : certainComponent.getCandidates())
        {
            if (Global.equals(componentCandidate.getRedundancyKey(), candidate.getRedundancyKey()))
            {
                redundant = true;
                break;
            }
        }

        return redundant;
    }

    /**
     * DTLS negotiation can add the mode it settled on; the list may then contain that mode twice.
     */
    private void processDTLSEncryptionMode(EncryptionMode encryptionMode)
    {
        this.__encryptionModes.add(encryptionMode);
    }

    private void processDTLSFinished()
    {
        this.getOnDTLSFinished().invoke();
    }

    private void processDTLSRemoteCertificate(byte[] remoteCertificate)
    {
        this.getOnDTLSRemoteCertificate().invoke(remoteCertificate);
    }

    /**
     * Resends every packet a generic NACK names: the base id plus each id whose bit is set among
     * the 16 that follow. Ids wrap at 65536, so base 65535 with bit 1 set names packet 0. Slots
     * whose packet was still buffered are marked handled on the NACK.
     */
    private void processGenericNACK(RTCPGenericNackPacket packet) throws Exception
    {
        for (RTCPFbGenericNack genericNack : packet.getGenericNACKs())
        {
            int baseId = genericNack.getPacketId();

            // The base id is always requested.
            this._sequenceNumberPlus[0] = true;

            for (int b = 1; b <= 16; b++)
            {
                this._sequenceNumberPlus[b] = genericNack.getLostPacketIdPlus(b);
            }

            for (int sN = 0; sN < ArrayExtensions.getLength(this._sequenceNumberPlus); sN++)
            {
                if (this._sequenceNumberPlus[sN])
                {
                    // Success here means the packet was still in the resend ring, even if
                    // resendPacket then chose not to send it.
                    boolean success = this.resendPacket((baseId + sN) % 65536);

                    // Update results.
                    if (success)
                    {
                        genericNack.setLostPacketIdPlusHandled(sN, true);
                    }
                }
            }
        }
    }

    /**
     * Updates stream state from a received compound RTCP packet and then passes the whole array to
     * the owner. Sender reports store their NTP timestamp and arrival time for our next report's
     * LSR/DLSR, report blocks update RTT and outbound loss, and NACKs trigger resends; other types
     * are only logged.
     */
    private void processRTCPPackets(RTCPPacket[] packets, ICECandidate remoteCandidate, TransportAddress remoteAddress) throws Exception
    {
        // Fire packet-specific events.
        for (RTCPPacket packet : packets)
        {
            // Say good-bye.
            if (packet instanceof RTCPByePacket)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat("Received RTCP goodbye for {0} stream.", new String[] { this.getSdpMediaType() });
                }
            }
            // Process RTCP reports.
            else if (packet instanceof RTCPSrPacket)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat("Received RTCP sender report for {0} stream.", new String[] { this.getSdpMediaType() });
                }

                RTCPSrPacket srPacket = (RTCPSrPacket)packet;

                synchronized (this._receiveRTCPLock)
                {
                    this._lastSenderReportNTPTimestamp = srPacket.getNTPTimestamp();
                    // The arrival time is needed to compute DLSR, the delay between receiving this
                    // report and sending our own.
                    this._lastSenderReportTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());

                    RTCPReportBlock reportBlock = srPacket.getReportBlock();

                    if (reportBlock != null)
                    {
                        this.processRTCPReportBlock(reportBlock);
                    }
                }
            }
            else if (packet instanceof RTCPRrPacket)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat("Received RTCP receiver report for {0} stream.", new String[] { this.getSdpMediaType() });
                }

                RTCPRrPacket rrPacket = (RTCPRrPacket)packet;

                synchronized (this._receiveRTCPLock)
                {
                    RTCPReportBlock reportBlock = rrPacket.getReportBlock();

                    if (reportBlock != null)
                    {
                        this.processRTCPReportBlock(reportBlock);
                    }
                }
            }
            // Process other RTCP packet types.
            else if (packet instanceof RTCPAppPacket)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat("Received RTCP application-specific message for {0} stream.", new String[] { this.getSdpMediaType() });
                }
            }
            else if (packet instanceof RTCPSdesPacket)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat("Received RTCP source description for {0} stream.", new String[] { this.getSdpMediaType() });
                }
            }
            // Process RTCP feedback packets.
            else if (packet instanceof RTCPAfbPacket)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat("Received RTCP application feedback for {0} stream.", new String[] { this.getSdpMediaType() });
                }
            }
            else if (packet instanceof RTCPPliPacket)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat("Received RTCP picture loss indication for {0} stream.", new String[] { this.getSdpMediaType() });
                }
            }
            else if (packet instanceof RTCPSliPacket)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat("Received RTCP slice loss indication for {0} stream.", new String[] { this.getSdpMediaType() });
                }
            }
            else if (packet instanceof RTCPRpsiPacket)
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat("Received RTCP reference picture selection indication for {0} stream.", new String[] { this.getSdpMediaType() });
                }
            }
            else if (packet instanceof RTCPGenericNackPacket)
            {
                this.processGenericNACK((RTCPGenericNackPacket)packet);

                // The NACK counter and its interval are maintained only while debug logging is on,
                // since they exist only to produce the summary line.
                if (Log.getIsDebugEnabled())
                {
                    this._nacksReceivedDuringInterval += 1;

                    // The first NACK starts the interval, so the summary can only appear on a
                    // later one.
                    if (this._lastNackReportTicks == -1)
                    {
                        this._lastNackReportTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());
                    }

                    long nowTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());
                    long lastNackReportSpanInTicks = nowTicks - this._lastNackReportTicks;
                    long lastNackReportSpanInMs = lastNackReportSpanInTicks / this._ticksPerMillisecond;

                    // Once more than 1000 ms have passed, one summary line replaces per-NACK
                    // logging.
                    if (lastNackReportSpanInMs > this._nackReportingInterval)
                    {
                        Log.debugFormat("Received {0} generic NACKs in the last {1}ms.", new String[] { IntegerExtensions.toString(this._nacksReceivedDuringInterval), LongExtensions.toString(lastNackReportSpanInMs) });

                        // Reset starting point and interval counter.
                        this._nacksReceivedDuringInterval = 0;
                        this._lastNackReportTicks = nowTicks;
                    }
                }
            }
        }

        // Fire generic RTCP event.
        this.getOnRTCPPackets().invoke(packets, remoteCandidate, remoteAddress, this);
    }

    /**
     * Derives RTT from a peer's report block, as RTCP prescribes: now minus the echoed send time
     * of our last sender report minus the peer's hold delay. For example, LSR at 10.000 s, now
     * 10.650 s and a DLSR of 32768 (0.5 s) give 0.150 s. The sample is smoothed into the stored
     * value, and the peer's cumulative loss is always copied.
     */
    private void processRTCPReportBlock(RTCPReportBlock reportBlock)
    {
        // Only compute a round-trip time once the peer has echoed a sender report.
        if (reportBlock.getLastSenderReportTimestamp() > 0)
        {
            // Calculate the time in ms of the report the peer responded to.
            long lastSenderReportDateTicks = DateExtensions.getTicks(NetworkTimeProtocol.compactNTPToDateTime(reportBlock.getLastSenderReportTimestamp()));
            // LSR is a compact (middle 32 bits) NTP value, converted back to a date and then to
            // milliseconds.
            long lastSenderReportDateMs = lastSenderReportDateTicks / _ticksPerMillisecond;

            // Secondly, obey the delay the client imposed.
            long delaySinceLastSenderReportMs = (reportBlock.getDelaySinceLastSenderReport() * 1000) / 65536;

            // Third, determine the current time in ms.
            long nowTicks = DateExtensions.getTicks(NetworkTimeProtocol.compactNTPToDateTime(NetworkTimeProtocol.dateTimeToCompactNTP(DateExtensions.getUtcNow())));
            long nowMs = nowTicks / _ticksPerMillisecond;

            // Finally, return an RTT in seconds.
            double instantRtt = ((double)(nowMs - lastSenderReportDateMs - delaySinceLastSenderReportMs)) / 1000;

            // The first sample sets RTT directly; later ones are blended with alpha 0.75.
            this.setRoundTripTime((this.getRoundTripTime() == 0)
                ? instantRtt
                : (ICEMediaStream._roundTripTimeAlpha * this.getRoundTripTime()) + ((1 - ICEMediaStream._roundTripTimeAlpha) * instantRtt)
            );
        }

        // Set packets lost.
        this.setOutboundPacketsLostRTP(reportBlock.getCumulativeNumberOfPacketsLost());
    }

    private void processSCTPFinished()
    {
        this.getOnSCTPFinished().invoke();
    }

    private void processSCTPMessage(SCTPMessage message, int connectionId)
    {
        this.getOnSCTPMessage().invoke(message, connectionId, this);
    }

    /**
     * Answers an ICE connectivity check only when its USERNAME matches the expected local/peer
     * combination and its MESSAGE-INTEGRITY checks against a short-term key from our password;
     * failing requests are only logged at debug, with no error response. A valid request gets a
     * success response carrying the source address as XOR-MAPPED-ADDRESS, signed and
     * fingerprinted, and is then handed to the owner with the use-candidate flag.
     */
    private void processSTUNRequest(STUNMessage message, ICECandidate receivingCandidate, TransportAddress remoteAddress, boolean useCandidate) throws Exception
    {
        // Username not provided.
        STUNUsernameAttribute username = message.getUsername();

        if (username == null)
        {
            if (Log.getIsDebugEnabled())
            {
                Log.debugFormat(NativeBridge.getString(10207), new String[] { remoteAddress.toString() });
            }
        }
        else
        {
            // The username attribute has to match the expected combination of
            // the local and the peer username fragments.
            String expectedUsername = StringExtensions.format(NativeBridge.getString(10208), this.getUsername(), this.getPeerUsername());

            if (!Global.equals(username.getValue(), expectedUsername))
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat(NativeBridge.getString(10209), new String[] { remoteAddress.toString(), username.getValue(), expectedUsername });
                }
            }
            // The message integrity attribute also has to match the local password.
            else if (!message.getMessageIntegrity().isValid(fm.icelink.STUN.createShortTermKey(this.getPassword())))
            {
                if (Log.getIsDebugEnabled())
                {
                    Log.debugFormat(NativeBridge.getString(10210), new String[] { remoteAddress.toString() });
                }
            }
            // The request is valid, so respond to it.
            else
            {
                // Generate and send a response.
                STUNBindingResponse msgBindingResponse = new STUNBindingResponse(message.getTransactionId(), true);

                msgBindingResponse.setXorMappedAddress(
                    new STUNXorMappedAddressAttribute(
                        remoteAddress.getIPAddress(),
                        remoteAddress.getPort(),
                        message.getTransactionId()
                    )
                );
                msgBindingResponse.setMessageIntegrity(
                    new STUNMessageIntegrityAttribute(
                        fm.icelink.STUN.createShortTermKey(this.getPassword())
                    )
                );
                // A fingerprint is added on top of the integrity attribute, as ICE expects on its
                // STUN messages.
                msgBindingResponse.setFingerprint(new STUNFingerprintAttribute());

                TransportAddress turnRelay = null;

                // If sending from a relayed candidate, specify the TURN server address to use.
                if (receivingCandidate instanceof ICEUdpRelayedCandidate)
                {
                    turnRelay = ((ICEUdpRelayedCandidate)receivingCandidate).getServerAddress();
                }

                // Send response.
                ICESendResponseArgs sendResponseArgs = new ICESendResponseArgs(
                    msgBindingResponse,
                    remoteAddress
                );
                sendResponseArgs.setTurnRelay(turnRelay);

                ((ICEUdpCandidate)receivingCandidate).getMessageBroker().sendResponse(sendResponseArgs);

                this.getOnSTUNRequest().invoke(message, receivingCandidate, remoteAddress, useCandidate);
            }
        }
    }

    private void raiseLocalCandidate(ICECandidate candidate)
    {
        this.getOnLocalCandidate().invoke(candidate);
    }

    private void raisePeerClose(String reason)
    {
        this.getOnPeerClose().invoke(reason);
    }

    /**
     * Reports the end of allocation for one host candidate, successful or not, copying the request
     * details into fresh event args; nothing happens without an OnComplete handler.
     */
    private void raiseServerAllocateComplete(fm.icelink.ICEServerAllocateArgs sAArgs)
    {
        if (sAArgs.getOnComplete() != null)
        {
            ICEServerAllocateCompleteArgs sACArgs = new ICEServerAllocateCompleteArgs();

            sACArgs.setServerAddress(sAArgs.getServerAddress());
            sACArgs.setHostCandidate(sAArgs.getHostCandidate());
            sACArgs.setUsername(sAArgs.getUsername());
            sACArgs.setRealm(sAArgs.getRealm());
            sACArgs.setPassword(sAArgs.getPassword());
            sACArgs.setDynamicProperties(sAArgs.getDynamicProperties());
            sACArgs.setMediaStream(this);

            sAArgs.getOnComplete().invoke(sACArgs);
        }
    }

    /**
     * Wraps the final allocation error with the request details; only called once every server has
     * been tried or given up on.
     */
    private void raiseServerAllocateFailure(fm.icelink.ICEServerAllocateArgs sAArgs, Exception exception)
    {
        if (sAArgs.getOnFailure() != null)
        {
            ICEServerAllocateFailureArgs sAFArgs = new ICEServerAllocateFailureArgs();

            sAFArgs.setServerAddress(sAArgs.getServerAddress());
            sAFArgs.setHostCandidate(sAArgs.getHostCandidate());
            sAFArgs.setUsername(sAArgs.getUsername());
            sAFArgs.setRealm(sAArgs.getRealm());
            sAFArgs.setPassword(sAArgs.getPassword());
            sAFArgs.setDynamicProperties(sAArgs.getDynamicProperties());
            sAFArgs.setMediaStream(this);
            sAFArgs.setException(exception);

            sAArgs.getOnFailure().invoke(sAFArgs);
        }
    }

    /**
     * Reports the two candidates one allocation produced; startHostCandidates wires this handler
     * to discoverCandidatesServerAllocateSuccess.
     */
    private void raiseServerAllocateSuccess(fm.icelink.ICEServerAllocateArgs sAArgs, fm.icelink.ICEUdpServerReflexiveCandidate serverReflexiveCandidate, fm.icelink.ICEUdpRelayedCandidate relayedCandidate)
    {
        if (sAArgs.getOnSuccess() != null)
        {
            ICEServerAllocateSuccessArgs sASArgs = new ICEServerAllocateSuccessArgs();

            sASArgs.setServerAddress(sAArgs.getServerAddress());
            sASArgs.setHostCandidate(sAArgs.getHostCandidate());
            sASArgs.setUsername(sAArgs.getUsername());
            sASArgs.setRealm(sAArgs.getRealm());
            sASArgs.setPassword(sAArgs.getPassword());
            sASArgs.setDynamicProperties(sAArgs.getDynamicProperties());
            sASArgs.setMediaStream(this);
            sASArgs.setServerReflexiveCandidate(serverReflexiveCandidate);
            sASArgs.setRelayedCandidate(relayedCandidate);

            sAArgs.getOnSuccess().invoke(sASArgs);
        }
    }

    /**
     * Reports the end of binding for one host candidate, carrying only server, host candidate and
     * dynamic properties, since binding needs no credentials.
     */
    private void raiseServerBindComplete(final ICEServerBindArgs serverBindArgs)
    {
        if (serverBindArgs.getOnComplete() != null)
        {
            ICEServerBindCompleteArgs completeArgs = new ICEServerBindCompleteArgs();

            completeArgs.setServerAddress(serverBindArgs.getServerAddress());
            completeArgs.setHostCandidate(serverBindArgs.getHostCandidate());
            completeArgs.setDynamicProperties(serverBindArgs.getDynamicProperties());
            completeArgs.setMediaStream(this);

            serverBindArgs.getOnComplete().invoke(completeArgs);
        }
    }

    /**
     * Reports the last binding error after every server was tried.
     */
    private void raiseServerBindFailure(final ICEServerBindArgs serverBindArgs, Exception exception)
    {
        if (serverBindArgs.getOnFailure() != null)
        {
            ICEServerBindFailureArgs failureArgs = new ICEServerBindFailureArgs();

            failureArgs.setServerAddress(serverBindArgs.getServerAddress());
            failureArgs.setHostCandidate(serverBindArgs.getHostCandidate());
            failureArgs.setDynamicProperties(serverBindArgs.getDynamicProperties());
            failureArgs.setMediaStream(this);
            failureArgs.setException(exception);

            serverBindArgs.getOnFailure().invoke(failureArgs);
        }
    }

    /**
     * Reports a discovered reflexive candidate; configured public addresses also come through here
     * without a server round trip.
     */
    private void raiseServerBindSuccess(final ICEServerBindArgs serverBindArgs, ICEUdpServerReflexiveCandidate serverReflexiveCandidate)
    {
        if (serverBindArgs.getOnSuccess() != null)
        {
            ICEServerBindSuccessArgs successArgs = new ICEServerBindSuccessArgs();

            successArgs.setServerAddress(serverBindArgs.getServerAddress());
            successArgs.setHostCandidate(serverBindArgs.getHostCandidate());
            successArgs.setDynamicProperties(serverBindArgs.getDynamicProperties());
            successArgs.setMediaStream(this);
            successArgs.setServerReflexiveCandidate(serverReflexiveCandidate);

            serverBindArgs.getOnSuccess().invoke(successArgs);
        }
    }

    /**
     * Looks up a sent packet for a NACK. Bytes 2 and 3 of an RTP header hold the sequence number,
     * so a slot holding an older packet is detected: with 100 slots, a request for 12345 reads
     * slot 45, and if that slot now holds 12445 the result is null.
     */
    private byte[] readSentPacket(int sequenceNumber)
    {
        int index = sequenceNumber % ArrayExtensions.getLength(this.__sentPackets);
        byte[] packet = this.__sentPackets[index];

        // If the sent packet either doesn't exist or doesn't match the requested
        // sequence number (i.e. sent packet buffer wrap-around)
        if (packet == null || NetworkBuffer.fromData16(packet, 2) != sequenceNumber)
        {
            return null;
        }

        return packet;
    }

    /**
     * Resends a buffered packet unless it lies outside the window of -100 to 3000 around the
     * highest sequence number sent; returns false only when the packet is no longer buffered.
     */
    private boolean resendPacket(int sequenceNumber) throws Exception
    {
        byte[] packet = this.readSentPacket(sequenceNumber);

        if (packet == null)
        {
            return false;
        }

        if (this._highestSentSequenceNumber == -1)
        {
            this.getRtpComponent().sendRaw(packet);
        }
        else
        {
            int delta = RTPPacket.getSequenceNumberDelta(sequenceNumber, this._highestSentSequenceNumber);

            if (delta > -100 && delta < 3000)
            {
                this.getRtpComponent().sendRaw(packet);
            }
        }

        return true;
    }

    /**
     * Sends a report followed by a BYE naming our SSRC; errors are logged and swallowed so a close
     * carries on.
     */
    private void sendBye(String reason) throws Exception
    {
        try
        {
            // Send RTCP bye packet
            RTCPPacket[] packets = new RTCPPacket[2];
            packets[0] = this.getReport();

            RTCPByePacket byePacket = new RTCPByePacket(new long[]
            {
                this.getSynchronizationSource()
            });
            byePacket.setReasonForLeaving(reason);
            packets[1] = byePacket;

            // sendRTCP keeps the report first and inserts an SDES packet between it and the BYE,
            // giving the usual report, SDES, BYE order.
            int result = this.sendRTCP(packets);

            if (result == ICEMediaStream.getSocketClosed())
            {
                Log.debug(NativeBridge.getString(10211));
            }
        }
        catch (Exception exception)
        {
            // We want the close process to continue regardless of when
            // this call fails, so just do some cursory reporting and
            // then continue on.
            Log.debug(NativeBridge.getString(10212), exception);
        }
    }

    /**
     * Sends one automatic SR/RR unless they are disabled; any failure is only logged.
     */
    private void sendReport() throws Exception
    {
        try
        {
            // Send RTCP SR packet
            if (!this.getDisableAutomaticReports())
            {
                int result = this.sendRTCP(new RTCPPacket[]
                {
                    this.getReport()
                });

                if (result == ICEMediaStream.getSocketClosed())
                {
                    Log.debug(NativeBridge.getString(10213));
                }
            }
        }
        catch (Exception exception)
        {
            // Report failures are only logged.
            Log.debug(NativeBridge.getString(10214), exception);
        }
    }

    /**
     * Sends a report at most once per interval from the send and receive paths. The first call
     * only records the time. The unlocked check keeps the common case cheap; the check repeated
     * under the lock makes sure only one of several racing threads claims the interval and sends.
     */
    private void sendReportIfNeeded() throws Exception
    {
        // Send periodic reports.
        // The interval is checked once before taking the lock and once again under it.
        if (this._lastReportSent == -1)
        {
            this._lastReportSent = DateExtensions.getTicks(DateExtensions.getUtcNow());
        }
        else
        {
            long nowTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());

            if (nowTicks - this._lastReportSent > this._reportIntervalInTicks)
            {
                boolean sendReport = false;

                synchronized (this._lastReportLock)
                {
                    if (nowTicks - this._lastReportSent > this._reportIntervalInTicks)
                    {
                        sendReport = true;
                        this._lastReportSent = nowTicks;
                    }
                }

                if (sendReport)
                {
                    this.sendReport();
                }
            }
        }
    }

    /**
     * Starts TURN allocation against the server at the args' current index, unless the stream has
     * completed.
     */
    private boolean serverAllocate(fm.icelink.ICEServerAllocateArgs sAArgs) throws Exception
    {
        if (this.getCompleted())
        {
            return false;
        }

        return this.serverAllocate(sAArgs, 0, null, sAArgs.getRealm());
    }

    /**
     * Sends one TURN Allocate request, or moves on to the next server when the address families
     * differ or no credentials exist. Returns true when a request was sent or another server took
     * over, false only when skipping ran out of servers. Realm and nonce come back from an earlier
     * failure, and MESSAGE-INTEGRITY is added only once both are known, since the long-term key
     * needs the realm.
     */
    private boolean serverAllocate(final fm.icelink.ICEServerAllocateArgs sAArgs, int attempt, String nonce, String realm) throws Exception
    {
        boolean nextServer = true;

        if (!Global.equals(LocalNetwork.getAddressType(sAArgs.getHostCandidate().getIPAddress()), LocalNetwork.getAddressType(sAArgs.getServerAddress().getIPAddress())))
        {
            nextServer = this.serverAllocateNext(sAArgs);
        }
        // Send allocate request only if a username/password was provided.
        else if (StringExtensions.isNullOrEmpty(sAArgs.getUsername()) && StringExtensions.isNullOrEmpty(sAArgs.getPassword()))
        {
            nextServer = this.serverAllocateNext(sAArgs);
        }
        else
        {
            STUNAllocateRequest msgAllocateRequest = new STUNAllocateRequest();

            // Requested transport attribute.
            msgAllocateRequest.setRequestedTransport(new STUNRequestedTransportAttribute(STUNRequestedTransportAttribute.getUdpProtocol()));

            // Requested address family attribute.
            if (Global.equals(LocalNetwork.getAddressType(sAArgs.getServerAddress().getIPAddress()), AddressType.IPv6))
            {
                // An IPv6 server is asked for an IPv6 relay address; otherwise the server's
                // default family applies.
                msgAllocateRequest.setRequestedAddressFamily(new STUNRequestedAddressFamilyAttribute(
                    STUNAddressFamily.getIPv6()
                ));
            }

            // Even port property.
            msgAllocateRequest.setEvenPort(new STUNEvenPortAttribute(false));

            boolean hasRealm = false;
            boolean hasNonce = false;

            // Username attribute.
            msgAllocateRequest.setUsername(new STUNUsernameAttribute(sAArgs.getUsername()));

            // Realm attribute.
            if (!StringExtensions.isNullOrEmpty(realm))
            {
                msgAllocateRequest.setRealm(new STUNRealmAttribute(realm));
                hasRealm = true;
            }

            // Nonce attribute.
            if (!StringExtensions.isNullOrEmpty(nonce))
            {
                msgAllocateRequest.setNonce(new STUNNonceAttribute(nonce));
                hasNonce = true;
            }

            // Message integrity attribute, only when both realm and nonce are known.
            if (hasRealm && hasNonce)
            {
                msgAllocateRequest.setMessageIntegrity(new STUNMessageIntegrityAttribute(
                    fm.icelink.STUN.createLongTermKey(sAArgs.getUsername(), realm, sAArgs.getPassword())
                ));
            }

            // Send request.
            ICESendRequestArgs sendRequestArgs = new ICESendRequestArgs(
                msgAllocateRequest,
                sAArgs.getServerAddress()
            );
            sendRequestArgs.setAttempt(attempt);
            // The broker gets up to five attempts, compared in serverAllocateFailure.
            sendRequestArgs.setMaxAttempts(5);

            final ICEMediaStream mediaStream = this;
            // Handler exceptions are swallowed so a failure in one allocation does not reach the
            // broker's thread.
            sendRequestArgs.setOnSuccess(new SingleAction<ICESendRequestSuccessArgs>() {
                public void invoke(ICESendRequestSuccessArgs sRSArgs) 
                {
                    try
                    {
                        mediaStream.serverAllocateSuccess(sRSArgs);
                    }
                    catch (Exception e) {}
                }
            });
            sendRequestArgs.setOnFailure(new SingleAction<ICESendRequestFailureArgs>() {
                public void invoke(ICESendRequestFailureArgs sRFArgs) 
                {
                    try
                    {
                        mediaStream.serverAllocateFailure(sRFArgs);
                    }
                    catch (Exception e) {}
                }
            });

            // The allocate args travel with the request and are recovered by key in the success
            // and failure handlers.
            sendRequestArgs.setDynamicValue(this._serverAllocateArgsKey, sAArgs);

            sAArgs.getHostCandidate().getMessageBroker().sendRequest(sendRequestArgs);
        }

        return nextServer;
    }

    /**
     * Handles a failed allocate: out of attempts moves to the next server, or reports failure and
     * completion when none remain. Stale nonce, unauthorized and try-alternate retry with attempt
     * reset to 0 after taking the server's new nonce and realm or alternate address; server errors
     * retry with the attempt raised by one; any other error moves to the next server.
     */
    private void serverAllocateFailure(ICESendRequestFailureArgs e) throws Exception
    {
        fm.icelink.ICEServerAllocateArgs sAArgs = (fm.icelink.ICEServerAllocateArgs)e.getDynamicValue(this._serverAllocateArgsKey);
        // The key is removed at once so the args object is not kept on the request.
        e.unsetDynamicValue(this._serverAllocateArgsKey);

        if (this.getCompleted())
        {
            return;
        }

        // If we're out of attempts, inform the caller and return.
        if (e.getAttempt() >= e.getMaxAttempts())
        {
            String errorMessage = StringExtensions.format(NativeBridge.getString(10215), new Object[]
            {
                sAArgs.getServerAddress().toString(),
                sAArgs.getHostCandidate().getIPAddress(),
                this.getSdpMediaType(),
                e.getException().getMessage()
            });

            Log.debug(errorMessage);

            // Move on to the next server.
            if (!this.serverAllocateNext(sAArgs))
            {
                // If we're out of servers, report failure.
                raiseServerAllocateFailure(sAArgs, new Exception(
                    errorMessage,
                    e.getException()
                ));

                this.raiseServerAllocateComplete(sAArgs);
            }
        }
        // Evaluate request failure.
        else
        {
            // See if we got a nonce. Don't have one before, don't have one now.
            STUNNonceAttribute nonceAttribute = e.getRequest().getNonce();
            String newNonce = (nonceAttribute != null) ? nonceAttribute.getValue() : null;

            // Same with our realm.
            STUNRealmAttribute realmAttribute = e.getRequest().getRealm();
            String newRealm = (realmAttribute != null) ? realmAttribute.getValue() : null;

            // Compute some flags for later.
            boolean staleNonce = e.getException() instanceof STUNStaleNonceException;
            boolean tryAlternate = e.getException() instanceof STUNTryAlternateException;
            boolean serverError = e.getException() instanceof STUNServerErrorException;
            boolean unauthorized = e.getException() instanceof STUNUnauthorizedException;

            // If there's an allocation mismatch, gather a new host candidate and discover again.
            if (e.getException() instanceof STUNAllocationMismatchException &&
                (this.getMultiplexRtpRtcp() || Global.equals(this.getProtocol(), StreamProtocol.Sctp)))
            {
                ICEUdpHostCandidate hostCandidate = sAArgs.getHostCandidate();

                ICEUdpHostCandidate[] hostCandidates = this.gatherHostCandidates(new ICELocalAddress(
                    hostCandidate.getIPAddress(),
                    hostCandidate.getMask(),
                    hostCandidate.getAdapterSpeed()
                ));

                String errorMessage = StringExtensions.format(NativeBridge.getString(10216),
                    sAArgs.getServerAddress().toString(),
                    sAArgs.getHostCandidate().getIPAddress(),
                    this.getSdpMediaType()
                );

                if (ArrayExtensions.getLength(hostCandidates) != 1)
                {
                    Log.debug(errorMessage);
                }
                else
                {
                    Log.debugFormat(NativeBridge.getString(10217), new String[] { errorMessage });
                    // The replacement inherits the old candidate's preference, so the preferences
                    // stay unique.
                    hostCandidates[0].setLocalPreference(hostCandidate.getLocalPreference());

                    this.startHostCandidates(hostCandidates);
                }

                if (!this.serverAllocateNext(sAArgs))
                {
                    this.raiseServerAllocateFailure(sAArgs, new Exception(errorMessage));
                    this.raiseServerAllocateComplete(sAArgs);
                }
            }
            // Stale nonce, try again with new one.
            else if (staleNonce || tryAlternate || serverError || unauthorized)
            {
                int nextAttempt = e.getAttempt();

                if (staleNonce)
                {
                    // Get new nonce and realm -- if we have better ones.
                    STUNStaleNonceException ex = (STUNStaleNonceException)e.getException();
                    newNonce = (ex.getNonce() != null) ? ex.getNonce().getValue() : newNonce;
                    newRealm = (ex.getRealm() != null) ? ex.getRealm().getValue() : newRealm;

                    // Do not increment attempts here because we want
                    // to always retry this kind of request.
                    nextAttempt = 0;
                }
                else if (tryAlternate)
                {
                    STUNTryAlternateException ex = (STUNTryAlternateException)e.getException();
                    // The alternate server replaces the current entry in the args' server array,
                    // so the retry at the same index goes there.
                    sAArgs.getServerAddresses()[sAArgs.getIndex()] = new TransportAddress(
                        ex.getAlternateServer().getIPAddress(),
                        ex.getAlternateServer().getPort()
                    );

                    // Do not increment attempts here because we want
                    // to always retry this kind of request.
                    nextAttempt = 0;
                }
                else if (unauthorized)
                {
                    // Get new nonce and realm -- if we have better ones.
                    STUNUnauthorizedException ex = (STUNUnauthorizedException)e.getException();
                    newNonce = (ex.getNonce() != null) ? ex.getNonce().getValue() : newNonce;
                    newRealm = (ex.getRealm() != null) ? ex.getRealm().getValue() : newRealm;

                    // Do not increment attempts here because we want to always retry this kind of request.
                    nextAttempt = 0;
                }
                else
                {
                    nextAttempt += 1;
                }

                // After a failure, sleep a bit.
                ManagedThread.sleep(20);

                // Request again, with the appropriate updates.
                this.serverAllocate(sAArgs, nextAttempt, newNonce, newRealm);
            }
            else
            {
                // Unrecoverable error; move on to the next server.
                String errorMessage = StringExtensions.format(NativeBridge.getString(10218), new Object[]
                {
                    sAArgs.getServerAddress().toString(),
                    sAArgs.getHostCandidate().getIPAddress(),
                    this.getSdpMediaType(),
                    e.getException().getMessage()
                });

                Log.debug(errorMessage);

                if (!this.serverAllocateNext(sAArgs))
                {
                    raiseServerAllocateFailure(sAArgs, new Exception(
                        errorMessage,
                        e.getException()
                    ));

                    this.raiseServerAllocateComplete(sAArgs);
                }
            }
        }
    }

    /**
     * Advances to the next server and starts allocation there; returns false without sending
     * anything when the list is exhausted.
     */
    private boolean serverAllocateNext(fm.icelink.ICEServerAllocateArgs sAArgs) throws Exception
    {
        int index = sAArgs.getIndex();

        index += 1;

        if (index >= ArrayExtensions.getLength(sAArgs.getServerAddresses()))
        {
            return false;
        }

        sAArgs.setIndex(index);
        this.serverAllocate(sAArgs);

        return true;
    }

    /**
     * Handles an allocate response. A response from an unexpected address counts as failure and
     * moves to the next server. Otherwise it builds the reflexive candidate from
     * XOR-MAPPED-ADDRESS and the relayed candidate from XOR-RELAYED-ADDRESS, then reports success
     * and completion.
     */
    private void serverAllocateSuccess(final ICESendRequestSuccessArgs e) throws Exception
    {
        fm.icelink.ICEServerAllocateArgs sAArgs = (fm.icelink.ICEServerAllocateArgs)e.getDynamicValue(this._serverAllocateArgsKey);
        e.unsetDynamicValue(this._serverAllocateArgsKey);

        if (e.getDiscardedPacketCount() > 0)
        {
            Log.debugFormat(NativeBridge.getString(10219), new String[] { IntegerExtensions.toString(e.getDiscardedPacketCount()), this.getSdpMediaType() });
        }

        // Make sure response is from the server we expected to get a response from.
        if (!e.getRemoteAddress().equals(sAArgs.getServerAddress()))
        {
            String errorMessage = StringExtensions.format(NativeBridge.getString(10220),
                e.getRemoteAddress().toString(),
                sAArgs.getServerAddress().toString(),
                this.getSdpMediaType()
            );

            Log.debug(errorMessage);

            if (!serverAllocateNext(sAArgs))
            {
                this.raiseServerAllocateFailure(sAArgs, new Exception(errorMessage));

                this.raiseServerAllocateComplete(sAArgs);
            }
        }
        else
        {
            STUNNonceAttribute nonceAttribute = e.getRequest().getNonce();
            STUNRealmAttribute realmAttribute = e.getRequest().getRealm();
            STUNLifetimeAttribute lifetimeAttribute = e.getResponse().getLifetime();
            ICEUdpHostCandidate hostCandidate = sAArgs.getHostCandidate();
            STUNXorMappedAddressAttribute reflexiveAddress = e.getResponse().getXorMappedAddress();
            STUNXorRelayedAddressAttribute relayedAddress = e.getResponse().getXorRelayedAddress();

            // If the server returned an any address as the relay address, set it
            // to the allocated server address.
            if (TransportAddress.isAny(relayedAddress.getIPAddress()))
            {
                relayedAddress.setIPAddress(sAArgs.getServerAddress().getIPAddress());
            }

            ICEUdpServerReflexiveCandidate serverReflexiveCandidate = new ICEUdpServerReflexiveCandidate(
                reflexiveAddress.getIPAddress(),
                reflexiveAddress.getPort(),
                hostCandidate.getComponentId(),
                hostCandidate.getSdpMediaType(),
                hostCandidate.getMediaStreamIndex(),
                hostCandidate,
                sAArgs.getServerAddress()
            );

            // The relayed candidate keeps the credentials, lifetime, realm (from the request, else
            // the args) and nonce (from the request, else empty) used for this allocation.
            ICEUdpRelayedCandidate fetchedRelayedCandidate = new ICEUdpRelayedCandidate(
                relayedAddress.getIPAddress(),
                relayedAddress.getPort(),
                hostCandidate.getComponentId(),
                hostCandidate.getSdpMediaType(),
                hostCandidate.getMediaStreamIndex(),
                hostCandidate,
                new TransportAddress(reflexiveAddress.getIPAddress(), reflexiveAddress.getPort()),
                sAArgs.getServerAddress(),
                lifetimeAttribute.getLifetime(),
                sAArgs.getUsername(),
                (realmAttribute == null) ? sAArgs.getRealm() : realmAttribute.getValue(),
                sAArgs.getPassword(),
                (nonceAttribute == null) ? StringExtensions.empty : nonceAttribute.getValue()
            );

            // Raise candidate discovered event.
            this.raiseServerAllocateSuccess(sAArgs, serverReflexiveCandidate, fetchedRelayedCandidate);

            // Report completion.
            this.raiseServerAllocateComplete(sAArgs);
        }
    }

    /**
     * Starts STUN binding against the server at the args' current index, unless the stream has
     * completed.
     */
    private boolean serverBind(final ICEServerBindArgs serverBindArgs) throws Exception
    {
        if (this.getCompleted())
        {
            return false;
        }

        return this.serverBind(serverBindArgs, 0, null);
    }

    /**
     * Sends a STUN Binding request, or skips to the next server when the address families differ.
     * Returns true when a request was sent or another server took over. A nonce from an earlier
     * failure is attached when present; binding carries no credentials.
     */
    private boolean serverBind(final ICEServerBindArgs serverBindArgs, int attempt, String nonce) throws Exception
    {
        boolean nextServer = true;

        if (!Global.equals(LocalNetwork.getAddressType(serverBindArgs.getHostCandidate().getIPAddress()), LocalNetwork.getAddressType(serverBindArgs.getServerAddress().getIPAddress())))
        {
            nextServer = this.serverBindNext(serverBindArgs);
        }
        else
        {
            STUNBindingRequest msgBindingRequest = new STUNBindingRequest();

            // Nonce, if applicable.
            if (!StringExtensions.isNullOrEmpty(nonce))
            {
                msgBindingRequest.setNonce(new STUNNonceAttribute(nonce));
            }

            // Send request.
            ICESendRequestArgs sendRequestArgs = new ICESendRequestArgs(
                msgBindingRequest,
                serverBindArgs.getServerAddress()
            );
            sendRequestArgs.setAttempt(attempt);
            // Up to five attempts, as for allocation.
            sendRequestArgs.setMaxAttempts(5);

            final ICEMediaStream mediaStream = this;
            sendRequestArgs.setOnSuccess(new SingleAction<ICESendRequestSuccessArgs>() {
                public void invoke(ICESendRequestSuccessArgs sRSArgs) 
                {
                    try
                    {
                        mediaStream.serverBindSuccess(sRSArgs);
                    }
                    catch (Exception e) {}
                }
            });
            sendRequestArgs.setOnFailure(new SingleAction<ICESendRequestFailureArgs>() {
                public void invoke(ICESendRequestFailureArgs sRFArgs) 
                {
                    try
                    {
                        mediaStream.serverBindFailure(sRFArgs);
                    }
                    catch (Exception e) {}
                }
            });

            sendRequestArgs.setDynamicValue(this._serverBindArgsKey, serverBindArgs);

            serverBindArgs.getHostCandidate().getMessageBroker().sendRequest(sendRequestArgs);
        }

        return nextServer;
    }

    /**
     * Handles a failed binding. Out of attempts moves to the next server, or reports failure and
     * completion. Stale nonce and try-alternate retry from attempt 0, server errors retry with the
     * attempt raised by one, and any other error moves on.
     */
    private void serverBindFailure(ICESendRequestFailureArgs e) throws Exception
    {
        ICEServerBindArgs serverBindArgs = (ICEServerBindArgs)e.getDynamicValue(this._serverBindArgsKey);
        e.unsetDynamicValue(this._serverBindArgsKey);

        if (this.getCompleted())
        {
            return;
        }

        // If we're out of attempts, inform the caller and return.
        if (e.getAttempt() >= e.getMaxAttempts())
        {
            String errorMessage = StringExtensions.format(NativeBridge.getString(10221), new Object[]
            {
                serverBindArgs.getServerAddress().toString(),
                serverBindArgs.getHostCandidate().getIPAddress(),
                this.getSdpMediaType(),
                e.getException().getMessage()
            });

            Log.debug(errorMessage);

            if (!this.serverBindNext(serverBindArgs))
            {
                this.raiseServerBindFailure(serverBindArgs, new Exception(errorMessage, e.getException()));

                this.raiseServerBindComplete(serverBindArgs);
            }
        }
        // Evaluate request failure.
        else
        {
            // See if we got a nonce. Don't have one before, don't have one now.
            STUNNonceAttribute nonceAttribute = e.getRequest().getNonce();
            String newNonce = (nonceAttribute != null) ? nonceAttribute.getValue() : null;

            // Compute some flags for later.
            boolean staleNonce = e.getException() instanceof STUNStaleNonceException;
            boolean tryAlternate = e.getException() instanceof STUNTryAlternateException;
            boolean serverError = e.getException() instanceof STUNServerErrorException;

            // Stale nonce, try again with new one.
            if (staleNonce || tryAlternate || serverError)
            {
                int nextAttempt = e.getAttempt();

                if (staleNonce)
                {
                    STUNStaleNonceException ex = (STUNStaleNonceException)e.getException();

                    // Unlike allocation, the nonce is read straight from the exception here.
                    newNonce = ex.getNonce().getValue();

                    // Ignore the maximum retry count for these cases.
                    nextAttempt = 0;
                }
                else if (tryAlternate)
                {
                    STUNTryAlternateException ex = (STUNTryAlternateException)e.getException();
                    serverBindArgs.getServerAddresses()[serverBindArgs.getIndex()] = new TransportAddress(
                        ex.getAlternateServer().getIPAddress(),
                        ex.getAlternateServer().getPort()
                    );

                    // Ignore the maximum retry count for these cases.
                    nextAttempt = 0;
                }
                else
                {
                    nextAttempt += 1;
                }

                // After a failure, sleep a bit.
                ManagedThread.sleep(20);

                this.serverBind(serverBindArgs, nextAttempt, newNonce);
            }
            else
            {
                // Unrecoverable error; move on to the next server.
                String errorMessage = StringExtensions.format(NativeBridge.getString(10222), new Object[]
                {
                    serverBindArgs.getServerAddress().toString(),
                    serverBindArgs.getHostCandidate().getIPAddress(),
                    this.getSdpMediaType(),
                    e.getException().getMessage()
                });

                Log.debug(errorMessage);

                if (!serverBindNext(serverBindArgs))
                {
                    this.raiseServerBindFailure(serverBindArgs, new Exception(
                        errorMessage,
                        e.getException()
                    ));

                    this.raiseServerBindComplete(serverBindArgs);
                }
            }
        }
    }

    /**
     * Advances to the next server and restarts binding there; false when no server is left.
     */
    private boolean serverBindNext(final ICEServerBindArgs serverBindArgs) throws Exception
    {
        int index = serverBindArgs.getIndex();

        index += 1;

        if (index >= ArrayExtensions.getLength(serverBindArgs.getServerAddresses()))
        {
            return false;
        }

        serverBindArgs.setIndex(index);
        this.serverBind(serverBindArgs);

        return true;
    }

    /**
     * Handles a binding response: a response from the wrong address counts as failure, otherwise
     * the mapped address becomes a reflexive candidate reported as success and then completion.
     */
    private void serverBindSuccess(ICESendRequestSuccessArgs e) throws Exception
    {
        ICEServerBindArgs serverBindArgs = (ICEServerBindArgs)e.getDynamicValue(this._serverBindArgsKey);
        e.unsetDynamicValue(this._serverBindArgsKey);

        if (e.getDiscardedPacketCount() > 0)
        {
            Log.debugFormat(NativeBridge.getString(10223), new String[] { IntegerExtensions.toString(e.getDiscardedPacketCount()), this.getSdpMediaType() });
        }

        // Make sure response is from the server we expected to get a response from.
        if (!e.getRemoteAddress().equals(serverBindArgs.getServerAddress()))
        {
            String errorMessage = StringExtensions.format(NativeBridge.getString(10224),
                e.getRemoteAddress().toString(),
                serverBindArgs.getServerAddress().toString(),
                this.getSdpMediaType()
            );

            Log.debug(errorMessage);

            if (!serverBindNext(serverBindArgs))
            {
                this.raiseServerBindFailure(serverBindArgs, new Exception(errorMessage));

                this.raiseServerBindComplete(serverBindArgs);
            }
        }
        else
        {
            // Populate an "ICEUdpServerReflexiveCandidate" object with response
            // content and then pass it to the candidate discovered handler.
            String address = null;
            int port = 0;
            ICEUdpHostCandidate hostCandidate = serverBindArgs.getHostCandidate();
            // XOR-MAPPED-ADDRESS is preferred; plain MAPPED-ADDRESS is the fallback, and with
            // neither the candidate gets a null address and port 0.
            STUNXorMappedAddressAttribute xorMappedAddress = e.getResponse().getXorMappedAddress();

            if (xorMappedAddress != null)
            {
                address = xorMappedAddress.getIPAddress();
                port = xorMappedAddress.getPort();
            }
            else
            {
                STUNMappedAddressAttribute mappedAttribute = e.getResponse().getMappedAddress();

                if (mappedAttribute != null)
                {
                    address = mappedAttribute.getIPAddress();
                    port = mappedAttribute.getPort();
                }
            }

            ICEUdpServerReflexiveCandidate serverReflexiveCandidate = new ICEUdpServerReflexiveCandidate(
                address,
                port,
                hostCandidate.getComponentId(),
                hostCandidate.getSdpMediaType(),
                hostCandidate.getMediaStreamIndex(),
                hostCandidate,
                serverBindArgs.getServerAddress()
            );

            // Raise candidate discovered event.
            this.raiseServerBindSuccess(serverBindArgs, serverReflexiveCandidate);

            // Report completion.
            this.raiseServerBindComplete(serverBindArgs);
        }
    }

    private void setCompleted(boolean value)
    {
        this._completed = value;
    }

    /**
     * Routes one component's events into this stream's process methods. Each bridge swallows
     * exceptions so a failing handler cannot break the component's receive path. Candidate
     * callbacks are wired last, after the component's own handlers are in place.
     */
    private void setComponentCallbacks(ICEComponent certainComponent) throws Exception
    {
        final ICEMediaStream mediaStream = this;
        certainComponent.setOnRelayFailure(new EmptyAction() {
            public void invoke() 
            {
                try
                {
                    mediaStream.processRelayFailure();
                }
                catch (Exception e) {}
            }
        });

        certainComponent.setOnDeadComponent(new EmptyAction() {
            public void invoke() 
            {
                try
                {
                    mediaStream.processDeadComponent();
                }
                catch (Exception e) {}
            }
        });

        certainComponent.setOnSTUNRequest(new Action4<STUNMessage, ICECandidate, TransportAddress, Boolean>() {
            public void invoke(STUNMessage sTUNMessage, ICECandidate iceCandidate, TransportAddress transportAddress, Boolean useCandidate) 
            {
                try
                {
                    mediaStream.processSTUNRequest(sTUNMessage, iceCandidate, transportAddress, useCandidate);
                }
                catch (Exception e) {}
            }
        });

        certainComponent.setOnRTCPPackets(new Action3<RTCPPacket[], ICECandidate, TransportAddress>() {
            public void invoke(RTCPPacket[] rTCPPackets, ICECandidate iceCandidate, TransportAddress transportAddress) 
            {
                try
                {
                    mediaStream.processRTCPPackets(rTCPPackets, iceCandidate, transportAddress);
                }
                catch (Exception e) {}
            }
        });

        certainComponent.setOnRTPPacket(new Action3<RTPPacket, ICECandidate, TransportAddress>() {
            public void invoke(RTPPacket rTPPacket, ICECandidate iceCandidate, TransportAddress transportAddress) 
            {
                try
                {
                    mediaStream.processRTPPacket(rTPPacket, iceCandidate, transportAddress);
                }
                catch (Exception e) {}
            }
        });

        certainComponent.setOnSCTPMessage(new DoubleAction<SCTPMessage, Integer>() {
            public void invoke(SCTPMessage sCTPMessage, Integer connectionId) 
            {
                try
                {
                    mediaStream.processSCTPMessage(sCTPMessage, connectionId);
                }
                catch (Exception e) {}
            }
        });

        certainComponent.setOnDTLSEncryptionMode(new SingleAction<EncryptionMode>() {
            public void invoke(EncryptionMode encryptionMode) 
            {
                try
                {
                    mediaStream.processDTLSEncryptionMode(encryptionMode);
                }
                catch (Exception e) {}
            }
        });

        certainComponent.setOnDTLSFinished(new EmptyAction() {
            public void invoke() 
            {
                try
                {
                    mediaStream.processDTLSFinished();
                }
                catch (Exception e) {}
            }
        });

        certainComponent.setOnSCTPFinished(new EmptyAction() {
            public void invoke() 
            {
                try
                {
                    mediaStream.processSCTPFinished();
                }
                catch (Exception e) {}
            }
        });

        certainComponent.setOnDTLSRemoteCertificate(new SingleAction<byte[]>() {
            public void invoke(byte[] remoteCertificate) 
            {
                try
                {
                    mediaStream.processDTLSRemoteCertificate(remoteCertificate);
                }
                catch (Exception e) {}
            }
        });

        // Lets the component attach its handlers to the candidates it holds.
        certainComponent.setCandidateCallbacks();
    }

    private void setComponents(ICEComponent[] value)
    {
        this._components = value;
    }

    private void setCryptoAttributes(ArrayList<SDPCryptoAttribute> value)
    {
        this.__cryptoAttributes = value;
    }

    private void setDirection(Direction value)
    {
        this._direction = value;
    }

    /**
     * The DTLS fingerprint setters push each change straight to the components, which need them
     * for the handshake.
     */
    private void setDtlsLocalFingerprint(String dtlsFingerprint)
    {
        this.__dtlsLocalFingerprint = dtlsFingerprint;
        this.updateComponentProps();
    }

    private void setDtlsLocalFingerprintAlgorithm(String dtlsFingerprintAlgorithm)
    {
        // This is used in the fingerprint attribute of the SDP offer.
        this.__dtlsLocalFingerprintAlgorithm = dtlsFingerprintAlgorithm;
        this.updateComponentProps();
    }

    private void setDtlsRemoteFingerprint(String dtlsFingerprint)
    {
        this.__dtlsRemoteFingerprint = dtlsFingerprint;
        this.updateComponentProps();
    }

    private void setDtlsRemoteFingerprintAlgorithm(String dtlsFingerprintAlgorithm)
    {
        this.__dtlsRemoteFingerprintAlgorithm = dtlsFingerprintAlgorithm;
        this.updateComponentProps();
    }

    private void setEncryptionRole(EncryptionRole value)
    {
        this._encryptionRole = value;
    }

    /**
     * A null attribute stops the stream offering DTLS; otherwise the attribute's fingerprint and
     * hash name become the local fingerprint, which getFingerprintAttribute later rebuilds.
     */
    private void setFingerprintAttribute(SDPFingerprintAttribute fingerprintAttribute)
    {
        if (fingerprintAttribute == null)
        {
            this.setOfferDtls(false);
        }
        else
        {
            this.setDtlsLocalFingerprint(fingerprintAttribute.getFingerprint());
            this.setDtlsLocalFingerprintAlgorithm(fingerprintAttribute.getHashFunction());
        }
    }

    private void setIndex(int value)
    {
        this.__index = value;
        this.updateComponentProps();
    }

    private void setMultiplexRtpRtcp(boolean value)
    {
        this._multiplexRtpRtcp = value;
    }

    private void setOfferDtls(boolean value)
    {
        this._offerDtls = value;
    }

    private void setProtocol(StreamProtocol protocol)
    {
        this.__protocol = protocol;
        this.updateComponentProps();
    }

    private void setRtpMode(RtpMode value)
    {
        this._rtpMode = value;
    }

    private void setSctpChannelCount(int value)
    {
        this.__sctpChannelCount = value;
        this.updateComponentProps();
    }

    private void setSctpMaxMessageSize(long value)
    {
        this.__sctpMaxMessageSize = value;
        this.updateComponentProps();
    }

    private void setSctpPort(int value)
    {
        this.__sctpPort = value;
        this.updateComponentProps();
    }

    private void setSctpProtocol(String value)
    {
        this.__sctpProtocol = value;
        this.updateComponentProps();
    }

    private void setSdpMediaType(String value)
    {
        this.__sdpMediaType = value;
        this.updateComponentProps();
    }

    private void setServerAddresses(TransportAddress[] value)
    {
        this._serverAddresses = value;
    }

    /**
     * Pushed to components at once, since they decide from it whether to run DTLS.
     */
    private void setUseDtls(boolean value)
    {
        this.__useDtls = value;
        this.updateComponentProps();
    }

    /**
     * Brings new host candidates into use: first adds them to their components, then announces
     * them, then for each one starts listening and runs binding and allocation against the
     * servers, plus a synthetic reflexive candidate per configured public address. Candidates are
     * added before they are announced so handlers see them on the component.
     */
    private void startHostCandidates(ICEUdpHostCandidate[] hostCandidates) throws Exception
    {
        // Assign candidates to components.
        for (ICEUdpHostCandidate candidate : hostCandidates)
        {
            ICEComponent component = this.fetchComponentById(candidate.getComponentId());
            component.addCandidate(candidate, this.getRole());
        }

        // Raise host candidate discovered event.
        for (ICECandidate candidate : hostCandidates)
        {
            this.raiseLocalCandidate(candidate);
        }

        // Start server discovery for each host candidate.
        for (ICEUdpHostCandidate hostCandidate : hostCandidates)
        {
            // Listen for ping packets and other stuff.
            hostCandidate.getMessageBroker().startListening();

            // Server bind.
            if (ArrayExtensions.getLength(this.getServerAddresses()) > 0)
            {
                // Binding and allocation run separately over the same server list; each walks it
                // on its own.
                ICEServerBindArgs serverBindArgs = new ICEServerBindArgs(
                    hostCandidate,
                    this.getServerAddresses()
                );

                final ICEMediaStream mediaStream = this;
                serverBindArgs.setOnSuccess(new SingleAction<ICEServerBindSuccessArgs>() {
                    public void invoke(ICEServerBindSuccessArgs sBSArgs) 
                    {
                        try
                        {
                            mediaStream.discoverCandidatesServerBindSuccess(sBSArgs);
                        }
                        catch (Exception e) {}
                    }
                });

                // Binding and allocation are both asynchronous; results come back through the
                // success handlers set here.
                this.serverBind(serverBindArgs);

                // Server allocate.
                ICEServerAllocateArgs serverAllocateArgs = new ICEServerAllocateArgs(
                    hostCandidate,
                    this.getServerAddresses(),
                    this._turnUsernames,
                    this._turnRealms,
                    this._turnPasswords
                );
                serverAllocateArgs.setOnSuccess(new SingleAction<ICEServerAllocateSuccessArgs>() {
                    public void invoke(ICEServerAllocateSuccessArgs sASArgs) 
                    {
                        try
                        {
                            mediaStream.discoverCandidatesServerAllocateSuccess(sASArgs);
                        }
                        catch (Exception e) {}
                    }
                });

                this.serverAllocate(serverAllocateArgs);
            }

            // Add server reflexive candidates for configured public IP addresses.
            if (this.getPublicIPAddresses() != null)
            {
                for (String publicIPAddress : this.getPublicIPAddresses())
                {
                    // The public address with the host port stands in as the server address of the
                    // synthetic candidate.
                    TransportAddress dummyServerAddress = new TransportAddress(
                        publicIPAddress,
                        hostCandidate.getPort()
                    );

                    ICEServerBindArgs serverBindArgs = new ICEServerBindArgs(
                        hostCandidate,
                        new TransportAddress[]
                        {
                            dummyServerAddress
                        }
                    );

                    final ICEMediaStream mediaStream = this;
                    serverBindArgs.setOnSuccess(new SingleAction<ICEServerBindSuccessArgs>() {
                        public void invoke(ICEServerBindSuccessArgs sBSArgs) 
                        {
                            try
                            {
                                mediaStream.discoverCandidatesServerBindSuccess(sBSArgs);
                            }
                            catch (Exception e) {}
                        }
                    });

                    ICEUdpServerReflexiveCandidate serverReflexiveCandidate = new ICEUdpServerReflexiveCandidate(
                        publicIPAddress,
                        hostCandidate.getPort(),
                        hostCandidate.getComponentId(),
                        hostCandidate.getSdpMediaType(),
                        hostCandidate.getMediaStreamIndex(),
                        hostCandidate,
                        dummyServerAddress
                    );

                    // Raised directly, with no request sent; the success handler then adds the
                    // candidate unless an equivalent one exists.
                    this.raiseServerBindSuccess(serverBindArgs, serverReflexiveCandidate);
                }
            }
        }
    }

    /// <summary>
    /// Converts an ICE media stream into an SDP media description.
    /// </summary>
    /// <param name="mediaStream">The ICE media stream instance.</param>
    /// <returns>An SDP media description instance.</returns>
    public static SDPMediaDescription toSDPMediaDescription(ICEMediaStream mediaStream) throws Exception
    {
        // Create media.
        SDPMedia media;

        // SCTP media get port 9 and RTP media port 1, or 0 when disabled; ICE candidates carry the
        // real addresses.
        if (Global.equals(mediaStream.getProtocol(), StreamProtocol.Sctp))
        {
            String dtlsSctpTransportProtocol = SDPSctpMedia.getDtlsSctpTransportProtocol();
            media = new SDPSctpMedia(
                mediaStream.getSdpMediaType(),
                mediaStream.getDisabled() ? 0 : 9,
                dtlsSctpTransportProtocol,
                IntegerExtensions.toString(mediaStream.getSctpPort())
            );
        }
        else
        {
            int[] payloadTypes = new int[ArrayExtensions.getLength(mediaStream.getMediaFormats())];

            for (int i = 0; i < ArrayExtensions.getLength(mediaStream.getMediaFormats()); i++)
            {
                ICEMediaFormat mediaFormat = mediaStream.getMediaFormats()[i];
                payloadTypes[i] = mediaFormat.getRtpPayloadType();
            }

            // The transport protocol marks the stream secure when a fingerprint or any crypto
            // attribute exists.
            boolean isSecure = (mediaStream.getFingerprintAttribute() != null || ArrayExtensions.getLength(mediaStream.getCryptoAttributes()) > 0);
            String transportProtocol = SDPRtpAvpMedia.fromRtpMode(mediaStream.getRtpMode(), isSecure);

            media = new SDPRtpAvpMedia(
                mediaStream.getSdpMediaType(),
                mediaStream.getDisabled() ? 0 : 1,
                transportProtocol,
                payloadTypes
            );
        }

        // Create media description.
        SDPMediaDescription mediaDescription = new SDPMediaDescription(media);

        // Content-specific parameters for RTP and RTCP.
        if (Global.equals(mediaStream.getProtocol(), StreamProtocol.Rtp))
        {
            mediaDescription.addMediaAttribute(new SDPRtcpAttribute(1, NativeBridge.getString(10225)));
        }

        // Optional connection data.
        mediaDescription.setConnectionData(new SDPConnectionData(NativeBridge.getString(10226)));

        // Optional attributes.
        mediaDescription.addMediaAttribute(new SDPIceUfragAttribute(mediaStream.getUsername()));
        mediaDescription.addMediaAttribute(new SDPIcePasswordAttribute(mediaStream.getPassword()));

        // Direction and rtcp-mux attributes are written only for RTP; SCTP lines omit them.
        if (Global.equals(mediaStream.getProtocol(), StreamProtocol.Rtp))
        {
            if (Global.equals(mediaStream.getDirection(), Direction.SendReceive))
            {
                mediaDescription.addMediaAttribute(new SDPSendReceiveAttribute());
            }
            else if (Global.equals(mediaStream.getDirection(), Direction.SendOnly))
            {
                mediaDescription.addMediaAttribute(new SDPSendOnlyAttribute());
            }
            else if (Global.equals(mediaStream.getDirection(), Direction.ReceiveOnly))
            {
                mediaDescription.addMediaAttribute(new SDPReceiveOnlyAttribute());
            }
            else if (Global.equals(mediaStream.getDirection(), Direction.Inactive))
            {
                mediaDescription.addMediaAttribute(new SDPInactiveAttribute());
            }

            if (mediaStream.getMultiplexRtpRtcp())
            {
                mediaDescription.addMediaAttribute(new SDPRtcpMuxAttribute());
            }
        }

        // Content-specific parameters for DTLS-SRTP.
        SDPFingerprintAttribute fingerprint = mediaStream.getFingerprintAttribute();
        if (fingerprint != null)
        {
            mediaDescription.addMediaAttribute(fingerprint);

            // Determine client role.
            if (Global.equals(mediaStream.getEncryptionRole(), EncryptionRole.Default))
            {
                mediaDescription.addMediaAttribute(new SDPSetupAttribute(SDPSetup.getActPass()));
            }
            else if (Global.equals(mediaStream.getEncryptionRole(), EncryptionRole.Active))
            {
                mediaDescription.addMediaAttribute(new SDPSetupAttribute(SDPSetup.getActive()));
            }
            else if (Global.equals(mediaStream.getEncryptionRole(), EncryptionRole.Passive))
            {
                mediaDescription.addMediaAttribute(new SDPSetupAttribute(SDPSetup.getPassive()));
            }
        }
        // Validate encryption.
        else if (Global.equals(mediaStream.getProtocol(), StreamProtocol.Sctp))
        {
            throw new Exception(NativeBridge.getString(10227));
        }

        // Content-specific parameters for SRTP.
        if (fingerprint == null)
        {
            for (SDPCryptoAttribute cryptoAttribute : mediaStream.getCryptoAttributes())
            {
                mediaDescription.addMediaAttribute(cryptoAttribute);
            }
        }

        if (Global.equals(mediaStream.getProtocol(), StreamProtocol.Sctp))
        {
            // The sctpmap always announces 1024 streams, whatever the channel count.
            mediaDescription.addMediaAttribute(new SDPSctpMapAttribute(
                mediaStream.getSctpPort(),
                mediaStream.getSctpProtocol(),
                1024
            ));
        }
        else
        {
            // An RTP line without formats is logged as an error but still written.
            if (ArrayExtensions.getLength(mediaStream.getMediaFormats()) == 0)
            {
                Log.error(StringExtensions.format(NativeBridge.getString(10228), mediaStream.getSdpMediaType()));
            }

            for (ICEMediaFormat mediaFormat : mediaStream.getMediaFormats())
            {
                mediaDescription.addMediaAttribute(new SDPRtpMapAttribute(
                    mediaFormat.getRtpPayloadType(),
                    mediaFormat.getEncodingName(),
                    mediaFormat.getClockRate(),
                    mediaFormat.getEncodingParameters()
                ));
            }

            // The ssrc line links our SSRC to the CNAME that parsing picks up again.
            mediaDescription.addMediaAttribute(new SDPSsrcAttribute(
                mediaStream.getSynchronizationSource(),
                NativeBridge.getString(10229),
                mediaStream.getCname()
            ));
        }

        return mediaDescription;
    }

    /**
     * Converts each stream in order, keeping the SDP order aligned with the stream indexes.
     */
    public static SDPMediaDescription[] toSDPMediaDescriptions(ICEMediaStream[] mediaStreams) throws Exception
    {
        ArrayList<SDPMediaDescription> mediaDescriptions = new ArrayList<SDPMediaDescription>();

        // Convert each media stream.
        for (final ICEMediaStream mediaStream : mediaStreams)
        {
            mediaDescriptions.add(ICEMediaStream.toSDPMediaDescription(mediaStream));
        }

        return mediaDescriptions.toArray(new SDPMediaDescription[0]);
    }

    /**
     * Copies every stream-wide setting onto one component, then lets the component push the
     * relevant ones down to its candidates.
     */
    private void updateComponentProps(ICEComponent certainComponent)
    {
        certainComponent.setRole(this.getRole());
        certainComponent.setUseDtls(this.getUseDtls());
        certainComponent.setMediaStreamIndex(this.getIndex());
        certainComponent.setCname(this.getCname());

        certainComponent.setUsername(this.getUsername());
        certainComponent.setPassword(this.getPassword());
        certainComponent.setTieBreaker(this.getTieBreaker());
        certainComponent.setDisableKeepAliveThread(this.getDisableKeepAliveThread());

        certainComponent.setSdpMediaType(this.getSdpMediaType());

        certainComponent.setDtlsLocalFingerprintAlgorithm(this.getDtlsLocalFingerprintAlgorithm());
        certainComponent.setDtlsLocalFingerprint(this.getDtlsLocalFingerprint());
        certainComponent.setDtlsRemoteFingerprintAlgorithm(this.getDtlsRemoteFingerprintAlgorithm());
        certainComponent.setDtlsRemoteFingerprint(this.getDtlsRemoteFingerprint());

        certainComponent.setProtocol(this.getProtocol());
        certainComponent.setSctpProtocol(this.getSctpProtocol());
        certainComponent.setSctpChannelCount(this.getSctpChannelCount());
        certainComponent.setSctpPort(this.getSctpPort());
        certainComponent.setSctpMaxMessageSize(this.getSctpMaxMessageSize());

        certainComponent.setSuppressPrivateCandidates(this.getSuppressPrivateCandidates());
        certainComponent.setSuppressPublicCandidates(this.getSuppressPublicCandidates());
        certainComponent.setSuppressRelayCandidates(this.getSuppressRelayCandidates());

        certainComponent.setKeepAliveInterval(this.getKeepAliveInterval());

        certainComponent.setDeadStreamTimeout(this.getDeadStreamTimeout());

        certainComponent.setMediaFormats(this.getMediaFormats());

        certainComponent.updateCandidateProps();
    }

    /**
     * RTCP APP packets always carry our SSRC.
     */
    private void validateAppPacket(RTCPAppPacket appPacket)
    {
        appPacket.setSynchronizationSource(this.getSynchronizationSource());
    }

    /**
     * BYE packets name only our SSRC, replacing whatever the caller set.
     */
    private void validateByePacket(RTCPByePacket byePacket)
    {
        byePacket.setSynchronizationAndContributingSources(new long[]
        {
            this.getSynchronizationSource()
        });
    }

    /**
     * Feedback names us as sender and the first remote SSRC seen as the media source; that is -1
     * before any RTP arrives.
     */
    private void validateFeedbackPacket(RTCPFeedbackPacket feedbackPacket)
    {
        feedbackPacket.setPacketSenderSynchronizationSource(this.getSynchronizationSource());
        feedbackPacket.setMediaSourceSynchronizationSource(this._remoteSynchronizationSource);
    }

    /**
     * Fills each report block's fields that still read -1 with statistics about the remote sender,
     * leaving caller-set values alone. Without received RTP the blocks are removed. With min index
     * 1000, max 1099 and 95 received, 100 are expected and 5 lost; if the last report saw 60
     * expected and 57 received, this interval lost 2 of 40, giving fraction (2 << 8) / 40 = 12.
     */
    private void validateReportPacket(RTCPReportPacket reportPacket)
    {
        if (reportPacket.getReportBlocks() != null)
        {
            if (this._maxReceivedPacketIndex == -1)
            {
                // No data has been received yet, so drop the report blocks.
                reportPacket.setReportBlock(null);
            }
            else
            {
                for (RTCPReportBlock reportBlock : reportPacket.getReportBlocks())
                {
                    reportBlock.setSynchronizationSource(this._remoteSynchronizationSource);

                    long lastSenderReportNTPTimestamp;
                    long lastSenderReportTicks;

                    // The sender report values are read under the RTCP lock, since
                    // processRTCPPackets writes them.
                    synchronized (this._receiveRTCPLock)
                    {
                        lastSenderReportNTPTimestamp = this._lastSenderReportNTPTimestamp;
                        lastSenderReportTicks = this._lastSenderReportTicks;
                    }

                    long maxReceivedPacketIndex;
                    long receivedExpectedPacketCount;
                    long receivedReceivedPacketCount;
                    long receivedLastExpectedPacketCount;
                    long receivedLastReceivedPacketCount;
                    long receiveJitter;

                    synchronized (this._receiveRTPLock)
                    {
                        // Cumulative number of packets lost.
                        // (i.e., expected versus received since the start of the receiving phase)
                        maxReceivedPacketIndex = this._maxReceivedPacketIndex;
                        receivedExpectedPacketCount = maxReceivedPacketIndex - this._minReceivedPacketIndex + 1;
                        receivedReceivedPacketCount = this._receivedPacketCount;

                        // Fraction lost. (i.e., expected versus received during the last reporting interval)
                        receivedLastExpectedPacketCount = receivedExpectedPacketCount - this._lastExpectedPacketCount;
                        this._lastExpectedPacketCount = receivedExpectedPacketCount;
                        receivedLastReceivedPacketCount = receivedReceivedPacketCount - this._lastReceivedPacketCount;
                        this._lastReceivedPacketCount = receivedReceivedPacketCount;

                        // Interarrival jitter.
                        receiveJitter = (long)this._receiveJitter;
                    }

                    int receivedPacketsLost = (int)(receivedExpectedPacketCount - receivedReceivedPacketCount);
                    int receivedPacketsLostLastInterval = (int)(receivedLastExpectedPacketCount - receivedLastReceivedPacketCount);
                    short receivedPacketsFractionLostLastInterval = 0;

                    // Fraction lost stays 0 when nothing was expected or more packets arrived than
                    // expected, as duplicates can cause.
                    if (receivedLastExpectedPacketCount != 0)
                    {
                        if (receivedPacketsLostLastInterval > 0)
                        {
                            // Fraction lost.
                            receivedPacketsFractionLostLastInterval = (short)((receivedPacketsLostLastInterval << 8) / receivedLastExpectedPacketCount);
                        }
                    }

                    // Last sender report timestamp (middle 32 bits of the NTP timestamp).
                    byte[] ntpBytes = Binary.toBytes64(lastSenderReportNTPTimestamp, false);
                    // Bytes 2 to 5 of the big-endian 64-bit NTP value are its middle 32 bits, the
                    // compact LSR form.
                    long receivedLastSenderReportNTPTimestamp = Binary.fromBytes32(ntpBytes, 2, false);

                    // Delay since last sender report, in 1/65536 second units.
                    long delaySinceLastSenderReportInMilliseconds;

                    // Without any sender report yet, DLSR stays 0.
                    if (lastSenderReportTicks > 0)
                    {
                        long previousSenderReportTicks = DateExtensions.getTicks(DateExtensions.getUtcNow()) - lastSenderReportTicks;

                        // 0.0065536 = 65536 / 10^7, converting 100 ns ticks to 1/65536 s units;
                        // 0.5 s is 5,000,000 ticks, giving 32768.
                        delaySinceLastSenderReportInMilliseconds = (long)(previousSenderReportTicks * 0.0065536);
                    }
                    else
                    {
                        delaySinceLastSenderReportInMilliseconds = 0;
                    }

                    // Set values.
                    if (reportBlock.getFractionLost() == -1)
                    {
                        reportBlock.setFractionLost(receivedPacketsFractionLostLastInterval);
                    }

                    if (reportBlock.getCumulativeNumberOfPacketsLost() == -1)
                    {
                        reportBlock.setCumulativeNumberOfPacketsLost(receivedPacketsLost);

                        // The cumulative loss written into the block also updates the inbound loss
                        // statistic.
                        this.setInboundPacketsLostRTP(receivedPacketsLost);
                    }

                    if (reportBlock.getExtendedHighestSequenceNumberReceived() == -1)
                    {
                        reportBlock.setExtendedHighestSequenceNumberReceived(maxReceivedPacketIndex);
                    }

                    if (reportBlock.getInterarrivalJitter() == -1)
                    {
                        reportBlock.setInterarrivalJitter(receiveJitter);
                    }

                    if (reportBlock.getLastSenderReportTimestamp() == -1)
                    {
                        reportBlock.setLastSenderReportTimestamp(receivedLastSenderReportNTPTimestamp);
                    }

                    if (reportBlock.getDelaySinceLastSenderReport() == -1)
                    {
                        reportBlock.setDelaySinceLastSenderReport(delaySinceLastSenderReportInMilliseconds);
                    }
                }
            }
        }
    }

    /**
     * Receiver reports carry our SSRC before their blocks are filled.
     */
    private void validateRrPacket(RTCPRrPacket rrPacket)
    {
        rrPacket.setSynchronizationSource(this.getSynchronizationSource());

        this.validateReportPacket(rrPacket);
    }

    /**
     * Every chunk gets our SSRC and every CNAME item our CNAME, whatever the caller put there.
     */
    private void validateSdesPacket(RTCPSdesPacket sdesPacket)
    {
        if (sdesPacket.getSourceDescriptionChunks() != null)
        {
            for (RTCPSourceDescriptionChunk entry : sdesPacket.getSourceDescriptionChunks())
            {
                entry.setSynchronizationSource(this.getSynchronizationSource());

                if (entry.getSourceDescriptionItems() != null)
                {
                    for (RTCPSourceDescriptionItem item : entry.getSourceDescriptionItems())
                    {
                        if (item.getType() == this._sdesCnameType)
                        {
                            item.setText(this.getCname());
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the sender report's fields left at 0 with our SSRC, the current NTP time, an RTP
     * timestamp extrapolated from the first packet sent, and the sent counts, then fills the
     * report blocks.
     */
    private void validateSrPacket(RTCPSrPacket srPacket)
    {
        Date sentDate = DateExtensions.getUtcNow();
        long localPacketCount, localOctetCount;

        // localPacketCount and localOctetCount relate to the media stream as a whole.
        synchronized (this._sentCountsLock)
        {
            localPacketCount = this._sentPacketCount;
            localOctetCount = this._sentOctetCount;
        }

        srPacket.setSynchronizationSource(this.getSynchronizationSource());

        // NTP timestamp.
        if (srPacket.getNTPTimestamp() == 0)
        {
            srPacket.setNTPTimestamp(NetworkTimeProtocol.dateTimeToNTP(sentDate));
        }

        // RTP timestamp.
        if (srPacket.getRTPTimestamp() == 0)
        {
            // Extrapolates the media clock: with 90 kHz and 2 s since the first packet, 20,000,000
            // ticks * 0.009 = 180000 is added to the first timestamp; before any packet is sent
            // the value is 0.
            srPacket.setRTPTimestamp((localPacketCount == 0) ?
                0 :
                (long)((DateExtensions.getTicks(sentDate) - this._firstSendTicks) * this._sendRTPCyclesPerTick) + this._firstSendRTPTimestamp);
        }

        // Packet count.
        if (srPacket.getPacketCount() == 0)
        {
            srPacket.setPacketCount(localPacketCount);
        }

        // Octet count.
        if (srPacket.getOctetCount() == 0)
        {
            srPacket.setOctetCount(localOctetCount);
        }

        this.validateReportPacket(srPacket);
    }

    /**
     * Overwrites the slot for this sequence number. Only the last sendNackBufferLength packets can
     * be resent.
     */
    private void writeSentPacket(byte[] packet)
    {
        // The slot is chosen from the sequence number in the packet's header bytes, matching
        // readSentPacket.
        int sequenceNumber = NetworkBuffer.fromData16(packet, 2);
        int index = sequenceNumber % ArrayExtensions.getLength(this.__sentPackets);

        this.__sentPackets[index] = packet;
    }

    /**
     * Only the RTP component is updated, since formats concern RTP alone.
     */
    public void addMediaFormat(ICEMediaFormat mediaFormat)
    {
        this.__mediaFormats.add(mediaFormat);
        this.updateComponentProps(this.getRtpComponent());
    }

    /**
     * Closes the stream: RTP streams first send a report and BYE while the socket still works,
     * then every component closes and the caller's state runs once all of them finish.
     */
    public void close(String reason, boolean aggregate, CallbackState state) throws Exception
    {
        // RTP streams send goodbye packets.
        if (Global.equals(this.getProtocol(), StreamProtocol.Rtp))
        {
            // Say goodbye - before shutting down the component,
            // otherwise the packet will never get sent.
            this.sendBye(reason);
        }

        // Register close callback.
        this._closeRemaining = ArrayExtensions.getLength(this.getComponents());

        // Close components.
        for (final ICEComponent component : this.getComponents())
        {
            final ICEMediaStream mediaStream = this;
            // Each component's callback wraps the caller's state; closeComplete decrements and
            // runs it only on the last one.
            component.close(reason, aggregate, new CallbackState(new SingleAction<Object>() {
                public void invoke(Object state) 
                {
                    try
                    {
                        mediaStream.closeComplete(state);
                    }
                    catch (Exception e) {}
                }
            }, state));
        }
    }

    /**
     * Stores the TURN credentials, binds host candidates on every local address, ranks them and
     * starts discovery. An address whose binding fails is logged and skipped, so gathering
     * continues with the others.
     */
    public void discoverCandidates(ICELocalAddress[] localAddresses, String[] turnUsernames, String[] turnRealms, String[] turnPasswords) throws Exception
    {
        this._turnUsernames = turnUsernames;
        this._turnRealms = turnRealms;
        this._turnPasswords = turnPasswords;

        // Create an empty collection for new candidates.
        ArrayList<ICEUdpHostCandidate> hostCandidates = new ArrayList<ICEUdpHostCandidate>();

        for (final ICELocalAddress localAddress : localAddresses)
        {
            try
            {
                ArrayListExtensions.addRange(hostCandidates, this.gatherHostCandidates(localAddress));
            }
            catch (Exception ex)
            {
                Log.warn(StringExtensions.format(NativeBridge.getString(10230), localAddress.toString()), ex);
            }
        }

        // Assign local candidate preferences to help endpoints in multi-homed environments.
        ICEUdpHostCandidate[] hostCandidatesArray = hostCandidates.toArray(new ICEUdpHostCandidate[0]);

        this.assignLocalPreferencesToHostCandidates(hostCandidatesArray);

        // Fire candidate-discovered events and work the server to discover reflexive and relayed candidate addresses.
        this.startHostCandidates(hostCandidatesArray);
    }

    /**
     * Component ids start at 1 and index the array directly; ids 1 and 2 are the only ones
     * created.
     */
    ICEComponent fetchComponentById(int componentId)
    {
        return this.getComponents()[componentId - 1];
    }

    /// <summary>
    /// Gets the total number of bytes received for all RTCP packets.
    /// </summary>
    long getBytesReceivedRTCP()
    {
        // Received counters come from the components, which see the incoming traffic; sent
        // counters are kept here.
        return this.getRtcpComponent().getBytesReceivedRTCP();
    }

    /// <summary>
    /// Gets the total number of bytes received for all RTP packets.
    /// </summary>
    long getBytesReceivedRTP()
    {
        return this.getRtpComponent().getBytesReceivedRTP();
    }

    /// <summary>
    /// Gets the total number of bytes sent for all RTCP packets.
    /// </summary>
    long getBytesSentRTCP()
    {
        return this._bytesSentRTCP;
    }

    /// <summary>
    /// Gets the total number of bytes sent for all RTP packets.
    /// </summary>
    long getBytesSentRTP()
    {
        return this._bytesSentRTP;
    }

    /// <summary>
    /// Gets the CNAME to be included in all RTCP packets sent by this local client.
    /// </summary>
    String getCname()
    {
        return this.__cname;
    }

    /// <summary>
    /// Whether or not the media stream has been completed.
    /// </summary>
    public boolean getCompleted()
    {
        return this._completed;
    }

    ICEComponent[] getComponents()
    {
        return this._components;
    }

    /// <summary>
    /// The crypto attributes.
    /// </summary>
    public SDPCryptoAttribute[] getCryptoAttributes()
    {
        // Returns a new array each time, so callers may iterate while the list is changed.
        return this.__cryptoAttributes.toArray(new SDPCryptoAttribute[0]);
    }

    /// <summary>
    /// The amount of time to wait before a stream is declared dead.
    /// </summary>
    int getDeadStreamTimeout()
    {
        return this.__deadStreamTimeout;
    }

    /// <summary>
    /// The direction of the media (i.e., what information will it receive, what information will it send).
    /// </summary>
    Direction getDirection()
    {
        return this._direction;
    }

    boolean getDisableAutomaticReports()
    {
        return this._disableAutomaticReports;
    }

    /// <summary>
    /// Whether or not the keep alive thread is disabled for this stream.
    /// </summary>
    boolean getDisableKeepAliveThread()
    {
        return this.__disableKeepAliveThread;
    }

    /// <summary>
    /// Whether or not this stream is disabled.
    /// </summary>
    public boolean getDisabled()
    {
        return this._disabled;
    }

    Certificate getDtlsCertificate()
    {
        return this._dtlsCertificate;
    }

    CipherSuite[] getDtlsCipherSuites()
    {
        return this._dtlsCipherSuites;
    }

    ProtocolVersion getDtlsClientVersion()
    {
        return this._dtlsClientVersion;
    }

    /// <summary>
    /// The DTLS local fingerprint.
    /// </summary>
    String getDtlsLocalFingerprint()
    {
        return this.__dtlsLocalFingerprint;
    }

    /// <summary>
    /// The DTLS local fingerprint algorithm.
    /// </summary>
    String getDtlsLocalFingerprintAlgorithm()
    {
        return this.__dtlsLocalFingerprintAlgorithm;
    }

    /// <summary>
    /// The DTLS remote fingerprint.
    /// </summary>
    String getDtlsRemoteFingerprint()
    {
        return this.__dtlsRemoteFingerprint;
    }

    /// <summary>
    /// The DTLS remote fingerprint algorithm.
    /// </summary>
    String getDtlsRemoteFingerprintAlgorithm()
    {
        return this.__dtlsRemoteFingerprintAlgorithm;
    }

    ProtocolVersion getDtlsServerMaxVersion()
    {
        return this._dtlsServerMaxVersion;
    }

    ProtocolVersion getDtlsServerMinVersion()
    {
        return this._dtlsServerMinVersion;
    }

    /// <summary>
    /// The encryption modes supported.
    /// </summary>
    public EncryptionMode[] getEncryptionModes()
    {
        return this.__encryptionModes.toArray(new EncryptionMode[0]);
    }

    /// <summary>
    /// The encryption role of the local client.
    /// </summary>
    public EncryptionRole getEncryptionRole()
    {
        return this._encryptionRole;
    }

    /// <summary>
    /// The fingerprint attribute to be used in SDP messages.
    /// </summary>
    public SDPFingerprintAttribute getFingerprintAttribute()
    {
        // Built fresh on each call, and only when both algorithm and fingerprint are set.
        return (this.getDtlsLocalFingerprintAlgorithm() != null && this.getDtlsLocalFingerprint() != null)
            ? new SDPFingerprintAttribute(this.getDtlsLocalFingerprintAlgorithm(), this.getDtlsLocalFingerprint())
            : null;
    }

    int getInboundPacketsLostRTP()
    {
        return this._inboundPacketsLostRTP;
    }

    /// <summary>
    /// The index of the media stream.
    /// </summary>
    int getIndex()
    {
        return this.__index;
    }

    int getKeepAliveInterval()
    {
        return this.__keepAliveInterval;
    }

    /// <summary>
    /// The list of media formats supported.
    /// </summary>
    public ICEMediaFormat[] getMediaFormats()
    {
        // A new array per call; the component receives a copy, not the live list.
        return this.__mediaFormats.toArray(new ICEMediaFormat[0]);
    }

    boolean getMultiplexRtpRtcp()
    {
        return this._multiplexRtpRtcp;
    }

    public boolean getOfferDtls()
    {
        return this._offerDtls;
    }

    EmptyAction getOnDTLSFinished()
    {
        return this._onDTLSFinished;
    }

    SingleAction<byte[]> getOnDTLSRemoteCertificate()
    {
        return this._onDTLSRemoteCertificate;
    }

    SingleAction<ICEMediaStream> getOnDeadStream()
    {
        return this._onDeadStream;
    }

    SingleAction<ICECandidate> getOnLocalCandidate()
    {
        return this._onLocalCandidate;
    }

    SingleAction<String> getOnPeerClose()
    {
        return this._onPeerClose;
    }

    Action4<RTCPPacket[], ICECandidate, TransportAddress, ICEMediaStream> getOnRTCPPackets()
    {
        return this._onRTCPPackets;
    }

    Action5<RTPPacket, ICECandidate, TransportAddress, ICEMediaFormat, ICEMediaStream> getOnRTPPacket()
    {
        return this._onRTPPacket;
    }

    SingleAction<ICEMediaStream> getOnRelayFailure()
    {
        return this._onRelayFailure;
    }

    EmptyAction getOnSCTPFinished()
    {
        return this._onSCTPFinished;
    }

    Action3<SCTPMessage, Integer, ICEMediaStream> getOnSCTPMessage()
    {
        return this._onSCTPMessage;
    }

    Action4<STUNMessage, ICECandidate, TransportAddress, Boolean> getOnSTUNRequest()
    {
        return this._onSTUNRequest;
    }

    DoubleAction<RTCPPacket[], ICEMediaStream> getOnSendRTCPPackets()
    {
        return this._onSendRTCPPackets;
    }

    int getOutboundPacketsLostRTP()
    {
        return this._outboundPacketsLostRTP;
    }

    /// <summary>
    /// Gets the total number of RTCP packets received.
    /// </summary>
    long getPacketsReceivedRTCP()
    {
        return this.getRtcpComponent().getPacketsReceivedRTCP();
    }

    /// <summary>
    /// Gets the total number of RTP packets received.
    /// </summary>
    long getPacketsReceivedRTP()
    {
        return this.getRtpComponent().getPacketsReceivedRTP();
    }

    /// <summary>
    /// Gets the total number of RTCP packets sent.
    /// </summary>
    long getPacketsSentRTCP()
    {
        return this._packetsSentRTCP;
    }

    /// <summary>
    /// Gets the total number of RTP packets sent.
    /// </summary>
    long getPacketsSentRTP()
    {
        return this._packetsSentRTP;
    }

    /// <summary>
    /// The ICE password of the local client.
    /// </summary>
    String getPassword()
    {
        return this.__password;
    }

    String getPeerCname()
    {
        return this.__peerCname;
    }

    String getPeerPassword()
    {
        return this.__peerPassword;
    }

    String getPeerUsername()
    {
        return this.__peerUsername;
    }

    /// <summary>
    /// The transfer protocol for the stream.
    /// </summary>
    StreamProtocol getProtocol()
    {
        return this.__protocol;
    }

    String[] getPublicIPAddresses()
    {
        return this._publicIPAddresses;
    }

    /// <summary>
    /// The role of the local client.
    /// </summary>
    ICEAgentRole getRole()
    {
        return this.__role;
    }

    /// <summary>
    /// Gets the round-trip time (in seconds).
    /// </summary>
    double getRoundTripTime()
    {
        return this._roundTripTime;
    }

    RtpMode getRtpMode()
    {
        return this._rtpMode;
    }

    /// <summary>
    /// The maximum number of SCTP channels supported.
    /// </summary>
    int getSctpChannelCount()
    {
        return this.__sctpChannelCount;
    }

    /// <summary>
    /// The maximum size to allow when sending or receiving data via SCTP.
    /// </summary>
    long getSctpMaxMessageSize()
    {
        return this.__sctpMaxMessageSize;
    }

    /// <summary>
    /// The client SCTP port.
    /// </summary>
    int getSctpPort()
    {
        return this.__sctpPort;
    }

    String getSctpProtocol()
    {
        return this.__sctpProtocol;
    }

    /// <summary>
    /// The media type (e.g., "audio", "video", etc.) of the media stream.
    /// </summary>
    String getSdpMediaType()
    {
        return this.__sdpMediaType;
    }

    int getSendNackBufferLength()
    {
        return this._sendNackBufferLength;
    }

    TransportAddress[] getServerAddresses()
    {
        return this._serverAddresses;
    }

    /// <summary>
    /// Whether or not private candidates are suppressed.
    /// </summary>
    boolean getSuppressPrivateCandidates()
    {
        return this.__suppressPrivateCandidates;
    }

    /// <summary>
    /// Whether or not public candidates are suppressed.
    /// </summary>
    boolean getSuppressPublicCandidates()
    {
        return this.__suppressPublicCandidates;
    }

    /// <summary>
    /// Whether or not relayed candidates are suppressed.
    /// </summary>
    boolean getSuppressRelayCandidates()
    {
        return this.__suppressRelayCandidates;
    }

    /// <summary>
    /// A 32-bit integer identifying the data source.
    /// </summary>
    long getSynchronizationSource()
    {
        return this._synchronizationSource;
    }

    /// <summary>
    /// The tie breaker for the agent.
    /// </summary>
    long getTieBreaker()
    {
        return this.__tieBreaker;
    }

    /// <summary>
    /// Whether or not DTLS is used.
    /// </summary>
    boolean getUseDtls()
    {
        return this.__useDtls;
    }

    /// <summary>
    /// The ICE username of the local client.
    /// </summary>
    String getUsername()
    {
        return this.__username;
    }

    VirtualAdapter[] getVirtualAdapters()
    {
        return this._virtualAdapters;
    }

    /**
     * Sets the SDES encryptor from the remote stream's offer; see
     * initializeEncryption(ICEMediaStream).
     */
    public void initialize(final ICEMediaStream remoteMediaStream) throws Exception
    {
        this.initializeEncryption(remoteMediaStream);
    }

    /**
     * Prepares local encryption offers. With DTLS each component gets its own clone of the
     * certificate and the stream records the hash algorithm name and the certificate's SHA-256
     * fingerprint for the SDP. Then one SDES crypto attribute with a fresh 16-byte key and 14-byte
     * salt, the AES-128 and 112-bit sizes SRTP uses, is appended for each SRTP mode held.
     */
    public void initializeEncryption(boolean useDtls) throws Exception
    {
        this.setUseDtls(useDtls);

        // Assign DTLS certificate.
        if (this.getUseDtls())
        {
            for (ICEComponent component : this.getComponents())
            {
                component.initializeDtls(
                    this.getEncryptionRole(),
                    this.getRole(),
                    this.getEncryptionModes(),
                    this.getDtlsCertificate().clone(),
                    this.getDtlsCipherSuites(),
                    this.getDtlsServerMinVersion(),
                    this.getDtlsServerMaxVersion(),
                    this.getDtlsClientVersion()
                );
            }

            // Assign fingerprint.
            this.setDtlsLocalFingerprintAlgorithm(NativeBridge.getString(10231));
            // The fingerprint is set after the algorithm, and both go to the components through
            // updateComponentProps.
            this.setDtlsLocalFingerprint(this.getDtlsCertificate().toX509().getSha256FingerprintString());
        }

        // Generate SDES attributes.
        ArrayList<SDPCryptoAttribute> cryptoAttributes = new ArrayList<SDPCryptoAttribute>();

        // Iterate through encryption modes.
        for (EncryptionMode encryptionMode : this.getEncryptionModes())
        {
            // Only the four SRTP modes produce crypto lines; Null and any other mode produce none.
            if (encryptionMode == EncryptionMode.Default || encryptionMode == EncryptionMode.Aes128Weak || 
                encryptionMode == EncryptionMode.NullStrong || encryptionMode == EncryptionMode.NullWeak)
            {
                // Generate a key and a salt value.
                byte[] key = new byte[16];
                byte[] salt = new byte[14];
                _keySaltRandom.nextBytes(key);
                _keySaltRandom.nextBytes(salt);

                // Get crypto suite.
                String cryptoSuite = SDPCryptoSuite.getCryptoSuite(encryptionMode);

                // Add SDES crypto attribute.
                cryptoAttributes.add(new SDPCryptoAttribute(1, cryptoSuite)
                    .setKeySalt(key, salt)
                );
            }
        }

        ArrayListExtensions.addRange(this.__cryptoAttributes, cryptoAttributes.toArray(new SDPCryptoAttribute[0]));
    }

    /**
     * Sends keep-alives only on active pairs whose local candidate has its keep-alive thread
     * disabled, so those pairs rely on this call being made regularly.
     */
    public void keepAlive() throws Exception
    {
        for (ICEComponent component : this.getComponents())
        {
            // Get active candidate pair.
            ICECandidatePair acceptedPair = component.getActiveCandidatePair();

            // Send keep alive.
            if (acceptedPair != null)
            {
                ICECandidate localCandidate = acceptedPair.getLocalCandidate();

                if (localCandidate != null && localCandidate.getDisableKeepAliveThread())
                {
                    acceptedPair.keepAlive();
                }
            }
        }
    }

    /**
     * Reports the whole stream as dead when any component dies.
     */
    void processDeadComponent()
    {
        this.getOnDeadStream().invoke(this);
    }

    /**
     * Updates receive statistics for one RTP packet and passes it to the owner with its format.
     * Packets with an unknown payload type are dropped before any statistic changes. Jitter
     * follows RTCP: with an 8 kHz clock, a packet stamped 160 later but arriving 45 ms after one
     * that was in step has transit 200, and J grows by 200 / 16 = 12.5.
     */
    public void processRTPPacket(RTPPacket packet, ICECandidate remoteCandidate, TransportAddress remoteAddress) throws Exception
    {
        long receivedPacketIndex = this.getReceivedPacketIndex(packet.getSequenceNumber());
        ICEMediaFormat mediaFormat = this.getMediaFormatFromPayloadType(packet.getPayloadType());

        // Return if we can't figure out the correct media format.
        if (mediaFormat == null)
        {
            return;
        }

        synchronized (this._receiveRTPLock)
        {
            long nowTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());

            // The first packet fixes the remote SSRC, the clock anchors and the conversion rate
            // from its format's clock.
            if (this._remoteSynchronizationSource == -1)
            {
                this._remoteSynchronizationSource = packet.getSynchronizationSource();
                this._minReceivedRTPTimestamp = packet.getTimestamp();
                this._minReceivedTicks = nowTicks;
                this._minReceivedPacketIndex = receivedPacketIndex;
                this._maxReceivedPacketIndex = receivedPacketIndex;
                this._receiveRTPCyclesPerTick = mediaFormat.getClockRate() / (double)10000000;
            }

            // The anchors keep the earliest values seen, so reordered packets cannot move them
            // forward.
            this._minReceivedRTPTimestamp = MathAssistant.min(packet.getTimestamp(), this._minReceivedRTPTimestamp);
            this._minReceivedTicks = MathAssistant.min(nowTicks, this._minReceivedTicks);
            this._minReceivedPacketIndex = MathAssistant.min(receivedPacketIndex, this._minReceivedPacketIndex);
            this._maxReceivedPacketIndex = MathAssistant.max(receivedPacketIndex, this._maxReceivedPacketIndex);

            // Increment RTP receive data.
            this._receivedPacketCount++;

            // Update interarrival jitter.
            long receiveJitterDifference = (long)((nowTicks - _minReceivedTicks) * _receiveRTPCyclesPerTick) + _minReceivedRTPTimestamp - packet.getTimestamp();
            long receiveJitterDelta = receiveJitterDifference - this._lastReceiveTransit;

            this._lastReceiveTransit = receiveJitterDifference;

            long receiveJitterAbsolute = (receiveJitterDelta < 0) ? -receiveJitterDelta : receiveJitterDelta;

            // Jitter moves a sixteenth of the way toward each new absolute difference.
            this._receiveJitter += (receiveJitterAbsolute - this._receiveJitter) / (double)16;
        }

        this.getOnRTPPacket().invoke(packet, remoteCandidate, remoteAddress, mediaFormat, this);

        // Receiving also triggers the periodic report.
        this.sendReportIfNeeded();
    }

    void processRelayFailure()
    {
        this.getOnRelayFailure().invoke(this);
    }

    /**
     * Drops a mode and every crypto attribute whose suite maps to it; iterating the array copy
     * allows removal from the live list.
     */
    void removeEncryptionMode(EncryptionMode encryptionMode)
    {
        this.__encryptionModes.remove(encryptionMode);

        // Remove all crypto attributes for this encryption mode from consideration.
        for (SDPCryptoAttribute cryptoAttribute : this.getCryptoAttributes())
        {
            if (Global.equals(encryptionMode, SDPCryptoSuite.getEncryptionMode(cryptoAttribute.getCryptoSuite())))
            {
                this.__cryptoAttributes.remove(cryptoAttribute);
            }
        }
    }

    /**
     * Returns whether the format was present, after updating the RTP component.
     */
    public boolean removeMediaFormat(ICEMediaFormat mediaFormat)
    {
        boolean result = this.__mediaFormats.remove(mediaFormat);
        this.updateComponentProps(this.getRtpComponent());

        return result;
    }

    /**
     * Sends a compound RTCP packet: a report is prepended unless the first packet already is SR or
     * RR, and an SDES is inserted second unless already there. Every packet is then filled with
     * our values, the owner may adjust them, and all go out encrypted on the RTCP component.
     * Returns -1 for no packets, encryptor or data, getSocketClosed() for a closed socket, and
     * otherwise bytes sent minus per-packet overhead.
     */
    public int sendRTCP(RTCPPacket[] packets) throws Exception
    {
        if (ArrayExtensions.getLength(packets) > 0)
        {
            // Add a sender/receiver report, if necessary.
            //   * If the caller has created an RTCPSrPacket or an RTCPRrPacket instance, we assume they have filled out the appropriate data.
            //   * Prepend the appropriate packet type to the list of provided RTCP packets -- if it's necessary (and possible)
            if (ArrayExtensions.getLength(packets) < 1 || !(packets[0] instanceof RTCPSrPacket) &&
                !(packets[0] instanceof RTCPRrPacket))
            {
                RTCPReportPacket reportPacket = this.getReport();

                if (reportPacket != null)
                {
                    // Add the packet.
                    ArrayList<RTCPPacket> __packets = new ArrayList<RTCPPacket>();

                    for (RTCPPacket packet : packets)
                    {
                        __packets.add(packet);
                    }

                    // Inserting at 0 keeps the report first, as compound RTCP packets require.
                    ArrayListExtensions.insert(__packets, 0, reportPacket);

                    packets = __packets.toArray(new RTCPPacket[0]);
                }
            }

            // Add a source description packet, if necessary.
            //   * If the caller has created an RTCPSdesPacket instance, we assume they have filled out the appropriate data.
            if (ArrayExtensions.getLength(packets) < 2 || !(packets[1] instanceof RTCPSdesPacket))
            {
                RTCPSdesPacket sdesPacket = this.getSdes();

                if (sdesPacket != null)
                {
                    // Add the packet.
                    ArrayList<RTCPPacket> __packets = new ArrayList<RTCPPacket>();

                    for (RTCPPacket packet : packets)
                    {
                        __packets.add(packet);
                    }

                    // SDES goes straight after the report; a bare BYE becomes report, SDES, BYE.
                    ArrayListExtensions.insert(__packets, 1, sdesPacket);

                    packets = __packets.toArray(new RTCPPacket[0]);
                }
            }

            // Validate packets.
            for (RTCPPacket packet : packets)
            {
                if (packet instanceof RTCPSrPacket)
                {
                    this.validateSrPacket((RTCPSrPacket)packet);
                }
                else if (packet instanceof RTCPRrPacket)
                {
                    this.validateRrPacket((RTCPRrPacket)packet);
                }
                else if (packet instanceof RTCPSdesPacket)
                {
                    this.validateSdesPacket((RTCPSdesPacket)packet);
                }
                else if (packet instanceof RTCPFeedbackPacket)
                {
                    this.validateFeedbackPacket((RTCPFeedbackPacket)packet);
                }
                else if (packet instanceof RTCPByePacket)
                {
                    this.validateByePacket((RTCPByePacket)packet);
                }
                else if (packet instanceof RTCPAppPacket)
                {
                    this.validateAppPacket((RTCPAppPacket)packet);
                }
            }

            ICEComponent component = this.getRtcpComponent();

            if (component != null)
            {
                Encryptor encryptor = component.getEncryptor();

                if (encryptor != null)
                {
                    // Fire any user-defined RTCP packet finalization logic needed.
                    this.getOnSendRTCPPackets().invoke(packets, this);

                    // Encrypt packet.
                    byte[] data = encryptor.encryptRTCP(packets);

                    if (data == null)
                    {
                        return -1;
                    }

                    // Update counters for SR reports.
                    long newBytesSentRTCP = this.getBytesSentRTCP() + ArrayExtensions.getLength(data);
                    this.setBytesSentRTCP(newBytesSentRTCP >= 4294967296L ? newBytesSentRTCP - 4294967296L : newBytesSentRTCP);

                    long newPacketsSentRTCP = this.getPacketsSentRTCP() + 1;
                    this.setPacketsSentRTCP(newPacketsSentRTCP >= 4294967296L ? newPacketsSentRTCP - 4294967296L : newPacketsSentRTCP);

                    // Send data.
                    int result = component.sendRaw(data);

                    // Normalize result.
                    if (result == -1)
                    {
                        return ICEMediaStream.getSocketClosed();
                    }
                    else if (result > 0)
                    {
                        // Each packet is charged 8 header bytes plus 14 when encrypted: 3 packets
                        // in a 200-byte datagram give 200 - 3 * 22 = 134.
                        for (int i = 0; i < ArrayExtensions.getLength(packets); i++)
                        {
                            // Subtract the RTCP header size.
                            result -= 8;

                            // Subtract any potential encryption overhead.
                            if (!Global.equals(encryptor.getEncryptionMode(), EncryptionMode.Null))
                            {
                                result -= 4;
                                result -= 10;
                            }
                        }
                    }

                    return result;
                }
            }
        }

        return -1;
    }

    /**
     * Sends RTP only within a window of -100 to 3000 from the highest sequence number sent,
     * returning -1 outside it; the first packet skips the check. The highest number moves only
     * forward, so a resent lower number leaves it as is.
     */
    public int sendRTP(RTPPacket packet) throws Exception
    {
        int result;

        // Bypass packet delta if this is the first outgoing packet of the stream.
        if (this._highestSentSequenceNumber == -1)
        {
            result = this.doSendRTP(packet);

            if (result != -1)
            {
                this._highestSentSequenceNumber = packet.getSequenceNumber();
            }
        }
        else
        {
            int delta = RTPPacket.getSequenceNumberDelta(packet.getSequenceNumber(), this._highestSentSequenceNumber);

            if ((delta <= -100) || (delta >= 3000))
            {
                result = -1;
            }
            else
            {
                result = this.doSendRTP(packet);

                if (result != -1)
                {
                    if (delta > 0)
                    {
                        this._highestSentSequenceNumber = packet.getSequenceNumber();
                    }
                }
            }
        }

        return result;
    }

    /**
     * SCTP data goes through the single component.
     */
    public void sendSCTP(SendSCTPArgs sendSCTPArgs) throws Exception
    {
        this.getSctpComponent().sendSCTP(sendSCTPArgs);
    }

    void setBytesSentRTCP(long value)
    {
        this._bytesSentRTCP = value;
    }

    void setBytesSentRTP(long value)
    {
        this._bytesSentRTP = value;
    }

    /// <summary>
    /// The local client CNAME.
    /// </summary>
    void setCname(final String cname)
    {
        this.__cname = cname;
        this.updateComponentProps();
    }

    /// <summary>
    /// Notifies that the agent and media stream have been completed.
    /// </summary>
    public void setCompleted()
    {
        for (ICEComponent component : this.getComponents())
        {
            component.setCompleted();
        }

        this.setCompleted(true);
    }

    /// <summary>
    /// Sets the events and callbacks for all child components.
    /// </summary>
    public void setComponentCallbacks() throws Exception
    {
        this.setComponentCallbacks(this.getComponents());
    }

    /// <summary>
    /// Sets the events and callbacks for a specified set of components.
    /// </summary>
    public void setComponentCallbacks(ICEComponent[] components) throws Exception
    {
        if (components != null)
        {
            for (final ICEComponent component : components)
            {
                this.setComponentCallbacks(component);
            }
        }
    }

    /// <summary>
    /// The amount of time to wait before a stream is declared dead.
    /// </summary>
    void setDeadStreamTimeout(final int deadStreamTimeout)
    {
        this.__deadStreamTimeout = deadStreamTimeout;
        this.updateComponentProps();
    }

    void setDisableAutomaticReports(boolean value)
    {
        this._disableAutomaticReports = value;
    }

    /// <summary>
    /// Whether or not the keep alive thread is disabled for this stream.
    /// </summary>
    void setDisableKeepAliveThread(final boolean disableKeepAliveThread)
    {
        this.__disableKeepAliveThread = disableKeepAliveThread;
        this.updateComponentProps();
    }

    /// <summary>
    /// Whether or not this stream is disabled.
    /// </summary>
    public void setDisabled(boolean value)
    {
        this._disabled = value;
    }

    void setDtlsCertificate(Certificate value)
    {
        this._dtlsCertificate = value;
    }

    void setDtlsCipherSuites(CipherSuite[] value)
    {
        this._dtlsCipherSuites = value;
    }

    void setDtlsClientVersion(ProtocolVersion value)
    {
        this._dtlsClientVersion = value;
    }

    void setDtlsServerMaxVersion(ProtocolVersion value)
    {
        this._dtlsServerMaxVersion = value;
    }

    void setDtlsServerMinVersion(ProtocolVersion value)
    {
        this._dtlsServerMinVersion = value;
    }

    void setInboundPacketsLostRTP(int value)
    {
        this._inboundPacketsLostRTP = value;
    }

    void setKeepAliveInterval(int value)
    {
        this.__keepAliveInterval = value;
        this.updateComponentProps();
    }

    void setOnDTLSFinished(EmptyAction value)
    {
        this._onDTLSFinished = value;
    }

    void setOnDTLSRemoteCertificate(SingleAction<byte[]> value)
    {
        this._onDTLSRemoteCertificate = value;
    }

    void setOnDeadStream(SingleAction<ICEMediaStream> value)
    {
        this._onDeadStream = value;
    }

    void setOnLocalCandidate(SingleAction<ICECandidate> value)
    {
        this._onLocalCandidate = value;
    }

    void setOnPeerClose(SingleAction<String> value)
    {
        this._onPeerClose = value;
    }

    void setOnRTCPPackets(Action4<RTCPPacket[], ICECandidate, TransportAddress, ICEMediaStream> value)
    {
        this._onRTCPPackets = value;
    }

    void setOnRTPPacket(Action5<RTPPacket, ICECandidate, TransportAddress, ICEMediaFormat, ICEMediaStream> value)
    {
        this._onRTPPacket = value;
    }

    void setOnRelayFailure(SingleAction<ICEMediaStream> value)
    {
        this._onRelayFailure = value;
    }

    void setOnSCTPFinished(EmptyAction value)
    {
        this._onSCTPFinished = value;
    }

    void setOnSCTPMessage(Action3<SCTPMessage, Integer, ICEMediaStream> value)
    {
        this._onSCTPMessage = value;
    }

    void setOnSTUNRequest(Action4<STUNMessage, ICECandidate, TransportAddress, Boolean> value)
    {
        this._onSTUNRequest = value;
    }

    void setOnSendRTCPPackets(DoubleAction<RTCPPacket[], ICEMediaStream> value)
    {
        this._onSendRTCPPackets = value;
    }

    void setOutboundPacketsLostRTP(int value)
    {
        this._outboundPacketsLostRTP = value;
    }

    void setPacketsSentRTCP(long value)
    {
        this._packetsSentRTCP = value;
    }

    void setPacketsSentRTP(long value)
    {
        this._packetsSentRTP = value;
    }

    /// <summary>
    /// The local client ICE password.
    /// </summary>
    void setPassword(final String password)
    {
        this.__password = password;
        this.updateComponentProps();
    }

    void setPeerCname(final String peerCname)
    {
        this.__peerCname = peerCname;
        this.updateComponentProps();
    }

    void setPeerPassword(final String peerPassword)
    {
        this.__peerPassword = peerPassword;
        this.updateComponentProps();
    }

    void setPeerUsername(final String peerUsername)
    {
        this.__peerUsername = peerUsername;
        this.updateComponentProps();
    }

    void setPublicIPAddresses(String[] value)
    {
        this._publicIPAddresses = value;
    }

    /**
     * The remote fingerprint is pushed to the components; a null attribute turns DTLS off for the
     * stream.
     */
    public void setRemoteFingerprintAttribute(final SDPFingerprintAttribute fingerprintAttribute)
    {
        if (fingerprintAttribute == null)
        {
            this.setUseDtls(false);
        }
        else
        {
            this.setDtlsRemoteFingerprint(fingerprintAttribute.getFingerprint());
            this.setDtlsRemoteFingerprintAlgorithm(fingerprintAttribute.getHashFunction());
        }
    }

    /// <summary>
    /// The role of the local client.
    /// </summary>
    void setRole(ICEAgentRole role)
    {
        this.__role = role;
        this.updateComponentProps();
    }

    /// <summary>
    /// Sets the round-trip time (in seconds).
    /// </summary>
    void setRoundTripTime(double value)
    {
        this._roundTripTime = value;
    }

    void setSendNackBufferLength(int value)
    {
        this._sendNackBufferLength = value;
    }

    /// <summary>
    /// Whether or not private candidates are suppressed.
    /// </summary>
    void setSuppressPrivateCandidates(boolean suppressPrivateCandidates)
    {
        this.__suppressPrivateCandidates = suppressPrivateCandidates;
        this.updateComponentProps();
    }

    /// <summary>
    /// Whether or not public candidates are suppressed.
    /// </summary>
    void setSuppressPublicCandidates(boolean suppressPublicCandidates)
    {
        this.__suppressPublicCandidates = suppressPublicCandidates;
        this.updateComponentProps();
    }

    /// <summary>
    /// Whether or not relayed candidates are suppressed.
    /// </summary>
    void setSuppressRelayCandidates(boolean suppressRelayCandidates)
    {
        this.__suppressRelayCandidates = suppressRelayCandidates;
        this.updateComponentProps();
    }

    /// <summary>
    /// A 32-bit integer identifying the data source.
    /// </summary>
    void setSynchronizationSource(long value)
    {
        this._synchronizationSource = value;
    }

    /// <summary>
    /// The local client ICE agent tie breaker.
    /// </summary>
    void setTieBreaker(long tieBreaker)
    {
        this.__tieBreaker = tieBreaker;
        this.updateComponentProps();
    }

    /// <summary>
    /// The local client ICE username.
    /// </summary>
    void setUsername(final String username)
    {
        this.__username = username;
        this.updateComponentProps();
    }

    void setVirtualAdapters(VirtualAdapter[] value)
    {
        this._virtualAdapters = value;
    }

    public SDPMediaDescription toSDPMediaDescription() throws Exception
    {
        return ICEMediaStream.toSDPMediaDescription(this);
    }

    @Override
    public String toString()
    {
        return this.getSdpMediaType();
    }

    /// <summary>
    /// Updates the properties of all child components.
    /// </summary>
    public void updateComponentProps()
    {
        this.updateComponentProps(this.getComponents());
    }

    /// <summary>
    /// Updates the properties of a specified set of components.
    /// </summary>
    public void updateComponentProps(ICEComponent[] components)
    {
        if (components != null)
        {
            for (ICEComponent component : components)
            {
                this.updateComponentProps(component);
            }
        }
    }

    /**
     * Once the ICE outcome is known, fixes the DTLS role (passive or active) and applies it to
     * every component; does nothing when DTLS is off.
     */
    public void updateEncryption(boolean passive)
    {
        if (this.getUseDtls())
        {
            if (passive)
            {
                this.setEncryptionRole(EncryptionRole.Passive);
            }
            else
            {
                this.setEncryptionRole(EncryptionRole.Active);
            }

            for (ICEComponent component : this.getComponents())
            {
              component.updateDtls(this.getEncryptionRole());
            }
        }
    }
}
