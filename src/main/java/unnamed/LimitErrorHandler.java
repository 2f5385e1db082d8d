/*
 * Maps an error response on a matching URL to a typed exception by reading the status and message,
 * choosing a type and reason for each status. The reason variable is the only signal to throw:
 * when no branch sets it, the method returns normally. The thrown exception carries the status and
 * message read from the body.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class LimitErrorHandler extends ApiErrorHandler.UrlErrorHandler {

    public LimitErrorHandler(String urlPattern) {
        super(urlPattern);
    }

    @Override
    public void handle(RetrofitError error) throws SelravioException {
        SelravioException.REASON_OF_ERROR reason = null;
        SelravioException.TYPE_OF_ERROR typeOfError = null;
        if (error != null && error.getResponse() != null) {
            String errorMessage = ApiErrorHandler.getErrorMessage(error);
            ErrorResponseParser responseParser = new ErrorResponseParser(error);
            ErrorDetails errorDetails = responseParser.parse();
            // This status comes from the JSON body, not the HTTP response: a body that fails to
            // parse or lacks the field gives 0, which matches no case, so nothing is thrown.
            int httpStatus = errorDetails.getStatus();

            switch (httpStatus) {
                case 401:
                    // compareTo returning zero is an equality test here, so either of two
                    // looked-up messages marks an invalid PIN; any other 401 message falls
                    // through.
                    if (NativeBridge.lookup(15193).compareTo(errorMessage) == 0 || NativeBridge.lookup(15194).compareTo(errorMessage) == 0) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.INVALID_PIN;
                    }
                    break;
                // Every 402 is mapped, whatever its message.
                case 402:
                    typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                    reason = SelravioException.REASON_OF_ERROR.INVALIDATE_SLIP_NOT_FOUND;
                    break;
                case 403:
                    // The three message checks are tried in order and the first match wins; an
                    // unmatched 403 message sets no reason.
                    if (NativeBridge.lookup(15195).compareTo(errorMessage) == 0 || NativeBridge.lookup(15196).compareTo(errorMessage) == 0) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_AMOUNT_MORE_THAN_MAXIMUM;
                    } else if (NativeBridge.lookup(15197).equals(errorMessage)) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.INVALIDATE_SLIP_ALREADY_INVALIDATED;
                    } else if (NativeBridge.lookup(15198).equals(errorMessage)) {
                        reason = SelravioException.REASON_OF_ERROR.MONTHLY_LIMIT_ERROR;
                    }
                    break;
                // Three messages map directly; a fourth is split by the reason field of the first
                // errors entry, so that message with an unrecognised reason throws nothing.
                case 422:
                    if (NativeBridge.lookup(15185).equals(errorMessage)) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.SLIP_LIMITS_KIND_INVALID;
                    } else if (NativeBridge.lookup(15186).equals(errorMessage)) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.PAYOUT_AMOUNT_LIMIT_EXCEEDED;
                    } else if (NativeBridge.lookup(15187).equals(errorMessage)) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_MAX_AMOUNT_IN_A_DAY;
                    } else if (errorMessage.equals(NativeBridge.lookup(15188))) {
                        if (NativeBridge.lookup(15189).equals(errorDetails.getReason())) {
                            typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                            reason = SelravioException.REASON_OF_ERROR.SLIP_LIMITS_MAX_AMOUNT;
                        } else if (NativeBridge.lookup(15190).equals(errorDetails.getReason())) {
                            typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                            reason = SelravioException.REASON_OF_ERROR.SLIP_LIMITS_KIND_INVALID;
                        }
                    }
                    break;
                // Every 500 is reported as a technical internal server error.
                case 500:
                    typeOfError = SelravioException.TYPE_OF_ERROR.TECHNICAL;
                    reason = SelravioException.REASON_OF_ERROR.INTERNAL_SERVER_ERROR;
                    break;
                case 503:
                    // Only the two looked-up messages mark a backend crash; other 503 bodies
                    // return without throwing.
                    if (NativeBridge.lookup(15191).compareTo(errorMessage) == 0 || NativeBridge.lookup(15192).compareTo(errorMessage) == 0) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.TECHNICAL;
                        reason = SelravioException.REASON_OF_ERROR.BACKEND_CRASH;
                    }
                    break;
            }
            // Example: body status 402 sets a reason and throws; body status 404 matches no case,
            // leaves reason null and returns.
            if (reason != null)
                throw new SelravioException(typeOfError, reason, Integer.valueOf(errorDetails.getStatus()), errorDetails.getMessage());
        }
    }
}
