/*
 * Translates a failed confirmation-mail request into a business exception: any 503 response
 * becomes an internal-server-error reason, and a 422 becomes an expired-token reason only when the
 * server's error message equals one looked-up text. Any other status, an unmatched message, a null
 * error or a missing response returns normally without throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class ConfirmMailErrorMapper extends ApiErrorHandler.UrlErrorHandler{

    public ConfirmMailErrorMapper(final String patternUrl) {
        super(patternUrl);
    }

    @Override
    public void handle(final RetrofitError error) throws SelravioException {
        if (error != null && error.getResponse() != null) {
            final int status = error.getResponse().getStatus();
            switch (status) {
                case 503:
                    throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.INTERNAL_SERVER_ERROR, status);
                case 422:
                    final String message = ApiErrorHandler.getErrorMessage(error);
                    if ( message.equals(NativeBridge.lookupString(14921))) {
                        throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.CONFIRM_MAIL_TOKEN_EXPIRED, status);
                    }
                    break;
            }
        }
    }
}
