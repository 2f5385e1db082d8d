// Stand-in for fm.icelink.ICEAgentRole of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum ICEAgentRole
{
    Controlling, Controlled
}
