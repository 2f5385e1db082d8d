/*
 * Contact list presenter for referrals. It shows contacts through a ContactsAdapter, and when a
 * fetch returns no contacts it opens the contact details screen for a result with request code
 * 1000. Load errors are only logged.
 */
package unnamed;

import android.content.Intent;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.referafriend.ReferContactDetailsActivity;

class ReferContactsPresenter extends ContactsListPresenter {
    ReferContactsPresenter(SelravioActivity activity, ListLoadingBinding views) {
        super(activity, views);
    }

    @Override
    protected void onNoContacts() {
        final Intent intent = new Intent(activity, ReferContactDetailsActivity.class);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onLoadError(SelravioException error) {
        DebugLog.error(SendBonusPresenter.class.getSimpleName(), error.getMessage());
    }

    @Override
    protected void createAdapter() {
        adapter = new ContactsAdapter(activity, contacts);
    }

    @Override
    public boolean isEmpty() {
        // Checks for null here, while the base class reads contacts without a check.
        return contacts == null || contacts.isEmpty();
    }
}
