/*
 * Registration entry that produces data-channel codecs from a factory callback. createCodec needs
 * setCreateCodecCallback to have been called first. It gives each new codec this registration's
 * encoding name and clock rate.
 */
package fm.icelink.webrtc;

import fm.EmptyFunction;
import fm.icelink.Conference;
import fm.icelink.Link;

/**
 * Represents a data channel registration.
 */
class DataChannelRegistration extends Registration {

	public DataChannelRegistration() {
	}

	/**
	 * Create a codec.
	 */
	public DataChannelCodec createCodec(CodecUsage usage, Conference conference, Link link, String extraData, Object context)
			throws Exception {
		// With no callback set, this throws a NullPointerException before any codec exists.
		DataChannelCodec codec = getCreateCodecCallback().invoke();
		codec.initialize(usage, conference, link, extraData, context, super.getEncodingName(), super.getClockRate());
		return codec;
	}

	private EmptyFunction<DataChannelCodec> _createCodecCallback;
	public EmptyFunction<DataChannelCodec> getCreateCodecCallback() {
		return _createCodecCallback;
	}

	public void setCreateCodecCallback(EmptyFunction<DataChannelCodec> value) {
		_createCodecCallback = value;
	}

	/**
	 * Gets the encoding parameters.
	 */
	public String getEncodingParameters() {
		// Data-channel registrations carry no encoding parameters.
		return null;
	}

	/**
	 * Gets the registration key.
	 */
	public String getKey() {
		// Matches the key of every codec this registration creates, since createCodec passes the
		// same name and clock rate.
		return DataChannelCodec.createKey(super.getEncodingName(), super.getClockRate());
	}

	@Override
	public String toString() {
		return getKey();
	}

}
