// Stand-in for the Adjust SDK's ActivityPackage (com.adjust.sdk:adjust-android 4.x is not served),
// with the accessors the app's code calls: one report (session, event, click,
// attribution) waiting in the queue to go to the tracking server. Serializable, as the queue is
// kept in a file.
package com.adjust.sdk;

import java.io.Serializable;
import java.util.Map;

public class ActivityPackage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ActivityKind activityKind;
    private String path;
    private String clientSdk;
    private String suffix;
    private Map<String, String> parameters;
    private Map<String, String> callbackParameters;
    private Map<String, String> partnerParameters;
    private int retries;

    public ActivityPackage(ActivityKind activityKind) {
        this.activityKind = activityKind;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setClientSdk(String clientSdk) {
        this.clientSdk = clientSdk;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public void setCallbackParameters(Map<String, String> callbackParameters) {
        this.callbackParameters = callbackParameters;
    }

    public void setPartnerParameters(Map<String, String> partnerParameters) {
        this.partnerParameters = partnerParameters;
    }

    /** The path on the server. */
    public String getPath() {
        return path;
    }

    /** The SDK name and version sent along. */
    public String getClientSdk() {
        return clientSdk;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public ActivityKind getActivityKind() {
        return activityKind;
    }

    /** The tries that failed so far. */
    public int getRetries() {
        return retries;
    }

    /** Counts one more failed try and returns the new count. */
    public int increaseRetries() {
        return ++retries;
    }

    public Map<String, String> getCallbackParameters() {
        return callbackParameters;
    }

    public Map<String, String> getPartnerParameters() {
        return partnerParameters;
    }

    /** The package with its parameters, for the log. */
    public String getExtendedString() {
        return String.format("%s%s %s %s", activityKind, suffix == null ? "" : suffix, path, parameters);
    }

    /** What failed, for the log. */
    public String getFailureMessage() {
        return String.format("Failed to track %s%s", activityKind, suffix == null ? "" : suffix);
    }
}
