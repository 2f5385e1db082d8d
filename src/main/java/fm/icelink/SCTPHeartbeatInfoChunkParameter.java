/*
 * Encodes and decodes the heartbeat info parameter (type 1), a TLV whose 4-byte type and length
 * header is followed by opaque sender bytes. parseBytes expects the buffer to start at the
 * parameter, copies the value out and reports the length plus padding as consumed. getBytes writes
 * the header, the value and the padding, and returns null on any exception.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;
import fm.Log;

import app.strings.NativeBridge;

class SCTPHeartbeatInfoChunkParameter extends SCTPTLVParameter {
  private byte[] _senderSpecificHeartbeatInfo;

  public SCTPHeartbeatInfoChunkParameter(byte[] senderSpecificHeartbeatInfo) {
    _chunkParameterType = 0x1;
    setSenderSpecificHeartbeatInfo(senderSpecificHeartbeatInfo);
  }

  public static SCTPHeartbeatInfoChunkParameter parseBytes(byte[] buffer, IntegerHolder bytesParsed) {
    try
    {
      int heartbeatInfoLength = BitAssistant.toIntegerFromShortNetwork(buffer, 2);
      // The length field includes the 4-byte header, so a length of 10 yields 6 info bytes. A
      // length below 4 makes the array size negative, which throws and ends in the catch with 0
      // consumed.
      byte[] senderSpecificHeartbeatInfo = new byte[heartbeatInfoLength - 4];
      BitAssistant.copy(buffer, 4, senderSpecificHeartbeatInfo, 0, heartbeatInfoLength - 4);
      // The consumed count includes the trailing padding, so the caller's next read starts after
      // it, while the stored value excludes it.
      bytesParsed.setValue(heartbeatInfoLength + SCTPAuxilary.calculatePaddingBytes(heartbeatInfoLength));
      return new SCTPHeartbeatInfoChunkParameter(senderSpecificHeartbeatInfo);
    }
    catch (Exception ex)
    {
      Log.debug(NativeBridge.getString(18163));
      bytesParsed.setValue(0);
      return null;
    }
  }

  public static byte[] getBytes(SCTPHeartbeatInfoChunkParameter parameter) {
    ByteCollection buffer = new ByteCollection();
    try
{      buffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(parameter.getType()));
      byte[] senderSpecificHeartbeatInfo = parameter.getSenderSpecificHeartbeatInfo();
      // The written length covers the header and the value but not the padding, so 6 info bytes
      // give 10.
      buffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(ArrayExtensions.getLength(senderSpecificHeartbeatInfo) + 4));
      buffer.addRange(senderSpecificHeartbeatInfo);
      SCTPAuxilary.addPadding(buffer);}
    catch (Exception ex)
    {
      Log.error(NativeBridge.getString(18162));
      return null;
    }
    return buffer.toArray();
  }

  @Override
  public byte[] getBytes() {
    return getBytes(this);
  }

  public byte[] getSenderSpecificHeartbeatInfo() {
    return _senderSpecificHeartbeatInfo;
  }

  public void setSenderSpecificHeartbeatInfo(byte[] value) {
    _senderSpecificHeartbeatInfo = value;
  }

}
