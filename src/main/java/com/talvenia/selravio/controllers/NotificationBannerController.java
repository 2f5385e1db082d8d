/*
 * Chooses which banner, if any, a screen shows. getBanner offers the card status banner when
 * shouldShowPromoBanner holds. Otherwise it returns nothing while a mood is pending or the in-app
 * plugin has an active banner. Failing both, it asks createBanner, which tries refer-a-friend, app
 * rating, bonus send and tax profile checks in that order. The field stores are shared by all
 * these checks.
 */
package com.talvenia.selravio.controllers;

import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.views.SelravioActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.Analytics;
import unnamed.ConditionCheckInterface;
import unnamed.CardStatusBanner;
import unnamed.CreditCardRepository;
import unnamed.CustomerStore;
import unnamed.HandlerMainThreadPoster;
import unnamed.InAppBannerManager;
import unnamed.ItemCallback;
import unnamed.MoodBannerCheck;
import unnamed.MoodController;
import unnamed.MoodEventRepository;
import unnamed.MoodEventStore;
import unnamed.PluginFactory;
import unnamed.ProfileBanner;
import unnamed.RatingBanner;
import unnamed.ReferFriendBanner;
import unnamed.ReferFriendCheckTask;
import unnamed.SendBonusBanner;
import unnamed.SessionController;
import unnamed.SyncTaskExecutor;

public class NotificationBannerController {


    /**
     * Defines the screen which the banner should be shown.
     */
    public enum Screen {
        CARDS,
        OVERVIEW,
        BONUS,
        LOANS
    }

    /**
     * Decides whether the rating banner is due, and records each banner createBanner returns
     * except the tax profile banner.
     */
    private final MoodController bannerState = new MoodController();
    private final CreditCardRepository bannerRepository = new CreditCardRepository();
    private final MoodEventStore moodEvents = new MoodEventRepository();
    private final CustomerStore customerController = new CustomerStore();
    private CreditCardController creditCardController = new CreditCardController();
    private final SessionController taxInfo = new SessionController();
    /**
     * Assigned only by loadInAppController, so it stays null until getBanner reaches that call.
     */
    private InAppBannerManager inAppController;

    /**
     * Looks the plugin up by class name on every call; a missing plugin gives false, so it never
     * blocks other banners.
     */
    private boolean loadInAppController() {
        inAppController = (InAppBannerManager) PluginFactory.getInstance("com.talvenia.selravio.inappcommunications.controllers.InAppCommunicationsControllerImpl");
        return inAppController != null && inAppController.getActiveInAppBanner() != null;
    }


    /**
     * Checks whether the app rating banner is due on the given screen.
     */
    private boolean isAppRatingDue(Screen screen) {
        return screen == Screen.OVERVIEW && bannerState.syncMoods();
    }

    private boolean isReferFriendDue(Screen screen) {
        if (screen != Screen.OVERVIEW) {
            return false;
        }
        // A new task is built per call, sharing this controller's card, mood and customer stores,
        // and its result is read right after enqueue.
        ConditionCheckInterface task = new ReferFriendCheckTask(SyncTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), creditCardController, moodEvents, customerController);
        task.enqueue();
        return task.getResult();
    }

    private boolean isBonusSendDue(Screen screen){
        // Of the createBanner checks, this is the only one that can pass on the bonus screen.
        if(screen != Screen.OVERVIEW && screen != Screen.BONUS ){
            return false;
        }
        ConditionCheckInterface task = new MoodBannerCheck(SyncTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), moodEvents, customerController);
        task.enqueue();
        return task.getResult();
    }

    public ItemCallback getBanner(SelravioActivity activity, Screen screen) {
        if (shouldShowPromoBanner(screen)) {
            return new CardStatusBanner(activity);
        }

        // The || short-circuits: a pending mood skips the plugin lookup, and either case
        // suppresses every banner createBanner could offer.
        if (isMoodPending()||loadInAppController()) {
            return null;
        }
        return createBanner(activity, screen);
    }

    public void recordMood(MoodEvent.TypeMood positive) {
        moodEvents.removeMood(positive);
    }

    public boolean isMoodPending() {
        return moodEvents.hasReceivedPush();
    }

    public boolean shouldShowPromoBanner(Screen screen) {
        boolean bonusAndLoans = screen == Screen.BONUS || screen == Screen.LOANS;
        boolean loggedIn = customerController.isLoggedIn();
        // Bonus and loans screens show the promo banner only to logged-out users, whatever the
        // card status.
        if (bonusAndLoans) {
            return !loggedIn;
        }
        CreditCardController.status status = creditCardController.getCurrentCardStatus();
        // A logged-in user with an ACTIVE card gets false and falls through to the other banners;
        // any status outside ACTIVE, UNDEFINED and NO_CARD gets true.
        return !loggedIn || status == CreditCardController.status.ACTIVE_RENEWAL_INPROGRESS || !(status == CreditCardController.status.ACTIVE || status == CreditCardController.status.UNDEFINED || status == CreditCardController.status.NO_CARD);
    }



    public boolean isWithinThreeMonths(String date) {
        try {
            // The pattern has no zone field, so the text is read in the default time zone; a
            // mismatch lands in the catch and yields false.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date created = format.parse(date);
            Calendar current = Calendar.getInstance();
            current.add(Calendar.MONTH, -3);
            // Both bounds are strict: a future time, or one exactly three months back, returns
            // false; one month back returns true.
            if (created.before(Calendar.getInstance().getTime()) && created.after(current.getTime())) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public ItemCallback createBanner(SelravioActivity activity, Screen screen) {
        // The order sets priority: only the first due banner is built, and later checks, with
        // their tasks, are skipped.
        if(isReferFriendDue(screen)) {
            Analytics.trackEvent(activity, "4evmwp");
            ReferFriendBanner banner = new ReferFriendBanner(activity);
            bannerState.submitBanner(MoodEvent.TypeBanner.REFER_A_FRIEND_BANNER);
            return banner;
        } else if (isAppRatingDue(screen)) {
            Analytics.trackEvent(activity, "r8nk59");
            RatingBanner banner = new RatingBanner(activity);
            bannerState.submitBanner(MoodEvent.TypeBanner.APP_RATING_BANNER);
            return banner;
        } else if(isBonusSendDue(screen)){
            Analytics.trackEvent(activity, "3j9p39");
            SendBonusBanner banner = new SendBonusBanner(activity);
            bannerState.submitBanner(MoodEvent.TypeBanner.BONUS_SEND_MB_BANNER);
            return banner;
        } else if (isTaxBannerDue(screen)) {
            return new ProfileBanner(activity);
        }
        return null;
    }

    /**
     * Reads a different store flag than isMoodPending, and getBanner does not call it.
     */
    public boolean hasPendingMood() {
        return moodEvents.hasFirstMastercardTransaction();
    }

    public boolean isTaxBannerDue(Screen screen) {
        // The && order means the customer is read only after the screen and stored-user checks
        // pass; taxpayer must be null or false and tax number null or empty.
        return screen == Screen.OVERVIEW
                && !taxInfo.hasStoredUser() &&
                (customerController.getCustomer().getUsTaxtPayer() == null || customerController.getCustomer().getUsTaxtPayer() != null && customerController.getCustomer().getUsTaxtPayer().equals(false)) &&
                (customerController.getCustomer().getPersonal_tax_no() == null || (customerController.getCustomer().getPersonal_tax_no() != null && customerController.getCustomer().getPersonal_tax_no().equals(""))) &&
                isWithinThreeMonths(customerController.getCustomer().getCreated_at());
    }

}
