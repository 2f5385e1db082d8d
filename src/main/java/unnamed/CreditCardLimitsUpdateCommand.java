/*
 * Updates limits on a credit card by calling changeO2CardLimits with the app URL, the host, the
 * card id (params index 0) and a CreditCardLimits (index 1), reporting through the created
 * callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.card.CreditCardLimits;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class CreditCardLimitsUpdateCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.changeO2CardLimits(
                getAppUrl(),
                host,
                (String) params.get(0),
                (CreditCardLimits) params.get(1),
                createCallback(callback)
        );
    }
}
