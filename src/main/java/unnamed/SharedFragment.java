/*
 * Fragment that shows the empty-data layout. getInstance lazily creates one shared instance and
 * returns it on every call.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SharedFragment extends BaseFragment {

    private static SharedFragment mInstance;

    /**
     * The first call creates the fragment, and each later call returns that same object, so every
     * caller shares a single instance.
     */
    public static SharedFragment getInstance() {
        if (mInstance == null) {
            mInstance = new SharedFragment();
        }
        return mInstance;
    }

    public SharedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // return view from data binding
        EmptyDataFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.empty_data_fragment, container, false);
        return binding.getRoot();
    }
}
