// Stand-in for fm.icelink.StreamType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum StreamType
{
    Audio, Video, Application, Text, Message
}
