package com.talvenia.selravio.views.sidemenu;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Profile screen of the side menu and of the push command 'profile'.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class MyProfile extends SelravioActivity {
}
