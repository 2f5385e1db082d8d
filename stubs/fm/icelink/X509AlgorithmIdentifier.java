// Stand-in for fm.icelink.X509AlgorithmIdentifier of the WebRTC SDK (not in the first commit): the type that
// Certificate.getSignatureAlgorithm returns (fm.icelink.IdnowCertificate overrides it).
package fm.icelink;

/** A certificate's signature algorithm (X.509 AlgorithmIdentifier): its object identifier, dotted. */
class X509AlgorithmIdentifier
{
    private final String _algorithm;

    X509AlgorithmIdentifier(String algorithm) { _algorithm = algorithm; }

    public String getAlgorithm() { return _algorithm; }
}
