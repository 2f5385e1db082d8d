/*
 * Marker interface giving contact requests the ApiCallbacks contract, adding nothing.
 */
package unnamed;

public interface ContactsRequest extends ApiCallbacks {
}
