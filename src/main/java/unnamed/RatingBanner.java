/*
 * Shows a blue rating banner, and a tap on it starts a dialog flow. showPrompt asks whether the
 * user likes the app: yes leads to showRatingDialog and no leads to showFeedbackDialog. Cancelling
 * either follow-up dialog reopens the prompt, while cancelling the prompt notifies closeListener
 * if one was given. Each choice records a MoodController event and an Analytics event under a
 * looked-up name. The class keeps its own bannerViews and overrides hideBanner because it never
 * fills the inherited views.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.customer.MoodEvent;

import app.strings.NativeBridge;

public class RatingBanner extends BannerPresenter {

    private MoodController moodTracker;

    /**
     * Null when built with the one-argument constructor. It is consulted only when the first
     * prompt is cancelled.
     */
    private CloseListener closeListener;
    /**
     * Row stored by onItemChanged. hideBanner reads this instead of the inherited views.
     */
    private RewardRowBinding bannerViews = null;

    public RatingBanner(Context context) {
        super(context);
        initTracker();
    }

    public RatingBanner(Context context, CloseListener closeListener) {
        super(context);
        this.closeListener = closeListener;
        initTracker();
    }

    private void initTracker() {
        moodTracker = new MoodController();
    }

    /**
     * Step after a yes. Declining asks the overview presenter to refresh its banners, and agreeing
     * opens the rating page.
     */
    private void showRatingDialog() {

        final CustomAlertDialog dialog = new CustomAlertDialog(context, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //Cancelling goes back to the first prompt
                showPrompt();
                // This dismiss acts on the onCancel parameter, which shadows the outer dialog
                // variable.
                dialog.dismiss();
            }
        });
        dialog.setTitleResId(R.string.tips_rating_box_ratingmsg_title);
        dialog.setMessageResId(R.string.tips_rating_box_ratingmsg_text);
        dialog.setFirstButton(R.string.tips_rating_box_ratingmsg_btn_nothanks, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Declined: inform the overview and close the dialog
                OverviewPresenter presenter = OverviewFragment.getInstance().getPresenter();
                // Without an overview presenter the refresh is skipped, but the mood event,
                // dismiss and tracking still run.
                if (null != presenter) {
                    presenter.refreshBanners();
                }
                moodTracker.submitMood(MoodEvent.TypeMood.USER_PREFERS_TO_RATE_THE_APP_LATER);
                dialog.dismiss();
                Analytics.trackEvent(context, NativeBridge.lookupString(1257));
            }
        });
        dialog.setSecondButton(R.string.tips_rating_box_ratingmsg_btn_rate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //User wants to rate, so open the rating page
                openRatingPage();
                moodTracker.submitMood(MoodEvent.TypeMood.USER_RATED_THE_APP);
                dialog.dismiss();
                Analytics.trackEvent(context, NativeBridge.lookupString(1239));
            }
        });
        dialog.show();
    }

    private void openRatingPage() {
        // The target is a looked-up prefix followed by this app's package name, so it follows
        // whatever package is installed.
        Uri uri = Uri.parse(NativeBridge.lookupString(10743) + context.getPackageName());
        Intent i = new Intent(NativeBridge.lookupString(10744), uri);
        // NO_HISTORY keeps the opened page off the back stack. NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it as a separate task instead of inside this app's task.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            //No activity handles the first intent, fall back to the second one
            context.startActivity(new Intent(NativeBridge.lookupString(10745),
                    Uri.parse(NativeBridge.lookupString(10746) + context.getPackageName())));
        }
    }

    /**
     * Step after a no. Declining refreshes the overview's banners, and the other button drafts a
     * support e-mail.
     */
    private void showFeedbackDialog() {

        final CustomAlertDialog dialog = new CustomAlertDialog(context, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //Cancelling goes back to the first prompt
                showPrompt();
                dialog.dismiss();
            }
        });
        dialog.setTitleResId(R.string.tips_feedback_box_ratingmsg_title);
        dialog.setMessageResId(R.string.tips_feedback_box_ratingmsg_text);
        dialog.setFirstButton(R.string.tips_feedback_box_ratingmsg_btn_nothanks, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //"No Thanks" clicked: inform the overview and close the dialog
                OverviewPresenter presenter = OverviewFragment.getInstance().getPresenter();
                if (null != presenter) {
                    presenter.refreshBanners();
                }
                moodTracker.submitMood(MoodEvent.TypeMood.USER_DOES_NOT_WANT_TO_RATE_THE_APP);
                dialog.dismiss();
                Analytics.trackEvent(context, NativeBridge.lookupString(1335));
            }
        });
        dialog.setSecondButton(R.string.tips_feedback_box_ratingmsg_btn_feedback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //User wants to send feedback: send an e-mail with the customer info appended to the body
                CustomerController customerController = new CustomerController();
                String userInfo = customerController.buildSupportInfo();


                String emailAddress = context.getString(R.string.json_external_email_support);
                String emailSubject = context.getString(R.string.feedback_email_subject);
                // The support info is appended straight after the draft text, with nothing
                // inserted between them.
                String emailBody = context.getString(R.string.feedback_email_draft) + userInfo;
                IntentNavigator.sendEmail(context, emailAddress, emailSubject, emailBody);
                moodTracker.submitMood(MoodEvent.TypeMood.USER_SENT_NEGATIVE_FEEDBACK);
                dialog.dismiss();
                Analytics.trackEvent(context, NativeBridge.lookupString(1265));
            }
        });
        dialog.show();
    }

    /**
     * Uses bannerViews, so onItemChanged must have run before any tap hides the banner.
     */
    @Override
    protected void hideBanner() {
        bannerViews.rootLayout.setVisibility(View.GONE);
    }

    public void trackClosed() {
        moodTracker.submitMood(MoodEvent.TypeMood.USER_CLOSED_IN_APP_RATING_MESSAGE_BANNER);
    }

    /**
     * Entry point of the dialog flow, shown with the prompt icon. Its own cancel dismisses it and
     * ends the flow by notifying closeListener when one is set.
     */
    public void showPrompt() {
        final CustomAlertDialog dialog = new CustomAlertDialog(context, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        //Prompt cancelled: close the dialog and notify the listener
                        dialog.dismiss();
                        if (closeListener != null) {
                            closeListener.dismiss();
                        }
                    }
                }, R.drawable.rating_prompt_icon);
        dialog.setTitleResId(R.string.tips_do_you_like_100pre_title);
        dialog.setFirstButton(R.string.tips_do_you_like_100pre_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //"No" clicked so show the feedback dialog
                showFeedbackDialog();
                // The follow-up dialog is already showing when this one is dismissed.
                dialog.dismiss();
                Analytics.trackEvent(context, NativeBridge.lookupString(1187));
            }
        });
        dialog.setSecondButton(R.string.tips_do_you_like_100pre_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //"Yes" clicked then display the rating dialog
                showRatingDialog();
                dialog.dismiss();
                Analytics.trackEvent(context, NativeBridge.lookupString(1228));
            }
        });
        dialog.show();
    }

    /**
     * Styles the row as visible with the rating icon, a blue background and the invitation text.
     * It sends subtitle, root and title taps to onClick.
     */
    @Override
    public void onItemChanged(final RewardRowBinding row) {
        bannerViews = row;

        applyVisibleStyle(row);

        bannerViews.icon.setImageResource(R.drawable.menu_rating);
        bannerViews.rootLayout.setBackgroundColor(ContextCompat.getColor(row.getRoot().getContext(), R.color.blue));
        bannerViews.subtitleText.setText(R.string.tips_will_you_rate_banner_text);
        bannerViews.subtitleText.setOnClickListener(this);
        bannerViews.rootLayout.setOnClickListener(this);
        bannerViews.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // subtitle_text and icon open the prompt, and button records a close. Other ids do
        // neither, but every tap ends with the banner hidden.
        switch (v.getId()) {
            case R.id.subtitle_text:
            case R.id.icon:
                showPrompt();
                Analytics.trackEvent(context, NativeBridge.lookupString(10747));
                break;
            case R.id.button:
                trackClosed();
                Analytics.trackEvent(context, NativeBridge.lookupString(10748));
                break;
        }
        hideBanner();
    }
}
