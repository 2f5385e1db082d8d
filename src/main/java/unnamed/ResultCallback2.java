package unnamed;

/**
 * This delivers either a result or a cancellation.
 */
public interface ResultCallback2 {

    void onResult(Object data);

    void onCancelled();
}
