/*
 * Presents a product list for one account type, combining customer, short-term loan, overdraft and
 * pending slip data in a ProductsAdapter. The constructor creates the repositories and
 * controllers, builds the initial list and adapter, and then fetchData binds the adapter, obtains
 * the observables and registers listeners. Any loan, overdraft or slip change rebuilds the list,
 * while a customer change only refreshes the verification status shown. onStop removes the
 * listeners, onResume re-adds them when missing, onStart triggers fresh loads, and onDestroy
 * clears every observable. loadProducts also updates the view's empty state.
 */
package unnamed;

import android.content.Context;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.products.ProductDecorator;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.products.loans.InstallmentLoan;
import com.talvenia.selravio.data.models.products.loans.InstallmentLoanConfig;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.data.models.slip.Slip;

import java.util.List;

import app.strings.NativeBridge;

public class ProductsPresenter extends BasePresenter implements ProductListPresenter {
    private ProductListView view;
    private Context context;
    private String accountType;
    private LoanProductManager loanRepository;
    private PendingSlipsProvider slipService;
    private ProductsProvider productRepository;
    private CustomerController customerController;
    private AccountController accountController;
    private ProductsAdapter productAdapter;

    private Observable<Customer> customers;
    private Observable<Slip> pendingSlips;
    private Observable<ShortTermLoan> shortTermLoans;
    private Observable<InstallmentLoanConfig> loanConfigs;
    private Observable<InstallmentLoan> installmentLoans;
    private Observable<Overdraft> overdrafts;

    public ProductsPresenter(ProductListView view, Context context, String accountType) {
        this.view = view;
        this.context = context;
        this.accountType = accountType;
        loanRepository = new LoanProductManager();
        // The plugin lookup can give null; every later use of slipService and pendingSlips checks
        // for that.
        slipService = (PendingSlipsProvider) PluginFactory.getInstance(NativeBridge.lookupString(16643));
        productRepository = new ProductsProvider();
        customerController = new CustomerController(this.context);
        accountController = new AccountController();
        // Besides building the list, loadProducts updates the view's empty state before the
        // adapter is bound.
        final List<ProductDecorator> index = loadProducts();
        // The verification flag is taken once here; the customer listener updates it later.
        productAdapter = new ProductsAdapter(this.context, index, isAccountVerified());
        fetchData();
    }

    private void updateEmptyState(List<ProductDecorator> index, String accountType) {
        if (index == null || index.size() == 0) {
            view.showEmptyState();
            if (accountType.equals(NativeBridge.lookupString(16644))) {
                view.showTypeEmptyMessage();
            } else {
                view.showDefaultEmptyMessage();
            }
            view.onEmptyStateShown();
        } else {
            view.hideEmptyState();
        }
    }

    private void fetchData() {
        bindAdapter();
        customers = customerController.loadCustomer();
        shortTermLoans = loanRepository.getLoan();
        pendingSlips = slipService == null ? null : slipService.getPendingSlips();
        overdrafts = productRepository.observeOverdraftStatus();

        // the slips are read again from the provider looked up here
        slipService = (PendingSlipsProvider) PluginFactory.getInstance(NativeBridge.lookupString(16645));
        pendingSlips = slipService == null ? null : slipService.getPendingSlips();
        // customers, shortTermLoans and overdrafts must be assigned before registerListeners,
        // which adds to them without null checks.
        view.onDataRequested();
        registerListeners();
    }

    /**
     * Each call creates new listener instances and adds them. onResume calls this again only
     * after onStop removed the listeners added earlier.
     */
    private void registerListeners() {
        shortTermLoanListener = new ChangeListener<Observable<ShortTermLoan>>() {
            @Override
            public void onChanged(Observable<ShortTermLoan> value) {
                refreshProducts();
            }
        };
        overdraftListener = new ChangeListener<Observable<Overdraft>>() {
            @Override
            public void onChanged(Observable<Overdraft> value) {
                refreshProducts();
            }
        };
        slipListener = new ChangeListener<Observable<Slip>>() {
            @Override
            public void onChanged(Observable<Slip> value) {
                refreshProducts();
            }
        };

        if (pendingSlips != null) pendingSlips.addListener(slipListener);

        customerListener = new ChangeListener<Observable<Customer>>() {
            @Override
            public void onChanged(Observable<Customer> value) {
                // The product list is not rebuilt here; only the status flag changes and the
                // adapter redraws.
                productAdapter.setShowStatus(isAccountVerified());
                productAdapter.notifyDataSetChanged();
            }
        };

        shortTermLoans.addListener(shortTermLoanListener);
        overdrafts.addListener(overdraftListener);
        customers.addListener(customerListener);
        listenersAttached = true;
    }

    private void refreshSlips() {
        if (slipService != null) slipService.retrievePendingSlips();
    }

    @Override
    public void onStop() {
        shortTermLoans.removeListener(shortTermLoanListener);
        overdrafts.removeListener(overdraftListener);
        customers.removeListener(customerListener);
        if (pendingSlips != null) pendingSlips.removeListener(slipListener);
        // Cleared so that onResume registers fresh listeners.
        listenersAttached = false;

        if (loanConfigs != null) {
            loanConfigs.removeListener(loanConfigListener);
            installmentLoans.removeListener(installmentLoanListener);
        }
    }

    @Override
    public void onStart() {
        // Each request reports back through the observables, whose listeners call refreshProducts
        // when they are attached.
        loadAccount();
        resetProducts();
        fetchProducts();
        refreshSlips();
    }

    @Override
    public void onClose() {
        LoadingIndicator.getInstance().clearAll();
    }

    @Override
    public void onResume() {
        if (!listenersAttached) registerListeners();
    }

    @Override
    public void onDestroy() {
        // removeAllListeners drops every listener, not only the ones added here. The null checks
        // cover observables that were never assigned.
        if (pendingSlips != null) pendingSlips.removeAllListeners();
        if (loanConfigs != null) loanConfigs.removeAllListeners();
        if (installmentLoans != null) installmentLoans.removeAllListeners();
        if (shortTermLoans != null) shortTermLoans.removeAllListeners();
        if (overdrafts != null) overdrafts.removeAllListeners();
        if (customers != null) customers.removeAllListeners();
    }

    @Override
    public void onFestgeldTracked() {
        customerController.recordFestgeldPixel(context.getString(R.string.analytics_property_marketing_source_festgeld));
    }

    @Override
    public void onWeltinvestTracked() {
        customerController.recordWeltinvestPixel(context.getString(R.string.analytics_property_marketing_source_weltinvest));
    }

    public void bindAdapter() {
        view.setAdapter(productAdapter);
    }

    public void refreshProducts() {
        final List<ProductDecorator> products = loadProducts();
        productAdapter.setItems(products);
        productAdapter.notifyDataSetChanged();
    }

    public List<ProductDecorator> loadProducts() {
        // Corporate only when a customer exists and its account type matches the CORPORATE name,
        // ignoring case; with no customer this is false.
        final boolean corporate = customerController.getCustomer() != null &&
                Account.ACCOUNT_TYPE.CORPORATE.name().equalsIgnoreCase(customerController.getCustomer().getAccount_type());
        List<ProductDecorator> index;

        // Comparing accountType with a looked-up value chooses active products or all products.
        // The label passed to updateEmptyState then chooses the empty message.
        if (accountType.equals(NativeBridge.lookupString(16646))) {
            index = productRepository.getActiveProductDecorators(corporate);
            updateEmptyState(index, NativeBridge.lookupString(16647));
        } else {
            index = productRepository.getAllProductDecorators(corporate);
            updateEmptyState(index, NativeBridge.lookupString(16648));
        }
        return index;
    }

    public boolean isAccountVerified() {
        return customerController.hasVideoIdent();
    }

    public void loadAccount() {
        accountController.fetchAccounts(new ApiRequest.AsyncRequestListener() {
            public void onAccountLoaded(Account account) {
            }

            @Override
            public void onError(SelravioException ex) {
            }

            @Override
            public void onRetrievedObject(Object object) {
                onAccountLoaded((Account) object);
            }
        });
    }

    public void resetProducts() {
        productRepository.refreshLoans();
    }

    public void fetchProducts() {
        productRepository.refreshOverdraft();
    }

    private ChangeListener<Observable<ShortTermLoan>> shortTermLoanListener;
    private ChangeListener<Observable<Overdraft>> overdraftListener;
    private ChangeListener<Observable<Slip>> slipListener;
    private ChangeListener<Observable<InstallmentLoanConfig>> loanConfigListener;
    private ChangeListener<Observable<InstallmentLoan>> installmentLoanListener;
    private ChangeListener<Observable<Customer>> customerListener;
    /**
     * True from registerListeners until onStop.
     */
    private boolean listenersAttached;
}
