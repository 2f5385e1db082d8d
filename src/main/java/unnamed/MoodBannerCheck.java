/*
 * Decides whether the mood banner should be shown. Each stored MoodEvent becomes a reminder date
 * by shifting its date by an amount that depends on its type. The latest of these dates is kept,
 * and the banner is due once that date lies before today; having no events at all also counts as
 * due. Nothing is due unless the customer store is loaded, no bonus has been sent and a first
 * Mastercard transaction exists.
 */
package unnamed;

import android.text.format.DateUtils;

import com.talvenia.selravio.data.entities.customer.MoodEvent;

import java.util.Date;
import java.util.List;

public class MoodBannerCheck extends ConditionCheck implements ConditionCheckInterface {
    private final MoodEventStore customerData;
    private final CustomerStore settings;

    public MoodBannerCheck(BaseTaskExecutor taskQueue, MainThreadPoster mainThreadHandler, MoodEventStore customerData, CustomerStore settings) {
        super(taskQueue, mainThreadHandler);
        this.customerData = customerData;
        this.settings = settings;
    }

    private Date computeReminderDate(MoodEvent event){
        Date date = event.getDate();
        Date reminderDate;
        switch (event.getTypeMod()) {
            case USER_CLOSED_SEND_BONUS_BANNER:
                reminderDate = addDays(date, 14);
                break;
            case APP_PRESENTED_YELLOW_NOTIFICATION_BANNER:
                reminderDate = addDays(date, 3);
                break;
            case APP_PRESENTED_PURPLE_BANNER:
                reminderDate = computeBannerDate(event, date, MoodEvent.TypeBanner.BONUS_SEND_MB_BANNER);
                break;
            case USER_HAS_FIRST_MASTERCARD_TRANSACTION:
                reminderDate = addDays(date, 1);
                break;
            default:
                // Other event types get the day before the event, so they never move the latest
                // reminder date past the event itself.
                reminderDate = addDays(date, -1);
                break;
        }
        return reminderDate;
    }

    @Override
    protected boolean isMoodBannerDue() {
        boolean orEqualsToday = false;

        if (settings.isLoaded() && !customerData.hasSentBonus() && customerData.hasFirstMastercardTransaction()) {
            List<MoodEvent> findAllResults = customerData.findAll(MoodEvent.class);
            Date nextMoodBannerDateCandidate = null;
            for (MoodEvent event : findAllResults) {
                Date newDate = computeReminderDate(event);
                if (nextMoodBannerDateCandidate == null || nextMoodBannerDateCandidate.before(newDate)) {
                    nextMoodBannerDateCandidate = newDate;
                }
            }
            // Example: a closed bonus banner on day D gives D+14 and a yellow banner on D+10 gives
            // D+13, so D+14 is kept. On D+14 itself isToday blocks the banner, and from D+15 on
            // new Date().after makes it due.
            orEqualsToday = nextMoodBannerDateCandidate == null || (!DateUtils.isToday(nextMoodBannerDateCandidate.getTime()) && new Date().after(nextMoodBannerDateCandidate));
        }
        return orEqualsToday;
    }
}
