/*
 * Assembles the product cards for the products screen and forwards loan and overdraft requests to
 * their helpers. Each of the three list builders calls OverdraftService.buildDisplayModel and
 * LoanProductManager.getDisplayModel again, so every call reflects the data held at that moment.
 * The builders then wrap the models into decorators through ProductFactory in a fixed order. Every
 * use of the reflectively loaded slip provider is guarded by a null check, and the remaining
 * methods delegate directly.
 */
package unnamed;

import android.content.Context;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.products.ProductDecorator;
import com.talvenia.selravio.data.entities.products.ProductFactory;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.data.models.slip.Slip;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class ProductsProvider {
    private final OverdraftService overdraftProducts;
    private final LoanProductManager loanProducts;
    private final PendingSlipsProvider selravioCashController;
    private final ProductGateway productGateway;

    public ProductsProvider() {

        overdraftProducts = new OverdraftService();

        loanProducts = new LoanProductManager();

        // The slip provider comes from an optional module by reflection and may be null; the slip
        // cash card and pending slip are then absent.
        selravioCashController = (PendingSlipsProvider) PluginFactory.getInstance(NativeBridge.lookupString(12790));

        productGateway = null;
    }

    /**
     * A fixed card that is always INACTIVE with a hotline subtitle and never depends on stored
     * data; the Weltinvest and installment-loan builders follow the same pattern.
     */
    public ProductsDisplayModel buildFestgeldModel(Context context) {
        return new ProductsDisplayModel.Builder()
                .setType(ProductsDisplayModel.Type.WELTSPAREN_FESTGELD)
                .setTitle(context.getString(R.string.festgeld))
                .setSubTitleRes(R.string.fixed_term_call_hotline_to_open_account)
                .setStatus(ProductsDisplayModel.Status.INACTIVE)
                .build();
    }

    /**
     * Returns null both when the slip provider is absent and when the provider itself returns
     * none.
     */
    public Slip getPendingSlip() {
        return selravioCashController == null ? null : selravioCashController.getPendingSlip();
    }

    /**
     * Includes every card whatever its status. With hideOverdraft false, the list holds the slip
     * card (when the provider exists), then the loan and overdraft cards. With hideOverdraft true,
     * the loan card is left out, but the overdraft card is still added.
     */
    public List<ProductDecorator> getProductDecorators(boolean hideOverdraft) {
        Context context = MyApplication.getAppContext();

        // Built before the branch because both branches add its decorator and the ordering test
        // reads its status.
        ProductsDisplayModel overdraftProduct = overdraftProducts.buildDisplayModel(context);
        ProductDecorator overdraftDecorator = ProductFactory.getProductDecorator(context, overdraftProduct);

        List<ProductDecorator> products = new ArrayList<>();

        if (!hideOverdraft) {
            if (selravioCashController != null)
                products.add(ProductFactory.getProductDecorator(context,
                        selravioCashController.getSelravioCash(context)));

            ProductsDisplayModel loansModel = loanProducts.getDisplayModel(context);
            ProductDecorator loanDecorator = ProductFactory.getProductDecorator(context, loansModel);

            // The overdraft goes first only when the loan is ACTIVE and the overdraft is INACTIVE.
            // Every other combination, such as both INACTIVE, puts the loan first.
            if (loansModel.getStatus() == ProductsDisplayModel.Status.ACTIVE
                    && overdraftProduct.getStatus() == ProductsDisplayModel.Status.INACTIVE) {
                products.add(overdraftDecorator);
                products.add(loanDecorator);
            } else {
                products.add(loanDecorator);
                products.add(overdraftDecorator);
            }

        } else {
            if (selravioCashController != null)
                products.add(ProductFactory.getProductDecorator(context,
                        selravioCashController.getSelravioCash(context)));

            products.add(overdraftDecorator);
        }

        return products;
    }

    public void fetchParcelableLoan(ApiCallbacks.ResultCallback<ParcelableLoan> callback) {
        loanProducts.fetchParcelableLoans(callback);
    }

    /**
     * Starts loan creation for the given amount through createLoan; it does not look up an
     * existing loan.
     */
    public void fetchShortTermLoan(ApiCallbacks.ResultCallback<ShortTermLoan> callback, String amount) {
        loanProducts.createLoan(callback, amount);
    }

    /**
     * Forwards the id and amount to updateLoan.
     */
    public void fetchShortTermLoanDetails(ApiCallbacks.ResultCallback<ShortTermLoan> callback,
                                          String id, String amount) {
        loanProducts.updateLoan(callback, id, amount);
    }

    public ProductsDisplayModel buildWeltinvestModel(Context context) {
        return new ProductsDisplayModel.Builder()
                .setType(ProductsDisplayModel.Type.WELTSPAREN_WELTINVEST)
                .setTitle(context.getString(R.string.weltinvest))
                .setSubTitleRes(R.string.create_new_weltinvest_depot)
                .setStatus(ProductsDisplayModel.Status.INACTIVE)
                .build();
    }

    public Observable<ShortTermLoan> observeShortTermLoans() {
        return loanProducts.getLoan();
    }

    /**
     * Keeps only ACTIVE models, in the order slip, loan, overdraft; hideOverdraft drops only the
     * loan card. The loan model is built even when hideOverdraft leaves it unused.
     */
    public List<ProductDecorator> getActiveProductDecorators(boolean hideOverdraft) {

        Context context = MyApplication.getAppContext();

        List<ProductDecorator> products = new ArrayList<>();

        ProductsDisplayModel loansModel = loanProducts.getDisplayModel(context);

        ProductsDisplayModel overdraftProduct = overdraftProducts.buildDisplayModel(context);
        ProductDecorator overdraftDecorator = ProductFactory.getProductDecorator(context, overdraftProduct);

        if (!hideOverdraft) {
            // Skips a slip model that is null or whose status is anything other than ACTIVE.
            ProductsDisplayModel selravioCashModel = selravioCashController == null ? null : selravioCashController.getSelravioCash(context);
            if (selravioCashModel != null && selravioCashModel.getStatus() == ProductsDisplayModel.Status.ACTIVE)
                products.add(ProductFactory.getProductDecorator(context, selravioCashModel));
            if (loansModel.getStatus() == ProductsDisplayModel.Status.ACTIVE)
                products.add(ProductFactory.getProductDecorator(context, loansModel));
            if (overdraftProduct.getStatus() == ProductsDisplayModel.Status.ACTIVE)
                products.add(overdraftDecorator);
        } else {
            ProductsDisplayModel selravioCashModel = selravioCashController == null ? null : selravioCashController.getSelravioCash(context);
            if (selravioCashModel != null && selravioCashModel.getStatus() == ProductsDisplayModel.Status.ACTIVE)
                products.add(ProductFactory.getProductDecorator(context, selravioCashModel));
            if (overdraftProduct.getStatus() == ProductsDisplayModel.Status.ACTIVE)
                products.add(overdraftDecorator);
        }

        return products;
    }

    public void fetchParcelableOverdraft(ApiCallbacks.ResultCallback<ParcelableOverdraft> callback) {
        overdraftProducts.fetchParcelableOverdraft(callback);
    }

    public void createOverdraft(ApiCallbacks.ResultCallback<Overdraft> callback, String line) {
        overdraftProducts.createOverdraft(callback, line);
    }

    public void loadOverdraftDetails(ApiCallbacks.ResultCallback<Overdraft> callback,
                                     String id, String line) {
        overdraftProducts.loadOverdraftDetails(callback, id, line);
    }

    public ProductsDisplayModel buildInstallmentLoanModel(Context context) {
        return new ProductsDisplayModel.Builder()
                .setType(ProductsDisplayModel.Type.INSTALLMENT_LOAN)
                .setTitle(context.getString(R.string.installment_loan))
                .setSubTitleRes(R.string.please_contact_for_free_offer)
                .setStatus(ProductsDisplayModel.Status.INACTIVE)
                .build();
    }

    /**
     * The counterpart of the active list: it keeps the INACTIVE slip, loan and overdraft cards,
     * and adds the installment-loan card only when hideOverdraft is false. The fixed-term and
     * Weltinvest cards are appended after both branches, so the list always ends with these two.
     */
    public List<ProductDecorator> getAllProductDecorators(boolean hideOverdraft){
        Context context = MyApplication.getAppContext();

        List<ProductDecorator> products = new ArrayList<>();

        ProductsDisplayModel loansModel = loanProducts.getDisplayModel(context);

        ProductsDisplayModel overdraftProduct = overdraftProducts.buildDisplayModel(context);

        ProductDecorator overdraftDecorator = ProductFactory.getProductDecorator(context, overdraftProduct);

        if(!hideOverdraft){
            ProductsDisplayModel selravioCashModel = selravioCashController == null ? null : selravioCashController.getSelravioCash(context);
            if (selravioCashModel != null && selravioCashModel.getStatus() == ProductsDisplayModel.Status.INACTIVE)
                products.add(ProductFactory.getProductDecorator(context, selravioCashModel));
            if (loansModel.getStatus() == ProductsDisplayModel.Status.INACTIVE)
                products.add(ProductFactory.getProductDecorator(context, loansModel));
            if (overdraftProduct.getStatus() == ProductsDisplayModel.Status.INACTIVE)
                products.add(overdraftDecorator);
            // Added without a status check because buildInstallmentLoanModel always returns an
            // INACTIVE model.
            products.add(ProductFactory.getProductDecorator(context, buildInstallmentLoanModel(context)));
        } else {
            ProductsDisplayModel selravioCashModel = selravioCashController == null ? null : selravioCashController.getSelravioCash(context);
            if (selravioCashModel != null && selravioCashModel.getStatus() == ProductsDisplayModel.Status.INACTIVE)
                products.add(ProductFactory.getProductDecorator(context, selravioCashModel));
            if (overdraftProduct.getStatus() == ProductsDisplayModel.Status.INACTIVE)
                products.add(overdraftDecorator);
        }

        ProductsDisplayModel festgeldModel = buildFestgeldModel(context);
        ProductsDisplayModel weltinderModel = buildWeltinvestModel(context);

        products.add(ProductFactory.getProductDecorator(context, festgeldModel));
        products.add(ProductFactory.getProductDecorator(context, weltinderModel));

        return products;
    }

    public void refreshLoans() {
        loanProducts.refreshLoans();
    }

    public boolean hasActiveLoan() {
        return loanProducts.hasLoans();
    }

    public ShortTermLoan getActiveLoan() {
        return loanProducts.findCurrentLoan();
    }

    /**
     * Reads the cached overdraft; a null result is the same case in which buildDisplayModel marks
     * the card INACTIVE.
     */
    public Overdraft getActiveOverdraft() {
        return overdraftProducts.getCachedOverdraft();
    }

    public Observable<Overdraft> observeOverdraftStatus() {
        return overdraftProducts.observeOverdraft();
    }

    /**
     * Starts an overdraft fetch without a callback.
     */
    public void refreshOverdraft() {
        overdraftProducts.fetchOverdraft();
    }
}
