/*
 * A started service that stores an incoming crash report and uploads stored reports, retrying with
 * growing delays. onStartCommand sets up the shared callback: success stops the service and an
 * error schedules another upload. If the intent carries a "trowable" extra, the crash is saved
 * first and the upload follows only when the save succeeds. Otherwise the upload starts right
 * away.
 */
package com.talvenia.selravio.controllers.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.selravio.commons.exceptions.SelravioException;

import unnamed.ApiCallbacks.SuccessListener;
import unnamed.CrashReportManager;
import unnamed.DebugLog;

public class CrashReporterService extends Service {


    public static final int MILISECOND = 1000;
    public static final int MINUTE = MILISECOND * 60;
    public static final int HOUR = MINUTE * 60;

    private Handler handler = new Handler();
    private SuccessListener callback;
    private CrashReportManager crashReportingController;
    private int nTry = 0;
    /**
     * Retry delays in milliseconds: 1 minute, 10 minutes, 1 hour, 4 hours, 8 hours; after the
     * fifth, the last one repeats.
     */
    private final int[] delays = {MINUTE, MINUTE * 10, HOUR, HOUR * 4, HOUR * 8};

    private void saveCrash(Throwable throwable, String userEmail, String userPhone, String deviceId) {
        SuccessListener saveCallback = new SuccessListener() {
            @Override
            public void onError(SelravioException e) {
            }

            @Override
            public void onSuccess() {
                sendCrashes();
            }
        };
        crashReportingController.submitCrashReport(throwable, userEmail, userPhone, deviceId, saveCallback);
    }

    private void sendCrashes() {
        crashReportingController.fetchCrashReports(callback);
    }

    private void tryToSendCrashesWithDelay() {

        // Example: nTry 0 gives 60000 ms; nTry 7 is capped at index 4 and gives 8 hours.
        int delay = delays[Math.min(nTry, delays.length - 1)];

        DebugLog.error("Crash reporter", "delay next time start: " + delay);
        nTry++;

        // The handler was created with the service, so the retry runs on that thread's looper.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                crashReportingController.fetchCrashReports(callback);
            }
        }, delay);
    }

    public CrashReporterService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        callback = new SuccessListener() {
            @Override
            public void onSuccess() {
                stopService();
            }

            @Override
            public void onError(SelravioException e) {
                tryToSendCrashesWithDelay();
            }
        };

        DebugLog.error("Crash reporter", "onHandleIntent called");
        crashReportingController = new CrashReportManager();
        Bundle extras = intent.getExtras();
        if (extras != null && extras.getSerializable("trowable") != null) {
            saveCrash((Throwable) extras.getSerializable("trowable"),
                      extras.getString("userEmail", ""),
                      extras.getString("userMsisdn", ""),
                      extras.getString("deviceID", ""));
        } else {
            crashReportingController.fetchCrashReports(callback);
        }
        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the same crash can be submitted again.
        return START_REDELIVER_INTENT;
    }

    public void stopService() {
        DebugLog.error("Crash reporter", "Stopped");
        stopSelf();
    }
}
