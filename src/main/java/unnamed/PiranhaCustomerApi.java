package unnamed;

/**
 * Marker type for the Piranha customer lookup task; it adds nothing to ApiCallbacks.
 */
public interface PiranhaCustomerApi extends ApiCallbacks {

}
