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

    private RecyclerListBinding4 binding;
    private ProductListPresenter presenter;
    private String productFilter;

    /**
     * @return new instance of {@link ProductListFragment}
     */
    public static ProductListFragment newInstance(String productFilter) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreateView, which uses a different NativeBridge
        // index.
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
        if (bundle != null) {
            productFilter = bundle.getString(
                    NativeBridge.getString(
                            16632));
        }

        // init presenter
        if (presenter == null) {
            presenter = new ProductsPresenter(this, getContext(), productFilter);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onCreateView ran and created the presenter.
        presenter.a();
    }

    private void hideRefreshIndicator() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void a() {
        // Pull-to-refresh runs c() then b() and hides the spinner right away, without waiting for
        // results.
        presenter.c();
        presenter.b();
        hideRefreshIndicator();
    }

    @Override
    public void a(ProductsAdapter adapter) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // Only the filter matching this key gets pagination scrolling.
        if (NativeBridge.getString(
                16631).equals(productFilter)) {
            binding.recyclerView.a(new PaginationScrollListener());
        }
    }

    @Override
    public void e() {
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void f() {
        binding.emptyLayout.setVisibility(View.GONE);
        binding.listHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void g() {
        binding.messageText.setText(R.string.active_products_header);
    }

    @Override
    public void h() {
        binding.messageText.setText(R.string.inactive_products_header);
    }

    @Override
    public void i() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.listHeader.setVisibility(View.GONE);
    }

    @Override
    public void j() {
        binding.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.b();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.d();
    }

    @Override
    public void onStop() {
        presenter.e();
        super.onStop();
    }

    class PaginationScrollListener extends RecyclerView.OnScrollListener {

        private PaginationScrollListener() {
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            LinearLayoutManager layoutManager =
                    (LinearLayoutManager)recyclerView.getLayoutManager();

            int totalItemCount = layoutManager.F();

            int lastVisibleItem = layoutManager.n();

            // Reaching the second-to-last item calls g() and reaching the last calls f(); with 10
            // items that is position 8 and 9.
            if (lastVisibleItem == totalItemCount - 2) {
                presenter.g();
            } else if (lastVisibleItem == totalItemCount - 1) {
                presenter.f();
            }
        }
    }
}
