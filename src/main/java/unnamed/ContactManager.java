/*
 * Gives access to device contacts through a contact store chosen by Android version. The same
 * version test picks the import task used for syncing. Lookups such as the contact lists and an
 * image for a phone number go to that store, and a static helper copies a contact while keeping
 * only the telephone entries that pass validation.
 */
package unnamed;

import android.os.Build;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.models.contact.ContactData;

import app.strings.NativeBridge;

public class ContactManager {

    private ContactStore contactCache;

    /** CONSTRUCTORS */

    public ContactManager()
    {
        // Devices above JELLY_BEAN_MR1 use ContactRepository and older ones use
        // ContactBatchRepository. Both are built with true.
        contactCache = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 ? new ContactRepository(true) : new ContactBatchRepository(true);
    }

    /** METHODS */

    public static Contact filterValidTelephones(Contact contact)
    {
        // The copy starts with no telephones and gets the filtered list afterwards; the passed-in
        // contact is left unchanged.
        Contact validContact = new Contact(contact.getName(), contact.getImage(), null, contact.getEmails(), contact.isRecent(), contact.isMultiple(), contact.getContactWord());
        RealmList<ContactData> filteredTelephones = new RealmList<>();
        for (ContactData phone : contact.getTelephones()) {
            EmailValidator validator = new EmailValidator();
            // A telephone entry is kept only when EmailValidator.isValidAccount accepts its data.
            if (validator.isValidAccount(phone.getData())) {
                filteredTelephones.add(phone);
            }
        }
        validContact.setTelephones(filteredTelephones);
        return validContact;
    }

    /**
     * Null or empty input returns null instead of an image.
     */
    public String findImageForPhone(String rawNumber)
    {
        if (rawNumber == null || rawNumber.isEmpty()) {
            return null;
        }
        // The number has its salutation stripped, then a looked-up pattern is replaced throughout
        // before the store is searched.
        return contactCache.findImageForPhone(InputValidator.stripSalutation(rawNumber).replaceAll(NativeBridge.lookupString(12560), NativeBridge.lookupString(12561)));
    }

    /**
     * Uses the sync executor and no callback, while syncContactsWithCallback uses the thread-pool
     * executor and reports to the given callback. Both choose the import task by the same version
     * check as the constructor.
     */
    public void syncContacts() {
        (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1
                ? new ContactsImportTask(SyncTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance())
                : new ContactSync(SyncTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance())).enqueue();
    }

    public void syncContactsWithCallback(ApiCallbacks.ResultCallback callback)
    {
        (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1
                ? new ContactsImportTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), callback)
                : new ContactSync(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), callback)).enqueue();
    }

    /** ACCESSORS */

    public QueryResults<Contact> getContacts()
    {
        return contactCache.getAllContacts();
    }

    public QueryResults<Contact> getMultipleContacts()
    {
        return contactCache.getFavoriteContacts();
    }
}
