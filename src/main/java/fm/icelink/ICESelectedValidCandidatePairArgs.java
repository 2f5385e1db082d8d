/*
 * Names the candidate pair selected for a media stream. Public getters read it, but only code in
 * this package can fill the two fields, which start null.
 */
package fm.icelink;

import fm.Dynamic;

class ICESelectedValidCandidatePairArgs extends Dynamic {

  public ICESelectedValidCandidatePairArgs() {
  }

  // FIELDS

  private ICECandidatePair _candidatePair;
  private ICEMediaStream _mediaStream;

  // PROPERTIES

  public ICECandidatePair getCandidatePair() {
    return _candidatePair;
  }

  public ICEMediaStream getMediaStream() {
    return _mediaStream;
  }

  void setCandidatePair(ICECandidatePair value) {
    _candidatePair = value;
  }

  void setMediaStream(ICEMediaStream value) {
    _mediaStream = value;
  }

}
