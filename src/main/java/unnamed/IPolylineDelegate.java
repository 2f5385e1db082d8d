/*
 * Adds nothing to MapFeatureBase; it gives polyline delegates a type of their own.
 */
package unnamed;

public interface IPolylineDelegate extends MapFeatureBase {
}
