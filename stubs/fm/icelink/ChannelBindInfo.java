// Stand-in for fm.icelink.ChannelBindInfo of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Global;

/** What a ChannelBind request asked for and whether it succeeded, for the server's events. */
public class ChannelBindInfo
{
    private STUNMessage _request;
    private STUNMessage _response;

    ChannelBindInfo(STUNMessage request) { this(request, null); }

    ChannelBindInfo(STUNMessage request, STUNMessage response)
    {
        _request = request;
        _response = response;
    }

    public TransportAddress getPeerAddress()
    {
        STUNXorPeerAddressAttribute a = _request.getXorPeerAddress();
        return a == null ? null : new TransportAddress(a.getIPAddress(), a.getPort());
    }

    public boolean getSuccess() { return _response != null && Global.equals(_response.getMessageType(), STUNMessageType.SuccessResponse); }
}
