package unnamed;

/**
 * Stand-in for the tag manager library's service (flattened here, not served) that holders
 * unregister from when released.
 */
public interface TagManagerService {
    void unregister(ContainerHolder holder);

    void onEvent(String value);

    /** Hears the service's events; the no-op one (NoOpServiceListener) hears none. */
    interface ServiceListener {
    }
}
