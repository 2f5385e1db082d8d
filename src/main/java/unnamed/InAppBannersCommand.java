/*
 * Retrieves in-app banners filtered by three positional parameters, in this order: an enabled
 * Boolean, a platform String and a lastUpdated Integer. A value of the wrong type at any of these
 * positions fails its cast with a ClassCastException.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class InAppBannersCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        // pull the 3 parameters.
        Boolean enabled = (Boolean) params.get(0);
        String platform = (String) params.get(1);
        Integer lastUpdated = (Integer) params.get(2);

        api.retrieveInAppBanners(
                getAppUrl(),
                enabled,
                platform,
                lastUpdated,
                createCallback(callback));
    }
}
