/*
 * Splash screen that binds its layout and marks itself showing in a process-wide static flag. It
 * then starts the startup flow with itself as listener, sends stored crash reports, triggers an
 * app version check and makes three icons visible. The flag stays set until onStartupFinished
 * clears it, and other code can read it through isSplashShowing.
 */
package com.talvenia.selravio.views.splash;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;

import unnamed.BankTileBinding;
import unnamed.CrashReportManager;
import unnamed.MoodController;
import unnamed.StartupListener;
import unnamed.StartupFlow;

public class SplashScreenActivity extends SelravioActivity
        implements StartupListener {

    private BankTileBinding binding;

    /**
     * The flag is static, so it is shared across instances and outlives the activity. Only
     * onCreate sets it and only onStartupFinished clears it.
     */
    private static boolean splashShowing = false;

    private void initPresenter(BankTileBinding tileBinding) {
        // The flow instance is not kept, and this activity is passed both as context and as the
        // StartupListener.
        new StartupFlow(this, tileBinding, this);
    }

    public static boolean isSplashShowing() {
        return splashShowing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_splash_screen);

        // Set before the flow is created, so a finish reported during construction is not
        // overwritten afterwards.
        splashShowing = true;
        initPresenter(binding);

        MainActivity.noActivityStarted();
        startLoader();
        startFirstTask();
        // Called last, after the binding is set, since it touches binding views.
        noActivityStarted();
    }

    @Override
    public void onStartupFinished() {
        splashShowing = false;
    }

    private void startFirstTask() {
        MoodController moodController = new MoodController();
        moodController.checkAppVersion();
    }

    private void startLoader() {
        CrashReportManager crashReportManager = new CrashReportManager();
        crashReportManager.sendStoredReports();
    }

    private void noActivityStarted() {
        binding.iconView1.setVisibility(View.VISIBLE);
        binding.iconView3.setVisibility(View.VISIBLE);
        binding.iconView5.setVisibility(View.VISIBLE);
    }
}
