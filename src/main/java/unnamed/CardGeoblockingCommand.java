/*
 * Reads the geoblocking settings of the card whose id is params index 0, using the app URL of the
 * freshly initialized API and a callback built from the caller's ResultCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class CardGeoblockingCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        String cardId = (String) params.get(0);
        api.getCardGeoblocking(
                getAppUrl(),
                cardId,
                createCallback(callback)
        );
    }
}
