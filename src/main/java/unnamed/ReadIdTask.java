/*
 * Adapts InstallIdStore.loadId to Callable, returning its result unchanged and propagating any
 * exception it throws.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ReadIdTask implements Callable {
    private final InstallIdStore store;

    ReadIdTask(InstallIdStore store) {
        this.store = store;
    }

    @Override
    public final Object call() throws Exception {
        return store.loadId();
    }
}
