/*
 * Screen where the user enters a transfer amount, backed by a TransferAmountOutput view model that
 * supplies the balance, limits and authorization checks. onCreate creates the account listener,
 * reads the payment and an optional injected view model from the intent extras, picks the SEPA or
 * internal setup, and then binds the security keyboard. Each amount edit runs validateAmount,
 * which turns the view model's authorization into error text and the submit button state.
 * Submitting opens the subject screen with request code 1, and its results either reload the
 * amount or show a limit error. Back and home return the current amount to the caller with
 * RESULT_OK.
 */
package com.talvenia.selravio.views.sendmoney;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.customviews.edittext.EditTextAmount;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.entities.transfer.PostTransfer;
import com.talvenia.selravio.data.models.customer.Account;

import unnamed.AccountAmountBinding;
import unnamed.Analytics;
import unnamed.AmountChangeListener;
import unnamed.ApiCallbacks;
import unnamed.LocaleFormatter;
import unnamed.ApiRestClient;

/**
 * Part of the transfer money flow.
 * <p/>
 * Activity where the user chooses the amount of a transfer.
 */
public class TransferAmountActivity extends SendMoneyBaseActivity {

    /**
     * Payment received through the extras and returned by finishWithResult; for internal transfers
     * the view model works on its own copy of it.
     */
    private PostTransfer transfer;
    private AccountAmountBinding binding;
    private ContactsModel contact;
    private boolean newPaymentByNickname;
    private TransferAmountOutput viewModel;
    private boolean subjectPanelShown;
    private ApiCallbacks.ResultCallback<Account> accountListener;
    /**
     * Self reference used to start the subject screen and its transition.
     */
    private TransferAmountActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_amount);
        setupToolbarWithTitleRes(binding.includedBinding.toolbar, R.string.transfer_amount_title);

        Intent i = getIntent();

        // Must run before loadArguments, because the accountListener it creates is passed into the
        // view model constructor there.
        setupListeners();

        Bundle b = i.getExtras();
        if (b != null) {
            transfer = (PostTransfer) b.getSerializable("payment");
            newPaymentByNickname = b.getBoolean("new_payment_by_nickname", false);
            // An injected view model takes precedence; the setup methods build one only when none
            // is set.
            if (b.getSerializable("injected_view_model") != null) {
                viewModel = (TransferAmountOutput) b.getSerializable("injected_view_model");
            }
            loadArguments(b);
        }
        // Uses viewModel, which is only set when the intent carries extras.
        setupAmountView();
    }

    private void setupAmountView() {
        binding.amountInput.setMaxLimitAmount(viewModel.getTransferLimit());

        TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (binding.submitButton.isEnabled()) {
                        openSubjectScreen();
                    }
                    handled = true;
                }
                return handled;
            }
        };

        viewModel.bindView(this, binding, listener);
    }

    private void loadArguments(Bundle args) {

        // The SEPA path reads no contact, so contact stays null and no contact info is shown.
        if (transfer instanceof PostSepaCreditTransfer) {
            setupSepaViewModel();
        } else {
            setupViewModel(args);
            showContactInfo(contact);
        }

        if (transfer.amount != 0) {
            // The stored amount is in cents; 2550 becomes 25.5 and is shown with two decimals as
            // 25.50.
            double selectedAmount = transfer.amount / 100.0;
            binding.amountInput.setAmount(LocaleFormatter.formatTwoDecimals(selectedAmount));
            // The internal view model copies only the receiver, so the previous subject is
            // restored here onto the transfer it holds.
            viewModel.getTransfer().subject = transfer.subject;
        }
    }

    private void setAmountValid(boolean valid) {
        setAmountState(valid, 0);
    }

    /**
     * id selects the error text; 0 or less falls back to the generic invalid-amount message.
     */
    private void setAmountState(boolean valid, int id) {

        if (valid) {
            binding.amountInput.resetState();
            binding.submitButton.setEnabled(true);
        } else {
            // An invalid amount is cleared from the input, the event is tracked and submit is
            // disabled.
            binding.amountInput.clear();
            if (id > 0) {
                binding.amountInput.setErrorText(id);
            } else {
                binding.amountInput.setErrorText(R.string.transfer_amount_invalid);
            }
            Analytics.trackEvent(MyApplication.getAppContext(), "hkn467");

            binding.submitButton.setEnabled(false);
        }
    }

    private void setupViewModel(final Bundle b) {
        // On this path the contact is read from the same bundle as the payment.
        contact = (ContactsModel) b.getParcelable("contact");
        if (viewModel == null) {
            viewModel = new TransferAmountViewModel(
                    (PostInternalTransfer) transfer,
                    accountListener);
        }

        // Loading sets the balance and, when an account exists, calls the listener, which enables
        // the amount input.
        viewModel.load();

        String template = "%s %s";
        String currency = getString(R.string.currency_euro);
        String balance = LocaleFormatter.formatTwoDecimals(viewModel.getBalance());

        // Produces hint text such as "<send> 123.45 <euro>" from the send string, formatted
        // balance and currency name.
        String amountText = String.format(template, balance, currency);
        String text = getString(R.string.transfer_send) + " " + amountText;

        binding.hintView.setText(text);
    }

    private void setupSepaViewModel() {
        if (viewModel == null) {
            viewModel = new TransferAmountViewModel(
                    (PostSepaCreditTransfer) transfer,
                    accountListener);
        }

        viewModel.load();

        String template = "%s %s";
        String currency = getString(R.string.currency_euro);
        String balance = LocaleFormatter.formatTwoDecimals(viewModel.getBalance());

        String amountText = String.format(template, balance, currency);
        String text = getString(R.string.transfer_send) + " " + amountText;

        binding.hintView.setText(text);
    }


    private void setupListeners() {
        activity = this;
        // Submit stays off until validateAmount accepts an amount.
        binding.submitButton.setEnabled(false);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubjectScreen();
            }
        });

        binding.amountInput.resetState();
        binding.amountInput.setFocus();

        binding.amountInput.setActionListener(new AmountChangeListener<EditTextAmount>() {
            @Override
            public void onAfterTextChanged(EditTextAmount editText, Editable s, int start) {
                // Every completed edit is revalidated against the view model's limits.
                validateAmount();
            }

            @Override
            public void onTextChanged(
                    EditTextAmount editText,
                    CharSequence s, int start,
                    int before, int count) {

            }

            @Override
            public void onFocusChanged(EditTextAmount editText, boolean hasFocus) {
            }
        });

        // Enables the amount input once the account is retrieved
        accountListener = new ApiCallbacks.ResultCallback<Account>() {
            // Not part of the callback interface; reached only through onRetrievedObject.
            public void onAccountLoaded(Account account) {
                binding.amountInput.setEnabled(true);
            }

            @Override
            public void onError(SelravioException ex) {

            }

            @Override
            public void onRetrievedObject(Account object) {
                onAccountLoaded(object);
            }
        };
    }


    private void openSubjectScreen() {
        Intent i = new Intent(getApplicationContext(), TransferSubjectActivity.class);
        Bundle bundle = new Bundle();
        // Sends the view model's transfer, which carries the latest amount, rather than the
        // transfer field.
        bundle.putSerializable("payment", viewModel.getTransfer());
        // A contact exists only on the internal path, so it selects both the extras and the
        // analytics event.
        if (contact != null) {
            bundle.putParcelable("contact", contact);
            bundle.putBoolean("new_payment_by_nickname", newPaymentByNickname);
            Analytics.trackEvent(MyApplication.getAppContext(), "ikcab8");
        } else {
            Analytics.trackEvent(MyApplication.getAppContext(), "rjx6fx");
        }
        i.putExtras(bundle);
        // Request code 1 is the one onActivityResult reacts to.
        activity.startActivityForResult(i, 1);
        activity.overridePendingTransition(2131034124, 2131034129);
    }


    private void validateAmount() {
        viewModel.setAmount(binding.amountInput.getAmount());
        TransferAmountOutput.PaymentAuthorization auth = viewModel.getAuthorization();
        // A zero amount only disables submit; no error text is shown and the input is not cleared.
        if (auth == TransferAmountOutput.PaymentAuthorization.AMOUNT_ZERO) {
            binding.submitButton.setEnabled(false);
        } else if (auth == TransferAmountOutput.PaymentAuthorization.AMOUNT_HIGHER_THAN_LIMIT) {
            setAmountState(false, R.string.transfer_amount_over_limit);
            binding.submitButton.setEnabled(false);
        } else if (auth == TransferAmountOutput.PaymentAuthorization.AMOUNT_HIGHER_THAN_DAILY_LIMIT) {
            setAmountState(false, R.string.transfer_amount_over_daily_limit);
            binding.submitButton.setEnabled(false);
        } else if (auth == TransferAmountOutput.PaymentAuthorization.AMOUNT_HIGHER_THAN_BALANCE) {
            // Over-balance uses the generic invalid text, since setAmountValid passes id 0.
            setAmountValid(false);
            binding.submitButton.setEnabled(false);
        } else {
            // Any other result, including AUTHORIZED, resets the error state and enables submit.
            setAmountValid(true);
        }
    }

    private void finishWithResult() {
        Intent returnIntent = new Intent();
        Bundle b = new Bundle();

        // Pushes the current input into the view model first so the returned transfer carries the
        // amount now on screen, in cents.
        viewModel.setAmount(binding.amountInput.getAmount());
        transfer.amount = viewModel.getAmount();
        b.putSerializable("payment", transfer);
        // Contact is null on the SEPA path and is put into the result as null.
        b.putParcelable("contact", contact);

        returnIntent.putExtras(b);
        setResult(RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(2131034125, 2131034130);
    }


    @Override
    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
    }

    @Override
    public void registerConnectivityReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // online is true when the device is connected, and only
                // then is the minimum version checked.
                online = ApiRestClient.isNetworkAvailable();
                // setOnline runs for both states; the version check runs only when online.
                if (online) {
                    MyApplication.checkMinimumVersion();
                }
                setOnline(online);
            }
        };
        super.registerConnectivityReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // Reloads the transfer returned by the subject screen, keeping the old one when
                // the result has no extras.
                Bundle b = data.getExtras();

                if (b != null) {
                    transfer = (PostTransfer) b.getSerializable("payment");
                }
                // Rebuilds the listeners and reloads the amount; the existing view model is kept
                // because the setup methods create one only when it is null.
                setupListeners();
                toggleKeyboard();
                loadArguments(b);
            } else if (resultCode == 2) {
                setAmountState(false, R.string.transfer_amount_over_daily_limit);
            } else if (resultCode == 14) {
                setAmountState(false, R.string.transfer_amount_over_limit);
            } else if (resultCode == 13) {
                setAmountState(false, R.string.transfer_amount_over_monthly_limit);
            } else if (resultCode == 9) {
                setAmountValid(false);
            } else if (resultCode == 8) {
                setAmountState(false, R.string.transfer_amount_not_possible);
            } else if (resultCode == 6) {
                handleTransferError(this);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // While the subject panel is shown, a visible keyboard is hidden first and only the next
        // back press returns the result.
        if (subjectPanelShown) {
            if (binding.keyboard.getVisibility() == View.VISIBLE) {
                binding.keyboard.setVisibility(View.INVISIBLE);
            } else {
                finishWithResult();
            }
        } else {
            finishWithResult();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // This menu item opens the subject screen like submit does, while home returns the
            // amount to the caller.
            case 2131756817:
                openSubjectScreen();
                break;
            case android.R.id.home:
                finishWithResult();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

}
