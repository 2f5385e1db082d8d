/*
 * Fragment that shows one filtered product list and acts as the ProductListView of a
 * ProductsPresenter that does all loading. The filter goes into the arguments Bundle in
 * newInstance and is read back in onCreateView, where the presenter is built once with it. The
 * presenter then supplies an adapter through setAdapter, asks for pull-to-refresh wiring through
 * onDataRequested and switches the empty state on and off. The fragment forwards its start,
 * resume, stop and view-destroy events to the presenter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.strings.NativeBridge;

/**
 * Fragment showing a list of products.
 */
public class ProductListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, ProductListView {

    private FragmentProductsListBinding binding;
    private ProductListPresenter presenter;
    /**
     * Filter read from the arguments; it goes to the presenter and also decides in setAdapter
     * whether pagination tracking is attached.
     */
    private String productFilter;

    /**
     * @return new instance of {@link ProductListFragment}
     */
    public static ProductListFragment newInstance(String productFilter) {
        // The filter is kept in the arguments Bundle so it is still there when the system
        // recreates the fragment.
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString(
                NativeBridge.getString(16630), productFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_list, container, false);

        Bundle bundle = getArguments();
        // With no arguments the filter stays null and reaches the presenter as null.
        if (bundle != null) {
            productFilter = bundle.getString(
                    NativeBridge.getString(
                            16632));
        }

        // init presenter
        if (presenter == null) {
            // The presenter is built only once per fragment object, so a recreated view reuses the
            // existing presenter and its filter.
            presenter = new ProductsPresenter(this, getContext(), productFilter);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told the view is gone but is kept, and a later onCreateView reuses it.
        presenter.onDestroy();
    }

    private void hideRefreshIndicator() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs onClose() then onResume() and hides the spinner right away, without waiting for
        // results.
        presenter.onClose();
        presenter.onResume();
        hideRefreshIndicator();
    }

    @Override
    public void setAdapter(ProductsAdapter adapter) {
        // This must be a LinearLayoutManager, because PaginationScrollListener casts the layout
        // manager to that type.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // Pagination tracking is added only when the filter equals the string behind this
        // NativeBridge key.
        if (NativeBridge.getString(
                16631).equals(productFilter)) {
            binding.recyclerView.addOnScrollListener(new PaginationScrollListener());
        }
    }

    @Override
    public void onDataRequested() {
        // Pull-to-refresh is wired only when the presenter asks for data, so onRefresh cannot run
        // before this call.
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void hideEmptyState() {
        // The empty layout and the list header are switched as a pair; showEmptyState does the
        // reverse.
        binding.emptyLayout.setVisibility(View.GONE);
        binding.listHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTypeEmptyMessage() {
        binding.messageText.setText(R.string.active_products_header);
    }

    @Override
    public void showDefaultEmptyMessage() {
        binding.messageText.setText(R.string.inactive_products_header);
    }

    @Override
    public void showEmptyState() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.listHeader.setVisibility(View.GONE);
    }

    @Override
    public void onEmptyStateShown() {
        binding.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the call when no presenter has been created yet.
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter stops before the fragment's own onStop runs.
        presenter.onStop();
        super.onStop();
    }

    /**
     * Attached only for the matching filter; it calls presenter tracking methods based on the last
     * visible position.
     */
    class PaginationScrollListener extends RecyclerView.OnScrollListener {

        private PaginationScrollListener() {
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            LinearLayoutManager layoutManager =
                    (LinearLayoutManager)recyclerView.getLayoutManager();

            int totalItemCount = layoutManager.getItemCount();

            // The check repeats on every onScrolled callback, so the tracking calls can fire many
            // times while the same position stays last visible. With a single item, totalItemCount
            // - 2 is -1, so only onWeltinvestTracked can match.
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            // Reaching the second-to-last item calls onFestgeldTracked() and reaching the last calls onWeltinvestTracked(); with 10
            // items that is position 8 and 9.
            if (lastVisibleItem == totalItemCount - 2) {
                presenter.onFestgeldTracked();
            } else if (lastVisibleItem == totalItemCount - 1) {
                presenter.onWeltinvestTracked();
            }
        }
    }
}
