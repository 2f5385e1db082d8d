/*
 * Maps secure-code failures to business exceptions. A 403 or 404 throws only when the error
 * message equals the text for that status, while any 503 throws an internal-server-error reason
 * without reading the message. Other statuses and unmatched messages return without throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class SecureCodeErrorMapper extends ApiErrorHandler.UrlErrorHandler {

    public SecureCodeErrorMapper(final String patternUrl) {
        super(patternUrl);
    }

    @Override
    public void handle(final RetrofitError error) throws SelravioException {
        if (error != null && error.getResponse() != null) {
            final int status = error.getResponse().getStatus();
            switch (status) {
                case 403:
                    // The message is read only inside the 403 and 404 cases, so the 503 path does
                    // not depend on the body at all.
                    if (ApiErrorHandler.getErrorMessage(error).equals(NativeBridge.lookupString(15130))) {
                        throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.SECURE_CODE_APPROVED, status);
                    }
                    break;
                case 404:
                    if (ApiErrorHandler.getErrorMessage(error).equals(NativeBridge.lookupString(15131))) {
                        throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.SECURE_CODE_NOT_FOUND, status);
                    }
                    break;
                case 503:
                    throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.INTERNAL_SERVER_ERROR, status);
            }
        }
    }
}
