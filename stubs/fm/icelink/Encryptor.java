// Stand-in for fm.icelink.Encryptor of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** SRTP and SRTCP (RFC 3711) for one component: AES-128 counter mode with HMAC-SHA1 tags of 80 or 32 bits,
 *  the NULL-cipher variants, and EncryptionMode.Null (plain RTP/RTCP). Session keys come from the master
 *  keys by the AES-CM key derivation (section 4.3, key derivation rate 0). */
class Encryptor
{
    private final StreamProtocol _protocol;
    private final EncryptionMode _encryptionMode;
    private final Context _send;
    private final Context _receive;

    public Encryptor(StreamProtocol protocol, EncryptionMode encryptionMode, byte[] key, byte[] salt, byte[] receiveKey, byte[] receiveSalt) throws Exception
    {
        _protocol = protocol;
        _encryptionMode = encryptionMode;
        boolean plain = encryptionMode == EncryptionMode.Null || key == null;
        _send = plain ? null : new Context(key, salt, encryptionMode);
        _receive = plain ? null : new Context(receiveKey, receiveSalt, encryptionMode);
    }

    public EncryptionMode getEncryptionMode() { return _encryptionMode; }

    public StreamProtocol getProtocol() { return _protocol; }

    public void clear() { }

    public byte[] encryptRTP(RTPPacket packet) throws Exception
    {
        byte[] plain = packet.getBytes();
        return _send == null ? plain : _send.protectRtp(plain);
    }

    /** The packet, or null when the bytes are RTCP (RFC 5761 types) or fail authentication. */
    public RTPPacket decryptRTP(byte[] data) throws Exception
    {
        if (data == null || data.length < 12 || isRtcp(data))
        {
            return null;
        }
        byte[] plain = _receive == null ? data : _receive.unprotectRtp(data);
        return plain == null ? null : RTPPacket.parseBytes(plain);
    }

    public byte[] encryptRTCP(RTCPPacket[] packets) throws Exception
    {
        byte[] plain = RTCPPacket.getBytesMultiple(packets);
        return _send == null ? plain : _send.protectRtcp(plain);
    }

    public RTCPPacket[] decryptRTCP(byte[] data) throws Exception
    {
        if (data == null || data.length < 8 || !isRtcp(data))
        {
            return null;
        }
        byte[] plain = _receive == null ? data : _receive.unprotectRtcp(data);
        return plain == null ? null : RTCPPacket.parseBytes(plain);
    }

    private static boolean isRtcp(byte[] data)
    {
        int type = data[1] & 0x7F;
        return type >= 72 && type <= 85;
    }

    /** One direction's crypto context: session keys, rollover counter and SRTCP index. */
    private static final class Context
    {
        private final boolean _encrypt;
        private final int _tagLength;
        private final Cipher _rtpCipher, _rtcpCipher;
        private final Mac _rtpMac, _rtcpMac;
        private final byte[] _rtpSalt, _rtcpSalt;
        private long _roc;
        private int _lastSeq = -1;
        private long _rtcpIndex;

        Context(byte[] masterKey, byte[] masterSalt, EncryptionMode mode) throws Exception
        {
            _encrypt = mode == EncryptionMode.Default || mode == EncryptionMode.Aes128Weak;
            _tagLength = (mode == EncryptionMode.Aes128Weak || mode == EncryptionMode.NullWeak) ? 4 : 10;
            _rtpCipher = aes(derive(masterKey, masterSalt, 0, 16));
            _rtpMac = hmac(derive(masterKey, masterSalt, 1, 20));
            _rtpSalt = derive(masterKey, masterSalt, 2, 14);
            _rtcpCipher = aes(derive(masterKey, masterSalt, 3, 16));
            _rtcpMac = hmac(derive(masterKey, masterSalt, 4, 20));
            _rtcpSalt = derive(masterKey, masterSalt, 5, 14);
        }

        private static Cipher aes(byte[] key) throws Exception
        {
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return c;
        }

        private static Mac hmac(byte[] key) throws Exception
        {
            Mac m = Mac.getInstance("HmacSHA1");
            m.init(new SecretKeySpec(key, "HmacSHA1"));
            return m;
        }

        private static byte[] derive(byte[] masterKey, byte[] masterSalt, int label, int length) throws Exception
        {
            byte[] iv = new byte[16];
            System.arraycopy(masterSalt, 0, iv, 0, 14);
            iv[7] ^= (byte)label;
            byte[] out = new byte[length];
            keystream(aes(masterKey), iv, out, 0, length);
            return out;
        }

        /** XORs the AES-CM keystream for iv into data[offset, offset+length). */
        private static void keystream(Cipher cipher, byte[] iv, byte[] data, int offset, int length) throws Exception
        {
            byte[] block = new byte[16];
            byte[] counter = iv.clone();
            for (int done = 0, i = 0; done < length; i++)
            {
                counter[14] = (byte)(i >>> 8);
                counter[15] = (byte)i;
                cipher.doFinal(counter, 0, 16, block, 0);
                for (int j = 0; j < 16 && done < length; j++, done++)
                {
                    data[offset + done] ^= block[j];
                }
            }
        }

        /** (salt * 2^16) XOR (SSRC * 2^64) XOR (48-bit index * 2^16). */
        private static byte[] iv(byte[] salt, long ssrc, long index)
        {
            byte[] iv = new byte[16];
            System.arraycopy(salt, 0, iv, 0, 14);
            for (int i = 0; i < 4; i++) iv[4 + i] ^= (byte)(ssrc >>> (24 - 8 * i));
            for (int i = 0; i < 6; i++) iv[8 + i] ^= (byte)(index >>> (40 - 8 * i));
            return iv;
        }

        private static int headerLength(byte[] p)
        {
            int length = 12 + 4 * (p[0] & 0x0F);
            if ((p[0] & 0x10) != 0 && p.length >= length + 4)
            {
                length += 4 + 4 * BitAssistant.toIntegerFromShortNetwork(p, length + 2);
            }
            return length;
        }

        private byte[] tag(Mac mac, byte[] data, int length, byte[] trailer)
        {
            synchronized (mac)
            {
                mac.update(data, 0, length);
                if (trailer != null) mac.update(trailer);
                return BitAssistant.subArray(mac.doFinal(), 0, _tagLength);
            }
        }

        synchronized byte[] protectRtp(byte[] plain) throws Exception
        {
            int seq = BitAssistant.toIntegerFromShortNetwork(plain, 2);
            if (_lastSeq >= 0 && seq < _lastSeq && _lastSeq - seq > 0x8000) _roc = (_roc + 1) & 0xFFFFFFFFL;
            _lastSeq = seq;
            byte[] out = new byte[plain.length + _tagLength];
            System.arraycopy(plain, 0, out, 0, plain.length);
            int h = headerLength(plain);
            if (_encrypt)
            {
                keystream(_rtpCipher, iv(_rtpSalt, BitAssistant.toLongFromIntegerNetwork(plain, 8), (_roc << 16) | seq), out, h, plain.length - h);
            }
            System.arraycopy(tag(_rtpMac, out, plain.length, BitAssistant.getIntegerBytesFromLongNetwork(_roc)), 0, out, plain.length, _tagLength);
            return out;
        }

        synchronized byte[] unprotectRtp(byte[] data) throws Exception
        {
            int length = data.length - _tagLength;
            if (length < 12) return null;
            int seq = BitAssistant.toIntegerFromShortNetwork(data, 2);
            // estimate the rollover counter of this packet (RFC 3711, appendix A)
            long roc = _roc;
            if (_lastSeq >= 0)
            {
                if (_lastSeq < 0x8000) { if (seq - _lastSeq > 0x8000) roc = (_roc - 1) & 0xFFFFFFFFL; }
                else if (_lastSeq - 0x8000 > seq) roc = (_roc + 1) & 0xFFFFFFFFL;
            }
            byte[] expected = tag(_rtpMac, data, length, BitAssistant.getIntegerBytesFromLongNetwork(roc));
            if (!java.security.MessageDigest.isEqual(expected, BitAssistant.subArray(data, length, _tagLength))) return null;
            byte[] out = BitAssistant.subArray(data, 0, length);
            int h = headerLength(out);
            if (_encrypt)
            {
                keystream(_rtpCipher, iv(_rtpSalt, BitAssistant.toLongFromIntegerNetwork(out, 8), (roc << 16) | seq), out, h, length - h);
            }
            if (roc != _roc ? roc == ((_roc + 1) & 0xFFFFFFFFL) : _lastSeq < 0 || RTPPacket.getSequenceNumberDelta(seq, _lastSeq) > 0)
            {
                _roc = roc;
                _lastSeq = seq;
            }
            return out;
        }

        synchronized byte[] protectRtcp(byte[] plain) throws Exception
        {
            _rtcpIndex = (_rtcpIndex + 1) & 0x7FFFFFFFL;
            byte[] out = new byte[plain.length + 4 + _tagLength];
            System.arraycopy(plain, 0, out, 0, plain.length);
            if (_encrypt)
            {
                keystream(_rtcpCipher, iv(_rtcpSalt, BitAssistant.toLongFromIntegerNetwork(plain, 4), _rtcpIndex), out, 8, plain.length - 8);
            }
            long eIndex = (_encrypt ? 0x80000000L : 0) | _rtcpIndex;
            System.arraycopy(BitAssistant.getIntegerBytesFromLongNetwork(eIndex), 0, out, plain.length, 4);
            System.arraycopy(tag(_rtcpMac, out, plain.length + 4, null), 0, out, plain.length + 4, _tagLength);
            return out;
        }

        synchronized byte[] unprotectRtcp(byte[] data) throws Exception
        {
            int length = data.length - _tagLength - 4;
            if (length < 8) return null;
            byte[] expected = tag(_rtcpMac, data, length + 4, null);
            if (!java.security.MessageDigest.isEqual(expected, BitAssistant.subArray(data, length + 4, _tagLength))) return null;
            long eIndex = BitAssistant.toLongFromIntegerNetwork(data, length);
            byte[] out = BitAssistant.subArray(data, 0, length);
            if ((eIndex & 0x80000000L) != 0)
            {
                keystream(_rtcpCipher, iv(_rtcpSalt, BitAssistant.toLongFromIntegerNetwork(out, 4), eIndex & 0x7FFFFFFFL), out, 8, length - 8);
            }
            return out;
        }
    }
}
