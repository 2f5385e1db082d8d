package de.valvidex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stand-in for the video identification SDK, whose video service can't be had. It keeps the
 * settings the app gives it, and start() opens its identification screen
 * (Activities_IdentStandInActivity) for a result in the activity given to initialize(); that screen
 * answers the request with the SDK's result codes and extras. The stand-in has no server texts, so
 * getMessages() is null and Util_Strings uses the bundled strings.
 */
public class IDnowSDK {

    public enum Server { DEV, TEST, LIVE }

    /** The request code of the identification screen. */
    public static final int REQUEST_ID_NOW = 2;
    public static final int RESULT_CODE_SUCCESS = 2;
    public static final int RESULT_CODE_FAILED = Activity.RESULT_FIRST_USER;
    public static final String RESULT_DATA_TRANSACTION_TOKEN = "resultDataTransactionToken";
    public static final String RESULT_DATA_ERROR = "resultDataError";

    static final String EXTRA_COMPANY_ID = "companyId";
    private static final String PREFS = "idnow_sdk";

    private static final IDnowSDK instance = new IDnowSDK();
    private static Server environment = Server.LIVE;

    private Activity activity;
    private String companyId;

    public static IDnowSDK getInstance() {
        return instance;
    }

    public void initialize(Activity activity, String companyId) {
        this.activity = activity;
        this.companyId = companyId;
    }

    public static void setEnvironment(Server server) {
        environment = server;
    }

    public static Server getEnvironment() {
        return environment;
    }

    public static void setTransactionToken(String token, Context context) {
        prefs(context).edit().putString(RESULT_DATA_TRANSACTION_TOKEN, token).apply();
    }

    public static String getTransactionToken(Context context) {
        return prefs(context).getString(RESULT_DATA_TRANSACTION_TOKEN, null);
    }

    public static void setShowVideoOverviewCheck(boolean show, Context context) {
        prefs(context).edit().putBoolean("showVideoOverviewCheck", show).apply();
    }

    public static void setShowErrorSuccessScreen(boolean show, Context context) {
        prefs(context).edit().putBoolean("showErrorSuccessScreen", show).apply();
    }

    public void start(String transactionToken) {
        if (activity == null) {
            throw new IllegalStateException("initialize() was not called");
        }
        Intent intent = new Intent(activity, Activities_IdentStandInActivity.class);
        intent.putExtra(RESULT_DATA_TRANSACTION_TOKEN, transactionToken);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        activity.startActivityForResult(intent, REQUEST_ID_NOW);
    }

    public Map<String, String> getMessages() {
        return null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
