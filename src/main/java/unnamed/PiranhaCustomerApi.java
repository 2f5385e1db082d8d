package unnamed;

/**
 * Marker type for the Piranha customer lookup task; it adds nothing to Task2.
 */
public interface PiranhaCustomerApi extends Task2 {

}
