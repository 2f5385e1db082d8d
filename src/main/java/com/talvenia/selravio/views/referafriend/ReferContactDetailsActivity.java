package com.talvenia.selravio.views.referafriend;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;
import unnamed.InviteFriendPresenter;
import unnamed.InviteFriendView;

/**
 * Invites one contact (ContactInviteViewHolder passes the chosen contact; the refer presenters open
 * it with none, for a number typed by hand): InviteFriendPresenter checks the number, builds the
 * invitation from the screen's template and sends it. The presenter takes no binding, so the
 * layout (activity_refer_contact_details) is found by id. The screen's InviteFriendView is an inner
 * class: SelravioActivity's static showErrorMessage(int) keeps the activity from being it.
 */
public class ReferContactDetailsActivity extends SelravioActivity implements TextWatcher, View.OnClickListener {

    private InviteFriendPresenter presenter;
    private EditText nameInput;
    private EditText phoneInput;
    private TextView messageText;
    private TextView errorText;
    private Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_contact_details);
        nameInput = (EditText) findViewById(R.id.refer_contact_name);
        phoneInput = (EditText) findViewById(R.id.refer_contact_phone);
        messageText = (TextView) findViewById(R.id.refer_contact_message);
        errorText = (TextView) findViewById(R.id.refer_contact_error);
        sendButton = (Button) findViewById(R.id.refer_contact_send);

        // ContactInviteViewHolder puts the contact under this id.
        ContactsModel contact = getIntent().getParcelableExtra(NativeBridge.lookupString(16199));
        presenter = new InviteFriendPresenter(new InviteView(), contact, getString(R.string.refer_contact_invite_template));
        if (presenter.hasContact()) {
            nameInput.setText(presenter.getContactName());
            phoneInput.setText(presenter.getContactPhone());
        }
        onInputChanged();
        nameInput.addTextChangedListener(this);
        phoneInput.addTextChangedListener(this);
        sendButton.setOnClickListener(this);
    }

    private void onInputChanged() {
        presenter.setContactName(nameInput.getText().toString());
        messageText.setText(presenter.getContactName() == null ? "" : presenter.buildInviteText(presenter.getContactName()));
        String phone = phoneInput.getText().toString();
        presenter.validateInvite(phone, phone);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneInput.getText().toString();
        presenter.checkInvitation(presenter.getContactName(), phone, messageText.getText(), phone, presenter.getOwnPhone());
    }

    @Override
    public void afterTextChanged(Editable s) {
        onInputChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private class InviteView implements InviteFriendView {

        @Override
        public void enableSend() {
            sendButton.setEnabled(true);
        }

        @Override
        public void disableSend() {
            sendButton.setEnabled(false);
        }

        @Override
        public void setInvitable(boolean invitable) {
            sendButton.setEnabled(invitable);
        }

        @Override
        public void setInviteValid(boolean valid) {
            if (valid) {
                errorText.setVisibility(View.GONE);
            }
        }

        @Override
        public void showErrorMessage(int messageResId) {
            errorText.setText(messageResId);
            errorText.setVisibility(View.VISIBLE);
        }

        @Override
        public void showError(SelravioException error) {
            showErrorMessage(R.string.invitation_error_message);
        }

        /** The check and the sending share the screen's one progress dialog, which sending closes. */
        @Override
        public void hideCheckProgress() {
        }

        /** The refer presenters open this screen for result 1000. */
        @Override
        public void onInvitationSent() {
            ReferContactDetailsActivity.this.hideProgress();
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void showProgress() {
            ReferContactDetailsActivity.this.showProgress();
        }

        @Override
        public void hideProgress() {
            ReferContactDetailsActivity.this.hideProgress();
        }
    }
}
