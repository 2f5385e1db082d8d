/*
 * Stored model of one slip that keeps its values in plain fields, while every public getter and
 * setter goes through a realmGet$ or realmSet$ accessor from SlipRealmInterface. A subclass that
 * overrides those accessors therefore changes where each value is read and written without
 * touching the public API. The constructor does extra setup only for instances that are also a
 * RealmObjectProxy.
 */
package com.talvenia.selravio.data.models.slip;

import java.util.Date;

import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;
import unnamed.SlipRealmInterface;

public class Slip extends RealmObjectUtils implements SlipRealmInterface {

  private String id;

  private int amount;
  private String barcodeEan13;
  private String barcodeImage;
  /**
   * Dates are kept by reference: the setters store the caller's Date object, so changing that
   * object later also changes the value held here.
   */
  private Date createAt;
  private Date expiresAt;
  private String kind;

  /**
   * For a plain Slip the instanceof check is false and nothing happens; for a proxy subclass
   * injectObjectContext runs inside this super constructor, before the subclass constructor body.
   */
  public Slip() {
    // Proxy subclasses need their object context set up on creation
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).injectObjectContext();
    }
  }

  /**
   * Public accessors never touch the fields directly; a new property needs the same
   * getter-to-realmGet$ and setter-to-realmSet$ pairing, or an overriding subclass would be
   * bypassed.
   */
  public String getId() {
    return realmGet$id();
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public int getAmount() {
    return realmGet$amount();
  }

  public void setAmount(int amount) {
    realmSet$amount(amount);
  }

  public String getBarcodeEan13() {
    return realmGet$barcodeEan13();
  }

  public void setBarcodeEan13(String barcodeEan13) {
    realmSet$barcodeEan13(barcodeEan13);
  }

  public String getBarcodeImage() {
    return realmGet$barcodeImage();
  }

  public void setBarcodeImage(String barcodeImage) {
    realmSet$barcodeImage(barcodeImage);
  }

  /**
   * The property is named createAt, not createdAt, in its getter, setter and accessors alike.
   */
  public Date getCreateAt() {
    return realmGet$createAt();
  }

  public void setCreateAt(Date createAt) {
    realmSet$createAt(createAt);
  }

  public Date getExpiresAt() {
    return realmGet$expiresAt();
  }

  public void setExpiresAt(Date expiresAt) {
    realmSet$expiresAt(expiresAt);
  }

  public String getKind() {
    return realmGet$kind();
  }

  public void setKind(String kind) {
    realmSet$kind(kind);
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public int realmGet$amount() {
    return amount;
  }

  @Override
  public void realmSet$amount(int amount) {
    this.amount = amount;
  }

  @Override
  public String realmGet$barcodeEan13() {
    return barcodeEan13;
  }

  @Override
  public void realmSet$barcodeEan13(String barcodeCodeEan13) {
    this.barcodeEan13 = barcodeCodeEan13;
  }

  @Override
  public String realmGet$barcodeImage() {
    return barcodeImage;
  }

  @Override
  public void realmSet$barcodeImage(String barcodeCodeImage) {
    this.barcodeImage = barcodeCodeImage;
  }

  @Override
  public Date realmGet$createAt() {
    return createAt;
  }

  @Override
  public void realmSet$createAt(Date createAt) {
    this.createAt = createAt;
  }

  @Override
  public Date realmGet$expiresAt() {
    return expiresAt;
  }

  @Override
  public void realmSet$expiresAt(Date expiresAt) {
    this.expiresAt = expiresAt;
  }

  @Override
  public String realmGet$kind() {
    return kind;
  }

  @Override
  public void realmSet$kind(String kind) {
    this.kind = kind;
  }
}
