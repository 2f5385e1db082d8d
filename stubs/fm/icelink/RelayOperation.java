// Stand-in for fm.icelink.RelayOperation of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum RelayOperation
{
    Allocate, Refresh, CreatePermission, ChannelBind
}
