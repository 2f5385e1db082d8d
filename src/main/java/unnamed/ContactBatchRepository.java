/*
 * Saves contacts in batches. The first contact passed to saveContact is merged into the database
 * at once; later ones are queued in the shared static pendingContacts vector and written fifty at
 * a time through saveContacts. Every name passed in is also added to pendingNames, which
 * refreshContacts in the base class reads to decide which stored contacts to keep.
 */
package unnamed;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.models.contact.ContactData;

import java.util.Vector;

import app.strings.NativeBridge;

public class ContactBatchRepository extends ContactRepositoryBase {

    /**
     * Flush threshold; the queue is also created with this capacity.
     */
    private final int batchSize = 50;

    @Override
    public void saveContact(final Contact contact) {
        // Recorded before any branch, so even the merged first contact counts as pending.
        pendingNames.add(contact.getName());
        if (firstBatch) {
            mergeContact(contact);
            firstBatch = false;
        } else {
            if (pendingContacts == null)
                pendingContacts = new Vector<Contact>(batchSize);

            // When 49 contacts are queued, the incoming 50th is added and triggers the save.
            // saveContacts also wipes all stored contacts on every flush.
            if (pendingContacts.size() == batchSize - 1) {//last one
                pendingContacts.add(contact);
                saveContacts(pendingContacts);
                // Cleared so the next call starts a fresh vector; a partly filled final batch
                // stays queued until clearContacts flushes it.
                pendingContacts = null;
            } else {
                pendingContacts.add(contact);
            }
        }
    }

    private void mergeContact(final Contact contact) {
        database.executeTransaction(new LocalDatabase.Transaction() {
            @Override
            public void execute(final LocalDatabase realm) {


                contact.setNameToDisplay(contact.getName().toLowerCase());
                // merge with the stored contact of the same name
                Contact dbContact = realm.where(Contact.class).equalTo(NativeBridge.getString(12628), contact.getName()).findFirst();
                if (dbContact != null) {
                    // merge present emails
                    RealmList<ContactData> emails = dbContact.getEmails();
                    // Stored and incoming emails are combined, and normalizeContacts then reduces
                    // the result before it replaces the incoming list.
                    emails.addAll(contact.getEmails());

                    // normalize the merged emails
                    RealmList<ContactData> normalize = normalizeContacts(emails);

                    contact.setEmails(normalize);

                    RealmList<ContactData> telephones = dbContact.getTelephones();
                    telephones.addAll(contact.getTelephones());

                    // Phones go through resolveContacts instead, which also rewrites each number
                    // with the validator.
                    RealmList<ContactData> normalizedPhones = resolveContacts(telephones);
                    contact.setTelephones(normalizedPhones);
                }

                // Runs after merging, so the flags and the header section reflect the combined
                // lists.
                validateContact(contact);

                addHeaderSection(contact);

                realm.copyToRealmOrUpdate(contact);
            }
        });

    }

    /**
     * Per instance and true until the first saveContact call, while pendingContacts is static and
     * shared.
     */
    private boolean firstBatch = true;

    public ContactBatchRepository(boolean flagOn) {
        this.flagOn = flagOn;
        this.customerController = new CustomerController();
        // init binds the database and creates pendingNames, which saveContact needs on its first
        // call.
        init();
    }
}
