/*
 * Marker interface giving card-limit requests the ApiCallbacks contract, adding nothing.
 */
package unnamed;

public interface CardLimitsRequest extends ApiCallbacks {    
}
