package com.talvenia.selravio.views.registration;

import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.RealmSetup;
import unnamed.LocalDatabase;
import unnamed.RealmQuery;

/**
 * Base of the registration steps: each step reads the registration stored so far.
 */
public class RegistrationBaseActivity extends SelravioActivity {

    /** A copy of the first stored registration, or a new one when none is stored. */
    public Registration getRegistration() {
        LocalDatabase realm = RealmSetup.getRealm();
        try {
            RealmQuery query = realm.where(Registration.class);
            Object stored = query.findFirst();
            return stored != null ? realm.copyFromRealm((Registration) stored) : new Registration();
        } finally {
            realm.close();
        }
    }
}
