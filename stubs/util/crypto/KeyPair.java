package util.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Stand-in for the key pair helper of the U2F library that SoftwareKeyHandler calls: an elliptic
 * curve pair made with the platform's provider, its private part kept as encoded bytes.
 */
public final class KeyPair {

    public enum Algorithm {
        P256("secp256r1");

        final String curve;

        Algorithm(String curve) {
            this.curve = curve;
        }
    }

    private final java.security.KeyPair pair;

    private KeyPair(java.security.KeyPair pair) {
        this.pair = pair;
    }

    public static KeyPair generate(Algorithm algorithm) {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
            gen.initialize(new ECGenParameterSpec(algorithm.curve));
            return new KeyPair(gen.generateKeyPair());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public java.security.KeyPair toJavaKeyPair() {
        return pair;
    }

    public PrivatePart getPrivatePart() {
        return new PrivatePart(pair.getPrivate().getEncoded());
    }

    /** The private key as its encoded (PKCS#8) bytes. */
    public static final class PrivatePart {
        private final byte[] bytes;

        private PrivatePart(byte[] bytes) {
            this.bytes = bytes;
        }

        public static PrivatePart fromBytes(byte[] bytes) {
            return new PrivatePart(bytes.clone());
        }

        public byte[] getBytes() {
            return bytes.clone();
        }

        public PrivateKey toPrivateKey() {
            try {
                return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(bytes));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
