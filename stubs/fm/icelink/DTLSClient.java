// Stand-in for fm.icelink.DTLSClient of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.SingleAction;
import java.io.IOException;
import java.util.Hashtable;
import org.bouncycastle.crypto.tls.CertificateRequest;
import org.bouncycastle.crypto.tls.DTLSTransport;
import org.bouncycastle.crypto.tls.DefaultTlsClient;
import org.bouncycastle.crypto.tls.DefaultTlsSignerCredentials;
import org.bouncycastle.crypto.tls.ExporterLabel;
import org.bouncycastle.crypto.tls.TlsAuthentication;
import org.bouncycastle.crypto.tls.TlsCredentials;
import org.bouncycastle.crypto.tls.TlsExtensionsUtils;
import org.bouncycastle.crypto.tls.TlsSRTPUtils;
import org.bouncycastle.crypto.tls.TlsUtils;
import org.bouncycastle.crypto.tls.UseSRTPData;

/** The active (client) DTLS endpoint of a component; the handshake runs through fm.icelink.DTLSClientProtocol. */
class DTLSClient extends DTLSEndpoint
{
    private final ProtocolVersion _clientVersion;

    public DTLSClient(Certificate certificate, CipherSuite[] cipherSuites, ProtocolVersion clientVersion, String remoteFingerprintAlgorithm,
        String remoteFingerprint, StreamProtocol protocol, SingleAction<byte[]> onRemoteCertificate) throws Exception
    {
        super(certificate, remoteFingerprintAlgorithm, remoteFingerprint, onRemoteCertificate);
        _clientVersion = clientVersion;
    }

    @Override
    protected DTLSTransport handshake() throws IOException
    {
        final DTLSClient self = this;
        return new DTLSClientProtocol().connect(new DefaultTlsClient()
        {
            @Override
            public org.bouncycastle.crypto.tls.ProtocolVersion getClientVersion() { return version(_clientVersion); }

            @Override
            public org.bouncycastle.crypto.tls.ProtocolVersion getMinimumVersion() { return org.bouncycastle.crypto.tls.ProtocolVersion.DTLSv10; }

            @Override
            public int[] getCipherSuites() { return CIPHER_SUITES.clone(); }

            @Override
            public Hashtable getClientExtensions() throws IOException
            {
                Hashtable extensions = TlsExtensionsUtils.ensureExtensionsInitialised(super.getClientExtensions());
                if (_supportedSrtpProtectionProfiles != null && _supportedSrtpProtectionProfiles.length > 0)
                {
                    TlsSRTPUtils.addUseSRTPExtension(extensions, new UseSRTPData(_supportedSrtpProtectionProfiles, TlsUtils.EMPTY_BYTES));
                }
                return extensions;
            }

            @Override
            public void processServerExtensions(Hashtable serverExtensions) throws IOException
            {
                super.processServerExtensions(serverExtensions);
                UseSRTPData srtp = TlsSRTPUtils.getUseSRTPExtension(serverExtensions);
                if (srtp != null && srtp.getProtectionProfiles().length > 0)
                {
                    _selectedSrtpProtectionProfile = srtp.getProtectionProfiles()[0];
                }
            }

            @Override
            public TlsAuthentication getAuthentication()
            {
                return new TlsAuthentication()
                {
                    public void notifyServerCertificate(org.bouncycastle.crypto.tls.Certificate serverCertificate) throws IOException
                    {
                        self.verifyRemoteCertificate(serverCertificate);
                    }

                    public TlsCredentials getClientCredentials(CertificateRequest certificateRequest)
                    {
                        return new DefaultTlsSignerCredentials(context, _tlsCertificate, _certificate.getPrivateKeyParameter(),
                            TlsUtils.isTLSv12(context) ? signatureAlgorithm() : null);
                    }
                };
            }

            @Override
            public void notifyHandshakeComplete() throws IOException
            {
                if (_selectedSrtpProtectionProfile != 0)
                {
                    _keyingMaterial = context.exportKeyingMaterial(ExporterLabel.dtls_srtp, null, 60);
                }
            }
        }, this);
    }
}
