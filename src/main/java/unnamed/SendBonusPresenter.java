/*
 * Contacts-list presenter for sending a bonus: it keeps the amount passed in, creates a
 * ContactListAdapter for the loaded contacts and gives that adapter the amount through
 * setListType. With no contacts it goes straight to SendBonusDetailsActivity, and load errors are
 * only logged.
 */
package unnamed;

import android.os.Bundle;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.bonus.sendbonus.SendBonusDetailsActivity;

import app.strings.NativeBridge;

/**
 * Presenter for SendBonusFragment, populating the list with the contacts.
 */
public class SendBonusPresenter extends ContactsListPresenter {

    private int selectedAmount;

    public SendBonusPresenter(SelravioActivity activity, ListLoadingBinding listBinding, int amount) {

        super(activity, listBinding);
        selectedAmount = amount;
        ((ContactListAdapter) adapter).setListType(amount);
    }

    @Override
    protected void onNoContacts() {

        Bundle extra = new Bundle();
        extra.putInt(NativeBridge.decode(11855), selectedAmount);
        // The amount goes in the extras, and request code 1000 identifies the details screen's
        // result.
        activity.startScreenForResult(SendBonusDetailsActivity.class, extra, 1000);
    }

    @Override
    protected void onLoadError(SelravioException error) {

        DebugLog.error(SendBonusPresenter.class.getSimpleName(), error.getMessage());
    }

    @Override
    protected void createAdapter() {

        adapter = new ContactListAdapter(activity, contacts);
    }

    @Override
    public boolean isEmpty() {

        // A null contact list counts as empty, as does a list with no entries.
        return contacts == null || contacts.isEmpty();
    }
}
