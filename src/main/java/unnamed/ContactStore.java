/*
 * Declares the contact operations over the local store: syncing and refreshing, querying
 * favourite, all, name-matched or id-matched contacts, saving and deleting them, comparing two
 * contacts, finding a phone's image, and resolving or normalizing freshly fetched contact lists.
 */
package unnamed;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.models.contact.ContactData;

import java.util.List;

public interface ContactStore extends ObjectStore<ContactData> {
    void sync();

    RealmList<ContactData> resolveContacts(RealmList<ContactData> fetchedContacts);

    QueryResults<Contact> getFavoriteContacts();

    QueryResults<Contact> getAllContacts();

    QueryResults<Contact> findContactsByName(CharSequence name);

    void clearContacts();

    void saveContact(Contact contact);

    RealmQuery<Contact> queryContacts(String id);

    void refreshContacts();

    List<Contact> listContacts();

    void deleteContactById(String id);

    boolean hasSameDetails(Contact reference, Contact checked);

    boolean isSameContact(Contact reference, Contact checked);

    String findImageForPhone(String phone);

    RealmList<ContactData> normalizeContacts(RealmList<ContactData> fetchedContacts);
}
