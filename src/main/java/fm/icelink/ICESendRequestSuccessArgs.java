/*
 * Reports a successful STUN request. Besides the request, address, relay, attempt, limit and
 * broker, it carries the response, a remote address, a relayed flag and a count of discarded
 * packets. Only package code can set the fields, which keep Java defaults until then.
 */
package fm.icelink;

import fm.Dynamic;

class ICESendRequestSuccessArgs extends Dynamic {

  public ICESendRequestSuccessArgs() {
  }

  // FIELDS

  private TransportAddress _address;
  private int _attempt;
  /**
   * An int that starts at 0; this class does no counting and puts no bound on the value.
   */
  private int _discardedPacketCount;
  private int _maxAttempts;
  private ICEMessageBroker _messageBroker;
  /**
   * Defaults to false until set.
   */
  private boolean _relayed;
  /**
   * Held separately from the address field, so a reader gets both values side by side.
   */
  private TransportAddress _remoteAddress;
  private STUNMessage _request;
  private STUNMessage _response;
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

  public int getDiscardedPacketCount() {
    return _discardedPacketCount;
  }
  void setDiscardedPacketCount(int value) {
    _discardedPacketCount = value;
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

  public boolean getRelayed() {
    return _relayed;
  }
  void setRelayed(boolean value) {
    _relayed = value;
  }

  public TransportAddress getRemoteAddress() {
    return _remoteAddress;
  }
  void setRemoteAddress(TransportAddress value) {
    _remoteAddress = value;
  }

  public STUNMessage getRequest() {
    return _request;
  }
  void setRequest(STUNMessage value) {
    _request = value;
  }

  public STUNMessage getResponse() {
    return _response;
  }
  void setResponse(STUNMessage value) {
    _response = value;
  }

  public TransportAddress getTurnRelay() {
    return _turnRelay;
  }
  void setTurnRelay(TransportAddress value) {
    _turnRelay = value;
  }

}
