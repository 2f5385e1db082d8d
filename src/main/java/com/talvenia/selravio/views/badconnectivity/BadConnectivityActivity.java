package com.talvenia.selravio.views.badconnectivity;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Bad-connection screen, opened by VerifyIdentityPresenter.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class BadConnectivityActivity extends SelravioActivity {
}
