/*
 * Marker interface giving card-PIN requests the ApiCallbacks contract, adding nothing.
 */
package unnamed;

public interface CardPinRequest extends ApiCallbacks {    
}
