package unnamed;

/**
 * Stand-in for the tag-manager library's container refresher that ContainerRefresher runs on its
 * executor.
 */
public interface Refresher {
    void refresh();
}
