/*
 * Extends ConditionCheck, passing the queue and poster to it. isMoodBannerDue is answered from
 * three stores: customers, mood events and card status.
 */
package unnamed;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.entities.customer.MoodEvent;

import java.util.Calendar;
import java.util.Date;

/**
 * Whether the refer-a-friend banner is due on the overview: for a customer whose card is active and
 * who has not invited a friend yet, unless the banner was closed or an invitation was sent in the
 * last 14 days.
 */
public class ReferFriendCheckTask extends ConditionCheck implements ConditionCheckInterface {
    private static final int REMIND_AFTER_DAYS = 14;

    private final CreditCardController cards;
    private final MoodEventStore moodEvents;
    private final CustomerStore customers;

    public ReferFriendCheckTask(BaseTaskExecutor queue, MainThreadPoster poster, CreditCardController cards,
                                MoodEventStore moodEvents, CustomerStore customers) {
        super(queue, poster);
        this.cards = cards;
        this.moodEvents = moodEvents;
        this.customers = customers;
    }

    @Override
    protected boolean isMoodBannerDue() {
        // Any one of these returns false before the event history is read: customer data not
        // loaded, a friend already invited, or a card status other than ACTIVE.
        if (!customers.isLoaded() || moodEvents.hasInvitedFriend()
                || cards.getCurrentCardStatus() != CreditCardController.status.ACTIVE) {
            return false;
        }
        Calendar limit = Calendar.getInstance();
        // Example: on day 30 the limit is day 16 at the same time of day. A close or invite event
        // on day 20 blocks the banner, while one on day 10 does not.
        limit.add(Calendar.DAY_OF_YEAR, -REMIND_AFTER_DAYS);
        for (MoodEvent event : moodEvents.findAll(MoodEvent.class)) {
            MoodEvent.TypeMood type = event.getTypeMod();
            boolean declined = type == MoodEvent.TypeMood.USER_CLOSED_REFER_A_FRIEND_BANNER
                    || type == MoodEvent.TypeMood.USER_SEND_INVITE_FRIEND;
            // Events with no date are skipped, as are events of any other mood type.
            Date date = event.getDate();
            if (declined && date != null && date.after(limit.getTime())) {
                return false;
            }
        }
        return true;
    }
}
