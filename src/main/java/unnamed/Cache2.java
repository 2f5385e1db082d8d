package unnamed;

/**
 * Minimal key-value cache contract.
 */
interface Cache2<K, V>
{
    V get(final K p0);
    
    void put(final K p0, final V p1);
}
