/*
 * Holds a transaction PIN state as a single String in a RealmObject, with the public accessors
 * routed through realmGet$/realmSet$.
 */
package com.talvenia.selravio.data.models.transaction.pin;

import unnamed.GetTransactionPinStatusRealmProxyInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class GetTransactionPinStatus extends RealmObject implements GetTransactionPinStatusRealmProxyInterface {
  /**
   * Lists the state names. The state itself stays a String, so matching it against these uses
   * name(); for example, blocked.name() is "blocked".
   */
  public enum VALUES_OF_STATE {
    none, set, reset, disabled, blocked
  }

  public String state;

  public GetTransactionPinStatus() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getState() {
    return realmGet$state();
  }

  @Override
  public String realmGet$state() {
    return state;
  }

  @Override
  public void realmSet$state(String state) {
    this.state = state;
  }

  public void setState(String state) {
    realmSet$state(state);
  }
}
