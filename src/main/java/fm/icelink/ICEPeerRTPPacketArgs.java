/*
 * Bundles one RTP packet with its media format, media stream, local candidate and remote address.
 * Every field is a plain mutable slot that starts null, and no setter checks its value.
 */
package fm.icelink;

class ICEPeerRTPPacketArgs {

  public ICEPeerRTPPacketArgs() {
  }

  // FIELDS

  private ICECandidate _localCandidate;
  private ICEMediaFormat _mediaFormat;
  private ICEMediaStream _mediaStream;
  /**
   * A single packet, unlike the RTCP args, which hold an array of them.
   */
  private RTPPacket _packet;
  private TransportAddress _remoteAddress;

  // PROPERTIES

  public ICECandidate getLocalCandidate() {
    return _localCandidate;
  }

  public ICEMediaFormat getMediaFormat() {
    return _mediaFormat;
  }

  public ICEMediaStream getMediaStream() {
    return _mediaStream;
  }

  public RTPPacket getPacket() {
    return _packet;
  }

  public TransportAddress getRemoteAddress() {
    return _remoteAddress;
  }

  public void setLocalCandidate(ICECandidate value) {
    _localCandidate = value;
  }

  public void setMediaFormat(ICEMediaFormat value) {
    _mediaFormat = value;
  }

  public void setMediaStream(ICEMediaStream value) {
    _mediaStream = value;
  }

  public void setPacket(RTPPacket value) {
    _packet = value;
  }

  public void setRemoteAddress(TransportAddress value) {
    _remoteAddress = value;
  }

}
