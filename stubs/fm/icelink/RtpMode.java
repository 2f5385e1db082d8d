// Stand-in for fm.icelink.RtpMode of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum RtpMode
{
    Basic, Extended
}
