/*
 * Screen for setting the transaction pin, with its logic in a PinSetPresenter that gets the
 * inflated layout binding. A boolean extra on the starting intent switches it into reset mode. In
 * reset mode the toolbar is set up without home, and an info dialog is shown each time the
 * activity starts.
 */
package com.talvenia.selravio.views.transaction.pin;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.IntentNavigator;
import unnamed.NewPinBinding;
import unnamed.PinSetPresenter;

/**
 * Screen for setting the transaction pin.
 */
public class TransactionPinSetActivity extends SelravioActivity {

    /**
     * Intent extra key for the reset mode; a missing bundle or a missing key is read as false.
     */
    public static String EXTRA_SHOW_RESET_DIALOG = "SHOW_RESET_DIALOG";

    private PinSetPresenter presenter;

    private NewPinBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.new_pin);
        // The presenter is created before the toolbar is set up, so it sees the binding as soon as
        // the layout is inflated.
        presenter = new PinSetPresenter(this, binding);

        Bundle bundle = getInstance().getIntent().getExtras();
        // The same extra is checked again in onStart, so the toolbar style and the dialog always
        // agree.
        if (bundle != null && bundle.getBoolean(EXTRA_SHOW_RESET_DIALOG, false)) {
            setupToolbarWithoutHome(binding.toolbarBinding.toolbar, R.string.set_title);
        } else {
            setupToolbarWithTitleRes(binding.toolbarBinding.toolbar, R.string.set_title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;

    }

    @Override
    protected void onStart() {
        super.onStart();

        Bundle bundle = getInstance().getIntent().getExtras();
        // This check runs in onStart rather than onCreate, so the info dialog is shown again every
        // time the activity becomes visible while the extra is true.
        if (bundle != null && bundle.getBoolean(EXTRA_SHOW_RESET_DIALOG, false)) {
            IntentNavigator.showInfoDialog(this, R.string.reset_pin_info_title, R.string.reset_pin_info_call_to_action);
        }
    }

}
