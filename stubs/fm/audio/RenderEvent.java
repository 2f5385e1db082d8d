// Stand-in for fm.audio.RenderEvent of the WebRTC SDK (not in the first commit): what fm.audio.AndroidRenderer
// reports to (fm.icelink.webrtc.AndroidAudioRenderProvider implements it), written from those callers.
package fm.audio;

public interface RenderEvent
{
    void onDebugMessageLogged(String msg);
    void onInfoMessageLogged(String msg);
    void onErrorMessageLogged(String msg);
}
