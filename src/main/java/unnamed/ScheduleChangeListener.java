package unnamed;

/**
 * Told by the standing order's schedule controls when the rhythm or the dates change, so that the
 * form checks itself again.
 */
public interface ScheduleChangeListener {
    /**
     * It returns nothing. Whatever checking is done happens inside the listener.
     */
    void isFormValid();
}
