/*
 * Reads the error message and the parsed JSON body of a failed request, picks a type and reason by
 * the status found in the body, and throws only when a reason was set. Statuses 403, 404, 409 and
 * 500 set a reason on every branch, while 422 and 503 do so only for particular messages. For 403,
 * any message other than the wrong-PIN one is resolved by reasonForMessage, whose every branch
 * returns a reason.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

/**
 * Maps error responses on matching URLs to typed SelravioException values; a status or message with
 * no mapping returns without throwing.
 */
public class SlipErrorHandler extends ApiErrorHandler.UrlErrorHandler {

    public SlipErrorHandler(String urlPattern) {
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
            // The status is taken from the body, so an unparseable body or one without a status
            // field gives 0, matches no case and returns without throwing.
            int httpStatus = errorDetails.getStatus();
            switch (httpStatus) {
                case 403:
                    // The exact looked-up message means the third wrong PIN; every other 403
                    // message is passed to reasonForMessage.
                    if (errorMessage.equals(NativeBridge.lookup(15158))) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.WRONG_PIN_3_ATTEMPT;
                    } else {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = reasonForMessage(errorMessage, errorDetails);
                    }
                    break;
                case 404:
                    // Any 404 becomes a not-found slip, whether or not the message matches.
                    if (errorMessage.equals(NativeBridge.lookup(15159))) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.INVALIDATE_SLIP_NOT_FOUND;
                    } else {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.INVALIDATE_SLIP_NOT_FOUND;
                    }
                    break;
                case 409:
                    // Any 409 becomes an already-pending slip, whether or not the message matches.
                    if (errorMessage.equals(NativeBridge.lookup(15160))) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_ALREADY_PENDING;
                    } else {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_ALREADY_PENDING;
                    }
                    break;
                case 422:
                    // One message is split by the reason of the first errors entry into
                    // below-minimum or invalid kind, and an unknown reason sets nothing; a second
                    // message maps straight to invalid kind, and any other 422 returns silently.
                    if (errorMessage.equals(NativeBridge.lookup(15161))) {
                        if (NativeBridge.lookup(15162).equals(errorDetails.getReason())) {
                            typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                            reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_AMOUNT_LESS_THAN_MINIMUM;
                        } else if (NativeBridge.lookup(15163).equals(errorDetails.getReason())) {
                            typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                            reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_KIND_INVALID;
                        }
                    } else if (NativeBridge.lookup(15164).equals(errorMessage)) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.BUSINESS;
                        reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_KIND_INVALID;
                    }
                    break;
                case 500:
                    typeOfError = SelravioException.TYPE_OF_ERROR.TECHNICAL;
                    reason = SelravioException.REASON_OF_ERROR.INTERNAL_SERVER_ERROR;
                    break;
                case 503:
                    // Only two looked-up messages count as a backend crash; other 503 bodies
                    // return without throwing.
                    if (NativeBridge.lookup(15165).compareTo(errorMessage) == 0 || NativeBridge.lookup(15166).compareTo(errorMessage) == 0) {
                        typeOfError = SelravioException.TYPE_OF_ERROR.TECHNICAL;
                        reason = SelravioException.REASON_OF_ERROR.BACKEND_CRASH;
                    }
                    break;
            }
            // The thrown exception carries the status and message read from the body, not from the
            // HTTP response.
            if (reason != null)
                throw new SelravioException(typeOfError, reason, Integer.valueOf(errorDetails.getStatus()), errorDetails.getMessage());
        }
    }

    /**
     * Maps a 403 message to a reason by comparing it to six looked-up strings in order, the first
     * match winning. One further message is split by substrings of the body's message, defaulting
     * to more-than-maximum, and any unlisted message falls back to already-invalidated. Example:
     * an unrecognised message returns INVALIDATE_SLIP_ALREADY_INVALIDATED.
     */
    private SelravioException.REASON_OF_ERROR reasonForMessage(String errorMessage, ErrorDetails errorDetails) {
        SelravioException.REASON_OF_ERROR reason;
        if (errorMessage.equals(NativeBridge.lookup(15149))) {
            reason = SelravioException.REASON_OF_ERROR.INVALIDATE_SLIP_ALREADY_INVALIDATED;
        } else if (errorMessage.equals(NativeBridge.lookup(15150))) {
            reason = SelravioException.REASON_OF_ERROR.LEGAL_AMOUNT_LIMIT_EXCEEDED;
        } else if (errorMessage.equals(NativeBridge.lookup(15151))) {
            reason = SelravioException.REASON_OF_ERROR.AVAILABLE_PAYOUT_AMOUNT_INSUFFICIENT;
        } else if (errorMessage.equals(NativeBridge.lookup(15152))) {
            reason = SelravioException.REASON_OF_ERROR.ACCOUNT_BALANCE_ERROR;
        } else if (errorMessage.equals(NativeBridge.lookup(15153))) {
            reason = SelravioException.REASON_OF_ERROR.MONTHLY_LIMIT_ERROR;
        } else if (errorMessage.equals(NativeBridge.lookup(15154))) {
            reason = SelravioException.REASON_OF_ERROR.PAYOUT_MAX_AMOUNT_ERROR;
        } else if (errorMessage.equals(NativeBridge.lookup(15148))) {
            // The substring checks run in order, so a message containing both the first and second
            // substrings yields the daily-maximum reason.
            if (errorDetails.getMessage().contains(NativeBridge.lookup(15155))) {
                reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_MAX_AMOUNT_IN_A_DAY;
            } else if (errorDetails.getMessage().contains(NativeBridge.lookup(15156))) {
                reason = SelravioException.REASON_OF_ERROR.INVALIDATE_SLIP_NOT_FOUND;
            } else if (errorDetails.getMessage().contains(NativeBridge.lookup(15157))) {
                reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_AMOUNT_MORE_THAN_MAXIMUM;
            } else {
                reason = SelravioException.REASON_OF_ERROR.CREATE_SLIP_AMOUNT_MORE_THAN_MAXIMUM;
            }
        } else {
            reason = SelravioException.REASON_OF_ERROR.INVALIDATE_SLIP_ALREADY_INVALIDATED;
        }
        return reason;
    }
}
