/*
 * Marker interface giving card-detail requests the ApiCallbacks contract, adding nothing.
 */
package unnamed;

public interface CardDetailsRequest extends ApiCallbacks {    
}
