/*
 * Declares an ObjectStore for PiranhaCustomer with no methods beyond the inherited ones.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.PiranhaCustomer;

public interface PiranhaCustomerRepository extends ObjectStore<PiranhaCustomer> {
}
