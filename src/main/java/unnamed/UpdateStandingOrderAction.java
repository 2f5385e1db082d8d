/*
 * Sends an update for one standing order: objects[0] is the String identifier and objects[1] the
 * CreateStandingOrderBody, both cast directly, with the API first configured from the properties
 * map and the result passed to createCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.standingorders.CreateStandingOrderBody;

import java.util.List;
import java.util.Map;

public class UpdateStandingOrderAction extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> properties) throws SelravioException {
        initApi(properties);
        this.api.updateStandingOrder(
                getAppUrl(),
                host,
                (String) objects.get(0),
                (CreateStandingOrderBody) objects.get(1),
                createCallback(callback));
    }
}
