package fm.icelink.webrtc;

import fm.AsyncException;
import fm.Delegate;
import fm.IntegerExtensions;
import fm.LockedRandomizer;
import fm.ParseAssistant;
import fm.SingleAction;
import fm.icelink.Link;
import fm.icelink.UnhandledExceptionArgs;

import app.strings.NativeBridge;

/**
 * Represents data channel information.
 */
public class DataChannelInfo {

	/**
	 * Builds a random 31-bit SSRC: top byte 0..127 times 16777216 plus three bytes 0..255.
	 * Example: 1, 2, 3, 4 gives 16909060. Keeping the top bit clear keeps the value within
	 * positive int range.
	 */
	DataChannelInfo()
			throws Exception {
		this.setSynchronizationSource(ParseAssistant.parseLongValue (IntegerExtensions.toString(LockedRandomizer.next(128) * 16777216 + LockedRandomizer.next(256) * 65536 + LockedRandomizer.next(256) * 256 + LockedRandomizer.next(256))));
		this.setCname (LockedRandomizer.randomString (16));
	}

	public DataChannelInfo(String label)
			throws Exception {
		this();

		this.setLabel(label);
	}

	/**
	 * Create a new data channel information from a JSON string.
	 */
	public static DataChannelInfo fromJson(String json)
			throws Exception {
		return Serializer.deserializeDataChannelInfo(json);
	}

	/**
	 * Create an array of new data channel information from a JSON string.
	 */
	public static DataChannelInfo[] fromJsonMultiple(String json)
			throws Exception {
		return Serializer.deserializeDataChannelInfoArray(json);
	}

	/**
	 * Returns true only when a handler marks the args handled. A handler that throws has its
	 * exception rethrown asynchronously, and the original exception is then reported as unhandled.
	 */
	private boolean raiseUnhandledException(Exception exception) throws Exception {
		SingleAction<UnhandledExceptionArgs> onUnhandledException = _onUnhandledException;
		if (onUnhandledException != null)
		{
			UnhandledExceptionArgs args = new UnhandledExceptionArgs();
			args.setException(exception);
			try
			{
				onUnhandledException.invoke(args);
			}
			catch (Exception ex)
			{
				AsyncException.asyncThrow(ex, NativeBridge.getString(17909));
			}
			return args.getHandled();
		}
		return false;
	}

	/**
	 * Convert a data channel information to a JSON string.
	 */
	public static String toJson(DataChannelInfo channel) {
		return Serializer.serializeDataChannelInfo(channel);
	}

	/**
	 * Convert an array of data channel information to a JSON string.
	 */
	public static String toJsonMultiple(DataChannelInfo[] channels) {
		return Serializer.serializeDataChannelInfoArray(channels);
	}

	private String _cname;
	/**
	 * The canonical name for the data channel.
	 */
	public String getCname() {
		return _cname;
	}

	/**
	 * The canonical name for the data channel.
	 */
	public void setCname(String value) {
		_cname = value;
	}

	private String _label;
	/**
	 * The label for the data channel.
	 */
	public String getLabel() {
		return _label;
	}

	/**
	 * The label for the data channel.
	 */
	public void setLabel(String value) {
		_label = value;
	}

	private SingleAction<DataChannelReceiveArgs> _onReceive;
	/**
	 * The action to be invoked when data is received.
	 */
	public SingleAction<DataChannelReceiveArgs> getOnReceive() {
		return _onReceive;
	}

	/**
	 * The action to be invoked when data is received.
	 */
	public void setOnReceive(SingleAction<DataChannelReceiveArgs> value) {
		_onReceive = value;
	}

	private SingleAction<UnhandledExceptionArgs> _onUnhandledException;
	/**
	 * Occurs when an unhandled exception is thrown.
	 */
	public SingleAction<UnhandledExceptionArgs> addOnUnhandledException(SingleAction<UnhandledExceptionArgs> value) {
		_onUnhandledException = Delegate.combine(_onUnhandledException, value);
		return value;
	}

	private long _synchronizationSource;
	/**
	 * The synchronization source for the data channel.
	 */
	public long getSynchronizationSource() {
		return _synchronizationSource;
	}

	/**
	 * The synchronization source for the data channel.
	 */
	public void setSynchronizationSource(long value) {
		_synchronizationSource = value;
	}

	/**
	 * Remove an event handler from the onUnhandledException event.
	 */
	public void removeOnUnhandledException(SingleAction<UnhandledExceptionArgs> value) {
		_onUnhandledException = Delegate.remove(_onUnhandledException, value);
	}

	/**
	 * Exceptions from the receive action are never thrown to the caller; they go to the
	 * unhandled-exception handlers, or are rethrown asynchronously when no handler marks them
	 * handled.
	 */
	void raiseOnReceive(Link link, String data)
			throws Exception {
		SingleAction<DataChannelReceiveArgs> onReceive = getOnReceive();
		if (onReceive != null)
		{
			try
			{
				DataChannelReceiveArgs args = new DataChannelReceiveArgs();
				args.setLink(link);
				args.setConference(link.getConference());
				args.setChannelInfo(this);
				args.setData(data);
				args.setDynamicProperties(link.getDynamicProperties());
				onReceive.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(17910));
				}
			}
		}
	}

	/**
	 * Convert this data channel to a JSON string.
	 */
	public String toJson() {
		return toJson(this);
	}
}
