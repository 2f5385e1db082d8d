/*
 * Holds the shared state and view wiring for a contacts screen presenter: the data binding, the
 * hosting contacts activity, the list adapter and the observable contact set. Subclasses supply
 * buildAdapter, filter, startLoading, checkPermission and refresh, and bindAdapter installs
 * whatever buildAdapter returns on the result list. beginContactAccess and showPermissionDenied
 * switch between the filter container and the bottom bar, so after either call only one of the two
 * is visible. beginContactAccess then hands off to checkPermission.
 */
package unnamed;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.views.sendmoney.p2p.P2P01ContactsActivity;

import app.strings.NativeBridge;

public abstract class BaseContactsPresenter {
    protected SearchListBinding binding;
    protected P2P01ContactsActivity activity;
    protected BaseContactListAdapter adapter;
    protected Observable<Contact> contacts;
    protected CustomerController customerController = new CustomerController();

    /**
     * Assigns the adapter field before attaching it, so later calls that use adapter see the one
     * on screen. Text filtering and an always-visible fast-scroll thumb are enabled on the list.
     */
    protected void bindAdapter() {
        adapter = buildAdapter();
        binding.resultList.setAdapter(adapter);

        binding.resultList.setTextFilterEnabled(true);
        binding.resultList.setFastScrollEnabled(true);
        binding.resultList.setFastScrollAlwaysVisible(true);
    }

    public abstract void filter(String query);

    /**
     * Show or hide the retry view.
     *
     * @param visible {@code true} to show and {@code false} to hide.
     */
    public void setActionVisible(boolean visible) {
        if (visible) {
            binding.retryButton.setVisibility(View.VISIBLE);
        } else {
            binding.retryButton.setVisibility(View.GONE);
        }
    }

    public abstract void startLoading();

    protected abstract void checkPermission();

    public abstract void refresh();

    public void showPermissionDenied() {
        binding.filterContainer.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.VISIBLE);

        // The message joins the start resource, a looked-up piece and the end resource. The span
        // helper is given the end resource id, and its click opens the app settings through
        // IntentNavigator.
        String permission = activity.getString(R.string.contacts_permission_start) + NativeBridge.lookupString(17323)
                + activity.getString(R.string.contacts_permission_end);
        TextSpanUtils.applyLinkSpanByText(activity, binding.resultText, permission, R.string.contacts_permission_end, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentNavigator.openAppSettings((Activity) activity);
            }
        });
    }

    protected abstract BaseContactListAdapter buildAdapter();

    public void beginContactAccess() {
        binding.filterContainer.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.GONE);
        checkPermission();
    }
}
