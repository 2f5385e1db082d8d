package com.talvenia.selravio.views.referafriend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.InviteFriendController;
import com.talvenia.selravio.data.models.DataSectioned;
import com.talvenia.selravio.data.models.invitefriend.Invitation;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallbacks;
import unnamed.InvitationsAdapter;
import unnamed.RecyclerRefreshBinding;

/**
 * One tab of the invitation history (InvitationsFragment: the open ones, SucceededInvitationsFragment: the
 * succeeded ones): the stored invitations of its kind in the recycler, the empty text when there are
 * none, and a pull to refresh that fetches them again.
 */
public class InvitationsViewModel implements SwipeRefreshLayout.OnRefreshListener {

    public enum ViewType {PENDING, SUCCEEDED}

    private final SelravioActivity activity;
    private final RecyclerRefreshBinding views;
    private final ViewType type;
    private final InviteFriendController controller = new InviteFriendController();
    private final List<DataSectioned> sections = new ArrayList<>();
    private final InvitationsAdapter adapter;

    public InvitationsViewModel(SelravioActivity activity, RecyclerRefreshBinding views, ViewType type) {
        this.activity = activity;
        this.views = views;
        this.type = type;
        adapter = new InvitationsAdapter(activity, sections, null);
        views.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        views.recyclerView.setAdapter(adapter);
        views.refreshLayout.setOnRefreshListener(this);
        refresh();
    }

    /** Shows or hides the refresh spinner (the history screen's loading state). */
    public void setExpanded(boolean loading) {
        views.refreshLayout.setRefreshing(loading);
    }

    /** Shows the stored invitations of this tab: succeeded ones, or all the others. */
    public void refresh() {
        List<Invitation> shown = new ArrayList<>();
        for (Invitation invitation : controller.getInvitations()) {
            boolean succeeded = invitation.getStateType() == Invitation.TypeState.SUCCESS;
            if (succeeded == (type == ViewType.SUCCEEDED)) {
                shown.add(invitation);
            }
        }
        sections.clear();
        if (!shown.isEmpty()) {
            sections.add(new DataSectioned<>(activity.getString(type == ViewType.SUCCEEDED
                    ? R.string.open_invitations_label_2 : R.string.open_invitations_label_1), shown));
        }
        adapter.notifyDataSetChanged();
        views.emptyText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        setExpanded(true);
        controller.loadInvitations(new ApiCallbacks.ResultCallback<Object>() {
            @Override
            public void onRetrievedObject(Object result) {
                setExpanded(false);
                refresh();
            }

            @Override
            public void onError(SelravioException error) {
                setExpanded(false);
            }
        });
    }
}
