/*
 * Shows a summary of a P2P transfer before it is confirmed. The transfer, contact and nickname
 * flag are read from intent extras, and populateView fills the labels. It then asks
 * CustomerController whether the receiver is registered: the email check is used for addresses and
 * nicknames, and the phone check otherwise. The confirm button opens TransferPinActivity, and the
 * edit button returns to a recipient screen chosen by the receiver type. Both use request code 1,
 * and result codes 2 and 14 complete or abort the transfer. The connectivity receiver enables the
 * confirm button only while online.
 */
package com.talvenia.selravio.views.sendmoney.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.EmailRegistrationListener;
import com.talvenia.selravio.controllers.services.registration.PhoneRegistrationListener;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;
import com.talvenia.selravio.views.sendmoney.TransferPinActivity;
import com.talvenia.selravio.views.sendmoney.p2p.nick_name.P2P02RecipientNickNameActivity;

import unnamed.Analytics;
import unnamed.ActivityP2P05ResumeBinding;
import unnamed.EmailValidator;
import unnamed.SelravioRestClient;
import unnamed.LocaleFormatter;
import unnamed.TextFormatUtils;

public class P2P05ResumeActivity extends SendMoneyBaseActivity {

    private PostInternalTransfer transfer;
    private ActivityP2P05ResumeBinding binding;
    private EmailValidator validator = new EmailValidator();
    private ContactsModel contact;
    /**
     * Defaults to false when the extra is absent. It only matters for receivers that fail
     * isValidLetters, whose label it then hides.
     */
    private boolean newPaymentByNickname;
    private CustomerController customerController;

    private void populateView() {
        setupToolbarWithTitleRes(binding.includedLayout.toolbarLayout, R.string.p2p_resume_title);
        showContact(contact);
        binding.labelThree.setText(contact.getName());
        // Receivers that pass isValidLetters are shown encoded. Otherwise the raw receiver is
        // shown, unless this is a new nickname payment, in which case the label is hidden.
        final String normalizedReceiver = validator.normalize(TextFormatUtils.stripSeparators(transfer.receiver));
        if(validator.isValidLetters(normalizedReceiver)) {
            binding.labelFour.setText(validator.encodeParam(normalizedReceiver));
        }
        else if(!newPaymentByNickname) {
            binding.labelFour.setText(transfer.receiver);
        }
        else {
            binding.labelFour.setVisibility(View.GONE);
        }

        // The amount is in cents: 1250 gives 12.50, followed by the euro string.
        binding.labelOne.setText(String.format("%s %s",
                LocaleFormatter.formatTwoDecimals(Double.valueOf((double) transfer.amount / 100.0D)), getString(R.string.euro)));
        binding.labelFive.setText(transfer.subject);
        // Taken from the label set just above, so recipient_name holds contact.getName() as text.
        transfer.setRecipient_name(binding.labelThree.getText().toString());

        RegistrationListener responseListener = new RegistrationListener() {

            public void onSuccessTelephonRegistered(String result) {}

            public void onSuccessRegisterTelephon() {}

            public void onSuccessUserCreated(Registration user) {}

            public void onSuccessSMSReceived(String code, String message) {}

            public void onSuccessUserUpdated() {}

            // Only the two exists callbacks and onError update the status label; the other
            // callbacks do nothing.
            public void onSuccessTelephoneExists(boolean exists) {
                if(exists) {
                    binding.labelTwo.setText(getString(R.string.p2p_resume_known_user));
                } else {
                    binding.labelTwo.setText(getString(R.string.p2p_resume_unknown_user));
                }
            }

            public void onSuccessMailExists(boolean exists) {
                if(exists) {
                    binding.labelTwo.setText(getString(R.string.p2p_resume_known_user));
                } else if (android.util.Patterns.EMAIL_ADDRESS.matcher(normalizedReceiver).matches()) {
                    binding.labelTwo.setText(getString(R.string.p2p_resume_unknown_user));
                } else {
                    binding.labelTwo.setText(getString(R.string.p2p_alias_resume_unknown_user));
                }

            }

            @Override
            public void onSuccessSchufaChecked(SchufaCheck schufaCheck) {
            }

            @Override
            public void onError(SelravioException ex) {
                // On error, the label falls back to the known-user text before the activity's
                // shared error handling runs.
                binding.labelTwo.setText(getString(R.string.p2p_resume_known_user));
                P2P05ResumeActivity.this.onError(ex);
            }
        };

        // Any receiver containing "@" or classed as a nickname is checked as an email, and
        // everything else as a phone number. The one listener is cast to whichever sub-interface
        // each call expects.
        if(transfer.receiver.contains("@") || isNicknameReceiver()) {
            customerController.checkEmailExists(transfer.receiver, (EmailRegistrationListener) responseListener);
        }
        else {
            customerController.checkTelephoneExists(transfer.receiver, (PhoneRegistrationListener) responseListener);
        }

        this.binding.secondButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent pinIntent = new Intent(P2P05ResumeActivity.this, TransferPinActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payment", transfer);
                bundle.putParcelable("contact", contact);
                bundle.putString("from", "P2P05ResumeActivity");
                pinIntent.putExtras(bundle);
                // Request code 1 is handled in onActivityResult with result codes 2 and 14.
                startActivityForResult(pinIntent, 1);
                Analytics.trackEvent(P2P05ResumeActivity.this, "g11d1z");
            }
        });
        this.binding.firstButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = createNextIntent();

                // CLEAR_TOP returns to an existing instance of the target screen in the stack
                // rather than stacking a new one. The payment and contact go along so the
                // recipient screen can restore them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payment", transfer);
                bundle.putParcelable("contact", contact);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            }
        });
    }

    private boolean isNicknameReceiver() {
        // A nickname is a non-empty receiver that matches neither the platform email pattern nor
        // the phone pattern. For example, "sunflower" is a nickname, but a digit string like "0170
        // 123456" is not.
        return transfer != null && transfer.receiver != null && transfer.receiver.length() > 0 && !android.util.Patterns.EMAIL_ADDRESS.matcher(transfer.receiver).matches()
                && !android.util.Patterns.PHONE.matcher(transfer.receiver).matches();
    }

    private Intent createNextIntent() {
        Intent intent;

        if (isNicknameReceiver() == true) {
            intent = new Intent(this.getApplicationContext(), P2P02RecipientNickNameActivity.class);
        }
        else {
            intent = new Intent(this.getApplicationContext(), P2P02RecipientActivity.class);
        }

        return intent;
    }

    @Override
    public void registerConnectivityReceiver() {
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                SelravioActivity.online = SelravioRestClient.isNetworkAvailable();

                if ( SelravioActivity.online ) {
                    MyApplication.checkMinimumVersion();
                }

                binding.secondButton.setEnabled(SelravioActivity.online);
            }
        };
        super.registerConnectivityReceiver();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes return without calling the base implementation. Result codes other
        // than 2 and 14 do nothing.
        if (requestCode != 1) {
            return;
        }

        if (resultCode == 2) {
            onTransferCompleted();
        }

        if (resultCode == 14) {
            onTransferAborted();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityP2P05ResumeBinding) DataBindingUtil.setContentView(this, R.layout.card_details_baseline);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // populateView reads transfer.receiver and contact.getName(), so both extras must be
            // present.
            transfer = (PostInternalTransfer) extras.getSerializable("payment");
            contact = (ContactsModel) extras.getParcelable("contact");
            newPaymentByNickname = extras.getBoolean("new_payment_by_nickname", false);
        }

        // Created before populateView, which uses it for the registration check.
        customerController = new CustomerController(getApplicationContext());

        populateView();
        setupBaseView();
    }

    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
    }
}
