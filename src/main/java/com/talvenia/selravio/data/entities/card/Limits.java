/*
 * Stores ATM, volume and single-transaction limits as longs, with an owning cardId, persisted as a
 * RealmObject. Public getters and setters use the realmGet$/realmSet$ accessors rather than the
 * fields, so a proxy subclass that overrides them supplies the data. The Normalized getters turn
 * the stored values into display strings.
 */
package com.talvenia.selravio.data.entities.card;

import unnamed.LimitsInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class Limits extends RealmObject implements LimitsInterface {

  private long atm;
  private long volume;
  private long single;

  private String cardId;

  public Limits() {
    // managed proxies set up their object context on construction
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).injectObjectContext();
    }
  }

  public long getAtm() {
    return realmGet$atm();
  }

  /**
   * Long division by 100 drops the remainder: 12345 becomes "123" and 99 becomes "0". Unlike
   * AtmDetails, no decimal places are kept.
   */
  public String getAtmLimitNormalized() {
    return String.valueOf(realmGet$atm() / 100);
  }

  public String getCardId() {
    return realmGet$cardId();
  }

  public long getSingle() {
    return realmGet$single();
  }

  /**
   * Same truncating division as the ATM limit, applied to the single-transaction value.
   */
  public String getTransactionSingleLimitNormalized() {
    return String.valueOf(realmGet$single() / 100);
  }

  /**
   * Same truncating division, applied to the volume limit; -150 yields "-1" because Java integer
   * division rounds toward zero.
   */
  public String getTransactionVolumeLimitNormalized() {
    return String.valueOf(realmGet$volume() / 100);
  }

  public long getVolume() {
    return realmGet$volume();
  }

  @Override
  public long realmGet$atm() {
    return atm;
  }

  @Override
  public String realmGet$cardId() {
    return cardId;
  }

  @Override
  public long realmGet$single() {
    return single;
  }

  @Override
  public long realmGet$volume() {
    return volume;
  }

  @Override
  public void realmSet$atm(long atm) {
    this.atm = atm;
  }

  @Override
  public void realmSet$cardId(String cardId) {
    this.cardId = cardId;
  }

  @Override
  public void realmSet$single(long single) {
    this.single = single;
  }

  @Override
  public void realmSet$volume(long volume) {
    this.volume = volume;
  }

  public void setAtm(long atm) {
    realmSet$atm(atm);
  }

  public void setCardId(String cardId) {
    realmSet$cardId(cardId);
  }

  public void setSingle(long single) {
    realmSet$single(single);
  }

  public void setVolume(long volume) {
    realmSet$volume(volume);
  }
}
