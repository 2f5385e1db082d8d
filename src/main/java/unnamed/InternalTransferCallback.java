/*
 * Receives a prepared internal transfer submission together with the contact to be updated
 * alongside it.
 */
package unnamed;

import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;

/**
 * Callback interface for an internal transfer
 */
public interface InternalTransferCallback {

    public void onTransferReady(PostInternalTransfer transferSubmission, ContactsModel contactToBeUpdated);

}
