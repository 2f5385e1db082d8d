/*
 * Records one mood event, an app or user action from TypeMood, with its date, the version code it
 * happened in and an optional banner. The enums are stored as their name strings and turned back
 * into enums when read. The public getters and setters forward to realmGet$ and realmSet$ methods
 * that alone touch the fields, and each constructor first calls realm$injectObjectContext when the
 * instance is a RealmObjectProxy.
 */
package com.talvenia.selravio.data.entities.customer;

import java.util.Date;

import unnamed.MoodEventRealmProxyInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class MoodEvent extends RealmObject implements MoodEventRealmProxyInterface {

    /**
     * Holds a TypeMood constant's name, not the enum itself; getTypeMod turns it back into a
     * constant.
     */
    private String typeMod;

    private Date date;

    private String typeBanner;

    private int versionCode;

    public MoodEvent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Stores the names of the enum values rather than the values themselves; moodType and
     * typeBanner must be non-null, since name() is called on each.
     */
    public MoodEvent(TypeMood moodType, TypeBanner typeBanner, Date date, int releaseVersion) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$typeMod(moodType.name());
        realmSet$typeBanner(typeBanner.name());
        realmSet$date(date);
        realmSet$versionCode(releaseVersion);
    }

    /**
     * Leaves typeBanner null, so getTypeBanner on such an event gives null.
     */
    public MoodEvent(TypeMood moodEvent, Date date, int releaseVersion) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$typeMod(moodEvent.name());
        realmSet$date(date);
        realmSet$versionCode(releaseVersion);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public TypeBanner getTypeBanner() {
        // No stored banner gives null; valueOf throws on a name missing from TypeBanner.
        return realmGet$typeBanner() != null ? TypeBanner.valueOf(realmGet$typeBanner()) : null;
    }

    /**
     * Falls back to UNEXPECTED when no name is stored, or when valueOf fails, for example on a
     * stored name that is no longer a TypeMood constant. The result is therefore never null,
     * unlike getTypeBanner.
     */
    public TypeMood getTypeMod() {
        TypeMood typeMood;
        try {
            if (realmGet$typeMod() != null) {
                typeMood = TypeMood.valueOf(realmGet$typeMod());
            } else {
                typeMood = TypeMood.UNEXPECTED;
            }
        } catch (Throwable e) {
            typeMood = TypeMood.UNEXPECTED;
        }

        return typeMood;
    }

    public int getVersionCode() {
        return realmGet$versionCode();
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$typeBanner() {
        return typeBanner;
    }

    @Override
    public String realmGet$typeMod() {
        return typeMod;
    }

    @Override
    public int realmGet$versionCode() {
        return versionCode;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$typeBanner(String typeBanner) {
        this.typeBanner = typeBanner;
    }

    @Override
    public void realmSet$typeMod(String typeMod) {
        this.typeMod = typeMod;
    }

    @Override
    public void realmSet$versionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    /**
     * Takes any string with no check, so a bad value is only noticed when getTypeBanner reads it
     * back.
     */
    public void setTypeBanner(String typeBanner) {
        realmSet$typeBanner(typeBanner);
    }

    /**
     * Takes any string with no check; a string that is not a TypeMood name reads back as
     * UNEXPECTED.
     */
    public void setTypeMod(String typeMod) {
        realmSet$typeMod(typeMod);
    }

    public void setVersionCode(int versionCode) {
        realmSet$versionCode(versionCode);
    }

    /**
     * Stored events hold these names as strings, so renaming or removing a constant makes
     * getTypeBanner throw on events stored under the old name.
     */
    public enum TypeBanner {
        REFER_A_FRIEND_BANNER,
        APP_RATING_BANNER,
        BONUS_SEND_MB_BANNER
    }

    /**
     * UNEXPECTED also serves as getTypeMod's fallback, so a stored UNEXPECTED and an unreadable
     * name read back the same; renaming another constant turns its stored events into UNEXPECTED.
     */
    public enum TypeMood {
        APP_PRESENTED_YELLOW_NOTIFICATION_BANNER,
        USER_CLOSED_IN_APP_RATING_MESSAGE_BANNER,
        USER_RATED_THE_APP,
        USER_PREFERS_TO_RATE_THE_APP_LATER,
        USER_DOES_NOT_WANT_TO_RATE_THE_APP,
        USER_SENT_NEGATIVE_FEEDBACK,
        APP_RECEIVED_PUSH_NOTIFICATION,
        USER_CLOSED_REFER_A_FRIEND_BANNER,
        USER_SEND_INVITE_FRIEND,
        USER_HAS_FIRST_MASTERCARD_TRANSACTION,
        USER_CLOSED_SEND_BONUS_BANNER,
        USER_SEND_BONUS,
        APP_PRESENTED_PURPLE_BANNER,
        UNEXPECTED
    }
}
