/*
 * Presents a contact list screen. The constructor builds a ContactManager, reads its observable
 * contacts, lets the subclass create the adapter, and then starts watching for changes. Changes to
 * the observable contacts notify the adapter, and a content observer on the contacts URI calls
 * fetchContacts, whose callback passes an empty result or an error to the subclass hooks. The
 * adapter's data-set observer keeps the loading indicator in step with whether contacts are empty.
 * Subclasses supply createAdapter, onNoContacts, onLoadError and isEmpty, and the screen must call
 * removeListeners when it goes away.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.DataSetObserver;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.Vector;

public abstract class ContactsListPresenter {

    /**
     * initialize runs inside this constructor, so a subclass's createAdapter runs before the
     * subclass constructor body and can rely only on the fields set here.
     */
    public ContactsListPresenter(SelravioActivity activity, ListLoadingBinding views) {
        this.activity = activity;
        this.views = views;
        this.initialize();
    }

    /**
     * The order is required: contacts must exist before setupAdapter, because createAdapter and
     * updateEmptyView read them, and the adapter must exist before observeContacts, whose listener
     * notifies it.
     */
    private void initialize() {
        contactsController = new ContactManager();
        loadContacts();
        setupAdapter();
        observeContacts();
    }

    private void loadContacts() {
        contacts = contactsController.getContacts();
    }

    private void setupAdapter() {
        createAdapter();
        observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyView();
            }
        };
        adapter.registerDataSetObserver(observer);
        // Called once directly so that the indicator matches the initial contents before any
        // change arrives.
        updateEmptyView();
        views.itemList.setAdapter(adapter);
    }

    /**
     * While contacts are empty the indicator stays visible. The first time they are non-empty it
     * is hidden and the data-set observer is unregistered, so later data-set changes no longer
     * reach this method.
     */
    private void updateEmptyView() {
        if (contacts.isEmpty()) {
            views.loadingIndicator.setVisibility(View.VISIBLE);
        } else {
            views.loadingIndicator.setVisibility(View.GONE);
            adapter.unregisterDataSetObserver(observer);
        }
    }

    private void observeContacts() {
        final ChangeListener<Observable<Contact>> listener = new ChangeListener<Observable<Contact>>() {
            @Override
            public void onChanged(Observable<Contact> value) {
                // Notifying the adapter fires the DataSetObserver registered in setupAdapter, as
                // long as it is still registered.
                adapter.notifyDataSetChanged();
            }
        };
        contacts.addListener(listener);
        // The observer is registered on the application context; removeListeners unregisters it.
        // Any change under CONTACTS_URI, including its descendants, triggers fetchContacts.
        contentObserver = new ContactsContentObserver();
        this.activity.getApplicationContext().getContentResolver().registerContentObserver(ContactSync.contactsUri, true, contentObserver);
    }

    /** The screen calls this when it is destroyed: what observeContacts registered is released. */
    public void removeListeners() {
        contacts.removeListener();
        this.activity.getApplicationContext().getContentResolver().unregisterContentObserver(contentObserver);
    }

    protected abstract void createAdapter();

    protected abstract void onNoContacts();

    protected abstract void onLoadError(SelravioException error);

    public void filter(String term) {
        adapter.getFilter().filter(term);
    }

    public abstract boolean isEmpty();

    protected final SelravioActivity activity;
    protected final ListLoadingBinding views;
    protected BaseContactListAdapter adapter;
    protected ContactManager contactsController;
    protected Observable<Contact> contacts;
    private DataSetObserver observer;
    private ContactsContentObserver contentObserver;
    /**
     * Gates only the onNoContacts call in fetchContacts. suspendEmptyCheck and resumeEmptyCheck
     * toggle it.
     */
    protected boolean emptyCheckEnabled = true;

    public void fetchContacts() {
        contactsController.syncContactsWithCallback(new ApiRequest.AsyncRequestListener() {
            public void onContactsLoaded(Vector<Contact> contacts) {
                // A null or empty vector both count as no contacts. Errors reach onLoadError
                // whatever this flag is.
                if (emptyCheckEnabled && (contacts == null || contacts.isEmpty())) {
                    onNoContacts();
                }
            }

            @Override
            public void onError(SelravioException ex) {
                onLoadError(ex);
            }

            @Override
            public void onRetrievedObject(Object object) {
                // The listener gets an untyped result and casts it to Vector; a result of any
                // other type would throw ClassCastException.
                onContactsLoaded((Vector) object);
            }
        });
    }

    class ContactsContentObserver extends ContentObserver {
        public ContactsContentObserver() {
            // With a null Handler, onChange is called directly on the thread that delivers the
            // notification rather than being posted to a looper.
            super(null);
        }

        @Override
        public void onChange(final boolean selfChange) {
            super.onChange(selfChange);
            fetchContacts();
        }
    }

    public void suspendEmptyCheck() {
        this.emptyCheckEnabled = false;
    }

    public void resumeEmptyCheck() {
        this.emptyCheckEnabled = true;
    }
}
