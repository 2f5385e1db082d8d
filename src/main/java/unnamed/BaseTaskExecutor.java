/*
 * Lets BaseTask.enqueue hand a job to whatever runs it.
 */
package unnamed;

/**
 * Runs a task's doWork and then finish.
 */
public interface BaseTaskExecutor {
    void execute(BaseTask baseTask);
}
