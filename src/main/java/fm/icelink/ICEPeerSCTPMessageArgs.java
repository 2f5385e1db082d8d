/*
 * Bundles an SCTP message with its media stream and a channel index, all three set through public
 * setters with no checks.
 */
package fm.icelink;

class ICEPeerSCTPMessageArgs {

  public ICEPeerSCTPMessageArgs() {
  }

  // FIELDS

  private int _channelIndex;
  private ICEMediaStream _mediaStream;
  private SCTPMessage _message;

  // PROPERTIES

  public int getChannelIndex() {
    return _channelIndex;
  }

  public ICEMediaStream getMediaStream() {
    return _mediaStream;
  }

  public SCTPMessage getMessage() {
    return _message;
  }

  public void setChannelIndex(int value) {
    _channelIndex = value;
  }

  public void setMediaStream(ICEMediaStream value) {
    _mediaStream = value;
  }

  public void setMessage(SCTPMessage value) {
    _message = value;
  }

}
