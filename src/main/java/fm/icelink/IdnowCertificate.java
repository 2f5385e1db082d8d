/*
 * Adapts a java.security.cert.X509Certificate and an RSA CRT private key to the Certificate
 * contract. Most getters read straight from certFromKeystore, while the issuer and subject getters
 * pull a capture group out of the principal's distinguished name. The certificate comes in through
 * setCertFromDER or setCertFromKeystore, and the key through setKey or setKeyFromKeystore; getKey
 * turns the key back into an RSAKey of byte arrays. The getters that read the certificate
 * dereference it without a check, so a certificate setter must run first. Regeneration,
 * auto-regenerate, the signature algorithm and ASN.1 export throw UnsupportedOperationException,
 * and both expiry checks return false.
 */
package fm.icelink;

import de.valvidex.sdk.Util_Log;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;

import strings.StringTable;

public class IdnowCertificate extends Certificate {
    private final String LOGTAG = StringTable.getString(5973);

    /**
     * Null until setKey or setKeyFromKeystore runs, and getKey returns null while it is.
     */
    protected RSAPrivateCrtKey keyFromKeystore;
    /**
     * Null until a certificate setter runs; every getter that reads it then throws
     * NullPointerException.
     */
    protected java.security.cert.X509Certificate certFromKeystore;

    /**
     * Formats each byte with the same string-table pattern through one Formatter and returns the
     * joined text, so an empty array yields an empty string.
     */
    private String byteArray2Hex(final byte[] array) {
        java.util.Formatter formatter = new java.util.Formatter();
        for (byte b : array) {
            formatter.format(StringTable.getString(5974), b);
        }
        return formatter.toString();
    }

    public IdnowCertificate() {

        IdnowX509Certificate.class.getName();
    }

    @Override
    public Certificate clone() {
        // The clone shares the same certificate and key objects with this instance rather than
        // copying them.
        IdnowCertificate clonedIdnowCertificate = new IdnowCertificate();

        clonedIdnowCertificate.setCertFromKeystore(this.certFromKeystore);

        clonedIdnowCertificate.setKeyFromKeystore(this.keyFromKeystore);

        return clonedIdnowCertificate;
    }

    /**
     * Compiles the string-table pattern on every call and returns capture group 1 of its first
     * match in dn. A dn with no match raises a RuntimeException that includes dn, and
     * getIssuerName and getSubjectName pass that exception on.
     */
    protected String getCnFromDn(final String dn) {
        final String CNStr = StringTable.getString(5975);
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(CNStr);
        java.util.regex.Matcher matcher = p.matcher(dn);
        boolean matchFound = matcher.find();
        if (matchFound) {
            return matcher.group(1);
        } else {
            throw new RuntimeException(String.format(StringTable.getString(5976), dn));
        }
    }

    @Override
    public boolean getAutoRegenerate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] getBytes() throws Exception {
        return this.certFromKeystore.getEncoded();
    }

    @Override
    public java.util.Date getEffectiveDate() {
        return this.certFromKeystore.getNotBefore();
    }

    @Override
    public java.util.Date getExpirationDate() {
        return this.certFromKeystore.getNotAfter();
    }

    @Override
    public boolean getIsExpired() {
        return false;
    }

    @Override
    public boolean getIsExpiring() {
        return false;
    }

    @Override
    public String getIssuerName() {
        final String dn = this.certFromKeystore.getIssuerX500Principal().getName(StringTable.getString(5977));
        return getCnFromDn(dn);
    }

    @Override
    public RSAKey getKey() {
        RSAKey rsaKey;
        if (this.keyFromKeystore != null) {
            rsaKey = new RSAKey();
            // toByteArray gives big-endian two's-complement bytes, so a value whose top bit is set
            // gains a leading zero byte; a 2048-bit modulus comes out as 257 bytes. setKey reads
            // these arrays back with new BigInteger(byte[]), which restores the same positive
            // values.
            rsaKey.setModulus(this.keyFromKeystore.getModulus().toByteArray());
            rsaKey.setPublicExponent(this.keyFromKeystore.getPublicExponent().toByteArray());
            rsaKey.setPrivateExponent(this.keyFromKeystore.getPrivateExponent().toByteArray());
            rsaKey.setPrime1(this.keyFromKeystore.getPrimeP().toByteArray());
            rsaKey.setPrime2(this.keyFromKeystore.getPrimeQ().toByteArray());
            rsaKey.setExponent1(this.keyFromKeystore.getPrimeExponentP().toByteArray());
            rsaKey.setExponent2(this.keyFromKeystore.getPrimeExponentQ().toByteArray());
            rsaKey.setCoefficient(this.keyFromKeystore.getCrtCoefficient().toByteArray());
        }
        else {
            rsaKey = null;
        }

        return rsaKey;
    }

    @Override
    byte[] getSerialNumber() {
        // Two's complement again: serial 128 becomes {0x00, 0x80}, not {0x80}.
        return this.certFromKeystore.getSerialNumber().toByteArray();
    }

    @Override
    public byte[] getSha1Fingerprint() throws Exception {
        // The digest covers the full encoded certificate, the same bytes getBytes returns;
        // getInstance throws if the named algorithm is unavailable.
        return MessageDigest.getInstance(StringTable.getString(5978)).digest(this.certFromKeystore.getEncoded());
    }

    @Override
    public byte[] getSha256Fingerprint() throws Exception {
        return MessageDigest.getInstance(StringTable.getString(5979)).digest(this.certFromKeystore.getEncoded());
    }

    @Override
    X509AlgorithmIdentifier getSignatureAlgorithm() { throw new UnsupportedOperationException(); }

    @Override
    public String getSubjectName() {
        final String dn = this.certFromKeystore.getSubjectX500Principal().getName(StringTable.getString(5980));
        return getCnFromDn(dn);
    }

    @Override
    public void regenerate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void regenerate(final java.util.Date effectiveDate) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAutoRegenerate(boolean value) {
        throw new UnsupportedOperationException();
    }

    public void setCertFromDER(byte[] derData)
    {
        try {
            final java.security.cert.X509Certificate cert = (java.security.cert.X509Certificate)CertificateFactory.getInstance(StringTable.getString(5981)).generateCertificate(new ByteArrayInputStream(derData));
            // The certificate is stored before the fingerprints are logged, so if logging fails it
            // stays set even though the method then throws.
            setCertFromKeystore(cert);
            Util_Log.d(StringTable.getString(5982), String.format(StringTable.getString(5983), byteArray2Hex(getSha1Fingerprint()), byteArray2Hex(getSha256Fingerprint())));
        } catch (final Exception e) {
            final String message = String.format(StringTable.getString(5984), e.getMessage());
            Util_Log.e(StringTable.getString(5985), message, e);
            // The rethrown exception wraps only the cause; the formatted message goes only to the
            // log.
            throw new RuntimeException(e);
        }
    }

    void setCertFromKeystore(java.security.cert.X509Certificate cert) {
        this.certFromKeystore = cert;
    }

    @Override
    public void setKey(final RSAKey value) {
        try {
            // Each array is read as big-endian two's complement: {0x80} gives -128 but {0x00,
            // 0x80} gives 128, which is why arrays from getKey keep their leading zero. A null or
            // empty component throws here and ends up in the catch below.
            final RSAPrivateCrtKeySpec keySpec = new RSAPrivateCrtKeySpec(
                    new BigInteger(value.getModulus()),
                    new BigInteger(value.getPublicExponent()),
                    new BigInteger(value.getPrivateExponent()),
                    new BigInteger(value.getPrime1()),
                    new BigInteger(value.getPrime2()),
                    new BigInteger(value.getExponent1()),
                    new BigInteger(value.getExponent2()),
                    new BigInteger(value.getCoefficient())
            );

            // generatePrivate rejects a spec it cannot build with an exception, which is logged
            // and rethrown as a RuntimeException carrying the message.
            final RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey)KeyFactory.getInstance(StringTable.getString(5986)).generatePrivate(keySpec);
            this.setKeyFromKeystore(privateKey);
            Util_Log.d(StringTable.getString(5987), StringTable.getString(5988));
        }
        catch (final Exception e) {
            final String message = String.format(StringTable.getString(5989), e.getMessage());
            Util_Log.e(StringTable.getString(5990), message, e);
            throw new RuntimeException(message, e);
        }
    }

    void setKeyFromKeystore(RSAPrivateCrtKey key)
    {
        this.keyFromKeystore = key;
    }

    @Override
    ASN1Sequence toAsn1() throws Exception { throw new UnsupportedOperationException(); }

    @Override
    X509Certificate toX509() throws Exception {
        // Each call builds a new wrapper that carries only the formatted getSha256Fingerprint
        // text; nothing else from the certificate is copied into it.
        IdnowX509Certificate xc = new IdnowX509Certificate();
        xc.setSha256FingerprintStringIdnow(byteArray2Hex(getSha256Fingerprint()));

        return xc;
    }

}
