// Stand-in for fm.icelink.SDPSetup of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** The a=setup roles of RFC 4145. */
public class SDPSetup
{
    public static String getActive() { return "active"; }
    public static String getPassive() { return "passive"; }
    public static String getActPass() { return "actpass"; }
    public static String getHoldConn() { return "holdconn"; }
}
