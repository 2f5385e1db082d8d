/*
 * Activity that shows ebox messages in a pull-to-refresh list. onCreate inflates the layout,
 * builds the adapter and then calls loadMessages. loadMessages registers a ResultObserver on the
 * message service and starts a fetch through a new EboxMessageManager, and each result copies the
 * manager's list into the adapter and redraws it. Refresh gestures and returns from other
 * activities start new fetches. When the activity is launched with an objectId extra, it opens
 * that message's PDF directly if the file is already on the device, or after sendMessageAction
 * succeeds.
 */
package com.talvenia.selravio.views.ebox;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.ApiCallbacks;
import unnamed.ApiClient;
import unnamed.EboxMessageManager;
import unnamed.EboxMessagesAdapter;
import unnamed.MessageService;
import unnamed.RefreshListBinding;
import unnamed.RefreshListener;
import unnamed.ResultObserver;
import unnamed.Analytics;

public class EboxMessagesList extends SelravioActivity {

    private RefreshListBinding binding;
    private EboxMessagesAdapter adapter;
    private MessageService messageService;
    private EboxMessageManager messageStore;
    private SelravioActivity activity;



    /**
     * Must run after binding and adapter are assigned, since it uses binding.refreshLayout and
     * adapter directly. When ApiClient returns no message service, nothing is set up and
     * messageStore stays null, which also skips the PDF download branch in onCreate;
     * onActivityResult retries the whole setup in that case.
     */
    private void loadMessages() {
        //loading list for the first time
        ResultObserver listener = new ResultObserver() {
            @Override
            public void onResult(Object result) {
                // Skips the update while adapter is null; otherwise the manager's current list
                // replaces the adapter's list and the whole list is redrawn.
                if (EboxMessagesList.this.adapter != null) {
                    EboxMessagesList.this.adapter.setMessages(messageStore.getMessageList());
                    EboxMessagesList.this.adapter.notifyDataSetChanged();
                }
            }
        };

        messageService = ApiClient.getMessageService();
        if (messageService != null) {
            messageService.addListener(listener);

            binding.refreshLayout.setOnRefreshListener(createRefreshListener());

            messageStore = new EboxMessageManager();
            messageStore.fetchMessages();
            // Gives the adapter the manager's list right after the fetch starts, before any result
            // arrives; the observer refreshes it when results come in.
            adapter.setMessages(messageStore.getMessageList());
        }
    }

    private RefreshListener createRefreshListener() {
        return new RefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                messageStore.fetchMessages();
                // The spinner is hidden as soon as the fetch is started, not when its result comes
                // back.
                binding.refreshLayout.setRefreshing(false);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing service means the first load never finished its setup, so the full setup is
        // retried; otherwise only a new fetch is started.
        if (messageService == null) {
            loadMessages();
        } else {
            messageStore.fetchMessages();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Analytics.track(this,"ii5ph0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.track(this,"fvg1dk");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_refreshable_list);

        setupToolbarWithTitleRes(binding.headerBinding.toolbar, R.string.ebox);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EboxMessagesAdapter(this, binding);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        loadMessages();

        //open the pdf directly when an objectId is passed
        activity=this;

        Intent intent = getIntent();
        final String objectId = intent.getStringExtra("objectId");
        // An empty objectId is treated the same as a missing one.
        if (objectId != null && objectId.compareTo("") != 0) {
            // A PDF already on the device is opened directly; otherwise, when a message store
            // exists, a message action is sent first and the PDF is opened on success.
            if (PdfHelper.existPdf(activity, objectId)) {
                Analytics.track(this,"2vsxmp");
                PdfHelper.openPdf(activity, objectId);
            } else if (messageStore != null) {
                activity.showProgress();
                //download pdf
                messageStore.sendMessageAction(new ApiCallbacks.ResultCallback() {
                    @Override
                    public void onError(SelravioException e) {
                        activity.hideProgress();
                    }

                    @Override
                    public void onRetrievedObject(Object object) {
                        activity.hideProgress();
                        Analytics.track(EboxMessagesList.this,"2vsxmp");
                        PdfHelper.openPdf(activity, objectId);
                    }
                }, objectId, null);
            }
        }
    }
}
