// Stand-in for fm.icelink.SCTPStateCookie of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The state cookie of INIT ACK (RFC 4960, section 5.1.3): the TCB the server needs later, signed with
 *  HMAC-SHA1 under the server's secret key so that only the server can read it back. */
class SCTPStateCookie
{
    private static final int BODY = 34;

    private final long _myVerificationTag;
    private final long _peerVerificationTag;
    private final long _peerRWND;
    private final long _greatestCumulativeTSNReceived;
    private final int _channelCount;
    private final long _timestamp;
    private final byte[] _secretKey;

    public SCTPStateCookie(long myVerificationTag, long peerVerificationTag, long peerRWND, long greatestCumulativeTSNReceived,
        int channelCount, long timestamp, byte[] secretKey)
    {
        _myVerificationTag = myVerificationTag;
        _peerVerificationTag = peerVerificationTag;
        _peerRWND = peerRWND;
        _greatestCumulativeTSNReceived = greatestCumulativeTSNReceived;
        _channelCount = channelCount;
        _timestamp = timestamp;
        _secretKey = secretKey;
    }

    public long getMyVerificationTag() { return _myVerificationTag; }
    public long getPeerVerificationTag() { return _peerVerificationTag; }
    public long getPeerRWND() { return _peerRWND; }
    public long getGreatestCumulativeTSNReceived() { return _greatestCumulativeTSNReceived; }
    public int getChannelCount() { return _channelCount; }
    /** When the cookie was made (ms since 1970). */
    public long getTimestamp() { return _timestamp; }

    private static byte[] mac(byte[] key, byte[] data, int length) throws Exception
    {
        Mac hmac = Mac.getInstance("HmacSHA1");
        hmac.init(new SecretKeySpec(key, "HmacSHA1"));
        hmac.update(data, 0, length);
        return hmac.doFinal();
    }

    public byte[] getBytes() throws Exception
    {
        ByteCollection b = new ByteCollection();
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_myVerificationTag));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_peerVerificationTag));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_peerRWND));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_greatestCumulativeTSNReceived));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_channelCount));
        b.addRange(BitAssistant.getLongBytesNetwork(_timestamp));
        b.addRange(new byte[BODY - b.getCount()]);
        byte[] body = b.toArray();
        b.addRange(mac(_secretKey, body, body.length));
        return b.toArray();
    }

    /** The cookie, or null if it is not one this key signed. */
    public static SCTPStateCookie parseBytes(byte[] buffer, IntegerHolder bytesParsed, byte[] secretKey)
    {
        try
        {
            if (buffer == null || buffer.length != BODY + 20 || !BitAssistant.sequencesAreEqual(
                mac(secretKey, buffer, BODY), BitAssistant.subArray(buffer, BODY, 20)))
            {
                bytesParsed.setValue(0);
                return null;
            }
            bytesParsed.setValue(buffer.length);
            return new SCTPStateCookie(BitAssistant.toLongFromIntegerNetwork(buffer, 0),
                BitAssistant.toLongFromIntegerNetwork(buffer, 4), BitAssistant.toLongFromIntegerNetwork(buffer, 8),
                BitAssistant.toLongFromIntegerNetwork(buffer, 12), BitAssistant.toIntegerFromShortNetwork(buffer, 16),
                BitAssistant.toLongNetwork(buffer, 18), secretKey);
        }
        catch (Exception ex)
        {
            bytesParsed.setValue(0);
            return null;
        }
    }
}
