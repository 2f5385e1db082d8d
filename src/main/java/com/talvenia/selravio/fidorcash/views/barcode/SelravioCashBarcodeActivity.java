package com.talvenia.selravio.fidorcash.views.barcode;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.viewmodels.barcode.SelravioCashBarcodeViewModelInput;
import com.talvenia.selravio.fidorcash.views.SelravioCashActivity;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.CardActionCallback;

/**
 * The slip's barcode to show at the till, with its amount, what to do and how long it is valid;
 * the slip can be cancelled (deleted) here, and the nearby stores opened.
 */
public class SelravioCashBarcodeActivity extends SelravioCashActivity implements CardActionCallback, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate fills viewModel from the intent, and input() below depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_barcode);
        setupToolbarWithHomeTitle((Toolbar) findViewById(R.id.toolbar), R.string.cash_title);
        findViewById(R.id.delete_button).setOnClickListener(this);
        findViewById(R.id.nearby_button).setOnClickListener(this);
        // Called last, because the callbacks it triggers write into views and listeners set up
        // above.
        input().showBarcode();
    }

    @Override
    protected ViewModelInput noActivityStarted() {
        // Must return a view model, because super.onCreate calls setOutput on the value straight
        // away.
        return (ViewModelInput) getIntent().getSerializableExtra(SelravioCashPluginCoordinator.KEY_VIEWMODEL);
    }

    private SelravioCashBarcodeViewModelInput input() {
        return (SelravioCashBarcodeViewModelInput) viewModel;
    }

    private void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.delete_button) {
            input().deleteSlip();
        } else if (v.getId() == R.id.nearby_button) {
            input().nearby();
        }
    }

    @Override
    public void onTokenReceived(String amountText) {
        setText(R.id.amount_text, amountText);
    }

    @Override
    public void onImageReceived(String ean13, byte[] image) {
        // The bytes must be an encoded image. decodeByteArray returns null on anything else, and
        // the ImageView is then left empty.
        setText(R.id.barcode_text, ean13);
        ((ImageView) findViewById(R.id.barcode_image)).setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
    }

    @Override
    public void onStepChanged(int stepRes) {
        setText(R.id.step_text, getString(stepRes));
    }

    @Override
    public void onProgress(int messageRes) {
        setText(R.id.success_text, getString(messageRes));
    }

    @Override
    public void onAmountChanged(int labelRes, int valueRes) {
        setText(R.id.amount_label, getString(labelRes));
        setText(R.id.kind_text, getString(valueRes));
    }

    @Override
    public void onPinEntered(int pinRes, String expiry) {
        // pinRes is a format string whose one argument is the expiry text.
        setText(R.id.expiry_text, getString(pinRes, expiry));
    }

    @Override
    public void onRefresh() {
        showProgress();
    }

    @Override
    public void onComplete() {
        // Hides the progress that onRefresh showed, so the two are expected to come in pairs.
        hideProgress();
    }

    /** The barcode has no way back in the flow: back leaves it like close. */
    @Override
    public void onBackPressed() {
        input().cancel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cash_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and close both cancel, like back does, because there is no earlier step to return
        // to.
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_close) {
            input().cancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean shouldFinishOnComplete() {
        return false;
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return false;
    }
}
