/*
 * Imports device contacts into a ContactStore. doWork picks ContactRepository above JELLY_BEAN_MR1
 * and ContactBatchRepository otherwise, runs initialize and then sync. The contacts URI is chosen
 * by the same SDK test, Contactables above JELLY_BEAN_MR1 and Contacts otherwise. initialize
 * queries that URI, walks the rows grouped by contact id and sorts each row into a phone or email
 * list by MIME type. It saves a Contact when the id changes and once after the last row. After the
 * pass it closes the cursor, calls clearContacts on the store and, if a callback was given, posts
 * listContacts to it once.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.models.contact.ContactData;

import app.strings.NativeBridge;

public class ContactsImportTask extends ContactsBaseTask {

    /**
     * Static, so it is shared by every instance: while one import runs, initialize on any other
     * instance skips the whole query.
     */
    private static boolean importing = false;
    /**
     * Set only in doWork; initialize and saveContact use it, so doWork must run before them.
     */
    private ContactStore contactsStore;

    //<editor-fold desc="Static fields">
    private static final Uri contactsUri = Build.VERSION.SDK_INT > Build.VERSION_CODES
            .JELLY_BEAN_MR1 ? ContactsContract.CommonDataKinds.Contactables.CONTENT_URI : ContactsContract
            .Contacts.CONTENT_URI;

    // Content provider projection
    private final static String[] projection = { NativeBridge.getString(14247),
            NativeBridge.getString(14248),
            NativeBridge.getString(14249),
            NativeBridge.getString(14250),
            NativeBridge.getString(14251),
            NativeBridge.getString(14252),
            NativeBridge.getString(14253),
            NativeBridge.getString(14254) };
    //</editor-fold>

    //<editor-fold desc="Constructors">

    public ContactsImportTask(BaseTaskExecutor queue, MainThreadPoster executer) {
        // Without a callback, the import stores contacts but posts no result.
        super(queue, executer);
    }

    //Optional callback for importing contacts with objects.
    public ContactsImportTask(BaseTaskExecutor queue, MainThreadPoster executer, ResultCallback callback) {
        super(queue, executer);
        this.callback = callback;
    }
    //</editor-fold>

    @Override
    public void doWork() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            contactsStore = new ContactRepository(true);
        } else {
            contactsStore = new ContactBatchRepository(true);
        }

        // sync runs even when initialize skipped the import because an import was already running
        // or the permission was denied.
        initialize();
        contactsStore.sync();
    }

    public void initialize() {
        // Proceeds only when no import is running and the permission named by the NativeBridge
        // string is not denied.
        if (! importing && (ContextCompat.checkSelfPermission( MyApplication
                .getAppContext(), NativeBridge.getString(14255))) != PackageManager.PERMISSION_DENIED) {
            try {
                // The flag is set inside try so that the finally block below resets it on every
                // exit path.
                importing = true;

                ContentResolver resolver = MyApplication.getAppContext().getContentResolver();

                LogcatLogger.debug(NativeBridge.getString(14256), NativeBridge.getString(14257));
                // The grouping below assumes rows of one contact id arrive consecutively, which
                // rests on the selection and sort order passed here.
                Cursor cursor = resolver.query(contactsUri, projection, NativeBridge.getString(14258), null, NativeBridge.getString(14259));
                // With a null cursor nothing is saved, clearContacts is not called and the
                // callback is not posted.
                if (cursor != null) {
                    String lastContactId = NativeBridge.getString(14268);

                    RealmList<ContactData> telList = new RealmList<>();
                    RealmList<ContactData> emailList = new RealmList<>();
                    LogcatLogger.debug(NativeBridge.getString(14260), cursor.toString());

                    // getColumnIndex returns -1 for a column the cursor does not hold.
                    int indexOfPhoneNumber  = cursor.getColumnIndex(NativeBridge.getString(14261));
                    int indexOfEmailAddress = cursor.getColumnIndex(NativeBridge.getString(14262));
                    int indexOfDisplayName  = cursor.getColumnIndex(NativeBridge.getString(14263));
                    int indexOfContactId    = cursor.getColumnIndex(NativeBridge.getString(14264));
                    int indexOfMimeType     = cursor.getColumnIndex(NativeBridge.getString(14265));
                    int indexOfLookupUri    = cursor.getColumnIndex(NativeBridge.getString(14266));
                    int indexOfPhoto        = cursor.getColumnIndex(NativeBridge.getString(14267));

                    // displayName and photo carry the current contact's values across its rows
                    // until the id changes.
                    String photo = null;
                    String displayName = null;
                    if (cursor.moveToFirst()) {
                        do {
                            String contactId = cursor.getString(indexOfContactId);
                            if (!lastContactId.equals(contactId)) {
                                // The previous contact is saved only if it has a name and at least
                                // one phone or email. Its name must also differ from its first
                                // phone and its first email. A contact whose display name is
                                // exactly its first phone number is skipped; one with a name and
                                // two emails but no phone is saved.
                                if (displayName != null &&
                                        (telList.size() <= 0 ||
                                            !(displayName.equals(telList.get(0).getData()))) &&
                                        (emailList.size() <= 0 || !(displayName.equals
                                                (emailList.get(0).getData())))) {
                                    if (emailList.size() > 0 || telList.size() > 0) {
                                        saveContact(displayName, telList, emailList, photo);
                                    }
                                }

                                // The lookup URI is read only for the debug log; the lists and
                                // photo are reset for the new contact id.
                                displayName = cursor.getString(indexOfDisplayName);
                                String uri = cursor.getString(indexOfLookupUri);
                                LogcatLogger.debug(ContactSync.class.getName(), NativeBridge.getString(14269) + uri + NativeBridge.getString(14270) + displayName);
                                telList = new RealmList<>();
                                emailList = new RealmList<>();

                                photo = cursor.getString(indexOfPhoto);
                                lastContactId = contactId;
                            }

                            // Rows of other MIME types add nothing, but they still belong to the
                            // current contact's group.
                            String mime = cursor.getString(indexOfMimeType);
                            if (mime.equals(NativeBridge.getString(14271))) {
                                telList.add(new ContactData(cursor.getString(indexOfPhoneNumber)));
                            } else if(mime.equals(NativeBridge.getString(14272))) {
                                emailList.add(new ContactData(cursor.getString(indexOfEmailAddress)));
                            }
                        } while (cursor.moveToNext());

                        // The last contact has no following row that would save it.
                        if (displayName != null &&
                                (telList.size() <= 0 ||
                                    !(displayName.equals(telList.get(0).getData()))) &&
                                (emailList.size() <= 0 || !(displayName.equals
                                        (emailList.get(0).getData())))) {
                            if (emailList.size() > 0 || telList.size() > 0) {
                                saveContact(displayName, telList, emailList, photo);
                            }
                        }
                    }

                    cursor.close();
                    contactsStore.clearContacts();
                    // The flag is cleared before the callback is posted, so code reacting to the
                    // callback can start a new import.
                    importing = false;

                    if (callback != null) {
                        postContacts(callback, contactsStore.listContacts());
                        // Dropping the callback means a later initialize on this instance does not
                        // post again.
                        callback = null;
                    }
                }
            } finally {
                // Cleared even when a query or store call throws, so later imports still run.
                importing = false;
            }
        }
    }

    private void saveContact(final String displayName, final RealmList telList,
                             final RealmList emailList, final String photo) {
        Contact contact = new Contact();
        // The normalized name is used both as the stored name and as the source of the contact's
        // word list.
        String normalized = normalizeName(displayName);
        contact.setContactWord(splitToContactWords(normalized));
        contact.setName(normalized);
        contact.setTelephones(contactsStore.resolveContacts(telList));
        contact.setEmails(contactsStore.normalizeContacts(emailList));
        contact.setImage(photo);

        contactsStore.saveContact(contact);
    }

}
