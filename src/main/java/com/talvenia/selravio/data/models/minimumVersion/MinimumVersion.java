/*
 * Groups version data with an optional maintenance notice for Gson to fill from JSON. Only
 * maintenanceMode has an explicit key, maintenance_mode, while current, minimum and name are read
 * under their field names. Each one stays null when its key is absent.
 */
package com.talvenia.selravio.data.models.minimumVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MinimumVersion {

    private Version current;
    @SerializedName("maintenance_mode")
    @Expose
    private MaintenanceMode maintenanceMode;

    private Version minimum;
    private String name;


    public Version getCurrent() {
        return current;
    }

    public MaintenanceMode getMaintenanceMode() {
        return maintenanceMode;
    }

    public Version getMinimum() {
        return minimum;
    }

    public String getName() {
        return name;
    }

    public void setCurrent(Version current) {
        this.current = current;
    }

    public void setMaintenanceMode(MaintenanceMode maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public void setMinimum(Version minimum) {
        this.minimum = minimum;
    }

    public void setName(String name) {
        this.name = name;
    }
}
