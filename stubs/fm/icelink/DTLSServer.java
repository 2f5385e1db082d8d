// Stand-in for fm.icelink.DTLSServer of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.SingleAction;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Hashtable;
import org.bouncycastle.crypto.tls.CertificateRequest;
import org.bouncycastle.crypto.tls.ClientCertificateType;
import org.bouncycastle.crypto.tls.DTLSServerProtocol;
import org.bouncycastle.crypto.tls.DTLSTransport;
import org.bouncycastle.crypto.tls.DefaultTlsServer;
import org.bouncycastle.crypto.tls.DefaultTlsSignerCredentials;
import org.bouncycastle.crypto.tls.ExporterLabel;
import org.bouncycastle.crypto.tls.TlsExtensionsUtils;
import org.bouncycastle.crypto.tls.TlsSRTPUtils;
import org.bouncycastle.crypto.tls.TlsSignerCredentials;
import org.bouncycastle.crypto.tls.TlsUtils;
import org.bouncycastle.crypto.tls.UseSRTPData;

/** The passive (server) DTLS endpoint of a component; asks the client for its certificate (RFC 5763). */
class DTLSServer extends DTLSEndpoint
{
    private final ProtocolVersion _minVersion;
    private final ProtocolVersion _maxVersion;

    public DTLSServer(Certificate certificate, CipherSuite[] cipherSuites, ProtocolVersion serverMinVersion, ProtocolVersion serverMaxVersion,
        String remoteFingerprintAlgorithm, String remoteFingerprint, StreamProtocol protocol, SingleAction<byte[]> onRemoteCertificate) throws Exception
    {
        super(certificate, remoteFingerprintAlgorithm, remoteFingerprint, onRemoteCertificate);
        _minVersion = serverMinVersion;
        _maxVersion = serverMaxVersion;
    }

    @Override
    protected DTLSTransport handshake() throws IOException
    {
        final DTLSServer self = this;
        return new DTLSServerProtocol(new SecureRandom()).accept(new DefaultTlsServer()
        {
            @Override
            protected org.bouncycastle.crypto.tls.ProtocolVersion getMinimumVersion() { return version(_minVersion == null ? ProtocolVersion.Dtls10 : _minVersion); }

            @Override
            protected org.bouncycastle.crypto.tls.ProtocolVersion getMaximumVersion() { return version(_maxVersion == null ? ProtocolVersion.Dtls12 : _maxVersion); }

            @Override
            protected int[] getCipherSuites() { return CIPHER_SUITES.clone(); }

            @Override
            protected TlsSignerCredentials getECDSASignerCredentials()
            {
                return new DefaultTlsSignerCredentials(context, _tlsCertificate, _certificate.getPrivateKeyParameter(),
                    TlsUtils.isTLSv12(context) ? signatureAlgorithm() : null);
            }

            @Override
            public CertificateRequest getCertificateRequest()
            {
                return new CertificateRequest(new short[] { ClientCertificateType.ecdsa_sign },
                    TlsUtils.isTLSv12(context) ? signatureAlgorithms() : null, null);
            }

            @Override
            public void notifyClientCertificate(org.bouncycastle.crypto.tls.Certificate clientCertificate) throws IOException
            {
                self.verifyRemoteCertificate(clientCertificate);
            }

            @Override
            public void processClientExtensions(Hashtable clientExtensions) throws IOException
            {
                super.processClientExtensions(clientExtensions);
                UseSRTPData srtp = TlsSRTPUtils.getUseSRTPExtension(clientExtensions);
                if (srtp != null && _supportedSrtpProtectionProfiles != null)
                {
                    for (int mine : _supportedSrtpProtectionProfiles)
                    {
                        for (int theirs : srtp.getProtectionProfiles())
                        {
                            if (mine != 0 && mine == theirs && _selectedSrtpProtectionProfile == 0) _selectedSrtpProtectionProfile = mine;
                        }
                    }
                }
            }

            @Override
            public Hashtable getServerExtensions() throws IOException
            {
                Hashtable extensions = TlsExtensionsUtils.ensureExtensionsInitialised(super.getServerExtensions());
                if (_selectedSrtpProtectionProfile != 0)
                {
                    TlsSRTPUtils.addUseSRTPExtension(extensions, new UseSRTPData(new int[] { _selectedSrtpProtectionProfile }, TlsUtils.EMPTY_BYTES));
                }
                return extensions;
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
