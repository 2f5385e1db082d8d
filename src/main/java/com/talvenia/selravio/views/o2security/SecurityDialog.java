package com.talvenia.selravio.views.o2security;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioDialog;

import unnamed.ActivityPinLockedDialogBinding;
import unnamed.BasePresenter;
import unnamed.SecurityDialogPresenter;

/**
 * The security notice (locked login, pay PIN or account, maintenance, session): started with its
 * type in the extra "type"; SecurityDialogPresenter sets its texts and buttons.
 */
public class SecurityDialog extends SelravioDialog<BasePresenter> {

    /**
     * Each constant picks the texts and buttons that SecurityDialogPresenter shows. It travels as
     * a Serializable under "type".
     */
    public enum DialogType {
        PAYPIN_LOCKED_LOGIN,
        PAYPIN_LOCKED_MAIN,
        LOGIN_LOCKED,
        DISABLED_CARD_ACTIVATION,
        ACCOUNT_LOCKED,
        ACCOUNT_BROKEN,
        USER_LOCKED,
        MAINTENANCE_MODE,
        SESSION_EXPIRED,
        SESSION_LOGIN
    }

    @Override
    public boolean supportsNavigation() {
        // Answers false, so this notice opts out of the navigation that supportsNavigation gates.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPinLockedDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_locked_dialog);
        // A missing "type" extra reaches the presenter as null. The presenter is kept in no field.
        new SecurityDialogPresenter(this, binding, (DialogType) getIntent().getSerializableExtra("type"));
    }

    /**
     * Lifts the button bar above the text while the text can still scroll down under it.
     */
    public void setupScrollLayout(final View scrollView, final View buttonBar) {
        // Checked again on every scroll. canScrollVertically(1) is true while content remains
        // below, so the bar gets 8px of elevation then and 0 at the bottom.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() ->
                buttonBar.setElevation(scrollView.canScrollVertically(1) ? 8f : 0f));
    }
}
