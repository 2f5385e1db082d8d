/*
 * Holds a fixed ATM fee and an optional FreePeriod, read from JSON under the fee_fixed and
 * free_period keys and kept as a RealmObject. Every public getter, setter and has-check goes
 * through the realmGet$/realmSet$ accessors instead of the fields, so a proxy subclass that
 * overrides those accessors supplies the values.
 */
package com.talvenia.selravio.data.entities.card;

import com.talvenia.selravio.data.models.card.FreePeriod;
import com.google.gson.annotations.SerializedName;

import unnamed.AtmDetailsInterface;
import unnamed.LocaleFormatter;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class AtmDetails extends RealmObject implements AtmDetailsInterface {

  @SerializedName("fee_fixed")
  private int feeFixed;

  @SerializedName("free_period")
  private FreePeriod freePeriod;

  public AtmDetails() {
    // managed proxies set up their object context on construction
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).injectObjectContext();
    }
  }

  public int getFeeFixed() {
    return realmGet$feeFixed();
  }

  /**
   * Divides by 100 as a double before formatting, so a stored 250 becomes 2.5; integer division
   * would give 2.
   */
  public String getFeeFixedNormalized() {
    return LocaleFormatter.formatTwoDecimals((double)getFeeFixed()/100);
  }

  public FreePeriod getFreePeriod() {
    return realmGet$freePeriod();
  }

  /**
   * A zero or negative fee counts as no fee.
   */
  public boolean hasFeeFixed() {
    return realmGet$feeFixed() > 0;
  }

  public boolean hasFreePeriod() {
    return realmGet$freePeriod() != null;
  }

  @Override
  public int realmGet$feeFixed() {
    return feeFixed;
  }

  @Override
  public FreePeriod realmGet$freePeriod() {
    return freePeriod;
  }

  @Override
  public void realmSet$feeFixed(int feeFixed) {
    this.feeFixed = feeFixed;
  }

  @Override
  public void realmSet$freePeriod(FreePeriod freePeriod) {
    this.freePeriod = freePeriod;
  }

  public void setFeeFixed(int feeFixed) {
    realmSet$feeFixed(feeFixed);
  }

  public void setFreePeriod(FreePeriod freePeriod) {
    realmSet$freePeriod(freePeriod);
  }
}
