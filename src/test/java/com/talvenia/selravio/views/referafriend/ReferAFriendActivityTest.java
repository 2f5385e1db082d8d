package com.talvenia.selravio.views.referafriend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.SideMenuClickListener;

/**
 * The side menu's refer-a-friend entry (for a verified, logged-in customer) opens the invitations
 * screen, whose onCreate runs InviteHistoryPresenter. That screen's layout stops here at
 * TabbedPagerBinding's hidden root tag, so the screen opened is checked, not created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ReferAFriendActivityTest {

    @Test
    public void theSideMenuEntryOpensTheInvitationsScreen() throws Exception {
        SelravioActivity host = Robolectric.buildActivity(SelravioActivity.class).create().get();
        // A row shaped like the menu's: the entry is known by the text of its textTitle view.
        FrameLayout row = new FrameLayout(host);
        TextView title = new TextView(host);
        title.setId(R.id.textTitle);
        title.setText(R.string.drawer_option_refer_friend);
        row.addView(title);

        // Both flags true, for a verified, logged-in customer.
        new SideMenuClickListener(true, true, host).onGroupClick(null, row, 0, 0);

        Intent opened = shadowOf(host).getNextStartedActivity();
        // isAssignableFrom also accepts a subclass of InviteFriendHistoryActivity, so the check
        // still holds if the menu opens one.
        assertTrue(InviteFriendHistoryActivity.class.isAssignableFrom(Class.forName(opened.getComponent().getClassName())));
    }
}
