package com.talvenia.selravio.data.models.crashreporter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One error of a crash report (CrashReport.errors): the throwable's class, its message and the
 * frames of its cause chain, serialized by Gson under the keys in each SerializedName.
 */
public class Error {

    /**
     * Expose matters only to a Gson built to require it. With such a Gson, removing the annotation
     * drops the field from the report.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Stays null until setBacktrace is called. By default Gson then leaves the key out.
     */
    @Expose
    @SerializedName("backtrace")
    private List<Backtrace> backtrace;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Backtrace> getBacktrace() {
        return backtrace;
    }

    public void setBacktrace(List<Backtrace> backtrace) {
        this.backtrace = backtrace;
    }
}
