/*
 * Immutable Serializable value holding a confirmation text id, a display time and an optional
 * Class to go back to. Two of the three constructors default the time to 2000, and the
 * single-argument one also leaves the class null.
 */
package com.talvenia.selravio.data.entities;

import java.io.Serializable;

/**
 * Serializable holder for a notification: confirmation text resource, display time and target class.
 */
public class Notification implements Serializable {

    private final int textConfirmation;
    private final Class clazz;
    private final int time;

    public Notification(int textConfirmation) {
        this.textConfirmation = textConfirmation;
        // With no backTo class, getClazz returns null, so callers must handle that case.
        this.clazz = null;
        this.time = 2000;
    }

    /**
     * Only constructor that lets the caller set the time instead of the 2000 default.
     */
    public Notification(int textConfirmation, int time, Class backTo) {
        this.textConfirmation = textConfirmation;
        this.time = time;
        this.clazz = backTo;
    }

    public Notification(int textConfirmation, Class backTo) {
        this.textConfirmation = textConfirmation;
        this.clazz = backTo;
        this.time = 2000;
    }

    public Class getClazz() {
        return clazz;
    }

    public int getTextConfirmation() {
        return textConfirmation;
    }

    public int getTime() {
        return time;
    }
}
