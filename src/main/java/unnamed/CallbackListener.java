package unnamed;

/**
 * A common lifecycle listener for onFinished and onConfirm.
 */
public interface CallbackListener {
    /**
     * Called when the watched flow is over.
     */
    void onFinished();

    /**
     * Called when the user confirms.
     */
    void onConfirm();
}
