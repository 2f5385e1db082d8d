// Helper of the DTLSClient/DTLSServer stand-ins (the WebRTC SDK's DTLS endpoints, not in the first commit).
package fm.icelink;

import fm.DoubleAction;
import fm.IntegerHolder;
import fm.SingleAction;
import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.bouncycastle.crypto.tls.AlertDescription;
import org.bouncycastle.crypto.tls.CipherSuite;
import org.bouncycastle.crypto.tls.DTLSTransport;
import org.bouncycastle.crypto.tls.DatagramTransport;
import org.bouncycastle.crypto.tls.HashAlgorithm;
import org.bouncycastle.crypto.tls.SignatureAlgorithm;
import org.bouncycastle.crypto.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.crypto.tls.TlsFatalAlert;

/** What a DTLS endpoint of ICEComponent shares on both sides: datagrams in through receive(), out through the
 *  sender given to open(); the peer's certificate checked against the fingerprint from its SDP (RFC 5763);
 *  after the handshake, application data (SCTP) handed to the SCTP callback with its length. Bouncy Castle's
 *  DTLS (bcprov 1.60, org.bouncycastle.crypto.tls) runs the handshake. */
abstract class DTLSEndpoint implements DatagramTransport
{
    static final int[] CIPHER_SUITES = { CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA };

    protected final Certificate _certificate;
    protected final org.bouncycastle.crypto.tls.Certificate _tlsCertificate;
    private final String _remoteFingerprintAlgorithm;
    private final String _remoteFingerprint;
    private final SingleAction<byte[]> _onRemoteCertificate;
    private final LinkedBlockingQueue<byte[]> _incoming = new LinkedBlockingQueue<byte[]>();
    private SingleAction<byte[]> _sender;
    private DoubleAction<byte[], IntegerHolder> _sctpReceiveCallback;
    private volatile DTLSTransport _transport;
    private volatile boolean _closed;
    protected int[] _supportedSrtpProtectionProfiles;
    protected int _selectedSrtpProtectionProfile;
    protected byte[] _keyingMaterial;

    DTLSEndpoint(Certificate certificate, String remoteFingerprintAlgorithm, String remoteFingerprint, SingleAction<byte[]> onRemoteCertificate) throws Exception
    {
        _certificate = certificate;
        _tlsCertificate = new org.bouncycastle.crypto.tls.Certificate(new org.bouncycastle.asn1.x509.Certificate[] {
            org.bouncycastle.asn1.x509.Certificate.getInstance(certificate.getBytes()) });
        _remoteFingerprintAlgorithm = remoteFingerprintAlgorithm;
        _remoteFingerprint = remoteFingerprint;
        _onRemoteCertificate = onRemoteCertificate;
    }

    public void setSupportedSrtpProtectionProfiles(int[] value) { _supportedSrtpProtectionProfiles = value; }
    public int getSelectedSrtpProtectionProfile() { return _selectedSrtpProtectionProfile; }
    public byte[] getKeyingMaterial() { return _keyingMaterial; }
    public void setSctpReceiveCallback(DoubleAction<byte[], IntegerHolder> value) { _sctpReceiveCallback = value; }

    protected abstract DTLSTransport handshake() throws IOException;

    /** Runs the handshake (blocking); true when it completed. */
    public boolean open(SingleAction<byte[]> sender)
    {
        _sender = sender;
        try
        {
            _transport = handshake();
        }
        catch (Exception ex)
        {
            fm.Log.error("DTLS handshake failed.", ex);
            return false;
        }
        if (_sctpReceiveCallback != null)
        {
            Thread reader = new Thread(new Runnable() { public void run() { readLoop(); } });
            reader.setDaemon(true);
            reader.start();
        }
        return true;
    }

    private void readLoop()
    {
        byte[] buffer = new byte[65536];
        while (!_closed)
        {
            try
            {
                int n = _transport.receive(buffer, 0, buffer.length, 500);
                if (n > 0)
                {
                    _sctpReceiveCallback.invoke(fm.BitAssistant.subArray(buffer, 0, n), new IntegerHolder(n));
                }
            }
            catch (Exception ex)
            {
                if (!_closed) fm.Log.warn("DTLS receive failed.", ex);
                return;
            }
        }
    }

    /** Sends application data over the established association. */
    public void send(byte[] data) throws Exception
    {
        DTLSTransport t = _transport;
        if (t == null) throw new Exception("DTLS not established.");
        t.send(data, 0, data.length);
    }

    /** A datagram from the peer. */
    public void receive(byte[] data)
    {
        _incoming.add(data);
    }

    public void close()
    {
        _closed = true;
        try { if (_transport != null) _transport.close(); } catch (IOException ignored) { }
    }

    protected void verifyRemoteCertificate(org.bouncycastle.crypto.tls.Certificate certificate) throws IOException
    {
        if (certificate == null || certificate.isEmpty())
        {
            throw new TlsFatalAlert(AlertDescription.bad_certificate);
        }
        byte[] der = certificate.getCertificateAt(0).getEncoded("DER");
        if (_remoteFingerprint != null)
        {
            String digest = "sha-1".equalsIgnoreCase(_remoteFingerprintAlgorithm) ? "SHA-1" : "SHA-256";
            String actual;
            try { actual = X509Certificate.fingerprint(digest, der); }
            catch (Exception ex) { throw new TlsFatalAlert(AlertDescription.internal_error); }
            if (!actual.equalsIgnoreCase(_remoteFingerprint))
            {
                throw new TlsFatalAlert(AlertDescription.bad_certificate);
            }
        }
        if (_onRemoteCertificate != null)
        {
            _onRemoteCertificate.invoke(der);
        }
    }

    static SignatureAndHashAlgorithm signatureAlgorithm() { return new SignatureAndHashAlgorithm(HashAlgorithm.sha256, SignatureAlgorithm.ecdsa); }

    static Vector<SignatureAndHashAlgorithm> signatureAlgorithms()
    {
        Vector<SignatureAndHashAlgorithm> v = new Vector<SignatureAndHashAlgorithm>();
        v.add(signatureAlgorithm());
        return v;
    }

    static org.bouncycastle.crypto.tls.ProtocolVersion version(ProtocolVersion v)
    {
        return v == ProtocolVersion.Dtls10 ? org.bouncycastle.crypto.tls.ProtocolVersion.DTLSv10 : org.bouncycastle.crypto.tls.ProtocolVersion.DTLSv12;
    }

    // DatagramTransport, the side Bouncy Castle's handshake reads and writes.
    public int getReceiveLimit() { return 1500; }
    public int getSendLimit() { return 1200; }

    public int receive(byte[] buf, int off, int len, int waitMillis) throws IOException
    {
        try
        {
            byte[] d = _incoming.poll(waitMillis, TimeUnit.MILLISECONDS);
            if (d == null) return -1;
            int n = Math.min(len, d.length);
            System.arraycopy(d, 0, buf, off, n);
            return n;
        }
        catch (InterruptedException ex)
        {
            throw new IOException(ex);
        }
    }

    public void send(byte[] buf, int off, int len) throws IOException
    {
        _sender.invoke(fm.BitAssistant.subArray(buf, off, len));
    }
}
