package unnamed;

/**
 * Marker type for the customer-details update task; it adds nothing to ApiCallbacks.
 */
public interface UpdateCustomerDetailsApi extends ApiCallbacks {

}
