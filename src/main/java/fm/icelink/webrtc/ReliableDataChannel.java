/*
 * Holds the settings of one SCTP data channel (label, ordering flag, subprotocol) plus a random
 * identifier, and delivers incoming data to the application. ReliableDataManager keys its per-link
 * channel state by that identifier and, when a message arrives on an open channel, calls
 * raiseOnReceiveString or raiseOnReceiveBytes. Those build a ReliableDataReceiveArgs and invoke
 * the single OnReceive handler. Exceptions from that handler go first to the combined
 * OnUnhandledException handlers, and are rethrown asynchronously if none of them marks the
 * exception handled.
 */
package fm.icelink.webrtc;

import fm.AsyncException;
import fm.Delegate;
import fm.Guid;
import fm.SingleAction;
import fm.icelink.Link;
import fm.icelink.UnhandledExceptionArgs;

import app.strings.NativeBridge;

/**
 * Reliable data channel (wrapper for data channel info).
 */
public class ReliableDataChannel {

    /**
     * JSON parsing and formatting are delegated entirely to Serializer, whose exceptions pass
     * straight through to the caller.
     */
    public static ReliableDataChannel fromJson(String json) throws Exception {
        return Serializer.deserializeReliableDataChannel(json);
    }

    public static ReliableDataChannel[] fromJsonMultiple(String json) throws Exception {
        return Serializer.deserializeReliableDataChannelArray(json);
    }

    public static String toJson(ReliableDataChannel reliableDataChannel) {
        return Serializer.serializeReliableDataChannel(reliableDataChannel);
    }

    public static String toJsonMultiple(ReliableDataChannel[] reliableDataChannels) {
        return Serializer.serializeReliableDataChannelArray(reliableDataChannels);
    }

    public String toJson() {
        return toJson(this);
    }

    /**
     * Combined chain of unhandled-exception handlers; it is null when none are registered, which
     * makes raiseUnhandledException report the exception as not handled.
     */
    private SingleAction<UnhandledExceptionArgs> _onUnhandledException;
    public SingleAction<UnhandledExceptionArgs> addOnUnhandledException(SingleAction<UnhandledExceptionArgs> onUnhandledException) {
        _onUnhandledException = Delegate.<UnhandledExceptionArgs>combine(_onUnhandledException, onUnhandledException);
        // Returns the same handler so a caller can keep the reference that
        // removeOnUnhandledException needs.
        return onUnhandledException;
    }
    public void removeOnUnhandledException(SingleAction<UnhandledExceptionArgs> onUnhandledException) {
        _onUnhandledException = Delegate.<UnhandledExceptionArgs>remove(_onUnhandledException, onUnhandledException);
    }
    private boolean raiseUnhandledException(Exception ex) throws Exception {
        // Reads the field once so the same handler chain is used for both the null check and the
        // call, even if handlers are added or removed meanwhile.
        SingleAction<UnhandledExceptionArgs> onUnhandledExceptionLocal = _onUnhandledException;
        boolean handled = false;
        if (onUnhandledExceptionLocal != null) {
            UnhandledExceptionArgs handlerArgs = new UnhandledExceptionArgs();
            handlerArgs.setException(ex);
            try {
                onUnhandledExceptionLocal.invoke(handlerArgs);
            }
            catch (Exception handlerException) {
                // An exception thrown by a handler is rethrown asynchronously instead of
                // propagating, and the handled flag is still read afterwards.
                AsyncException.asyncThrow(handlerException, NativeBridge.getString(4768));
            }
            // The result is true only if a handler set Handled on the shared args; with no
            // handlers the method returns false.
            handled = handlerArgs.getHandled();
        }
        return handled;
    }

    /**
     * Random GUID string assigned in the private constructor; ReliableDataManager uses it as the
     * key of its channel map, so sendData finds a channel's SCTP state through it.
     */
    private String _identifier;
    String getIdentifier() {
        return _identifier;
    }
    void setIdentifier(String identifier) {
        _identifier = identifier;
    }

    private String _label;
    /**
     * The data channel label.
     */
    public String getLabel() {
        return _label;
    }
    /**
     * The data channel label.
     */
    public void setLabel(String label) {
        _label = label;
    }

    private SingleAction<ReliableDataReceiveArgs> _onReceive;
    /**
     * Raised when data is received from the peer.
     */
    public SingleAction<ReliableDataReceiveArgs> getOnReceive() {
        return _onReceive;
    }
    /**
     * Raised when data is received from the peer.
     */
    public void setOnReceive(SingleAction<ReliableDataReceiveArgs> onReceive) {
        _onReceive = onReceive;
    }
    /**
     * Called by ReliableDataManager for binary payloads and does nothing when no OnReceive handler
     * is set. The link must be non-null because its conference and dynamic properties are copied
     * into the args.
     */
    void raiseOnReceiveBytes(Link link, byte[] bytes) throws Exception {
        SingleAction<ReliableDataReceiveArgs> onReceiveLocal = this.getOnReceive();
        if (onReceiveLocal != null) {
            try {
                ReliableDataReceiveArgs packetReceiveArgs = new ReliableDataReceiveArgs();
                packetReceiveArgs.setLink(link);
                packetReceiveArgs.setConference(link.getConference());
                packetReceiveArgs.setChannel(this);
                packetReceiveArgs.setDataBytes(bytes);
                packetReceiveArgs.setDynamicProperties(link.getDynamicProperties());
                onReceiveLocal.invoke(packetReceiveArgs);
            }
            catch (Exception ex) {
                // A handler failure goes to the unhandled-exception handlers first and is rethrown
                // asynchronously only when none of them marks it handled, so it never propagates
                // into the SCTP receive path.
                if (!this.raiseUnhandledException(ex)) {
                    AsyncException.asyncThrow(ex, NativeBridge.getString(4769));
                }
            }
        }
    }
    void raiseOnReceiveString(Link link, String str) throws Exception {
        SingleAction<ReliableDataReceiveArgs> onReceiveLocal = this.getOnReceive();
        if (onReceiveLocal != null) {
            try {
                ReliableDataReceiveArgs packetReceiveArgs = new ReliableDataReceiveArgs();
                packetReceiveArgs.setLink(link);
                packetReceiveArgs.setConference(link.getConference());
                packetReceiveArgs.setChannel(this);
                // Only the string field is set, so the args report String as their data type and
                // DataBytes stays null.
                packetReceiveArgs.setDataString(str);
                packetReceiveArgs.setDynamicProperties(link.getDynamicProperties());
                onReceiveLocal.invoke(packetReceiveArgs);
            }
            catch (Exception ex) {
                if (!this.raiseUnhandledException(ex)) {
                    AsyncException.asyncThrow(ex, NativeBridge.getString(4770));
                }
            }
        }
    }

    private boolean _unordered;
    /**
     * Whether the data channel is unordered.
     */
    public boolean getUnordered() {
        return _unordered;
    }
    /**
     * Whether the data channel is unordered.
     */
    public void setUnordered(boolean unordered) {
        _unordered = unordered;
    }

    private String _subprotocol;
    /**
     * The data channel subprotocol.
     */
    public String getSubprotocol() {
        return _subprotocol;
    }
    /**
     * The data channel subprotocol.
     */
    public void setSubprotocol(String subprotocol) {
        _subprotocol = subprotocol;
    }

    private ReliableDataChannel() {
        // Every public constructor chains here, so each instance gets a fresh identifier, and two
        // channels with the same label are still distinct keys.
        this.setIdentifier(Guid.newGuid().toString());
    }

    /**
     * Initializes a new instance of the ReliableDataChannel class.
     * @param label The data channel label.
     */
    public ReliableDataChannel(String label) {
        // Defaults to ordered delivery.
        this(false, label);
    }

    /**
     * Initializes a new instance of the ReliableDataChannel class.
     * @param unordered Whether the data channel is unordered.
     * @param label The data channel label.
     */
    public ReliableDataChannel(boolean unordered, String label) {
        // Supplies the default subprotocol string when none is given.
        this(unordered, label, NativeBridge.getString(4767));
    }

    /**
     * Initializes a new instance of the ReliableDataChannel class.
     * @param unordered Whether the data channel is unordered.
     * @param label The data channel label.
     * @param subprotocol The data channel subprotocol.
     */
    public ReliableDataChannel(boolean unordered, String label, String subprotocol) {
        this();
        this.setUnordered(unordered);
        this.setLabel(label);
        this.setSubprotocol(subprotocol);
    }
}
