/*
 * onResult takes an untyped Object, so a receiver must cast it to what it expects.
 */
package unnamed;

/**
 * This delivers either a result or a cancellation.
 */
public interface ViewModelCallbacks {

    void onResult(Object data);

    void onCancelled();
}
