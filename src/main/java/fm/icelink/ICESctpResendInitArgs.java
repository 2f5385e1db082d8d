/*
 * Pairs an SCTP packet with an int state. Both are fixed at construction because the setters are
 * private, so an instance does not change afterwards.
 */
package fm.icelink;

class ICESctpResendInitArgs {

  public ICESctpResendInitArgs(
    SCTPPacket packet,
    int state) {
    setPacket(packet);
    setState(state);
  }

  // FIELDS

  private SCTPPacket _packet;
  private int _state;

  // PROPERTIES

  public SCTPPacket getPacket() {
    return _packet;
  }
  private void setPacket(SCTPPacket value) {
    _packet = value;
  }

  public int getState() {
    return _state;
  }
  private void setState(int value) {
    _state = value;
  }

}
