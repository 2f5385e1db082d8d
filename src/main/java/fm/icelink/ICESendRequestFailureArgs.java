/*
 * Reports a failed STUN request with the same request, address, relay, attempt, limit and broker
 * fields as the completion args, plus the exception raised and a stopped flag. Setters are
 * package-private, so callbacks outside the package can read what they receive but not alter it.
 */
package fm.icelink;

import fm.Dynamic;

class ICESendRequestFailureArgs extends Dynamic {

  public ICESendRequestFailureArgs() {
  }

  // FIELDS

  private TransportAddress _address;
  private int _attempt;
  private Exception _exception;
  private int _maxAttempts;
  private ICEMessageBroker _messageBroker;
  private STUNMessage _request;
  /**
   * False by default, so an instance reads as not stopped unless package code sets the flag.
   */
  private boolean _stopped;
  private TransportAddress _turnRelay;

  // PROPERTIES

  public TransportAddress getAddress() {
    return _address;
  }
  void setAddress(TransportAddress value) {
    _address = value;
  }

  public int getAttempt() {
    return _attempt;
  }
  void setAttempt(int value) {
    _attempt = value;
  }

  public Exception getException() {
    return _exception;
  }
  void setException(Exception value) {
    _exception = value;
  }

  public int getMaxAttempts() {
    return _maxAttempts;
  }
  void setMaxAttempts(int value) {
    _maxAttempts = value;
  }

  public ICEMessageBroker getMessageBroker() {
    return _messageBroker;
  }
  void setMessageBroker(ICEMessageBroker value) {
    _messageBroker = value;
  }

  public STUNMessage getRequest() {
    return _request;
  }
  void setRequest(STUNMessage value) {
    _request = value;
  }

  public boolean getStopped() {
    return _stopped;
  }
  void setStopped(boolean value) {
    _stopped = value;
  }

  public TransportAddress getTurnRelay() {
    return _turnRelay;
  }
  void setTurnRelay(TransportAddress value) {
    _turnRelay = value;
  }

}
