/*
 * Repays the short-term loan whose id is params index 0, sending it with the app URL, the host and
 * a NativeBridge string after initializing the API; the created callback gets the result.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;
import unnamed.ApiCallbacks.ResultCallback;

public class ShortTermLoanRepayCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.payBackShortTermLoan(
                getAppUrl(),
                host,
                (String) params.get(0),
                NativeBridge.getString(16596),
                createCallback(callback)
        );
    }
}
