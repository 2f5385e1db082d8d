/*
 * A screen explaining ATM use. onCreate binds the layout and then creates the presenter.
 * presenter.refresh then drives the AtmView callbacks that fill the status, fee, free-amount,
 * button and note texts. Clicks on the name or amount toggle a collapsible explanation, and the
 * presenter is told the collapsed state. The two buttons open an external map search or the
 * exchange screen. Each onStart registers a connectivity receiver that updates the online flag and
 * runs the minimum-version check when online.
 */
package com.talvenia.selravio.views.bonus.atm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.bonus.exchangeatm.ExchangeAtmActivity;

import unnamed.AtmCardPresenter;
import unnamed.AtmExplanationCallback;
import unnamed.AtmView;
import unnamed.DetailScreenBinding;
import unnamed.SelravioRestClient;
import unnamed.IntentNavigator;
import unnamed.LocaleFormatter;

public class AtmExplanationActivity extends SelravioActivity implements View.OnClickListener, AtmView {

    private DetailScreenBinding binding;
    private AtmExplanationCallback presenter;

    private void initViews() {
        initPresenter();
        // Setup runs after the presenter exists, and refresh is called last, once the listeners
        // are attached.
        setupToolbarWithTitleRes(binding.headerBinding.toolbar, R.string.atm_explanation_title);
        setupClickListeners();
        presenter.refresh();
    }

    private void setupClickListeners() {
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.photoImage.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
    }

    @Override
    public void showLoadingState() {
        showProgress();
    }

    @Override
    public void setActionBarTitle(int numberOfAtmCurrencies) {
        // Despite its name, this writes the currency count into the status text, not the toolbar;
        // the count is passed as a string argument to the format resource.
        binding.statusText.setText(getString(R.string.atm_explanation_count, Integer.toString(numberOfAtmCurrencies)));
    }

    @Override
    public void showFeeText(String notAvailable) {
        binding.totalText.setText(getString(R.string.atm_explanation_fee, notAvailable));
    }

    @Override
    public void hideLoadingState() {
        hideProgress();
    }

    @Override
    public void showBonusCount(int bonusCurrencies) {
        // The int is boxed as a Double for the shared locale formatter. The same formatted string
        // is then used in both the button label and the note.
        final String formattedAmount = LocaleFormatter.formatNumber(Double.valueOf(bonusCurrencies));
        binding.cancelButton.setText(getString(R.string.atm_explanation_button, formattedAmount));
        binding.noteText.setText(getFormattedText(R.string.atm_explanation_note, new Object[]{formattedAmount}));
    }

    @Override
    public void showFreeText(String freeText) {
        binding.amountText.setText(getString(R.string.atm_explanation_free, freeText));
    }

    /**
     * Creates the presenter only once; initViews calls this before presenter.refresh, so the
     * presenter exists when it calls back into the view.
     */
    protected void initPresenter() {
        if (presenter == null)
            presenter = new AtmCardPresenter(this);
    }

    @Override
    public void noActivityStarted() {
        // Marks the explanation as expanded in the presenter before showing the expanded image and
        // the amount and date texts; hideExplanation does the exact reverse.
        presenter.setExplanationCollapsed(false);
        binding.photoImage.setImageResource(R.drawable.atm_explanation_expanded);
        binding.amountText.setVisibility(View.VISIBLE);
        binding.dateText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExplanation() {
        presenter.setExplanationCollapsed(true);
        binding.photoImage.setImageResource(R.drawable.atm_explanation_collapsed);
        binding.amountText.setVisibility(View.GONE);
        binding.dateText.setVisibility(View.GONE);
    }

    @Override
    public void registerConnectivityReceiver() {
        // Sets the shared receiver field first and then hands off to the inherited registration.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The online flag is reassigned from the client's result and then passed to the
                // banner update.
                setOnline(online = SelravioRestClient.initClient());
                // The minimum version check runs only when the client reports being online.
                if (online)
                    MyApplication.checkMinimumVersion();
            }
        };
        super.registerConnectivityReceiver();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_atm_explanation_name:
            case R.id.text_atm_explanation_amount:
                // The amount text's visibility stands in for the toggle state: GONE means
                // collapsed, so a click expands; any other visibility collapses.
                if(binding.amountText.getVisibility() == View.GONE)
                    noActivityStarted();
                else
                    hideExplanation();
                break;
            case R.id.button_atm_cancel_subscription:
                // Opens an external map search for ATMs through a view intent.
                startActivity(IntentNavigator.createViewIntent("https://www.google.com/maps/search/atm"));
                break;
            case R.id.button_atm_confirm_subscription:
                startActivity(new Intent(this, ExchangeAtmActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be in place before initViews, because every setup step reads views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.atm_explanation);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start, so connectivity changes update the online state while the
        // screen is visible.
        registerConnectivityReceiver();
    }
}
