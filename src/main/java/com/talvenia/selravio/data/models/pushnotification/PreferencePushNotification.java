/*
 * Holds three on/off push-notification preferences, each false unless set.
 */
package com.talvenia.selravio.data.models.pushnotification;

public class PreferencePushNotification {

    private boolean badge, sound, vibration;

    /**
     * Parameters come in the order sound, badge, vibration, which differs from the field order
     * badge, sound, vibration, so arguments must follow the constructor's order.
     */
    public PreferencePushNotification(boolean sound, boolean badge, boolean vibration) {
        this.sound = sound;
        this.badge = badge;
        this.vibration = vibration;
    }

    /**
     * Leaves all three flags false, the boolean default.
     */
    public PreferencePushNotification() {
    }

    public boolean isBadge() {
        return badge;
    }

    public boolean isSound() {
        return sound;
    }

    public boolean isVibration() {
        return vibration;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }
}
