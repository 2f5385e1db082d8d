// Stand-in for fm.icelink.CRC32c of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.util.zip.CRC32C;

/** CRC-32C (Castagnoli), the SCTP checksum of RFC 4960, appendix B. */
class CRC32c
{
    public static long compute(byte[] value, int offset, int count)
    {
        CRC32C crc = new CRC32C();
        crc.update(value, offset, count);
        return crc.getValue();
    }
}
