/*
 * Persists per-user app state as a record of flags, two retrieval times, a bonus balance and
 * session timing, held in a RealmObject subclass. Each property has a private field, a
 * realmGet$/realmSet$ pair implementing UserPreferencesRealmInterface that touches the field
 * directly, and a public getter or setter that only calls that pair. Callers go through the
 * realmGet$/realmSet$ methods rather than the fields, so a subclass that overrides them, such as
 * one implementing RealmObjectProxy, decides where values are actually read and written. The
 * constructor fixes two defaults, and every other field starts at its Java default.
 */
package com.talvenia.selravio.data.models.transaction;

import java.util.Date;

import unnamed.RealmObject;
import unnamed.RealmObjectProxy;
import unnamed.UserPreferencesRealmInterface;

public class UserData extends RealmObject implements UserPreferencesRealmInterface{

  /**
   * The boolean fields here all start false from Java defaults, except
   * deviceEligibleForMobilePayments, which the constructor sets to true.
   */
  private boolean allTransactionsDownloaded;
  private boolean atmExplanationCollapsed;
  private boolean bonusTutorialAnimationShown;
  /**
   * Defaults to true, not false, because the constructor sets it, so a freshly built UserData
   * counts as eligible until a setter changes it.
   */
  private boolean deviceEligibleForMobilePayments;
  /**
   * Key tying this record to a user; it is null until setIdUser or realmSet$idUser is called,
   * since the constructor leaves it unset.
   */
  private String idUser;
  /**
   * Both retrieval times are kept as raw Strings, not Dates, so any parsing or comparison happens
   * in the caller; both are null on a new object.
   */
  private String lastTimeBonusWereRetrievedFromAPI;
  private String lastTimeTransactionsWereRetrievedFromAPI;
  /**
   * Stored as a double and starts at 0.0.
   */
  private double oldBonusBalance;
  /**
   * Paired with sessionExpirationTime below as a Date start point and an int length, whose unit is
   * not fixed here; the Date is null and the int is 0 until set.
   */
  private Date sessionExpirationStartTime;
  private int sessionExpirationTime;
  /**
   * A plain long that is 0 on a new object; nothing in this class derives it from the other
   * fields.
   */
  private long timestamp;
  private boolean meritExplanationCollapsed;
  private boolean starAnim;
  private boolean notification;
  private boolean taxIdClosed;
  private boolean videoIdentSuccessful;

  /**
   * Injects the object context when this is a RealmObjectProxy, then applies the two defaults. The
   * injection call comes first, so any overriding realmSet$ runs only after it. Setting
   * bonusTutorialAnimationShown to false repeats the Java default, but it does so through
   * realmSet$, so the value passes through the possibly overridden setter like every other write.
   */
  public UserData() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$bonusTutorialAnimationShown(false);
    realmSet$deviceEligibleForMobilePayments(true);
  }

  /**
   * Each public getter returns only its realmGet$ counterpart and never the field itself, so an
   * overriding realmGet$ is what callers see.
   */
  public String getIdUser() {
    return realmGet$idUser();
  }

  public String getLastTimeBonusWereRetrievedFromAPI() {
    return realmGet$lastTimeBonusWereRetrievedFromAPI();
  }

  public String getLastTimeTransactionsWereRetrievedFromAPI() {
    return realmGet$lastTimeTransactionsWereRetrievedFromAPI();
  }

  public double getOldBonusBalance() {
    return realmGet$oldBonusBalance();
  }

  public Date getSessionExpirationStartTime() {
    return realmGet$sessionExpirationStartTime();
  }

  public int getSessionExpirationTime() {
    return realmGet$sessionExpirationTime();
  }

  public long getTimestamp() {
    return realmGet$timestamp();
  }

  public boolean isAllTransactionsDownloaded() {
    return realmGet$allTransactionsDownloaded();
  }

  public boolean isAtmExplanationCollapsed() {
    return realmGet$atmExplanationCollapsed();
  }

  public boolean isBonusTutorialAnimationShown() {
    return realmGet$bonusTutorialAnimationShown();
  }

  public boolean isDeviceEligibleForMobilePayments() {
    return realmGet$deviceEligibleForMobilePayments();
  }

  public boolean isMeritExplanationCollapsed() {
    return realmGet$meritExplanationCollapsed();
  }

  public boolean isNotification() {
    return realmGet$notification();
  }

  public boolean isStarAnim() {
    return realmGet$starAnim();
  }

  public boolean isTaxIdClosed() {
    return realmGet$taxIdClosed();
  }

  public boolean isVideoIdentSuccessful() {
    return realmGet$videoIdentSuccessful();
  }

  /**
   * The realmGet$ and realmSet$ methods are the only code here that reads or writes the backing
   * fields. They do no checking, so null Strings and Dates and any numeric value, negative or
   * zero, are stored and returned as given.
   */
  @Override
  public boolean realmGet$allTransactionsDownloaded() {
    return allTransactionsDownloaded;
  }

  @Override
  public boolean realmGet$atmExplanationCollapsed() {
    return atmExplanationCollapsed;
  }

  @Override
  public boolean realmGet$bonusTutorialAnimationShown() {
    return bonusTutorialAnimationShown;
  }

  @Override
  public boolean realmGet$deviceEligibleForMobilePayments() {
    return deviceEligibleForMobilePayments;
  }

  @Override
  public String realmGet$idUser() {
    return idUser;
  }

  @Override
  public String realmGet$lastTimeBonusWereRetrievedFromAPI() {
    return lastTimeBonusWereRetrievedFromAPI;
  }

  @Override
  public String realmGet$lastTimeTransactionsWereRetrievedFromAPI() {
    return lastTimeTransactionsWereRetrievedFromAPI;
  }

  @Override
  public boolean realmGet$meritExplanationCollapsed() {
    return meritExplanationCollapsed;
  }

  @Override
  public boolean realmGet$notification() {
    return notification;
  }

  @Override
  public double realmGet$oldBonusBalance() {
    return oldBonusBalance;
  }

  @Override
  public Date realmGet$sessionExpirationStartTime() {
    return sessionExpirationStartTime;
  }

  @Override
  public int realmGet$sessionExpirationTime() {
    return sessionExpirationTime;
  }

  @Override
  public boolean realmGet$starAnim() {
    return starAnim;
  }

  @Override
  public boolean realmGet$taxIdClosed() {
    return taxIdClosed;
  }

  @Override
  public long realmGet$timestamp() {
    return timestamp;
  }

  @Override
  public boolean realmGet$videoIdentSuccessful() {
    return videoIdentSuccessful;
  }

  @Override
  public void realmSet$allTransactionsDownloaded(boolean allTransactionsDownloaded) {
    this.allTransactionsDownloaded = allTransactionsDownloaded;
  }

  @Override
  public void realmSet$atmExplanationCollapsed(boolean atmExplanationCollapsed) {
    this.atmExplanationCollapsed = atmExplanationCollapsed;
  }

  @Override
  public void realmSet$bonusTutorialAnimationShown(boolean bonusTutorialAnimationShown) {
    this.bonusTutorialAnimationShown = bonusTutorialAnimationShown;
  }

  @Override
  public void realmSet$deviceEligibleForMobilePayments(boolean deviceEligibleForMobilePayments) {
    this.deviceEligibleForMobilePayments = deviceEligibleForMobilePayments;
  }

  @Override
  public void realmSet$idUser(String idUser) {
    this.idUser = idUser;
  }

  @Override
  public void realmSet$lastTimeBonusWereRetrievedFromAPI(String lastTimeBonusWereRetrievedFromAPI) {
    this.lastTimeBonusWereRetrievedFromAPI = lastTimeBonusWereRetrievedFromAPI;
  }

  @Override
  public void realmSet$lastTimeTransactionsWereRetrievedFromAPI(String lastTimeTransactionsWereRetrievedFromAPI) {
    this.lastTimeTransactionsWereRetrievedFromAPI = lastTimeTransactionsWereRetrievedFromAPI;
  }

  @Override
  public void realmSet$meritExplanationCollapsed(boolean meritExplanationCollapsed) {
    this.meritExplanationCollapsed = meritExplanationCollapsed;
  }

  @Override
  public void realmSet$notification(boolean notification) {
    this.notification = notification;
  }

  @Override
  public void realmSet$oldBonusBalance(double oldBonusBalance) {
    this.oldBonusBalance = oldBonusBalance;
  }

  @Override
  public void realmSet$sessionExpirationStartTime(Date sessionExpirationStartTime) {
    this.sessionExpirationStartTime = sessionExpirationStartTime;
  }

  @Override
  public void realmSet$sessionExpirationTime(int sessionExpirationTime) {
    this.sessionExpirationTime = sessionExpirationTime;
  }

  @Override
  public void realmSet$starAnim(boolean starAnim) {
    this.starAnim = starAnim;
  }

  @Override
  public void realmSet$taxIdClosed(boolean taxIdClosed) {
    this.taxIdClosed = taxIdClosed;
  }

  @Override
  public void realmSet$timestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public void realmSet$videoIdentSuccessful(boolean videoIdentSuccessful) {
    this.videoIdentSuccessful = videoIdentSuccessful;
  }

  /**
   * Each public setter forwards to its realmSet$ method, so writes also go through any override,
   * just as reads do.
   */
  public void setAllTransactionsDownloaded(boolean allTransactionsDownloaded) {
    realmSet$allTransactionsDownloaded(allTransactionsDownloaded);
  }

  public void setAtmExplanationCollapsed(boolean atmExplanationCollapsed) {
    realmSet$atmExplanationCollapsed(atmExplanationCollapsed);
  }

  public void setBonusTutorialAnimationShown(boolean bonusTutorialAnimationShown) {
    realmSet$bonusTutorialAnimationShown(bonusTutorialAnimationShown);
  }

  public void setDeviceEligibleForMobilePayments(boolean deviceEligibleForMobilePayments) {
    realmSet$deviceEligibleForMobilePayments(deviceEligibleForMobilePayments);
  }

  public void setIdUser(String idUser) {
    realmSet$idUser(idUser);
  }

  public void setLastTimeBonusWereRetrievedFromAPI(String lastTimeBonusWereRetrievedFromAPI) {
    realmSet$lastTimeBonusWereRetrievedFromAPI(lastTimeBonusWereRetrievedFromAPI);
  }

  public void setLastTimeTransactionsWereRetrievedFromAPI(String lastTimeTransactionsWereRetrievedFromAPI) {
    realmSet$lastTimeTransactionsWereRetrievedFromAPI(lastTimeTransactionsWereRetrievedFromAPI);
  }

  public void setMeritExplanationCollapsed(boolean meritExplanationCollapsed) {
    realmSet$meritExplanationCollapsed(meritExplanationCollapsed);
  }

  public void setNotification(boolean notification) {
    realmSet$notification(notification);
  }

  public void setOldBonusBalance(double oldBonusBalance) {
    realmSet$oldBonusBalance(oldBonusBalance);
  }

  public void setSessionExpirationStartTime(Date sessionExpirationStartTime) {
    realmSet$sessionExpirationStartTime(sessionExpirationStartTime);
  }

  public void setSessionExpirationTime(int sessionExpirationTime) {
    realmSet$sessionExpirationTime(sessionExpirationTime);
  }

  public void setStarAnim(boolean starAnim) {
    realmSet$starAnim(starAnim);
  }

  public void setTaxIdClosed(boolean taxIdClosed) {
    realmSet$taxIdClosed(taxIdClosed);
  }

  public void setTimestamp(long timestamp) {
    realmSet$timestamp(timestamp);
  }

  public void setVideoIdentSuccessful(boolean videoIdentSuccessful) {
    realmSet$videoIdentSuccessful(videoIdentSuccessful);
  }
}
