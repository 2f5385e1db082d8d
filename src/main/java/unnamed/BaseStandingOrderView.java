/*
 * Drives a swipe-refresh list of standing orders split into up to two labelled sections, with the
 * subclass supplying the orders, labels, adapter, repository and presenter. The constructor calls
 * initState, which builds the section list and then the repository and presenter through abstract
 * factories, so those overrides run before any subclass field initialisers. initList creates the
 * adapter and must run before refreshAll, reloadData or notifyItemChangedAt use it. Each reload
 * clears the shared sections list, refills it through loadSections and hands the same list back to
 * the adapter; onDataLoaded and setRefreshEnabled trigger it. registerListener and
 * unregisterListener attach this view to the presenter as an observer.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.DataSectioned;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public abstract class BaseStandingOrderView<T extends SectionedStandingOrderAdapter, E extends RealmObjectUtils>
    extends RefreshListener implements DataListener<Observable<E>> {

  /**
   * Set to false by the only constructor, so loadSections adds the inactive-orders section
   * whenever it has entries.
   */
  public final boolean isReadOnly;

  protected final SwipeListBinding binding;

  private T adapter;
  protected List<DataSectioned<SepaStandingOrder>> sections;
  protected StandingOrderManager repository;
  protected Observable<E> presenter;
  protected SelravioActivity activity;

  public BaseStandingOrderView(SwipeListBinding binding) {
    this.binding = binding;
    isReadOnly = false;

    initState();
  }

  private void updateEmptyView() {
    // Offline, the no-connection text replaces the subclass message; the text is always set, and
    // only its visibility depends on whether any section exists.
    String message = NetworkUtils.isConnected(activity) ? getEmptyMessage(activity) : activity.getString(R.string.FOO_NO_INTERNET_CONNECTION);
    binding.messageText.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
    binding.messageText.setText(message);
  }

  /**
   * Sections must be rebuilt before updateEmptyView reads them, and the adapter is notified last
   * so it redraws from the new list.
   */
  private void refreshAll() {
    reloadData();
    updateEmptyView();
    adapter.notifyDataSetChanged();
  }

  private void reloadData() {
    // Clearing first stops loadSections, which only appends, from duplicating the sections already
    // held.
    sections.clear();
    loadSections(activity);
    // Passes the same list object this view keeps, so the adapter and this view share one sections
    // list.
    getAdapter().setItems(sections);
  }

  protected abstract String getEmptyMessage(Context context);

  @Override public void onRefresh() {
    super.onRefresh();

    // Leaves the reload to the subclass and stops the spinner at once, without waiting for data to
    // arrive.
    onDataReset();
    binding.refreshLayout.setRefreshing(false);
  }

  public void notifyItemChangedAt(int index) {
    adapter.notifyItemChanged(index);
  }

  public void setListeners(View.OnClickListener clickListener, RecyclerItemClickListener recyclerListener) {
    binding.refreshLayout.setOnRefreshListener(this);
    binding.actionButton.setOnClickListener(clickListener);
    binding.recyclerView.setOnItemClickListener(recyclerListener);
  }

  public abstract void onOrderSelected(SepaStandingOrder order);

  public abstract void onActivityReady(SelravioActivity activity);

  @Override
  public void onDataLoaded(Observable<E> data) {
    activity.hideProgress();
    refreshAll();
  }

  protected abstract String getLoadingMessage(Context context);

  protected abstract List<SepaStandingOrder> getActiveOrders();

  protected abstract List<SepaStandingOrder> getInactiveOrders();

  protected abstract String getErrorMessage(Context context);

  /**
   * Empty lists are skipped so no header appears without rows; with no inactive orders only one
   * section is added.
   */
  public void addSection(List<SepaStandingOrder> orders, String sectionLabel) {
    if (!orders.isEmpty()) {
      DataSectioned<SepaStandingOrder> section = new DataSectioned<>();
      section.setHeaderTitle(sectionLabel);
      section.setAllDataInSection(orders);
      sections.add(section);
    }
  }

  /**
   * Enabling rebuilds the list and asks the subclass to reset its data; disabling only disables
   * the action button and leaves the list as it is.
   */
  public void setRefreshEnabled(boolean enabled) {
    if (enabled) {
      refreshAll();
      onDataReset();
    }

    binding.actionButton.setEnabled(enabled);
  }

  public abstract T createAdapter(SelravioActivity activity);

  public abstract void onDataReset();

  public abstract void onActivityAttached(SelravioActivity activity);

  public void setActivity(SelravioActivity activity) {
    this.activity = activity;
  }

  /**
   * Sections are filled before createAdapter so the subclass can give the adapter an already
   * populated list.
   */
  protected void initList(SelravioActivity activity) {
    loadSections(activity);
    adapter = createAdapter(activity);

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.enableSwipe();
  }

  protected abstract StandingOrderManager createRepository();

  protected abstract Observable<E> createPresenter();

  public void handleIntent(SelravioActivity activity) {
    // A fetch runs only for a non-null id that differs from the second looked-up string; progress
    // is hidden on success and on error, and an error has no other effect.
    String id = activity.getIntent().getStringExtra(NativeBridge.lookupString(16571));
    if (id != null && id.compareTo(NativeBridge.lookupString(16572)) != 0) {
      activity.showProgress();
      repository.fetchOrder(new ApiCallbacks.ResultCallback() {
        public void onRetrieved(SepaStandingOrder data) {
          activity.hideProgress();
          onOrderSelected(data);
        }

        @Override public void onError(SelravioException e) {
          activity.hideProgress();
        }

        // Untyped results are cast and routed to onRetrieved, so both callback paths open the
        // order.
        @Override public void onRetrievedObject(Object data) {
          onRetrieved((SepaStandingOrder) data);
        }
      }, id);
    }
  }

  /**
   * Called from the constructor, before the activity is set, so the factories here must not need
   * the activity.
   */
  protected void initState() {
    sections = new ArrayList<>();
    repository = createRepository();
    presenter = createPresenter();
  }

  /**
   * Appends without clearing; a caller must start from an empty sections list or the sections are
   * added twice.
   */
  public void loadSections(SelravioActivity activity) {
    addSection(getActiveOrders(), getLoadingMessage(activity));
    if (!isReadOnly) addSection(getInactiveOrders(), getErrorMessage(activity));
  }

  public T getAdapter() {
    return adapter;
  }

  /**
   * Must be balanced by unregisterListener, or the presenter keeps a reference to this view.
   */
  public void registerListener() {
    presenter.addObserver(this);
  }

  public void unregisterListener() {
    presenter.removeObserver(this);
  }
}
