// Stand-in for the Adjust SDK's AdjustAttribution (com.adjust.sdk:adjust-android 4.x is not
// served): where the install came from, as the attribution server's JSON answer gives it.
package com.adjust.sdk;

import org.json.JSONObject;

import java.io.Serializable;

public class AdjustAttribution implements Serializable {
    private static final long serialVersionUID = 1L;

    public String trackerName;
    public String campaign;
    public String adgroup;
    public String creative;

    /** Reads the server's attribution object; null when there is none. */
    public static AdjustAttribution fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Reads four fields only, while the SDK's class also has a tracker token, network and
        // click label.
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.trackerName = json.optString("tracker_name", null);
        attribution.campaign = json.optString("campaign", null);
        attribution.adgroup = json.optString("adgroup", null);
        attribution.creative = json.optString("creative", null);
        return attribution;
    }
}
