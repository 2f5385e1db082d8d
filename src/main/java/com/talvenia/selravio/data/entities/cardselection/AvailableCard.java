/*
 * Describes a card offer as Gson reads it from JSON: type, design, whether it is physical or
 * orderable, issuing and annual fees, the card it upgrades from and whether scoring is required.
 * It is Parcelable so it can move between Android components. The Parcel constructor and
 * writeToParcel must keep the same field order, with each boolean written as one byte. The has-
 * and is- checks derive offer state from the raw fields.
 */
package com.talvenia.selravio.data.entities.cardselection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableCard implements Parcelable {

  public static final String ANNUAL_FEE = "ANNUAL_FEE";
  public static final String CARD_TYPE = "CARD_TYPE";
  public static final String ISSUING_FEE = "ISSUING_FEE";

  public static final Creator<AvailableCard> CREATOR = new Creator<AvailableCard>() {
    @Override
    public AvailableCard createFromParcel(Parcel in) {
      return new AvailableCard(in);
    }

    @Override
    public AvailableCard[] newArray(int size) {
      return new AvailableCard[size];
    }
  };

  @SerializedName("type")
  @Expose
  private String type;

  @SerializedName("design")
  @Expose
  private String design;

  @SerializedName("physical")
  @Expose
  private boolean physical;

  @SerializedName("issuing_fee")
  @Expose
  private double issuingFee;

  @SerializedName("annual_fee")
  @Expose
  private double annualFee;

  @SerializedName("orderable")
  @Expose
  private boolean orderable;

  /**
   * Filled from the upgrades_from key; a null or empty value means the card is not an upgrade
   * offer.
   */
  @SerializedName("upgrades_from")
  @Expose
  private String cardIdForUpgrade;

  /**
   * Filled from the requires_scoring key and exposed through needsBonimaCheck.
   */
  @SerializedName("requires_scoring")
  @Expose
  private boolean requiresBonimaCheck;

  public AvailableCard() {
  }

  /**
   * Reads in writeToParcel's order: two strings, a byte, two doubles, a byte, a string, a byte.
   * Any byte other than 0 reads as true.
   */
  public AvailableCard(Parcel in) {
    type = in.readString();
    design = in.readString();
    physical = in.readByte() != 0;
    issuingFee = in.readDouble();
    annualFee = in.readDouble();
    orderable = in.readByte() != 0;
    cardIdForUpgrade = in.readString();
    requiresBonimaCheck = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public double getAnnualFee() {
    return annualFee;
  }

  public String getCardIdForUpgrade() {
    return cardIdForUpgrade;
  }

  public String getDesign() {
    return design;
  }

  public double getIssuingFee() {
    return issuingFee;
  }

  public String getType() {
    return type;
  }

  /**
   * Only a strictly positive fee counts, so 0.0 or a negative value means no annual fee.
   */
  public boolean hasAnnualFee() {
    return getAnnualFee() > 0;
  }

  /**
   * True if either fee is positive; for example, issuing 0 and annual 12.5 gives true.
   */
  public boolean hasFees() {
    return hasAnnualFee() || hasIssuingFee();
  }

  public boolean hasIssuingFee() {
    return getIssuingFee() > 0;
  }

  public boolean isOrderable() {
    return orderable;
  }

  public boolean isPhysical() {
    return physical;
  }

  /**
   * The null test comes first so isEmpty is never called on null.
   */
  public boolean isUpgradable() {
    return getCardIdForUpgrade() != null && !getCardIdForUpgrade().isEmpty();
  }

  public boolean needsBonimaCheck() {
    return requiresBonimaCheck;
  }

  public void setAnnualFee(double annualFee) {
    this.annualFee = annualFee;
  }

  public void setCardIdForUpgrade(String cardIdForUpgrade) {
    this.cardIdForUpgrade = cardIdForUpgrade;
  }

  public void setDesign(String design) {
    this.design = design;
  }

  public void setIssuingFee(double issuingFee) {
    this.issuingFee = issuingFee;
  }

  public void setNeedsBonimaCheck(boolean requiresBonimaCheck) {
    this.requiresBonimaCheck = requiresBonimaCheck;
  }

  public void setOrderable(boolean orderable) {
    this.orderable = orderable;
  }

  public void setPhysical(boolean physical) {
    this.physical = physical;
  }

  public void setType(String type) {
    this.type = type;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type);
    dest.writeString(design);
    // Booleans go out as 1 or 0 bytes and are decoded by the != 0 test in the Parcel constructor.
    dest.writeByte((byte) (physical ? 1 : 0));
    dest.writeDouble(issuingFee);
    dest.writeDouble(annualFee);
    dest.writeByte((byte) (orderable ? 1 : 0));
    dest.writeString(cardIdForUpgrade);
    dest.writeByte((byte) (requiresBonimaCheck ? 1 : 0));
  }
}
