// Stand-in for fm.Serializable of the WebRTC SDK (not in the first commit): the base of the media initialize
// args (fm.icelink.webrtc.*InitializeArgs) that travel as JSON; nothing is called on it.
package fm;

public class Serializable
{
}
