/*
 * Supplies data-channel reliability codes as bytes.
 */
package fm.icelink.webrtc;

import fm.BitAssistant;

class ReliableChannelType
{
	public ReliableChannelType()
	{

	}

	public static byte getDataChannelPartialReliableREXMIT()
	{
		return 1;
	}

	public static byte getDataChannelPartialReliableREXMITUnordered()
	{
		// Each unordered code is its ordered code plus 128, so 1 becomes 129; castByte is used
		// because 129 is above Java's signed byte range.
		return BitAssistant.castByte(129);
	}

	public static byte getDataChannelPartialReliableTimed()
	{
		return 2;
	}

	public static byte getDataChannelPartialReliableTimedUnordered()
	{
		return BitAssistant.castByte(130);
	}

	public static byte getDataChannelReliable()
	{
		return 0;
	}

	public static byte getDataChannelReliableUnordered()
	{
		return BitAssistant.castByte(128);
	}
}
