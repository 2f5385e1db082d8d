package com.talvenia.selravio.views.sidemenu;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Help and contact screen of the side menu.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class HelpAndContactActivity extends SelravioActivity {
}
