// Stand-in for fm.icelink.EncryptionRole of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum EncryptionRole
{
    Default, Active, Passive
}
