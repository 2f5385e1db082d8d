/*
 * Plain holder for a device ID, nickname and info string, with getters, setters and a toString
 * that quotes each value.
 */
package com.talvenia.selravio.client.entities.moauth;

public class RegisterSetupData {
    /**
     * Fields are package-private, so code in this package can change them directly without the
     * setters.
     */
    String selravioDeviceId;
    String selravioDeviceNick;
    String selravioDeviceInfo;

    /**
     * Stores the three arguments as given; super() only runs Object's constructor.
     */
    public RegisterSetupData(String selravioDeviceId, String selravioDeviceNick, String selravioDeviceInfo) {
        super();
        this.selravioDeviceId = selravioDeviceId;
        this.selravioDeviceNick = selravioDeviceNick;
        this.selravioDeviceInfo = selravioDeviceInfo;
    }

    public String getSelravioDeviceId() {
        return selravioDeviceId;
    }

    public String getSelravioDeviceInfo() {
        return selravioDeviceInfo;
    }

    public String getSelravioDeviceNick() {
        return selravioDeviceNick;
    }

    public void setSelravioDeviceId(String selravioDeviceId) {
        this.selravioDeviceId = selravioDeviceId;
    }

    public void setSelravioDeviceInfo(String selravioDeviceInfo) {
        this.selravioDeviceInfo = selravioDeviceInfo;
    }

    public void setSelravioDeviceNick(String selravioDeviceNick) {
        this.selravioDeviceNick = selravioDeviceNick;
    }

    @Override
    public String toString() {
        // A null value prints as the word null inside the quotes, for example
        // selravioDeviceNick='null'.
        return "RegisterSetupData{" +
                "selravioDeviceId='" + selravioDeviceId + '\'' +
                ", selravioDeviceNick='" + selravioDeviceNick + '\'' +
                ", selravioDeviceInfo='" + selravioDeviceInfo + '\'' +
                '}';
    }
}
