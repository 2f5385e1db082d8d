/*
 * Encodes and decodes the IPv4 address parameter (type 5), a fixed 8-byte TLV of a 4-byte type and
 * length header followed by 4 address bytes. The address is held as a string and converted through
 * LocalNetwork in both directions.
 */
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;
import fm.Log;

import app.strings.NativeBridge;

class SCTPIPv4ChunkParameter extends SCTPTLVParameter {
  private String _ipv4Address;

  public SCTPIPv4ChunkParameter(String ipv4Address) {
    _chunkParameterType = 0x5;
    setIPv4Address(ipv4Address);
  }

  public static SCTPIPv4ChunkParameter parseBytes(byte[] buffer, IntegerHolder bytesParsed) {
    // The length field is not read: the parameter is always taken as 8 bytes, with the address at
    // offsets 4 through 7. Any failure resets the consumed count to 0 and returns null.
    try
{      bytesParsed.setValue(8);
      String ipv4Address = LocalNetwork.getAddress(BitAssistant.subArray(buffer, 4, 4));
      return new SCTPIPv4ChunkParameter(ipv4Address);}
    catch (Exception ex)
    {
      Log.debug(NativeBridge.getString(17474));
      bytesParsed.setValue(0);
      return null;
    }
  }

  public static byte[] getBytes(SCTPIPv4ChunkParameter ipv4ChunkParameter) {
    ByteCollection buffer = new ByteCollection();
    try
{      buffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(0x5));
      // The length is the constant 8 because both the header and the address are fixed-size. Any
      // exception, such as from the address conversion, makes the method return null rather than
      // partial bytes.
      buffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(0x8));
      buffer.addRange(LocalNetwork.getAddressBytes(ipv4ChunkParameter.getIPv4Address()));}
    catch (Exception ex)
    {
      Log.error(NativeBridge.getString(17473));
      return null;
    }
    return buffer.toArray();
  }

  @Override
  public byte[] getBytes() {
    return getBytes(this);
  }

  public String getIPv4Address() {
    return _ipv4Address;
  }

  public void setIPv4Address(String value) {
    _ipv4Address = value;
  }

}
