/*
 * Dialog screen asking the user to bind the current device. The bind button starts a
 * DeviceVerificationFlow for the user taken from the launching intent, and the cancel button
 * closes the screen; both log an analytics event. onCreate binds the two-button layout, wires both
 * buttons to this class and sets their labels, and the flow is created on click and dropped in
 * onDestroy.
 */
package com.talvenia.selravio.views.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioDialog;

import unnamed.Analytics;
import unnamed.BasePresenter;
import unnamed.DeviceVerificationFlow;
import unnamed.TwoButtonScrollBinding;

public class DeviceBindingDialog extends SelravioDialog<BasePresenter> implements View.OnClickListener {

    private TwoButtonScrollBinding binding;

    /**
     * Null until the bind button is pressed, and set back to null in onDestroy.
     */
    private DeviceVerificationFlow verificationHelper;

    private void setLabels() {
        binding.titleView.setText(R.string.bind_device_notification);
        binding.messageView.setText(R.string.bind_device_notification_text);
        // The button ids do not match their labels: negative_button carries the bind text and
        // positive_button the cancel text, and onClick follows the ids.
        binding.negativeButton.setText(R.string.bind_device_bind);
        binding.positiveButton.setText(R.string.bind_device_cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.negative_button:
                // The launching intent must carry extras with a serializable "user", as
                // LoginActivity.openDeviceBinding puts.
                final Bundle extras = getIntent().getExtras();
                User user = (User) extras.getSerializable("user");
                boolean forceEmail = extras.getBoolean("avoid_sms");
                // The dialog itself is handed to the flow as its host.
                verificationHelper = new DeviceVerificationFlow(user, this);
                verificationHelper.startDeviceVerification();
                Analytics.logEvent(MyApplication.getAppContext(), "b5bx0m");
                break;
            case R.id.positive_button:
                Analytics.logEvent(MyApplication.getAppContext(), "khk5rs");
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_button_scroll);
        // The binding supplies the typed views used below, so listeners and labels are set only
        // after it exists.
        binding = (TwoButtonScrollBinding) DataBindingUtil.setContentView(this, R.layout.two_button_scroll);
        setupDismissView(binding.scrollView, binding.rootLayout);
        binding.negativeButton.setOnClickListener(this);
        binding.positiveButton.setOnClickListener(this);
        setLabels();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        verificationHelper = null;
    }
}
