/*
 * Shows recent transfer recipients as a searchable contact list. Stored transactions are queried
 * and observed. Internal transfers become contacts named by their remote nick, the user's own nick
 * is removed, and the result feeds a FilterableContactAdapter. Choosing a contact opens the
 * nick-name screen with a transfer addressed to that contact, while the list header and the retry
 * button open the same screen empty. Pull-to-refresh queries again and replaces the adapter's
 * contacts.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostTransfer;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transactiontype.InternalTransferDetails;
import com.talvenia.selravio.views.sendmoney.p2p.P2P01ContactsActivity;
import com.talvenia.selravio.views.sendmoney.p2p.nick_name.P2P02RecipientNickNameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.strings.NativeBridge;

public class RecentContactsFragment extends BaseContactsPresenter implements View.OnClickListener, ContactPickListener,
        Observer<Observable<Transaction>> {

    private Observable<Transaction> transactions;
    private Realm realm;

    public RecentContactsFragment() {

    }

    public RecentContactsFragment(P2P01ContactsActivity activity, SearchListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initView();
    }

    /**
     * extras may be null, as it is for the header and retry buttons; in that case the screen opens
     * with no extras.
     */
    private void openNickNameScreen(Bundle extras) {
        Intent intent = new Intent(activity, P2P02RecipientNickNameActivity.class);
        if(extras != null) intent.putExtras(extras);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    private PostTransfer createTransfer(ContactsModel contact) {
        PostInternalTransfer transfer = new PostInternalTransfer();
        // Only the receiver is set, taken from the contact's nick name.
        transfer.receiver = contact.getNickName();
        return transfer;
    }

    private List<Contact> removeOwnContact(List<Contact> personalRecords) {
        if (personalRecords != null) {
            // An iterator is used so entries can be removed during the walk without a
            // ConcurrentModificationException. The list passed in is changed in place and then
            // returned.
            ListIterator<Contact> iter = personalRecords.listIterator();
            while (iter.hasNext()) {
                Contact contact = iter.next();
                // The match ignores case, so a recent recipient "Sam" is dropped for a session
                // nick of "sam".
                if (contact.getNameToDisplay().equalsIgnoreCase(Session.get().getNick())) iter.remove();
            }
        }
        return personalRecords;
    }

    private void initView() {
        realm = ApiClient.getRealm();
        loadTransactions();
        // With no transactions, the list, search, filter and header areas are hidden and only the
        // included layout shows. Otherwise the list and its listeners are set up.
        if (transactions == null || transactions.isEmpty()) {
            hideEmptyViews();
            binding.toolbarLayout.includedLayout.setVisibility(View.VISIBLE);
            binding.loadingProgress.setVisibility(View.GONE);
        } else {
            binding.emptyText.setText(R.string.address_book_p2p_empty_recent);
            binding.emptyText.setTextColor(ContextCompat.getColor(activity,R.color.pink));
            binding.listHeader.setOnClickListener(this);
            binding.refreshLayout.setOnRefreshListener(refreshListener);
            bindAdapter();
            binding.toolbarLayout.includedLayout.setVisibility(View.GONE);
        }
        // The retry button gets its listener in both branches.
        binding.retryButton.setOnClickListener(this);
    }

    private void hideEmptyViews() {
        binding.filterContainer.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.GONE);
        binding.searchContainer.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.GONE);
    }

    private void loadTransactions() {
        transactions = new TransactionRepository().queryFilteredTransactions();
        // Subscribing makes onDataChanged run whenever the result changes. Each call to this
        // method subscribes the new result.
        transactions.subscribe(this);
    }

    public List<Contact> toContacts(List<Transaction> transactions) {
        // The loading spinner is hidden only when there is at least one transaction, and only if a
        // binding exists.
        if (transactions != null && !transactions.isEmpty()) {
            if (binding != null) {
                binding.loadingProgress.setVisibility(View.GONE);
            }
        }
        List<Contact> contacts = new ArrayList<>(transactions.size());
        for (Transaction transfer : transactions) {
            // Only transactions whose parsed details are internal transfers become contacts, and
            // only when they carry a remote nick. For example, with three transactions (one
            // internal with nick "kim", one internal with no nick, and one of another type), the
            // list holds one contact.
            if(TransactionTypeUtils.parseTransactionType(transfer.getTransaction_type_details(), transfer.getTransaction_type()) instanceof InternalTransferDetails){
                String nick = ((InternalTransferDetails)TransactionTypeUtils.parseTransactionType(transfer.getTransaction_type_details(),transfer.getTransaction_type())).getRemote_nick();
                if (nick != null) {
                    Contact contact = new Contact();
                    contact.setNameToDisplay(nick);
                    contact.setName(nick);
                    contacts.add(contact);
                }
            }
        }
        return contacts;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void checkPermission() {

    }

    @Override
    public void onContactSelected(ContactsModel contact) {
        // The transfer, the contact and a true flag are bundled under keys looked up by number.
        final Bundle extras = new Bundle();
        extras.putSerializable(NativeBridge.lookupString(17358), createTransfer(contact));
        extras.putParcelable(NativeBridge.lookupString(17359), contact);
        extras.putBoolean(NativeBridge.lookupString(17360), true);
        openNickNameScreen(extras);
    }

    @Override
    public void refresh() {
        // Without a realm, no refresh is attempted.
        if (realm != null) {
            transactions.refresh();
        }
    }

    @Override
    public void onDataChanged(Observable<Transaction> result) {
        // The adapter may not exist yet when data first arrives, so the change is ignored until it
        // does.
        if (adapter != null) adapter.notifyDataSetInvalidated();
    }

    @Override
    protected BaseContactListAdapter buildAdapter() {
        // The observed result is cast to a raw List so it goes through the same conversion and
        // own-nick filter that a refresh uses.
        return new FilterableContactAdapter(activity, removeOwnContact(toContacts((List) transactions)), this);
    }

    @Override
    public void filter(String charSequence) {
        adapter.getFilter().filter(charSequence);
    }

    RefreshListener refreshListener = new RefreshListener() {
        @Override
        public void onRefresh() {
            loadTransactions();
            // The adapter keeps its instance and only has its contacts replaced; after that the
            // refresh spinner is stopped.
            adapter.setContacts(removeOwnContact(toContacts((List) transactions)));
            adapter.notifyDataSetChanged();
            binding.refreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons fall through to the same action: the event is tracked and an empty
            // nick-name screen opens.
            case R.id.retry_button:
            case R.id.list_header:
                Analytics.trackEvent(activity, NativeBridge.lookupString(17361));
                openNickNameScreen(null);
                break;
        }
    }
}
