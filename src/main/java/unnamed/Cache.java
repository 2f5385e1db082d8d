package unnamed;

/**
 * Minimal key-value cache contract.
 */
interface Cache<K, V>
{
    V get(final K p0);
    
    void put(final K p0, final V p1);
}
