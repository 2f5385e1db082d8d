// Stand-in for the continuation of Google Play services' Tasks.whenAllComplete (tasks library),
// flattened into package unnamed under this name: once all tasks are done, the list of them.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class AllTasksMapper implements Continuation<Void, Task<List<Task<?>>>> {
    private final Collection<? extends Task<?>> tasks;

    AllTasksMapper(Collection<? extends Task<?>> tasks) {
        this.tasks = tasks;
    }

    @Override
    public Task<List<Task<?>>> then(Task<Void> task) {
        return Tasks.forResult(new ArrayList<Task<?>>(tasks));
    }
}
