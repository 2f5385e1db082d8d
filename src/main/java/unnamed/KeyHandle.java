/*
 * Serializes four byte arrays into one URL-safe Base64 string and compares instances by array
 * content.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public class KeyHandle {

  private byte[] appHash;
  private byte[] handle;
  private byte[] publicKey;
  private byte[] attestation;

  /**
   * The layout is a marker byte 5, app hash, one byte for the handle length, handle, public key,
   * attestation; for example sizes 32, 64, 65 and 100 give a 263-byte buffer. The length byte
   * keeps only the low 8 bits, so 64 is written as 0x40.
   */
  public String encode() {

    // marker byte, app hash, handle length, handle, public key, attestation
    byte[] encoded = new byte[appHash.length + 1 + 1 + handle.length + publicKey.length + attestation.length];
    ByteBuffer.wrap(encoded)
        .put((byte) 5)
        .put(appHash)
        .put((byte) handle.length)
        .put(handle)
        .put(publicKey)
        .put(attestation);
    return UrlSafeBase64.toUrlSafeBase64(encoded);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    KeyHandle keyHandle = (KeyHandle) o;
    return Arrays.equals(appHash, keyHandle.appHash) &&
        Arrays.equals(handle, keyHandle.handle) &&
        Arrays.equals(attestation, keyHandle.attestation) &&
        Arrays.equals(publicKey, keyHandle.publicKey);
  }

  @Override
  public int hashCode() {

    return Objects.hash(Arrays.hashCode(appHash), Arrays.hashCode(handle),
        Arrays.hashCode(publicKey), Arrays.hashCode(attestation));
  }
}
