/*
 * Wires the inbox list to the local database and the message manager. Construction sets up the
 * recycler view and adapter and registers a database listener that reloads the adapter from the
 * manager on every update. It then starts a fetch and, when the launching intent carries a PDF
 * name, opens that PDF or downloads it first. Swipe-to-refresh triggers another fetch, and
 * removeListeners must be called when the view goes away to unregister from the database.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;

public class EboxMessagesPresenter {

    private SelravioActivity activity;
    private EboxMessagesAdapter adapter;
    private RefreshListBinding binding;
    private Intent intent;
    private EboxMessageManager messageStore;
    private LocalDatabase database;
    private UpdateListener eboxListener;

    public EboxMessagesPresenter(SelravioActivity activity, RefreshListBinding binding, Intent intent) {
        this.activity = activity;
        this.binding = binding;
        this.intent = intent;
        setUp();
    }

    private void setUp() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new EboxMessagesAdapter(activity, binding);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Must run before the PDF handling below, because it creates the message manager that the
        // download branch uses.
        observeMessages();

        final String pdfName = intent.getStringExtra(NativeBridge.getString(13581));
        // Only a non-null name that differs from a fixed NativeBridge string is handled.
        if(pdfName != null && pdfName.compareTo(NativeBridge.getString(13582)) != 0) {
            intent.removeExtra(NativeBridge.getString(13583));
            if(PdfHelper.existPdf(activity, pdfName)){
                Analytics.trackEvent(activity, NativeBridge.getString(13584));
                PdfHelper.openPdf(activity, pdfName);
            } else {
                activity.showProgress();
                // The PDF name is sent as the message id with no subject; on success the file is
                // opened under that same name.
                messageStore.sendMessageAction(new ApiCallbacks.ResultCallback() {
                    @Override
                    public void onRetrievedObject(Object object) {
                        activity.hideProgress();
                        Analytics.trackEvent(activity, NativeBridge.getString(11));
                        PdfHelper.openPdf(activity, pdfName);
                    }

                    @Override
                    public void onError(SelravioException selravioException) {
                        activity.hideProgress();
                    }
                }, pdfName, null);
            }
        }
    }

    private void observeMessages() {
        eboxListener = new UpdateListener() {
            @Override
            public void onUpdate(Object o) {
                // Each database update replaces the adapter's list with the manager's current list
                // and redraws every row.
                if (adapter != null) {
                    adapter.setMessages(messageStore.getMessageList());
                    adapter.notifyDataSetChanged();
                }
            }
        };

        database = RealmSetup.getDatabase();
        database.addListener(eboxListener);
        // when swipe down = refresh
        binding.refreshLayout.setOnRefreshListener(createRefreshListener());

        messageStore = new EboxMessageManager();
        // The adapter is filled from what the manager holds now; newer data reaches the list only
        // through the database listener.
        refresh();
        adapter.setMessages(messageStore.getMessageList());
    }

    private RefreshListener createRefreshListener() {
        return new RefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                refresh();
                // The spinner is cleared right after the fetch starts, not when it finishes.
                binding.refreshLayout.setRefreshing(false);
            }
        };
    }

    public void refresh() {
        messageStore.fetchMessages();
    }

    /** The screen calls this when its view is destroyed: the database listener is removed. */
    public void removeListeners() {
        database.removeListener(eboxListener);
    }
}
