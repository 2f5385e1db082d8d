package com.talvenia.selravio.views.registration;

/**
 * First registration step (phone number); SelravioActivity.goToRegistration and deep links start
 * it when no registration is stored.
 */
public class Registration01Activity extends RegistrationBaseActivity {
}
