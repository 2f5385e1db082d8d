/*
 * Reports a finished STUN request: the request, its destination and relay addresses, the attempt
 * number and limit, and the message broker involved. Getters are public but setters are
 * package-private, so only package code fills an instance. Every field reads null or 0 until that
 * code sets it.
 */
package fm.icelink;

import fm.Dynamic;

class ICESendRequestCompleteArgs extends Dynamic {

  public ICESendRequestCompleteArgs() {
  }

  // FIELDS

  private TransportAddress _address;
  private int _attempt;
  private int _maxAttempts;
  private ICEMessageBroker _messageBroker;
  private STUNMessage _request;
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

  public TransportAddress getTurnRelay() {
    return _turnRelay;
  }
  void setTurnRelay(TransportAddress value) {
    _turnRelay = value;
  }

}
