/*
 * Shows a searchable contact list for choosing the recipient of a P2P transfer. The presenter is
 * picked once in onCreate from an intent extra: RecentContactsFragment or ContactsPresenter.
 * Search text from the SearchView is passed to the presenter as a filter. Focus changes update the
 * shared searchFocusLost flag, and that flag controls whether a click expands the search field.
 * The result of the contacts-permission request (code 1) either starts loading or shows the denied
 * state. On API levels below 23, an empty contact list sends the user straight on to a
 * manual-entry recipient screen.
 */
package com.talvenia.selravio.views.sendmoney.p2p;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.SearchView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;
import com.talvenia.selravio.views.sendmoney.p2p.nick_name.P2P02RecipientNickNameActivity;

import unnamed.Analytics;
import unnamed.BaseContactsPresenter;
import unnamed.ContactManager;
import unnamed.ContactsPresenter;
import unnamed.SelravioRestClient;
import unnamed.RecentContactsFragment;
import unnamed.SearchListBinding;
import unnamed.ViewStyler;

public class P2P01ContactsActivity extends SendMoneyBaseActivity implements View.OnFocusChangeListener, SearchView.OnQueryTextListener {

    /**
     * Starts false, so a click expands the search view until the first focus loss. Focus gain sets
     * it back to false.
     */
    protected boolean searchFocusLost;
    private SearchListBinding binding;
    private ContactManager contactList;
    private BaseContactsPresenter presenter;
    private boolean nickNamePressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once per creation. It selects the presenter type below and which screen
        // openNextStep opens.
        nickNamePressed = wasNickNamePressed();
        contactList = new ContactManager();

        // Below API 23 the contacts permission is granted at install time, so the contacts can be
        // counted right away. finish() inside openNextStep does not end onCreate, so the layout
        // and presenter setup below still run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (getContactCount() == 0) {
                openNextStep(nickNamePressed);
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.search_list);
        setupToolbarWithTitleRes(binding.includedLayout.toolbarLayout, R.string.p2p_title);
        ViewStyler.styleSearchView(this, binding.searchView, binding.headerContainer);
        binding.searchView.setOnQueryTextListener(this);

        binding.searchView.setOnQueryTextFocusChangeListener(this);
        binding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands only while the query field has not lost focus. After a focus loss,
                // clicks are ignored until focus returns.
                if (!searchFocusLost) {
                    binding.searchView.onActionViewExpanded();
                }
            }
        });

        if (nickNamePressed) {
            presenter = new RecentContactsFragment(this, binding);
        } else {
            presenter = new ContactsPresenter(this, binding);
        }
    }

    /**
     * Checks the count again itself, so it starts a screen and finishes only when the contact list
     * is empty. The flag chooses the nickname screen over P2P02RecipientActivity.
     */
    private void openNextStep(boolean nickName) {
        if (getContactCount() == 0) {
            if (nickName) {
                startActivity(new Intent(P2P01ContactsActivity.this, P2P02RecipientNickNameActivity.class));
            } else {
                startActivity(new Intent(P2P01ContactsActivity.this, P2P02RecipientActivity.class));
            }
            finish();
        }
    }

    private boolean wasNickNamePressed() {
        // Only the presence of a non-null string under this key matters. Its value is never read.
        return getIntent().getExtras() != null && getIntent().getExtras().getString("P2P_NICK_NAME_PRESSED") != null;
    }

    private int getContactCount() {
        return contactList.getContacts().size();
    }

    @Override
    public void registerConnectivityReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // When online, this runs the minimum-version check and restores the enabled
                // controls and normal colours. When offline, it disables the retry button and
                // header and switches to the greyed icon and text colour.
                if (SelravioRestClient.isNetworkAvailable()) {
                    MyApplication.checkMinimumVersion();
                    binding.retryButton.setEnabled(true);
                    binding.listHeader.setEnabled(true);
                    binding.emptyText.setTextColor(ContextCompat.getColor(context, R.color.red));
                    binding.searchIcon.setImageResource(R.drawable.p2p_search_icon);
                } else {
                    binding.retryButton.setEnabled(false);
                    binding.searchIcon.setImageResource(R.drawable.p2p_search_icon_disabled_state);
                    binding.listHeader.setEnabled(false);
                    binding.emptyText.setTextColor(ContextCompat.getColor(context, R.color.empty_list_text_color));
                }
            }
        };

        super.registerConnectivityReceiver();
    }

    @Override
    public void onBackPressed() {
        presenter.setActionVisible(true);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
        // Runs on every start, after the connectivity receiver is registered.
        presenter.beginContactAccess();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
        this.viewModel = null;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            onSearchFocusGained();
        } else {
            onSearchFocusLost();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        presenter.filter(newText);
        // The action is shown only when the query is exactly empty. Any text, even a single space,
        // hides it.
        presenter.setActionVisible("".equals(newText));
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        presenter.filter(query);
        presenter.setActionVisible("".equals(query));
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // READ_CONTACTS permission request
            case 1:
                // An empty results array means the request was interrupted. That case is treated
                // as denied only when no rationale should be shown; otherwise nothing happens.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        presenter.startLoading();
                    } else {
                        presenter.showPermissionDenied();
                    }

                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                    presenter.showPermissionDenied();
                }
                break;
            default:
                break;
        }

    }

    private void onSearchFocusLost() {
        searchFocusLost = true;
    }

    private void onSearchFocusGained() {
        searchFocusLost = false;
        Analytics.trackEvent(MyApplication.getAppContext(), "l33ms6");
    }
}
