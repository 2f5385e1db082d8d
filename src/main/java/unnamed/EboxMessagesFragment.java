/*
 * Hosts the inbox tab as a lazily created singleton. onCreateView inflates the refresh-list
 * layout, hides its header title and toolbar, and hands the binding to a new presenter.
 * onDestroyView removes the presenter's database listener and drops the presenter. Each time the
 * tab becomes visible with a live presenter, the messages are fetched again.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.views.SelravioActivity;

public class EboxMessagesFragment extends BaseTabFragment {

    private static EboxMessagesFragment instance;
    private EboxMessagesPresenter presenter;

    public static EboxMessagesFragment getInstance () {
        // Not synchronized; clearInstance lets the next getInstance call build a new fragment.
        if (instance == null) {
            instance = new EboxMessagesFragment();
        }
        return instance;
    }

    public static void clearInstance (){
        instance = null;
    }

    public EboxMessagesFragment() {
        super(MyApplication.getAppContext().getString(R.string.ebox_messages_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no view and no presenter are created, so later visibility refreshes
        // are skipped.
        if(container == null){
            return null;
        }

        RefreshListBinding binding = DataBindingUtil.inflate(inflater, R.layout.refresh_list, container, false);
        binding.headerBinding.titleText.setVisibility(View.GONE);
        binding.headerBinding.toolbarBinding.getRoot().setVisibility(View.GONE);
        presenter = new EboxMessagesPresenter((SelravioActivity) getActivity(), binding, getActivity().getIntent());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null when onCreateView returned early, in which case the listener
        // removal is skipped.
        if (presenter != null) {
            presenter.removeListeners();
        }
        presenter = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && presenter != null) {
            presenter.refresh();
        }
    }
}
