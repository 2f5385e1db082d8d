package unnamed;

/**
 * Receives a single value.
 *
 * @param <T> result type.
 */
public interface DialogItemListener<T> {
    /**
     * Called once per delivered value.
     */
    void onResult(T result);
}
