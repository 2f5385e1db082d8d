/*
 * Fetches one reward transaction whose id is params index 0, sending it with the app URL after
 * initializing the API; the reply goes to the created callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class RewardTransactionCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);
        String transactionId = (String) params.get(0);
        api.getRewardTransaction(getAppUrl(), transactionId, createCallback(callback));
    }
}
