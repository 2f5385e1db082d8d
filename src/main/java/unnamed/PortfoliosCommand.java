/*
 * Fetches portfolios, stores each included account in an AccountRepository and returns a
 * PortfolioResult whose active flag comes from a balance check. execute must run before the
 * callback fires, because it creates the repository that addAccounts writes to. On success, the
 * response is wrapped together with isValid's verdict.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.models.portfolios.RetailAccount;

import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import app.strings.NativeBridge;

public class PortfoliosCommand extends OfflineMode {

    AccountRepository accountRepository;

    public PortfoliosCommand() {
    }

    public void addAccounts(List<AccountItem> accounts) {
        if (accounts != null) {
            for (AccountItem account : accounts) {
                // Every item must be a RetailAccount; any other AccountItem subtype throws
                // ClassCastException and stops saving of the remaining items.
                RetailAccount retailAccount = (RetailAccount) account;
                accountRepository.saveRetailAccount(retailAccount);
            }
        }
    }

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);
        accountRepository = new AccountRepository();
        // The first parameter is a decimal string; "3" gives 3, while a non-numeric value throws
        // NumberFormatException before any request.
        int includeFlags = Integer.parseInt((String) parameters.get(0));
        CallbackHelper<ApiResponse> c = createPortfoliosCallback(callback);
        api.getPortfolios(includeFlags, NativeBridge.lookupString(930), NativeBridge.lookupString(931), NativeBridge.lookupString(932), NativeBridge.lookupString(933), NativeBridge.lookupString(934), c);
    }

    public boolean isValid(ApiResponse portfolio) {
        // Runs first because hasSpendableBalance unboxes available and required, which would throw
        // on null.
        if (isMissingData(portfolio)) {
            return false;
        }
        // The result is true only when available is below required: available 20 with required 50
        // gives true, while 100 with 50 gives false.
        if (hasSpendableBalance(portfolio)) {
            return false;
        }
        return true;
    }

    public CallbackHelper<ApiResponse> createPortfoliosCallback(final ApiCallbacks.ResultCallback callback) throws SelravioException {
        return new CallbackHelper<ApiResponse>() {
            void handleSuccess(ApiResponse portfolio, Response response) {
                // A null response ends here without calling the callback at all.
                if (portfolio != null) {
                    PortfolioResult portfolioResult = new PortfolioResult();
                    addAccounts(portfolio.getIncluded());
                    portfolioResult.setPortfolio(portfolio);
                    portfolioResult.setActive(isValid(portfolio));
                    callback.onRetrievedObject(portfolioResult);
                }

            }


            @Override
            public void failure(ErrorInfo error) {
                // A SelravioException cause is passed through unchanged. Every other cause becomes
                // UNEXPECTED_ERROR.
                if (error.getCause() != null && error.getCause() instanceof SelravioException) {
                    callback.onError((SelravioException) error.getCause());
                } else {
                    callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, 0));
                }
            }

            @Override
            public void success(ApiResponse apiResponse, Response response) {
                handleSuccess(apiResponse, response);
            }
        };
    }

    public boolean hasSpendableBalance(ApiResponse portfolio) {
        return portfolio != null && portfolio.getMeta().getBalance().getAvailable() >= portfolio.getMeta().getBalance().getRequired();
    }

    public boolean isMissingData(ApiResponse portfolio) {
        // Any null among the response, its data, the balance, available or required counts as
        // missing data.
        return portfolio == null || portfolio.getData() == null || portfolio.getMeta().getBalance() == null || portfolio.getMeta().getBalance().getAvailable() == null || portfolio.getMeta().getBalance().getRequired() == null;
    }
}
