package com.talvenia.selravio.data.models.crashreporter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Crash report object.
 */
public class CrashReport {

    /** The context information */
    @Expose
    @SerializedName("context")
    private Context context;

    /** The environment information */
    @Expose
    @SerializedName("environment")
    private Environment environment;

    /** The list of errors */
    @Expose
    @SerializedName("errors")
    private List<Error> errors;

    /** The execution parameters */
    @Expose
    @SerializedName("params")
    private Params params;

    /**
     * Constructor
     */
    public CrashReport() {}

    /**
     * To access value for public property context
     *
     * @return The context information
     */
    public Context getContext() {
        return context;
    }

    /**
     * To access value for public property environment
     *
     * @return The environment information
     */
    public Environment getEnvironment() {
        return environment;
    }

    /**
     * To access value for public property errors
     *
     * @return The list of errors
     */
    public List<Error> getErrors() {
        return errors;
    }

    /**
     * To access value for public property params
     *
     * @return The execution parameters
     */
    public Params getParams() {
        return params;
    }

    /**
     * To set value to public property context
     *
     * @param context The context information
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * To set value to public property environment
     *
     * @param environment The environment information
     */
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    /**
     * To set value to public property errors
     *
     * @param errors The list of errors
     */
    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    /**
     * To set value to public property params
     *
     * @param params The execution parameters
     */
    public void setParams(Params params) {
        this.params = params;
    }
}
