/*
 * Adapts InstallIdStore.generateId to Callable, returning its result unchanged and propagating any
 * exception it throws.
 */
package unnamed;

import java.util.concurrent.Callable;

final class GenerateIdTask implements Callable {
    private final InstallIdStore store;

    GenerateIdTask(InstallIdStore store) {
        this.store = store;
    }

    @Override
    public final Object call() throws Exception {
        return store.generateId();
    }
}
