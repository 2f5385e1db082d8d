/*
 * Sends changed geoblocking settings for one card. params must hold the card id at index 0 and a
 * ResultCardGeoblocking at index 1, and the result goes to the callback built by createCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.card.ResultCardGeoblocking;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import unnamed.ApiCallbacks.ResultCallback;

public class CardGeoblockingUpdateCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        Callback retrofitCallback = createCallback(callback);

        // Copies the inherited host field into a local of the same name, which shadows the field
        // for the call below.
        String host = this.host;
        String cardId = (String) params.get(0);
        ResultCardGeoblocking geoBlocking = (ResultCardGeoblocking) params.get(1);

        api.changeGeoblocking(getAppUrl(), host, cardId, geoBlocking, retrofitCallback);
    }
}
