/*
 * Shows a blue refer-a-friend banner. onItemChanged fills the row and sends taps on subtitle,
 * icon, root and title to onClick. The subtitle_text or icon id opens the invitation screen, and
 * the button id dismisses the banner. Each path tracks an analytics event, hides the banner and
 * records a mood event. Other ids do nothing, so unlike the sibling banners a tap there leaves the
 * banner showing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.views.referafriend.ReferAFriendActivity;

import app.strings.NativeBridge;

/**
 * Implements the handling of the refer a friend banner.
 */
public class ReferFriendBanner extends BannerPresenter {

    private MoodController moodTracker;

    public ReferFriendBanner(Context context) {
        super(context);
        initTracker();
    }

    private void initTracker() {
        moodTracker = new MoodController();
    }

    /**
     * Order is analytics, hide, then mood event. Hiding needs views, which onItemChanged sets.
     */
    private void dismissBanner() {
        Analytics.trackEvent(context, NativeBridge.lookupString(10558));
        hideBanner();
        moodTracker.submitMood(MoodEvent.TypeMood.USER_CLOSED_REFER_A_FRIEND_BANNER);
    }

    /**
     * The banner is hidden before the invitation screen starts, so it is gone on return.
     */
    private void sendInvite() {
        Analytics.trackEvent(context, NativeBridge.lookupString(10559));
        hideBanner();
        moodTracker.submitMood(MoodEvent.TypeMood.USER_SEND_INVITE_FRIEND);
        Intent linkIntent = new Intent(context, ReferAFriendActivity.class);
        context.startActivity(linkIntent);
    }

    @Override
    public void onItemChanged(RewardRowBinding row) {
        views = row;
        applyVisibleStyle(row);

        // Unlike ProfileBanner, the icon keeps the visible style's visibility and gets its own
        // image and listener.
        row.icon.setImageResource(R.drawable.rewards_referafriend);
        row.rootLayout.setBackgroundColor(ContextCompat.getColor(row.getRoot().getContext(), R.color.blue));
        row.subtitleText.setText(R.string.no_1_referafriend_banner_action);
        row.subtitleText.setOnClickListener(this);
        row.icon.setOnClickListener(this);
        row.rootLayout.setOnClickListener(this);
        row.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No hide after the switch. Hiding happens only inside sendInvite and dismissBanner.
        switch (v.getId()) {
            case R.id.subtitle_text:
            case R.id.icon:
                sendInvite();
                break;
            case R.id.button:
                dismissBanner();
                break;
        }
    }
}
