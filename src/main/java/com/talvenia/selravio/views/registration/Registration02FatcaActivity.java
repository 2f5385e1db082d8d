package com.talvenia.selravio.views.registration;

/**
 * The US tax (FATCA) statement of the personal data step, opened when its US tax box is checked.
 */
public class Registration02FatcaActivity extends RegistrationBaseActivity {
}
