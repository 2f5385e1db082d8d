/*
 * Runs the SEPA standing-order list screen on top of BaseStandingOrderView. setActivity sets up
 * the toolbar and the list header, then builds the list. The base class gets this class's adapter,
 * messages, StandingOrderManager and order lists through the overridden hooks. User actions arrive
 * through callbacks and are passed to a StandingOrderNavigator, which opens the details, history
 * or info screen.
 */
package unnamed;

import android.content.Context;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.List;

public class StandingOrdersListFragment extends BaseStandingOrderView {

    private StandingOrderNavigator navigator;
    private final AccountController accountController;

    public StandingOrdersListFragment(SwipeListBinding binding) {
        super(binding);
        accountController = new AccountController();
        navigator = new StandingOrderNavigator();
    }

    @Override
    public void setActivity(SelravioActivity activity) {
        // The base call runs first; the next line reads this.activity rather than the parameter.
        super.setActivity(activity);
        this.activity.setupToolbarWithTitleRes(binding.header.toolbar, R.string.sepa_screen_title);
        binding.listHeader.setText(activity.getString(R.string.run_on));
        // The list is built last, after the toolbar and header are in place.
        initList(activity);
    }

    public StandingOrderListAdapter createListAdapter(SelravioActivity activity) {
        // The account's currency is read once, when the adapter is created.
        return new StandingOrderListAdapter(activity, sections, getCurrency());
    }

    private String getCurrency(){
        return accountController.getAccount().getCurrency();
    }

    @Override
    public SectionedStandingOrderAdapter createAdapter(SelravioActivity activity) {
        return createListAdapter(activity);
    }

    @Override
    protected String getEmptyMessage(Context context) {
        return context.getString(R.string.sepa_empty_list_message);
    }

    @Override
    protected String getLoadingMessage(Context context) {
        return context.getString(R.string.sepa_retrieval_progress_text);
    }

    @Override
    protected String getErrorMessage(Context context) {
        return context.getString(R.string.data_retrieval_error_message);
    }

    @Override
    protected StandingOrderManager createRepository() {
        return new StandingOrderManager();
    }

    @Override
    public void onActivityAttached(SelravioActivity activity) {
        navigator.openInfo(activity);
    }

    @Override
    protected List<SepaStandingOrder> getActiveOrders() {
        // Active orders come from the repository; below, its expired orders serve as the inactive
        // group.
        return repository.getActiveOrders();
    }

    @Override
    protected List<SepaStandingOrder> getInactiveOrders() {
        return repository.getExpiredOrders();
    }

    @Override
    protected Observable<SepaStandingOrder> createPresenter() {
        // The observable of orders comes straight from the repository's fetch.
        return repository.fetchOrders();
    }

    @Override
    public void onActivityReady(SelravioActivity activity) {
        navigator.openHistory(activity);
    }

    @Override
    public void onDataReset() {
        // A reset reloads the orders through the repository.
        repository.loadOrders();
    }

    @Override
    public void onOrderSelected(SepaStandingOrder standingOrder) {
        // The details screen opens from the activity that was set most recently.
        navigator.openDetails(activity, standingOrder);
    }
}
