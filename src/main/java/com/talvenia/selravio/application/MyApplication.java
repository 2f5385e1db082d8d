/*
 * Boots the app process and reacts to it moving between foreground and background. onCreate stores
 * the static context and instance, then sets up crash reports, the launcher, the encrypted
 * database (skipped in the exception process), analytics, date formats and the locale, and
 * registers a lifecycle listener. On each foreground the session timeout is enforced, the minimum
 * version is checked when online, and mood events are flushed. On background the last active time
 * is saved, a pending mood is recorded and the analytics session ends. The static helpers depend
 * on fields that onCreate sets.
 */
package com.talvenia.selravio.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.NotificationBannerController;
import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.controllers.services.transactioninterpreter.TransactionInterpreter;
import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.data.models.minimumVersion.MinimumVersion;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.o2security.SecurityDialog;
import com.talvenia.selravio.views.splash.SplashScreenActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import app.strings.NativeLoader;

import unnamed.Analytics;
import unnamed.AppLifecycle;
import unnamed.AppVersionHelper;
import unnamed.Attribution;
import unnamed.AttributionConfig;
import unnamed.CrashReportManager;
import unnamed.Database;
import unnamed.DatabaseConfiguration;
import unnamed.DateFormatter;
import unnamed.DateInputField;
import unnamed.DebugLog;
import unnamed.EncryptedPreferences;
import unnamed.SelravioRestClient;
import unnamed.LocaleFormatter;
import unnamed.LogoutHandler;
import unnamed.MinimumVersionChecker;
import unnamed.ModuleLauncher;
import unnamed.MoodController;
import unnamed.ObjectCache;
import unnamed.OverviewFragment;
import unnamed.BaseStore;
import unnamed.RealmSetup;
import unnamed.SessionController;
import unnamed.AnalyticsTracker;

public class MyApplication extends Application {

    static {
        // Runs once when the class is loaded, before onCreate.
        NativeLoader.ensureLoaded();
    }

    public enum ENVIRONMENT {
        test02oauth2,
        test02,
        stage,
        production,
        dummy
    }

    /**
     * Null until onCreate assigns it.
     */
    private static Context appContext;
    private static MyApplication instance;
    /**
     * Built in initRealm. startBackgroundJob needs it to delete the database when the loader fails
     * to start.
     */
    private static DatabaseConfiguration realmConfiguration;

    public static synchronized Context getAppContext() {
        return appContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The activity argument is not used; the delayed retry in checkMinimumVersion passes null.
     */
    public static void onAppForeground(Activity activity) {
        DebugLog.debug("App state", "foreground");

        // The session timeout is enforced first. The version check needs connectivity, and the
        // mood flush runs in every case.
        refreshSession();
        if (SelravioRestClient.isOnline()) {
            checkMinimumVersion();
        }
        new MoodController().flush();
    }

    /**
     * The context is not used. The flag defaults to true when nothing is stored under "tracking".
     */
    public static boolean isTrackingEnabled(Context ctx, EncryptedPreferences prefs) {
        // default is enabled
        return prefs.getBoolean("tracking", true);
    }

    public static void checkMinimumVersion() {
        // While the splash is up, the whole foreground routine is retried every 2 s. Each time the
        // check below is skipped, because shouldCheckMinimumVersion is false during the splash.
        if (SplashScreenActivity.isSplashShowing()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    onAppForeground(null);
                }
            }, 2000);
        }

        if (shouldCheckMinimumVersion()) {
            new MinimumVersionChecker().checkVersion(new MinimumVersionChecker.VersionCheckListener() {

                // Missing connectivity and backend timeouts count as transient and never force a
                // logout.
                private boolean isConnectionError(final SelravioException e) {
                    return e.getReason() == SelravioException.REASON_OF_ERROR.NO_CONNECTION
                            || e.getReason() == SelravioException.REASON_OF_ERROR.TIME_OUT_BACKEND;
                }

                @Override
                public void onCheckFailed(final SelravioException exception) {
                    DebugLog.debug("ERROR", "minversion error:" + exception.getMessage());
                    // Logs out with a generic message only when the app is visible, the failure is
                    // not a connection error, and no logout is already running.
                    if (AppLifecycle.getInstance().isInForeground() && !isConnectionError(exception)
                            && !LogoutHandler.isLoggingOutState()) {
                        new LogoutHandler().logoutWithMessage(false, appContext.getString(R.string.generic_error_message));
                    }
                }

                @Override
                public void onVersionChecked(MinimumVersion mVersion, boolean isVersionValid) {
                    if (AppLifecycle.getInstance().isInForeground()) {
                        if (!isVersionValid) {
                            // The pending reload flag also makes shouldCheckMinimumVersion false,
                            // so no further checks run until it is cleared.
                            SelravioActivity.setAppReloadPending(true);
                            showSessionDialog();
                        } else if (AppVersionHelper.isMaintenanceDisabled(mVersion)) {
                            // Clearing the token also clears the stored email. The logging-out
                            // flag is then reset so the maintenance logout can proceed.
                            ApplicationSettings.getInstance().setToken("");

                            LogoutHandler logoutHandler = new LogoutHandler();
                            LogoutHandler.setLoggingOut(false);
                            logoutHandler.logoutWithDialog(SecurityDialog.DialogType.MAINTENANCE_MODE);
                        }
                    }
                }
            });
        }
    }

    public static void showSessionDialog() {
        String token = ApplicationSettings.getInstance().getToken();
        // A token longer than one character counts as a live session and selects the banner texts
        // for logged-in users.
        if (token != null && token.length() > 1) {
            SelravioActivity.showStatusBanner(R.string.new_updates_available_title, R.string.new_updates_available_msg, R.string.new_updates_available_update, R.string.new_updates_available_later);
        } else {
            SelravioActivity.showStatusBanner(R.string.new_updates_available_no_session_title, R.string.new_updates_available_no_session_msg, R.string.new_updates_available_update, R.string.new_updates_available_later);
        }
    }

    public static void restartToLogin() {
        Intent intent = new Intent(getAppContext(), LoginActivity.class);
        intent.putExtra("EXIT", true);
        // NEW_TASK is required to start from the application context, and CLEAR_TASK removes the
        // existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getAppContext().startActivity(intent);
    }

    public static boolean isProduction() {
        // Both operands are the same literal, so this returns true as written.
        return "production".equalsIgnoreCase("production");
    }

    public static boolean isDummyEnvironment() {
        // Compares "production" with "dummy", so this returns false as written.
        return "production".equals(MyApplication.ENVIRONMENT.dummy.name());
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    private void initTracker() {
        // The launcher gets only a weak reference to the application.
        new ModuleLauncher("00000000-0000-0000-0000-000000000000", new WeakReference<Application>(this)).start();
    }

    private void setDateFormats() {
        // Static patterns shared by every later formatter call in the process.
        DateFormatter.dateTimeLongPattern = "dd. MMMM yyyy 'um' HH:mm 'Uhr'";
        DateFormatter.dateLongPattern = "dd. MMMM yyyy";
        DateFormatter.dateShortPattern = "dd.MM.yyyy";

        DateInputField.displayPattern = "dd.MM.yyyy";
        LocaleFormatter.datePattern = "E, d. MMMM yyyy";
    }

    private void initOptionalHooks() {
    }

    private void initReserved() {
    }

    /**
     * Analytics and attribution are configured before the backend tracking session starts.
     */
    private void initServices() {
        initTracking();
        initBackendServices();
    }

    private void initBackendServices() {
        try {
            AnalyticsTracker.configureTracker(this);
            AnalyticsTracker.startTrackingSession(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean isExceptionProcess() {
        // Looks up this process's name by its pid. If the pid is not found, the name stays empty
        // and the result is false.
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String processName = "";
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> mProcessInfoList = mActivityManager.getRunningAppProcesses();
        if (mProcessInfoList != null && !mProcessInfoList.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo processInfo : mProcessInfoList) {
                if (processInfo.pid == myPid) {
                    DebugLog.error("Current process Name", "name: " + processInfo.processName);
                    processName = processInfo.processName;
                    break;
                }
            }
        }
        // Only the process with the ":exception" suffix matches; onCreate skips database setup and
        // optional hooks there.
        return processName.equals("com.selravio.o2banking:exception");
    }

    private void initRealm() {
        RealmSetup.attach(this);
        Database.init(this);

        // The configuration must be the default before startBackgroundJob uses realmConfiguration.
        realmConfiguration = new DatabaseConfiguration.Builder()
                .name("realm2.realm")
                .encryptionKey(RealmSetup.getEncryptionKey())
                .build();
        Database.setDefaultConfiguration(realmConfiguration);

        startBackgroundJob();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        // Defaults to 0 when nothing is stored. For example, a stored 3 and an asset version of 4
        // stores 4, clears the object cache and reinitialises the database. Equal versions change
        // nothing.
        int preferenceVersion = sharedPreferences.getInt("TransactionJsonVersion", 0);
        int assetVersion = TransactionInterpreter.getInstance().getCompiler().getJsonVersion();

        if (assetVersion != preferenceVersion) {
            sharedPreferences.edit().putInt("TransactionJsonVersion", assetVersion).apply();

            ObjectCache.getInstance().clearCache();
            RealmSetup.init();
        }
    }

    private void startBackgroundJob() {
        // in any case initialize background job
        try {
            // If the loader fails, the database file is deleted and the start is retried once. A
            // second failure is swallowed, and the account load is requested only on this failure
            // path.
            RealmSetup.getRealmLoader().start();
        } catch (Exception e) {
            try {
                Database.deleteRealm(realmConfiguration);
                RealmSetup.getRealmLoader().start();
            } catch (Exception ignored) {
            }

            OverviewFragment.getInstance().ensureAccountLoaded();
        }
    }

    private void initTracking() {
        // encrypted preferences will be needed to initialize the analytics
        EncryptedPreferences prefs = new EncryptedPreferences(appContext, appContext.getSharedPreferences("tracking_preferences", Context.MODE_PRIVATE));

        // mixpanel
        Analytics.configure(buildProductSpec(), isTrackingEnabled(appContext, prefs));

        // adjust
        String adjust = "production".compareToIgnoreCase("production") == 0 ? "production" : "sandbox";
        AttributionConfig config = new AttributionConfig(this, "YOUR_APP_TOKEN", adjust);
        Attribution.start(config);
    }

    private String buildProductSpec() {
        StringBuilder builder = new StringBuilder(getVersionName());
        String androidVersion = Build.VERSION.RELEASE;

        if (isProduction()) {
            builder.append(".1");
        } else {
            builder.append(".0");
        }

        String productSpec = String.format(Locale.getDefault(), "%s: %s %s: %s", "App version", builder.toString(), "Android", androidVersion);
        DebugLog.debug(MyApplication.class.getName(), "ProductSpec for AdjustSDK/MixPanel" + productSpec);

        return productSpec;
    }

    private String getVersionName() {
        String version = "v2.17.1.0";
        if (version.startsWith("v")) {
            version = version.substring(1);
        }
        return version;
    }

    private static void refreshSession() {
        new SessionController().enforceSessionTimeout();
    }

    private void pauseSession() {
        new SessionController().setLastActiveTime();
    }

    private static boolean shouldCheckMinimumVersion() {
        // Checks only when no version dialog is showing, no reload is pending and the splash is
        // gone.
        boolean result = !AppVersionHelper.isDialogShowing() && !SelravioActivity.isAppReloadPending();
        return !SplashScreenActivity.isSplashShowing() && result;
    }

    boolean isActivityRunning(final SelravioActivity activity) {
        // Null-safe, so a missing activity counts as not running.
        return activity != null && activity.supportsNavigation();
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Must run before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    public void onAppBackground(Activity activity) {
        DebugLog.debug("App state", "background");

        // The last active time is saved only when a SelravioActivity exists and supports navigation.
        if (isActivityRunning(SelravioActivity.getInstance())) {
            pauseSession();
        }

        final NotificationBannerController notificationBannerController = new NotificationBannerController();
        if (notificationBannerController.isMoodPending()) {
            // A pending mood is recorded as a received push notification before going to the
            // background.
            notificationBannerController.recordMood(MoodEvent.TypeMood.APP_RECEIVED_PUSH_NOTIFICATION);
        }

        // The session is ended before flushing, so its closing events are included in the flush.
        AnalyticsTracker.endTrackingSession(this);
        AnalyticsTracker.flushTracker();
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so getInstance already works during framework callbacks.
        instance = this;
        super.onCreate();

        // Must be assigned before initRealm and initTracking, which read getAppContext and
        // appContext.
        appContext = getApplicationContext();
        new CrashReportManager().sendPendingReports();
        initTracker();
        // Each isExceptionProcess call queries the activity manager again.
        if (!isExceptionProcess()) {
            initRealm();
        }
        // PDF cleanup runs in every process, including the exception process.
        PdfHelper.cleanAllPdf(appContext);

        initServices();
        initReserved();
        if (!isExceptionProcess()) {
            initOptionalHooks();
        }

        // Debug logging is off from here on.
        DebugLog.setEnabled(false);
        BaseStore.init(appContext);

        setDateFormats();
        // Passes the online state directly as the online flag.
        SelravioActivity.setOnline(SelravioRestClient.isOnline());
        AppLifecycle.register(this);
        // Each foreground restarts the analytics session, and each background ends and flushes it,
        // so the two callbacks form a pair.
        AppLifecycle.getInstance().addListener(new AppLifecycle.Listener() {
            @Override
            public void onForeground(Activity activity) {
                MyApplication.onAppForeground(activity);
                initBackendServices();
            }

            @Override
            public void onBackground(Activity activity) {
                onAppBackground(activity);
            }
        });


        // The string is empty, so only the default locale branch runs.
        String locale = "";
        if (locale.isEmpty()) {
            LocaleFormatter.applyDefaultLocale(getAppContext());
        } else if (locale.equalsIgnoreCase("FR_fr")) {
            LocaleFormatter.applyLocale(getAppContext(), Locale.FRANCE);
        } else if (locale.equalsIgnoreCase("nl-nl")) {
            LocaleFormatter.applyLocale(getAppContext(), new Locale("NL"));
        }
    }
}
