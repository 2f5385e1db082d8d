/*
 * Receives key and value strings, one pair per call, as a view-model output.
 */
package unnamed;

/**
 * The cash fees screen: the amount and its fees as text.
 */
public interface KeyValueCallback extends ViewModelOutput {
    void onPairReceived(String key, String value);
}
