package com.talvenia.selravio.data.models.crashreporter;

import com.google.gson.annotations.SerializedName;

/** Who sent a crash report: the notifier's name, version and URL. */
public class Notifier {
    @SerializedName("name")
    private String name;
    @SerializedName("version")
    private String version;
    @SerializedName("url")
    private String url;

    /**
     * All three values are fixed here, because the class has no setters.
     */
    public Notifier(String name, String version, String url) {
        this.name = name;
        this.version = version;
        this.url = url;
    }
}
