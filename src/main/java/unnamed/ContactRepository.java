/*
 * Queues every contact passed to saveContact in the shared static pendingContacts vector and
 * writes nothing. The queue reaches the database only when clearContacts in the base class passes
 * it to saveContacts.
 */
package unnamed;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.contact.Contact;

import java.util.Vector;

public class ContactRepository extends ContactRepositoryBase {
    @Override
    public void saveContact(Contact contact) {
        if (pendingContacts == null)
            pendingContacts = new Vector<Contact>(1024);
        pendingContacts.add(contact);
    }

    public ContactRepository(boolean flagOn) {
        this.flagOn = flagOn;
        this.customerController = new CustomerController();

        // init binds the database and creates pendingNames.
        init();
    }
}
