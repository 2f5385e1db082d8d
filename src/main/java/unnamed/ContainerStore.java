/*
 * Declares refresh, version access, cache-hit recording and holder lookup by container id.
 */
package unnamed;

public interface ContainerStore
{
    void refresh();
    
    void setVersion(final String version);
    
    String getVersion();

    void recordCacheHit();

    ContainerHolder getHolder(String containerId);
}
