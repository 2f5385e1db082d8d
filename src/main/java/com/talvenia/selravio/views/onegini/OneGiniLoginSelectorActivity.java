package com.talvenia.selravio.views.onegini;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Login selector that the logout and the session-expired handler (RetrofitErrorHandler) go back to.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class OneGiniLoginSelectorActivity extends SelravioActivity {
}
