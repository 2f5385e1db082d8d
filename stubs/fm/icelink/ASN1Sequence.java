// Stand-in for fm.icelink.ASN1Sequence of the WebRTC SDK (not in the first commit): the type that
// Certificate.toAsn1 returns (fm.icelink.IdnowCertificate overrides it).
package fm.icelink;

/** An ASN.1 SEQUENCE in DER: the certificate's encoding as one constructed value. */
class ASN1Sequence extends ASN1Any
{
    private final byte[] _contents;

    ASN1Sequence(byte[] contents) { _contents = contents; }

    @Override
    public byte[] getContents() { return _contents; }

    @Override
    public void getProperties(fm.IntegerHolder tag, fm.IntegerHolder tagClass, fm.BooleanHolder isPrimitive, fm.BooleanHolder hasIndefiniteLength)
    {
        tag.setValue(16);
        tagClass.setValue(0);
        isPrimitive.setValue(true); // the constructed flag, as ASN1SetOf reports it
        hasIndefiniteLength.setValue(false);
    }
}
