/*
 * Starts an IDnow identification session. It initialises the SDK on the given activity with the
 * subscription key, stores the transaction token, and turns off the video overview check and the
 * error/success screen. It then selects the server and starts with the token read back from the
 * SDK. Any exception is printed and not rethrown, so the caller gets no failure signal.
 */
package com.selravio.idnow.controllers;

import android.app.Activity;

import de.valvidex.sdk.IDnowSDK;

import unnamed.IdnowController;

public class IdnowControllerImpl extends IdnowController {

    /**
     * Maps backend names to servers: "dummy" gives DEV, the three test names and "stage" give
     * TEST, and "production" or any unknown name gives LIVE. A null name throws
     * NullPointerException from the string switch.
     */
    private void setIdNowEnvironment(String backEnd) {
        switch (backEnd) {
            case "dummy":
                IDnowSDK.setEnvironment(IDnowSDK.Server.DEV);
                break;
            case "test":
            case "test02":
            case "test02oauth2":
                IDnowSDK.setEnvironment(IDnowSDK.Server.TEST);
                break;
            case "stage":
                IDnowSDK.setEnvironment(IDnowSDK.Server.TEST);
                break;
            case "production":
            default:
                IDnowSDK.setEnvironment(IDnowSDK.Server.LIVE);
                break;
        }
    }

    @Override
    public void goToIDnow(String subscriptionKey, String id, Activity act) {
        try {
            IDnowSDK.getInstance().initialize(act, subscriptionKey);

            IDnowSDK.setTransactionToken(id, act);

            IDnowSDK.setShowVideoOverviewCheck(false, act);
            IDnowSDK.setShowErrorSuccessScreen(false, act);
            // Always called with "production", so this path selects LIVE.
            setIdNowEnvironment("production");

            // Starts with the token stored two steps earlier, which means setTransactionToken must
            // run before this call.
            IDnowSDK.getInstance().start(IDnowSDK.getTransactionToken(act));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
