package unnamed;

/**
 *
 * Just an empty holder class
 */
public final class EmptyHolder {
}
