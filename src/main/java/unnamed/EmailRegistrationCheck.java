/*
 * Asks the API whether the value in arguments[0] is already registered, sending the
 * buildAuthHeader header and passing the reply to the callback unchanged.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

public class EmailRegistrationCheck extends OfflineMode {
    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> arguments, Map<String, String> uriData) throws SelravioException {
        initApi(uriData);
        this.api.isUserMailAlreadyRegisteredAsync(buildAuthHeader(), (String) arguments.get(0), createCallback(callback));
    }
}
