/*
 * Contacts step of sending bonus. onCreate binds the activity_contacts_refer_friends layout and
 * builds SendBonusStepFragment over it, with this screen as context and FingerprintSetupListener.
 * It hands the fragment the amount from the intent, then starts it through
 * checkPermissionAndStart. A granted permission result leads to showSetupPrompt, and the
 * listener's complete and skipped answers become onEnableAction and onDisableAction.
 */
package com.talvenia.selravio.views.bonus.sendbonus;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;
import unnamed.FingerprintSetupListener;
import unnamed.SearchBinding;
import unnamed.SendBonusStepFragment;

/**
 * The contacts step of sending redeemed bonus to a contact (RedeemPresenter.openSendBonus starts it
 * with the amount as an extra): the contacts search run by SendBonusStepFragment, which hands the
 * amount on to the contact list and the details step. No layout of its own is named: it shows the
 * contacts search layout that the refer-a-friend picker shows (activity_contacts_refer_friends,
 * SearchBinding), the same presenter base on the same binding.
 */
public class ContactsSendBonusActivity extends SelravioActivity implements FingerprintSetupListener {

    private SendBonusStepFragment presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts_refer_friends);
        // Built directly with new and kept in a field, not added through a fragment manager.
        presenter = new SendBonusStepFragment(this, this, binding);
        // RedeemPresenter.openSendBonus puts the amount under this id.
        presenter.setPosition(getIntent().getIntExtra(NativeBridge.decode(11568), 0));
        // Runs after setPosition, so the amount is in place when the search starts. getIntExtra
        // gives 0 when the extra is missing.
        presenter.checkPermissionAndStart();
    }

    /** The presenter asks for the contacts permission with request code 1. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, which a cancelled request gives, and a
        // denial both leave the prompt unshown.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.showSetupPrompt();
        }
    }

    @Override
    public void onSetupComplete() {
        // The prompt's outcome goes straight to the presenter: complete enables the action,
        // skipped disables it.
        presenter.onEnableAction();
    }

    @Override
    public void onSetupSkipped() {
        presenter.onDisableAction();
    }
}
