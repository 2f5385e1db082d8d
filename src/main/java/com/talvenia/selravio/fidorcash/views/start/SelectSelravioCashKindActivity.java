package com.talvenia.selravio.fidorcash.views.start;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.viewmodels.start.SelectSelravioCashKindViewModelInput;
import com.talvenia.selravio.fidorcash.views.SelravioCashActivity;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.RetryCallback;

/**
 * First screen of the cash flow: pay in, withdraw, the tutorial or the nearby stores. Its buttons
 * stay disabled while the view model loads the limits of the chosen kind.
 */
public class SelectSelravioCashKindActivity extends SelravioCashActivity implements RetryCallback, View.OnClickListener {

    private View[] buttons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cash_kind);
        setupToolbarWithHomeTitle((Toolbar) findViewById(R.id.toolbar), R.string.cash_title);
        // The array order does not matter: onClick goes by view id, and all four buttons are
        // enabled and disabled together.
        buttons = new View[]{findViewById(R.id.cash_in_button), findViewById(R.id.cash_out_button),
                findViewById(R.id.tutorial_button), findViewById(R.id.nearby_button)};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }

    @Override
    protected ViewModelInput noActivityStarted() {
        return (ViewModelInput) getIntent().getSerializableExtra(SelravioCashPluginCoordinator.KEY_VIEWMODEL);
    }

    private SelectSelravioCashKindViewModelInput input() {
        return (SelectSelravioCashKindViewModelInput) viewModel;
    }

    @Override
    public void onClick(View v) {
        // A click on a view with any other id does nothing.
        int id = v.getId();
        if (id == R.id.cash_in_button) {
            input().startCashIn();
        } else if (id == R.id.cash_out_button) {
            input().startCashOut();
        } else if (id == R.id.tutorial_button) {
            input().openTutorial();
        } else if (id == R.id.nearby_button) {
            input().openNearby();
        }
    }

    @Override
    public void onOpen() {
        // Progress goes first, then the buttons turn on, so nothing is clickable while the spinner
        // still shows.
        hideProgress();
        for (View button : buttons) {
            button.setEnabled(true);
        }
    }

    @Override
    public void onClose() {
        // The buttons are disabled before progress shows, so a kind cannot be chosen twice while
        // its limits load.
        for (View button : buttons) {
            button.setEnabled(false);
        }
        showProgress();
    }

    @Override
    public void onBackPressed() {
        input().goBack();
    }

    /**
     * This screen inflates no close menu, so only the home arrow is handled here.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            input().goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean shouldFinishOnComplete() {
        // The start screen answers false, unlike the later cash screens, so it is not finished
        // when a flow completes.
        return false;
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return false;
    }
}
