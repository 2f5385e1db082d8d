/*
 * Carries the reason string given for a peer close, held unchecked and null until set.
 */
package fm.icelink;

class ICEPeerCloseArgs {

  public ICEPeerCloseArgs() {
  }

  // FIELDS

  private String _reason;

  // PROPERTIES

  public String getReason() {
    return _reason;
  }
  public void setReason(String value) {
    _reason = value;
  }

}
