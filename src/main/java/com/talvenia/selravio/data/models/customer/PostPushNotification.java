/*
 * Plain Serializable carrier of push notification preferences and device fields; Gson maps
 * pushToken to push_token, and each other field keeps its own name as its key.
 */
package com.talvenia.selravio.data.models.customer;

import com.talvenia.selravio.data.models.pushnotification.PreferencePushNotification;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostPushNotification implements Serializable {
    public PreferencePushNotification preferences;
    @SerializedName("push_token")
    public String pushToken;
    public String application_key;
    public String udid;
    public String version_app;
    public String os;
    public String version_name;

}
