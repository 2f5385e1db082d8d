/*
 * Base for codecs that carry data-channel buffers, adding guarded encode and decode entry points
 * and a key built from encoding name and clock rate. The internal entry points skip work once
 * destruction has begun, flag an encode or decode as in progress, and log any exception under the
 * codec key. They return null when skipped or failed. Subclasses supply the encode, decode,
 * packetize and depacketize steps.
 */
package fm.icelink.webrtc;

import fm.IntegerExtensions;
import fm.Log;
import fm.StringExtensions;
import fm.icelink.Conference;
import fm.icelink.Link;
import fm.icelink.RTPPacket;

import app.strings.NativeBridge;

public abstract class DataChannelCodec extends Codec {

	protected DataChannelCodec() {
	}

	/**
	 * Create a codec key.
	 */
	public static String createKey(String encodingName, int clockRate) {
		return StringExtensions.format(NativeBridge.getString(12051),
			StringExtensions.toUpper(encodingName),
			IntegerExtensions.toString(clockRate));
	}

	/**
	 * Decode the buffer.
	 */
	public abstract DataChannelBuffer decode(byte[] data, RTPPacket packet);

	DataChannelBuffer decodeInternal(byte[] data, RTPPacket packet) {
		if (!__destroying)
		{
			__decoding = true;
			try
			{
				// Read again after decoding is flagged, so decode runs only if destruction had not
				// begun by that point.
				if (!__destroying)
				{
					return decode(data, packet);
				}
			}
			catch (Exception ex)
			{
				Log.error(StringExtensions.format(NativeBridge.getString(12052), getKey()), ex);
			}
			finally
			{
				// Cleared in every outcome, including a skipped call or an exception, so the flag
				// never stays set.
				__decoding = false;
			}
		}

		return null;
	}

	/**
	 * Depacketize an RTP packet to an encoded byte array.
	 */
	public abstract byte[] depacketize(RTPPacket packet);

	/**
	 * Encode the buffer.
	 */
	public abstract byte[] encode(DataChannelBuffer buffer);

	byte[] encodeInternal(DataChannelBuffer buffer) {
		if (!__destroying)
		{
			__encoding = true;
			try
			{
				if (!__destroying)
				{
					return encode(buffer);
				}
			}
			catch (Exception ex)
			{
				Log.error(StringExtensions.format(NativeBridge.getString(12053), getKey()), ex);
			}
			finally
			{
				__encoding = false;
			}
		}

		return null;
	}

	public abstract int getExtraByteCount();

	/**
	 * Built by the same createKey used for registrations, so a codec and a registration with equal
	 * name and clock rate share a key.
	 */
	public String getKey() {
		return createKey(super.getEncodingName(), super.getClockRate());
	}

	public boolean initialize(CodecUsage usage, Conference conference, Link link, String extraData, Object context, String encodingName)
			throws Exception {
		// Uses a clock rate of 90000 when the caller gives none.
		return initialize(usage, conference, link, extraData, context, encodingName, 90000);
	}

	public boolean initialize(CodecUsage usage, Conference conference, Link link, String extraData, Object context, String encodingName, int clockRate)
			throws Exception {
		return super.initializeBase(usage, conference, link, extraData, context, encodingName, clockRate);
	}

	/**
	 * Packetize an encoded byte array to an array of RTP packets.
	 */
	public abstract RTPPacket[] packetize(byte[] data, DataChannelBuffer buffer);

	@Override
	public String toString() {
		return StringExtensions.format(NativeBridge.getString(12054), super.getEncodingName(), IntegerExtensions.toString(super.getClockRate()));
	}

}
