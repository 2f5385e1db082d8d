package com.talvenia.selravio.views.registration;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The screen shown when the credit check rejects a registration (Registration02Presenter and
 * AccountCheckFlow start it; SchufaRejectionPresenter works on it). No file of the first commit
 * holds it; written from its callers.
 */
public class SchufaRejectionActivity extends SelravioActivity {
}
