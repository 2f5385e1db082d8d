/*
 * Decides whether the app-rating banner may show, following the credit-card check's pattern with
 * rating-specific offsets. initialize maps each stored MoodEvent to a display date and requires
 * the latest one to be before now and not today. With no events the check passes once the
 * preconditions hold.
 */
package unnamed;

import android.text.format.DateUtils;

import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;

import java.util.Date;
import java.util.List;

public class MoodSyncTask extends BannerCheckTask implements SyncTask
{
  private MoodEventStore moodStore;
  private TransactionDisplayRepository transactionStore;
  private CustomerStore featureFlags;

  public MoodSyncTask(final BaseTaskExecutor sess, final MainThreadPoster conf, final CustomerStore customerStore, final MoodEventStore moodEventStore, final TransactionDisplayRepository txStore) {
    super(sess, conf);
    featureFlags = customerStore;
    moodStore = moodEventStore;
    transactionStore = txStore;
  }


  /**
   * True when at least one TransactionDisplayModel is stored. It loads all rows just to count
   * them.
   */
  private boolean loadApis() {
    return transactionStore.findAll(TransactionDisplayModel.class).size() > 0;
  }

  /**
   * Negative feedback or rate-later push the banner 90 days out, closing the rating banner 14
   * days, and a yellow banner 3 days. Purple banners use computeBannerDate with the rating banner
   * type, and any other type gives a date one day earlier.
   */
  private Date computeDisplayDate(MoodEvent event)
  {
    Date eventDate = event.getDate(), retValue;
    switch (event.getTypeMod())
    {
      case USER_SENT_NEGATIVE_FEEDBACK:
        retValue = addDays(eventDate, 90);
        break;
      case USER_CLOSED_IN_APP_RATING_MESSAGE_BANNER:
        retValue = addDays(eventDate, 14);
        break;
      case USER_PREFERS_TO_RATE_THE_APP_LATER:
        retValue = addDays(eventDate, 90);
        break;
      case APP_PRESENTED_YELLOW_NOTIFICATION_BANNER:
        retValue = addDays(eventDate, 3);
        break;
      case APP_PRESENTED_PURPLE_BANNER:
        retValue = computeBannerDate(event, eventDate, MoodEvent.TypeBanner.APP_RATING_BANNER);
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

    // Needs a stored customer, no rating given or declined, the prompt wanted, and at least one
    // stored transaction.
    if(featureFlags.isLoaded() && !moodStore.hasRatedApp() && !moodStore.hasDeclinedRating() && moodStore.shouldPromptRating() && loadApis())
    {
      List<MoodEvent> events = moodStore.findAll(MoodEvent.class);
      for(MoodEvent event : events)
      {
        Date d = computeDisplayDate(event);
        // Keeps the latest date. For example, a rating banner closed 20 days ago gives a date 6
        // days ago, but negative feedback 30 days ago gives one 60 days ahead, and that later date
        // blocks.
        if (minDate == null || minDate.before(d))
          minDate = d;
      }
      if (minDate != null)
      {
        // A date earlier today is past but still blocks until the next day.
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
