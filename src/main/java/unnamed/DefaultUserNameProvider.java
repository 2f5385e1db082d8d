package unnamed;

import android.content.Context;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.customer.Customer;

/**
 * Takes the user name from the stored customer: the first and the last name, those that are
 * present, one space apart; empty without a customer.
 */
public class DefaultUserNameProvider implements UserNameProvider {

    private final CustomerController customerController;

    public DefaultUserNameProvider(Context context) {
        this.customerController = new CustomerController(context);
    }

    @Override
    public String getUserName() {
        Customer customer = customerController.getCustomer();
        StringBuilder name = new StringBuilder();
        if (customer != null) {
            for (String part : new String[] {customer.getFirst_name(), customer.getLast_name()}) {
                if (part != null && !part.isEmpty()) {
                    name.append(name.length() > 0 ? " " : "").append(part);
                }
            }
        }
        return name.toString();
    }
}
