/*
 * Retry placeholder: a swipe-to-refresh gesture or a tap on the placeholder image calls onRetry on
 * the host, which is the attaching context when it implements OnRetryListener. The listener is
 * dropped on detach, and with no listener set neither action does anything.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public interface OnRetryListener {
        void onRetry();
    }

    private RefreshableListBinding binding;
    private OnRetryListener listener;

    public static RefreshFragment newInstance() {
        return new RefreshFragment();
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once; the retry itself is left to the listener.
        binding.swipeRefresh.setRefreshing(false);
        if (listener != null) {
            listener.onRetry();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the attaching context is checked, not a parent fragment.
        if (context instanceof OnRetryListener) {
            listener = (OnRetryListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onRetry();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RefreshableListBinding) DataBindingUtil.inflate(inflater, R.layout.refreshable_list_layout, container, false);
        binding.placeholderImage.setOnClickListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
