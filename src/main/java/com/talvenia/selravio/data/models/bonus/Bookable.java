package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.BookableRealmProxyInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

/**
 * Model to parcing all information about capability of booking reward and reason about it.
 */
public class Bookable extends RealmObject implements BookableRealmProxyInterface {
//region Fields - Private
    @Expose @SerializedName("bookable") private boolean bookable;
    /**
     * Gson fills these fields directly by reflection, bypassing the realmSet$ methods.
     */
    @Expose @SerializedName("reason") private String reason;
//endregion

public Bookable() {
    // Realm proxy subclasses set up their object context here
    if (this instanceof RealmObjectProxy) {
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }
}

//region Public methods
public boolean getBookable() {
    // Routed through realmGet$ so a managed proxy can serve the stored value.
    return realmGet$bookable();
}

public void setBookable(boolean bookable) {
    realmSet$bookable(bookable);
}

public String getReason() {
    return realmGet$reason();
}

public void setReason(String reason) {
    realmSet$reason(reason);
}
//endregion

    @Override
    public boolean realmGet$bookable() {
        return bookable;
    }

    @Override
    public void realmSet$bookable(boolean bookable) {
        this.bookable = bookable;
    }

    @Override
    public String realmGet$reason() {
        return reason;
    }

    @Override
    public void realmSet$reason(String reason) {
        this.reason = reason;
    }
}
