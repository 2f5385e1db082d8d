package com.talvenia.selravio.views.registration;

/**
 * Picks the nationality for the personal data step; Registration02Presenter starts it for a result
 * (request code 1), which Registration02Activity hands to the presenter: the nationality's code and
 * the text the form shows, under these names. No first-commit logic names its list, so it stays plain.
 */
public class NationalityActivity extends RegistrationBaseActivity {

    public static final String EXTRA_NATIONALITY = "nationality";
    public static final String EXTRA_NATIONALITY_TEXT = "nationality_text";
}
