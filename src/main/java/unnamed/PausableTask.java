/*
 * Runs an action repeatedly on a NamedScheduledExecutor and lets it be paused and resumed without
 * losing its place in the cycle. The task starts paused. start schedules it with the stored delay
 * and period. pause records how long was left before the next run and then cancels the schedule.
 * The executor is held only weakly, so a task whose executor is gone stays paused when start is
 * called.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.strings.NativeBridge;

public class PausableTask {

    private String tag;
    private Runnable action;
    private WeakReference<NamedScheduledExecutor> owner;
    private ScheduledFuture scheduledTask;

    private long delayMillis;
    private long periodMillis;
    private boolean paused;
    private Logger logger;


    public PausableTask(NamedScheduledExecutor executor, Runnable action, long delayMillis, long periodMillis, String tag) {
        this.owner = new WeakReference<>(executor);
        this.tag = tag;
        this.action = action;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
        // Starting in the paused state is what lets the first start call actually schedule the
        // action.
        this.paused = true;
        logger = SdkFactory.getLogger();
        String period = ActivityUtil.SECONDS_FORMAT.format((double) periodMillis / 1000);
        String delay = ActivityUtil.SECONDS_FORMAT.format((double) delayMillis / 1000);
        logger.debug(NativeBridge.lookupString(864), tag, delay, period);
    }

    private void cancel(boolean maySkipExecution) {
        if (scheduledTask != null) {
            scheduledTask.cancel(maySkipExecution);
        }
        // The reference is cleared even when no task was scheduled.
        scheduledTask = null;
    }

    public void start() {
        // Calling start twice does not schedule a second copy; the extra call is only logged.
        if (!paused) {
            logger.debug(NativeBridge.lookupString(865), tag);
        } else {
            NamedScheduledExecutor namedScheduledExecutor = owner.get();
            // If the executor has been garbage-collected, nothing is scheduled and paused stays
            // true.
            if (namedScheduledExecutor != null) {
                logger.debug(NativeBridge.lookupString(866), tag);
                scheduledTask = namedScheduledExecutor.scheduleRepeating(new Runnable() {
                    @Override
                    public void run() {
                        logger.debug(NativeBridge.lookupString(17682), tag);
                        action.run();
                    }
                }, delayMillis, periodMillis, TimeUnit.MILLISECONDS);
                paused = false;
            }
        }
    }

    public void pause() {
        if (paused) {
            logger.debug(NativeBridge.lookupString(867), tag);
        } else {
            // Saving the remaining delay makes the next start resume mid-cycle. With a 5000 ms
            // period, pausing 3800 ms after a run stores 1200 ms, so the action next runs 1200 ms
            // after start and every 5000 ms after that.
            delayMillis = scheduledTask.getDelay(TimeUnit.MILLISECONDS);
            // Passing false lets a run that is already in progress finish.
            scheduledTask.cancel(false);
            String delay = ActivityUtil.SECONDS_FORMAT.format((double) delayMillis / 1000);
            logger.debug(NativeBridge.lookupString(868), tag, delay);
            paused = true;
        }
    }
}
