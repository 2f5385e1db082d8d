package com.talvenia.selravio.views.referafriend;

/**
 * Refer-a-friend screen of the side menu, banners, the REFERRAL badge and deep links: the invitations
 * screen (InviteFriendHistoryActivity, run by InviteHistoryPresenter: the count and bonus header, the
 * invitation tabs and the invite button), which nothing else starts. No file of the first commit
 * holds this screen; its entries put no extras, and the presenter takes that screen.
 */
public class ReferAFriendActivity extends InviteFriendHistoryActivity {
}
