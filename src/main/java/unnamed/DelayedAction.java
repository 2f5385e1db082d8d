package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.strings.NativeBridge;

/**
 * Runs an action once after a delay on an executor held only weakly; a rescheduling replaces the
 * pending run.
 */
public class DelayedAction {

    private String tag;
    /**
     * Weak so this object does not keep the executor alive; once it is collected, schedule does
     * nothing.
     */
    private WeakReference<NamedScheduledExecutor> owner;
    private Runnable action;
    private ScheduledFuture scheduledTask;
    private Logger logger;

    public DelayedAction(NamedScheduledExecutor owner, Runnable action, String actionName) {
        this.tag = actionName;
        this.owner = new WeakReference<>(owner);
        this.action = action;
        this.logger = SdkFactory.getLogger();
    }

    private void cancel(boolean mayInterrupt) {
        if (scheduledTask != null) {
            scheduledTask.cancel(mayInterrupt);
        }
        scheduledTask = null;
        logger.debug(NativeBridge.lookupString(851), tag);
    }

    /**
     * @return Time milliseconds until the action is executed again
     */
    public long getRemainingDelay(){
        // Zero when nothing is scheduled; a task that is due but not yet started can report a
        // negative value.
        return scheduledTask!= null? scheduledTask.getDelay(TimeUnit.MILLISECONDS) : 0;
    }

    /**
     * Scheduling next execution.
     * @param millisDelay Time from now when the callback should be executed in Milliseconds.
     */
    public void schedule(long millisDelay) {
        // Any pending run is cancelled first, so at most one run is outstanding.
        cancel(false);
        NamedScheduledExecutor owner = this.owner.get();
        if (owner != null) {
            // Milliseconds to seconds for logging, e.g. 1500 gives 1.5.
            String delay = ActivityUtil.SECONDS_FORMAT.format(millisDelay / 1000.0);
            logger.debug(NativeBridge.lookupString(852), tag, delay);
            scheduledTask = owner.scheduleDelayed(new Runnable() {
                @Override
                public void run() {
                    logger.debug(NativeBridge.lookupString(17340), tag);
                    // Cleared before the action runs, so a run the action schedules stays pending.
                    scheduledTask = null;
                    action.run();
                }
            }, millisDelay, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Cancel all scheduled actions
     */
    public void cancel() {
        cancel(false);
    }
}
