/*
 * Wraps a container, its store and the owning service behind a released flag. Until release,
 * refresh and the version calls pass straight to the container or store. Afterwards they log an
 * error and return early, and the version getters return a fallback table string instead. Release
 * unregisters the holder from the service, releases the container and drops its references, so it
 * has to be the last call made on the holder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import strings.StringTable;

final class ContainerHolderImpl implements ContainerHolder
{
    private Status status;
    private Container defaultContainer;
    private ContainerStore store;
    private boolean released;
    private TagManagerService service;
    private RefreshHandler refreshHandler;
    private Container container;
    
    ContainerHolderImpl(final Status status, final Container container, final ContainerStore store, final TagManagerService service) {
        this.status = status;
        this.container = container;
        this.store = store;
        this.service = service;
    }
    
    public final synchronized void refresh() {
        if (this.released) {
            LogcatLogger.error(StringTable.get(2591));
            return;
        }
        this.store.refresh();
    }
    
    /**
     * Unlike the other guarded methods, a call after release is ignored without any logging.
     */
    public final synchronized void setContainerVersion(final String s) {
        if (this.released) {
            return;
        }
        this.container.setVersion(s);
    }
    
    final String getContainerVersion() {
        if (this.released) {
            LogcatLogger.error(StringTable.get(2592));
            return StringTable.get(2593);
        }
        return this.container.getVersion();
    }
    
    final void setStoreVersion(final String version) {
        if (this.released) {
            LogcatLogger.error(StringTable.get(2594));
            return;
        }
        this.store.setVersion(version);
    }
    
    final String getStoreVersion() {
        if (this.released) {
            LogcatLogger.error(StringTable.get(2595));
            return StringTable.get(2596);
        }
        return this.store.getVersion();
    }
    
    @Override
    public final Status getStatus() {
        return this.status;
    }
    
    @Override
    public final Container getContainer() {
        return this.container;
    }

    @Override
    public final synchronized void release() {
        // A second release only logs, so the service is unregistered and the container released at
        // most once.
        if (this.released) {
            LogcatLogger.error(StringTable.get(2597));
            return;
        }
        // Set before the references are nulled, so the guards above stop any later call from
        // dereferencing the null container or store.
        this.released = true;
        this.service.unregister(this);
        this.container.release();
        this.container = null;
        this.defaultContainer = null;
        this.store = null;
        this.refreshHandler = null;
    }
}
