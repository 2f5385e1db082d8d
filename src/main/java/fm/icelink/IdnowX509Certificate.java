/*
 * Returns, as its SHA-256 fingerprint string, whatever text was last set by
 * setSha256FingerprintStringIdnow; it is null until then.
 */
package fm.icelink;

class IdnowX509Certificate extends X509Certificate {
    protected String idnowSha256Fingerprint;

    @Override
    public String getSha256FingerprintString () throws Exception {
        return this.idnowSha256Fingerprint;
    }

    public void setSha256FingerprintStringIdnow (final String value) {
        this.idnowSha256Fingerprint = value;
    }
}
