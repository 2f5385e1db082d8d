/*
 * Marked deprecated: a generic interface that declares no methods.
 */
package unnamed;

@Deprecated
public interface LegacyStore<E> {

}
