// Stand-in for fm.icelink.RSAKey of the WebRTC SDK (not in the first commit): written from its caller fm.icelink.IdnowCertificate.
package fm.icelink;

/** The parts of an RSA private key (PKCS #1 RSAPrivateKey), each as big-endian two's complement bytes. */
public class RSAKey
{
    private byte[] _modulus;
    private byte[] _publicExponent;
    private byte[] _privateExponent;
    private byte[] _prime1;
    private byte[] _prime2;
    private byte[] _exponent1;
    private byte[] _exponent2;
    private byte[] _coefficient;

    public byte[] getModulus() { return _modulus; }
    public void setModulus(byte[] value) { _modulus = value; }
    public byte[] getPublicExponent() { return _publicExponent; }
    public void setPublicExponent(byte[] value) { _publicExponent = value; }
    public byte[] getPrivateExponent() { return _privateExponent; }
    public void setPrivateExponent(byte[] value) { _privateExponent = value; }
    public byte[] getPrime1() { return _prime1; }
    public void setPrime1(byte[] value) { _prime1 = value; }
    public byte[] getPrime2() { return _prime2; }
    public void setPrime2(byte[] value) { _prime2 = value; }
    public byte[] getExponent1() { return _exponent1; }
    public void setExponent1(byte[] value) { _exponent1 = value; }
    public byte[] getExponent2() { return _exponent2; }
    public void setExponent2(byte[] value) { _exponent2 = value; }
    public byte[] getCoefficient() { return _coefficient; }
    public void setCoefficient(byte[] value) { _coefficient = value; }
}
