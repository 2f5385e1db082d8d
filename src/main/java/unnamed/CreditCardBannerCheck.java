/*
 * Decides whether a credit-card banner may show. It requires a loaded customer store, no invited
 * friend, an active card and a first Mastercard transaction. Every stored MoodEvent is then mapped
 * to a display date, and the latest of these must be before now and not today. With no stored
 * events the check passes at once.
 */
package unnamed;

import android.text.format.DateUtils;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.entities.customer.MoodEvent;

import java.util.Date;
import java.util.List;

public class CreditCardBannerCheck extends BannerCheckTask implements CreditCardBannerType
{
  private final MoodEventStore moodStore;
  private final CreditCardController creditCardController;
  private final CustomerStore featureFlags;

  public CreditCardBannerCheck(final BaseTaskExecutor sess, final MainThreadPoster conf, final CreditCardController creditCardCtrl, final MoodEventStore moodEventStore, final CustomerStore customerStore)
  {
    super(sess, conf);
    creditCardController = creditCardCtrl;
    moodStore = moodEventStore;
    featureFlags = customerStore;
  }

  /**
   * Offsets per event type are 1, 3 or 7 days later. Purple banners go through computeBannerDate,
   * and any other type gives a date one day earlier.
   */
  private Date computeDisplayDate(MoodEvent event)
  {
    Date eventDate = event.getDate(), retValue;
    switch (event.getTypeMod())
    {
      case USER_HAS_FIRST_MASTERCARD_TRANSACTION:
        retValue = addDays(eventDate, 1);
        break;
      case APP_PRESENTED_YELLOW_NOTIFICATION_BANNER:
        retValue = addDays(eventDate, 3);
        break;
      case USER_CLOSED_REFER_A_FRIEND_BANNER:
        retValue = addDays(eventDate, 7);
        break;
      case APP_PRESENTED_PURPLE_BANNER:
        retValue = computeBannerDate(event, eventDate, MoodEvent.TypeBanner.REFER_A_FRIEND_BANNER);
        break;
      default:
        retValue = addDays(eventDate, -1);
    }
    return retValue;
  }

  @Override protected boolean initialize()
  {
    Date minDate = null;
    boolean isEligibleForProcessing = false;

    if(featureFlags.isLoaded() &&
       !moodStore.hasInvitedFriend() &&
       creditCardController.getCurrentCardStatus() == CreditCardController.status.ACTIVE &&
       moodStore.hasFirstMastercardTransaction())
    {
      List<MoodEvent> events = moodStore.findAll(MoodEvent.class);
      for(MoodEvent event : events)
      {
        Date d = computeDisplayDate(event);
        // Despite its name, minDate keeps the latest date, so one recent event holds the banner
        // back. For example, a yellow banner shown yesterday gives a date two days ahead and
        // blocks, even if all other events are long past.
        if (minDate == null || minDate.before(d))
          minDate = d;
      }
      if (minDate != null)
      {
        // For example, a refer-a-friend banner closed eight days ago gives a date of yesterday,
        // which is past and not today, so the check passes. A date earlier today still blocks
        // until tomorrow.
        boolean today = DateUtils.isToday(minDate.getTime());
        boolean past = (new Date()).after(minDate);
        isEligibleForProcessing = !today && past;
      }
      else
        isEligibleForProcessing = true;
    }
    return isEligibleForProcessing;
  }
}
