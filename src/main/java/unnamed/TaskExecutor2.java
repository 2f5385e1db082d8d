package unnamed;

/**
 * Runs a task's doWork and then finish.
 */
public interface TaskExecutor2 {
    void execute(BaseTask baseTask);
}
