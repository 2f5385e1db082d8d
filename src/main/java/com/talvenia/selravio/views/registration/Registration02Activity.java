package com.talvenia.selravio.views.registration;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;

import unnamed.PersonalDataFragment;
import unnamed.Registration02Binding;
import unnamed.Registration02Presenter;

/**
 * Second registration step (personal data), reached once the telephone is registered; its
 * presenter fills the personal data form and shows the previous address when it is needed.
 */
public class Registration02Activity extends RegistrationBaseActivity {
    private static final String PERSONAL_DATA_TAG = "personal_data";
    private Registration02Presenter presenter;

    /** The personal data form, run by its presenter. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Registration02Binding binding = Registration02Binding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        presenter = new Registration02Presenter(this, binding);
    }

    /** The nationality that NationalityActivity picked (request 1) goes to the presenter: its code, and the text the form shows. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            presenter.setNationality(data.getStringExtra(NationalityActivity.EXTRA_NATIONALITY));
            presenter.setNationalityText(data.getStringExtra(NationalityActivity.EXTRA_NATIONALITY_TEXT));
        }
    }

    public PersonalDataFragment getOrCreateFragment() {
        FragmentManager fragments = getFragmentManager();
        PersonalDataFragment fragment = (PersonalDataFragment) fragments.findFragmentByTag(PERSONAL_DATA_TAG);
        if (fragment == null) {
            fragment = PersonalDataFragment.newInstance();
            fragment.setViewModel(presenter);
            fragments.beginTransaction().replace(R.id.previous_address, fragment, PERSONAL_DATA_TAG).commit();
            fragments.executePendingTransactions();
        } else {
            fragment.setViewModel(presenter);
        }
        return fragment;
    }

    public void setPreviousAddressVisibility(int visibility) {
        View previousAddress = findViewById(R.id.previous_address);
        if (previousAddress != null) {
            previousAddress.setVisibility(visibility);
        }
    }
}
