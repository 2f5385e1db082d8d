/*
 * Adds nothing to MapFeatureBase; it gives polygon delegates a type of their own.
 */
package unnamed;

public interface IPolygonDelegate extends MapFeatureBase {
}
