package unnamed;

/**
 * Marker type for the transaction PIN task; it adds nothing to Task2.
 */
public interface TransactionPinApi extends Task2 {
}
