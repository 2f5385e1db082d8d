/*
 * Runs the data channels of one SCTP stream on one link. It assigns each configured channel an
 * SCTP channel index, performs the DCEP open handshake, and moves user data between
 * ReliableDataChannel objects and the link. Each channel has a state: on the side that opens
 * channels the handshake moves it from Closed to Requested to Open, and on the side that answers
 * an open request it goes straight from Closed to Open. start subscribes to the link's SCTP
 * receive event and, on the DTLS server side, sends an open request for every channel; stop
 * unsubscribes. Sends made while a channel is Closed are buffered and flushed when an incoming
 * open request is answered.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.Encoding;
import fm.Global;
import fm.HashMapExtensions;
import fm.IntegerExtensions;
import fm.Log;
import fm.SingleAction;
import fm.StringExtensions;
import fm.icelink.Link;
import fm.icelink.LinkReceiveSCTPArgs;
import fm.icelink.SCTPMessage;
import fm.icelink.SendSCTPArgs;
import fm.icelink.Stream;

import app.strings.NativeBridge;

class ReliableDataManager {
    private Link _link;
    private int _streamIndex;
    private boolean _isDTLSServer;
    private Stream _stream;
    /**
     * Two indexes over the same InternalReliableDataChannel objects: one is keyed by the
     * ReliableDataChannel identifier and used for sends, the other by the decimal string of the
     * SCTP channel index and used for receives.
     */
    private java.util.HashMap<String, InternalReliableDataChannel> _channelsByGuidMap;
    private java.util.HashMap<String, InternalReliableDataChannel> _channelBySCTPIDMap;
    /**
     * Kept as one instance so stop removes exactly the handler that start added; exceptions are
     * discarded here because onLinkReceiveSCTP already logs its own.
     */
    private SingleAction<LinkReceiveSCTPArgs> _onReceiveSCTPHandler = new SingleAction<LinkReceiveSCTPArgs>() {
        @Override
        public void invoke(LinkReceiveSCTPArgs args) {
            try { onLinkReceiveSCTP(args); } catch (Exception ex) {  }
        }
    };

    public ReliableDataManager(boolean isDtlsServer, Stream stream, int streamIndex, Link link, ReliableDataChannel[] channels) {
        _channelsByGuidMap = new java.util.HashMap<String, InternalReliableDataChannel>();
        _channelBySCTPIDMap = new java.util.HashMap<String, InternalReliableDataChannel>();
        _streamIndex = streamIndex;
        _stream = stream;
        _link = link;
        _isDTLSServer = isDtlsServer;
        // The channel at array position i gets SCTP index 2i+1, so positions 0, 1 and 2 map to
        // indexes 1, 3 and 5, and every channel starts Closed.
        for (int i = 0; i < ArrayExtensions.getLength(channels); i++) {
            ReliableDataChannel reliableDataChannel = channels[i];
            // Odd SCTP channel indexes only.
            InternalReliableDataChannel internalReliableDataChannel = new InternalReliableDataChannel(2 * i + 1, ReliableChannelState.Closed, reliableDataChannel);
            HashMapExtensions.getItem(_channelsByGuidMap).put(reliableDataChannel.getIdentifier(), internalReliableDataChannel);
            // Index keys are strings, so index 5 is stored under "5" and every lookup must convert
            // with IntegerExtensions.toString the same way.
            HashMapExtensions.getItem(_channelBySCTPIDMap).put(IntegerExtensions.toString(internalReliableDataChannel.getSCTPChannelIndex()), internalReliableDataChannel);
        }
    }

    private void onLinkReceiveSCTP(LinkReceiveSCTPArgs args) throws Exception {
        try {
            // Only SCTP messages for this manager's stream index are handled; others on the same
            // link are ignored, and any failure is logged rather than thrown.
            if (args.getStreamIndex() == _streamIndex) {
                this.receiveMessage(args);
            }
        } catch (Exception ex) {
            Log.error(NativeBridge.getString(7703), ex);
        }
    }

    /**
     * Moves the channel to Requested before sending, so an ACK arriving on that index is routed to
     * processChannelOpenAck. The open message goes out ordered with payload identifier 50, the
     * DCEP control identifier used throughout this class.
     */
    public void openChannel(InternalReliableDataChannel channel) throws Exception {
        Log.debugFormat(NativeBridge.getString(7704), new java.lang.String[] {IntegerExtensions.toString(channel.getSCTPChannelIndex())});
        channel.setState(ReliableChannelState.Requested);
        byte channelType = ReliableChannelType.getDataChannelReliable();
        // The channel type is the reliable ordered type unless the channel info asks for unordered
        // delivery.
        if (channel.getChannelInfo().getUnordered()) {
            channelType = ReliableChannelType.getDataChannelReliableUnordered();
        }
        WebRTCDCEPDataChannelOpen openChannelMessage = new WebRTCDCEPDataChannelOpen(channelType, channel.getChannelInfo().getLabel(), channel.getChannelInfo().getSubprotocol());
        this.sendSCTP(openChannelMessage.getBytes(), channel.getSCTPChannelIndex(), false, 50L);
    }

    public void processChannelOpenAck(WebRTCDCEPDataChannelAck ack, int channelIndex) throws Exception {
        // The channel must be Requested, meaning this side sent the open request; otherwise an
        // exception is thrown, and receiveMessage's handler logs it.
        InternalReliableDataChannel channel = HashMapExtensions.getItem(_channelBySCTPIDMap).get(IntegerExtensions.toString(channelIndex));
        if (!Global.equals(channel.getState(), ReliableChannelState.Requested)) {
            throw new Exception(StringExtensions.format(NativeBridge.getString(7705), IntegerExtensions.toString(channelIndex)));
        }
        channel.setState(ReliableChannelState.Open);
    }

    /**
     * Dispatches on the channel's state: Open channels deliver user data, Closed channels accept
     * only an open request, and Requested channels accept only an ACK. Every exception, including
     * those thrown for bad input, is caught and logged at the end, so the caller never sees one.
     */
    public void receiveMessage(LinkReceiveSCTPArgs args) throws Exception {
        try {
            byte[] bytesReceived = null;
            String stringReceived = null;
            // Messages for indexes not assigned in the constructor, such as any even index, are
            // logged and dropped.
            if (!_channelBySCTPIDMap.containsKey(IntegerExtensions.toString(args.getChannelIndex()))) {
                Log.debugFormat(NativeBridge.getString(7706), new java.lang.String[] {IntegerExtensions.toString(args.getChannelIndex())});
                return;
            }

            InternalReliableDataChannel channel = HashMapExtensions.getItem(_channelBySCTPIDMap).get(IntegerExtensions.toString(args.getChannelIndex()));
            if (channel == null) {
                throw new Exception(StringExtensions.format(NativeBridge.getString(7707), args.getChannelIndex()));
            } else if (Global.equals(channel.getState(), ReliableChannelState.Open)) {
                // Handle received messages by payload protocol identifier.
                if (args.getMessage().getPayloadType() == 56L) {
                    // Payload identifiers map to data as follows: 56 gives a fixed string, 51 is
                    // UTF-8 text, 57 gives an empty byte array and 53 is raw binary. A DCEP
                    // control message (50) is rejected once the channel is open, as is any other
                    // identifier.
                    stringReceived = NativeBridge.getString(7709);
                } else if (args.getMessage().getPayloadType() == 51L) {
                    // Decodes the whole payload, from offset 0 to its length, as UTF-8.
                    stringReceived = Encoding.getUTF8().getString(args.getMessage().getPayload(), 0, ArrayExtensions.getLength(args.getMessage().getPayload()));
                } else if (args.getMessage().getPayloadType() == 57L) {
                    bytesReceived = new byte[0];
                } else if (args.getMessage().getPayloadType() == 53L) {
                    bytesReceived = args.getMessage().getPayload();
                } else if (args.getMessage().getPayloadType() == 50L) {
                    throw new Exception(NativeBridge.getString(7710));
                } else {
                    throw new Exception(NativeBridge.getString(7711));
                }
                // Now raise the received message.
                if (stringReceived != null) {
                    // A non-null string selects the string event; otherwise the bytes, possibly
                    // empty, go to the binary event.
                    channel.getChannelInfo().raiseOnReceiveString(_link, stringReceived);
                } else {
                    channel.getChannelInfo().raiseOnReceiveBytes(_link, bytesReceived);
                }
            } else if (Global.equals(channel.getState(), ReliableChannelState.Closed)) {
                // Check to see if this is a Open Channel Request.
                // We only want to receive a message type of 3 (0x03) which is Channel Open.
                if (args.getMessage().getPayloadType() == 50L) {
                    // Parses the DCEP message from offset 0; a null result or any type other than
                    // an open request is rejected. Non-DCEP payloads on a Closed channel are
                    // silently ignored because there is no else branch.
                    WebRTCDCEPMessage message = WebRTCDCEPMessage.parseBytes(args.getMessage().getPayload(), 0);
                    if (message == null || message.getMessageType() != 3) {
                        throw new Exception(NativeBridge.getString(7712));
                    } else {
                        try {
                            Log.debugFormat(NativeBridge.getString(7713), new java.lang.String[] {IntegerExtensions.toString(args.getChannelIndex())});
                            WebRTCDCEPDataChannelOpen openChannelRequest = (WebRTCDCEPDataChannelOpen) message;
                            // Failures while answering are logged here with their message, so they
                            // do not reach the outer handler.
                            this.respondToOpenChannelRequest(openChannelRequest, args.getChannelIndex());
                        } catch (Exception ex) {
                            Log.error(StringExtensions.format(NativeBridge.getString(7714), ex.getMessage()));
                        }
                    }
                }
            } else if (Global.equals(channel.getState(), ReliableChannelState.Requested)) {
                // See if this is the ACK (message type 2).
                if (args.getMessage().getPayloadType() == 50L) {
                    // In Requested state only a DCEP ACK completes the handshake; other DCEP types
                    // throw and are logged, and non-DCEP payloads are ignored.
                    WebRTCDCEPMessage message = WebRTCDCEPMessage.parseBytes(args.getMessage().getPayload(), 0);
                    if (message == null || message.getMessageType() != 2) {
                        throw new Exception(NativeBridge.getString(7715));
                    } else {
                        try {
                            Log.debugFormat(NativeBridge.getString(7716), new java.lang.String[] {IntegerExtensions.toString(args.getChannelIndex())});
                            WebRTCDCEPDataChannelAck openChannelRequest = (WebRTCDCEPDataChannelAck) message;
                            this.processChannelOpenAck(openChannelRequest, args.getChannelIndex());
                        } catch (Exception ex) {
                            Log.error(StringExtensions.format(NativeBridge.getString(7717), ex.getMessage()));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.error(NativeBridge.getString(7708), ex);
        }
    }

    /**
     * Answers a peer's open request on a Closed channel. It marks the channel Open, sends the ACK,
     * then sends every buffered message in order, and finally replaces the buffer with an empty
     * list so nothing is sent twice.
     */
    public void respondToOpenChannelRequest(WebRTCDCEPDataChannelOpen channelOpenRequest, int channelIndex) throws Exception {
        InternalReliableDataChannel channel = HashMapExtensions.getItem(_channelBySCTPIDMap).get(IntegerExtensions.toString(channelIndex));
        if (!Global.equals(channel.getState(), ReliableChannelState.Closed)) {
            throw new Exception(StringExtensions.format(NativeBridge.getString(7718), IntegerExtensions.toString(channelIndex)));
        }
        Log.debugFormat(NativeBridge.getString(7719), new java.lang.String[] {IntegerExtensions.toString(channelIndex)});
        // Marked Open before sending, so from here on incoming user data on this index is
        // delivered rather than treated as another open request.
        HashMapExtensions.getItem(_channelBySCTPIDMap).get(IntegerExtensions.toString(channelIndex)).setState(ReliableChannelState.Open);

        // Acknowledge the open request.
        byte[] bytes = new WebRTCDCEPDataChannelAck().getBytes();
        this.sendSCTP(bytes, channelIndex, false, 50L);

        // Send outgoing messages.
        for (ReliableMessage existingMessage : HashMapExtensions.getItem(_channelBySCTPIDMap).get(IntegerExtensions.toString(channelIndex)).getOutgoingBuffer()) {
            // Each buffered message keeps its own payload identifier and uses the channel's
            // ordering setting.
            this.sendSCTP(existingMessage.getPayload(), channelIndex, HashMapExtensions.getItem(_channelBySCTPIDMap).get(IntegerExtensions.toString(channelIndex)).getChannelInfo().getUnordered(), existingMessage.getPPI());
        }

        HashMapExtensions.getItem(_channelBySCTPIDMap).get(IntegerExtensions.toString(channelIndex)).setOutgoingBuffer(new java.util.ArrayList<ReliableMessage>());
    }

    /**
     * Sends user data, or buffers it while the channel is Closed. The channel must be one passed
     * to the constructor, since it is looked up by identifier.
     */
    public void sendData(ReliableDataChannel channel, byte[] bytes, long ppid) throws Exception {
        boolean sendUnordered = channel.getUnordered();

        // Eliminate the possibility of sending an empty array.
        if (ppid == 56L || ppid == 57L) {
            // For identifiers 56 and 57 the caller's bytes are replaced by a single zero byte, so
            // an empty array becomes {0} and the length check below passes.
            bytes = new byte[1];
        }
        // Any other identifier with null or zero-length data is rejected.
        if (bytes == null || ArrayExtensions.getLength(bytes) == 0) {
            throw new Exception(NativeBridge.getString(7720));
        }

        // If the channel isn't open yet, buffer this message and we'll process it once the channel is open.
        if (!Global.equals(HashMapExtensions.getItem(_channelsByGuidMap).get(channel.getIdentifier()).getState(), ReliableChannelState.Open) && !Global.equals(HashMapExtensions.getItem(_channelsByGuidMap).get(channel.getIdentifier()).getState(), ReliableChannelState.Requested)) {
            HashMapExtensions.getItem(_channelsByGuidMap).get(channel.getIdentifier()).getOutgoingBuffer().add(new ReliableMessage(ppid, bytes));
        } else {
            if (Global.equals(HashMapExtensions.getItem(_channelsByGuidMap).get(channel.getIdentifier()).getState(), ReliableChannelState.Requested)) {
                // Since we are still waiting for the DCEP OPEN response, just set Unordered = false.
                sendUnordered = false;
            }
            // Data sent while Requested goes out ordered whatever the channel setting; in Open the
            // channel's unordered flag applies.
            this.sendSCTP(bytes, HashMapExtensions.getItem(_channelsByGuidMap).get(channel.getIdentifier()).getSCTPChannelIndex(), sendUnordered, ppid);
        }
    }

    /**
     * Wraps the bytes in an SCTPMessage with the given payload identifier and ordering flag and
     * sends it on this manager's stream. Send failures are logged and not rethrown, so callers
     * cannot tell that a message was lost.
     */
    void sendSCTP(byte[] bytes, int channelIndex, boolean unordered, long PPID) throws Exception {
        try {
            // Build network packet.
            SCTPMessage message = new SCTPMessage(bytes);
            message.setPayloadType(PPID);
            message.setUnordered(unordered);

            // Send the packet.
            SendSCTPArgs sendArgs = new SendSCTPArgs(_stream, channelIndex, message);
            _link.sendSCTP(sendArgs);
        } catch (Exception ex) {
            Log.error(NativeBridge.getString(7721), ex);
        }
    }

    /**
     * Must run after construction so that the receive handler is attached. Only the DTLS server
     * side starts the handshake, sending an open request for each channel.
     */
    public void start() throws Exception {
        ReliableDataManager currentInstance = this;
        _link.removeOnReceiveSCTP(new SingleAction<LinkReceiveSCTPArgs>() {
            @Override
            public void invoke(LinkReceiveSCTPArgs args) {
                try { currentInstance.onLinkReceiveSCTP(args); } catch (Exception ex) {  }
            }
        });
        _link.addOnReceiveSCTP(_onReceiveSCTPHandler);
        if (_isDTLSServer) {
            // Iterates the values of the index map, so each channel gets exactly one open request.
            for (InternalReliableDataChannel channel : HashMapExtensions.getValues(_channelBySCTPIDMap)) {
                this.openChannel(channel);
            }
        }
    }

    public void stop() throws Exception {
        ReliableDataManager currentInstance = this;
        // Removes the same handler instance that start added; channel states and buffers are left
        // as they are.
        _link.removeOnReceiveSCTP(_onReceiveSCTPHandler);
    }
}
