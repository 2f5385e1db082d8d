/*
 * Fills the inherited standing-order list screen from a StandingOrderManager, splitting orders
 * into pending and ended groups and supplying empty, loading and error texts. setActivity first
 * sets up the base, then opens a specific order's details when the launch intent carries one, then
 * sets the toolbar and builds the list. Selection and activity callbacks hand off to a
 * StandingOrderListNavigator, and a data reset reloads orders.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.List;

import app.strings.NativeBridge;

public class StandingOrderListPresenter extends BaseStandingOrderView {

    private final StandingOrderListNavigator navigator = new StandingOrderListNavigator();

    public StandingOrderListPresenter(SwipeListBinding binding) {
        super(binding);
    }


    @Override
    protected StandingOrderManager createRepository() {
        return new StandingOrderManager();
    }

    @Override
    protected FilterResultList<SepaStandingOrder> createPresenter() {
        return repository.fetchOrders();
    }

    @Override
    protected List<SepaStandingOrder> getActiveOrders() {
        return repository.getPendingOrders();
    }

    @Override
    protected List<SepaStandingOrder> getInactiveOrders() {
        return repository.getEndedOrders();
    }

    @Override
    protected String getEmptyMessage(Context context) {
        return context.getString(R.string.standing_order_info_empty);
    }

    @Override
    protected String getLoadingMessage(Context context) {
        return context.getString(R.string.standing_order_info_loading);
    }

    @Override
    protected String getErrorMessage(Context context) {
        return context.getString(R.string.standing_order_info_error);
    }

    @Override
    public void setActivity(SelravioActivity selravioActivity) {
        super.setActivity(selravioActivity);
        if (selravioActivity.getIntent().hasExtra(NativeBridge.lookupString(536))) {
            loadOrderFromIntent(selravioActivity.getIntent());
        }
        selravioActivity.setupToolbarWithTitleRes(binding.header.toolbar, R.string.standing_orders);
        initList(selravioActivity);
    }

    private void loadOrderFromIntent(Intent extras) {
        String orderId = extras.getStringExtra(NativeBridge.lookupString(535));
        // A new manager from createRepository does this lookup, separate from the repository
        // field.
        SepaStandingOrder order = createRepository().findOrderById(orderId);
        // A missing or unknown id leaves the list showing without opening details.
        if (order != null) {
            navigator.openDetails(activity, order);
        }
    }

    @Override
    public void onOrderSelected(SepaStandingOrder order) {
        // Each selected order opens its details screen through the navigator.
        navigator.openDetails(activity, order);
    }

    @Override
    public void onActivityAttached(final SelravioActivity selravioActivity) {
        navigator.openInfo(selravioActivity);
    }

    public DeletableStandingOrderAdapter createDeletableAdapter(SelravioActivity selravioActivity) {
        return new DeletableStandingOrderAdapter(selravioActivity, sections);
    }

    @Override
    public SectionedStandingOrderAdapter createAdapter(SelravioActivity selravioActivity) {
        // The list always uses the deletable adapter, built over the inherited sections.
        return createDeletableAdapter(selravioActivity);
    }

    @Override
    public void onActivityReady(SelravioActivity selravioActivity) {
        navigator.openHistory(selravioActivity);
    }

    @Override
    public void onDataReset() {
        // A reset reloads orders through the repository rather than rebuilding the adapter.
        repository.loadOrders();
    }
}
