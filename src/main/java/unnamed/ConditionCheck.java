/*
 * Adapts BannerCheckTask for banner checks: initialize delegates to the subclass's
 * isMoodBannerDue, and getResult reads the answer back through the inherited isEligible.
 */
package unnamed;

/**
 * A banner check run as a task (BannerCheckTask) whose subclasses say in isMoodBannerDue whether
 * the banner is due; the caller reads the answer with getResult once the task has run.
 */
public abstract class ConditionCheck extends BannerCheckTask {

    public ConditionCheck(BaseTaskExecutor queue, MainThreadPoster poster) {
        super(queue, poster);
    }

    protected abstract boolean isMoodBannerDue();

    @Override
    protected boolean initialize() {
        // The subclass's answer becomes this task's initialize result.
        return isMoodBannerDue();
    }

    public boolean getResult() {
        return isEligible();
    }
}
