package com.talvenia.selravio.views.sidemenu;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Profile edition screen, opened from ProfileBanner and CardActionViewModel.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class MyProfileEditionActivity extends SelravioActivity {
}
