/*
 * Runs the invite history screen, a two-tab pager with a custom header. The header shows the
 * active invitation count, or on the second tab the bonus balance derived from successful
 * invitations. setup builds the pager, listens for invitation changes to refresh the header, loads
 * invitations, and enables the action button once they arrive. That button opens the contact
 * picker unless ten or more invitations are active, in which case a limit dialog appears. The
 * selected tab lives in a static field shared by all instances, and unsubscribe must be called to
 * drop the invitation listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.InviteFriendController;
import com.talvenia.selravio.data.models.invitefriend.Invitation;
import com.talvenia.selravio.views.bonus.transaction.BonusTransactionList;
import com.talvenia.selravio.views.referafriend.ContactsReferFriendsActivity;
import com.talvenia.selravio.views.referafriend.InviteFriendHistoryActivity;

import app.strings.NativeBridge;

public class InviteHistoryPresenter {

    InviteFriendHistoryActivity activity;
    private Observable<Invitation> invitations;
    private InviteFriendController controller;
    TabbedPagerBinding binding;
    /**
     * Being static, this outlives any one presenter: a new presenter sees the tab last scrolled to
     * until the pager reports a position again. updateHeader reads it.
     */
    public static int selectedTab = 0;
    private boolean invitesLoaded = false;

    public InviteHistoryPresenter(final InviteFriendHistoryActivity activity, TabbedPagerBinding binding, Intent intent) {
        this.activity = activity;
        this.binding = binding;
        setup();
        // An extra that selects tab 1 moves the pager there and switches the header to bonus mode;
        // any other value leaves the pager as it is. A missing key reads as 0 from getInt. The
        // local variable shadows the static field, which only the page listener sets.
        if (intent != null && intent.getExtras() != null) {
            int selectedTab = intent.getExtras().getInt(NativeBridge.lookupString(16663));
            if (selectedTab == 1) {
                binding.viewPager.setCurrentItem(selectedTab);
                enableBonusTab();
            }
        }
    }


    private void showCount(int count) {
        // The header text is the count, a looked-up string, the contacts action label, and another
        // looked-up string.
        String countString = count + NativeBridge.lookupString(16664)
                + activity.getString(R.string.contacts_action) + NativeBridge.lookupString(16665);
        activity.binding.tabBinding.countView.setText(countString);
    }

    private void setup() {
        setupViewPager();
        controller = new InviteFriendController();
        invitations = controller.getInvitations();
        ChangeListener<Observable<Invitation>> listener = new ChangeListener<Observable<Invitation>>() {
            @Override
            public void onChanged(Observable<Invitation> value) {
                updateHeader();
            }
        };
        invitations.addListener(listener);
        // The button is enabled only after a successful load. On error, invitesLoaded stays false,
        // so setInviteEnabled does nothing.
        controller.loadInvitations(new ApiRequest.AsyncRequestListener() {
            @Override
            public void onError(SelravioException ex) {

            }

            @Override
            public void onRetrievedObject(Object object) {
                invitesLoaded = true;
                binding.actionButton.setEnabled(true);
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is 10 active invitations: with 9 active the picker opens, with 10 the
                // limit dialog appears.
                if (controller.countActive() < 10) {
                    Analytics.trackEvent(activity, NativeBridge.lookupString(13764));
                    Intent intent = new Intent(activity, ContactsReferFriendsActivity.class);
                    activity.startActivity(intent);
                } else {
                    showLimitDialog(activity);
                }
            }
        });
    }

    private void showBalance(int balance) {
        activity.binding.tabBinding.countView.setText(LocaleFormatter.formatCurrencyWithUnit(balance, MyApplication.getInstance().getString(R.string.eur_code)));
    }

    private void setupViewPager() {
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(new InvitationsPagerAdapter(activity, activity.getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe, so the tab mode and header
                // switch while the user drags, not only once a page is settled.
                selectedTab = position;
                switch (position) {
                    case 1:
                        enableBonusTab();
                        break;
                    default:
                        disableBonusTab();
                }
                updateHeader();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Pending look: pending title, dimmed text, hidden icon and no click handler on the tab.
     */
    private void disableBonusTab() {
        binding.tabBinding.titleText.setText(R.string.invite_pending_tab);
        binding.tabBinding.titleText.setAlpha(0.5f);
        binding.tabBinding.iconImage.setVisibility(View.GONE);
        binding.tabBinding.getRoot().setOnClickListener(null);
    }

    private void enableBonusTab() {
        binding.tabBinding.titleText.setText(R.string.invite_bonus_tab);
        binding.tabBinding.titleText.setAlpha(1f);
        binding.tabBinding.iconImage.setVisibility(View.VISIBLE);
        binding.tabBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(activity, NativeBridge.lookupString(14047));
                Intent intent = new Intent(activity, BonusTransactionList.class);
                activity.startActivity(intent);
            }
        });
    }

    private void updateHeader() {
        switch (selectedTab) {
            case 1:
                // Balance is successful invitations times 1000; for example, 2 successful
                // invitations pass 2000 to the formatter, with the currency code resource as the
                // unit.
                showBalance(controller.countSuccessful() * 1000);
                break;
            default:
                showCount(controller.countActive());
        }
    }

    public void unsubscribe() {
        // Removes all listeners from the observable, including any that other code added.
        invitations.removeAllListeners();
    }

    public void showLimitDialog(Activity activity) {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setTitleResId(R.string.invitation_limit_title);
        dialog.setMessageResId(R.string.invitation_limit_message);
        dialog.setSecondButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void setInviteEnabled(boolean enabled) {
        // Calls are ignored until invitations have loaded. getInstance may create a fragment that
        // is not added, in which case setLoading is skipped.
        if (invitesLoaded) {
            binding.actionButton.setEnabled(enabled);
            final InvitationsFragment invitations = InvitationsFragment.getInstance();
            if (invitations.isAdded()) {
                invitations.setLoading(enabled);
            }
        }
    }
}
