/*
 * Maps order-card failures to exceptions using both the raw error message and details parsed from
 * the response body. A 422 throws a business order-card error only when the message matches one
 * text and the parsed reason matches one of four others. A 500 always throws a technical
 * backend-crash error, and a 503 throws it only on a matching message. The exception also carries
 * the parsed status and the detail text chosen by extractMessage.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class OrderCardErrorMapper extends ApiErrorHandler.UrlErrorHandler{

    public OrderCardErrorMapper(final String patternUrl) {
        super(patternUrl);
    }

    /**
     * Prefers the parsed kind, converted with toString, when it is non-null and non-empty, and
     * otherwise falls back to the parsed message.
     */
    private String extractMessage(final ErrorDetails erroDetails) {
        String messageToReturn;
        if(erroDetails.getKind()!= null && !erroDetails.getKind().isEmpty()) {
            messageToReturn = erroDetails.getKind().toString();
        }
        else {
            messageToReturn = erroDetails.getMessage();
        }
        return messageToReturn;
    }

    private boolean isCardOrderError(final ErrorDetails errroDetails) {

        // The parsed reason is compared case-insensitively against four looked-up texts, and a
        // match with any one of them qualifies.
        return NativeBridge.lookupString(15018).equalsIgnoreCase(errroDetails.getReason())
                || NativeBridge.lookupString(15019).equalsIgnoreCase(errroDetails.getReason())
                || NativeBridge.lookupString(15020).equalsIgnoreCase(errroDetails.getReason())
                || NativeBridge.lookupString(15021).equalsIgnoreCase(errroDetails.getReason());
    }

    @Override
    public void handle(final RetrofitError error) throws SelravioException {
        if (error != null && error.getResponse() != null) {
            REASON_OF_ERROR reasonToReturn = null;
            TYPE_OF_ERROR typeOfError = null;
            final String message = ApiErrorHandler.getErrorMessage(error);
            ErrorResponseParser errorParser = new ErrorResponseParser(error);
            ErrorDetails errorDetails = errorParser.parse();
            // The switch uses the status parsed from the body rather than the HTTP response
            // status, and the thrown exception reports that same parsed value.
            switch (errorDetails.getStatus()) {
                case 422:
                    if(NativeBridge.lookupString(15022).compareTo(message) == 0) {
                        if(isCardOrderError(errorDetails)) {
                            reasonToReturn = REASON_OF_ERROR.ORDER_CARD_ERROR;
                            typeOfError = TYPE_OF_ERROR.BUSINESS;
                        }
                    }
                    break;
                case 500:
                    typeOfError = TYPE_OF_ERROR.TECHNICAL;
                    reasonToReturn = REASON_OF_ERROR.BACKEND_CRASH;
                    break;
                case 503:
                    if(NativeBridge.lookupString(15023).compareTo(message) == 0) {
                        typeOfError = TYPE_OF_ERROR.TECHNICAL;
                        reasonToReturn = REASON_OF_ERROR.BACKEND_CRASH;
                    }
                // The 503 case has no break and falls into default, which only breaks, so the
                // outcome is unchanged.
                default:
                    break;
            }
            if(reasonToReturn != null) {
                throw new SelravioException(typeOfError,reasonToReturn, errorDetails.getStatus(),extractMessage(errorDetails));
            }
        }
    }
}
