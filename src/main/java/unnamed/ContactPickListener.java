package unnamed;

import com.talvenia.selravio.data.entities.contact.ContactsModel;

/**
 * Listener interface for picking a contact.
 */
public interface ContactPickListener {
    /**
     * Receives a model holding only the contact's name as name and nickname.
     */
    void onContactSelected(ContactsModel contact);
}
