/*
 * Shows a blue banner offering to send a bonus to a friend. onItemChanged fills the row and sends
 * subtitle, root and title taps to onClick. The subtitle_text or icon id tracks an analytics event
 * and opens the voucher screen, while the button id tracks another event and records a close.
 * Whatever view was tapped, onClick then hides the banner through the inherited views.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.views.bonus.redeem.VoucherBonusFriendActivity;

import app.strings.NativeBridge;

/**
 * Implements the handling of the banner that offers the ability to send a bonus.
 */
public class SendBonusBanner extends BannerPresenter {

    private MoodController moodTracker;

    public SendBonusBanner(Context context) {
        super(context);
        initTracker();
    }

    private void initTracker() {
        moodTracker = new MoodController();
    }

    private void trackClosed() {
        moodTracker.submitMood(MoodEvent.TypeMood.USER_CLOSED_SEND_BONUS_BANNER);
    }

    /**
     * Records the mood event before starting the screen. Hiding is left to onClick, which runs
     * after this returns.
     */
    private void sendBonus() {
        moodTracker.submitMood(MoodEvent.TypeMood.USER_SEND_BONUS);
        Intent linkIntent = new Intent(context, VoucherBonusFriendActivity.class);
        context.startActivity(linkIntent);
    }

    @Override
    public void onItemChanged(RewardRowBinding row) {
        views = row;
        applyVisibleStyle(row);

        // Sets the image, but the icon gets no listener here, unlike ReferFriendBanner.
        row.icon.setImageResource(R.drawable.rewards_sendbonus);
        row.rootLayout.setBackgroundColor(ContextCompat.getColor(row.getRoot().getContext(), R.color.blue));
        row.subtitleText.setText(R.string.no_1_send_bonus_banner_action);
        row.subtitleText.setOnClickListener(this);
        row.rootLayout.setOnClickListener(this);
        row.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Analytics is tracked before each action, so it is recorded even if the action fails. Ids
        // other than the three below still fall through to hideBanner.
        switch (v.getId()) {
            case R.id.subtitle_text:
            case R.id.icon:
                Analytics.trackEvent(context, NativeBridge.lookupString(10624));
                sendBonus();
                break;
            case R.id.button:
                Analytics.trackEvent(context, NativeBridge.lookupString(10625));
                trackClosed();
                break;
        }
        hideBanner();
    }
}
