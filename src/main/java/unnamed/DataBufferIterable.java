/*
 * Joins DataBuffer and raw Iterable into one type without adding members.
 */
package unnamed;

public interface DataBufferIterable extends DataBuffer, Iterable {
}
