/*
 * Receives data-channel traffic from a link and turns it into frames for the capture pipeline. The
 * constructor indexes the given codecs by payload type and builds two handler objects; start
 * attaches them to the link and stop detaches them. Incoming RTP on application streams with this
 * provider's stream index goes to the codec for its payload type, where it is depacketized,
 * decoded and raised as a frame. Incoming RTCP on application streams goes to every codec and is
 * also queued on the render provider, which drains it on its next render. destroy tears down each
 * codec.
 */
package fm.icelink.webrtc;

import fm.ByteExtensions;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.IntegerExtensions;
import fm.Log;
import fm.SingleAction;
import fm.StringExtensions;
import fm.icelink.Link;
import fm.icelink.LinkReceiveRTCPArgs;
import fm.icelink.LinkReceiveRTPArgs;
import fm.icelink.StreamType;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

/**
 * Class RemoteDataChannelCaptureProvider.
 * 
 */
class RemoteDataChannelCaptureProvider extends DataChannelCaptureProvider
{
    /**
     * Field _codecs.
     * 
     */
    private DataChannelCodec[] _codecs;

    /**
     * Field _link.
     * 
     */
    private Link _link;

    /**
     * Field _renderProvider.
     * 
     */
    private RemoteDataChannelRenderProvider _renderProvider;

    /**
     * Field _streamIndex.
     * 
     */
    private int _streamIndex;

    /**
     * Field _codecHash.
     * 
     */
    private HashMap<String, DataChannelCodec> _codecHash = new HashMap<String, DataChannelCodec>();

    // 
    // Class Event Handlers
    // 

    /**
     * Field _onLinkReceiveRTPEvent.
     * 
     */
    private SingleAction<LinkReceiveRTPArgs> _onLinkReceiveRTPEvent;

    /**
     * Field _onLinkReceiveRTCPEvent.
     * 
     */
    private SingleAction<LinkReceiveRTCPArgs> _onLinkReceiveRTCPEvent;

    // 
    // Private Events Methods
    // 

    /**
     * Method onLinkReceiveRTCP.
     * @param args LinkReceiveRTCPArgs
     * 
     */
    private void onLinkReceiveRTCP(final LinkReceiveRTCPArgs args)
    {
        try
        {
            // RTCP is filtered by stream type only, not by stream index, so feedback from any
            // application stream reaches these codecs.
            if (Global.equals(args.getStream().getType(), StreamType.Application))
            {
                for (DataChannelCodec codec : getCodecs())
                {
                    codec.processRTCP(args.getPackets());
                }

                // The render provider is optional. When it is present, the same packets are queued
                // for its own codec, which consumes them on its next render call.
                if (getRenderProvider() != null)
                {
                    getRenderProvider().enqueueRtcpPackets(args.getPackets());
                }
            }
        }
        catch (Exception ex)
        {
            // A failure is logged here and not rethrown to the link.
            Log.error(NativeBridge.getString(18257), ex);
        }
    }

    /**
     * Method onLinkReceiveRTP.
     * @param args LinkReceiveRTPArgs
     * 
     */
    private void onLinkReceiveRTP(final LinkReceiveRTPArgs args)
    {
        try
        {
            if (Global.equals(args.getStream().getType(), StreamType.Application))
            {
                // If the RTP packet is for this data channel.
                if (args.getStreamIndex() == getStreamIndex())
                {
                    // Depacketize and raise frame.
                    Holder<DataChannelCodec> codec = new Holder<DataChannelCodec>(null);
                    // The codec is looked up by the packet's payload type as text. A packet whose
                    // type has no codec is dropped without logging.
                    boolean codecExists = HashMapExtensions.tryGetValue(_codecHash, ByteExtensions.toString(args.getPacket().getPayloadType()), codec);
                    if (codecExists)
                    {
                        // depacketize may return null, in which case nothing is decoded. Likewise,
                        // a null decode result raises no frame.
                        byte[] data = codec.getValue().depacketize(args.getPacket());
                        if (data != null)
                        {
                            DataChannelBuffer buffer = codec.getValue().decodeInternal(data, args.getPacket());
                            if (buffer != null)
                            {
                                super.raiseFrame(buffer);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(18258), ex);
        }
    }

    // 
    // Private Properties
    // 

    /**
     * Method setCodecs.
     *
     * @param value DataChannelCodec[]
     * 
     */
    private void setCodecs(final DataChannelCodec[] value)
    {
        _codecs = value;
    }

    /**
     * Method setLink.
     *
     * @param value Link
     * 
     */
    private void setLink(final Link value)
    {
        _link = value;
    }

    /**
     * Method setRenderProvider.
     *
     * @param value RemoteDataChannelRenderProvider
     * 
     */
    private void setRenderProvider(final RemoteDataChannelRenderProvider value)
    {
        _renderProvider = value;
    }

    /**
     * Method setStreamIndex.
     *
     * @param value int
     * 
     */
    private void setStreamIndex(final int value)
    {
        _streamIndex = value;
    }

    // 
    // Public Methods
    // 

    /**
     * Method initialize.
     *
     * @param args DataChannelCaptureInitializeArgs
     * 
     */
    @Override
    public void initialize(final DataChannelCaptureInitializeArgs args)
    {
    }

    /**
     * Method destroy.
     * 
     */
    @Override
    public void destroy()
    {
        // Each codec is destroyed in its own try block, so a failing teardown is logged and the
        // remaining codecs are still destroyed.
        for (DataChannelCodec codec : getCodecs())
        {
            Log.infoFormat(NativeBridge.getString(18259), new String[] { codec.getKey() });

            try
            {
                codec.destroyInternal();
            }
            catch (Exception ex)
            {
                Log.error(StringExtensions.format(NativeBridge.getString(18260), codec.getKey()), ex);
            }
        }
    }

    /**
     * Method start.
     * 
     */
    @Override
    public void start()
    {
        // The same handler instances are removed before they are added, so calling start again
        // does not attach them a second time.
        getLink().removeOnReceiveRTP(_onLinkReceiveRTPEvent);
        getLink().removeOnReceiveRTCP(_onLinkReceiveRTCPEvent);

        getLink().addOnReceiveRTP(_onLinkReceiveRTPEvent);
        getLink().addOnReceiveRTCP(_onLinkReceiveRTCPEvent);
    }

    /**
     * Method stop.
     * 
     */
    @Override
    public void stop()
    {
        // Detaching the handlers stops frame delivery, but the codecs stay alive until destroy.
        getLink().removeOnReceiveRTP(_onLinkReceiveRTPEvent);
        getLink().removeOnReceiveRTCP(_onLinkReceiveRTCPEvent);
    } 

    // 
    // Public Properties
    // 

    /**
     * Method getCodecs.
     *
     * @return DataChannelCodec[]
     * 
     */
    public DataChannelCodec[] getCodecs()
    {
        return _codecs;
    }

    /**
     * Method getLabel.
     *
     * @return String
     * 
     */
    @Override
    public String getLabel()
    {
        // The label is built from each codec's encoding name, in array order, joined and placed
        // into one formatted string.
        ArrayList<String> list = new ArrayList<String>();
        for (DataChannelCodec codec : getCodecs())
        {
            list.add(codec.getEncodingName());
        }
        return StringExtensions.format(NativeBridge.getString(18261), StringExtensions.join(NativeBridge.getString(18262), list.toArray(new String[0])));
    }

    /**
     * Method getLink.
     *
     * @return Link
     * 
     */
    public Link getLink()
    {
        return _link;
    }

    /**
     * Method getRenderProvider.
     *
     * @return RemoteDataChannelRenderProvider
     * 
     */
    public RemoteDataChannelRenderProvider getRenderProvider()
    {
        return _renderProvider;
    }

    /**
     * Method getStreamIndex.
     *
     * @return int
     * 
     */
    public int getStreamIndex()
    {
        return _streamIndex;
    }

    /**
     * Method RemoteDataChannelCaptureProvider.
     *
     * @param link Link
     * @param streamIndex int
     * @param codecs DataChannelCodec[]
     * @param renderProvider RemoteDataChannelRenderProvider
     * 
     */
    public RemoteDataChannelCaptureProvider(final Link link, final int streamIndex, final DataChannelCodec[] codecs, final RemoteDataChannelRenderProvider renderProvider)
    {
        setLink(link);
        setStreamIndex(streamIndex);
        setCodecs(codecs);
        setRenderProvider(renderProvider);

        // This builds the payload type to codec map. If two codecs share a payload type, the later
        // one in the array replaces the earlier.
        for (DataChannelCodec codec : codecs)
        {
            HashMapExtensions.<String, DataChannelCodec>getItem(_codecHash).put(IntegerExtensions.toString(codec.getPayloadType()), codec);
        }

        final RemoteDataChannelCaptureProvider self = this;
        // The handlers are created once and kept in fields, so start and stop hand the link the
        // same objects each time.
        _onLinkReceiveRTPEvent = new SingleAction<LinkReceiveRTPArgs>() {
            @Override
            public void invoke(LinkReceiveRTPArgs value)
            {
                try
                {
                    // onLinkReceiveRTP already catches and logs its own exceptions. This outer
                    // catch keeps anything else from reaching the link.
                    self.onLinkReceiveRTP(value);
                }
                catch (Exception ignored)
                {
                }
            }
        };
        _onLinkReceiveRTCPEvent = new SingleAction<LinkReceiveRTCPArgs>() {
            @Override
            public void invoke(LinkReceiveRTCPArgs value)
            {
                try
                {
                    self.onLinkReceiveRTCP(value);
                }
                catch (Exception ignored)
                {
                }
            }
        };
    }
}
