// Stand-in for fm.icelink.STUNMessageType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum STUNMessageType
{
    Request, Indication, SuccessResponse, ErrorResponse;

    /** The two class bits of the STUN message type (RFC 5389, section 6). */
    int getClassBits() { return ordinal(); }

    static STUNMessageType fromClassBits(int bits) { return values()[bits & 3]; }
}
