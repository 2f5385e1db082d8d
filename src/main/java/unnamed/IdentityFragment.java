/*
 * Hosts the result check page: it inflates its layout with data binding, sets a new
 * IdentityCheckPresenter built on the host activity as the binding model, and on destroy dismisses
 * any loading dialog still held before dropping the presenter.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IdentityFragment extends Fragment {

    private IdentityCheckPresenter presenter;

    /**
     * Plain factory; no arguments bundle is attached.
     */
    public static IdentityFragment newInstance() {
        return new IdentityFragment();
    }

    public void releasePresenter(){
        presenter = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to the container; the pager attaches the returned root
        // itself.
        ActionDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.action_dialog, container, false);
        presenter = new IdentityCheckPresenter(getActivity());
        binding.setModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //dismiss the dialog if it is still open, then release the presenter
        if (presenter.getDialog()!=null){
            presenter.getDialog().dismissDialog();
            presenter.setAlertDialog(null);
        }
        releasePresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is passed on only while the fragment has a fragment manager;
        // otherwise the call is ignored.
        if (getFragmentManager()!=null) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }
}
