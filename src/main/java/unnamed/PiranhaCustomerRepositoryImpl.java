/*
 * Implements PiranhaCustomerRepository entirely through inherited RealmRepository behaviour and
 * adds nothing of its own.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.PiranhaCustomer;

public class PiranhaCustomerRepositoryImpl extends RealmRepository<PiranhaCustomer> implements PiranhaCustomerRepository {
}
