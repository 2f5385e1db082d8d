/*
 * Encodes and decodes the host name address parameter (type 0xb), a TLV holding a UTF-8 host name
 * after a 4-byte type and length header. Decoding starts at the parameter's first byte. Encoding
 * appends padding after the name.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.ByteCollection;
import fm.Encoding;
import fm.IntegerHolder;
import fm.Log;

import app.strings.NativeBridge;

class SCTPHostNameAddressChunkParameter extends SCTPTLVParameter {
  private String _hostName;

  public SCTPHostNameAddressChunkParameter(String hostName) {
    _chunkParameterType = 0xb;
    setHostName(hostName);
  }

  public static SCTPHostNameAddressChunkParameter parseBytes(byte[] buffer, IntegerHolder bytesParsed) {
    try
{      int hostNameLength = BitAssistant.toIntegerFromShortNetwork(buffer, 2);
      // The declared length, header included, is reported as consumed with no padding added. It is
      // set before decoding, so a decode failure resets it to 0 in the catch.
      bytesParsed.setValue(hostNameLength);
      String hostName = Encoding.getUTF8().getString(buffer, 4, hostNameLength - 4);
      return new SCTPHostNameAddressChunkParameter(hostName);}
    catch (Exception ex)
    {
      Log.debug(NativeBridge.getString(12290));
      bytesParsed.setValue(0);
      return null;
    }
  }

  public static byte[] getBytes(SCTPHostNameAddressChunkParameter hostNameAddressChunk) {
    ByteCollection buffer = new ByteCollection();
    buffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(0xb));
    byte[] hostNameBytes = Encoding.getUTF8().getBytes(hostNameAddressChunk.getHostName());
    // "host" encodes to 4 bytes, so the length field is 8, and the padding added next is excluded
    // from it. Exceptions in this method are not caught and reach the caller.
    buffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(4 + ArrayExtensions.getLength(hostNameBytes)));
    buffer.addRange(hostNameBytes);
    SCTPAuxilary.addPadding(buffer);
    return buffer.toArray();
  }

  @Override
  public byte[] getBytes() {
    return getBytes(this);
  }

  public String getHostName() {
    return _hostName;
  }

  public void setHostName(String value) {
    _hostName = value;
  }

}
