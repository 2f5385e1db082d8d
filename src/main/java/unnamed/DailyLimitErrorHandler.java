/*
 * Turns a 422 response on a matching URL into a typed business exception when its message list
 * holds one of two looked-up strings, checked in order; any other status or message returns
 * without throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class DailyLimitErrorHandler extends ApiErrorHandler.UrlErrorHandler {

    public DailyLimitErrorHandler(String urlPattern) {
        super(urlPattern);
    }

    @Override
    public void handle(RetrofitError error) throws SelravioException {
        // The status comes from the HTTP response itself, not the parsed body; a missing error or
        // response means there is nothing to inspect, so the method returns.
        if (error != null && error.getResponse() != null) {
            int status = error.getResponse().getStatus();
            if (status == 422) {
                List<String> errorMessages = ApiErrorHandler.getErrorMessages(error);
                if (errorMessages.contains(NativeBridge.lookup(15365))) {
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.LESS_THAN_OR_EQUAL_TO, Integer.valueOf(status));
                } else if (errorMessages.contains(NativeBridge.lookup(15366))) {
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.EXCEEDS_ACCOUNT_TRANSACTION_DAILY_LIMIT, Integer.valueOf(status));
                }
            }
        }
    }
}
