/*
 * Fetches the bonus dashboard for one customer and hands it to the result callback after stamping
 * it with the requested customer id. execute initializes the API from the session, takes the
 * customer id from params index 0, and passes getAppUrl() as the authHeader argument of
 * loadBonusDashboard. The anonymous CallbackHelper routes success through handleDashboard and
 * failure to onError.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;

import java.util.List;
import java.util.Map;

import retrofit.client.Response;
import unnamed.ApiCallbacks.ResultCallback;

public class BonusDashboardCommand extends OfflineMode {

    void loadBonusDashboard(String authHeader, final String customerId, final ResultCallback callback) throws SelravioException {
        api.getBonusDashboard(authHeader, customerId, new CallbackHelper() {
            @Override
            public void failure(ErrorInfo error) {
                // Only a SelravioException cause is passed on; any other failure reaches the callback
                // as a null error.
                callback.onError(
                        (error.getCause() != null && error.getCause() instanceof SelravioException) ?
                                (SelravioException) error.getCause() : null);
            }

            // Sets the requested customer id on the returned dashboard before passing it on, so
            // the object carries the id that was asked for.
            public void handleDashboard(BonusDashboard dashboard, Response response) {
                dashboard.setCustomerId(customerId);
                callback.onRetrievedObject(dashboard);
            }

            @Override
            public void success(Object result, Response response) {
                handleDashboard((BonusDashboard) result, response);
            }
        });
    }

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        String customerId = (String) params.get(0);

        loadBonusDashboard(getAppUrl(), customerId, callback);
    }
}
