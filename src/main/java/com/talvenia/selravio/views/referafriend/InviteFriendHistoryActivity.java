package com.talvenia.selravio.views.referafriend;

import com.talvenia.selravio.views.SelravioActivity;

import unnamed.TabbedPagerBinding;

/**
 * The invitation history screen that InviteHistoryPresenter drives: its tabs, pager and header.
 * No file of the first commit holds this screen; written from its caller, with only what it uses.
 */
public class InviteFriendHistoryActivity extends SelravioActivity {
    public TabbedPagerBinding binding;
}
