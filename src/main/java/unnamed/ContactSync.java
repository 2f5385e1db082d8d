/*
 * Reads every device contact, with its emails and phone numbers, through the ContentResolver and
 * writes those that pass the filters into a ContactStore. doWork creates a ContactBatchRepository,
 * runs syncContacts, then calls sync on the store. A static flag shared by all instances makes a
 * call return at once while another sync is marked as running. After the contact loop the store is
 * cleared and refreshed. A callback given to the constructor receives the store's contact list
 * once and is then dropped.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.models.contact.ContactData;

import java.io.IOException;
import java.io.InputStream;

import app.strings.NativeBridge;

/**
 * Reads the phone's contacts into the local contact store
 */
public class ContactSync extends ContactsBaseTask
{
  //region PRIVATE MEMBERS
  private static final Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
  private static final Uri emailUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
  private static final String[] contactColumns = { NativeBridge.getString(14288), NativeBridge.getString(14289), NativeBridge.getString(14290) };
  private static final String[] phoneColumns = { NativeBridge.getString(14291) };
  private static final String[] emailColumns = { NativeBridge.getString(14292) };
  /**
   * Static, so it covers every ContactSync instance. It is set when a sync starts and cleared both
   * after the loop and in the finally block.
   */
  private static boolean syncInProgress = false;
  private ContactStore contactStore;
  //endregion

  //region CONSTRUCTION
  public ContactSync(final BaseTaskExecutor sess, final MainThreadPoster conf) { super(sess, conf); }
  /**
   * The callback is nulled after its first delivery, so one instance reports to it only once.
   */
  public ContactSync(final BaseTaskExecutor sess, final MainThreadPoster conf, final ResultCallback cb) {
    super(sess, conf);
    callback = cb;
  }
  //endregion

  public static final Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;

  /**
   * Attach photo of contact to the object
   *
   * @param contact to update
   * @param cr      to use to open the picture
   * @param id      of contact to find associated picture with
   */
  private static void attachPhoto(Contact contact, ContentResolver cr, String id) {
    // Long.parseLong throws NumberFormatException if the contact id is not a decimal number.
    Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
    // The stream is opened only to learn whether a photo exists. A null stream leaves the
    // contact's image unset.
    InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(cr, contactUri);
    if (inputStream != null) {
      try {
        // Save photo URI only
        contact.setImage(String.valueOf(Uri.withAppendedPath(contactUri, NativeBridge.getString(14293))));
        // An IOException from close is swallowed after the image URI has already been set.
        inputStream.close();
      } catch (IOException ioe) {
      }
    }
  }

  @Override public void doWork()
  {
    // A new store is created for each run. sync on it runs even when syncContacts returned early
    // because another sync was in progress.
    contactStore = new ContactBatchRepository(true);
    syncContacts();
    contactStore.sync();
  }

  /**
   * Synchronize contacts, or do nothing if already in progress
   */
  public void syncContacts()
  {
    // Prevent parallel sync
    if (syncInProgress)
      return;

    // Make sure app can read contacts
    if (ContextCompat.checkSelfPermission(MyApplication.getAppContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_DENIED)
    {
      // The flag is set only after the permission check passes. When the permission is denied the
      // method does nothing and the callback is not called.
      syncInProgress = true;
      // These cursors are reused for each contact. Each is closed before its next query and again
      // in finally, which covers an exception in the middle of the loop.
      Cursor cur = null, pCur = null, ePeople = null;

      final ContentResolver cr = MyApplication.getAppContext().getContentResolver();
      DebugLog.debug("contacts", "updating contacts");
      try
      {
        // Contacts are read in ascending display-name order.
        cur = cr.query(contactsUri, contactColumns, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cur != null)
        {
          // getColumnIndexOrThrow throws IllegalArgumentException when the projection lacks _ID or
          // DISPLAY_NAME.
          final int idIndex = cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID), nameIndex = cur.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
          DebugLog.debug("CONTACTS", cur.toString());
          while (cur.moveToNext())
          {
            final Contact newContact = new Contact();
            final RealmList<ContactData> phones = new RealmList<>(), emails = new RealmList<>();
            final String id = cur.getString(idIndex);
            // trimmedName is null when the display name is null. It is compared below with emails
            // and phone numbers.
            final String name = cur.getString(nameIndex), trimmedName = name == null ? null : name.trim();
            if (ePeople != null)
            {
              ePeople.close();
              ePeople = null;
            }
            // Emails are queried before the empty-name check, so they are read even for contacts
            // that are then skipped.
            ePeople = cr.query(emailUri, emailColumns, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[] { id }, null);
            if (ePeople != null)
              while (ePeople.moveToNext())
              {
                final String email = ePeople.getString(ePeople.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                // Only strings matching the Android email pattern are kept, and an email equal to
                // the trimmed name is dropped.
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches() && !email.equals(trimmedName))
                  emails.add(new ContactData(email));
              }
            // A contact whose name is null or blank after trimming is skipped entirely.
            if (trimmedName == null || trimmedName.length() <= 0)
              continue;

            if (pCur != null)
            {
              pCur.close();
              pCur = null;
            }
            pCur = cr.query(phoneUri, phoneColumns, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { id }, null);
            if (pCur != null)
            {
              while (pCur.moveToNext())
              {
                final String phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA));
                // For example, "12345" (5 characters) is dropped and "123456" is kept. The length
                // counts spaces and symbols too.
                if (phone.length() >= 6) // Skip phone numbers shorter than 6 characters
                  phones.add(new ContactData(phone));
              }

              // A contact is written only if it has at least one email or phone and its name
              // equals neither its first phone nor its first email. For example, a contact named
              // "555123456" whose first phone is "555123456" is skipped, while "Anna" with that
              // phone is written.
              if (!((phones.size() > 0 && trimmedName.equals(phones.get(0).getData())) || (emails.size() > 0 && trimmedName.equals(emails.get(0).getData())) || (emails.size() <= 0 && phones.size() <= 0)))
              {
                newContact.setName(normalizeName(trimmedName));
                newContact.setTelephones(contactStore.resolveContacts(phones));
                newContact.setEmails(contactStore.normalizeContacts(emails));
                attachPhoto(newContact, cr, id);
                newContact.setRecent(false);

                // The lookup uses the normalized name, so two contacts whose names normalize alike
                // match the same stored entry.
                final Contact oldContact = contactStore.queryContacts(newContact.getName()).get();
                if (oldContact != null && oldContact.getName() != null)
                  DebugLog.debug("processing contact ", oldContact.getName());
                // The word split is built from the normalized name.
                newContact.setContactWord(splitToContactWords(newContact.getName()));

                if (oldContact == null)
                   contactStore.saveContact(newContact);
                else if (contactStore.isSameContact(oldContact, newContact) && contactStore.hasSameDetails(oldContact, newContact))
                   contactStore.deleteContactById(oldContact.getName());
                else
                   contactStore.saveContact(newContact);
              }
            }
          }
          // Both calls run after the loop, and only when the contacts query returned a cursor.
          contactStore.clearContacts();
          contactStore.refreshContacts();
        }
        // Cleared before the callback, so a sync started from the callback is not turned away. The
        // finally block clears it again when an exception skips this line.
        syncInProgress = false;
        if (callback != null)
        {
          // Posted only on a run that got past the permission check without an exception.
          postContacts(callback, contactStore.listContacts());
          callback = null;
        }
      }
      finally
      {
        if (pCur != null)
          pCur.close();
        if (ePeople != null)
          ePeople.close();
        if (cur != null)
          cur.close();
        syncInProgress = false;
      }
    }
  }
}
