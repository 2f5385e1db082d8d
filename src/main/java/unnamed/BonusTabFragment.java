/*
 * Bonus tab fragment that hosts either the dashboard details or a retry view in one container, as
 * its presenter decides from the dashboard stream. The presenter is created in onCreateView, or
 * earlier by checkTutorialState. It subscribes in onStart and unsubscribes in onStop. The tutorial
 * runs as an activity started with request code 1, and its result marks the tutorial seen.
 * Becoming visible refreshes the account when the response cache asks for a reload.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.network.NetworkCacheEntity;
import com.talvenia.selravio.views.bonus.tutorial.SlideTutorialBonusActivity;

import app.strings.NativeBridge;

public class BonusTabFragment extends BaseTabFragment implements BonusTabView, ActionHelper.ActionListener2 {

    private BonusTabPresenter presenter;

    public BonusTabFragment() {
        // Reads the title through the application context, since the fragment is not attached to
        // one while its constructor runs.
        super(MyApplication.getAppContext().getString(R.string.title_fragment_bonus));
    }

    public static BonusTabFragment newInstance() {
        return new BonusTabFragment();
    }

    private void initPresenter() {
        presenter = new BonusTabPresenterImpl(this);
    }

    @Override
    public void onBlurred(Bundle bundle) {
        // Forwards the received bundle as extras; request code 1 is what onActivityResult matches.
        Intent intent = new Intent(getContext(), SlideTutorialBonusActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showDetails(String tag) {
        // Child fragments can only be added while this fragment is attached, so the call is
        // skipped otherwise.
        if (isAdded()) {
            addChildFragment(BonusFragment.newInstance(), R.id.bonus_fragment_container, tag);
        }
    }

    @Override
    public void showRetry(String tag) {
        if (isAdded()) {
            addChildFragment(RefreshFragment.newInstance(), R.id.bonus_fragment_container, tag);
        }
    }

    public void checkTutorialState() {
        // Creates the presenter when onCreateView has not yet run, so the tutorial check works
        // before the view exists.
        if (presenter == null) {
            initPresenter();
        }
        presenter.showTutorialIfNeeded();
    }

    @Override
    public void showTutorial() {
        FragmentActivity activity = getActivity();
        // Skipped when detached, since ActionHelper needs the activity.
        if (activity != null) {
            ActionHelper actionHelper = new ActionHelper(activity, this);
            actionHelper.captureWhenReady();
        }
    }

    public void hideDetailsSpinner() {
        if (isAdded()) {
            // Each child lookup uses its own looked-up tag and acts only if a BonusFragment is
            // found.
            Fragment bonusFragment = getChildFragmentManager().findFragmentByTag(NativeBridge.lookupString(12171));
            if (bonusFragment != null && bonusFragment instanceof BonusFragment) {
                ((BonusFragment) bonusFragment).showFirstPage(false);
            }
        }
    }

    public void hideDetailsOverlay() {
        if (isAdded()) {
            Fragment bonusFragment = getChildFragmentManager().findFragmentByTag(NativeBridge.lookupString(12172));
            if (bonusFragment != null && bonusFragment instanceof BonusFragment) {
                ((BonusFragment) bonusFragment).showSecondPage(false);
            }
        }
    }

    @Override
    protected void onShow() {
        if (isAdded()) {
            Fragment bonusFragment = getChildFragmentManager().findFragmentByTag(NativeBridge.lookupString(12173));
            if (bonusFragment != null && bonusFragment instanceof BonusFragment) {
                ((BonusFragment) bonusFragment).onShow();
            }
        }
    }

    @Override
    protected void onHide() {
        if (isAdded()) {
            Fragment bonusFragment = getChildFragmentManager().findFragmentByTag(NativeBridge.lookupString(12174));
            if (bonusFragment != null && bonusFragment instanceof BonusFragment) {
                ((BonusFragment) bonusFragment).onHide();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the tutorial, including cancellation, marks it seen.
        if (requestCode == 1) {
            presenter.markTutorialSeen();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bonus_dashboard, container, false);
        // A new presenter is made for each created view, replacing any made earlier by
        // checkTutorialState.
        initPresenter();
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.loadBonusDashboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (getFragmentManager() != null) {
            super.setUserVisibleHint(isVisibleToUser);
            // Refreshes only when visible, when the presenter exists and when the cache reports
            // that the tab needs a reload; putEntry records the reload under the same title and
            // method key before refreshing.
            if (presenter != null && isVisibleToUser && NetworkResponseCache.getInstance().needsReload(getTitle(), NetworkCacheEntity.METHOD.TAB.name(), null)) {
                NetworkResponseCache.getInstance().putEntry(getTitle(), NetworkCacheEntity.METHOD.TAB.name());
                presenter.refreshAccount();
            }
        }
    }
}
