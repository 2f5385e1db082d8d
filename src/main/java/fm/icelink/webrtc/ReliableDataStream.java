/*
 * Configures an application stream that carries SCTP data channels and creates one
 * ReliableDataManager per link. When a link comes up, the side whose negotiated encryption role is
 * not Active acts as DTLS server. A new manager is built over the shared channel array, stored on
 * the link through LinkExtensions, and started; when the link goes down, the stored manager is
 * stopped and removed. Because every manager receives the same ReliableDataChannel objects, a
 * channel's receive handler fires for data from any link, and the args identify which link.
 */
package fm.icelink.webrtc;

import fm.Global;
import fm.Log;
import fm.SingleAction;
import fm.icelink.EncryptionRole;
import fm.icelink.StreamFormat;
import fm.icelink.StreamLinkDownArgs;
import fm.icelink.StreamLinkUpArgs;
import fm.icelink.StreamProtocol;
import fm.icelink.StreamType;

import app.strings.NativeBridge;

/**
 * Reliable stream for exchanging reliable data.
 */
public class ReliableDataStream extends BaseWebRTCStream {

    private ReliableDataChannel[] _channels;
    /**
     * The channels the stream supports.
     */
    public ReliableDataChannel[] getChannels() {
        return _channels;
    }
    private void setChannels(ReliableDataChannel[] channels) {
        _channels = channels;
    }

    /**
     * Initializes a new instance of the ReliableDataStream class.
     * @param channel The reliable data channel.
     */
    public ReliableDataStream(final ReliableDataChannel channel) throws Exception {
        this(new ReliableDataChannel[] { channel });
    }

    /**
     * Initializes a new instance of the ReliableDataStream class.
     * @param channels The reliable data channels.
     */
    public ReliableDataStream(final ReliableDataChannel[] channels) throws Exception {
        super(StreamType.Application, StreamProtocol.Sctp, new StreamFormat[] {}, true);
        this.setChannels(channels);

        // SCTP parameters: 65535 channels, a maximum message size of 2147483648 bytes (2^31, one
        // more than the largest int, hence a long literal), and port 5000.
        super.setSctpChannelCount(65535);
        super.setSctpMaxMessageSize(2147483648L);
        super.setSctpPort(5000);
        super.setSctpProtocol(NativeBridge.getString(17111));

        final ReliableDataStream stream = this;

        // Handler exceptions are discarded here because both handlers catch and log their own
        // errors.
        super.addOnLinkUp(new SingleAction<StreamLinkUpArgs>() {
            public void invoke(StreamLinkUpArgs args) {
                try { stream.onStreamLinkUp(args); } catch (Exception ex) {  }
            }
        });

        super.addOnLinkDown(new SingleAction<StreamLinkDownArgs>() {
            public void invoke(StreamLinkDownArgs args) {
                try { stream.onStreamLinkDown(args); } catch (Exception ex) {  }
            }
        });
    }

    private void onStreamLinkDown(StreamLinkDownArgs args) throws Exception {
        try {
            ReliableDataManager dataManager = LinkExtensions.getReliableDataManager(args.getLink());
            if (dataManager != null) {
                dataManager.stop();
            }
            // The manager is unregistered even when none was found, so the link holds no stale
            // manager afterwards.
            LinkExtensions.unsetReliableDataManager(args.getLink());
        }
        catch (Exception ex) {
            Log.error(NativeBridge.getString(17112), ex);
        }
    }

    private void onStreamLinkUp(StreamLinkUpArgs args) throws Exception {
        try {
            // An Active encryption role gives false and any other role gives true; only the true
            // side sends open requests in start.
            boolean isDTLSServer = !Global.equals(args.getNegotiatedStream().getEncryptionRole(), EncryptionRole.Active);
            ReliableDataManager dataManager = new ReliableDataManager(isDTLSServer, args.getStream(), args.getStreamIndex(), args.getLink(), this.getChannels());
            LinkExtensions.setReliableDataManager(args.getLink(), dataManager);
            dataManager.start();
        }
        catch (Exception ex) {
            Log.error(NativeBridge.getString(17113), ex);
        }
    }

}
