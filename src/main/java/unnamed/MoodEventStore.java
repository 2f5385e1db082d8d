/*
 * Declares the usage tracking behind rating prompts and milestones: recording banners, moods and
 * app opens, yes-or-no checks for particular recorded moods, a rating-state reset, the open
 * counter, and close() to release a database instance an implementation keeps.
 */
package unnamed;

import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.data.models.customer.OpenAppTime;

public interface MoodEventStore extends ObjectStore<MoodEvent>{
    void recordBannerShown(MoodEvent.TypeBanner typeBanner);

    void recordMood(MoodEvent.TypeMood moodEvent);

    boolean shouldPromptRating();

    void recordAppOpen();

    void removeMood(MoodEvent.TypeMood moodEvent);

    boolean hasRatedApp();

    boolean hasDeclinedRating();

    void resetMoods();

    OpenAppTime getOpenAppTime();

    boolean hasInvitedFriend();

    boolean hasFirstMastercardTransaction();

    boolean hasSentBonus();

    boolean hasReceivedPush();

    void close();
}
