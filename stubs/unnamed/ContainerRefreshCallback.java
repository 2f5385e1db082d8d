package unnamed;

/**
 * Stand-in for the tag-manager SDK's refresh callback type (flattened, obfuscated; not served).
 * Its callers call no member of it: RefreshCallback implements it and ContainerRefresher holds one.
 */
interface ContainerRefreshCallback
{
}
