package unnamed;

/**
 * Called by RequestDeduplicator only when no task for the same key is pending.
 */
public interface TaskFactory {
    PendingResult<String> createTask();
}
