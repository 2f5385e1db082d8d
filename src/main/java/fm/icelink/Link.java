/*
 * Wraps an ICE agent behind the BaseLink interface, starting with initializeInternal, which parses
 * and DNS-resolves the configured server addresses into _resolvedServerAddresses. That step counts
 * lookups down in _resolvesRemaining and calls the completion callback once the last one returns.
 * createInternal or acceptInternal then lazily builds the agent from base-class settings and those
 * resolved addresses, and attachEvents routes the agent's init, up, candidate, local-address,
 * packet, down and certificate events back into this link. Request callbacks ride to the agent as
 * dynamic values on the ICE argument objects and are taken back out in the success, failure and
 * completion handlers. The public getters read per-stream statistics and active candidate pairs
 * from the agent and return empty results before it exists.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.Dns;
import fm.DoubleAction;
import fm.EmptyAction;
import fm.Global;
import fm.Holder;
import fm.IntegerHolder;
import fm.Log;
import fm.SingleAction;

import java.util.ArrayList;

import app.strings.NativeBridge;

public class Link extends BaseLink {

    /**
     * Key under which each ICEMediaStream carries its Stream as a dynamic value, written by
     * setStream and read by getStream.
     */
    private static String _streamKey = NativeBridge.getString(6893);

    /**
     * One slot per configured server address, indexed like getServerAddresses(); once the last
     * lookup finishes it is replaced by a compacted array holding only the slots that resolved.
     */
    private TransportAddress[] _resolvedServerAddresses;
    /**
     * DTLS certificates reported by the agent, in arrival order; every read and write goes through
     * __remoteDtlsCertificatesLock because agent events and getters can run on different threads.
     */
    private ArrayList<byte[]> __remoteDtlsCertificates = new ArrayList<byte[]>();
    private Object __remoteDtlsCertificatesLock = new Object();

    /**
     * Stays null until the first createInternal or acceptInternal call, which creates it and
     * attaches events; several members check for null and return empty or -1 before then.
     */
    private ICEAgent _agent = null;

    /**
     * Number of DNS lookups still outstanding; set by initializeInternal and decremented by
     * dnsResolveCallback under _resolvesRemainingLock, which also guards the slot writes into
     * _resolvedServerAddresses.
     */
    private int _resolvesRemaining = 0;
    private Object _resolvesRemainingLock = new Object();

    /**
     * Called right after the agent is created in createInternal and acceptInternal, so each agent
     * gets its handlers once through this path.
     */
    private void attachEvents() throws Exception {
        final Link self = this;

        // For each of the ten event kinds, a handler is first passed to the remove method and then
        // a handler that forwards to the matching onAgent method is added; any exception the
        // forwarding call throws is caught here and not rethrown.
        _agent.removeOnInit(new SingleAction<ICEAgentInitArgs>() {
            public void invoke(final ICEAgentInitArgs args) {
                try { self.onAgentInit(args); } catch (Exception ex) { }
            }
        });
        _agent.removeOnUp(new SingleAction<ICEAgentUpArgs>() {
            public void invoke(final ICEAgentUpArgs args) {
                try { self.onAgentUp(args); } catch (Exception ex) { }
            }
        });
        _agent.removeOnCandidate(new SingleAction<ICEAgentCandidateArgs>() {
            public void invoke(final ICEAgentCandidateArgs args) {
                try { self.onAgentCandidate(args); } catch (Exception ex) { }
            }
        });
        _agent.removeOnLocalAddresses(new SingleAction<ICEAgentLocalAddressesArgs>() {
            public void invoke(final ICEAgentLocalAddressesArgs args) {
                try { self.onAgentLocalAddresses(args); } catch (Exception ex) { }
            }
        });
        _agent.removeOnReceiveRTP(new SingleAction<ICEAgentReceiveRTPArgs>() {
            public void invoke(final ICEAgentReceiveRTPArgs args) {
                try { self.onAgentReceiveRTP(args); } catch (Exception ex) { }
            }
        });
        _agent.removeOnReceiveRTCP(new SingleAction<ICEAgentReceiveRTCPArgs>() {
            public void invoke(final ICEAgentReceiveRTCPArgs args) {
                try { self.onAgentReceiveRTCP(args); } catch (Exception ex) { }
            }
        });
        _agent.removeOnReceiveSCTP(new SingleAction<ICEAgentReceiveSCTPArgs>() {
            public void invoke(final ICEAgentReceiveSCTPArgs args) {
                try { self.onAgentReceiveSCTP(args); } catch (Exception ex) { }
            }
        });
        _agent.removeOnSendRTCP(new SingleAction<ICEAgentSendRTCPArgs>() {
            public void invoke(final ICEAgentSendRTCPArgs args) {
                try { self.onAgentSendRTCP(args); } catch (Exception ex) { }
            }
        });
        _agent.removeOnDown(new SingleAction<ICEAgentDownArgs>() {
            public void invoke(final ICEAgentDownArgs args) {
                try { self.onAgentDown(args); } catch (Exception ex) { }
            }
        });
        _agent.removeOnRemoteCertificate(new SingleAction<byte[]>() {
            public void invoke(final byte[] args) {
                try { self.onAgentRemoteCertificate(args); } catch (Exception ex) { }
            }
        });

        // These registrations are what connect agent events to this link; without them the link
        // would never raise up, down, candidate or packet events.
        _agent.addOnInit(new SingleAction<ICEAgentInitArgs>() {
            public void invoke(final ICEAgentInitArgs args) {
                try { self.onAgentInit(args); } catch (Exception ex) { }
            }
        });
        _agent.addOnUp(new SingleAction<ICEAgentUpArgs>() {
            public void invoke(final ICEAgentUpArgs args) {
                try { self.onAgentUp(args); } catch (Exception ex) { }
            }
        });
        _agent.addOnCandidate(new SingleAction<ICEAgentCandidateArgs>() {
            public void invoke(final ICEAgentCandidateArgs args) {
                try { self.onAgentCandidate(args); } catch (Exception ex) { }
            }
        });
        _agent.addOnLocalAddresses(new SingleAction<ICEAgentLocalAddressesArgs>() {
            public void invoke(final ICEAgentLocalAddressesArgs args) {
                try { self.onAgentLocalAddresses(args); } catch (Exception ex) { }
            }
        });
        _agent.addOnReceiveRTP(new SingleAction<ICEAgentReceiveRTPArgs>() {
            public void invoke(final ICEAgentReceiveRTPArgs args) {
                try { self.onAgentReceiveRTP(args); } catch (Exception ex) { }
            }
        });
        _agent.addOnReceiveRTCP(new SingleAction<ICEAgentReceiveRTCPArgs>() {
            public void invoke(final ICEAgentReceiveRTCPArgs args) {
                try { self.onAgentReceiveRTCP(args); } catch (Exception ex) { }
            }
        });
        _agent.addOnReceiveSCTP(new SingleAction<ICEAgentReceiveSCTPArgs>() {
            public void invoke(final ICEAgentReceiveSCTPArgs args) {
                try { self.onAgentReceiveSCTP(args); } catch (Exception ex) { }
            }
        });
        _agent.addOnSendRTCP(new SingleAction<ICEAgentSendRTCPArgs>() {
            public void invoke(final ICEAgentSendRTCPArgs args) {
                try { self.onAgentSendRTCP(args); } catch (Exception ex) { }
            }
        });
        _agent.addOnDown(new SingleAction<ICEAgentDownArgs>() {
            public void invoke(final ICEAgentDownArgs args) {
                try { self.onAgentDown(args); } catch (Exception ex) { }
            }
        });
        _agent.addOnRemoteCertificate(new SingleAction<byte[]>() {
            public void invoke(final byte[] args) {
                try { self.onAgentRemoteCertificate(args); } catch (Exception ex) { }
            }
        });
    }
    /**
     * Builds the agent from base-class configuration plus _resolvedServerAddresses and
     * getMediaStreams(), so it relies on initializeInternal's resolution having filled the
     * addresses; the candidate-mode argument is true only when the mode is CandidateMode.Early.
     */
    private ICEAgent createAgent(boolean initiator, ICEAgentRole initialRole) throws Exception {
        ICEAgent agent = new ICEAgent(
            initiator,
            initialRole,
            _resolvedServerAddresses,
            getMediaStreams(),
            super.getRelayUsernames(),
            super.getRelayRealms(),
            super.getRelayPasswords(),
            super.getDtlsCertificate(),
            super.getDtlsCipherSuites(),
            super.getDtlsServerMinVersion(),
            super.getDtlsServerMaxVersion(),
            super.getDtlsClientVersion(),
            super.getPublicIPAddresses(),
            super.getPrivateIPAddresses(),
            super.getIceUsernameFragment(),
            super.getIcePassword(),
            super.getCname(),
            Global.equals(super.getCandidateMode(), CandidateMode.Early),
            super.getEarlyCandidatesTimeout(),
            super.getVirtualAdapters(),
            super.getSuppressPrivateCandidates(),
            super.getSuppressPublicCandidates(),
            super.getSuppressRelayCandidates(),
            super.getDisableAutomaticReports(),
            super.getKeepAliveInterval(),
            super.getDeadStreamTimeout()
        );

        return agent;
    }
    /**
     * Runs once per server address looked up by initializeInternal; the state object carries host,
     * port, slot index and the completion callback for that lookup.
     */
    private void dnsResolveCallback(String[] addresses, Object stateObject) {
        LinkInitializeState state = (LinkInitializeState)stateObject;

        // No DNS answer is accepted when the host is already a literal IP; otherwise the failure
        // is logged and an empty list is used, so this lookup still counts down without filling
        // its slot.
        if (addresses == null || ArrayExtensions.getLength(addresses) == 0) {
            if (TransportAddress.isIPAddress(state.getHost())) {
                // Maybe it's an IP address, in which case resolution is not necessary.
                addresses = new String[] { state.getHost() };
            }
            else {
                Log.errorFormat(NativeBridge.getString(6895), new String[] { state.getHost() });
                addresses = new String[0];
            }
        }

        // After the block above, addresses is always non-null, so every callback reaches the
        // countdown below.
        if (addresses != null) {
            for (String address : addresses) {
                TransportAddress transportAddress;
                // Pairs each returned address with the port parsed for this server entry.
                transportAddress = new TransportAddress(address, state.getPort());

                // Logs the mapping only when the resolved address text differs from the configured
                // host, so a literal IP input produces no message.
                if (!Global.equals(state.getHost(), transportAddress.toString())) {
                    Log.infoFormat(NativeBridge.getString(6894), new String[] {
                        state.getHost(),
                        transportAddress.toString()
                    });
                }

                // Every address from this lookup writes the same slot, so when DNS returns several
                // addresses the last one in the list is the one kept.
                synchronized (_resolvesRemainingLock) {
                    _resolvedServerAddresses[state.getIndex()] = transportAddress;
                }
            }

            synchronized (_resolvesRemainingLock) {
                // The callback that brings the count to zero is the only one that goes on to
                // compact the array and call the completion callback.
                _resolvesRemaining--;

                if (_resolvesRemaining > 0) {
                    return;
                }

                // A host that did not resolve leaves its slot empty, so only filled slots are kept.
                ArrayList<TransportAddress> resolved = new ArrayList<TransportAddress>();
                // Example: three servers where the second fails leave slots [a, null, c], which
                // become the two-element array [a, c].
                for (TransportAddress resolvedAddress : _resolvedServerAddresses) {
                    if (resolvedAddress != null) {
                        resolved.add(resolvedAddress);
                    }
                }
                _resolvedServerAddresses = resolved.toArray(new TransportAddress[0]);
            }
            
            // The completion callback runs outside the lock, once, with this link as its argument.
            if (state.getComplete() != null) {
                state.getComplete().invoke(this);
            }
        }
    }
    /**
     * Converts the ICE stream to a Stream and finds the negotiated stream for this media index,
     * then raises the event first on the Stream stored on the ICE stream and then on the link.
     */
    private void doRaiseReceiveRTCP(RTCPPacket[] packets, ICEMediaStream mediaStream, int streamIndex, int mediaIndex) throws Exception {
        Stream stream = Stream.fromICEMediaStream(mediaStream);
        Stream negotiatedStream = null;

        Stream[] negotiatedStreams = super.getNegotiatedStreams();
        // A missing list or an index past its end gives a null negotiated stream; for example,
        // with two negotiated streams, mediaIndex 2 yields null.
        if (negotiatedStreams != null && mediaIndex < ArrayExtensions.getLength(negotiatedStreams)) {
            negotiatedStream = negotiatedStreams[mediaIndex];
        }

        getStream(mediaStream).doRaiseReceiveRTCP(this, packets, streamIndex, mediaIndex, negotiatedStream);
        super.raiseReceiveRTCP(packets, stream, streamIndex, mediaIndex, negotiatedStream);
    }
    /**
     * Same flow as doRaiseReceiveRTCP, plus the stream format whose payload type matches the
     * packet's media format, which is null when no format matches.
     */
    private void doRaiseReceiveRTP(RTPPacket packet, ICEMediaStream mediaStream, ICEMediaFormat mediaFormat, int streamIndex, int mediaIndex) throws Exception {
        Stream stream = Stream.fromICEMediaStream(mediaStream);
        StreamFormat streamFormat = getMatchingStreamFormat(stream, mediaFormat);
        Stream negotiatedStream = null;

        Stream[] negotiatedStreams = super.getNegotiatedStreams();
        if (negotiatedStreams != null && mediaIndex < ArrayExtensions.getLength(negotiatedStreams)) {
            negotiatedStream = negotiatedStreams[mediaIndex];
        }

        getStream(mediaStream).doRaiseReceiveRTP(this, packet, streamIndex, mediaIndex, negotiatedStream, streamFormat);
        super.raiseReceiveRTP(packet, stream, streamIndex, mediaIndex, negotiatedStream, streamFormat);
    }
    /**
     * Same flow as doRaiseReceiveRTCP for SCTP messages, passing the channel index through
     * unchanged to both handlers.
     */
    private void doRaiseReceiveSCTP(SCTPMessage message, int channelIndex, ICEMediaStream mediaStream, int streamIndex, int mediaIndex) throws Exception {
        Stream stream = Stream.fromICEMediaStream(mediaStream);
        Stream negotiatedStream = null;

        Stream[] negotiatedStreams = super.getNegotiatedStreams();
        if (negotiatedStreams != null && mediaIndex < ArrayExtensions.getLength(negotiatedStreams)) {
            negotiatedStream = negotiatedStreams[mediaIndex];
        }

        getStream(mediaStream).doRaiseReceiveSCTP(this, message, channelIndex, streamIndex, mediaIndex, negotiatedStream);
        super.raiseReceiveSCTP(message, channelIndex, stream, streamIndex, mediaIndex, negotiatedStream);
    }
    /**
     * Same negotiated-stream lookup as the receive paths, for packets the agent is about to send;
     * the link-level event raised is raiseSendRTCP.
     */
    private void doRaiseSendRTCP(RTCPPacket[] packets, ICEMediaStream mediaStream, int streamIndex, int mediaIndex) throws Exception {
        Stream stream = Stream.fromICEMediaStream(mediaStream);
        Stream negotiatedStream = null;

        Stream[] negotiatedStreams = super.getNegotiatedStreams();
        if (negotiatedStreams != null && mediaIndex < ArrayExtensions.getLength(negotiatedStreams)) {
            negotiatedStream = negotiatedStreams[mediaIndex];
        }

        getStream(mediaStream).doRaiseReceiveRTCP(this, packets, streamIndex, mediaIndex, negotiatedStream);
        super.raiseSendRTCP(packets, stream, streamIndex, mediaIndex, negotiatedStream);       
    }
    /**
     * Server-reflexive and peer-reflexive both map to Public, relayed maps to Relay, and every
     * other value, including host candidates, falls through to Private.
     */
    private CandidateType getCandidateTypeFromSDP(String sdpCandidateType) {
        return Global.equals(sdpCandidateType, SDPCandidateType.getServerReflexive())
            ? CandidateType.Public
            : Global.equals(sdpCandidateType, SDPCandidateType.getPeerReflexive())
            ? CandidateType.Public
            : Global.equals(sdpCandidateType, SDPCandidateType.getRelayed())
            ? CandidateType.Relay
            : CandidateType.Private;
    }
    /**
     * Linear scan that returns the first stream format with the same RTP payload type, or null if
     * none matches.
     */
    private StreamFormat getMatchingStreamFormat(Stream stream, ICEMediaFormat mediaFormat) {
        for (StreamFormat sf : stream.getFormats()) {
            if (sf.getPayloadType() == mediaFormat.getRtpPayloadType()) {
                return sf;
            }
        }
        return null;
    }
    /**
     * Builds one ICE media stream per configured Stream, in configuration order, with zero-based
     * media indices.
     */
    private ICEMediaStream[] getMediaStreams() throws Exception {
        ArrayList<ICEMediaStream> mediaStreams = new ArrayList<ICEMediaStream>();
        int mediaIndex = 0;
        // Dynamic payload types are numbered from 96, the first value in the RTP dynamic range.
        int payloadType = 96;

        for (Stream stream : super.getStreams()) {
            IntegerHolder newPayloadType = new IntegerHolder(0);
            // The payload type written back into newPayloadType becomes the starting type for the
            // next stream. For example, if the first stream reports 98, the second stream starts
            // numbering at 98.
            ICEMediaStream mediaStream = Stream.toICEMediaStream(stream, payloadType, newPayloadType, _resolvedServerAddresses, mediaIndex++);
            payloadType = newPayloadType.getValue();
            // SCTP streams take the SCTP port range and every other protocol takes the RTP port
            // range.
            if (Global.equals(mediaStream.getProtocol(), StreamProtocol.Sctp)) {
                mediaStream._portMin = super.getSctpPortMin();
                mediaStream._portMax = super.getSctpPortMax();
            }
            else {
                mediaStream._portMin = super.getRtpPortMin();
                mediaStream._portMax = super.getRtpPortMax();
            }
            mediaStream._maxQueuedPackets = stream.getMaxQueuedPackets();
            mediaStream.setDisableKeepAliveThread(stream.getDisableKeepAliveThread());
            mediaStreams.add(mediaStream);

            // Keep the stream alongside the ICE stream so it can be looked up later.
            setStream(mediaStream, stream);
        }

        return mediaStreams.toArray(new ICEMediaStream[0]);
    }
    /**
     * Reads back the Stream that getMediaStreams attached with setStream; the packet-raising
     * methods depend on that pairing.
     */
    private Stream getStream(ICEMediaStream mediaStream) {
        return Global.tryCast(mediaStream.getDynamicValue(_streamKey), Stream.class);
    }
    /**
     * Handles a failed accept by choosing a reason by role, disconnecting the agent, and then
     * reporting through the abort callback that acceptInternal stored on the args.
     */
    private void onAcceptInternalFailure(ICEAcceptFailureArgs args) throws Exception {
        String reason;
        if (_agent.getInitiator()) {
            reason = NativeBridge.getString(6896);
        }
        else {
            reason = NativeBridge.getString(6901);
        }
        // The agent is disconnected before the caller is told, so the failure callback runs after
        // the disconnect request has been issued.
        _agent.disconnect(new ICEDisconnectArgs(reason));
        // Retrieves the stored callback and clears two dynamic values from the args before
        // invoking it.
        SingleAction<Exception> onFailure = (SingleAction<Exception>)args.getDynamicValue(NativeBridge.getString(6897));
        args.unsetDynamicValue(NativeBridge.getString(6898));
        args.unsetDynamicValue(NativeBridge.getString(6899));
        // The reported exception combines the role-based reason with the ICE error message and
        // keeps the ICE exception as its cause.
        onFailure.invoke(new Exception(fm.StringExtensions.format(
            NativeBridge.getString(6900),
            reason,
            args.getException().getMessage()
        ), args.getException()));
    }
    /**
     * Pulls the completion callback stored by acceptInternal out of the args, clears two dynamic
     * values, and runs it.
     */
    private void onAcceptInternalSuccess(ICEAcceptSuccessArgs args) {
        EmptyAction onSuccess = (EmptyAction)args.getDynamicValue(NativeBridge.getString(6902));
        args.unsetDynamicValue(NativeBridge.getString(6903));
        args.unsetDynamicValue(NativeBridge.getString(6904));
        onSuccess.invoke();
    }
    /**
     * Forwards each candidate the agent gathers to the link's candidate event unchanged.
     */
    private void onAgentCandidate(ICEAgentCandidateArgs args) throws Exception {
        super.raiseCandidate(args.getCandidate());
    }
    private void onAgentDown(ICEAgentDownArgs args) throws Exception {
        // The base message is extended with the agent's reason only when that reason is non-empty.
        String reason = NativeBridge.getString(6905);
        if (!fm.StringExtensions.isNullOrEmpty(args.getReason())) {
            reason = fm.StringExtensions.concat(reason, NativeBridge.getString(6906), args.getReason(), NativeBridge.getString(6907));
        }
        // Dead-stream and relay-failure flags come from the agent; the other three flags are
        // always passed as false from this path.
        super.raiseDown(
            new Exception(reason),
            args.getReason(),
            false,
            false,
            args.getDeadStreamDetected(),
            args.getRelayFailureDetected(),
            false
        );
    }
    /**
     * Passes along whether the agent is the initiator.
     */
    private void onAgentInit(ICEAgentInitArgs args) throws Exception {
        super.raiseInit(args.getInitiator());
    }
    /**
     * Lets link listeners filter the agent's local addresses by IP string and then maps the
     * strings they return back to the matching ICELocalAddress objects.
     */
    private void onAgentLocalAddresses(ICEAgentLocalAddressesArgs args) throws Exception {
        ArrayList<ICELocalAddress> localAddressFinal = new ArrayList<ICELocalAddress>();
        ArrayListExtensions.addRange(localAddressFinal, args.getLocalAddresses());
        String[] localAddressesP = new String[ArrayListExtensions.getCount(localAddressFinal)];
        for (int x = 0; x < ArrayExtensions.getLength(localAddressesP); x++) {
            localAddressesP[x] = ArrayListExtensions.getItem(localAddressFinal).get(x).getIPAddress();
        }
        // The returned list decides both which addresses the agent keeps and their order.
        String[] localAddresses = super.raiseLocalAddresses(localAddressesP);
        ICELocalAddress[] localAddressesFinal = new ICELocalAddress[ArrayExtensions.getLength(localAddresses)];
        for (int x = 0; x < ArrayExtensions.getLength(localAddresses); x++) {
            for (ICELocalAddress localAddress2 : localAddressFinal) {
                if (Global.equals(localAddresses[x], localAddress2.getIPAddress())) {
                    localAddressesFinal[x] = localAddress2;
                }
            }
        }
        // Writes the result back onto the args object, which is how the agent sees the filtered
        // list.
        args.setLocalAddresses(localAddressesFinal);
    }
    private void onAgentReceiveRTCP(ICEAgentReceiveRTCPArgs args) throws Exception {
        doRaiseReceiveRTCP(args.getPackets(), args.getMediaStream(), args.getStreamIndex(), args.getMediaIndex());
    }
    private void onAgentReceiveRTP(ICEAgentReceiveRTPArgs args) throws Exception {
        doRaiseReceiveRTP(args.getPacket(), args.getMediaStream(), args.getMediaFormat(), args.getStreamIndex(), args.getMediaIndex());
    }
    private void onAgentReceiveSCTP(ICEAgentReceiveSCTPArgs args) throws Exception {
        doRaiseReceiveSCTP(args.getMessage(), args.getChannelIndex(), args.getMediaStream(), args.getStreamIndex(), args.getMediaIndex());
    }
    /**
     * Appends each certificate the agent reports; getRemoteDtlsCertificates snapshots this list
     * under the same lock.
     */
    private void onAgentRemoteCertificate(byte[] remoteCertificate) {
        synchronized (__remoteDtlsCertificatesLock) {
            __remoteDtlsCertificates.add(remoteCertificate);
        }
    }
    private void onAgentSendRTCP(ICEAgentSendRTCPArgs args) throws Exception {
        doRaiseSendRTCP(args.getPackets(), args.getMediaStream(), args.getStreamIndex(), args.getMediaIndex());
    }
    /**
     * Records the negotiated streams and raises the link's up event.
     */
    private void onAgentUp(ICEAgentUpArgs args) throws Exception {
        ArrayList<Stream> negotiatedStreams = new ArrayList<Stream>();
        for (int x = 0; x < ArrayExtensions.getLength(args.getMediaStreams()); x++) {
            ICEMediaStream mediaStream = args.getMediaStreams()[x];
            // Disabled streams are skipped, so positions in the negotiated list count only enabled
            // streams, and the doRaise methods index this list by media index.
            if (!mediaStream.getDisabled()) {
                Stream negotiatedStream = Stream.fromICEMediaStream(mediaStream);
                negotiatedStreams.add(negotiatedStream);
            }
        }
        // Assigned before raiseUp, so up listeners already see the negotiated streams.
        __negotiatedStreams = negotiatedStreams.toArray(new Stream[0]);
        super.raiseUp();
    }
    /**
     * Mirrors onAcceptInternalFailure for a failed create: it picks a reason by role, disconnects
     * the agent, clears the stored values and reports a wrapped exception through the stored
     * failure callback.
     */
    private void onCreateInternalFailure(ICECreateFailureArgs args) throws Exception {
        String reason;
        if (_agent.getInitiator()) {
            reason = NativeBridge.getString(6908);
        }
        else {
            reason = NativeBridge.getString(6913);
        }
        _agent.disconnect(new ICEDisconnectArgs(reason));
        SingleAction<Exception> onFailure = (SingleAction<Exception>)args.getDynamicValue(NativeBridge.getString(6909));
        args.unsetDynamicValue(NativeBridge.getString(6910));
        args.unsetDynamicValue(NativeBridge.getString(6911));
        onFailure.invoke(new Exception(fm.StringExtensions.format(
            NativeBridge.getString(6912),
            reason,
            args.getException().getMessage()
        ), args.getException()));
    }
    /**
     * Hands the agent's offer or answer to the success callback that createInternal stored on the
     * args.
     */
    private void onCreateInternalSuccess(ICECreateSuccessArgs args) {
        SingleAction<OfferAnswer> onSuccess = (SingleAction<OfferAnswer>)args.getDynamicValue(NativeBridge.getString(6914));
        args.unsetDynamicValue(NativeBridge.getString(6915));
        args.unsetDynamicValue(NativeBridge.getString(6916));
        onSuccess.invoke(args.getOfferAnswer());
    }
    /**
     * Passes the disconnect result to the callback stored by closeInternal; the exception argument
     * is whatever the agent reported, possibly none.
     */
    private void onDisconnectComplete(ICEDisconnectCompleteArgs args) {
        SingleAction<Exception> onComplete = (SingleAction<Exception>)args.getDynamicValue(NativeBridge.getString(6917));
        args.unsetDynamicValue(NativeBridge.getString(6918));
        onComplete.invoke(args.getException());
    }
    /**
     * Pairs a Stream with its ICE stream so getStream can find it when packets arrive.
     */
    private void setStream(ICEMediaStream mediaStream, Stream newStream) {
        mediaStream.setDynamicValue(_streamKey, newStream);
    }

    //
    // INTERNAL METHODS
    //
    @Override
    void acceptInternal(AcceptArgs args, EmptyAction complete, SingleAction<Exception> abort) throws Exception {
        // On first use the agent is created as the non-initiator; later calls reuse the existing
        // agent and its roles.
        if (_agent == null) {
            ICEAgentRole initialRole = ICEAgentRole.Controlled;
            // The initial ICE role is Controlled unless the incoming SDP text contains a
            // particular marker string, in which case this side starts as Controlling.
            if (fm.StringExtensions.indexOf(args.getOfferAnswer().getSdpMessage(), NativeBridge.getString(6919)) > -1) {
                initialRole = ICEAgentRole.Controlling;
            }
            _agent = createAgent(false, initialRole);
            attachEvents();
        }

        // The success and abort callbacks travel as dynamic values on the accept args, and the
        // shared handlers read them back when the agent finishes.
        final Link self = this;
        ICEAcceptArgs acceptArgs = new ICEAcceptArgs(args.getOfferAnswer());
        acceptArgs.setOnFailure(new SingleAction<ICEAcceptFailureArgs>() {
            public void invoke(final ICEAcceptFailureArgs args) {
                try { self.onAcceptInternalFailure(args); } catch (Exception ex) { }
            }
        });
        acceptArgs.setOnSuccess(new SingleAction<ICEAcceptSuccessArgs>() {
            public void invoke(final ICEAcceptSuccessArgs args) {
                try { self.onAcceptInternalSuccess(args); } catch (Exception ex) { }
            }
        });
        acceptArgs.setDynamicValue(NativeBridge.getString(6920), complete);
        acceptArgs.setDynamicValue(NativeBridge.getString(6921), abort);
        // The result arrives asynchronously through onAcceptInternalSuccess or
        // onAcceptInternalFailure.
        _agent.accept(acceptArgs);
    }
    /**
     * Forwards a remote candidate to the agent, so createInternal or acceptInternal must have
     * created it first.
     */
    @Override
    void addRemoteCandidateInternal(Candidate remoteCandidate) throws Exception {
        _agent.addRemoteCandidate(remoteCandidate);
    }
    /**
     * Completes immediately with a null exception when no agent was ever created; otherwise
     * completion waits for the agent's disconnect to finish.
     */
    @Override
    void closeInternal(CloseArgs args, SingleAction<Exception> complete) throws Exception {
        if (_agent == null) {
            complete.invoke(null);
        }
        else {
            final Link self = this;
            ICEDisconnectArgs disconnectArgs = new ICEDisconnectArgs(args.getReason());
            disconnectArgs.setOnComplete(new SingleAction<ICEDisconnectCompleteArgs>() {
                public void invoke(final ICEDisconnectCompleteArgs args) {
                    try { self.onDisconnectComplete(args); } catch (Exception ex) { }
                }
            });
            // onDisconnectComplete reads this callback back from the completion args.
            disconnectArgs.setDynamicValue(NativeBridge.getString(6922), complete);
            _agent.disconnect(disconnectArgs);
        }
    }
    /**
     * The offering side creates its agent as the initiator in the Controlling role; later calls
     * reuse it.
     */
    @Override
    void createInternal(CreateArgs args, SingleAction<OfferAnswer> success, SingleAction<Exception> failure) throws Exception {
        if (_agent == null) {
            _agent = createAgent(true, ICEAgentRole.Controlling);
            attachEvents();
        }

        final Link self = this;
        ICECreateArgs createArgs = new ICECreateArgs();
        createArgs.setOnFailure(new SingleAction<ICECreateFailureArgs>() {
            public void invoke(final ICECreateFailureArgs args) {
                try { self.onCreateInternalFailure(args); } catch (Exception ex) { }
            }
        });
        createArgs.setOnSuccess(new SingleAction<ICECreateSuccessArgs>() {
            public void invoke(final ICECreateSuccessArgs args) {
                try { self.onCreateInternalSuccess(args); } catch (Exception ex) { }
            }
        });
        // onCreateInternalSuccess and onCreateInternalFailure read these two callbacks back from
        // the result args.
        createArgs.setDynamicValue(NativeBridge.getString(6923), success);
        createArgs.setDynamicValue(NativeBridge.getString(6924), failure);
        _agent.create(createArgs);
    }
    /**
     * Resolves every configured server address before the agent can be built, since createAgent
     * and getMediaStreams read _resolvedServerAddresses.
     */
    @Override
    void initializeInternal(SingleAction<Link> resolvesComplete) {
        Log.info(NativeBridge.getString(6925));

        // Cut each server address off at the first separator.
        String[] serverAddresses = super.getServerAddresses();
        // The array returned by getServerAddresses is edited in place, replacing each entry with
        // its text before the first separator.
        if (serverAddresses != null) {
            for (int x = 0; x < ArrayExtensions.getLength(serverAddresses); x++) {
                String serverAddress = serverAddresses[x];
                int separatorIndex = fm.StringExtensions.indexOf(serverAddress, NativeBridge.getString(6926));
                if (separatorIndex > -1) {
                    String serverAddressNormalized = fm.StringExtensions.substring(serverAddress, 0, separatorIndex);
                    serverAddresses[x] = serverAddressNormalized;
                }
            }
        }

        // With no servers there is nothing to wait for, so the addresses are set to an empty array
        // and the callback runs synchronously.
        if (serverAddresses == null || ArrayExtensions.getLength(serverAddresses) == 0) {
            // We can raise the resolution callback immediately because there is nothing to resolve.
            _resolvesRemaining = 0;
            _resolvedServerAddresses = new TransportAddress[0];
            if (resolvesComplete != null) {
                resolvesComplete.invoke(this);
            }
        }
        else {
            final Link self = this;
            // The count is set to the full number of servers before any lookup starts, so no
            // callback can see it reach zero until every lookup has reported.
            _resolvesRemaining = ArrayExtensions.getLength(serverAddresses);
            _resolvedServerAddresses = new TransportAddress[ArrayExtensions.getLength(serverAddresses)];

            for (int i = 0; i < ArrayExtensions.getLength(serverAddresses); i++) {
                String serverAddress = serverAddresses[i];
                Holder<String> hostHolder = new Holder<String>(null);
                IntegerHolder portHolder = new IntegerHolder(0);

                // Splits the entry into host and port through the holders.
                boolean addressOk = BaseConference.parseAddress(serverAddress, hostHolder, portHolder);
                String host = hostHolder.getValue();
                int port = portHolder.getValue();

                // An unparsable entry is logged and still looked up with a null host and port 0,
                // so it still sends a callback that decrements the count.
                if (!addressOk) {
                    Log.errorFormat(NativeBridge.getString(6927), new String[] { serverAddress });
                    port = 0;
                    host = null;
                }

                // Each lookup carries its own slot index and completion callback, so callbacks
                // returning in any order write the right slot.
                LinkInitializeState state = new LinkInitializeState();
                state.setComplete(resolvesComplete);
                state.setHost(host);
                state.setPort(port);
                state.setIndex(i);

                Dns.resolve(host, new DoubleAction<String[], Object>() {
                    public void invoke(final String[] addresses, final Object stateObject) {
                        try { self.dnsResolveCallback(addresses, stateObject); } catch (Exception ex) { }
                    }
                }, state);
            }
        }
    }
    /**
     * Delegates directly to the agent, which must already exist.
     */
    public void keepAlive() throws Exception {
        _agent.keepAlive();
    }
    /**
     * Returns -1 when no agent exists yet; otherwise it returns the agent's result for the given
     * media index.
     */
    @Override
    int sendRTCPInternal(RTCPPacket[] packets, int mediaIndex) throws Exception {
        if (_agent == null) {
            return -1;
        }
        return _agent.sendRTCP(packets, mediaIndex);
    }
    @Override
    int sendRTPInternal(RTPPacket rtpPacket, int fmtp, int mediaIndex) throws Exception {
        if (_agent == null) {
            return -1;
        }
        // The format value is narrowed to a byte, so values above 127 wrap to negative; 200, for
        // example, becomes -56.
        return _agent.sendRTP(rtpPacket, (byte)fmtp, mediaIndex);
    }
    /**
     * Delegates directly to the agent, which must already exist.
     */
    @Override
    void sendSCTPInternal(SendSCTPArgs args, int mediaIndex) throws Exception {
        _agent.sendSCTP(args, mediaIndex);
    }

    //
    // GETTERS
    //
    public long[] getBytesReceivedRTCP() {
        // One entry per agent media stream, in the agent's stream order, and an empty array before
        // an agent exists; the other statistics getters below follow the same pattern.
        long[] trackedStats;
        if (_agent != null) {
            trackedStats = new long[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getBytesReceivedRTCP();
                index++;
            }
        } else {
            trackedStats = new long[0];
        }
        return trackedStats;
    }
    /**
     * RTP bytes received per media stream, by the same per-stream pattern.
     */
    public long[] getBytesReceivedRTP() {
        long[] trackedStats;
        if (_agent != null) {
            trackedStats = new long[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getBytesReceivedRTP();
                index++;
            }
        } else {
            trackedStats = new long[0];
        }
        return trackedStats;
    }
    /**
     * RTCP bytes sent per media stream, by the same per-stream pattern.
     */
    public long[] getBytesSentRTCP() {
        long[] trackedStats;
        if (_agent != null) {
            trackedStats = new long[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getBytesSentRTCP();
                index++;
            }
        } else {
            trackedStats = new long[0];
        }
        return trackedStats;
    }
    /**
     * RTP bytes sent per media stream, by the same per-stream pattern.
     */
    public long[] getBytesSentRTP() {
        long[] trackedStats;
        if (_agent != null) {
            trackedStats = new long[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getBytesSentRTP();
                index++;
            }
        } else {
            trackedStats = new long[0];
        }
        return trackedStats;
    }
    /**
     * Inbound RTP loss counts per media stream, as ints rather than longs.
     */
    public int[] getInboundPacketsLostRTP() {
        int[] trackedStats;
        if (_agent != null) {
            trackedStats = new int[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getInboundPacketsLostRTP();
                index++;
            }
        } else {
            trackedStats = new int[0];
        }
        return trackedStats;
    }
    /**
     * True as soon as any entry of getIsStreamRelayed is true; a null result from it counts as not
     * relayed.
     */
    public boolean getIsRelayed() throws Exception {
        boolean is = false;
        boolean[] isStreamRelayed = getIsStreamRelayed();
        if (isStreamRelayed != null) {
            for (int i = 0; i < ArrayExtensions.getLength(isStreamRelayed); i++) {
                if (isStreamRelayed[i]) {
                    is = true;
                    break;
                }
            }
        }
        return is;
    }
    /**
     * Pairs local and remote candidate types by position, and gives up with null when the two
     * arrays differ in length.
     */
    public boolean[] getIsStreamRelayed() throws Exception {
        boolean[] isStreamRelayed;

        CandidateType[] localCandidateTypes = getLocalCandidateTypes();
        CandidateType[] remoteCandidateTypes = getRemoteCandidateTypes();
        if (ArrayExtensions.getLength(localCandidateTypes) != ArrayExtensions.getLength(remoteCandidateTypes)) {
            isStreamRelayed = null;
        }
        else {
            isStreamRelayed = new boolean[ArrayExtensions.getLength(localCandidateTypes)];

            for (int i = 0; i < ArrayExtensions.getLength(isStreamRelayed); i++) {
                // An entry is relayed if either end of its active pair is a relay candidate; for
                // example, local [Private, Relay] and remote [Public, Public] give [false, true].
                isStreamRelayed[i] = Global.equals(localCandidateTypes[i], CandidateType.Relay)
                    || Global.equals(remoteCandidateTypes[i], CandidateType.Relay);
            }
        }

        return isStreamRelayed;
    }
    /**
     * Adds one entry per component that has an active candidate pair, across all streams, so a
     * stream with two active components contributes two entries and the length can differ from the
     * stream count.
     */
    public CandidateType[] getLocalCandidateTypes() throws Exception {
        ArrayList<CandidateType> types = new ArrayList<CandidateType>();

        if (_agent != null && _agent.getMediaStreams() != null) {
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                for (ICEComponent component : mediaStream.getComponents()) {
                    if (component.getActiveCandidatePair() != null) {
                        types.add(getCandidateTypeFromSDP(
                            SDPCandidateType.getCandidateTypeForCandidate(
                                component.getActiveCandidatePair().getLocalCandidate()
                            )
                        ));
                    }
                }
            }
        }

        return types.toArray(new CandidateType[0]);
    }
    /**
     * Collects the local side of every active candidate pair, skipping pairs whose local candidate
     * is null.
     */
    public Candidate[] getLocalCandidates() throws Exception {
        ArrayList<Candidate> candidates = new ArrayList<Candidate>();

        if (_agent != null && _agent.getMediaStreams() != null) {
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                for (ICEComponent component : mediaStream.getComponents()) {
                    if (component.getActiveCandidatePair() != null) {
                        ICECandidate candidate = component.getActiveCandidatePair().getLocalCandidate();
                        if (candidate != null) {
                            candidates.add(candidate.toCandidate());
                        }
                    }
                }
            }
        }

        return candidates.toArray(new Candidate[0]);
    }
    /**
     * Outbound RTP loss counts per media stream, as ints.
     */
    public int[] getOutboundPacketsLostRTP() {
        int[] trackedStats;
        if (_agent != null) {
            trackedStats = new int[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getOutboundPacketsLostRTP();
                index++;
            }
        } else {
            trackedStats = new int[0];
        }
        return trackedStats;
    }
    /**
     * RTCP packets received per media stream, by the same per-stream pattern.
     */
    public long[] getPacketsReceivedRTCP() {
        long[] trackedStats;
        if (_agent != null) {
            trackedStats = new long[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getPacketsReceivedRTCP();
                index++;
            }
        } else {
            trackedStats = new long[0];
        }
        return trackedStats;
    }
    /**
     * RTP packets received per media stream, by the same per-stream pattern.
     */
    public long[] getPacketsReceivedRTP() {
        long[] trackedStats;
        if (_agent != null) {
            trackedStats = new long[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getPacketsReceivedRTP();
                index++;
            }
        } else {
            trackedStats = new long[0];
        }
        return trackedStats;
    }
    /**
     * RTCP packets sent per media stream, by the same per-stream pattern.
     */
    public long[] getPacketsSentRTCP() {
        long[] trackedStats;
        if (_agent != null) {
            trackedStats = new long[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getPacketsSentRTCP();
                index++;
            }
        } else {
            trackedStats = new long[0];
        }
        return trackedStats;
    }
    /**
     * RTP packets sent per media stream, by the same per-stream pattern.
     */
    public long[] getPacketsSentRTP() {
        long[] trackedStats;
        if (_agent != null) {
            trackedStats = new long[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getPacketsSentRTP();
                index++;
            }
        } else {
            trackedStats = new long[0];
        }
        return trackedStats;
    }
    /**
     * Same walk as getLocalCandidateTypes, but over the remote side of each active pair, so the
     * two arrays line up by position.
     */
    public CandidateType[] getRemoteCandidateTypes() throws Exception {
        ArrayList<CandidateType> types = new ArrayList<CandidateType>();

        if (_agent != null && _agent.getMediaStreams() != null) {
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                for (ICEComponent component : mediaStream.getComponents()) {
                    if (component.getActiveCandidatePair() != null) {
                        types.add(getCandidateTypeFromSDP(
                            SDPCandidateType.getCandidateTypeForCandidate(
                                component.getActiveCandidatePair().getRemoteCandidate()
                            )
                        ));
                    }
                }
            }
        }

        return types.toArray(new CandidateType[0]);
    }
    /**
     * Same walk as getLocalCandidates, using the remote candidate of each active pair.
     */
    public Candidate[] getRemoteCandidates() throws Exception {
        ArrayList<Candidate> candidates = new ArrayList<Candidate>();

        if (_agent != null && _agent.getMediaStreams() != null) {
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                for (ICEComponent component : mediaStream.getComponents()) {
                    if (component.getActiveCandidatePair() != null) {
                        ICECandidate candidate = component.getActiveCandidatePair().getRemoteCandidate();
                        if (candidate != null) {
                            candidates.add(candidate.toCandidate());
                        }
                    }
                }
            }
        }

        return candidates.toArray(new Candidate[0]);
    }
    /**
     * Returns the first certificate the agent reported, or null if none has arrived yet.
     */
    public byte[] getRemoteDtlsCertificate() {
        byte[][] remoteDtlsCertificates = getRemoteDtlsCertificates();
        if (remoteDtlsCertificates == null || ArrayExtensions.getLength(remoteDtlsCertificates) == 0) {
            return null;
        }
        else {
            return remoteDtlsCertificates[0];
        }
    }
    /**
     * Copies the list into a new array under the lock, so callers get a snapshot that later
     * certificates do not change.
     */
    public byte[][] getRemoteDtlsCertificates() {
        synchronized (__remoteDtlsCertificatesLock) {
            return __remoteDtlsCertificates.toArray(new byte[0][]);
        }
    }
    /**
     * Round-trip time per media stream, using the same per-stream pattern as the other statistics.
     */
    public double[] getRoundTripTime() {
        double[] trackedStats;
        if (_agent != null) {
            trackedStats = new double[ArrayExtensions.getLength(_agent.getMediaStreams())];
            int index = 0;
            for (ICEMediaStream mediaStream : _agent.getMediaStreams()) {
                trackedStats[index] = mediaStream.getRoundTripTime();
                index++;
            }
        } else {
            trackedStats = new double[0];
        }
        return trackedStats;
    }
}
