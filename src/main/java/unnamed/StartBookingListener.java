package unnamed;

/**
 * A bonus screen's presenter as its screen drives it (BonusBasePresenter): onDismiss starts
 * listening to the customer and bonus data, onAction stops it.
 */
public interface StartBookingListener {
    /**
     * Listening begun here runs until onAction stops it.
     */
    void onDismiss();

    void onAction();
}
