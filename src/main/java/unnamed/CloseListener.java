package unnamed;

/**
 * Told when a prompt that it opened is dismissed (the rating banner's flow and the activity that
 * hosts it).
 */
public interface CloseListener {
    /**
     * Called after the prompt has been dismissed.
     */
    void dismiss();
}
