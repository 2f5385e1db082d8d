package com.talvenia.selravio.data.models.crashreporter;

import com.google.gson.annotations.SerializedName;

/** The environment a crash report comes from, by name. */
public class Environment {
    @SerializedName("name")
    private String name;

    /**
     * The constructor is the only way to set the name. Gson writes it under "name".
     */
    public Environment(String name) {
        this.name = name;
    }
}
