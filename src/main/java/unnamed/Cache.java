/*
 * Declares get, which reads the value for a key, and put, which stores a value under a key.
 */
package unnamed;

/**
 * Minimal key-value cache contract.
 */
interface Cache<K, V>
{
    V get(final K key);
    
    void put(final K key, final V value);
}
