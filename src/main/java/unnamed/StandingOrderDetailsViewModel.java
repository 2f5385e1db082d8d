/*
 * Shows an existing standing order and lets the user edit amount and subject, with rhythm set
 * through the frequency picker. Saving and deleting both go through PIN screens. fillFields stores
 * the order and fills read-only inputs, and clicks on amount or subject call editField. The first
 * such click switches into edit mode by replacing the menu with a save menu. In edit mode
 * editField validates the amount and opens the update PIN screen with a rebuilt order that carries
 * the original id. The save item and secondary button appear only while the form is valid and
 * differs from the loaded order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsViewModel;

import app.strings.NativeBridge;

public class StandingOrderDetailsViewModel
        extends SepaTransfersDetailsViewModel<SepaStandingOrderParcelable>
        implements ScheduleChangeListener {

    /**
     * Set by fillFields. Most methods here dereference it, so fillFields must run before them.
     */
    protected SepaStandingOrderParcelable standingOrder;
    /**
     * Becomes true only once inflateMenu gets past its client check; from then on editField treats
     * clicks as save attempts.
     */
    private boolean editMode = false;
    private Menu menu;
    private PayPinNavigator navigator;

    public StandingOrderDetailsViewModel() {
    }

    public StandingOrderDetailsViewModel(ActivityStandingOrderDetailsBinding binding) {
        super(binding);
        navigator = new PayPinNavigator();
    }

    protected void onSetupComplete() {
        // The hint appears only when both the last failure date and the error code are non-empty;
        // a null error code, for example, skips it.
        if (standingOrder.getLastFailed() != null && !standingOrder.getLastFailed().isEmpty() &&
                standingOrder.getErrorCode() != null && !standingOrder.getErrorCode().isEmpty()) {
            binding.hintView.setVisibility(View.VISIBLE);
            showFailureMessage(R.string.standing_order_execution_common_failure,
                    R.string.standing_order_execution_pending_failure);
        }
    }

    @Override public void isFormValid() {
        // A schedule change from the spinner re-runs the inherited confirm-state check.
        updateConfirmState();
    }

    // True when amount, subject or rhythm differ from the loaded order
    protected boolean setupRecipientListener() {
        // Compares a freshly built order with the loaded one, e.g. changing only the rhythm from 1
        // to 3 months returns true. Dates are not compared.
        SepaStandingOrderParcelable parcelable = buildStandingOrder();
        return !standingOrder.getAmount().equals(parcelable.getAmount())
                || !standingOrder.getSubject().equals(parcelable.getSubject())
                || !standingOrder.getRhythmMonthly().equals(parcelable.getRhythmMonthly());
    }

    protected void isRecipientFilled() {
        // Points the shared standing-order fragment at this object as form data and shows the
        // frequency picker when edit mode starts.
        standingOrderFragment.setSaveContact(true);
        standingOrderFragment.setFormData(this);
        standingOrderFragment.showFrequencyPicker();
    }

    @Override
    protected void handleResult(int requestCode, int resultCode, Intent data) {
        // Nothing to do
    }

    @Override
    public void sendTransfer(Context context, SepaStandingOrderParcelable order) {
        // Fields are filled first, so standingOrder is already set when the branches below run.
        fillFields(order);
        // An order that is not due gets a transparent confirm button, a visible cancel button and
        // a max amount of 500000. A due order has its subject locked and shows the end-date
        // picker.
        if (!isNextRunDue(order)) {
            binding.confirmButton.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            binding.confirmButton.setTextColor(ContextCompat.getColor(context, R.color.selravio_pale_blue));
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(R.string.standing_order_cancel);
            binding.amountInput.setMaxAmount(500000);
        } else {
            binding.amountInput.hideError();
            binding.subjectInput.setEditable(false);
            // The fragment may be null at this point, so the end-date picker is shown only when
            // the fragment exists.
            if (standingOrderFragment != null) {
                standingOrderFragment.showEndDatePicker();
            }
        }
    }

    protected void showFailureMessage(int failed, int lastFailed) {
        Context context = binding.getRoot().getContext();
        // This is the fallback format, replaced when the error code matches one of two known
        // codes. The first match uses the resource passed in as failed, the second the
        // pending-failure text.
        String format = NativeBridge.lookupString(547);
        if (standingOrder.getErrorCode().equals(NativeBridge.lookupString(548))) {
            format = context.getString(failed);
        } else if (standingOrder.getErrorCode().equals(NativeBridge.lookupString(549))) {
            format = context.getString(R.string.standing_order_execution_pending_failure);
        }
        // The format receives one argument, the formatted last failure date.
        binding.hintView.setText(String.format(format, DateFormatter.formatDate(standingOrder.getLastFailed())));
    }

    @Override
    protected void prepareMenu(Menu menu) {
        // Kept so inflateMenu can later clear and reinflate it, which means prepareMenu must run
        // before inflateMenu.
        this.menu = menu;
        // An expired order is shown read-only: the title becomes the first run date, confirm is
        // hidden, and the delete item is hidden when present.
        if (standingOrder != null && standingOrder.isExpired()) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.titleView.setText(DateFormatter.formatDate(standingOrder.getFirstRun()));
            binding.confirmButton.setVisibility(View.GONE);
            MenuItem delete = this.menu.findItem(R.id.action_delete);
            if (delete != null) {
                delete.setVisible(false);
            }
        }
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, FieldToEdit fieldToEdit) {
        // Edit mode is entered only when SelravioRestClient.initClient() returns true; otherwise
        // the click changes nothing.
        if (SelravioRestClient.initClient()) {
            editMode = true;
            enableInputs();
            isRecipientFilled();
            // The old menu is replaced by the save menu, whose confirm item stays hidden until
            // onConfirmEnabledChanged shows it.
            menu.clear();
            inflater.inflate(R.menu.save, menu);
            menuItem = menu.findItem(R.id.action_confirm);
            menuItem.setVisible(false);
            setupSubjectInput();
            setupAmountInput();
            // A null field focuses the amount input, the same as AMOUNT.
            if (fieldToEdit != null) {
                switch (fieldToEdit) {
                    case AMOUNT:
                        binding.amountInput.requestFocus();
                        break;
                    case SUBJECT:
                        binding.subjectInput.requestFocus();
                        break;
                }
            } else {
                binding.amountInput.requestFocus();
            }
            // The secondary button stays disabled until the form is both valid and changed.
            binding.secondaryButton.setEnabled(false);
        }
    }

    @Override
    public void onAttach(SelravioActivity selravioActivity) {
        selravioActivity.setupToolbarWithTitleRes(binding.includedBinding.toolbar, R.string.standing_orders);

        binding.amountInput.setErrorText(R.string.standing_order_amount_zero);
        binding.confirmButton.setText(R.string.standing_order_save);
        // Confirm starts disabled, with the save label.
        binding.confirmButton.setEnabled(false);
    }

    protected void fillFields(SepaStandingOrderParcelable details) {
        standingOrder = details;
        binding.userNameInput.setText(details.getRemoteName());
        binding.ibanInput.setText(TextFormatUtils.mask(details.getRemoteIban(), 4));
        // Only intValue is formatted, so a fractional part is dropped, e.g. 12.50 shows as 12.
        binding.amountInput.setAmount(LocaleFormatter.formatCurrency(details.getAmount().intValue()));
        binding.subjectInput.getInputText().setSingleLine(true);
        binding.subjectInput.setText(details.getSubject());
        binding.rootLayout.requestFocus();
        binding.userNameInput.setEditable(false);
        binding.ibanInput.setEditable(false);

        // Clicks on amount or subject go to editField, and the context check skips the call when
        // the root's context is not a SelravioActivity.
        binding.amountInput.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = binding.getRoot().getContext();
                if (context instanceof SelravioActivity) {
                    editField((SelravioActivity) context, FieldToEdit.AMOUNT);
                }
            }
        });
        binding.subjectInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = binding.getRoot().getContext();
                if (context instanceof SelravioActivity) {
                    editField((SelravioActivity) context, FieldToEdit.SUBJECT);
                }
            }
        });
        // Inputs are disabled after filling, and onSetupComplete runs last so the failure hint
        // reads the stored order.
        disableInputs();
        onSetupComplete();
    }

    @Override
    protected void onConfirmEnabledChanged(boolean valid) {
        // menuItem is only assigned in inflateMenu, so validity changes before edit mode are
        // ignored.
        if (menuItem != null) {
            // A valid form is not enough; the order must also differ from the loaded one, so a
            // valid but unchanged form keeps save hidden.
            boolean show = valid && setupRecipientListener();
            menuItem.setVisible(show);
            binding.secondaryButton.setEnabled(show);
        }
    }

    @Override
    public void editField(final SelravioActivity selravioActivity, FieldToEdit field) {
        if (editMode) {
            // A zero amount and an otherwise invalid amount both show the error and stop the save.
            if (binding.amountInput.getAmount() == 0) {
                binding.amountInput.showError();
            } else if (!binding.amountInput.isAmountValid()) {
                binding.amountInput.showError();
            } else {
                SepaStandingOrderParcelable updatedOrder = buildStandingOrder();
                // The loaded order's id is copied onto the rebuilt order so the update targets the
                // same order.
                updatedOrder.setId(standingOrder.getId());
                startUpdate(selravioActivity, updatedOrder);
            }
        } else {
            // Outside edit mode a click enters edit mode and focuses the clicked field.
            inflateMenu(selravioActivity.getMenuInflater(), field);
        }
    }

    protected void startUpdate(SelravioActivity selravioActivity, SepaStandingOrderParcelable updatedOrder) {
        navigator.openUpdatePin(selravioActivity, updatedOrder);
    }

    @Override
    public void onDetach(final SelravioActivity selravioActivity) {
        // Asks for confirmation first; only a confirm click opens the delete PIN screen for the
        // loaded order.
        navigator.showConfirmDialog(selravioActivity, R.string.delete_standing_order,
                R.string.are_you_sure_about_deleting_standing_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigator.openDeleteConfirmation(selravioActivity, standingOrder);
                    }
                });
    }

    @Override
    public void onDestroyView(SelravioActivity selravioActivity) {
        // Reuses the same delete confirmation flow as onDetach.
        onDetach(selravioActivity);
    }
}
