package unnamed;

/**
 * Stand-in for the tag-manager library's executor that ContainerRefresher hands its refresh to.
 */
public interface TaskExecutor {
    void execute(Runnable task);
}
