package com.talvenia.selravio.data.models.crashreporter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Context environment report for the crash.
 */
public class Context {

    /** The action that had trigger the crash */
    @Expose
    @SerializedName("action")
    private String action;

    /** Application component */
    @Expose
    @SerializedName("component")
    private String component;

    /** Build environment */
    @Expose
    @SerializedName("environment")
    private String environment;

    /** Language of the device */
    @Expose
    @SerializedName("language")
    private String language;

    /** The notifier information */
    @Expose
    @SerializedName("notifier")
    private Notifier notifier;

    /** The operative system information */
    @Expose
    @SerializedName("os")
    private String os;

    /** Root directory of the application */
    @Expose
    @SerializedName("rootDirectory")
    private String rootDirectory;

    /** URL where the crash was triggered */
    @Expose
    @SerializedName("url")
    private String url;

    /** User information */
    @Expose
    @SerializedName("user")
    private User user;

    /** The useragent string of the device */
    @Expose
    @SerializedName("userAgent")
    private String userAgent;

    /** Version number */
    @Expose
    @SerializedName("version")
    private String version;

    /**
     * Constructor
     */
    public Context() {}

    /**
     * To access value for public property action
     *
     * @return The action that had trigger the crash
     */
    public String getAction() {
        return action;
    }

    /**
     * To access value for public property component
     *
     * @return Application component
     */
    public String getComponent() {
        return component;
    }

    /**
     * To access value for public property environment
     *
     * @return Build environment
     */
    public String getEnvironment() {
        return environment;
    }

    /**
     * To access value for public property language
     *
     * @return
     */
    public String getLanguage() {
        return language;
    }

    /**
     * To access value for public property notifier
     *
     * @return The notifier information
     */
    public Notifier getNotifier() {
        return notifier;
    }

    /**
     * To access value for public property os
     *
     * @return The operative system information
     */
    public String getOs() {
        return os;
    }

    /**
     * To access value for public property rootDirectory
     *
     * @return Root directory of the application
     */
    public String getRootDirectory() {
        return rootDirectory;
    }

    /**
     * To access value for public property url
     *
     * @return URL where the crash was triggered
     */
    public String getUrl() {
        return url;
    }

    /**
     * To access value for public property user
     *
     * @return User information
     */
    public User getUser() {
        return user;
    }

    /**
     * To access value for public property userAgent
     *
     * @return The useragent string of the device
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * To access value for public property version
     *
     * @return Version number
     */
    public String getVersion() {
        return version;
    }

    /**
     * To set value to public property action
     *
     * @param action The action that had trigger the crash
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * To set value to public property component
     *
     * @param component Application component
     */
    public void setComponent(String component) {
        this.component = component;
    }

    /**
     * To set value to public property environment
     *
     * @param environment Build environment
     */
    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     * To set value to public property language
     *
     * @param language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * To set value to public property notifier
     *
     * @param notifier The notifier information
     */
    public void setNotifier(Notifier notifier) {
        this.notifier = notifier;
    }

    /**
     * To set value to public property os
     *
     * @param os The operative system information
     */
    public void setOs(String os) {
        this.os = os;
    }

    /**
     * To set value to public property rootDirectory
     *
     * @param rootDirectory Root directory of the application
     */
    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    /**
     * To set value to public property url
     *
     * @param url URL where the crash was triggered
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * To set value to public property user
     *
     * @param user User information
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * To set value to public property userAgent
     *
     * @param userAgent The useragent string of the device
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * To set value to public property version
     *
     * @param version Version number
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
