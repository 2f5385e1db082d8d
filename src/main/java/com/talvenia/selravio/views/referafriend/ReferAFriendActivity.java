package com.talvenia.selravio.views.referafriend;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Refer-a-friend screen of the side menu, banners and deep links.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class ReferAFriendActivity extends SelravioActivity {
}
