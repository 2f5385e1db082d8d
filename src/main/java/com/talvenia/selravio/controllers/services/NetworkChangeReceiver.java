/*
 * On each connectivity broadcast, initializes the REST client again, records the result as the
 * app's online state and, only when connected, starts the minimum-version check.
 */
package com.talvenia.selravio.controllers.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.SelravioRestClient;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try{
        // If this chain throws UnsatisfiedLinkError, it is caught below, and when initClient is
        // the one that throws, the online state keeps its old value.
        boolean isConnected = SelravioRestClient.initClient();
        SelravioActivity.setOnline(isConnected);

        if(isConnected) {
            MyApplication.checkMinimumVersion();
        }

        } catch (UnsatisfiedLinkError error) {
        //    native library not available
        }
    }

}
