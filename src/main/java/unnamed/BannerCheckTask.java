/*
 * Base class for banner checks. doWork runs the subclass's initialize and stores its boolean in a
 * field that isEligible returns, so isEligible reads false until doWork has run. Subclasses turn
 * stored events into display dates with addDays and computeBannerDate.
 */
package unnamed;

import com.talvenia.selravio.data.entities.customer.MoodEvent;

import java.util.Calendar;
import java.util.Date;

public abstract class BannerCheckTask extends BaseTask implements BannerEligibility
{
  private boolean eligible;

  protected abstract boolean initialize();

  public BannerCheckTask(final BaseTaskExecutor sess, final MainThreadPoster conf) {
    super(sess, conf);
  }

  /**
   * For a purple-banner event, a banner of any type other than the given one gives a date 3 days
   * after the event. The given type gives a date one day before, so that event alone does not
   * delay eligibility.
   */
  Date computeBannerDate(MoodEvent event, Date eventDate, MoodEvent.TypeBanner referAFriend)
  {
    // Another banner type postpones eligibility by 3 days
    Date referralEligibilityDate;
    if (event.getTypeBanner() != referAFriend)
    {
      referralEligibilityDate = addDays(eventDate, 3);
    }
    else
    {
      referralEligibilityDate = addDays(eventDate, -1);
    }
    return referralEligibilityDate;
  }

  /**
   * Adds calendar days in the default time zone. Negative counts move the date back, and month and
   * year ends roll over.
   */
  Date addDays(Date fromDate, int numOfDays)
  {
    Date eventDate = fromDate;
    Calendar date = Calendar.getInstance();
    date.setTime(eventDate);
    date.add(Calendar.DATE, numOfDays);
    return date.getTime();
  }

  @Override public void doWork()
  {
    eligible = initialize();
  }

  @Override public boolean isEligible()
  {
    return eligible;
  }
}
