/*
 * Loads a single standing order, identified by the String in objects[0], after configuring the API
 * from the given properties; the reply goes through the shared createCallback wrapper.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

public class GetStandingOrderAction extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> properties) throws SelravioException {
        initApi(properties);
        this.api.getOneStandingOrder(
                getAppUrl(),
                (String) objects.get(0),
                createCallback(callback));
    }
}
