/*
 * Keeps per-user session flags that record whether certain downloads have happened, as a
 * RealmObject whose public accessors forward to realmGet$/realmSet$ methods, which in turn read
 * and write private fields. Going through those methods lets a subclass override them and redirect
 * where the values are stored.
 */
package com.talvenia.selravio.data.models.transaction;

import unnamed.RealmObject;
import unnamed.RealmObjectProxy;
import unnamed.UserSessionDataRealmProxyInterface;

/**
 * Download flags kept for a user's session.
 */
public class UserSessionData extends RealmObject implements UserSessionDataRealmProxyInterface{

  // Whether all rewards of the user have been downloaded.
  private boolean allRewardsDownloaded;
  /**
   * Starts false, like the other two flags, because the constructor sets none of them.
   */
  private boolean festgeldViewDownloaded;
  // ID of the user these flags belong to.
  private String idUser;
  private boolean weltinvestViewDownloaded;

  /**
   * Only injects the object context when this is a RealmObjectProxy. Unlike UserData, it sets no
   * defaults, so every flag starts false and idUser starts null.
   */
  public UserSessionData() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Each public getter and setter calls its realmGet$/realmSet$ partner and does nothing else.
   */
  public String getIdUser() {
    return realmGet$idUser();
  }

  public boolean isAllRewardsDownloaded() {
    return realmGet$allRewardsDownloaded();
  }

  public boolean isFestgeldViewDownloaded() {
    return realmGet$festgeldViewDownloaded();
  }

  public boolean isWeltinvestViewDownloaded() {
    return realmGet$weltinvestViewDownloaded();
  }

  /**
   * The realmGet$/realmSet$ methods read and write the fields directly with no checks, so a null
   * idUser is stored as is.
   */
  @Override
  public boolean realmGet$allRewardsDownloaded() {
    return allRewardsDownloaded;
  }

  @Override
  public boolean realmGet$festgeldViewDownloaded() {
    return festgeldViewDownloaded;
  }

  @Override
  public String realmGet$idUser() {
    return idUser;
  }

  @Override
  public boolean realmGet$weltinvestViewDownloaded() {
    return weltinvestViewDownloaded;
  }

  @Override
  public void realmSet$allRewardsDownloaded(boolean allRewardsDownloaded) {
    this.allRewardsDownloaded = allRewardsDownloaded;
  }

  @Override
  public void realmSet$festgeldViewDownloaded(boolean festgeldViewDownloaded) {
    this.festgeldViewDownloaded = festgeldViewDownloaded;
  }

  @Override
  public void realmSet$idUser(String idUser) {
    this.idUser = idUser;
  }

  @Override
  public void realmSet$weltinvestViewDownloaded(boolean weltinvestViewDownloaded) {
    this.weltinvestViewDownloaded = weltinvestViewDownloaded;
  }

  public void setAllRewardsDownloaded(boolean allRewardsDownloaded) {
    realmSet$allRewardsDownloaded(allRewardsDownloaded);
  }

  public void setFestgeldViewDownloaded(boolean festgeldViewDownloaded) {
    realmSet$festgeldViewDownloaded(festgeldViewDownloaded);
  }

  public void setIdUser(String idUser) {
    realmSet$idUser(idUser);
  }

  public void setWeltinvestViewDownloaded(boolean weltinvestViewDownloaded) {
    realmSet$weltinvestViewDownloaded(weltinvestViewDownloaded);
  }
}
