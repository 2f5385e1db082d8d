// Stand-in for fm.icelink.STUNReservationTokenAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNReservationTokenAttribute extends STUNAttribute
{
    private byte[] _token;

    public STUNReservationTokenAttribute(byte[] token) { _token = token; }

    public static STUNReservationTokenAttribute fromValueBytes(byte[] valueBytes) { return new STUNReservationTokenAttribute(valueBytes); }

    public byte[] getToken() { return _token; }

    @Override
    byte[] getValueBytes() { return _token; }
}
