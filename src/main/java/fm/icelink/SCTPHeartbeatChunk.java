/*
 * Builds and reads SCTP heartbeat chunks. Each chunk wraps one heartbeat info TLV parameter behind
 * a 4-byte chunk header holding the type, zeroed flags and the total length. parseBytes checks the
 * header length, hands the parameter body to the TLV parser, and adds the header to the consumed
 * count. getBytes serializes the parameter first and then splices the length in.
 */
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;
import fm.Log;

import app.strings.NativeBridge;

class SCTPHeartbeatChunk extends SCTPControlChunk {
  private SCTPTLVParameter _heartbeatInfo;

  public SCTPHeartbeatChunk(SCTPTLVParameter heartbeatInfo) {
    _chunkType = SCTPChunkType.getHeartbeat();
    setHeartbeatInfo(heartbeatInfo);
    // Heartbeat chunks are marked as not bundleable with DATA or SACK chunks.
    super.setCanBundleWithDataAndSACKChunks(false);
    super.setUnrecognized(false);
  }

  public static SCTPHeartbeatChunk parseBytes(byte[] buffer, IntegerHolder bytesParsed) throws Exception {
    try
    {
      // A declared chunk length below 4 cannot cover the header itself, so 4 bytes are reported
      // consumed and null is returned.
      if (BitAssistant.toIntegerFromShortNetwork(buffer, 2) < 4)
      {
        bytesParsed.setValue(4);
        Log.debug(NativeBridge.getString(11463));
        return null;
      }
      // The parameter starts right after the chunk header. If a parameter of another subclass
      // comes back, the cast throws and the catch reports 0 bytes consumed.
      SCTPHeartbeatInfoChunkParameter heartbeatInfo = (SCTPHeartbeatInfoChunkParameter)SCTPTLVParameter.parseBytes(buffer, 4, bytesParsed);
      bytesParsed.setValue(bytesParsed.getValue() + 4);
      return new SCTPHeartbeatChunk(heartbeatInfo);
    }
    catch (Exception ex)
    {
      bytesParsed.setValue(0);
      Log.warn(NativeBridge.getString(11464));
      return null;
    }
  }

  public static byte[] getBytes(SCTPHeartbeatChunk chunk) {
    ByteCollection buffer = new ByteCollection();
    buffer.add((byte)chunk.getType());
    buffer.add((byte)0x0);
    buffer.addRange(chunk.getHeartbeatInfo().getBytes());
    // The length goes in after the type and flags. The count before insertion lacks these 2 length
    // bytes, so an 8-byte parameter gives 10 + 2 = 12.
    buffer.insertRange(2, BitAssistant.getShortBytesFromIntegerNetwork(buffer.getCount() + 2));
    return buffer.toArray();
  }

  @Override
  public byte[] getBytes() {
    return getBytes(this);
  }

  public SCTPTLVParameter getHeartbeatInfo() {
    return _heartbeatInfo;
  }

  public void setHeartbeatInfo(SCTPTLVParameter value) {
    _heartbeatInfo = value;
  }

}
