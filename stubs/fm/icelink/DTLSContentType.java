// Stand-in for fm.icelink.DTLSContentType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** TLS record content types (RFC 5246, section 6.2.1), as DTLS records carry them. */
class DTLSContentType
{
    public static int getChangeCipherSpec() { return 20; }
    public static int getAlert() { return 21; }
    public static int getHandshake() { return 22; }
    public static int getApplicationData() { return 23; }
}
