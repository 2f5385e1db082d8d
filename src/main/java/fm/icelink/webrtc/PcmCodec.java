package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.icelink.RTCPPacket;
import fm.icelink.RTPPacket;

public class PcmCodec extends AudioCodec
{
	private BasicAudioPadep _padep = null;

	/**
	 * Represents a PCM audio codec.
	 */
	public PcmCodec()
	{
		// The 20 passed to the superclass constructor is used as this codec's packet time when
		// packetizing.
		super(20);
		_padep = new BasicAudioPadep();
	}

	/*
	 * Converts a plain-audio frame into a buffer.
	 */
	@Override
	public AudioBuffer decode(byte[] data)
	{
		return new AudioBuffer(data);
	}
	
	/**
	 * Depacketizes an RTP packet into codec data.
	 */
	@Override
	public byte[] depacketize(RTPPacket packet)
	{
		return _padep.depacketize(packet);
	}

	@Override
	public void destroy()
	{

	}

	/*
	 * Converts an audio buffer into a plain-audio frame.
	 */
	@Override
	public byte[] encode(AudioBuffer frame)
	{
		byte[] data;
		
		// The backing array is returned as-is when the frame covers all of it starting at index 0,
		// so no copy is made and the caller shares memory with the frame. In every other case the
		// used range is copied out.
		if (frame.getIndex() == 0 && ArrayExtensions.getLength(frame.getData()) == frame.getLength())
		{
			data = frame.getData();
		}
		else
		{
			data = BitAssistant.subArray(frame.getData(), frame.getIndex(), frame.getLength());
		}

		return data;
	}
	
	/**
	 * Packetizes codec data into RTP packets.
	 */
	@Override
	public RTPPacket[] packetize(byte[] data)
	{
		// Packet timing comes from the base codec's clock rate, packet time and timestamp-reset
		// setting.
		return _padep.packetize(data, super.getClockRate(), super.getPacketTime(), super.getResetTimestamp());
	}

	@Override
	public void processRTCP(RTCPPacket[] packets)
	{

	}
}
