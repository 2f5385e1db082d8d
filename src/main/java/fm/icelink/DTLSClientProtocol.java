/*
 * Wraps the Bouncy Castle DTLS client handshake so that each handshake message it builds or parses
 * first writes a debug log entry and then runs the inherited logic with the same arguments. The
 * overrides change no state, inputs or results, so the handshake behaves as the base class would,
 * and only the order of log lines shows which step ran. Log text comes from a numeric lookup
 * through NativeBridge.
 */
package fm.icelink;

import fm.Log;

import java.io.IOException;
import java.security.SecureRandom;

import org.bouncycastle.crypto.tls.DigitallySigned;
import org.bouncycastle.crypto.tls.TlsClient;

import app.strings.NativeBridge;

class DTLSClientProtocol extends org.bouncycastle.crypto.tls.DTLSClientProtocol {
    /**
     * Gives the base class a fresh SecureRandom, which it uses for the handshake's random values.
     */
    public DTLSClientProtocol(){
        super(new SecureRandom());
    }

    @Override
    protected byte[] generateCertificateVerify(ClientHandshakeState state, DigitallySigned clientCertificateVerify) throws IOException{
        // Logging comes before the base call, so the entry is written even if building the signed
        // CertificateVerify throws.
        Log.debug(NativeBridge.lookupString(10349));
        return super.generateCertificateVerify(state, clientCertificateVerify);
    }

    @Override
    protected byte[] generateClientHello(ClientHandshakeState state, TlsClient client) throws IOException{
        Log.debug(NativeBridge.lookupString(10350));
        return super.generateClientHello(state, client);
    }

    @Override
    protected byte[] generateClientKeyExchange(ClientHandshakeState state) throws IOException{
        Log.debug(NativeBridge.lookupString(10351));
        return super.generateClientKeyExchange(state);
    }

    @Override
    protected void processCertificateRequest(ClientHandshakeState state, byte[] body)
        throws IOException{
        Log.debug(NativeBridge.lookupString(10352));
        super.processCertificateRequest(state, body);
    }

    @Override
    protected void processCertificateStatus(ClientHandshakeState state, byte[] body) throws IOException {
        Log.debug(NativeBridge.lookupString(10353));
        super.processCertificateStatus(state, body);
    }

    @Override
    protected void processFinished(byte[] body, byte[] expected_verify_data) throws IOException {
        // The base class checks the received Finished data against the expected verify data and
        // throws on a mismatch, after this entry is logged.
        Log.debug(NativeBridge.lookupString(10354));
        super.processFinished(body, expected_verify_data);
    }

    @Override
    protected byte[] processHelloVerifyRequest(ClientHandshakeState state, byte[] body) throws IOException{
        // The returned bytes come unchanged from the base class, which builds the repeated
        // ClientHello carrying the server's cookie.
        Log.debug(NativeBridge.lookupString(10355));
        return super.processHelloVerifyRequest(state, body);
    }

    @Override
    protected void processNewSessionTicket(ClientHandshakeState state, byte[] body) throws IOException {
        Log.debug(NativeBridge.lookupString(10356));
        super.processNewSessionTicket(state, body);
    }

    @Override
    protected org.bouncycastle.crypto.tls.Certificate processServerCertificate(ClientHandshakeState state, byte[] body) throws IOException{
        Log.debug(NativeBridge.lookupString(10357));
        return super.processServerCertificate(state, body);
    }

    @Override
    protected void processServerHello(ClientHandshakeState state, byte[] body) throws IOException{
        Log.debug(NativeBridge.lookupString(10358));
        super.processServerHello(state, body);
    }

    @Override
    protected void processServerKeyExchange(ClientHandshakeState state, byte[] body) throws IOException{
        Log.debug(NativeBridge.lookupString(10359));
        super.processServerKeyExchange(state, body);
    }

    @Override
    protected void processServerSupplementalData(ClientHandshakeState state, byte[] body) throws IOException{
        // Like every other override, this adds only a log line before the inherited handling.
        Log.debug(NativeBridge.lookupString(10360));
        super.processServerSupplementalData(state, body);
    }
}
