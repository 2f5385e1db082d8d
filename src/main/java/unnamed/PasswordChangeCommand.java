/*
 * Changes the password for the id at params index 0 using the CustomerPassword at index 1, sending
 * both with the app URL and host after the API is initialized.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.customer.CustomerPassword;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class PasswordChangeCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.changePassword(
                getAppUrl(), host, (String) params.get(0), (CustomerPassword) params.get(1), createCallback(callback));
    }
}
