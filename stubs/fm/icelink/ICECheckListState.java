// Stand-in for fm.icelink.ICECheckListState of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum ICECheckListState
{
    Running, Completed, Failed
}
