package unnamed;

/**
 * Marker type for the transaction PIN task; it adds nothing to ApiCallbacks.
 */
public interface TransactionPinApi extends ApiCallbacks {
}
