package com.talvenia.selravio.views.registration;

/**
 * Third registration step (security questions and card PIN), started from the personal data step
 * and from the overview while a registration is unfinished.
 */
public class Registration03Activity extends RegistrationBaseActivity {
}
