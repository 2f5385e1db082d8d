/*
 * Builds an application-type RTP stream that carries one or more labelled data channels over a
 * link, using a static, lock-guarded table of codec registrations to advertise formats. When a
 * link initializes, the stream hooks the link's offer/answer so that each channel's SSRC and label
 * are written as ssrc attributes into the data media description. When the link comes up, it pairs
 * negotiated formats with registrations and maps remote SSRCs, found by label, to local channel
 * SSRCs. It then wires up a render provider, decoders and a capture provider whose frames are
 * routed back to the matching channel's receive event. On link down the per-link providers and map
 * are cleared.
 */
package fm.icelink.webrtc;

import fm.ArrayListExtensions;
import fm.DoubleAction;
import fm.EmptyFunction;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.Log;
import fm.LongExtensions;
import fm.LongHolder;
import fm.ParseAssistant;
import fm.SingleAction;
import fm.StringExtensions;
import fm.icelink.LinkOfferAnswerArgs;
import fm.icelink.SDPAttribute;
import fm.icelink.SDPMediaDescription;
import fm.icelink.SDPMediaType;
import fm.icelink.SDPMessage;
import fm.icelink.SDPRtpMapAttribute;
import fm.icelink.SDPSsrcAttribute;
import fm.icelink.StreamFormat;
import fm.icelink.StreamLinkDownArgs;
import fm.icelink.StreamLinkInitArgs;
import fm.icelink.StreamLinkUpArgs;
import fm.icelink.StreamProtocol;
import fm.icelink.StreamType;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

public class DataChannelStream extends BaseWebRTCStream
{
    /**
     * Set once in the static initializer. It is used both to register the default codec and to
     * find the data media description by its rtpmap encoding name.
     */
    private static String __googleDataEncodingName;
    public static String getGoogleDataEncodingName()
    {
        return __googleDataEncodingName;
    }

    /**
     * Keyed by each registration's getKey value; registerCodec keeps every entry here in exactly
     * one of the two lists below.
     */
    private static HashMap<String, DataChannelRegistration> _registrationsHash = new HashMap<String, DataChannelRegistration>();
    /**
     * Non-preferred registrations, in the order they were registered.
     */
    private static ArrayList<DataChannelRegistration> _registrationsList = new ArrayList<DataChannelRegistration>();
    /**
     * Preferred registrations; getRegistrations always lists these before the non-preferred ones.
     */
    private static ArrayList<DataChannelRegistration> _preferredRegistrationsList = new ArrayList<DataChannelRegistration>();

    /**
     * Guards the hash and both lists; every read and write of them in this class takes this lock.
     */
    private static Object _registrationsLock = new Object();
    /**
     * Returns a snapshot array with preferred registrations first and each group in registration
     * order, so callers can iterate without holding the lock.
     */
    static DataChannelRegistration[] getRegistrations()
    {
        ArrayList<DataChannelRegistration> result = new ArrayList<DataChannelRegistration>();

        synchronized(_registrationsLock)
        {
            for (DataChannelRegistration __item : _preferredRegistrationsList)
            {
                result.add(__item);
            }

            for (DataChannelRegistration __item : _registrationsList)
            {
                result.add(__item);
            }
        }

        return result.toArray(new DataChannelRegistration[0]);
    }

    /**
     * Same ordering as the overload above, filtered by a case-insensitive comparison of encoding
     * names; an unknown name yields an empty array.
     */
    static DataChannelRegistration[] getRegistrations(String encodingName)
    {
        ArrayList<DataChannelRegistration> result = new ArrayList<DataChannelRegistration>();

        synchronized(_registrationsLock)
        {
            for (DataChannelRegistration __item : _preferredRegistrationsList)
            {
                if (Global.equals(StringExtensions.toLower(__item.getEncodingName()), StringExtensions.toLower(encodingName)))
                {
                    result.add(__item);
                }
            }

            for (DataChannelRegistration __item : _registrationsList)
            {
                if (Global.equals(StringExtensions.toLower(__item.getEncodingName()), StringExtensions.toLower(encodingName)))
                {
                    result.add(__item);
                }
            }
        }

        return result.toArray(new DataChannelRegistration[0]);
    }

    /**
     * Called from the constructor's super call, so each new stream advertises the registrations
     * present at that moment; codecs registered later only affect streams created afterwards.
     */
    private static StreamFormat[] getStreamFormats()
        throws Exception
    {
        ArrayList<StreamFormat> result = new ArrayList<StreamFormat>();

        DataChannelRegistration[] registrations = getRegistrations();
        for (DataChannelRegistration __item : registrations)
        {
            StreamFormat newFormat = new StreamFormat(
                __item.getStaticPayloadType(),
                __item.getEncodingName(),
                __item.getClockRate(),
                __item.getEncodingParameters()
            );
            result.add(newFormat);
        }

        return result.toArray(new StreamFormat[0]);
    }

    /**
     * The channels this stream carries, set once by the constructor and iterated when writing SDP,
     * building the SSRC map and routing received frames.
     */
    private DataChannelInfo[] _channelInfos;
    public DataChannelInfo[] getChannelInfos()
    {
        return _channelInfos;
    }

    private void setChannelInfos(DataChannelInfo[] value)
    {
        _channelInfos = value;
    }

    public DataChannelStream (DataChannelInfo channelInfo)
        throws Exception
    {
        this(new DataChannelInfo[] { channelInfo });
    }

    public DataChannelStream (DataChannelInfo channelInfo, boolean send)
        throws Exception
    {
        this(new DataChannelInfo[] { channelInfo }, send);
    }

    public DataChannelStream (DataChannelInfo[] channelInfos)
        throws Exception
    {
        this(channelInfos, true);
    }

    /**
     * The other constructors all delegate here, with send defaulting to true. A null array is
     * rejected only after the base stream is built. An empty array is accepted and simply produces
     * no ssrc attributes and an empty SSRC map.
     */
    public DataChannelStream (DataChannelInfo[] channelInfos, boolean send)
        throws Exception
    {
        super(StreamType.Application, StreamProtocol.Rtp, getStreamFormats(), send);

        if (channelInfos == null)
        {
            throw new Exception(NativeBridge.getString(4340));
        }

        this.setChannelInfos(channelInfos);

        // Captured by the anonymous listeners below, each of which swallows exceptions, so
        // failures surface only through the handlers' own error logging.
        final DataChannelStream stream = this;

        super.addOnLinkInit(new SingleAction<StreamLinkInitArgs>() {
            public void invoke(final StreamLinkInitArgs args) {
                try {
                    stream.onStreamLinkInit(args);
                }
                catch (Exception ex)
                {
                    // Do nothing.
                }
            }
        });

        super.addOnLinkUp(new SingleAction<StreamLinkUpArgs>() {
            public void invoke(StreamLinkUpArgs args) {
                try
                {
                    stream.onStreamLinkUp(args);
                }
                catch (Exception ex)
                {
                    // Do nothing.
                }
            }
        });

        super.addOnLinkDown(new SingleAction<StreamLinkDownArgs>() {
            public void invoke(StreamLinkDownArgs args) {
                try
                {
                    stream.onStreamLinkDown(args);
                }
                catch (Exception ex)
                {
                    // Do nothing.
                }
            }
        });
    }

    private static DataChannelCodec createGoogleDataCodec()
    {
        return new GoogleDataCodec();
    }

    /**
     * Returns the first application media description holding an rtpmap whose encoding name
     * matches the Google data encoding name ignoring case, or null if there is none. Both the
     * offer/answer rewrite and link-up rely on this to locate the data section.
     */
    private SDPMediaDescription getDataChannelMediaDescription(SDPMessage sdpMessage)
    {
        for (SDPMediaDescription __item : sdpMessage.getMediaDescriptions())
        {
            if (__item.getMedia() != null && Global.equals(__item.getMedia().getMediaType(), SDPMediaType.getApplication()))
            {
                SDPAttribute[] attributes = __item.getMediaAttributes();
                for (SDPAttribute attribute : attributes)
                {
                    SDPRtpMapAttribute rtpMapAttribute = Global.tryCast(attribute, SDPRtpMapAttribute.class);
                    if (rtpMapAttribute != null)
                    {
                        if (Global.equals(StringExtensions.toLower(rtpMapAttribute.getEncodingName()), StringExtensions.toLower(getGoogleDataEncodingName())))
                        {
                            return __item;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs for each offer or answer on the link and parses its SDP. For each channel it appends
     * four ssrc attributes to the data description: the cname, one whose value is formatted from
     * the label, and two carrying the label itself. It then writes the reserialised SDP back. Any
     * parse or other failure is logged and leaves the original SDP text in place.
     */
    private void onLinkOfferAnswer(LinkOfferAnswerArgs args)
        throws Exception
    {
        try
        {
            SDPMessage sdpMessage = SDPMessage.parse(args.getOfferAnswer().getSdpMessage());

            SDPMediaDescription dataChannelDescription = getDataChannelMediaDescription(sdpMessage);
            if (dataChannelDescription != null)
            {
                for (DataChannelInfo channelInfo : this.getChannelInfos())
                {
                    dataChannelDescription.addMediaAttribute(new SDPSsrcAttribute(
                        channelInfo.getSynchronizationSource(),
                        NativeBridge.getString(4341),
                        channelInfo.getCname()
                    ));

                    dataChannelDescription.addMediaAttribute(new SDPSsrcAttribute(
                        channelInfo.getSynchronizationSource(),
                        NativeBridge.getString(4342),
                        StringExtensions.format(NativeBridge.getString(4343), channelInfo.getLabel())
                    ));

                    dataChannelDescription.addMediaAttribute(new SDPSsrcAttribute(
                        channelInfo.getSynchronizationSource(),
                        NativeBridge.getString(4344),
                        channelInfo.getLabel()
                    ));

                    dataChannelDescription.addMediaAttribute(new SDPSsrcAttribute(
                        channelInfo.getSynchronizationSource(),
                        NativeBridge.getString(4345),
                        channelInfo.getLabel()
                    ));
                }
            }

            // Also runs when no data description was found, so on success the SDP text is always
            // replaced with its parsed-and-reserialised form.
            args.getOfferAnswer().setSdpMessage(sdpMessage.toString());
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(4346), ex);
        }
    }

    /**
     * Clears the per-link state set in onStreamLinkUp, so a later link-up on the same link starts
     * from scratch.
     */
    private void onStreamLinkDown(StreamLinkDownArgs args)
    {
        try
        {
            LinkExtensions.unsetRemoteDataChannelRenderProvider(args.getLink());
            LinkExtensions.unsetRemoteDataChannelCaptureProvider(args.getLink());
            LinkExtensions.unsetDataChannelSsrcMap(args.getLink());
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(4347), ex);
        }
    }

    /**
     * Attaches the offer/answer hook to the link so the ssrc attributes are added to the SDP this
     * link exchanges.
     */
    private void onStreamLinkInit(StreamLinkInitArgs args)
        throws Exception
    {
        final DataChannelStream stream = this;

        try
        {
            args.getLink().removeOnOfferAnswer(new SingleAction<LinkOfferAnswerArgs>() {
                public void invoke(LinkOfferAnswerArgs e) {
                    try
                    {
                        stream.onLinkOfferAnswer(e);
                    }
                    catch (Exception ex)
                    {
                        // Do nothing.
                    }
                }
            });

            args.getLink().addOnOfferAnswer(new SingleAction<LinkOfferAnswerArgs>() {
                public void invoke(LinkOfferAnswerArgs e) {
                    try
                    {
                        stream.onLinkOfferAnswer(e);
                    }
                    catch (Exception ex)
                    {
                        // Do nothing.
                    }
                }
            });
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(4348), ex);
        }
    }

    /**
     * Builds the receive path for a link once negotiation is done. Each negotiated format is
     * paired with every registration of the same encoding name whose clock rate and encoding
     * parameters match. The pairs are kept in two parallel lists, where index i of one belongs
     * with index i of the other.
     */
    private void onStreamLinkUp(StreamLinkUpArgs args)
        throws Exception
    {
        try
        {
            if (args.getNegotiatedStream() == null)
            {
                Log.error("Could not find negotiated data-channel stream. Perhaps the peer did not include a data-channel stream in their offer/answer.");
            }
            else
            {
                ArrayList<StreamFormat> negotiatedFormats = new ArrayList<StreamFormat>();
                ArrayList<DataChannelRegistration> negotiatedCodecs = new ArrayList<DataChannelRegistration>();
                for (StreamFormat __format : args.getNegotiatedStream().getFormats())
                {
                    // For example, a negotiated format at clock rate 90000 pairs with the default
                    // Google data registration, which is registered at 90000. A registration under
                    // the same name at another clock rate is skipped.
                    DataChannelRegistration[] registrations = getRegistrations(__format.getEncodingName());
                    for (DataChannelRegistration registration : registrations)
                    {
                        if (registration.getClockRate() == __format.getClockRate() &&
                            Global.equals(registration.getEncodingParameters(), __format.getEncodingParameters()))
                        {
                            negotiatedFormats.add(__format);
                            negotiatedCodecs.add(registration);
                        }
                    }
                }

                //populate ssrc map
                SDPMessage sdpMessage = SDPMessage.parse(args.getLink().getRemoteOfferAnswer().getSdpMessage());
                // Keys are remote SSRCs and values are local channel SSRCs, both as strings. For
                // example, a remote label attribute naming 'chat' on SSRC 1234, together with a
                // local channel 'chat' on SSRC 5678, yields 1234 -> 5678.
                HashMap<String, String> ssrcMap = new HashMap<String, String>();

                SDPMediaDescription dataChannelDescription = getDataChannelMediaDescription(sdpMessage);
                if (dataChannelDescription != null)
                {
                    for (DataChannelInfo channelInfo : this.getChannelInfos())
                    {
                        // The initial 0 is overwritten by the lookup, and a failed lookup also
                        // sets 0.
                        LongHolder ssrcHolder = new LongHolder(0L);
                        boolean success = this.tryGetSynchronizationSourceForLabel(
                            channelInfo.getLabel(),
                            dataChannelDescription,
                            ssrcHolder
                        );
                        long ssrc = ssrcHolder.getValue();

                        if (success)
                        {
                            // If two local channels share a label, both resolve to the same remote
                            // SSRC and the later channel's entry replaces the earlier one under
                            // that key.
                            HashMapExtensions.getItem(ssrcMap).put(LongExtensions.toString(ssrc), LongExtensions.toString(channelInfo.getSynchronizationSource()));
                        }
                        else
                        {
                            Log.warnFormat(
                                "Could not retrieve SSRC for data-channel '{0}' from media description:{1}{2}",
                                channelInfo.getLabel(),
                                "\n",
                                dataChannelDescription.toString()
                            );
                        }
                    }
                }

                // Stored even when empty or when no data description was found, so
                // remoteDataCapture_OnFrame gets a non-null map and simply finds no match.
                LinkExtensions.setDataChannelSsrcMap(args.getLink(), ssrcMap);

                // Only the first matched pair feeds the render provider; a decoder is attempted
                // for every pair.
                if (ArrayListExtensions.getCount(negotiatedCodecs) > 0)
                {
                    StreamFormat format = ArrayListExtensions.getItem(negotiatedFormats).get(0);
                    DataChannelRegistration registration = ArrayListExtensions.getItem(negotiatedCodecs).get(0);

                    //create render provider
                    RemoteDataChannelRenderProvider renderProvider = new RemoteDataChannelRenderProvider(
                        args.getConference(),
                        args.getLink(),
                        this,
                        format,
                        registration
                    );

                    LinkExtensions.setRemoteDataChannelRenderProvider(args.getLink(), renderProvider);

                    try
                    {
                        // An initialization failure is logged, and decoder and capture setup still
                        // continue.
                        renderProvider.initializeInternal(new DataChannelRenderInitializeArgs());
                    }
                    catch (Exception ex)
                    {
                        Log.error("Could not initialize remote data render provider.", ex);
                    }

                    //create decoder
                    ArrayList<DataChannelCodec> codecs = new ArrayList<DataChannelCodec>();

                    // Codecs that fail to create are skipped, so the decoder array can be shorter
                    // than the negotiated list. Each successful decoder takes the payload type of
                    // the format at the same index.
                    for (int i = 0; i < ArrayListExtensions.getCount(negotiatedCodecs); i++)
                    {
                        Log.infoFormat("Creating data-channel decoder: {0}", ArrayListExtensions.getItem(negotiatedCodecs).get(i).getKey());

                        try
                        {
                            DataChannelCodec codec = ArrayListExtensions.getItem(negotiatedCodecs).get(i).createCodec(
                                CodecUsage.Decoder,
                                args.getConference(),
                                args.getLink(),
                                args.getLink().getPeerId(),
                                args.getLink().getPeerState()
                            );
                            codec.setPayloadType(ArrayListExtensions.getItem(negotiatedFormats).get(i).getPayloadType());
                            codecs.add(codec);
                        }
                        catch (Exception ex)
                        {
                            Log.error(StringExtensions.format("Could not create data-channel decoder: {0}", ArrayListExtensions.getItem(negotiatedCodecs).get(i).getKey()), ex);
                        }
                    }

                    //create capture provider
                    RemoteDataChannelCaptureProvider captureProvider = new RemoteDataChannelCaptureProvider(
                        args.getLink(),
                        args.getStreamIndex(),
                        codecs.toArray(new DataChannelCodec[0]),
                        renderProvider
                    );

                    LinkExtensions.setRemoteDataChannelCaptureProvider(args.getLink(), captureProvider);

                    final DataChannelStream innerThis = this;

                    // Decoded frames are handed to remoteDataCapture_OnFrame, which routes them to
                    // the matching channel.
                    captureProvider.addOnFrame(new DoubleAction<DataChannelCaptureProvider, DataChannelBuffer>() {

                        public void invoke(DataChannelCaptureProvider captureProvider, DataChannelBuffer buffer) {
                            try
                            {
                                innerThis.remoteDataCapture_OnFrame(captureProvider, buffer);
                            }
                            catch (Exception ex)
                            {
                                // Do nothing.
                            }
                        }

                    });

                    // Started after the frame handler is attached, so frames produced once it runs
                    // already have a handler.
                    try
                    {
                        captureProvider.startInternal();
                    }
                    catch (Exception ex)
                    {
                        Log.error("Could not start remote data capture provider.", ex);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            Log.error("Could not process data-channel stream link up event.", ex);
        }
    }

    /**
     * Delegates with preferred set to false.
     */
    public static void registerCodec(String encodingName, int clockRate, int staticPayloadType, EmptyFunction<DataChannelCodec> createCodecCallback)
        throws Exception
    {
        registerCodec(encodingName, clockRate, staticPayloadType, createCodecCallback, false);
    }

    /**
     * Validates the arguments, then registers under the lock. The static payload type must be at
     * most 127 and outside 72 to 76. Negative values pass, and -1 is what the overloads without a
     * payload type supply. Registering an existing key logs a warning and replaces the old entry.
     * The newest registration wins, and its own preferred flag decides which list it joins, at the
     * end of that list.
     */
    public static void registerCodec(String encodingName, int clockRate, int staticPayloadType, EmptyFunction<DataChannelCodec> createCodecCallback, boolean preferred)
        throws Exception
    {
        if (encodingName == null)
        {
            throw new Exception(NativeBridge.getString(4349));
        }
        if (clockRate < 0)
        {
            throw new Exception(NativeBridge.getString(4350));
        }
        if (staticPayloadType > 127)
        {
            throw new Exception(NativeBridge.getString(4351));
        }
        if (staticPayloadType >= 72 && staticPayloadType <= 76)
        {
            throw new Exception(NativeBridge.getString(4352));
        }

        final DataChannelRegistration registration = new DataChannelRegistration();
        registration.setEncodingName(encodingName);
        registration.setClockRate(clockRate);
        registration.setStaticPayloadType(staticPayloadType);
        registration.setCreateCodecCallback(createCodecCallback);
        registration.setPreferred(preferred);

        synchronized(_registrationsLock)
        {
            Holder<DataChannelRegistration> existing = new Holder<DataChannelRegistration>(null);
            if (HashMapExtensions.tryGetValue(_registrationsHash, registration.getKey(), existing))
            {
                Log.warnFormat(NativeBridge.getString(4353), registration.getKey());

                // Removing from both lists is harmless because an entry lives in only one of them.
                _registrationsList.remove(existing.getValue());
                _preferredRegistrationsList.remove(existing.getValue());
            }

            HashMapExtensions.getItem(_registrationsHash).put(registration.getKey(), registration);
            if (registration.getPreferred())
            {
                _preferredRegistrationsList.add(registration);
            }
            else
            {
                _registrationsList.add(registration);
            }
        }
    }

    public static void registerCodec(String encodingName, int clockRate, EmptyFunction<DataChannelCodec> createCodecCallback)
        throws Exception
    {
        registerCodec(encodingName, clockRate, createCodecCallback, false);
    }

    /**
     * Passes -1 as the static payload type.
     */
    public static void registerCodec(String encodingName, int clockRate, EmptyFunction<DataChannelCodec> createCodecCallback, boolean preferred)
        throws Exception
    {
        registerCodec(encodingName, clockRate, -1, createCodecCallback, preferred);
    }

    public static void registerCodec(String encodingName, EmptyFunction<DataChannelCodec> createCodecCallback)
        throws Exception
    {
        registerCodec(encodingName, createCodecCallback, false);
    }

    /**
     * Uses a clock rate of 90000, the same rate the built-in Google data codec is registered with.
     */
    public static void registerCodec(String encodingName, EmptyFunction<DataChannelCodec> createCodecCallback, boolean preferred)
        throws Exception
    {
        registerCodec(encodingName, 90000, createCodecCallback, preferred);
    }

    /**
     * Looks up the frame's SSRC in the link's map. When it is present, the mapped value is parsed
     * back to a long, and the first channel with that local SSRC raises its receive event with the
     * link and the payload. Frames are dropped silently when there is no map, the SSRC is unmapped
     * or no channel matches.
     */
    private void remoteDataCapture_OnFrame(DataChannelCaptureProvider captureProvider, DataChannelBuffer data)
        throws Exception
    {
        HashMap<String, String> dataChannelSsrcMap = LinkExtensions.getDataChannelSsrcMap(((RemoteDataChannelCaptureProvider)captureProvider).getLink());
        if (dataChannelSsrcMap != null)
        {
            // The peer always sends data over the SSRC - map it to the user provided identifier before triggering
            // the OnReceive event.
            long ssrc = data.getSynchronizationSource();
            String mappedSsrc = StringExtensions.empty;
            Holder<String> mappedSsrcHolder = new Holder<String>(mappedSsrc);
            boolean mappedSsrcExists = HashMapExtensions.tryGetValue(dataChannelSsrcMap, LongExtensions.toString(ssrc), mappedSsrcHolder);
            mappedSsrc = mappedSsrcHolder.getValue();

            if (mappedSsrcExists)
            {
                long mappedSsrcLong = ParseAssistant.parseLongValue(mappedSsrc);
                for (DataChannelInfo channelInfo : this.getChannelInfos())
                {
                    if (channelInfo.getSynchronizationSource() == mappedSsrcLong)
                    {
                        channelInfo.raiseOnReceive(((RemoteDataChannelCaptureProvider)captureProvider).getLink(), data.getData());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Scans the description's ssrc attributes in order for the first whose label equals the given
     * one, case-sensitively. Two attribute names use their whole value as the label. A third uses
     * the text before the first space, so a value of 'alpha beta' gives 'alpha'. When nothing
     * matches, the holder is set to 0 and false is returned.
     */
    private boolean tryGetSynchronizationSourceForLabel(String label, SDPMediaDescription mediaDescription, LongHolder ssrc)
    {
        SDPAttribute[] ssrcAttributes = mediaDescription.getMediaAttributes();

        for (SDPAttribute attribute : ssrcAttributes)
        {
            SDPSsrcAttribute ssrcAttribute = Global.tryCast(attribute, SDPSsrcAttribute.class);
            if (ssrcAttribute != null)
            {
                String attributeLabel = null;
                if (Global.equals(ssrcAttribute.getAttributeName(), NativeBridge.getString(4354)) || Global.equals(ssrcAttribute.getAttributeName(), NativeBridge.getString(4355)))
                {
                    attributeLabel = ssrcAttribute.getAttributeValue();
                }
                else if (Global.equals(ssrcAttribute.getAttributeName(), NativeBridge.getString(4356)))
                {
                    attributeLabel = StringExtensions.split(ssrcAttribute.getAttributeValue(), new char[] { ' ' })[0];
                }

                // Null or empty labels never match, so a channel whose label is empty is never
                // mapped.
                if (!StringExtensions.isNullOrEmpty(attributeLabel) && Global.equals(attributeLabel, label))
                {
                    ssrc.setValue(ssrcAttribute.getSynchronizationSource());
                    return true;
                }
            }
        }

        ssrc.setValue(0L);
        return false;
    }

    static {
        // Runs when the class is first loaded, so the default codec is registered before any
        // constructor reads the registrations.
        __googleDataEncodingName = NativeBridge.getString(4338);

        try
        {
            DataChannelStream.registerCodec(DataChannelStream.getGoogleDataEncodingName(), 90000, new EmptyFunction<DataChannelCodec>() {

                public DataChannelCodec invoke() {
                    // Returns null if codec creation throws, so the callback itself never throws.
                    DataChannelCodec result = null;

                    try
                    {
                        result = DataChannelStream.createGoogleDataCodec();
                    }
                    catch (Exception ex)
                    {
                        // Do nothing.
                    }

                    return result;
                }

            }, false);
        }
        catch (Exception ex)
        {
            // The failure is logged rather than rethrown, so class loading still completes.
            Log.fatal(NativeBridge.getString(4339), ex);
        }
    }

}
