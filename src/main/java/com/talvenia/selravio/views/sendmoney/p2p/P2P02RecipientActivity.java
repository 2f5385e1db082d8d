/*
 * Collects a recipient name and a phone number or email address for an internal transfer. Both
 * fields are validated while typing and again when focus is lost, and the action button is enabled
 * only when both pass. The contact and transfer come from intent extras or from saved state and
 * are handed to RecipientViewModel, which calls back onTransferReady to open
 * TransferAmountActivity with request code 1. When that screen returns OK, its amount and subject
 * are copied into both the presenter's transfer and this activity's transfer; any other result
 * closes this screen. A "next_activity" extra together with a valid contact name jumps straight to
 * the amount screen during creation.
 */
package com.talvenia.selravio.views.sendmoney.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostTransfer;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;
import com.talvenia.selravio.views.sendmoney.TransferAmountActivity;

import java.io.Serializable;

import unnamed.EmailValidator;
import unnamed.SelravioRestClient;
import unnamed.InputValidator;
import unnamed.InternalTransferCallback;
import unnamed.LoginFormBinding;
import unnamed.PhoneConstants;
import unnamed.RecipientViewModel;
import unnamed.TextFormatUtils;

public class P2P02RecipientActivity extends SendMoneyBaseActivity implements InternalTransferCallback {
    private LoginFormBinding binding;
    private RecipientViewModel presenter;
    private ContactsModel contact;
    private PostInternalTransfer transfer;
    /**
     * Used here for name checks (isValidDescription) and for normalization. Its isValidName result
     * also sends the recipient field into the phone-formatting branch on focus loss.
     */
    private EmailValidator recipientValidator = new EmailValidator();

    private void setupNameInput() {
        this.binding.userNameInput.setInfoboxText(R.string.p2p_recipient_name_info);
        this.binding.userNameInput.setListener(new EditTextO2.EditTextListener() {
            @Override
            public void onTextChange(EditTextO2 textView, CharSequence text, int start, int before, int count) {

                // An empty name clears the error state but disables the button.
                if (text.toString().equals("")) {
                    binding.userNameInput.setInputActive(true);
                    binding.actionButton.setEnabled(false);

                } else {

                    String recipient = TextFormatUtils.stripSeparators(binding.secondaryInput.getText());
                    // The double negation reduces to: the recipient passes the presenter's check
                    // or is a valid email, and isAllowedCustomer rejects it. For example, a valid
                    // email that isAllowedCustomer accepts leaves the button disabled.
                    binding.actionButton.setEnabled(!(!(presenter.isValidRecipient(recipient) || InputValidator.isValidEmail(recipient))
                            || presenter.isAllowedCustomer(InputValidator.stripSalutation(TextFormatUtils.stripSeparators(binding.secondaryInput.getText())))));
                }
            }

            @Override
            public void onTextUpdated(EditTextO2 v, Editable text, int group) {
                // Re-reads both fields so that the infoboxes and the button reflect the name and
                // the recipient together.
                String name = v.getText();

                String recipient = TextFormatUtils.stripSeparators(binding.secondaryInput.getText());
                String recipientGroup = InputValidator.stripSalutation(recipient);

                updateInfoboxes(name, recipientGroup);
                updateSendButton(name, recipientGroup);
            }

            @Override
            public void onFocusChanged(EditTextO2 v, boolean hasFocus) {
                // Fires only when focus leaves a non-empty name and there is no contact image. In
                // that case the typed name is shown as the contact.
                if (!hasFocus && binding.userNameInput.getText().compareTo("") != 0) {

                    if ((contact == null || contact.getImage() == null)) {
                        showContactName(binding.userNameInput.getText());
                    }
                }
            }
        });
    }

    private void updateSendButton(String name, String recipientGroup) {
        // Both checks must pass. isRecipientValid counts an empty recipient as valid, so an empty
        // recipient does not by itself keep the button disabled.
        binding.actionButton.setEnabled(isNameValid(name) && isRecipientValid(recipientGroup));
    }

    private boolean shouldRestoreState(Bundle savedInstanceState) {
        // True on a first launch, or when the saved state recorded no contact (see
        // onSaveInstanceState). In that case onCreate reads the contact and payment from the
        // intent extras instead of the saved bundle.
        return savedInstanceState == null || !savedInstanceState.getBoolean("on_destroy_with_automatic_next_step");
    }

    private void restoreState(Bundle savedInstanceState) {
        // Works for both the intent extras and a saved bundle, because both use the keys "contact"
        // and "payment". Missing keys leave the fields null.
        contact = savedInstanceState.getParcelable("contact");
        transfer = (PostInternalTransfer) savedInstanceState.getSerializable("payment");
    }

    private void startTransferAmount(PostInternalTransfer transfer, ContactsModel contact) {
        Intent i = new Intent(this, TransferAmountActivity.class);
        i.putExtra("payment", (Serializable) transfer);
        i.putExtra("contact", contact);
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }


    private void updateInfoboxes(String name, String recipient) {
        // Empty values are skipped, so an untouched field keeps its current state instead of being
        // flagged.
        if (name != null && !name.isEmpty()) {
            this.binding.userNameInput.setInputActive(isNameValid(name));
        }

        if (recipient != null && !recipient.isEmpty()) {
            this.binding.secondaryInput.setInputActive(isRecipientValid(recipient));
        }
    }

    private boolean isNameValid(String name) {
        return recipientValidator.isValidDescription(name);
    }

    private boolean isRecipientValid(String recipient) {
        boolean result = false;
        if (recipient != null) {
            String stripped = recipient.replaceAll(" ", "");
            // True when exactly one of the two PhoneConstants checks passes and isAllowedCustomer
            // rejects the recipient. The first check runs on the space-stripped text and the
            // second on the text as given. An empty string is also accepted, and null yields
            // false.
            if (PhoneConstants.nameField.or(PhoneConstants.purposeField).errorFor(stripped) == null != (PhoneConstants.occupationField.errorFor(recipient) == null) && !presenter.isAllowedCustomer(recipient)) {
                result = true;
            } else if (recipient.isEmpty()) {
                result = true;
            }
        }
        return result;
    }

    private void setupRecipientField() {
        this.binding.secondaryInput.setInfoboxText(R.string.p2p_recipient_a_infobox);
        this.binding.secondaryInput.setListener(new EditTextO2.EditTextListener() {
            @Override
            public void onTextChange(EditTextO2 textView, CharSequence text, int start, int before, int count) {
            }

            @Override
            public void onTextUpdated(EditTextO2 v, Editable text, int group) {
                String name = binding.userNameInput.getText();
                String recipient = TextFormatUtils.stripSeparators(v.getText());
                String recipientGroup = InputValidator.stripSalutation(recipient);

                updateSendButton(name, recipientGroup);

                // An allowed customer replaces the infobox with the excluded text and marks the
                // field inactive. The next focus loss sets the infobox text again.
                if (presenter.isAllowedCustomer(recipientGroup)) {
                    binding.secondaryInput.setInfoboxText(R.string.p2p_recipient_a_infobox_excluded);
                    binding.secondaryInput.setInputActive(false);
                }

            }

            @Override
            public void onFocusChanged(EditTextO2 v, boolean hasFocus) {
                // Classification uses the normalized, separator-free text, while the phone
                // formatting below works on the raw text as typed.
                if (!hasFocus && binding.secondaryInput.getText().length() > 0) {
                    String recipient = recipientValidator.normalize(TextFormatUtils.stripSeparators(binding.secondaryInput.getText()));
                    Boolean validPhoneOrEmail;

                    if (recipientValidator.isValidName(recipient)) {
                        String rawPhone = binding.secondaryInput.getText();

                        // The length check guards substring(0, 2). For example, "1701234" becomes
                        // "01701234" before formatting.
                        if (rawPhone.length() > 1) {
                            final String prefix = rawPhone.substring(0, 2);

                            // prepend the leading zero to numbers starting with 15, 16 or 17
                            if (prefix.compareTo("15") == 0 || prefix.compareTo("16") == 0 || prefix.compareTo("17") == 0) {
                                rawPhone = "0" + rawPhone;
                            }
                        }
                        
                        String phone = TextFormatUtils.formatLocalPhone(rawPhone);
                        binding.secondaryInput.setText(phone);
                        binding.secondaryInput.setInfoboxText(R.string.p2p_recipient_a_infobox);
                        // Validity is judged on the normalized recipient, not on the formatted
                        // text just written back into the field.
                        validPhoneOrEmail = presenter.isValidRecipient(recipient);
                    } else {
                        binding.secondaryInput.setInfoboxText(R.string.p2p_recipient_a_infobox_email);
                        validPhoneOrEmail = InputValidator.isValidEmail(recipient);
                    }
                    binding.secondaryInput.setInputActive(validPhoneOrEmail);
                } else {
                    // Gaining focus, or losing it while the field is empty, clears the error state
                    // and strips separators so the user edits the bare value.
                    binding.secondaryInput.setInputActive(true);
                    binding.secondaryInput.setText(TextFormatUtils.stripSeparators(binding.secondaryInput.getText()));
                }
            }
        });

        // A general text keyboard is kept because the field accepts email addresses as well as
        // phone numbers.
        this.binding.secondaryInput.getInputText().setRawInputType(InputType.TYPE_CLASS_TEXT);
        this.binding.secondaryInput.getInputText().setImeOptions(EditorInfo.IME_ACTION_NEXT);

        this.binding.secondaryInput.getInputText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;

                // The Next key validates and then sends, as a button press would, if the action
                // button is enabled at that point. Returning true consumes the action, so the
                // default focus move does not happen.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    presenter.validatePhone();

                    if (binding.actionButton.isEnabled()) {
                        presenter.onSendClicked(null);
                    }

                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onTransferReady(PostInternalTransfer transfer, ContactsModel contact) {
        startTransferAmount(transfer, contact);
    }

    @Override
    public void registerConnectivityReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // online holds the result of isNetworkAvailable(). The version check runs
                // only when that is true.
                SelravioActivity.online = SelravioRestClient.isNetworkAvailable();

                if (SelravioActivity.online ) {
                    MyApplication.checkMinimumVersion();
                }
                SelravioActivity.setOnline(SelravioActivity.online);
            }
        };

        super.registerConnectivityReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The amount and subject are copied into both the presenter's transfer and this
                // activity's transfer, and either one is created if it is null. The activity's
                // copy is the one written out in onSaveInstanceState.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    PostTransfer amountPayment = (PostTransfer) bundle.getSerializable("payment");

                    if (amountPayment != null) {

                        if (presenter.transfer == null) {
                            presenter.transfer = new PostInternalTransfer();
                        }

                        if (transfer == null) {
                            transfer = new PostInternalTransfer();
                        }

                        presenter.transfer.subject = amountPayment.subject;
                        transfer.subject = amountPayment.subject;

                        presenter.transfer.amount = amountPayment.amount;
                        transfer.amount = amountPayment.amount;

                        showContact(contact);
                    }
                }
            } else {
                // Any non-OK result, including backing out of the amount screen, closes this
                // screen too.
                finish();
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (LoginFormBinding) DataBindingUtil.setContentView(this, R.layout.p2p_recipient);
        setupToolbarWithTitleRes(binding.includedLayout.toolbarLayout, R.string.p2p_title);
        Bundle bundle = getIntent().getExtras();

        if(shouldRestoreState(savedInstanceState)) {
            if (bundle != null) {
                restoreState(bundle);

                // Auto-advance needs the "next_activity" key, and it reads this.contact, so a
                // contact must have been restored from the extras.
                if (bundle.containsKey("next_activity") && isNameValid(this.contact.getName())) {
                    binding.actionButton.setEnabled(true);
                    this.startTransferAmount(this.transfer, this.contact);
                }
            }
        }
        else {
            restoreState(savedInstanceState);
        }

        // Runs before the presenter exists and shows whatever contact was restored, which may be
        // null.
        showContact(this.contact);

        // The presenter receives the same transfer and contact references held here, and this
        // activity acts as its InternalTransferCallback.
        presenter = new RecipientViewModel(this, this.binding, this.transfer, this.contact, this);
        this.binding.setViewModel(presenter);
        setupUI(this.binding.rootLayout);
        setupNameInput();
        setupRecipientField();
    }

    @Override
    protected void onDestroy() {
        // The presenter is cleared before the base teardown runs.
        presenter = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The flag records whether a contact existed. shouldRestoreState reads it on re-creation
        // to choose between saved state and intent extras.
        outState.putBoolean("on_destroy_with_automatic_next_step", contact != null);
        outState.putParcelable("contact", contact);
        outState.putSerializable("payment", transfer);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
    }

    @Override
    public void setupUI(View view) {
        presenter.attachTouchListeners(view);
    }
}
