// Stand-in for fm.icelink.webrtc.DataChannelRenderInitializeArgs of the WebRTC SDK (not in the first commit): what a data channel
// provider is initialized with; DataChannelStream makes it with no values and the providers read none.
package fm.icelink.webrtc;

public class DataChannelRenderInitializeArgs
{
}
