package unnamed;

/**
 * Formats one value as text (Registration02Presenter.CalendarDateFormatter: a calendar as a date).
 */
public interface Formatter<T> {

    /**
     * Returns a Formatter so the call can chain straight into formatDate().
     */
    Formatter<T> setDate(T value);

    String formatDate();
}
