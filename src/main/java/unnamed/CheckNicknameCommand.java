/*
 * Passes the first parameter as a String to api.checkNickname, using buildAuthHeader() instead of
 * the app URL; initApi(headers) is called before api is used.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

public class CheckNicknameCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        String nickname = (String) parameters.get(0);
        api.checkNickname(buildAuthHeader(), nickname, createCallback(callback));
    }
}
