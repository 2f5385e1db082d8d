// Stand-in for fm.icelink.CipherSuite of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum CipherSuite
{
    Aes128Sha, Aes128GcmSha256, DhRsaAes128Sha, DhRsaAes128GcmSha256, DheRsaAes128Sha, DheRsaAes128GcmSha256, EcdhRsaAes128Sha, EcdhRsaAes128GcmSha256, EcdheRsaAes128Sha, EcdheRsaAes128GcmSha256, EcdheEcdsaAes128Sha, EcdheEcdsaAes128GcmSha256
}
