// Stand-in for fm.icelink.SCTPCommonHeader of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;

/** The 12-byte common header of an SCTP packet (RFC 4960, section 3.1); the checksum is set by SCTPPacket. */
class SCTPCommonHeader
{
    private final int _sourcePort;
    private final int _destinationPort;
    private final long _verificationTag;

    public SCTPCommonHeader(int sourcePort, int destinationPort, long verificationTag)
    {
        _sourcePort = sourcePort;
        _destinationPort = destinationPort;
        _verificationTag = verificationTag;
    }

    public int getSourcePort() { return _sourcePort; }
    public int getDestinationPort() { return _destinationPort; }
    public long getVerificationTag() { return _verificationTag; }

    public byte[] getBytes()
    {
        byte[] b = new byte[12];
        BitAssistant.copy(BitAssistant.getShortBytesFromIntegerNetwork(_sourcePort), 0, b, 0, 2);
        BitAssistant.copy(BitAssistant.getShortBytesFromIntegerNetwork(_destinationPort), 0, b, 2, 2);
        BitAssistant.copy(BitAssistant.getIntegerBytesFromLongNetwork(_verificationTag), 0, b, 4, 4);
        return b;
    }

    public static SCTPCommonHeader parseBytes(byte[] buffer, int offset)
    {
        return new SCTPCommonHeader(BitAssistant.toIntegerFromShortNetwork(buffer, offset),
            BitAssistant.toIntegerFromShortNetwork(buffer, offset + 2),
            BitAssistant.toLongFromIntegerNetwork(buffer, offset + 4));
    }
}
