/*
 * Drives the send-bonus contact form. It keeps the submit button, and the menu item once one is
 * set, enabled only while both inputs report valid, and it reformats the phone input on Done or
 * Enter. send builds a ContactsModel from the current field texts, shows progress and calls
 * redeemBonusWithContact with requestId. Success hides progress and opens a notification screen
 * with the contact's first name and the phone. Failure hides progress and passes the error to the
 * inherited handleError.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.bonus.ResponseRedeem;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.NotificationActivity;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import java.util.StringTokenizer;

import app.strings.NativeBridge;

public class SendBonusForm extends BonusBasePresenter implements TextView.OnEditorActionListener, EditTextO2.EditTextListener {

    private final ActivitySendBonusDetailsBinding binding;
    /**
     * Null until setMenuItem is called, which is why updateSendButtonState checks it.
     */
    private MenuItem menuItem;
    private final int requestId;

    public SendBonusForm(final ActivitySendBonusDetailsBinding contactFormBinding, final int requestId, final View.OnClickListener clicks) {
        this.binding = contactFormBinding;
        this.requestId = requestId;
        init(clicks);
    }

    private void init(final View.OnClickListener clicks) {
        bindListeners(clicks);
    }

    private void openNotification(final SelravioActivity activity,
                                  final ContactsModel contactsModel) {
        // The event is tracked before anything else, so it is logged even if no notification
        // screen opens.
        Analytics.trackEvent(activity, NativeBridge.lookupString(11920));

        // Takes the first whitespace-separated word of the name; for example, "first last" gives
        // "first".
        String name = (String)(new StringTokenizer(contactsModel.getName()).nextElement());

        // The phone is read from the input when the request completes, while the name comes from
        // the model captured in send.
        final String phone = binding.phoneInput.getText();

        if (name != null) {
            Intent bonusNotification = new Intent(activity, NotificationActivity.class);
            bonusNotification.putExtra(NativeBridge.lookupString(11921), NativeBridge.lookupString(11922));
            bonusNotification.putExtra(NativeBridge.lookupString(11923), name);
            bonusNotification.putExtra(NativeBridge.lookupString(11924), phone);
            activity.startActivity(bonusNotification);
        }
    }

    private void bindListeners(final View.OnClickListener clicks) {
        binding.submitButton.setOnClickListener(clicks);
        binding.userNameInput.setListener(this);
        binding.phoneInput.setListener(this);
        // The listener goes on the inner text view, since that is where Done and Enter key actions
        // are delivered.
        binding.phoneInput.getInputText().setOnEditorActionListener(this);
    }

    private void normalizeAmountInput() {
        // The text is normalized, and the field is rewritten in formatted form only when the
        // result is a valid number; invalid input stays as typed.
        final String input = TextFormatUtils.normalizeNumber(binding.phoneInput.getText());
        if (InputValidator.isValidNumber(input)) {
            binding.phoneInput.setText(TextFormatUtils.formatNumber(input));
        }
    }

    private void updateSendButtonState() {
        // Both inputs must be valid; setMenuItem applies the same rule.
        final boolean isEnabled = binding.phoneInput.isValid() && binding.userNameInput.isValid();

        binding.submitButton.setEnabled(isEnabled);

        if (menuItem != null) {
            menuItem.setVisible(isEnabled);
        }
    }

    public void setMenuItem(final MenuItem menuItem) {
        this.menuItem = menuItem;

        // menuItem must not be null here, because it is used without a check. Its visibility is
        // synced at once to the current validity.
        this.menuItem.setVisible(binding.phoneInput.isValid() && binding.userNameInput.isValid());
    }

    public void onContactSelected(final ContactsModel contactsModel) {
        binding.setContact(contactsModel);
    }

    public void send(final SelravioActivity activity) {
        // The model comes from the current field texts, not from a contact selected earlier.
        final ContactsModel model = new ContactsModel(binding.userNameInput.getText(), binding.phoneInput.getText());

        activity.showProgress();

        // A new BonusManager is created for each send.
        new BonusManager().redeemBonusWithContact(requestId, model, new ApiCallbacks.ResultCallback<ResponseRedeem.CustomerStatus>() {
            @Override
            public void onRetrievedObject(final ResponseRedeem.CustomerStatus status) {
                // Progress is hidden first in both outcomes, before the result is handled.
                activity.hideProgress();
                openNotification(activity, model);
            }

            @Override
            public void onError(final SelravioException e) {
                activity.hideProgress();
                handleError(activity, e);
            }
        });
    }

    @Override
    public boolean onEditorAction(final TextView view,
                                  final int actionId,
                                  final KeyEvent event) {
        boolean result = false;

        // && binds tighter than ||: either Done on the phone field, or an Enter key-down from any
        // view. When the action is not Done the event may be null, so it is checked before it is read.
        if (view.getId() == binding.phoneInput.getInputText().getId() && actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            normalizeAmountInput();
            // true tells the framework that this editor action has been handled.
            result = true;
        }

        return result;
    }

    @Override
    public void onBonusChanged() {

    }

    @Override
    public void onTextChange(final EditTextO2 t,
                             final CharSequence text,
                             final int start,
                             final int before,
                             final int count) {

    }

    @Override
    public void onTextUpdated(final EditTextO2 t,
                              final Editable text,
                              final int count) {
        // The button state is rechecked after every text update in either input.
        updateSendButtonState();
    }

    @Override
    public void onFocusChanged(final EditTextO2 v,
                               final boolean focus) {
        // normalizeAmountInput always works on phoneInput, whichever view matched this case.
        switch (v.getId()) {
            case R.id.email_input:
                if (!focus) {
                    normalizeAmountInput();
                }
                break;
        }

        // Any field losing focus rechecks the button state.
        if (!focus) {
            updateSendButtonState();
        }
    }
}
