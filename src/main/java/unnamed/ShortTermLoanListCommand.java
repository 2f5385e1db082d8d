/*
 * Refreshes the stored short-term loans page by page and then stores the current loan. The indexed
 * execute fetches a page of up to 50 and hands it to RealmManager.saveAllInBackground.
 * loadCurrentShortTermLoan then fetches and saves the current loan. Outcomes are published only
 * through the shortTermLoans update flag; the ResultCallback passed in is never invoked.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.clients.selravio.Apis;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.models.products.loans.ResultShortTermLoansNew;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

import java.util.List;
import java.util.Map;

import retrofit.client.Response;
import unnamed.ApiCallbacks.ResultCallback;

public class ShortTermLoanListCommand extends IndexedApiCall {

    /**
     * Writes the given result to the shortTermLoans flag in the shared FirstOnSuccess store.
     */
    private void updateShortTermLoanFlag(FirstOnSuccess.RESULT success) {
        FirstOnSuccessRepository firstOnSuccessRepository = FirstOnSuccessStore.getInstance();
        firstOnSuccessRepository.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.shortTermLoans, success);
    }

    @Override
    public void execute(final ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        // Override execute. Query not used in this command.
    }

    @Override
    public void execute(final ResultCallback callback, List<Object> params, Map<String, String> session, int page) throws SelravioException {
        // Only page 0 initializes the API; later pages rely on an earlier page-0 call on the same
        // instance.
        if (page == 0) {
            initApi(session);
        }

        api.getShortTermLoans(
                getAppUrl(),
                page,
                50,
                new CallbackHelper() {
                    @Override
                    public void failure(ErrorInfo error) {
                        updateShortTermLoanFlag(FirstOnSuccess.RESULT.ERROR);
                    }

                    // The page is saved before the current loan is requested, so the list is
                    // stored even if that second request fails.
                    public void handleLoans(ResultShortTermLoansNew response, Response rawResponse) {
                        RealmManager.saveAllInBackground(response.getData());
                        loadCurrentShortTermLoan(api);
                    }

                    @Override
                    public void success(Object result, Response response) {
                        handleLoans((ResultShortTermLoansNew) result, response);
                    }
                });
    }

    /**
     * Sets SUCCESS only after the current loan has been saved. An asynchronous failure, or a
     * SelravioException when the request starts, sets ERROR.
     */
    public void loadCurrentShortTermLoan(Apis apis) {

        try {
            apis.getCurrentShortTermLoan(getAppUrl(), new CallbackHelper() {
                @Override
                public void failure(ErrorInfo error) {
                    updateShortTermLoanFlag(FirstOnSuccess.RESULT.ERROR);
                }

                public void handleLoan(ShortTermLoan shortTermLoan, Response response) {
                    RealmManager.saveInBackground(shortTermLoan);
                    updateShortTermLoanFlag(FirstOnSuccess.RESULT.SUCCESS);
                }

                @Override
                public void success(Object result, Response response) {
                    handleLoan((ShortTermLoan) result, response);
                }
            });
        } catch (SelravioException e) {
            // Could not load current loan.
            updateShortTermLoanFlag(FirstOnSuccess.RESULT.ERROR);
        }
    }
}
