package com.talvenia.selravio.client.configuration;

import retrofit.RestAdapter;

/**
 * Holds the settings shared by every API client; subclasses fill in the server URL and client
 * credentials, and logging starts as ENABLED.
 */
public abstract class SelravioConfiguration {

    /** Url of the server. */
    protected String serverUrl;

    /** Client ID. */
    protected String clientId;

    /** Client secret. */
    protected String clientSecret;

    /** Redirect URL. */
    protected String redirectUrl;

    /** Name of this device. */
    protected String deviceName;

    /** Logs for API http requests. Enabled by default. */
    protected SelravioConfiguration.LogsApi logging = LogsApi.ENABLED;


    public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }

    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    public String getServerUrl() { return serverUrl; }

    public String getClientId() { return clientId; }

    public String getClientSecret() { return clientSecret; }

    /**
     * Maps the on/off switch onto Retrofit's log level: ENABLED gives FULL, which logs whole
     * requests and responses, and anything else gives NONE.
     */
    public RestAdapter.LogLevel getLogLevel() {
        if (logging == LogsApi.ENABLED)
            return RestAdapter.LogLevel.FULL;
        else
            return RestAdapter.LogLevel.NONE;
    }

    public enum LogsApi {
        ENABLED, DISABLED,
    }


}
