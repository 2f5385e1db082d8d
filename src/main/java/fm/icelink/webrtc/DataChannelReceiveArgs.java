package fm.icelink.webrtc;

import fm.icelink.BaseLinkArgs;

/**
 * Represents the arguments for an onReceive event.
 */
public class DataChannelReceiveArgs extends BaseLinkArgs {

	/**
	 * Create a new data channel arguments from a JSON string.
	 */
	public static DataChannelReceiveArgs fromJson(String json)
			throws Exception {
		return Serializer.deserializeDataChannelReceiveArgs(json);
	}

	/**
	 * Convert a data channel arguments to a JSON string.
	 */
	public static String toJson(DataChannelReceiveArgs args) {
		return Serializer.serializeDataChannelReceiveArgs(args);
	}

	private DataChannelInfo _channelInfo;
	/**
	 * The data channel information.
	 */
	public DataChannelInfo getChannelInfo() {
		return _channelInfo;
	}

	/**
	 * Setters are package-private, so only this package fills in receive arguments.
	 */
	void setChannelInfo(DataChannelInfo value) {
		_channelInfo = value;
	}

	private String _data;
	/**
	 * The data.
	 */
	public String getData() {
		return _data;
	}

	void setData(String value) {
		_data = value;
	}

	/**
	 * Convert this data channel arguments to a JSON string.
	 */
	public String toJson() {
		return toJson(this);
	}

}
