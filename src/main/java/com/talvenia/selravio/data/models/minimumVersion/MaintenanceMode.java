/*
 * Holds a maintenance notice read from JSON through Gson and kept as a RealmObject: a title, a
 * message and an app status string. Every public getter and setter goes through a matching
 * realmGet$ or realmSet$ method rather than touching the field. A RealmObjectProxy subclass can
 * therefore override those methods and serve values from its own storage, and the constructor
 * calls initializeProxy first when the instance is such a proxy. The nested STATUS enum turns the
 * raw appStatus string into a constant.
 */
package com.talvenia.selravio.data.models.minimumVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.MaintenanceModeInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class MaintenanceMode extends RealmObject implements MaintenanceModeInterface {

    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("app_status")
    @Expose
    private String appStatus;

    public MaintenanceMode() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).initializeProxy();
        }
    }

    public String getAppStatus() {
        return realmGet$appStatus();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getMessage() {
        return realmGet$message();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public String realmGet$appStatus() {
        return appStatus;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$appStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    public void setAppStatus(String appStatus) {
        realmSet$appStatus(appStatus);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public enum STATUS {
        DISABLED("disabled"),
        ALERT("alert");

        private final String name;

        STATUS(String s) {
            name = s;
        }

        /**
         * Case-sensitive linear scan over the wire strings: "alert" gives ALERT, but "Alert", an
         * unknown value or null all give null, so callers must handle a null result.
         */
        public static STATUS fromString(String type) {
            for (STATUS s : STATUS.values()) {
                if (s.name.equals(type)) {
                    return s;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
