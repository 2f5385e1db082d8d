/*
 * An empty, deprecated marker type that declares no methods to implement.
 */
package unnamed;

@Deprecated
public interface LegacyMarker {
}
