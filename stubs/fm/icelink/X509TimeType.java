// Stand-in for fm.icelink.X509TimeType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum X509TimeType
{
    Utc, Generalized
}
