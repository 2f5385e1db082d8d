// Stand-in for fm.icelink.webrtc.LayoutMode of the WebRTC SDK (not in the first commit): how a LayoutPreset places
// the local and remote videos, written from its callers (LayoutPreset, LayoutManager).
package fm.icelink.webrtc;

public enum LayoutMode
{
    /** All videos tiled in one grid, the local one first. */
    Block,
    /** The remote videos tiled over the whole area, the local one floating small in a corner. */
    FloatLocal,
    /** The local video over the whole area, the remote ones floating small along the bottom. */
    FloatRemote
}
