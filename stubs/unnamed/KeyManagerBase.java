package unnamed;

import com.presseverykey.u2f.U2F;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;

/**
 * Stand-in for the U2F library's software authenticator (flattened here): the raw register and
 * authenticate responses of the FIDO U2F message formats, signed with SHA256withECDSA, built from
 * the keys, handle, counter and attestation that the subclass keeps.
 */
public abstract class KeyManagerBase {

    protected abstract KeyPair register(U2F.RegisterRequest register);

    protected abstract void onRegistered(KeyPair keyPair, byte[] keyHandle, byte[] certificate);

    protected abstract boolean hasKey(U2F.SignRequest sign);

    protected abstract byte[] getKeyHandle(KeyPair keyPair);

    protected abstract PrivateKey loadPrivateKey(U2F.SignRequest sign) throws U2F.U2FNoKeyException;

    protected abstract boolean isUserPresent();

    protected abstract long getCounter(U2F.SignRequest req);

    /** The attestation key the registration is signed with. */
    protected abstract PrivateKey getPrivateKey();

    /** The attestation certificate sent with the registration. */
    protected abstract byte[] getCertificate();

    /** 0x05, public key, handle length and handle, certificate, signature. */
    public U2F.RegistrationResponse register(U2F.RegistrationRequest request) {
        KeyPair pair = register((U2F.RegisterRequest) request);
        byte[] keyHandle = getKeyHandle(pair);
        byte[] certificate = getCertificate();
        byte[] publicKey = encodePoint((ECPublicKey) pair.getPublic());
        byte[] signature = sign(getPrivateKey(), new byte[]{0}, request.getAppId(), request.getChallenge(), keyHandle, publicKey);
        onRegistered(pair, keyHandle, certificate);
        return new U2F.RegistrationResponse(concat(new byte[]{5}, publicKey, new byte[]{(byte) keyHandle.length}, keyHandle, certificate, signature));
    }

    /** User presence, counter (4 bytes, big-endian), signature over app id, both, and challenge. */
    public U2F.AuthenticationResponse sign(U2F.AuthenticationRequest request) {
        PrivateKey key;
        try {
            if (!hasKey(request)) {
                throw new U2F.U2FNoKeyException();
            }
            key = loadPrivateKey(request);
        } catch (U2F.U2FNoKeyException e) {
            throw new U2F.U2FException("No key for this key handle");
        }
        byte[] presence = {(byte) (isUserPresent() ? 1 : 0)};
        long counter = getCounter(request);
        byte[] count = {(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter};
        byte[] signature = sign(key, request.getAppId(), presence, count, request.getChallenge());
        return new U2F.AuthenticationResponse(concat(presence, count, signature));
    }

    private static byte[] sign(PrivateKey key, byte[]... parts) {
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(key);
            for (byte[] part : parts) {
                signature.update(part);
            }
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new U2F.U2FException(e.getMessage());
        }
    }

    /** The uncompressed point: 0x04, then x and y, 32 bytes each. */
    private static byte[] encodePoint(ECPublicKey key) {
        return concat(new byte[]{4}, fixed(key.getW().getAffineX()), fixed(key.getW().getAffineY()));
    }

    private static byte[] fixed(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - n, out, 32 - n, n);
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
