/*
 * Runs the refer-a-friend contacts search. onCreate builds ReferSetupPresenter over this activity
 * and the binding and asks it to check the contacts permission. A grant arriving through the
 * permission callback makes the presenter show its setup prompt. The FingerprintSetupListener
 * callbacks turn the presenter's action on or off.
 */
package com.talvenia.selravio.views.referafriend;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.FingerprintSetupListener;
import unnamed.ReferSetupPresenter;
import unnamed.SearchBinding;

/**
 * The contact picker that the invitation history's invite button opens: the contacts search
 * (activity_contacts_refer_friends, SearchBinding) run by ReferSetupPresenter. The search tells this
 * screen whether its query completes the choice, and the presenter marks its action so.
 */
public class ContactsReferFriendsActivity extends SelravioActivity implements FingerprintSetupListener {

    private ReferSetupPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts_refer_friends);
        // The activity is passed twice: once as the host screen and once as the
        // FingerprintSetupListener that receives the setup result.
        presenter = new ReferSetupPresenter(this, this, binding);
        presenter.checkPermissionAndStart();
    }

    /** The presenter asks for the contacts permission with request code 1. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android returns for a cancelled request, and a denial
        // both leave the screen as it is.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.showSetupPrompt();
        }
    }

    @Override
    public void onSetupComplete() {
        presenter.onEnableAction();
    }

    @Override
    public void onSetupSkipped() {
        presenter.onDisableAction();
    }
}
