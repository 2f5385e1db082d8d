/*
 * Describes one STUN request to send: the message, the destination address, an optional relay
 * address, attempt counters, a send-time gate and four callbacks around the send. The constructor
 * rejects a null request or address, so both start set. Every other field keeps its Java default,
 * except maxAttempts, which is written as 0 explicitly. All fields stay mutable through public
 * setters, so the null checks hold only at construction.
 */
package fm.icelink;

import fm.Dynamic;
import fm.SingleAction;

import app.strings.NativeBridge;

class ICESendRequestArgs extends Dynamic {

  public ICESendRequestArgs(
    STUNMessage request,
    TransportAddress address
  ) throws Exception {
    // Each null check throws a plain Exception whose message is fetched from NativeBridge by
    // numeric id, and it does so before any field is assigned.
    if (request == null) {
      throw new Exception(NativeBridge.getString(17083));
    }
    if (address == null) {
      throw new Exception(NativeBridge.getString(17084));
    }
    setRequest(request);
    setAddress(address);
    setMaxAttempts(0);
  }

  // FIELDS

  private TransportAddress _address;
  /**
   * Starts at 0 and changes only through setAttempt, since this class does no counting of its own.
   */
  private int _attempt;
  /**
   * A long that stays 0 until a caller sets it.
   */
  private long _earliestTimeToSend;
  private int _maxAttempts;
  private SingleAction<ICESendRequestBeforeSendArgs> _onBeforeSend;
  private SingleAction<ICESendRequestCompleteArgs> _onComplete;
  private SingleAction<ICESendRequestFailureArgs> _onFailure;
  private SingleAction<ICESendRequestSuccessArgs> _onSuccess;
  private STUNMessage _request;
  /**
   * Null unless set, and held apart from the destination address.
   */
  private TransportAddress _turnRelay;

  // PROPERTIES

  public TransportAddress getAddress() {
    return _address;
  }
  public void setAddress(TransportAddress value) {
    _address = value;
  }

  public int getAttempt() {
    return _attempt;
  }
  public void setAttempt(int value) {
    _attempt = value;
  }

  public long getEarliestTimeToSend() {
    return _earliestTimeToSend;
  }
  public void setEarliestTimeToSend(long value) {
    _earliestTimeToSend = value;
  }

  public int getMaxAttempts() {
    return _maxAttempts;
  }
  public void setMaxAttempts(int value) {
    _maxAttempts = value;
  }

  public SingleAction<ICESendRequestBeforeSendArgs> getOnBeforeSend() {
    return _onBeforeSend;
  }
  public void setOnBeforeSend(SingleAction<ICESendRequestBeforeSendArgs> value) {
    _onBeforeSend = value;
  }

  public SingleAction<ICESendRequestCompleteArgs> getOnComplete() {
    return _onComplete;
  }
  public void setOnComplete(SingleAction<ICESendRequestCompleteArgs> value) {
    _onComplete = value;
  }

  public SingleAction<ICESendRequestFailureArgs> getOnFailure() {
    return _onFailure;
  }
  public void setOnFailure(SingleAction<ICESendRequestFailureArgs> value) {
    _onFailure = value;
  }

  public SingleAction<ICESendRequestSuccessArgs> getOnSuccess() {
    return _onSuccess;
  }
  public void setOnSuccess(SingleAction<ICESendRequestSuccessArgs> value) {
    _onSuccess = value;
  }

  public STUNMessage getRequest() {
    return _request;
  }
  public void setRequest(STUNMessage value) {
    _request = value;
  }

  public TransportAddress getTurnRelay() {
    return _turnRelay;
  }
  public void setTurnRelay(TransportAddress value) {
    _turnRelay = value;
  }

}
