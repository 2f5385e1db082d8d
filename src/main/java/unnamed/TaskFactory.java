/*
 * Supplies a fresh Task of String that RequestDeduplicator starts on demand.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskFactory {
    Task<String> createTask();
}
