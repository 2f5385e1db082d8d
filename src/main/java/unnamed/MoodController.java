/*
 * Wraps mood tracking behind one object: the constructor builds a store, a mood-event repository
 * and an app-open tracker, and each public method passes through to one of them or, for syncMoods,
 * hands all three to a new MoodSyncTask.
 */
package unnamed;

import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.data.models.customer.OpenAppTime;

public class MoodController {

  private CustomerStore moodStore;
  private MoodEventStore moodSubmitter;
  private TransactionDisplayRepository appOpenTracker;

  public MoodController() {
    initDependencies();
  }

  /**
   * Creates the dependencies of the controller.
   */
  private void initDependencies() {
    moodStore = new CustomerStore();
    moodSubmitter = new MoodEventRepository();
    appOpenTracker = new AppOpenTrackerImpl();
  }

  public void submitBanner(MoodEvent.TypeBanner type) {
    this.moodSubmitter.recordBannerShown(type);
  }

  public void submitMood(MoodEvent.TypeMood typeMood) {
    this.moodSubmitter.recordMood(typeMood);
  }

  /**
   * Runs the mood sync task.
   *
   * @return the task's result
   */
  public boolean syncMoods() {
    // A new task is built on every call; the returned flag is its eligibility, read right after
    // enqueue.
    MoodSyncTask task = new MoodSyncTask(SyncTaskExecutor.getInstance(),
        HandlerMainThreadPoster.getInstance(),
        moodStore,
        moodSubmitter,
        appOpenTracker);
    task.enqueue();

    return task.isEligible();
  }

  public void flush() {
    this.moodSubmitter.recordAppOpen();
  }

  /**
   * Resets the stored moods if they were recorded by an older app version.
   */
  public void checkAppVersion() {

    OpenAppTime lastOpen = this.moodSubmitter.getOpenAppTime();
    // A null open time leaves moods untouched; only versions below 20001294 reset them.
    if (lastOpen != null && lastOpen.getVersionApp() < 20001294) {
      this.moodSubmitter.resetMoods();
    }
  }

  public void clearMoods() {
    moodSubmitter.close();
  }
}
