/*
 * Shows the succeeded invitations in a refreshable recycler list whose behaviour lives in an
 * InvitationsViewModel. onCreateView inflates the layout and creates the view model with the
 * hosting activity, the binding and the SUCCEEDED view type. The view model is dropped again in
 * onDestroyView. onDestroy refreshes it if it is still present, then clears it and the shared
 * instance.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.referafriend.InvitationsViewModel;

/**
 * Fragment for the succeeded-invitations tab, kept as a static shared instance that getInstance
 * reuses until onDestroy clears it.
 */
public class SucceededInvitationsFragment extends BaseFragment {
    private static SucceededInvitationsFragment instance;
    /**
     * Non-null only between onCreateView with a container and the next onDestroyView or onDestroy.
     */
    private InvitationsViewModel viewModel;

    /**
     * Creates a new instance of this fragment and keeps it as the shared instance.
     *
     * @return A new instance of fragment SucceededInvitationsFragment.
     */
    public static SucceededInvitationsFragment newInstance() {
        // Each call replaces the shared instance, so an earlier reference is no longer the one
        // getInstance returns.
        instance = new SucceededInvitationsFragment();
        // An empty bundle; no arguments are read back in this class.
        Bundle args = new Bundle();

        instance.setArguments(args);
        return instance;
    }

    public static SucceededInvitationsFragment getInstance() {
        // Creates the instance lazily, which is how it is rebuilt after onDestroy sets it to null.
        return null == instance ? newInstance() : instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // With no container nothing is inflated and null is returned, leaving viewModel unset.
        if (null != container) {
            // Inflate the layout for this fragment
            RecyclerRefreshBinding recyclerRefreshBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
            // The hosting activity must be a SelravioActivity, or this cast throws
            // ClassCastException.
            viewModel = new InvitationsViewModel((SelravioActivity) getActivity(), recyclerRefreshBinding, InvitationsViewModel.ViewType.SUCCEEDED);

            view = recyclerRefreshBinding.getRoot();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != viewModel) {
            viewModel.refresh();
            viewModel = null;
        }
        // Clearing the shared instance makes the next getInstance build a new fragment.
        instance = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view model here means onDestroy finds null and skips its refresh whenever
        // the view was torn down first.
        viewModel = null;
    }

}
