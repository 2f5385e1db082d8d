package unnamed;

/**
 * Stand-in for the tag manager library's service (flattened here, not served) that holders
 * unregister from when released.
 */
public interface Service2 {
    void unregister(ContainerHolder holder);
}
