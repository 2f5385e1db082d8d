/*
 * Implements PayloadMarker without adding any state or behaviour of its own.
 */
package unnamed;

final class PayloadMarkerOne implements ParcelablePayload.PayloadMarker {
}
