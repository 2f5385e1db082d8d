package com.talvenia.selravio.views.registration;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The registration's web page (RegistrationNavigator opens it with the token and waits for its 
 * result under the request code mode). No file of the first commit holds it; written
 * from its callers.
 */
public class PiranhaWebViewActivity extends SelravioActivity {

    /** The request code that RegistrationNavigator starts this screen for a result with. */
    public static final int mode = 4201;
}
