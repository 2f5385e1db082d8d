package com.talvenia.selravio.data.models.minimumVersion;

import com.google.gson.annotations.SerializedName;

/** An app version (current or minimum) as the bank names it. */
public class Version {
    /**
     * Kept as text. Nothing here parses or orders versions.
     */
    @SerializedName("version")
    private String version;

    public String getVersion() {
        return version;
    }
}
