/*
 * Drives the send-money contacts screen. It gets the observable contacts from ContactManager,
 * shows them through a ContactSendAdapter and loads them once the contacts permission is granted.
 * checkPermission either requests the permission or calls startLoading, which registers a
 * ContentObserver on the contacts URI and then syncs contacts on a background thread before
 * loadContacts. Contacts-provider changes and pull-to-refresh both come back through
 * checkPermission. When loading ends with no contacts, the screen is replaced by the recipient
 * entry screen, and refresh releases the content observer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.views.sendmoney.p2p.P2P01ContactsActivity;
import com.talvenia.selravio.views.sendmoney.p2p.P2P02RecipientActivity;

import app.strings.NativeBridge;

/**
 * Base-presenter for contacts listing.
 */
public class ContactsPresenter extends BaseContactsPresenter {
    private DataSetObserver observer;
    private ContactManager contactsRepository;
    private LocalDatabase subscription;
    private ContactsObserver contactsObserver;

    public ContactsPresenter(P2P01ContactsActivity activity, SearchListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        setUp();
    }

    private void setUp() {
        // The database handle is used only by refresh, as a null check before refreshing contacts.
        subscription = RealmSetup.getDatabase();
        contactsRepository = new ContactManager();

        ContactsListener<Observable<Contact>> contactsListener = new ContactsListener<Observable<Contact>>() {
            @Override
            public void onUpdate(Observable<Contact> contactResults) {
                // A contacts update can arrive before bindAdapter runs at the end of setUp, so the
                // adapter may still be null here.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        contacts = contactsRepository.getContacts();
        contacts.addListener(contactsListener);

        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewRecipient();
            }
        });
        binding.emptyText.setText(R.string.contacts_empty);
        binding.listHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewRecipient();
            }
        });
        // Pull-to-refresh reruns the permission check, which reloads contacts when the permission
        // is held.
        binding.refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                checkPermission();
            }
        });
        bindAdapter();
    }

    private void openNewRecipient() {
        Analytics.trackEvent(activity, NativeBridge.lookupString(17222));
        activity.startActivity(new Intent(activity, P2P02RecipientActivity.class));
        activity.overridePendingTransition(2131034124, 2131034129);
    }

    private void updateEmptyState() {
        // The progress indicator stays visible while the list is null or empty. The first
        // non-empty state hides it and unregisters the observer, so later changes no longer reach
        // this method.
        if (contacts == null || contacts.isEmpty()) {
            binding.loadingProgress.setVisibility(View.VISIBLE);
        } else {
            binding.loadingProgress.setVisibility(View.GONE);
            adapter.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Runs on the background thread started by startLoading. It saves recent contacts from
     * transactions queried by date and sets this presenter as the binding's view model, then
     * switches to the UI thread to stop the refresh spinner.
     */
    private void loadContacts() {
        TransactionRepository transactionsRepo = new TransactionRepository();
        transactionsRepo.saveRecentContacts(transactionsRepo.queryTransactionsByDate());
        binding.setViewModel(this);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(false);
                // If there are still no contacts after the sync, this screen finishes and the
                // recipient entry screen opens in its place.
                if (contacts.isEmpty()) {
                    activity.startActivity(new Intent(activity, P2P02RecipientActivity.class));
                    activity.overridePendingTransition(2131034124, 2131034129);
                    activity.finish();
                }
            }
        });
    }

    @Override
    protected void bindAdapter() {
        // Builds the adapter directly instead of through buildAdapter. It registers the
        // empty-state observer before the first updateEmptyState call, so the progress indicator
        // matches the initial contacts.
        adapter = new ContactSendAdapter(activity, contacts);

        observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyState();
            }
        };
        adapter.registerDataSetObserver(observer);
        updateEmptyState();

        binding.resultList.setAdapter(adapter);
        binding.resultList.setTextFilterEnabled(true);
        binding.resultList.setFastScrollEnabled(true);
        binding.resultList.setFastScrollAlwaysVisible(true);
    }

    @Override
    public void filter(String query) {
        // The adapter's Filter runs the filtering asynchronously and publishes the results to the
        // list.
        adapter.getFilter().filter(query);
    }

    @Override
    public void setActionVisible(boolean isVisible) {
        if (isVisible) {
            binding.retryButton.setVisibility(View.VISIBLE);
        } else {
            binding.retryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void startLoading() {
        // The observer is registered once, so repeated permission checks reuse it.
        if (contactsObserver == null) {
            contactsObserver = new ContactsObserver();
            activity.getApplicationContext().getContentResolver()
                    .registerContentObserver(ContactSync.contactsUri, true, contactsObserver);
        }
        // The sync runs off the main thread, and loadContacts handles its own switch back to the
        // UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                contactsRepository.syncContacts();
                loadContacts();
            }
        }).start();
    }

    @Override
    public void checkPermission() {
        binding.filterContainer.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.GONE);
        // Before Android M, permissions are granted at install time, so loading starts whatever
        // the check returns.
        int permissionCheck = ContextCompat.checkSelfPermission(activity, NativeBridge.lookupString(17223));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{NativeBridge.lookupString(17224)}, 1);
        } else {
            startLoading();
        }
    }

    @Override
    public void refresh() {
        if (subscription != null) {
            // Contacts are refreshed only when a database was obtained in setUp.
            contacts.refresh();
        }
        // The screen calls this from onDestroy, so the contacts observer is released here.
        if (contactsObserver != null) {
            activity.getApplicationContext().getContentResolver().unregisterContentObserver(contactsObserver);
            contactsObserver = null;
        }
    }

    protected ContactsAdapter createAdapter() {
        return null;
    }


    @Override
    public void showPermissionDenied() {
        binding.filterContainer.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.VISIBLE);

        String permission = activity.getString(R.string.contacts_permission_start)
                + NativeBridge.lookupString(17225)
                + activity.getString(R.string.contacts_permission_end);
        TextSpanUtils.applyLinkSpanByText(activity, binding.resultText, permission, R.string.contacts_permission_end, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentNavigator.openAppSettings((Activity) activity);
            }
        });

    }

    @Override
    protected BaseContactListAdapter buildAdapter() {
        return createAdapter();
    }

    class ContactsObserver extends ContentObserver {
        public ContactsObserver() {
            // A main-looper handler means onChange is delivered on the main thread.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            // Every provider change reruns the full permission check, which starts a new sync
            // thread each time the permission is held.
            super.onChange(selfChange);
            checkPermission();
        }
    }
}
