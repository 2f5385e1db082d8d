/*
 * Models one standing order as an object Gson parses from JSON, with Realm-style accessor pairs.
 * Each public getter and setter forwards to a matching realmGet$ or realmSet$ method, and only
 * those methods touch the fields. So a RealmObjectProxy subclass that overrides the accessors
 * decides how every read and write behaves. There are three constructors: an empty one, a copy
 * constructor, and one that sets only the id and schedule fields. Each of them first calls
 * injectObjectContext when the instance is a proxy.
 */
package com.talvenia.selravio.data.models.standingorders;

import com.google.gson.annotations.SerializedName;

import unnamed.RealmObjectUtils;
import unnamed.StandingOrderRealmInterface;
import unnamed.RealmObjectProxy;

public class SepaStandingOrder extends RealmObjectUtils implements StandingOrderRealmInterface {

    /**
     * Set from the JSON key id, and also by the copy and seeding constructors.
     */
    @SerializedName("id")
    private String id;

    /**
     * Kept as the raw string from JSON; this class never parses it as a date.
     */
    @SerializedName("first_run")
    private String firstRun;

    /**
     * Null when the JSON has no last_failed key, since Gson leaves missing fields at their
     * default.
     */
    @SerializedName("last_failed")
    private String lastFailed;

    @SerializedName("error_code")
    private String errorCode;

    /**
     * Boxed, so a missing amount stays null instead of becoming 0. getAmount can return null, and
     * unboxing that result to int would throw NullPointerException.
     */
    @SerializedName("amount")
    private Integer amount;

    /**
     * Public, unlike the other fields, so code can read or write it directly without going through
     * realmGet$ or realmSet$.
     */
    @SerializedName("remote_name")
    public String remoteName;

    @SerializedName("remote_iban")
    public String remoteIban;

    @SerializedName("subject")
    private String subject;

    /**
     * Boxed like amount; the seeding constructor stores its argument here unchanged, including
     * null.
     */
    @SerializedName("rhythm_monthly")
    private Integer rhythmMonthly;

    @SerializedName("runtime_day_of_month")
    private Integer runtimeDayOfMonth;

    @SerializedName("account_id")
    private String accountId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("next_run")
    private String nextRun;

    @SerializedName("period")
    private String period;

    @SerializedName("ultimate_run")
    private String ultimateRun;

    private boolean alreadyExecuted;

    /**
     * Like alreadyExecuted, it defaults to false, and the copy constructor leaves it at that
     * default.
     */
    private boolean expired;

    /**
     * Gson uses this no-argument constructor when it creates instances; every object field starts
     * null and both flags start false.
     */
    public SepaStandingOrder() {
        // The proxy check comes before any other work, so the context is injected before any
        // accessor runs. A plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * Copies sixteen fields from the given order through the public setters, so each write passes
     * through realmSet$. Passing null throws NullPointerException at the first getter call.
     */
    public SepaStandingOrder(SepaStandingOrder sepaStandingOrder) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }

        this.setId(sepaStandingOrder.getId());
        this.setAccountId(sepaStandingOrder.getAccountId());
        this.setRemoteName(sepaStandingOrder.getRemoteName());
        this.setRemoteIban(sepaStandingOrder.getRemoteIban());
        this.setAmount(sepaStandingOrder.getAmount());
        this.setSubject(sepaStandingOrder.getSubject());
        this.setFirstRun(sepaStandingOrder.getFirstRun());
        this.setLastFailed(sepaStandingOrder.getLastFailed());
        this.setErrorCode(sepaStandingOrder.getErrorCode());
        this.setUltimateRun(sepaStandingOrder.getUltimateRun());
        this.setRhythmMonthly(sepaStandingOrder.getRhythmMonthly());
        // Reads through realmGet$ rather than the getter. The getter only forwards to realmGet$,
        // so the copied value is the same.
        this.setRuntimeDayOfMonth(sepaStandingOrder.realmGet$runtimeDayOfMonth());
        this.setCreatedAt(sepaStandingOrder.getCreatedAt());
        this.setUpdatedAt(sepaStandingOrder.getUpdatedAt());
        this.setNextRun(sepaStandingOrder.realmGet$nextRun());
        this.setPeriod(sepaStandingOrder.getPeriod());

    }

    /**
     * Sets only the id and the schedule bounds. Amount, the remote party and every other field
     * stay null, and both flags stay false. For example, new SepaStandingOrder(id, first, 1, null)
     * has a null ultimateRun.
     */
    public SepaStandingOrder(String id, String firstRun, Integer rhythmMonthly, String ultimateRun) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        this.setId(id);
        this.setFirstRun(firstRun);
        this.setRhythmMonthly(rhythmMonthly);
        this.setUltimateRun(ultimateRun);
    }

    /**
     * Each getter from here on reads through its realmGet$ counterpart instead of the field, so a
     * subclass override of that accessor decides the returned value.
     */
    public String getAccountId() {
        return realmGet$accountId();
    }

    /**
     * Returns null when the JSON had no amount, so callers that unbox to int must check for null
     * first.
     */
    public Integer getAmount() {
        return realmGet$amount();
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public String getErrorCode() {
        return realmGet$errorCode();
    }

    public String getFirstRun() {
        return realmGet$firstRun();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getLastFailed() {
        return realmGet$lastFailed();
    }

    public String getNextRun() {
        return realmGet$nextRun();
    }

    public String getPeriod() {
        return realmGet$period();
    }

    public String getRemoteIban() {
        return realmGet$remoteIban();
    }

    public String getRemoteName() {
        return realmGet$remoteName();
    }

    /**
     * Can be null, either from JSON that lacks rhythm_monthly or from the seeding constructor's
     * argument.
     */
    public Integer getRhythmMonthly() {
        return realmGet$rhythmMonthly();
    }

    public Integer getRuntimeDayOfMonth() {
        return realmGet$runtimeDayOfMonth();
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public String getUltimateRun() {
        return realmGet$ultimateRun();
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * Returns false unless setAlreadyExecuted(true) was called or Gson read a true value under the
     * field's own name.
     */
    public boolean isAlreadyExecuted() {
        return realmGet$alreadyExecuted();
    }

    public boolean isExpired() {
        return realmGet$expired();
    }

    /**
     * Each setter writes only through realmSet$, mirroring the getters, so stored values follow
     * any subclass override.
     */
    public void setAccountId(String accountId) {
        realmSet$accountId(accountId);
    }

    public void setAlreadyExecuted(boolean alreadyExecuted) {
        realmSet$alreadyExecuted(alreadyExecuted);
    }

    public void setAmount(Integer amount) {
        realmSet$amount(amount);
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setErrorCode(String errorCode) {
        realmSet$errorCode(errorCode);
    }

    public void setExpired(boolean expired) {
        realmSet$expired(expired);
    }

    public void setFirstRun(String firstRun) {
        realmSet$firstRun(firstRun);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setLastFailed(String lastFailed) {
        realmSet$lastFailed(lastFailed);
    }

    public void setNextRun(String nextRun) {
        realmSet$nextRun(nextRun);
    }

    public void setPeriod(String period) {
        realmSet$period(period);
    }

    public void setRemoteIban(String remoteIban) {
        realmSet$remoteIban(remoteIban);
    }

    public void setRemoteName(String remoteName) {
        realmSet$remoteName(remoteName);
    }

    public void setRhythmMonthly(Integer rhythmMonthly) {
        realmSet$rhythmMonthly(rhythmMonthly);
    }

    public void setRuntimeDayOfMonth(Integer runtimeDayOfMonth) {
        realmSet$runtimeDayOfMonth(runtimeDayOfMonth);
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public void setUltimateRun(String ultimateRun) {
        realmSet$ultimateRun(ultimateRun);
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * In this class the realmGet$ methods just return the field, so getX and realmGet$X always
     * agree. A proxy subclass may override them to read from elsewhere.
     */
    @Override
    public String realmGet$accountId() {
        return this.accountId;
    }

    @Override
    public boolean realmGet$alreadyExecuted() {
        return this.alreadyExecuted;
    }

    @Override
    public Integer realmGet$amount() {
        return this.amount;
    }

    @Override
    public String realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$errorCode() {
        return this.errorCode;
    }

    @Override
    public boolean realmGet$expired() {
        return this.expired;
    }

    @Override
    public String realmGet$firstRun() {
        return this.firstRun;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$lastFailed() {
        return this.lastFailed;
    }

    @Override
    public String realmGet$nextRun() {
        return this.nextRun;
    }

    @Override
    public String realmGet$period() {
        return this.period;
    }

    @Override
    public String realmGet$remoteIban() {
        return this.remoteIban;
    }

    @Override
    public String realmGet$remoteName() {
        return this.remoteName;
    }

    @Override
    public Integer realmGet$rhythmMonthly() {
        return this.rhythmMonthly;
    }

    @Override
    public Integer realmGet$runtimeDayOfMonth() {
        return this.runtimeDayOfMonth;
    }

    @Override
    public String realmGet$subject() {
        return this.subject;
    }

    @Override
    public String realmGet$ultimateRun() {
        return this.ultimateRun;
    }

    @Override
    public String realmGet$updatedAt() {
        return this.updatedAt;
    }

    /**
     * The realmSet$ methods assign without checks. Null is accepted for every object field, while
     * the two boolean setters take primitives and so cannot receive null.
     */
    @Override
    public void realmSet$accountId(String value) {
        this.accountId = value;
    }

    @Override
    public void realmSet$alreadyExecuted(boolean value) {
        this.alreadyExecuted = value;
    }

    @Override
    public void realmSet$amount(Integer value) {
        this.amount = value;
    }

    @Override
    public void realmSet$createdAt(String value) {
        this.createdAt = value;
    }

    @Override
    public void realmSet$errorCode(String value) {
        this.errorCode = value;
    }

    @Override
    public void realmSet$expired(boolean value) {
        this.expired = value;
    }

    @Override
    public void realmSet$firstRun(String value) {
        this.firstRun = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$lastFailed(String value) {
        this.lastFailed = value;
    }

    @Override
    public void realmSet$nextRun(String value) {
        this.nextRun = value;
    }

    @Override
    public void realmSet$period(String value) {
        this.period = value;
    }

    @Override
    public void realmSet$remoteIban(String value) {
        this.remoteIban = value;
    }

    @Override
    public void realmSet$remoteName(String value) {
        this.remoteName = value;
    }

    @Override
    public void realmSet$rhythmMonthly(Integer value) {
        this.rhythmMonthly = value;
    }

    @Override
    public void realmSet$runtimeDayOfMonth(Integer value) {
        this.runtimeDayOfMonth = value;
    }

    @Override
    public void realmSet$subject(String value) {
        this.subject = value;
    }

    @Override
    public void realmSet$ultimateRun(String value) {
        this.ultimateRun = value;
    }

    /**
     * Like the other realmSet$ methods, this is the only place in the class that writes updatedAt,
     * so the setter and the copy constructor both end here.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        this.updatedAt = value;
    }
}
