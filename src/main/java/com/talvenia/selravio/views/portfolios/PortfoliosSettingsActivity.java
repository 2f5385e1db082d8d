/*
 * Portfolios settings screen. It shows a summary supplied by a ConfirmationPresenter and offers
 * accept, decline, help and limits actions. onCreate binds the layout, creates the presenter,
 * wires the four buttons and sets the version label. onResume asks the presenter for the summary
 * each time the screen returns. Accept and decline go through the presenter, which answers through
 * onAccepted (notification screen, then finish) or onDeclined (login selector in a fresh task).
 * Help and limits open their screens directly.
 */
package com.talvenia.selravio.views.portfolios;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.Notification;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.NotificationActivity;
import com.talvenia.selravio.views.onegini.OneGiniLoginSelectorActivity;
import com.talvenia.selravio.views.sidemenu.HelpAndContactActivity;

import unnamed.ActivityPortfoliosSettingsBinding;
import unnamed.ConfirmationPresenter;
import unnamed.ConfirmationPresenterImpl;
import unnamed.SummaryView;

public class PortfoliosSettingsActivity extends SelravioActivity implements SummaryView {

    private ActivityPortfoliosSettingsBinding binding;
    private ConfirmationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityPortfoliosSettingsBinding) DataBindingUtil.setContentView(this, R.layout.activity_portfolios_settings);
        setupToolbarWithTitleRes(this.binding.toolbarLayout.toolbar, R.string.settings_title);
        // The presenter must exist before bindListeners, whose handlers call it, and before
        // onResume calls showSummary.
        initPresenter();
        bindListeners(this.binding);
        this.binding.versionText.setText("v2.17.1.0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the summary is shown again after returning from the help
        // or limits screens.
        this.presenter.showSummary();
    }

    private void bindListeners(ActivityPortfoliosSettingsBinding binding) {
        binding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortfoliosSettingsActivity.this.openHelp();
            }
        });
        binding.declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortfoliosSettingsActivity.this.presenter.decline();
            }
        });
        binding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortfoliosSettingsActivity.this.presenter.accept();
            }
        });
        binding.limitsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortfoliosSettingsActivity.this.openLimits();
            }
        });
    }

    private void openLimits() {
        startActivity(new Intent(this, PortfoliosLimitsActivity.class));
    }

    private void initPresenter() {
        // Delegates to noActivityStarted, which creates the presenter only when none exists.
        noActivityStarted();
    }

    protected void openHelp() {
        startActivity(new Intent(this, HelpAndContactActivity.class));
    }

    @Override
    public void showSummary(String text) {
        this.binding.summaryText.setText(text);
    }

    @Override
    public void onDeclined() {
        // After a decline the user is sent to the login selector.
        Intent logoutIntent = new Intent(this, OneGiniLoginSelectorActivity.class);
        // The task's back stack is cleared and login becomes its only screen.
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(logoutIntent);
    }

    @Override
    public void onAccepted() {
        Intent notificationIntent = new Intent(this, NotificationActivity.class);
        Bundle bundle = new Bundle();
        // Uses the same "notification" key as the limits screen. finish keeps back from returning
        // to these settings.
        bundle.putSerializable("notification", new Notification(R.string.portfolios_settings_saved));
        notificationIntent.putExtras(bundle);
        startActivity(notificationIntent);
        finish();
    }

    protected void noActivityStarted() {
        if (this.presenter == null) {
            // The presenter gets this activity as its SummaryView and reports back through
            // showSummary, onAccepted and onDeclined.
            this.presenter = new ConfirmationPresenterImpl(this);
        }
    }
}
