package com.talvenia.selravio.fidorcash.views.tutorial;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.viewmodels.tutorial.SelravioCashTutorialViewModelInput;
import com.talvenia.selravio.fidorcash.views.SelravioCashActivity;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.LocaleFormatter;
import unnamed.RecordCallback;

/**
 * How cash works: the free withdrawals a month and the fee after them, and the notice for the
 * customer's kind (private or corporate).
 */
public class SelravioCashTutorialActivity extends SelravioCashActivity implements RecordCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_tutorial);
        setupToolbarWithHomeTitle((Toolbar) findViewById(R.id.toolbar), R.string.cash_tutorial);
        // This must follow setContentView: the callbacks look up their text views by id, and
        // before the layout is set they would get null.
        input().showTutorial();
    }

    @Override
    protected ViewModelInput noActivityStarted() {
        return (ViewModelInput) getIntent().getSerializableExtra(SelravioCashPluginCoordinator.KEY_VIEWMODEL);
    }

    private SelravioCashTutorialViewModelInput input() {
        return (SelravioCashTutorialViewModelInput) viewModel;
    }

    /**
     * The notice is chosen by the view model for the customer's kind and arrives as a string
     * resource id.
     */
    @Override
    public void onPositionChanged(int noticeRes) {
        ((TextView) findViewById(R.id.notice_text)).setText(noticeRes);
    }

    /**
     * The withdrawal count and the fee fill the two arguments of cash_tutorial_withdrawals. The
     * fee is formatted as currency first.
     */
    @Override
    public void onRecordSaved(Integer freeWithdrawals, long withdrawalFee) {
        ((TextView) findViewById(R.id.info_text)).setText(getString(R.string.cash_tutorial_withdrawals,
                freeWithdrawals, LocaleFormatter.formatCurrency(withdrawalFee)));
    }

    @Override
    public void onBackPressed() {
        input().goBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cash_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            input().goBack();
            return true;
        } else if (item.getItemId() == R.id.menu_close) {
            input().cancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean shouldFinishOnComplete() {
        return true;
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return false;
    }
}
