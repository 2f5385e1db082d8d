package com.talvenia.selravio.views.referafriend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.InviteHistoryPresenter;
import unnamed.TabbedPagerBinding;

/**
 * The invitation history screen that InviteHistoryPresenter drives: its tabs, pager and header
 * (activity_invitation_history, TabbedPagerBinding). The presenter reads the binding from this
 * screen, so it is set before the presenter is made, and the tab to show from the intent.
 */
public class InviteFriendHistoryActivity extends SelravioActivity {
    public TabbedPagerBinding binding;
    private InviteHistoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invitation_history);
        presenter = new InviteHistoryPresenter(this, binding, getIntent());
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.unsubscribe();
        }
        super.onDestroy();
    }
}
