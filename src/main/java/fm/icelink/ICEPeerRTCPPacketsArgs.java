/*
 * Bundles a set of RTCP packets with the media stream, local candidate and remote address they
 * relate to, each held in a plain mutable field that starts null.
 */
package fm.icelink;

class ICEPeerRTCPPacketsArgs {

  public ICEPeerRTCPPacketsArgs() {
  }

  // FIELDS

  private ICECandidate _localCandidate;
  private ICEMediaStream _mediaStream;
  /**
   * The array reference is stored as given, so later changes to it by the caller show through
   * getPackets.
   */
  private RTCPPacket[] _packets;
  private TransportAddress _remoteAddress;

  // PROPERTIES

  public ICECandidate getLocalCandidate() {
    return _localCandidate;
  }

  public ICEMediaStream getMediaStream() {
    return _mediaStream;
  }

  public RTCPPacket[] getPackets() {
    return _packets;
  }

  public TransportAddress getRemoteAddress() {
    return _remoteAddress;
  }

  public void setLocalCandidate(ICECandidate value) {
    _localCandidate = value;
  }

  public void setMediaStream(ICEMediaStream value) {
    _mediaStream = value;
  }

  public void setPackets(RTCPPacket[] value) {
    _packets = value;
  }

  public void setRemoteAddress(TransportAddress value) {
    _remoteAddress = value;
  }

}
