/*
 * Stores a non-empty mTan in the application settings. It also reads a token as the last path
 * segment of an intent's data URI, giving null when the intent carries no URI.
 */
package com.talvenia.selravio.controllers.services.registration;

import android.content.Intent;
import android.net.Uri;

import com.talvenia.selravio.application.ApplicationSettings;

public class DeviceBindingHandler {
    public void setmTan(String mTan) {
        if (!"".equals(mTan)) {
            ApplicationSettings.getInstance().setMtan(mTan);
        }
    }


    public String getToken(Intent data) {
        String sToken = null;
        Uri token = data.getData();
        if (token != null) {
            sToken = token.getLastPathSegment();
        }
        return sToken;
    }
}
