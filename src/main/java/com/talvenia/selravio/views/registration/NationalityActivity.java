package com.talvenia.selravio.views.registration;

/**
 * Picks the nationality for the personal data step; Registration02Presenter starts it for a result
 * (request code 1).
 */
public class NationalityActivity extends RegistrationBaseActivity {
}
