/*
 * Gson-mapped app description: a display name read from display_name and an untyped permissions
 * list.
 */
package com.talvenia.selravio.client.entities.moauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppInformation {

    @SerializedName("display_name")
    @Expose
    private String displayName;
    /**
     * Null, not an empty list, when the JSON has no permissions key.
     */
    @SerializedName("permissions")
    @Expose
    private List<Object> permissions = null;

    public String getDisplayName() {
        return this.displayName;
    }

    public List<Object> getPermissions() {
        return this.permissions;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPermissions(List<Object> permissions) {
        this.permissions = permissions;
    }


}
