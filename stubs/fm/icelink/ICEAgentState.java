// Stand-in for fm.icelink.ICEAgentState of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum ICEAgentState
{
    Inactive, Running, Completing, Completed, Failed
}
