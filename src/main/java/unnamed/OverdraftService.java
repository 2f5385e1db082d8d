/*
 * Builds the overdraft card for the product list and sends overdraft requests. buildDisplayModel
 * reads the customer type and the locally cached overdraft, and picks the card's status and
 * subtitles from them. The fetch, create and detail methods each pass a command, content and query
 * parameters to a shared LocalRepository and report through callbacks. getCachedOverdraft and
 * observeOverdraft read the Overdraft objects held in the RealmSetup store.
 */
package unnamed;

import android.content.Context;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.products.overdrafts.CreateOverdraftBody;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.NativeBridge;

public class OverdraftService {
    private final Repository<Overdraft> requestExecutor;
    private final CustomerStore customerHolder;
    private final AccountController accountController;

    public OverdraftService() {
        requestExecutor = new LocalRepository<>();
        customerHolder = new CustomerStore();
        accountController = new AccountController();
    }

    /**
     * The status hinges only on whether a cached overdraft is found. If one is found, the card is
     * ACTIVE and shows the formatted line in its amount and subtitles. If none is found, the card
     * is INACTIVE and its text is chosen by customer type.
     */
    public ProductsDisplayModel buildDisplayModel(Context context) {
        ProductsDisplayModel.Builder builder = new ProductsDisplayModel.Builder()
                .setType(ProductsDisplayModel.Type.OVERDRAFT)
                .setTitle(context.getString(R.string.overdraft));

        // getCustomer is called once for the check and again for the value; the builder's customer
        // type stays unset when the customer has none.
        if (customerHolder.getCustomer().getAccount_type() != null)
            builder.setCustomerType(customerHolder.getCustomer().getAccount_type());

        Overdraft overdraft = getCachedOverdraft();
        if (overdraft != null) {
            builder.setStatus(ProductsDisplayModel.Status.ACTIVE)
                    .setLine(overdraft.getLine());

            // Formats the line the builder derives after setLine, so the same string fills the
            // amount, the second subtitle and the tail of the first subtitle.
            String available = LocaleFormatter.formatEuro(builder.getDisplayLine());
            builder.setAmountWithEuro(available)
                    .setSubTitle(context.getString(R.string.maximum) + NativeBridge.lookupString(12684) + available)
                    .setSubTitle1(context.getString(R.string.overdraft_activated))
                    .setSubTitle2(available);
        } else {
            // Compares the enum name case-insensitively, so a stored type of "corporate" also
            // takes this branch; an unset customer type falls to the else branch.
            if (Account.ACCOUNT_TYPE.CORPORATE.name().equalsIgnoreCase(builder.getCustomerType())) {
                builder.setStatus(ProductsDisplayModel.Status.INACTIVE)
                        .setSubTitle(context.getString(R.string.please_open_account_to_call_for_overdraft_contact_hotline));
            } else {
                builder.setStatus(ProductsDisplayModel.Status.INACTIVE)
                        .setSubTitleRes(R.string.overdraft_line_is_not_provided);
            }
        }
        return builder.build();
    }

    public void fetchOverdraft() {
        // Passes null content, null parameters and no callback.
        requestExecutor.fetchAll(new OverdraftListCommand(), null, null, Overdraft.class);
    }

    public void fetchParcelableOverdraft(ApiCallbacks.ResultCallback<ParcelableOverdraft> callback) {
        requestExecutor.fetchWithTask(new OverdraftEligibilityCommand(), null, null, callback);
    }

    /**
     * The request body carries the current account id, and the requested line goes in as a query
     * parameter under a looked-up key.
     */
    public void createOverdraft(ApiCallbacks.ResultCallback<Overdraft> callback, String line) {
        List<Object> content = new ArrayList<>();
        content.add(buildCreateBody());

        HashMap<String, String> params = new HashMap<>();
        params.put(NativeBridge.lookupString(12685), line);
        requestExecutor.fetchWithTask(new OverdraftCreateCommand(), content, params, callback);
    }

    /**
     * Sends the id as the single content item with OverdraftDeactivateCommand, and sends the line
     * as a query parameter.
     */
    public void loadOverdraftDetails(ApiCallbacks.ResultCallback<Overdraft> callback,
                                     String id, String line) {
        List<Object> content = new ArrayList<>();
        content.add(id);

        HashMap<String, String> params = new HashMap<>();
        params.put(NativeBridge.lookupString(12686), line);
        requestExecutor.fetchWithTask(new OverdraftDeactivateCommand(), content, params, callback);
    }

    public CreateOverdraftBody buildCreateBody() {
        String token = accountController.getAccount().getId();
        return new CreateOverdraftBody(token);
    }

    /**
     * Returns the first stored overdraft whose looked-up boolean field equals true;
     * buildDisplayModel treats a null result as no overdraft.
     */
    public Overdraft getCachedOverdraft() {
        return RealmSetup.getInstance().where(Overdraft.class)
                .equalTo(NativeBridge.lookupString(12687), true)
                .findFirst();
    }

    public Observable<Overdraft> observeOverdraft() {
        return RealmSetup.getInstance().where(Overdraft.class).findAll();
    }
}
