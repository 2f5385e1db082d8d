/*
 * A key-value string store that also keeps an int count and a date.
 */
package unnamed;

import java.util.Date;

public interface ReminderStore<T> extends LegacyStore<T> {
    String getString(String key);

    void putString(T value, String key);

    public Date getLastDate();

    int getCount();

    void setCount(int i);

    void setDate(Date now);
}
