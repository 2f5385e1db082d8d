// Stand-in for fm.icelink.SCTPInitChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import java.util.ArrayList;

/** INIT (RFC 4960, section 3.3.2): initiate tag, a_rwnd, stream counts, initial TSN and optional parameters.
 *  INIT ACK (SCTPInitAckChunk) shares the layout. */
class SCTPInitChunk extends SCTPControlChunk
{
    private final long _initiateTag;
    private final long _aRWND;
    private final int _os;
    private final int _mis;
    private final long _itsn;
    private SCTPPartialReliabilityParameters _partialReliability;
    private SCTPAuthenticatedChunksParameters _authenticatedChunks;
    private SCTPDynamicAddressReconfigurationParameters _dynamicAddressReconfiguration;
    private SCTPGenericChunkParameter[] _unrecognizedToReport = new SCTPGenericChunkParameter[0];
    protected final ArrayList<SCTPTLVParameter> _parameters = new ArrayList<SCTPTLVParameter>();

    public SCTPInitChunk(long initiateTag, long aRWND, int numberOfOutboundStreams, int maximumInboundStreams, long initialTSN,
        SCTPTLVParameter[] addresses, SCTPPartialReliabilityParameters partialReliability,
        SCTPAuthenticatedChunksParameters authenticatedChunks, SCTPDynamicAddressReconfigurationParameters dynamicAddressReconfiguration,
        SCTPTLVParameter hostName, SCTPTLVParameter supportedAddressTypes, SCTPTLVParameter cookiePreservative)
    {
        this(SCTPChunkType.getInit(), initiateTag, aRWND, numberOfOutboundStreams, maximumInboundStreams, initialTSN);
        addAll(addresses);
        add(hostName);
        add(supportedAddressTypes);
        add(cookiePreservative);
        _partialReliability = partialReliability;
        _authenticatedChunks = authenticatedChunks;
        _dynamicAddressReconfiguration = dynamicAddressReconfiguration;
        if (partialReliability != null && partialReliability.getSCTPPartialReliabilitySupportedByThisEndpoint())
        {
            _parameters.add(new SCTPGenericChunkParameter(0xC000, new byte[0]));
        }
    }

    protected SCTPInitChunk(byte chunkType, long initiateTag, long aRWND, int os, int mis, long itsn)
    {
        _chunkType = chunkType;
        _initiateTag = initiateTag;
        _aRWND = aRWND;
        _os = os;
        _mis = mis;
        _itsn = itsn;
        // INIT, INIT ACK and SHUTDOWN COMPLETE travel alone (RFC 4960, section 6.10).
        setCanBundleWithDataAndSACKChunks(false);
    }

    protected void add(SCTPTLVParameter p) { if (p != null) _parameters.add(p); }
    protected void addAll(SCTPTLVParameter[] ps) { if (ps != null) for (SCTPTLVParameter p : ps) add(p); }

    public long getInitiateTag() { return _initiateTag; }
    public long getA_RWND() { return _aRWND; }
    public int getOS() { return _os; }
    public int getMIS() { return _mis; }
    public long getITSN() { return _itsn; }
    public SCTPPartialReliabilityParameters getSCTPPartialReliabilityParameters() { return _partialReliability; }
    public SCTPAuthenticatedChunksParameters getAuthenticatedChunksParameters() { return _authenticatedChunks; }
    public SCTPDynamicAddressReconfigurationParameters getSCTPDynamicAddressReconfigurationParameters() { return _dynamicAddressReconfiguration; }
    public SCTPGenericChunkParameter[] getUnrecognizedParametersThatNeedToBeReportedBackToSender() { return _unrecognizedToReport; }

    @Override
    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.add(_chunkType);
        b.add((byte)0);
        b.addRange(new byte[2]);
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_initiateTag));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_aRWND));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_os));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_mis));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_itsn));
        for (SCTPTLVParameter p : _parameters)
        {
            SCTPAuxilary.addPadding(b);
            b.addRange(p.getBytes());
        }
        byte[] bytes = b.toArray();
        BitAssistant.copy(BitAssistant.getShortBytesFromIntegerNetwork(bytes.length), 0, bytes, 2, 2);
        return bytes;
    }

    /** Reads an INIT or INIT ACK chunk that starts at buffer[0]. Unknown parameters follow the action their
     *  type's two high bits ask (RFC 4960, section 3.2.1). */
    public static SCTPInitChunk parseBytes(byte[] buffer) throws Exception
    {
        int length = BitAssistant.toIntegerFromShortNetwork(buffer, 2);
        if (length < 20 || length > buffer.length)
        {
            throw new Exception("INIT chunk shorter than its fixed part.");
        }
        SCTPInitChunk chunk = buffer[0] == SCTPChunkType.getInitAck()
            ? new SCTPInitAckChunk(BitAssistant.toLongFromIntegerNetwork(buffer, 4), BitAssistant.toLongFromIntegerNetwork(buffer, 8),
                BitAssistant.toIntegerFromShortNetwork(buffer, 12), BitAssistant.toIntegerFromShortNetwork(buffer, 14),
                BitAssistant.toLongFromIntegerNetwork(buffer, 16))
            : new SCTPInitChunk(buffer[0], BitAssistant.toLongFromIntegerNetwork(buffer, 4), BitAssistant.toLongFromIntegerNetwork(buffer, 8),
                BitAssistant.toIntegerFromShortNetwork(buffer, 12), BitAssistant.toIntegerFromShortNetwork(buffer, 14),
                BitAssistant.toLongFromIntegerNetwork(buffer, 16));
        boolean pr = false, auth = false, dyn = false;
        ArrayList<SCTPGenericChunkParameter> report = new ArrayList<SCTPGenericChunkParameter>();
        int offset = 20;
        while (offset + 4 <= length)
        {
            int type = BitAssistant.toIntegerFromShortNetwork(buffer, offset);
            int plen = BitAssistant.toIntegerFromShortNetwork(buffer, offset + 2);
            if (plen < 4 || offset + plen > length)
            {
                break;
            }
            byte[] value = BitAssistant.subArray(buffer, offset + 4, plen - 4);
            boolean stop = false;
            if (type == 7)
            {
                chunk.readStateCookie(value);
            }
            else if (type == 0xC000)
            {
                pr = true;
            }
            else if (type == 0x8002 || type == 0x8003 || type == 0x8004)
            {
                auth = true;
            }
            else if (type >= 0xC001 && type <= 0xC005)
            {
                dyn = true;
            }
            else if (type == 5 || type == 6 || type == 8 || type == 9 || type == 11 || type == 12 || type == 0x8008 || type == 0xC006)
            {
                // known, and nothing this endpoint acts on
            }
            else
            {
                int action = type >>> 14;
                if ((action & 1) == 1)
                {
                    report.add(new SCTPGenericChunkParameter(type, value));
                }
                stop = (action & 2) == 0;
            }
            if (stop)
            {
                break;
            }
            offset += plen + SCTPAuxilary.calculatePaddingBytes(plen);
        }
        chunk._partialReliability = new SCTPPartialReliabilityParameters(pr);
        chunk._authenticatedChunks = new SCTPAuthenticatedChunksParameters(auth);
        chunk._dynamicAddressReconfiguration = new SCTPDynamicAddressReconfigurationParameters(dyn);
        chunk._unrecognizedToReport = report.toArray(new SCTPGenericChunkParameter[0]);
        return chunk;
    }

    protected void readStateCookie(byte[] value) { }
}
