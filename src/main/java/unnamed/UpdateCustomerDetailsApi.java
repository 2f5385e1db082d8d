package unnamed;

/**
 * Marker type for the customer-details update task; it adds nothing to Task2.
 */
public interface UpdateCustomerDetailsApi extends Task2 {

}
