/*
 * Updates a card's limits: after initializing the API from the session, it sends the app URL, the
 * host, the card id (params index 0) and a RequestLimits (index 1), with results going to the
 * created callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.card.RequestLimits;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class CardLimitsUpdateCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.changeCardLimits(
                getAppUrl(),
                host,
                (String) params.get(0),
                (RequestLimits) params.get(1),
                createCallback(callback)
        );
    }
}
