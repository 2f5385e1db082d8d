/*
 * Drives the recipient form shared by SEPA standing-order and scheduled-transfer screens. It
 * attaches listeners to the name, IBAN, subject and amount inputs of an
 * ActivityStandingOrderDetailsBinding, and those listeners lead into updateConfirmState, which
 * turns both action buttons on only when all four inputs validate and the network is available.
 * Subclasses supply sending, result handling and lifecycle steps, with E as the payload type they
 * send. The binding is set only by the one-argument constructor, so the no-argument constructor
 * leaves every binding-based method without a form. buildStandingOrder reads
 * standingOrderFragment, which only showNewStandingOrder or the parcelable overload of
 * showStandingOrderDetails assign.
 */
package com.talvenia.selravio.views.sendmoney;

import android.content.Context;
import android.content.Intent;
import android.support.design.R;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talvenia.customviews.edittext.EditTextAmount;
import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.ScheduleTransferDetailsFragment;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderDetailsFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AbstractInputFormatter;
import unnamed.AmountChangeListener;
import unnamed.KeyboardController;
import unnamed.ListTransactionAdapter;
import unnamed.LocaleFormatter;
import unnamed.ApiRestClient;
import unnamed.SearchTransactionAdapter;
import unnamed.TransactionRepository;
import unnamed.ActivityStandingOrderDetailsBinding;
import unnamed.TransferSubjectPresenter;

public abstract class SepaTransfersDetailsViewModel<E> {
    private boolean editAllowed = true;
    /**
     * Held in a field so the subject callback can detach and reattach itself while it trims
     * over-long text.
     */
    private EditTextO2.EditTextListener subjectListener;
    protected ActivityStandingOrderDetailsBinding binding;
    protected ScheduleTransferDetailsFragment scheduleFragment;
    protected StandingOrderDetailsFragment standingOrderFragment;
    protected MenuItem menuItem;
    /**
     * Last subject text after umlaut replacement; its length drives the counter label.
     */
    private String subject;

    public SepaTransfersDetailsViewModel(){

    }

    public SepaTransfersDetailsViewModel(ActivityStandingOrderDetailsBinding viewDataBinding) {
        binding = viewDataBinding;
        // Reads the subject already in the input so the counter is right before the user types
        // anything.
        subject = binding.subjectInput.getFormatSubject();

        updateSubjectCounter();
    }

    /**
     * The && chain stops at the first failing check, so later inputs are not validated once an
     * earlier one fails.
     */
    private boolean isFormValid(){
        boolean valid = isNameValid();
        valid = valid && binding.ibanInput.isValid();
        valid = valid && isAmountValid();
        valid = valid && isSubjectValid();
        return valid;
    }

    private void setupNameInput() {
        binding.userNameInput.setInfoboxText(com.talvenia.selravio.R.string.transfer_name_info);
        binding.userNameInput.setListener(new EditTextO2.EditTextListener() {

            @Override
            public void onTextUpdated(EditTextO2 editText, Editable text, int date) {
                updateConfirmState();
            }

            @Override
            public void onTextChange(EditTextO2 editText, CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onFocusChanged(EditTextO2 editText, boolean hasFocus) {
                // On leaving the field, the validation mark and active state both follow the name
                // check; on entering it, resetInput clears the previous mark while the user edits.
                if (!hasFocus) {
                    updateConfirmState();
                    binding.userNameInput.showValidation(binding.userNameInput.isNameValid());
                    binding.userNameInput.setInputActive(binding.userNameInput.isNameValid());
                } else {
                    binding.userNameInput.resetInput();
                }
            }
        });
    }

    private boolean isNameValid(){
        return binding.userNameInput.isNameValid();
    }

    private boolean isAmountValid(){
        return binding.amountInput.isAmountValid();
    }

    private boolean isSubjectValid(){
        return binding.subjectInput.isSubjectValid();
    }

    private void setupIbanInput() {
        binding.ibanInput.setListener(new EditTextO2.EditTextListener() {

            @Override
            public void onTextUpdated(EditTextO2 editText, Editable text, int date) {
                updateConfirmState();
            }

            @Override
            public void onTextChange(EditTextO2 editText, CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onFocusChanged(EditTextO2 editText, boolean hasFocus) {
                // Same focus rule as the name input, but the result comes from the IBAN input's
                // own isValid.
                if (!hasFocus) {
                    boolean iban = binding.ibanInput.isValid();
                    editText.showValidation(iban);
                    editText.setInputActive(iban);
                } else {
                    editText.resetInput();
                }
            }
        });
    }

    private void updateSubjectCounter() {
        // Builds a label of the form "current / maximum", such as "12 / 140" for a 12-character
        // subject under a maximum of 140, with digits formatted for the device locale.
        String label = String.format(
                Locale.getDefault(),
                "%d / %d", subject.length(),
                TransferSubjectPresenter.MAX_SUBJECT_LENGTH
        );
        binding.label.setText(label);
    }

    /**
     * Does nothing when the form is invalid, so passing false only disables the buttons while
     * every input is valid.
     */
    void setConfirmEnabled(boolean enabled) {
        if (isFormValid()) {
            binding.confirmButton.setEnabled(enabled);
            binding.secondaryButton.setEnabled(enabled);
        }
    }

    /**
     * Attaches the listeners in the order name, IBAN, subject, amount; setClickListeners also
     * calls this.
     */
    public void setupInputs() {
        setupNameInput();

        setupIbanInput();

        setupSubjectInput();

        setupAmountInput();
    }


    void setupEditorActions(SelravioActivity context) {
        // Puts the security keyboard on the amount input and routes its editor actions through the
        // listener below.
        KeyboardController keyboardController = context.createSecurityKeyboard(binding.keyboard, 2131165185);
        context.attachSecurityKeyboard(binding.amountInput.getInputText());
        binding.amountInput.attachListener(keyboardController);
        keyboardController.setEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean found = false;

                // On NEXT, focus moves to the nearest view below; the action counts as handled
                // only if that view is an EditText that was given focus.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    View next = v.focusSearch(View.FOCUS_DOWN);
                    if (next instanceof EditText) {
                        ((EditText) next).requestFocus();
                        found = true;
                    }
                }

                return found;
            }
        });
    }

    protected void setupSubjectInput(){
        binding.subjectInput.setMaxTextLength(TransferSubjectPresenter.MAX_SUBJECT_LENGTH);
        // Listen to all changes in subject field and keep it within the maximum length
        subjectListener = new EditTextO2.EditTextListener() {

            @Override
            public void onTextUpdated(EditTextO2 editText, Editable text, int date) {
                subject = AbstractInputFormatter.replaceUmlauts(text.toString());
                // Trimming only happens when the converted subject is longer than the maximum, not
                // the raw text.
                if (subject.length() > TransferSubjectPresenter.MAX_SUBJECT_LENGTH) {
                    // The listener is removed around setText so the text written here is not
                    // handled by this same callback during the trim.
                    binding.subjectInput.removeListener(subjectListener);
                    // Cuts the raw text by as many characters as the converted subject is over the
                    // limit; for example, with a raw length of 145, a converted length of 147 and
                    // a maximum of 140, diff = 145 - 7 = 138.
                    int diff = text.length() - (subject.length() - TransferSubjectPresenter.MAX_SUBJECT_LENGTH);
                    String tmp = text.subSequence(0, diff).toString();
                    editText.setText(tmp);
                    // The cursor is placed at the cut point, the end of the text.
                    editText.setSelection(diff);

                    // Recomputes the subject from the cut text so the counter and validity use
                    // what is now shown.
                    subject = AbstractInputFormatter.replaceUmlauts(tmp);
                    binding.subjectInput.setListener(subjectListener);
                }
                // Runs for every edit, trimmed or not, so the counter and buttons track each
                // change.
                updateSubjectCounter();
                updateConfirmState();
            }

            @Override
            public void onTextChange(EditTextO2 editText, CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onFocusChanged(EditTextO2 editText, boolean hasFocus) {
                // Unlike the name and IBAN fields, losing focus here only rechecks the buttons and
                // shows no validation mark.
                if (!hasFocus) {
                    updateConfirmState();
                }
            }
        };
        binding.subjectInput.setListener(subjectListener);
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    protected void setupExtraViews() {

    }

    protected void setupAmountInput(){
        binding.amountInput.setActionListener(new AmountChangeListener<EditTextAmount>() {
            @Override
            public void onAfterTextChanged(EditTextAmount editText, Editable s, int start) {
                updateConfirmState();
            }

            @Override
            public void onTextChanged(EditTextAmount editText, CharSequence s, int start, int before, int count) { }

            @Override
            public void onFocusChanged(EditTextAmount editText, boolean hasFocus) {
                // Amount edits and focus loss both recheck the buttons; focus gain does nothing.
                if (!hasFocus){
                    updateConfirmState();
                }
            }
        });
    }

    protected void updateConfirmState() {
        // Requires a valid form and a network connection; both buttons always share one state,
        // which is then passed to the subclass hook.
        boolean enabled = isFormValid() && ApiRestClient.isNetworkAvailable();
        binding.confirmButton.setEnabled(enabled);
        binding.secondaryButton.setEnabled(enabled);
        onConfirmEnabledChanged(enabled);
    }

    protected void onConfirmEnabledChanged(boolean enabled) {
        // empty method to be overridden
    }

    /**
     * The standing order is editable unless its next run is due today
     */
    public boolean isEditable(SepaStandingOrderParcelable standingOrder){
        return editAllowed && !isNextRunDue(standingOrder);
    }

    public boolean isNextRunDue(SepaStandingOrderParcelable standingOrder){
        // Starts false, so a next-run string that does not parse as yyyy-MM-dd counts as not due
        // and leaves the order editable.
        boolean isDue = false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date nextRun = format.parse(standingOrder.getNextRun());
            isDue = LocaleFormatter.isToday(nextRun);
        } catch (ParseException ex){
        }
        return isDue;
    }

    public SepaStandingOrderParcelable buildStandingOrder(){
        // The last payment date is passed as the seventh constructor argument and the first
        // payment date as the eighth.
        String period = standingOrderFragment.getLastPaymentDate();
        String interval = standingOrderFragment.getFirstPaymentDate();
        // Reads the current text of every input, so the order reflects unsaved edits on screen.
        return new SepaStandingOrderParcelable(
                binding.userNameInput.getText(),
                binding.ibanInput.getText(),
                binding.subjectInput.getFormatSubject(),
                binding.amountInput.getAmount(),
                standingOrderFragment.getMaxExecutions(),
                standingOrderFragment.getRepeatCount(),
                period,
                interval
        );
    }

    protected void setClickListeners(View.OnClickListener listener) {
        binding.confirmButton.setOnClickListener(listener);
        binding.secondaryButton.setOnClickListener(listener);
        // Wiring the click listeners also attaches all input listeners.
        setupInputs();
    }

    public abstract void onAttach(final SelravioActivity activity);

    public abstract void sendTransfer(final Context context, E data);

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 4, 7 and 5 go to the subclass; code 6 resets the IBAN hint text and marks the
        // input inactive; any other code is ignored.
        if (resultCode == 4 ||
                resultCode == 7 ||
                resultCode == 5) {
            handleResult(requestCode, resultCode, data);
        } else if (resultCode == 6) {
            binding.ibanInput.setInfoboxText(com.talvenia.selravio.R.string.transfer_iban_info);
            binding.ibanInput.setInputActive(false);
        }
    }

    protected abstract void handleResult(int requestCode, int resultCode, Intent data);

    protected void inflateMenu(MenuInflater inflater, FieldToEdit fieldToEdit) {}

    protected void prepareMenu(Menu menu) {}

    public void editField(SelravioActivity activity, FieldToEdit field) {}

    public abstract void onDestroyView(SelravioActivity activity);

    public abstract void onDetach(SelravioActivity activity);

    protected void setupAdapters(ActivityStandingOrderDetailsBinding binder) {

        // One list of all transactions backs both suggestion adapters.
        List<Transaction> allTransactions = new TransactionRepository().getAllTransactions();

        View.OnClickListener itemListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag must hold a SepaCreditTransferDetails, or the cast fails.
                SepaCreditTransferDetails transaction = (SepaCreditTransferDetails) view.getTag(2131755008);

                // Only the recipient name and IBAN are copied; amount and subject stay at their
                // defaults in the new transfer.
                PostSepaCreditTransfer transfer = new PostSepaCreditTransfer();
                transfer.remote_name = transaction.getRemote_name();
                transfer.remote_iban = transaction.getRemote_iban();
                // The cast to E is unchecked, so this assumes the subclass accepts a
                // PostSepaCreditTransfer as its payload.
                sendTransfer(binder.getRoot().getContext(), (E) transfer);
            }
        };

        Context context = binder.getRoot().getContext();
        // Name suggestions use a list adapter and IBAN suggestions a search adapter; both send the
        // same transfer on click.
        ListTransactionAdapter listAdapter =
                new ListTransactionAdapter(context, allTransactions, itemListener);
        binder.userNameInput.setAdapter(listAdapter);

        SearchTransactionAdapter searchAdapter =
                new SearchTransactionAdapter(context, allTransactions, itemListener);
        binder.ibanInput.setAdapter(searchAdapter);
    }

    /**
     * Leaves the buttons as they are; only the four inputs become disabled and unfocusable.
     */
    protected void disableInputs() {
        binding.userNameInput.setEnabled(false);
        binding.userNameInput.setFocusable(false);
        binding.ibanInput.setEnabled(false);
        binding.ibanInput.setFocusable(false);
        binding.amountInput.setEnabled(false);
        binding.amountInput.setFocusable(false);
        binding.subjectInput.setEnabled(false);
        binding.subjectInput.setFocusable(false);
    }

    /**
     * Name and IBAN use their own enableInput, the amount also has its error state reset, the
     * subject is taken out of read-only, and the secondary button is relabelled for editing.
     */
    protected void enableInputs() {
        binding.userNameInput.enableInput();
        binding.ibanInput.enableInput();
        binding.amountInput.setEnabled(true);
        binding.amountInput.setFocusable(true);
        binding.amountInput.resetState();
        binding.subjectInput.setEnabled(true);
        binding.subjectInput.setFocusable(true);
        binding.subjectInput.setReadOnly(false);
        binding.secondaryButton.setText(com.talvenia.selravio.R.string.transfer_details_edit);
    }

    public void showNewStandingOrder(final SelravioActivity activity){
        // Each show method replaces the fragment field, so the latest one shown is the one
        // buildStandingOrder reads.
        standingOrderFragment = StandingOrderDetailsFragment.newInstance();
        activity.addFragment(standingOrderFragment, R.id.container);
    }

    public void showStandingOrderDetails(
            final SelravioActivity activity,
            final SepaStandingOrderParcelable standingOrderParcelable){
        standingOrderFragment = StandingOrderDetailsFragment.newInstance(standingOrderParcelable);
        activity.addFragment(standingOrderFragment, R.id.container);
    }

    /**
     * A past transfer to start the order from (InputStandingOrderNavigator): its recipient fills the
     * form over the new order's schedule.
     */
    public void showStandingOrderDetails(final SelravioActivity activity, final PostSepaCreditTransfer transfer){
        // Fills only the name and IBAN from the past transfer and rechecks the buttons; no
        // fragment is added and the activity is not used.
        binding.userNameInput.setText(transfer.remote_name);
        binding.ibanInput.setText(transfer.remote_iban);
        updateConfirmState();
    }

    public void showNewSchedule(final SelravioActivity activity){
        scheduleFragment = ScheduleTransferDetailsFragment.newInstance();
        activity.addFragment(scheduleFragment,R.id.container);
    }

    public void showScheduleDetails(
            final SelravioActivity activity,
            final SepaStandingOrderParcelable standingOrderParcelable){
        scheduleFragment = ScheduleTransferDetailsFragment.newInstance(standingOrderParcelable);
        activity.addFragment(scheduleFragment, R.id.container);
    }

    /**
     * Passed to inflateMenu and editField, which do nothing in this class.
     */
    public enum FieldToEdit {
        AMOUNT,
        SUBJECT,
        FREQUENCY
    }
}
