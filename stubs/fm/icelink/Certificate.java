// Stand-in for fm.icelink.Certificate of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PrivateKeyFactory;

/** The self-signed certificate a DTLS endpoint presents (RFC 5763: its fingerprint goes in the SDP).
 *  An ECDSA P-256 key, valid for 30 days; regenerate() makes a fresh key and certificate. */
public class Certificate
{
    private static final long DAY = 24L * 60 * 60 * 1000;

    private byte[] _der;
    private AsymmetricKeyParameter _privateKey;
    private Date _effectiveDate;
    private Date _expirationDate;
    private boolean _autoRegenerate = true;

    protected Certificate() { }

    public static Certificate generateCertificate() throws Exception
    {
        Certificate c = new Certificate();
        c.regenerate(new Date());
        return c;
    }

    public void regenerate() throws Exception
    {
        regenerate(new Date());
    }

    public void regenerate(Date effectiveDate) throws Exception
    {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
        kpg.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = kpg.generateKeyPair();
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        X500Name name = new X500Name("CN=" + Long.toHexString(System.nanoTime()));
        V3TBSCertificateGenerator gen = new V3TBSCertificateGenerator();
        gen.setSerialNumber(new ASN1Integer(BigInteger.valueOf(System.currentTimeMillis())));
        gen.setSignature(algorithm);
        gen.setIssuer(name);
        gen.setSubject(name);
        gen.setStartDate(new Time(new Date(effectiveDate.getTime() - DAY)));
        gen.setEndDate(new Time(new Date(effectiveDate.getTime() + 30 * DAY)));
        gen.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
        TBSCertificate tbs = gen.generateTBSCertificate();
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(pair.getPrivate());
        signer.update(tbs.getEncoded("DER"));
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbs);
        v.add(algorithm);
        v.add(new DERBitString(signer.sign()));
        _der = new DERSequence(v).getEncoded("DER");
        _privateKey = PrivateKeyFactory.createKey(pair.getPrivate().getEncoded());
        _effectiveDate = effectiveDate;
        _expirationDate = new Date(effectiveDate.getTime() + 30 * DAY);
    }

    @Override
    public Certificate clone()
    {
        Certificate c = new Certificate();
        c._der = _der;
        c._privateKey = _privateKey;
        c._effectiveDate = _effectiveDate;
        c._expirationDate = _expirationDate;
        c._autoRegenerate = _autoRegenerate;
        return c;
    }

    public byte[] getBytes() throws Exception { return _der; }
    public Date getEffectiveDate() { return _effectiveDate; }
    public Date getExpirationDate() { return _expirationDate; }
    public boolean getIsExpired() { return new Date().after(_expirationDate); }
    /** Within a day of expiry. */
    public boolean getIsExpiring() { return new Date(System.currentTimeMillis() + DAY).after(_expirationDate); }
    public boolean getAutoRegenerate() { return _autoRegenerate; }
    public void setAutoRegenerate(boolean value) { _autoRegenerate = value; }

    AsymmetricKeyParameter getPrivateKeyParameter() { return _privateKey; }

    // Members fm.icelink.IdnowCertificate overrides (no other caller): read from this certificate's DER.
    private org.bouncycastle.asn1.x509.Certificate parsed() throws Exception
    {
        return org.bouncycastle.asn1.x509.Certificate.getInstance(getBytes());
    }

    public String getIssuerName() { try { return parsed().getIssuer().toString(); } catch (Exception e) { return null; } }
    public String getSubjectName() { try { return parsed().getSubject().toString(); } catch (Exception e) { return null; } }
    /** This certificate's key is ECDSA, not RSA: there is no RSA key to give. */
    public RSAKey getKey() { return null; }
    public void setKey(RSAKey value) { throw new UnsupportedOperationException("an ECDSA certificate takes no RSA key"); }
    byte[] getSerialNumber() { try { return parsed().getSerialNumber().getValue().toByteArray(); } catch (Exception e) { return null; } }
    public byte[] getSha1Fingerprint() throws Exception { return java.security.MessageDigest.getInstance("SHA-1").digest(getBytes()); }
    public byte[] getSha256Fingerprint() throws Exception { return java.security.MessageDigest.getInstance("SHA-256").digest(getBytes()); }
    X509AlgorithmIdentifier getSignatureAlgorithm()
    {
        try { return new X509AlgorithmIdentifier(parsed().getSignatureAlgorithm().getAlgorithm().getId()); } catch (Exception e) { return null; }
    }
    ASN1Sequence toAsn1() throws Exception
    {
        byte[] der = getBytes();
        org.bouncycastle.asn1.ASN1Sequence seq = org.bouncycastle.asn1.ASN1Sequence.getInstance(der);
        byte[] body = seq.getEncoded("DER");
        int lengthBytes = (body[1] & 0x80) == 0 ? 1 : 1 + (body[1] & 0x7F);
        return new ASN1Sequence(java.util.Arrays.copyOfRange(body, 1 + lengthBytes, body.length));
    }

    X509Certificate toX509() throws Exception
    {
        return new X509Certificate(getBytes());
    }
}
