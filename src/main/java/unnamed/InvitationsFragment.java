/*
 * Fragment that shows the pending invitations list and is kept as a static single instance so that
 * other code can reach the current one. Its layout is inflated through data binding and handed to
 * an InvitationsViewModel for the pending view type. setLoading forwards to that view model only
 * while a view exists.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.referafriend.InvitationsViewModel;

public class InvitationsFragment extends BaseFragment {

    private InvitationsViewModel viewModel;
    /**
     * newInstance replaces this on every call; getInstance creates one only when none exists yet.
     */
    private static InvitationsFragment instance;

    public static InvitationsFragment newInstance() {
        instance = new InvitationsFragment();

        Bundle args = new Bundle();
        instance.setArguments(args);

        return instance;
    }

    public static InvitationsFragment getInstance() {
        return instance == null ? newInstance() : instance;
    }

    public void setLoading(boolean enabled) {
        if (viewModel != null) {
            viewModel.setExpanded(enabled);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view or view model is created, so setLoading stays a no-op.
        if (container == null) {
            return null;
        }

        final RecyclerRefreshBinding views = DataBindingUtil.inflate(inflater, R.layout.fragment_invitations, container, false);
        viewModel = new InvitationsViewModel((SelravioActivity) getActivity(), views, InvitationsViewModel.ViewType.PENDING);
        return views.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that setLoading after the view is destroyed does nothing.
        viewModel = null;
    }
}
