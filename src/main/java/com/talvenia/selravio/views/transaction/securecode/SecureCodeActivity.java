/*
 * Hosts the 3D Secure flow as a series of fragments placed in R.id.content. Each fragment gets
 * this activity as its navigator, and navigator callbacks swap in the next step: error, retry or
 * code entry. setActionBarTitle ends the flow by returning a result code. A connectivity receiver,
 * registered in onStart, rebuilds the current step from the stored code when the device is
 * connected and shows the failed step when it is not. Back presses are swallowed.
 */
package com.talvenia.selravio.views.transaction.securecode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.SelravioDialog;

import unnamed.BasePresenter;
import unnamed.DebugLog;
import unnamed.NetworkUtils;
import unnamed.SecureCodeBaseFragment;
import unnamed.SecureCodeConfirmFragment;
import unnamed.SecureCodeErrorFragment;
import unnamed.SecureCodeFailedFragment;
import unnamed.SecureCodeFragment;
import unnamed.SecureCodeNavigator;
import unnamed.SecureCodeResultFragment;
import unnamed.SecureCodeRetryFragment;

/**
 * Activity that hosts the 3D Secure steps. Expects the {@link SecureCode3D} object in the
 * "SECURE_CODE_EXTRA" extra of the starting {@linkplain Intent}.
 */
public class SecureCodeActivity extends SelravioDialog<BasePresenter> implements
    SecureCodeNavigator {

    /**
     * Read once in onCreate; the connectivity receiver reuses it to rebuild the step when the
     * connection returns.
     */
    private SecureCode3D secureCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.secure_code_activity_container);
        secureCode = getSecureCodeFromIntent(getIntent());
        if (secureCode != null) {
            showSecureCodeStep(secureCode);
        } else {
            // Result code 6 tells the caller that no usable SecureCode3D arrived, so no step was
            // shown.
            setResult(6);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
    }

    private SecureCode3D getSecureCodeFromIntent(Intent intent) {
        SecureCode3D secureCode = null;
        // A null intent, missing extras or a missing key all yield null, which onCreate turns into
        // result 6.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null && extras.containsKey("SECURE_CODE_EXTRA")) {
            secureCode = extras.getParcelable("SECURE_CODE_EXTRA");
        }
        return secureCode;
    }

    private void showDefaultStep() {
        SecureCodeBaseFragment fragment = SecureCodeFailedFragment.newInstance();
        fragment.setNavigator(this);
        addFragment(fragment, R.id.content);
    }

    /**
     * The receiver passes the connected state here, so true rebuilds the step from the stored code
     * and false shows the failed step.
     */
    private void handleSecureCodeState(boolean offline) {
        if (offline) {
            showSecureCodeStep(secureCode);
        } else {
            showDefaultStep();
        }
    }

    private void showSecureCodeStep(SecureCode3D secureCode) {
        addFragment(buildStep(secureCode), R.id.content);
    }

    private SecureCodeBaseFragment buildStep(SecureCode3D secureCode3D) {
        SecureCodeBaseFragment step;
        // Pending codes open the confirmation step; any other state goes straight to the result
        // step.
        if (secureCode3D.isPending()) {
            step = SecureCodeConfirmFragment.newInstance(secureCode3D);
        } else {
            step = SecureCodeResultFragment.newInstance(secureCode3D);
        }
        // The navigator must be set before the fragment is added, so its callbacks reach this
        // activity.
        step.setNavigator(this);
        return step;
    }

    @Override
    public void setActionBarTitle(int titleRes) {
        // The given resource id becomes the activity result code, so the caller receives that
        // value in onActivityResult before this screen closes.
        setResult(titleRes);
        finish();
    }

    @Override
    public void onFailure(SelravioException error) {
        SecureCodeBaseFragment fragment = SecureCodeErrorFragment.newInstance(error);
        fragment.setNavigator(this);
        addFragment(fragment, R.id.content);
    }

    @Override
    public void onSecureCodeReady(SecureCode3D secureCode) {
        SecureCodeBaseFragment fragment = SecureCodeRetryFragment.newInstance(secureCode);
        fragment.setNavigator(this);
        addFragment(fragment, R.id.content);
    }

    @Override
    public void onSecureCodeConfirmed(SecureCode3D secureCode) {
        SecureCodeBaseFragment fragment = SecureCodeFragment.newInstance(secureCode);
        fragment.setNavigator(this);
        addFragment(fragment, R.id.content);
    }

    @Override
    public void registerConnectivityReceiver() {
        // The receiver must be assigned before the superclass registers it. Each connectivity
        // change refreshes the shared online flag and replaces the shown step.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SelravioActivity.online = NetworkUtils.isConnected(context);
                handleSecureCodeState(SelravioActivity.online);
            }
        };

        super.registerConnectivityReceiver();
    }

    @Override
    public void onBackPressed() {
        // Back only logs, so it never closes the activity or pops a step.
        DebugLog.debug(SecureCodeActivity.class.getSimpleName(), "BACK BUTTON NOT HANDLED");
    }
}
