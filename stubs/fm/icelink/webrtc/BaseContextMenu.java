// Stand-in for fm.icelink.webrtc.BaseContextMenu of the WebRTC SDK (not in the first commit): the platform-neutral
// base of the desktop ContextMenu; nothing is called on it.
package fm.icelink.webrtc;

public abstract class BaseContextMenu
{
}
