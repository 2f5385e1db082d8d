package fm.icelink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The keystore's RSA key handed out through the Certificate API, and setKey's error path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class IdnowCertificateTest {

    /**
     * The clone's key parts must read back, as BigIntegers, to the generated key's CRT values, so
     * a clone carries the key set on the original.
     */
    @Test
    public void keystoreKeyComesBackAsRsaKeyPartsAndClonesShareIt() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(1024);
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) kpg.generateKeyPair().getPrivate();

        IdnowCertificate certificate = new IdnowCertificate();
        // A new certificate holds no key until one is set.
        assertNull(certificate.getKey());
        certificate.setKeyFromKeystore(key);

        RSAKey parts = ((IdnowCertificate) certificate.clone()).getKey();
        assertEquals(key.getModulus(), new BigInteger(parts.getModulus()));
        assertEquals(key.getPublicExponent(), new BigInteger(parts.getPublicExponent()));
        assertEquals(key.getPrivateExponent(), new BigInteger(parts.getPrivateExponent()));
        assertEquals(key.getPrimeP(), new BigInteger(parts.getPrime1()));
        assertEquals(key.getPrimeQ(), new BigInteger(parts.getPrime2()));
        assertEquals(key.getPrimeExponentP(), new BigInteger(parts.getExponent1()));
        assertEquals(key.getPrimeExponentQ(), new BigInteger(parts.getExponent2()));
        // Compared byte for byte, so the coefficient must keep BigInteger's two's-complement form,
        // including any leading zero sign byte.
        assertArrayEquals(key.getCrtCoefficient().toByteArray(), parts.getCoefficient());
    }

    @Test
    public void setKeyWithMissingPartFailsAndKeepsThePreviousKey() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(1024);
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) kpg.generateKeyPair().getPrivate();
        IdnowCertificate certificate = new IdnowCertificate();
        certificate.setKeyFromKeystore(key);

        RSAKey broken = certificate.getKey();
        // Clearing only the coefficient is enough to make setKey reject the key.
        broken.setCoefficient(null);
        try {
            certificate.setKey(broken);
            fail("a key without its coefficient was taken");
        } catch (RuntimeException e) {
            // The failure comes out as a RuntimeException wrapping the NullPointerException, not
            // as the bare NullPointerException.
            assertTrue(e.getCause() instanceof NullPointerException);
        }
        // After the failed setKey, the certificate still reports the keystore key's modulus.
        assertEquals(key.getModulus(), new BigInteger(certificate.getKey().getModulus()));
    }
}
