// Stand-in for fm.icelink.AddressType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum AddressType
{
    Unknown, IPv4, IPv6
}
