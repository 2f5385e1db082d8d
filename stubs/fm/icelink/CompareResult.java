// Stand-in for fm.icelink.CompareResult of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum CompareResult
{
    Negative, Equal, Positive
}
