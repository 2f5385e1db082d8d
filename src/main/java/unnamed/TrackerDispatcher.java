package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hit builder that also tracks initialization and the opt-out flag loaded from stored config.
 */
public final class TrackerDispatcher extends CampaignHitBuilder {

    private static List<Runnable> pendingRunnables = new ArrayList<>();

    private boolean initialized;

    private boolean optOut;

    private Set<Object> observers = new HashSet<>();

    public TrackerDispatcher(AppComponents appComponents) {
        super(appComponents);
    }

    /**
     * Runs the queued tasks at most once; afterwards the list is null, so later calls do nothing.
     */
    public static void runPending() {

        // run pending runnables on the calling thread, only once
        synchronized (TrackerDispatcher.class) {
            if (pendingRunnables != null) {
                for (Runnable runnable : pendingRunnables) {
                    runnable.run();
                }

                // finished
                pendingRunnables = null;
            }
        }
    }

    /**
     * A stored opt-out value overrides the current flag only when one was actually set.
     */
    public final void initialize() {
        Config config = getContext().getStorage();

        config.load();

        // take the stored flag if one is set
        if (config.isOptOutSet()) {
            setOptOut(config.isOptOut());
        }

        config.load();

        // set as initialized
        initialized = true;

    }

    public final void setOptOut(boolean optOut) {
        this.optOut = optOut;
    }

    /**
     *
     * @return true once initialize() has run
     *         else false
     */
    public final boolean isInitialized() {
        return initialized;
    }

    /**
     *
     * @return the flag set by setOptOut
     */
    public final boolean isOptOut() {
        return optOut;
    }

    /**
     *
     * @return whether it is finished
     */
    public final boolean isFinished() {
        return this.finished;
    }

    private volatile boolean finished;
}
