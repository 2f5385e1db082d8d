// Stand-in for fm.icelink.SCTPErrorCause of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** An error cause of ERROR and ABORT chunks (RFC 4960, section 3.3.10). */
abstract class SCTPErrorCause
{
    protected int _causeCode;

    public int getCauseCode() { return _causeCode; }

    public abstract byte[] getBytes();
}
