/*
 * Lets the user edit a daily transaction limit. Each entered amount is validated live by asking
 * the presenter to apply it, and the apply button triggers the presenter's refresh. The presenter
 * updates this screen through the DailyLimitView methods. When the limit is saved, a notification
 * screen opens and this activity finishes.
 */
package com.talvenia.selravio.views.portfolios;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.Notification;
import com.talvenia.selravio.data.entities.limits.LocalTransactionDailyLimit;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.NotificationActivity;

import unnamed.ActivityPortfoliosLimitsBinding;
import unnamed.DailyLimitPresenter;
import unnamed.DailyLimitPresenterImpl;
import unnamed.DailyLimitView;
import unnamed.PhonePrefixMap;
import unnamed.Validator;

public class PortfoliosLimitsActivity extends SelravioActivity implements DailyLimitView {

    /**
     * Created once in createPresenter. The validator and the click listener read it only when they
     * fire, and initialize creates it before wiring them.
     */
    private DailyLimitPresenter presenter;

    private ActivityPortfoliosLimitsBinding binding;

    private void initialize() {
        createPresenter();
        noActivityStarted();
    }

    private void noActivityStarted() {
        binding.limitInput.setLiveValidation(true);
        binding.limitInput.setValidator(new PhonePrefixMap<>(new Validator<String>() {
            @Override
            public boolean validate(String amount) {
                // Text counts as valid only when applyLimit returns VALID. Any other
                // ResultOperation is invalid, and portfolios_limit_invalid is the message passed
                // alongside the validator.
                return PortfoliosLimitsActivity.this.presenter.applyLimit(amount) == LocalTransactionDailyLimit.ResultOperation.VALID;
            }
        }, R.string.portfolios_limit_invalid));
        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PortfoliosLimitsActivity.this.presenter.refresh();
            }
        });
    }

    @Override
    public void onLimitSaved() {
        Intent notificationIntent = new Intent(this, NotificationActivity.class);
        Bundle bundle = new Bundle();
        // The message resource is put under the key "notification". finish removes this screen, so
        // going back does not return to the limit form.
        bundle.putSerializable("notification", new Notification(R.string.portfolios_limit_saved));
        notificationIntent.putExtras(bundle);
        startActivity(notificationIntent);
        finish();
    }

    @Override
    public void setActionBarTitle(int value) {
        // The int is written as decimal text into the limit input, not into the toolbar.
        binding.limitInput.setText(String.valueOf(value));
    }

    @Override
    public void showLimitMessage(String message) {
        binding.messageText.setText(message);
    }

    @Override
    public void setLimitValid(boolean method) {
        // The apply button is enabled only while the presenter reports the entered limit as valid.
        binding.applyButton.setEnabled(method);
    }

    protected void createPresenter() {
        // The guard keeps a single presenter per activity instance if this is called again.
        if (this.presenter == null) {
            this.presenter = new DailyLimitPresenterImpl(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_portfolios_limits);
        setupToolbarWithTitleRes(binding.toolbarLayout.toolbar, R.string.portfolios_limits_title);
        // Must come after setContentView, because it attaches the validator and listeners to the
        // bound views.
        initialize();
    }
}
