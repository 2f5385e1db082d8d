package com.talvenia.selravio.views.registration;

import android.app.FragmentManager;
import android.view.View;

import com.talvenia.selravio.R;

import unnamed.PersonalDataFragment;

/**
 * Second registration step (personal data), reached once the telephone is registered; its
 * presenter fills the personal data form and shows the previous address when it is needed.
 */
public class Registration02Activity extends RegistrationBaseActivity {
    private static final String PERSONAL_DATA_TAG = "personal_data";

    public PersonalDataFragment getOrCreateFragment() {
        FragmentManager fragments = getFragmentManager();
        PersonalDataFragment fragment = (PersonalDataFragment) fragments.findFragmentByTag(PERSONAL_DATA_TAG);
        if (fragment == null) {
            fragment = PersonalDataFragment.newInstance();
            fragments.beginTransaction().replace(android.R.id.content, fragment, PERSONAL_DATA_TAG).commit();
            fragments.executePendingTransactions();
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
