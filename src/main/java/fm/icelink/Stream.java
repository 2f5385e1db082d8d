/*
 * Models one negotiable media or data stream. Every public constructor and factory chains into the
 * four-array constructor, which normalizes and validates the format and encryption-mode lists and
 * then installs default RTP and SCTP settings. The single-value getters and setters read or
 * replace element zero of those priority-ordered lists. The package-level converters translate a
 * Stream to and from ICEMediaStream, assigning automatic payload types on the way out, and
 * continue to an SDP media description. The doRaise methods wrap received RTP, RTCP and SCTP data
 * in event arguments for the base class, and the JSON methods delegate to Serializer.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.Global;
import fm.IntegerHolder;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * Represents an RTP or SCTP stream.
 */
public class Stream extends BaseStream {

    /**
     * Package-level constructor that only sets the type and the RTP protocol in the base class.
     * Unlike the public constructors it installs no formats, encryption modes or defaults, so
     * those fields keep Java defaults (null arrays, zero numbers, null RTP mode) until a setter is
     * called.
     */
    Stream(StreamType type) {
        super(type, StreamProtocol.Rtp);
    }

    /**
     * Create a new RTP stream with a particular format. The encryption mode defaults.
     * @param type The stream type.
     * @param format The format, e.g., new StreamFormat('VP8', 90000)
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamFormat format) throws Exception {
        // The RTP protocol is implied here. Like every overload below, this one only fills in the
        // omitted arguments and delegates downward, so validation and defaults live in the
        // four-array constructor alone.
        this(type, StreamProtocol.Rtp, format);
    }

    /**
     * Create a new RTP stream with a particular format and encryption mode.
     * @param type The stream type.
     * @param format The format, e.g., new StreamFormat('VP8', 90000)
     * @param encryptionMode The encryption mode.
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamFormat format, EncryptionMode encryptionMode) throws Exception {
        // A single mode is wrapped into a one-element array further down the chain, so the stream
        // ends up with exactly that mode and no fallbacks.
        this(type, StreamProtocol.Rtp, format, encryptionMode);
    }

    /**
     * Create a new RTP stream with a particular format and ordered array of prioritized encryption modes.
     * @param type The stream type.
     * @param format The format, e.g., new StreamFormat('VP8', 90000)
     * @param encryptionModes Your preferred, ordered profiles.
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamFormat format, EncryptionMode[] encryptionModes) throws Exception {
        // The order of encryptionModes is kept as given; index 0 becomes the preferred mode that
        // getEncryptionMode reports.
        this(type, StreamProtocol.Rtp, format, encryptionModes);
    }

    /**
     * Create a new stream with a particular protocol and format. The encryption mode defaults.
     * @param type The stream type.
     * @param protocol The stream protocol.
     * @param format The format, e.g., new StreamFormat('VP8', 90000)
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamProtocol protocol, StreamFormat format) throws Exception {
        // Wraps the single format, together with EncryptionMode.Default, into one-element arrays,
        // so the array constructor sees a length of 1 for each and its RTP length checks pass.
        this(type, protocol, new StreamFormat[]{format}, new EncryptionMode[]{EncryptionMode.Default});
    }

    /**
     * Create a new stream with a particular protocol, format and encryption mode.
     * @param type The stream type.
     * @param protocol The stream protocol.
     * @param format The format, e.g., new StreamFormat('VP8', 90000)
     * @param encryptionMode The encryption mode.
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamProtocol protocol, StreamFormat format, EncryptionMode encryptionMode) throws Exception {
        // Wraps both values into one-element arrays before delegating to the four-array
        // constructor.
        this(type, protocol, new StreamFormat[]{format}, new EncryptionMode[]{encryptionMode});
    }

    /**
     * Create a new stream with a particular protocol, format and ordered array of prioritized encryption modes.
     * @param type The stream type.
     * @param protocol The stream protocol.
     * @param format The format, e.g., new StreamFormat('VP8', 90000)
     * @param encryptionModes Your preferred, ordered profiles.
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamProtocol protocol, StreamFormat format, EncryptionMode[] encryptionModes) throws Exception {
        // Only the format is wrapped; encryptionModes is passed on unchanged, so an empty or null
        // array still fails the RTP check there.
        this(type, protocol, new StreamFormat[]{format}, encryptionModes);
    }

    /**
     * Create a new stream with a particular protocol and ordered array of prioritized formats. The encryption mode defaults.
     * @param type The stream type.
     * @param protocol The stream protocol.
     * @param formats The array of formats in priority order, e.g., [ new StreamFormat('VP8', 90000) ]
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamProtocol protocol, StreamFormat[] formats) throws Exception {
        // An omitted encryption mode becomes a one-element array holding EncryptionMode.Default.
        this(type, protocol, formats, new EncryptionMode[]{EncryptionMode.Default});
    }

    /**
     * Create a new stream with a particular protocol, ordered array of prioritized formats, and encryption mode.
     * @param type The stream type.
     * @param protocol The stream protocol.
     * @param formats The array of formats in priority order, e.g., [ new StreamFormat('VP8', 90000) ]
     * @param encryptionMode The encryption mode.
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamProtocol protocol, StreamFormat[] formats, EncryptionMode encryptionMode) throws Exception {
        // Wraps the single mode so the array constructor receives a length-1 list.
        this(type, protocol, formats, new EncryptionMode[]{encryptionMode});
    }

    /**
     * Create a new stream with a particular protocol and ordered array of prioritized formats and encryption modes.
     * For SCTP, the encryption modes are replaced by the default mode.
     * @param type The stream type.
     * @param protocol The stream protocol.
     * @param formats The array of formats in priority order, e.g., [ new StreamFormat('VP8', 90000) ]
     * @param encryptionModes Your preferred, ordered profiles.
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamProtocol protocol, StreamFormat[] formats, EncryptionMode[] encryptionModes) throws Exception {
        // The base constructor runs first, so type and protocol are already set on the instance
        // before any check below can throw.
        super(type, protocol);

        // Null arrays are replaced with empty ones so the SCTP branch and the length checks never
        // dereference null. This also means setEncryptionModes and setFormats, which reject null,
        // cannot fail at the end of this constructor.
        if (formats == null) {
            formats = new StreamFormat[0];
        }
        if (encryptionModes == null) {
            encryptionModes = new EncryptionMode[0];
        }

        // For SCTP, whatever modes the caller passed are discarded in favour of a single
        // EncryptionMode.Default. An empty format list is allowed here, which is what
        // createSctpStream relies on.
        if (Global.equals(protocol, StreamProtocol.Sctp)) {
            encryptionModes = new EncryptionMode[]{ EncryptionMode.Default };
        }
        else {
            // Any protocol other than SCTP needs at least one format and at least one encryption
            // mode. An empty or null array for either raises an exception, so no half-built stream
            // is returned.
            if (ArrayExtensions.getLength(formats) < 1) {
                throw new Exception(NativeBridge.getString(11150));
            }
            if (ArrayExtensions.getLength(encryptionModes) < 1) {
                throw new Exception(NativeBridge.getString(11151));
            }
        }

        // The encryption modes are set first, then the formats, then the defaults shared by every
        // stream built here: RTP mode Extended, SCTP channel count 65535, port 5000, maximum
        // message size 65536, max queued packets -1, keep-alive thread not disabled, and a send
        // NACK buffer length of 1000. Callers and fromICEMediaStream may overwrite any of these
        // afterwards.
        setEncryptionModes(encryptionModes);
        setFormats(formats);
        setRtpMode(RtpMode.Extended);
        setSctpProtocol(NativeBridge.getString(11149));
        setSctpChannelCount(65535);
        setSctpPort(5000);
        setSctpMaxMessageSize(65536);
        setMaxQueuedPackets(-1);
        setDisableKeepAliveThread(false);
        setSendNackBufferLength(1000);
    }

    /**
     * Create a new RTP stream with an ordered array of prioritized formats. The encryption mode defaults.
     * @param type The stream type.
     * @param formats The array of formats in priority order, e.g., [ new StreamFormat("VP8", 90000) ]
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamFormat[] formats) throws Exception {
        // Shortcut that fixes the protocol to RTP and lets the encryption mode default.
        this(type, StreamProtocol.Rtp, formats);
    }

    /**
     * Create a new RTP stream with an ordered array of prioritized formats and an encryption mode.
     * @param type The stream type.
     * @param formats The array of formats in priority order, e.g., [ new StreamFormat("VP8", 90000) ]
     * @param encryptionMode The encryption mode.
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamFormat[] formats, EncryptionMode encryptionMode) throws Exception {
        // Shortcut that fixes the protocol to RTP while keeping the caller's single encryption
        // mode.
        this(type, StreamProtocol.Rtp, formats, encryptionMode);
    }

    /**
     * Create a new RTP stream with ordered arrays of prioritized formats and encryption modes.
     * @param type The stream type.
     * @param formats The array of formats in priority order, e.g., [ new StreamFormat("VP8", 90000) ]
     * @param encryptionModes Your preferred, ordered profiles.
     * @exception Exception An exception occurred while creating the stream.
     */
    public Stream(StreamType type, StreamFormat[] formats, EncryptionMode[] encryptionModes) throws Exception {
        // Shortcut that fixes the protocol to RTP; both arrays are validated by the four-array
        // constructor.
        this(type, StreamProtocol.Rtp, formats, encryptionModes);
    }

    /**
     * Priority-ordered list whose element 0 is what getEncryptionMode reports. The setter stores
     * the array reference as given, so later changes to the caller's array show through here and
     * in toICEMediaStream.
     */
    private EncryptionMode[] __encryptionModes;
    /**
     * The array of encryption modes in order of priority.
     * @return The encryption modes.
     */
    public EncryptionMode[] getEncryptionModes() {
        return __encryptionModes;
    }
    /**
     * Sets the encryption modes.
     * @param encryptionModes The array of encryption modes in order of priority.
     * @exception Exception The encryption modes are null.
     */
    public void setEncryptionModes(EncryptionMode[] encryptionModes) throws Exception {
        // Null is rejected, but an empty array is accepted. Only the constructor's RTP check
        // requires at least one mode.
        if (encryptionModes == null) {
            throw new Exception(NativeBridge.getString(11156));
        }
        __encryptionModes = encryptionModes;
    }

    /**
     * Copied into ICEMediaStream by toICEMediaStream and read back by fromICEMediaStream. The main
     * constructor starts it at false.
     */
    private boolean _disableKeepAliveThread;
    /**
     * The flag determining whether to disable the keep alive thread.
     * @return Whether the keep alive thread is disabled.
     */
    public boolean getDisableKeepAliveThread() {
        return _disableKeepAliveThread;
    }
    /**
     * The flag determining whether to disable the keep alive thread.
     * @param value Whether the keep alive thread is disabled.
     */
    public void setDisableKeepAliveThread(boolean value) {
        _disableKeepAliveThread = value;
    }

    /**
     * Priority-ordered list, stored by reference. Element 0 is what getFormat returns, and
     * toICEMediaStream and findFormat walk the array in this order.
     */
    private StreamFormat[] __formats;
    /**
     * The array of formats in order of priority.
     * @return The formats.
     */
    public StreamFormat[] getFormats() {
        return __formats;
    }
    /**
     * Set the stream's array of formats.
     * @param formats The array of formats in order of priority.
     * @exception Exception The formats are null.
     */
    public void setFormats(StreamFormat[] formats) throws Exception {
        // Null is rejected, but an empty array is accepted, as SCTP streams use.
        if (formats == null) {
            throw new Exception(NativeBridge.getString(11158));
        }
        __formats = formats;
    }

    /**
     * Starts at -1 in the main constructor. Both converters pass it straight through to and from
     * the _maxQueuedPackets field of ICEMediaStream.
     */
    private int _maxQueuedPackets;
    /**
     * The maximum number of queued packets.
     * @return The number of packets that can be queued.
     */
    public int getMaxQueuedPackets() {
        return _maxQueuedPackets;
    }
    /**
     * Sets the maximum number of queued packets.
     * @param value The number of packets that can be queued.
     */
    public void setMaxQueuedPackets(int value) {
        _maxQueuedPackets = value;
    }

    /**
     * Set to Extended by the main constructor; fromICEMediaStream overwrites it with the
     * negotiated mode.
     */
    private RtpMode _rtpMode;
    /**
     * The RTP mode.
     * @return The RTP mode.
     */
    public RtpMode getRtpMode() {
        return _rtpMode;
    }
    /**
     * Sets the RTP mode.
     * @param value The RTP mode.
     */
    public void setRtpMode(RtpMode value) {
        _rtpMode = value;
    }

    /**
     * No constructor sets this, so it starts at 0. toICEMediaStream passes it to ICEMediaStream,
     * but fromICEMediaStream does not copy it back.
     */
    private long _synchronizationSource;
    public long getSynchronizationSource() {
        return _synchronizationSource;
    }
    public void setSynchronizationSource(long value) {
        _synchronizationSource = value;
    }

    /**
     * The first encryption mode.
     * @return The first encryption mode.
     */
    public EncryptionMode getEncryptionMode() {
        EncryptionMode encryptionMode;

        // If the list is null (as after the package-level constructor) or empty, this falls back
        // to EncryptionMode.Null rather than failing. Otherwise it returns the highest-priority
        // entry.
        EncryptionMode[] encryptionModes = getEncryptionModes();
        if (encryptionModes == null || ArrayExtensions.getLength(encryptionModes) == 0) {
            encryptionMode = EncryptionMode.Null;
        }
        else {
            encryptionMode = encryptionModes[0];
        }

        return encryptionMode;
    }
    /**
     * Sets a single encryption mode.
     * @param encryptionMode The encryption mode.
     * @exception Exception An exception occurred setting the encryption mode.
     */
    public void setEncryptionMode(EncryptionMode encryptionMode) throws Exception {
        // Replaces the whole list with one entry, dropping any lower-priority modes that were set
        // before.
        setEncryptionModes(new EncryptionMode[]{encryptionMode});
    }

    /**
     * The encryption role.
     */
    private EncryptionRole __encryptionRole = EncryptionRole.Default;
    /**
     * Gets the encryption role.
     * @return The encryption role.
     */
    public EncryptionRole getEncryptionRole() {
        return __encryptionRole;
    }
    /**
     * Set the encryption role.
     * @param value The encryption role.
     */
    public void setEncryptionRole(EncryptionRole value) {
        __encryptionRole = value;
    }

    /**
     * The first format.
     * @return The first format.
     */
    public StreamFormat getFormat() {
        StreamFormat format;

        StreamFormat[] formats = getFormats();
        // Returns null when there are no formats. This is the normal case for SCTP streams, which
        // are built with an empty format array.
        if (formats == null || ArrayExtensions.getLength(formats) == 0) {
            format = null;
        }
        else {
            format = formats[0];
        }

        return format;
    }
    /**
     * Sets a single format.
     * @param format The format, e.g., new StreamFormat('VP8', 90000)
     * @exception Exception An exception occurred setting the format.
     */
    public void setFormat(StreamFormat format) throws Exception {
        // The null check happens before wrapping. Without it, a one-element array holding null
        // would pass the null check in setFormats.
        if (format == null) {
            throw new Exception(NativeBridge.getString(11157));
        }
        setFormats(new StreamFormat[]{format});
    }

    /**
     * The constructor sets a default value. createSctpStream(String) replaces it, and the
     * converters carry it to and from ICEMediaStream.
     */
    private String _sctpProtocol;
    /**
     * The SCTP protocol.
     * @return The SCTP protocol
     */
    public String getSctpProtocol(){
        return _sctpProtocol;
    }
    /**
     * The SCTP protocol.
     * @param value The SCTP protocol.
     */
    public void setSctpProtocol(String value){
        _sctpProtocol = value;
    }

    /**
     * Defaults to 65535 and is copied through both converters unchanged.
     */
    private int _sctpChannelCount;
    /**
     * The SCTP channel count.
     * @return The SCTP channel count.
     */
    public int getSctpChannelCount(){
        return _sctpChannelCount;
    }
    /**
     * The SCTP channel count.
     * @param value The SCTP channel count.
     */
    public void setSctpChannelCount(int value){
        _sctpChannelCount = value;
    }

    /**
     * Defaults to 5000 and is copied through both converters unchanged.
     */
    private int _sctpPort;
    /**
     * The SCTP port.
     * @return The SCTP port.
     */
    public int getSctpPort(){
        return _sctpPort;
    }
    /**
     * The SCTP port.
     * @param value The SCTP port.
     */
    public void setSctpPort(int value){
        _sctpPort = value;
    }

    /**
     * Held as a long, although the constructor's default is the int literal 65536.
     */
    private long _sctpMaxMessageSize;
    /**
     * The SCTP maximum message size. Maximum size of a single message in bytes.
     * @return The SCTP maximum message size.
     */
    public long getSctpMaxMessageSize(){
        return _sctpMaxMessageSize;
    }
    /**
     * The SCTP maximum message size. Maximum size of a single message in bytes.
     * @param value The SCTP maximum message size.
     */
    public void setSctpMaxMessageSize(long value){
        _sctpMaxMessageSize = value;
    }

    /**
     * Defaults to 1000 and is passed to ICEMediaStream as the last constructor argument.
     * fromICEMediaStream does not restore it, so a stream rebuilt from ICE data keeps 1000.
     */
    private int _sendNackBufferLength;
    /**
     * Get the length of the buffer used by this stream to hold its NACK packet history.
     * @return The NACK buffer length.
     */
    public int getSendNackBufferLength(){
        return _sendNackBufferLength;
    }
    /**
     * Set the length of the buffer used by this stream to hold its NACK packet history.
     * @param value The NACK buffer length.
     */
    public void setSendNackBufferLength(int value){
        _sendNackBufferLength = value;
    }

    /**
     * Create an RTP stream with a particular format. The encryption mode defaults.
     * @param type The stream type.
     * @param format The format, e.g., new StreamFormat('OPUS', 48000)
     * @return The new stream.
     * @exception Exception An exception occurred while creating the stream.
     */
    public static Stream createRtpStream(StreamType type, StreamFormat format) throws Exception {
        // The createRtpStream factories match the RTP constructors one for one and go through the
        // same validation, so an empty format array or encryption-mode array makes them throw.
        return new Stream(type, StreamProtocol.Rtp, format);
    }

    /**
     * Create an RTP stream with a particular format and encryption mode.
     * @param type The stream type.
     * @param format The format, e.g., new StreamFormat('OPUS', 48000)
     * @param encryptionMode The encryption mode.
     * @return The new stream.
     * @exception Exception An exception occurred while creating the stream.
     */
    public static Stream createRtpStream(StreamType type, StreamFormat format, EncryptionMode encryptionMode) throws Exception {
        return new Stream(type, StreamProtocol.Rtp, format, encryptionMode);
    }

    /**
     * Create an RTP stream with a particular format and ordered array of prioritized encryption modes.
     * @param type The stream type.
     * @param format The format, e.g., new StreamFormat('OPUS', 48000)
     * @param encryptionModes Your preferred, ordered profiles.
     * @return The new stream.
     * @exception Exception An exception occurred while creating the stream.
     */
    public static Stream createRtpStream(StreamType type, StreamFormat format, EncryptionMode[] encryptionModes) throws Exception {
        return new Stream(type, StreamProtocol.Rtp, format, encryptionModes);
    }

    /**
     * Create an RTP stream with an ordered array of prioritized formats. The encryption mode defaults.
     * @param type The stream type.
     * @param formats The array of formats in priority order, e.g., [ new StreamFormat('OPUS', 48000) ]
     * @return The new stream.
     * @exception Exception An exception occurred while creating the stream.
     */
    public static Stream createRtpStream(StreamType type, StreamFormat[] formats) throws Exception {
        // The encryption mode defaults to EncryptionMode.Default through the constructor chain.
        return new Stream(type, StreamProtocol.Rtp, formats);
    }

    /**
     * Create an RTP stream with an ordered array of prioritized formats and an encryption mode.
     * @param type The stream type.
     * @param formats The array of formats in priority order, e.g., [ new StreamFormat('OPUS', 48000) ]
     * @param encryptionMode The encryption mode.
     * @return The new stream.
     * @exception Exception An exception occurred while creating the stream.
     */
    public static Stream createRtpStream(StreamType type, StreamFormat[] formats, EncryptionMode encryptionMode) throws Exception {
        return new Stream(type, StreamProtocol.Rtp, formats, encryptionMode);
    }

    /**
     * Create an RTP stream with ordered arrays of prioritized formats and encryption modes.
     * @param type The stream type.
     * @param formats The array of formats in priority order, e.g., [ new StreamFormat('OPUS', 48000) ]
     * @param encryptionModes Your preferred, ordered profiles.
     * @return The new stream.
     * @exception Exception An exception occurred while creating the stream.
     */
    public static Stream createRtpStream(StreamType type, StreamFormat[] formats, EncryptionMode[] encryptionModes) throws Exception {
        return new Stream(type, StreamProtocol.Rtp, formats, encryptionModes);
    }

    /**
     * Create an SCTP application stream.
     * @return The new stream.
     * @exception Exception An exception occurred while creating the stream.
     */
    public static Stream createSctpStream() throws Exception {
        // Passes an empty format array. The main constructor accepts it because SCTP skips the
        // format and mode checks and forces EncryptionMode.Default.
        return new Stream(StreamType.Application, StreamProtocol.Sctp, new StreamFormat[]{});
    }
    /**
     * Create an SCTP application stream.
     * @param protocol The SCTP protocol.
     * @return The new stream.
     * @exception Exception An exception occurred while creating the stream.
     */
    public static Stream createSctpStream(String protocol) throws Exception {
        // The protocol is applied after construction, replacing the constructor's default SCTP
        // protocol string.
        Stream stream = new Stream(StreamType.Application, StreamProtocol.Sctp, new StreamFormat[]{});
        stream.setSctpProtocol(protocol);
        return stream;
    }

    static Stream fromICEMediaStream(ICEMediaStream mediaStream) throws Exception {
        // Rebuilds a Stream from negotiated ICE data. Each media format becomes a StreamFormat
        // with the same payload type, so explicit payload types survive and no automatic numbering
        // happens in this direction.
        ArrayList<StreamFormat> formats = new ArrayList<StreamFormat>();
        ICEMediaFormat[] mediaFormats = mediaStream.getMediaFormats();
        for (ICEMediaFormat mediaFormat : mediaFormats) {
            // The clock rate is narrowed to int by a cast before building the format.
            StreamFormat format = new StreamFormat(mediaFormat.getRtpPayloadType(), mediaFormat.getEncodingName(), (int)mediaFormat.getClockRate(), mediaFormat.getEncodingParameters());
            formats.add(format);
        }

        StreamType streamType;
        // SDP media type strings map one for one onto StreamType. Any other value raises an
        // exception before a stream is built.
        if (Global.equals(mediaStream.getSdpMediaType(), SDPMediaType.getAudio())) {
            streamType = StreamType.Audio;
        }
        else if (Global.equals(mediaStream.getSdpMediaType(), SDPMediaType.getVideo())) {
            streamType = StreamType.Video;
        }
        else if (Global.equals(mediaStream.getSdpMediaType(), SDPMediaType.getText())) {
            streamType = StreamType.Text;
        }
        else if (Global.equals(mediaStream.getSdpMediaType(), SDPMediaType.getApplication())) {
            streamType = StreamType.Application;
        }
        else if (Global.equals(mediaStream.getSdpMediaType(), SDPMediaType.getMessage())) {
            streamType = StreamType.Message;
        }
        else {
            throw new Exception(NativeBridge.getString(11152));
        }

        // Goes through the validating constructor, so an RTP media stream with no formats or no
        // encryption modes makes this throw. For SCTP, the negotiated encryption modes are
        // replaced by EncryptionMode.Default.
        Stream stream = new Stream(streamType, mediaStream.getProtocol(), formats.toArray(new StreamFormat[0]), mediaStream.getEncryptionModes());
        // These calls overwrite the constructor defaults with the negotiated values. The
        // synchronization source and the send NACK buffer length are not copied and stay at 0 and
        // 1000.
        stream.setEncryptionRole(mediaStream.getEncryptionRole());
        stream.setRtpMode(mediaStream.getRtpMode());
        stream.setDirection(mediaStream.getDirection());
        stream.setMultiplexRtpRtcp(mediaStream.getMultiplexRtpRtcp());
        stream.setSctpProtocol(mediaStream.getSctpProtocol());
        stream.setSctpChannelCount(mediaStream.getSctpChannelCount());
        stream.setSctpPort(mediaStream.getSctpPort());
        stream.setSctpMaxMessageSize(mediaStream.getSctpMaxMessageSize());
        stream.setMaxQueuedPackets(mediaStream._maxQueuedPackets);
        stream.setDisableKeepAliveThread(mediaStream.getDisableKeepAliveThread());

        return stream;
    }

    static ICEMediaStream toICEMediaStream(Stream stream, int startPayloadType, IntegerHolder nextPayloadType, TransportAddress[] addresses, int componentCount) throws Exception {
        ArrayList<ICEMediaFormat> mediaFormats = new ArrayList<ICEMediaFormat>();
        // A counter starting at startPayloadType numbers every format whose payload type is
        // negative, taking the current value and then incrementing it. Formats with an explicit
        // payload type keep their own number and do not advance the counter. For example, start 96
        // with formats [auto, explicit 0, auto] yields 96, 0, 97 and leaves 98 for
        // nextPayloadType.
        int i = startPayloadType;
        // Only RTP streams contribute media formats. For SCTP the list stays empty and the counter
        // never moves.
        if (Global.equals(stream.getProtocol(), StreamProtocol.Rtp)) {
            StreamFormat[] formats = stream.getFormats();
            for (StreamFormat format : formats) {
                int cachePayloadType;
                if (format.getPayloadType() < 0) {
                    // automatic payload type: take the next free one
                    if (i == 0) {
                        throw new Exception(NativeBridge.getString(11153));
                    }
                    else if (i == 127) {
                        throw new Exception(NativeBridge.getString(11154));
                    }

                    cachePayloadType = i;
                    i = i + 1;
                }
                else {
                    cachePayloadType = format.getPayloadType();
                }

                ICEMediaFormat mediaFormat = new ICEMediaFormat(cachePayloadType, format.getEncodingName(), format.getClockRate(), format.getEncodingParameters());
                mediaFormats.add(mediaFormat);
            }
        }
        // Always written, even when no automatic payload type was used, so a caller converting
        // several streams can keep numbering from this value.
        nextPayloadType.setValue(i);

        String mediaType;
        // Inverse of the mapping in fromICEMediaStream. An unmatched type throws before the media
        // stream is built.
        StreamType streamType = stream.getType();
        if (streamType == StreamType.Audio) {
            mediaType = SDPMediaType.getAudio();
        }
        else if (streamType == StreamType.Video) {
            mediaType = SDPMediaType.getVideo();
        }
        else if (streamType == StreamType.Text) {
            mediaType = SDPMediaType.getText();
        }
        else if (streamType == StreamType.Application) {
            mediaType = SDPMediaType.getApplication();
        }
        else if (streamType == StreamType.Message) {
            mediaType = SDPMediaType.getMessage();
        }
        else {
            throw new Exception(NativeBridge.getString(11155));
        }

        // Argument order must match the ICEMediaStream constructor. addresses and componentCount
        // come straight from the caller, and the other values are this stream's current settings.
        ICEMediaStream result = new ICEMediaStream(
                addresses,
                mediaFormats.toArray(new ICEMediaFormat[0]),
                mediaType,
                stream.getProtocol(),
                stream.getRtpMode(),
                stream.getDirection(),
                stream.getEncryptionModes(),
                stream.getEncryptionRole(),
                stream.getOfferDtls(),
                stream.getMultiplexRtpRtcp(),
                stream.getSctpProtocol(),
                stream.getSctpChannelCount(),
                stream.getSctpPort(),
                stream.getSctpMaxMessageSize(),
                stream.getSynchronizationSource(),
                componentCount,
                stream.getSendNackBufferLength());
        // Max queued packets goes directly into the field, mirroring how fromICEMediaStream reads
        // it back.
        result._maxQueuedPackets = stream.getMaxQueuedPackets();
        result.setDisableKeepAliveThread(stream.getDisableKeepAliveThread());

        return result;
    }

    static SDPMediaDescription toSDPMediaDescription(Stream stream) throws Exception {
        // Numbering starts at 0, with no addresses and zero components. The next payload type is
        // thrown away, and only the SDP media description of the resulting ICEMediaStream is
        // returned.
        IntegerHolder nextPayloadType = new IntegerHolder(0);
        ICEMediaStream mediaStream = toICEMediaStream(stream, 0, nextPayloadType, null, 0);
        return mediaStream.toSDPMediaDescription();
    }

    ICEMediaStream toICEMediaStream(TransportAddress[] addresses, int componentCount) throws Exception {
        // Instance form of the static converter with numbering starting at 0. The computed next
        // payload type is not returned.
        IntegerHolder nextPayloadType = new IntegerHolder(0);
        return toICEMediaStream(this, 0, nextPayloadType, addresses, componentCount);
    }

    SDPMediaDescription toSDPMediaDescription() throws Exception {
        // Delegates to the static form with this instance.
        return toSDPMediaDescription(this);
    }

    /**
     * Raises the receive RTCP event.
     * @param link The link.
     * @param packets The received packets.
     * @param streamIndex The stream index.
     * @param componentIndex The media index.
     * @param mediaStream The negotiated stream.
     */
    void doRaiseReceiveRTCP(Link link, RTCPPacket[] packets, int streamIndex, int componentIndex, Stream mediaStream) throws Exception {
        // Packs the packets, indices, link, the link's conference, the base class's dynamic
        // properties and the negotiated stream into event arguments. It then raises the event
        // through the base class. componentIndex is stored as the media index.
        StreamLinkReceiveRTCPArgs args = new StreamLinkReceiveRTCPArgs();
        args.setStream(this);
        args.setStreamIndex(streamIndex);
        args.setMediaIndex(componentIndex);
        args.setConference(link.getConference());
        args.setLink(link);
        args.setDynamicProperties(super.getDynamicProperties());
        args.setPackets(packets);
        args.setNegotiatedStream(mediaStream);
        super.raiseReceiveRTCP(args);
    }

    /**
     * Raises the receive RTP event.
     * @param link The link.
     * @param packet The received packet.
     * @param streamIndex The stream index.
     * @param componentIndex The media index.
     * @param mediaStream The negotiated stream.
     * @param format The stream format.
     */
    void doRaiseReceiveRTP(Link link, RTPPacket packet, int streamIndex, int componentIndex, Stream mediaStream, StreamFormat format) throws Exception {
        // Same flow as the RTCP path, but for a single packet, and it also carries the
        // StreamFormat the packet was matched to.
        StreamLinkReceiveRTPArgs args = new StreamLinkReceiveRTPArgs();
        args.setStream(this);
        args.setStreamIndex(streamIndex);
        args.setMediaIndex(componentIndex);
        args.setConference(link.getConference());
        args.setLink(link);
        args.setDynamicProperties(super.getDynamicProperties());
        args.setStreamFormat(format);
        args.setPacket(packet);
        args.setNegotiatedStream(mediaStream);
        super.raiseReceiveRTP(args);
    }

    /**
     * Raises the receive SCTP event.
     * @param link The link.
     * @param message The received message.
     * @param channelIndex The channel index.
     * @param streamIndex The stream index.
     * @param componentIndex The media index.
     * @param stream The negotiated stream.
     */
    void doRaiseReceiveSCTP(Link link, SCTPMessage message, int channelIndex, int streamIndex, int componentIndex, Stream stream) throws Exception {
        // SCTP variant that carries the message and its channel index instead of packets. The
        // stream parameter is recorded as the negotiated stream.
        StreamLinkReceiveSCTPArgs args = new StreamLinkReceiveSCTPArgs();
        args.setStream(this);
        args.setStreamIndex(streamIndex);
        args.setMediaIndex(componentIndex);
        args.setConference(link.getConference());
        args.setLink(link);
        args.setDynamicProperties(super.getDynamicProperties());
        args.setMessage(message);
        args.setChannelIndex(channelIndex);
        args.setNegotiatedStream(stream);
        super.raiseReceiveSCTP(args);
    }

    /**
     * Find a particular format in this stream.
     * @param encodingName The format's encoding name, e.g., 'VP8'
     * @return The format or null.
     */
    public StreamFormat findFormat(String encodingName) {
        // Names are compared after uppercasing both sides, so 'vp8' matches 'VP8'. The first hit
        // in priority order is returned, and null if nothing matches.
        for (StreamFormat format : getFormats()) {
            String formatEncodingName = format.getEncodingName();
            if (Global.equals(formatEncodingName != null ? fm.StringExtensions.toUpper(formatEncodingName) : null, encodingName != null ? fm.StringExtensions.toUpper(encodingName) : null)) {
                return format;
            }
        }

        return null;
    }

    /**
     * Find a particular format in this stream.
     * @param encodingName The format's encoding name, e.g., 'VP8'
     * @param clockRate The format's clock rate, e.g., 90000
     * @return The format or null.
     */
    public StreamFormat findFormat(String encodingName, int clockRate) {
        // A format must match both the name (ignoring case) and the exact clock rate. For example,
        // a search for ('OPUS', 48000) skips an OPUS entry at 16000 and keeps looking.
        for (StreamFormat format : getFormats()) {
            String formatEncodingName = format.getEncodingName();
            if (Global.equals(formatEncodingName != null ? fm.StringExtensions.toUpper(formatEncodingName) : null, encodingName != null ? fm.StringExtensions.toUpper(encodingName) : null)) {
                if (format.getClockRate() == clockRate) {
                    return format;
                }
            }
        }

        return null;
    }

    /**
     * Find a particular format in this stream.
     * @param encodingName The format's encoding name, e.g., 'VP8'
     * @param clockRate The format's clock rate, e.g., 90000
     * @param encodingParameters The format's encoding parameters, e.g., the number of audio channels
     * @return The format or null.
     */
    public StreamFormat findFormat(String encodingName, int clockRate, String encodingParameters) {
        for (StreamFormat format : getFormats()) {
            String formatEncodingName = format.getEncodingName();
            // Name and encoding parameters are both uppercased before comparing, so all three of
            // name, clock rate and parameters must agree, with case ignored for the two strings.
            formatEncodingName = formatEncodingName != null ? fm.StringExtensions.toUpper(formatEncodingName) : null;
            encodingName = encodingName != null ? fm.StringExtensions.toUpper(encodingName) : null;

            String formatEncodingParameters = format.getEncodingParameters();
            formatEncodingParameters = formatEncodingParameters != null ? fm.StringExtensions.toUpper(formatEncodingParameters) : null;
            encodingParameters = encodingParameters != null ? fm.StringExtensions.toUpper(encodingParameters) : null;

            if (Global.equals(formatEncodingName, encodingName)) {
                if (format.getClockRate() == clockRate) {
                    if (Global.equals(formatEncodingParameters, encodingParameters)) {
                        return format;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns a JSON string containing serialized data.
     * @return A JSON string.
     */
    public String toJson() {
        // Instance shortcut for the static toJson, which hands the work to Serializer.
        return Stream.toJson(this);
    }

    /**
     * Returns a Stream instance representing the serialized data.
     * @param json A JSON string.
     * @return A Stream instance.
     * @exception Exception An exception occurred parsing the input.
     */
    public static Stream fromJson(String json) throws Exception {
        // Parsing is done entirely by Serializer; any failure surfaces as the declared exception.
        return Serializer.deserializeStream(json);
    }

    /**
     * Returns a JSON string containing serialized data.
     * @param instance The instance to serialize.
     * @return A JSON string.
     */
    public static String toJson(Stream instance) {
        return Serializer.serializeStream(instance);
    }

    /**
     * Returns the Stream instances in a JSON array.
     * @param json A JSON string.
     * @return The Stream instances.
     * @exception Exception An exception occurred parsing the input.
     */
    public static Stream[] fromJsonMultiple(String json) throws Exception {
        // Expects a JSON array; each element is turned into a Stream by Serializer.
        return Serializer.deserializeStreamArray(json);
    }

    /**
     * Returns a JSON string containing serialized data from an array of Stream instances.
     * @param instances The instances to serialize.
     * @return A JSON string.
     */
    public static String toJsonMultiple(Stream[] instances) {
        return Serializer.serializeStreamArray(instances);
    }

}
