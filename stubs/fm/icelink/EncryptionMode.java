// Stand-in for fm.icelink.EncryptionMode of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum EncryptionMode
{
    Default, Null, NullWeak, NullStrong, Aes128Weak
}
