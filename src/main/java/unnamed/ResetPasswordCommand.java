/*
 * Builds a RequestResetPassword from four positional String parameters and sends it to
 * api.resetPassword, using buildAuthHeader() rather than the app URL.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.customer.RequestResetPassword;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class ResetPasswordCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        RequestResetPassword body = new RequestResetPassword();
        // The order is fixed: identifier, question, answer and password at indexes 0 to 3. Fewer
        // than four parameters throws IndexOutOfBoundsException before any request.
        body.setIdentifier((String) parameters.get(0));
        body.setQuestion((String) parameters.get(1));
        body.setAnswer((String) parameters.get(2));
        body.setPassword((String) parameters.get(3));

        String authHeader = buildAuthHeader();
        Callback callbackApi = createCallback(callback);
        api.resetPassword(authHeader, body, callbackApi);
    }
}
