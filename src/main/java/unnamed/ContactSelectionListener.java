/*
 * Declares the callback through which a chosen Contact is handed to whoever listens.
 */
package unnamed;

import com.talvenia.selravio.data.entities.contact.Contact;

interface ContactSelectionListener {
    void onContactSelected(Contact contact);
}
