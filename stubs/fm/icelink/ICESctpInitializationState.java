// Stand-in for fm.icelink.ICESctpInitializationState of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum ICESctpInitializationState
{
    Inactive, Running, Finished, Failed
}
