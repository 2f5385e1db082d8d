/*
 * Maps payment failures to business exceptions. A 409 whose JSON body lists one particular reason
 * becomes a duplicated-payment error, and a 422 whose error messages include one of four looked-up
 * texts becomes the matching limit or receiver error. The checks run in a fixed order, so a 422
 * listing several known messages reports the first one in that order, and all other cases return
 * without throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class PaymentLimitErrorMapper extends ApiErrorHandler.UrlErrorHandler{

    public PaymentLimitErrorMapper(final String patternUrl) {
        super(patternUrl);
    }

    @Override
    public void handle(RetrofitError error) throws SelravioException {
        if (error != null && error.getResponse() != null) {
            final int status = error.getResponse().getStatus();
            switch (status) {
                case 409:
                    if (isDuplicatedPayment(error)) {
                        throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.DUPLICATED_PAYMENT, status);
                    }
                    break;
                case 422:
                    // The full list of messages is used rather than a single message, so a match
                    // anywhere in the list counts.
                    List<String> messages = ApiErrorHandler.getErrorMessages(error);
                    if (messages.contains(NativeBridge.lookupString(15134))) {
                        throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.EXCEEDS_ACCOUNT_TRANSACTION_DAILY_LIMIT, status);
                    }
                    if (messages.contains(NativeBridge.lookupString(15135))) {
                        throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.EXCEEDS_ORDER_LIMIT, status);
                    }
                    if (messages.contains(NativeBridge.lookupString(15136))) {
                        throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.EXCEEDS_P2P_LIMIT, status);
                    }
                    if (messages.contains(NativeBridge.lookupString(15137))) {
                        throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.RECEIVER_DOES_NOT_MATCH, status);
                    }
                    break;
            }
        }
    }

    /**
     * Reads the raw response body, parses it as a JSON object and walks the array under one key,
     * returning true as soon as any element's reason string equals the duplicate marker. An
     * element lacking the reason key, a missing array or an unparsable body throws inside the try
     * and ends as false, even if a later element would have matched.
     */
    public boolean isDuplicatedPayment(final RetrofitError error) {
        List<String> errorMessages = new ArrayList<>();
        try {
            String jsonError = ResponseUtils.readBody(error.getResponse());
            JSONObject responseJson = new JSONObject(jsonError);
            JSONArray jsonErrors = responseJson.getJSONArray(NativeBridge.lookupString(15138));
            for (int i = 0; i < jsonErrors.length(); i++) {
                String reason = jsonErrors.getJSONObject(i).getString(NativeBridge.lookupString(15139));
                if (reason.equals(NativeBridge.lookupString(15140))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // an unreadable body is not treated as a duplicate
        }
        return false;
    }
}
