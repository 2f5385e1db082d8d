/*
 * An empty PayloadMarker implementation with no fields or methods of its own.
 */
package unnamed;

final class PayloadMarkerFour implements ParcelablePayload.PayloadMarker {
}
