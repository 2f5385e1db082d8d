// Stand-in for fm.icelink.EventType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum EventType
{
    BeforeBinding, AfterBinding, BeforeAllocate, AfterAllocate, BeforeRefresh, AfterRefresh, BeforeCreatePermission, AfterCreatePermission, BeforeChannelBind, AfterChannelBind, BeforeSend, AfterSend, BeforeReceive, AfterReceive, BeforeConnect, AfterConnect, BeforeConnectionBind, AfterConnectionBind
}
