/*
 * Provides Realm-backed contact storage shared by the batch and plain repositories. Subclasses
 * queue contacts, and saveContacts writes them after setting nameToDisplay, the validity flags and
 * a one-letter header section for each. refreshContacts deletes stored contacts whose names are
 * not in pendingNames, and the query methods read the database for lists and image lookup. init
 * must run before any other method because it sets database and pendingNames; pendingContacts is
 * static and therefore shared by every instance.
 */
package unnamed;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.models.contact.ContactData;

import io.realm.Case;
import io.realm.Sort;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import app.strings.NativeBridge;

public abstract class ContactRepositoryBase extends RealmRepository<ContactData> implements ContactStore {

    /**
     * Set by init from RealmSetup.getRealm and closed by sync.
     */
    protected LocalDatabase database;

    /**
     * Chooses which boolean filter findContactsByName applies.
     */
    protected boolean flagOn = true;
    private EmailValidator validator = new EmailValidator();

    /**
     * Holds names recorded by the batch saveContact and by deleteContactById; refreshContacts
     * keeps any stored contact whose name matches one of them.
     */
    protected Vector pendingNames;
    protected CustomerController customerController;
    /**
     * Static, so all repository instances read and write the same queue.
     */
    protected static Vector<Contact> pendingContacts;

    /**
     * Sets two flags. The email flag is true only when the contact has at least one email and at
     * least one phone; for example, two emails and no phones give false. The other flag is true
     * when isValidAccount accepts any of the phone numbers.
     */
    protected static void validateContact(final Contact contact) {
        boolean contactsValid = false;
        boolean validGermanNumbers = false;
        if (contact.getEmails().size() > 0 && contact.getTelephones().size() > 0) {
            contactsValid = true;
        }

        // Stops at the first accepted number; a contact with no phones keeps the flag false.
        for (ContactData fmd : contact.getTelephones()) {
            EmailValidator cmp = new EmailValidator();
            if (cmp.isValidAccount(fmd.getData())) {
                validGermanNumbers = true;
                break;
            }
        }

        contact.setFlagValidEmail(contactsValid);
        contact.setFlagValidGermanNumber(validGermanNumbers);
    }

    @Override
    public void refreshContacts() {
        RealmQuery<Contact> allSecurityAnswersQuery = database.where(Contact.class);
        if (allSecurityAnswersQuery == null || !allSecurityAnswersQuery.isValid())
            return;

        // findAll() is called again on each pass, so the result is re-read after deletions inside the
        // loop.
        for (int i = 0; i < allSecurityAnswersQuery.findAll().size(); i++) {
            Contact co = allSecurityAnswersQuery.findAll().get(i);
            // A stored contact is kept when its name equals any entry of pendingNames; a null
            // pendingNames keeps none.
            boolean isPending = false;
            if (pendingNames != null) {
                for (int j = 0; j < pendingNames.size(); j++) {
                    String pendingName = (String) pendingNames.get(j);

                    if (co != null && co.getName() != null && co.getName().compareTo(pendingName) == 0) {
                        isPending = true;
                        break;
                    }
                }
            }

            // Names of length one are never deleted here, so the single-letter header entries
            // written by addHeaderSection survive.
            if (!isPending && co.getName().length() > 1) {
                DebugLog.debug(NativeBridge.getString(2908), NativeBridge.getString(2909) + co.getName());
                RealmQuery<Contact> allACL = database.where(Contact.class).equalTo(NativeBridge.getString(2910), co.getName());

                // delete every stored contact with this name inside a transaction
                database.beginTransaction();
                allACL.findAll().deleteAllFromRealm();
                database.commitTransaction();
                // The deletion shrinks the results, so the index steps back to read the entry that
                // moved into this slot.
                i--;
            }
        }
    }

    /**
     * Compares emails by position: equal only when the sizes match and each data string at the
     * same index compares equal, so the same addresses in another order count as different.
     */
    @Override
    public boolean isSameContact(Contact contact1, Contact contact2) {

        if (contact1.getEmails().size() != contact2.getEmails().size())
            return false;

        int i = 0;
        RealmList<ContactData> emails1 = contact1.getEmails();
        RealmList<ContactData> emails2 = contact2.getEmails();
        if (emails1 == null)
            return false;
        for (ContactData fmd : emails1) {
            ContactData compFmd = emails2.get(i);
            i++;
            if (fmd.getData().compareTo(compFmd.getData()) != 0)
                return false;
        }

        return true;
    }

    @Override
    public List listContacts() {
        return getPendingContacts();
    }

    /**
     * Applies the same positional comparison as isSameContact, but to telephones.
     */
    @Override
    public boolean hasSameDetails(Contact contact1, Contact contact2) {
        if (contact1.getTelephones().size() != contact2.getTelephones().size())
            return false;

        int i = 0;
        RealmList<ContactData> tels1 = contact1.getTelephones();
        RealmList<ContactData> tels2 = contact2.getTelephones();
        if (tels1 == null)
            return false;
        for (ContactData fmd : tels1) {
            ContactData compFmd = tels2.get(i);
            i++;
            if (fmd.getData().compareTo(compFmd.getData()) != 0)
                return false;
        }

        return true;
    }

    /**
     * Wraps each string as a new ContactData, in the set's iteration order.
     */
    protected RealmList<ContactData> buildContactData(Set<String> normalizedEmails) {
        RealmList<ContactData> contactData = new RealmList<ContactData>();
        for (String email : normalizedEmails) {
            ContactData emailData = new ContactData(email);
            contactData.add(emailData);
        }

        return contactData;
    }

    /**
     * Returns the shared queue itself, which may be null before the first save or after a batch
     * flush.
     */
    public Vector<Contact> getPendingContacts() {
        return pendingContacts;
    }

    /**
     * Each entry goes through validator.buildCode. A non-null code is kept only if
     * isOwnPhoneOrEmail rejects its normalized form; a null code keeps the raw data. The set then
     * merges entries that build the same code into one.
     */
    @Override
    public RealmList<ContactData> resolveContacts(RealmList<ContactData> from) {
        HashSet<String> normalizedRenamed = new HashSet<String>();
        for (ContactData contactData : from) {
            String normalizedEmail = validator.buildCode(contactData.getData());
            if (normalizedEmail != null) {
                if (!customerController.isOwnPhoneOrEmail(validator.normalize(normalizedEmail))) {
                    normalizedRenamed.add(normalizedEmail);
                }
            } else {
                normalizedRenamed.add(contactData.getData());
            }
        }
        return buildContactData(normalizedRenamed);
    }

    /**
     * Drops entries that isOwnPhoneOrEmail accepts and removes duplicates. Input order is not kept.
     */
    @Override
    public RealmList<ContactData> normalizeContacts(RealmList<ContactData> from) {
        HashSet<String> normalizedRenamed = new HashSet<String>();
        for (ContactData contactData : from) {
            if (!customerController.isOwnPhoneOrEmail(contactData.getData())) {
                normalizedRenamed.add(contactData.getData());
            }
        }
        return buildContactData(normalizedRenamed);
    }


    /**
     * Searches one field first and falls back to a second; returns null when neither contains the
     * phone.
     */
    @Override
    public String findImageForPhone(final String phone) {
        String image = findImage(phone, NativeBridge.getString(2916));
        if (image != null)
            return image;
        image = findImage(phone, NativeBridge.getString(2917));
        return image;
    }

    @Override
    public void sync() {
        // Closes the database that init bound.
        RealmSetup.closeRealm(database);
    }

    @Override
    public void clearContacts() {

        // Replaces the stored contacts with the queued ones through saveContacts; a null or empty
        // queue leaves the database untouched.
        if (pendingContacts != null && pendingContacts.size() > 0) {
            saveContacts(pendingContacts);
        }
    }

    @Override
    public void deleteContactById(String name) {
        // Only appends to pendingNames, the list refreshContacts consults; nothing is removed from
        // the database here.
        pendingNames.add(name);
    }

    /**
     * For a contact named "anna", writes a header named "A" with nameToDisplay "a". Its two flags
     * are ORed with those of an existing entry found under that name, so a header stays flagged
     * once any contact under it was flagged.
     */
    protected void addHeaderSection(Contact contact) {
        if (contact != null && contact.getName() != null && contact.getName().length() > 0) {
            Contact head = new Contact();
            final String headerName = String.valueOf(contact.getName().charAt(0)).toUpperCase();
            head.setName(headerName);
            head.setNameToDisplay(headerName.toLowerCase());
            head.setHeaderSection(true);

            Contact headContact = database.where(Contact.class).equalTo(NativeBridge.getString(2911), headerName).findFirst();

            if (headContact != null) {
                head.setFlagValidEmail(headContact.isFlagValidEmail() || contact.isFlagValidEmail());
                head.setFlagValidGermanNumber(headContact.isFlagValidGermanNumber() || contact.isFlagValidGermanNumber());
            } else {
                head.setFlagValidEmail(contact.isFlagValidEmail());
                head.setFlagValidGermanNumber(contact.isFlagValidGermanNumber());
            }

            // store the section header
            database.copyToRealmOrUpdate(head);
        }
    }

    /**
     * Runs in one transaction. Each contact gets nameToDisplay, validity flags and a header before
     * being copied in; a contact with a null name throws at toLowerCase.
     */
    protected void saveContacts(final List<Contact> contacts) {
        database.executeTransaction(new LocalDatabase.Transaction() {
            @Override
            public void execute(LocalDatabase realm) {

                // remove all stored contacts before writing the new ones
                realm.delete(Contact.class);

                for (int i = 0; i < contacts.size(); i++) {
                    final Contact contact = contacts.get(i);

                    contact.setNameToDisplay(contact.getName().toLowerCase());

                    validateContact(contact);

                    addHeaderSection(contact);
                    realm.copyToRealmOrUpdate(contact);
                }
            }
        });
    }

    private String findImage(final String phone, String image) {
        // Uses RealmSetup.getRealm rather than the database field, and a contains match, so a
        // phone that is only part of the stored value also matches; the first match's image is
        // returned.
        final QueryResults observable = RealmSetup.getRealm().where(Contact.class).contains(image, phone).findAll();
        if (observable.size() > 0) {
            return ((Contact) observable.first()).getImage();
        }
        return null;
    }

    @Override
    public RealmQuery<Contact> queryContacts(final String email) {
        // Exact match of the email on one field; the query is returned unexecuted.
        return database.where(Contact.class).equalTo(NativeBridge.getString(2907), email);
    }

    @Override
    public QueryResults<Contact> findContactsByName(CharSequence charSequence) {

        // With flagOn, a contact qualifies when either of two boolean fields is true; otherwise
        // one field must be true. Null text, or text equal to a NativeBridge string, lists every
        // qualifying contact with a further field false, sorted ascending. Any other text first
        // adds a case-insensitive contains filter.
        final RealmQuery<Contact> realmQuery;
        if (flagOn)
            realmQuery = database.where(Contact.class)
                    .beginGroup().equalTo(NativeBridge.getString(2898), Boolean.valueOf(true)).or().equalTo(NativeBridge.getString(2899), Boolean.valueOf(true)).endGroup();
        else
            realmQuery = database.where(Contact.class).equalTo(NativeBridge.getString(2904), Boolean.valueOf(true));
        return (charSequence == null || charSequence.equals(NativeBridge.getString(2900))) ? realmQuery.equalTo(NativeBridge.getString(2905), Boolean.valueOf(false)).sort(NativeBridge.getString(2906), Sort.ASCENDING).findAll() : realmQuery.contains(NativeBridge.getString(2901), String.valueOf(charSequence), Case.INSENSITIVE).equalTo(NativeBridge.getString(2902), Boolean.valueOf(false)).sort(NativeBridge.getString(2903), Sort.ASCENDING).findAll();
    }

    @Override
    public QueryResults<Contact> getAllContacts() {
        // Returns null until init has set database; otherwise sorts descending on one field, then
        // ascending on another.
        return database != null ? database.where(Contact.class).beginGroup().equalTo(NativeBridge.getString(2912), Boolean.TRUE).or().equalTo(NativeBridge.getString(2913), Boolean.TRUE).endGroup().sort(NativeBridge.getString(2914), Sort.DESCENDING, NativeBridge.getString(2915), Sort.ASCENDING).findAll() : null;
    }

    @Override
    public QueryResults<Contact> getFavoriteContacts() {
        // Follows the same null rule and two-key sort as getAllContacts, filtered on a single
        // boolean field.
        return database != null ? database.where(Contact.class).equalTo(NativeBridge.getString(2918), Boolean.TRUE).sort(NativeBridge.getString(2919), Sort.DESCENDING, NativeBridge.getString(2920), Sort.ASCENDING).findAll() : null;
    }

    public void init() {
        // Must run before any other method; the subclass constructors call it last.
        this.database = RealmSetup.getRealm();
        this.pendingNames = new Vector<String>(1024);
    }
}
