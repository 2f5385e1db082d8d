// Stand-in for fm.FileAccess of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public enum FileAccess
{
    Read, Write
}
