/*
 * Maps error responses from the card-type check call onto business errors. For status 403, 404 or
 * 422, the response's error message is compared with one expected string for that status, and a
 * match throws a BUSINESS SelravioException with the matching reason and that status. Any other
 * message or status, or a missing error or response, lets handle return without throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;

import retrofit.RetrofitError;

import strings.StringTable;

public class BonimaCheckErrorHandler extends ApiErrorHandler.UrlErrorHandler {
    public BonimaCheckErrorHandler(String urlPattern) {
        super(urlPattern);
    }

    @Override
    public void handle(RetrofitError error) throws SelravioException {
        if (error != null && error.getResponse() != null) {
            String message = ApiErrorHandler.getErrorMessage(error);
            // Starts as null on every call and is set only when the message for the current status
            // matches, so the null check in each case decides whether anything is thrown.
            REASON_OF_ERROR reason = null;
            switch (error.getResponse().getStatus()) {
                case 403:
                    // compareTo returns 0 only for strings that are equal character for character,
                    // so a message that differs only in case or whitespace does not match.
                    if (message.compareTo(StringTable.get(14681)) == 0)
                        reason = REASON_OF_ERROR.BONIMA_CHECK_FORBIDDEN;
                    if (reason != null)
                        throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, reason, error.getResponse().getStatus());
                break;
                case 404:
                if (message.compareTo(StringTable.get(14683)) == 0)
                    reason = REASON_OF_ERROR.BONIMA_CHECK_CARD_TYPE_NOT_FOUND;
                if (reason != null)
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, reason, error.getResponse().getStatus());
                break;
                case 422:
                    if (message.compareTo(StringTable.get(14682)) == 0)
                        reason = REASON_OF_ERROR.BONIMA_CHECK_CARD_TYPE_REQUIRED;
                    if (reason != null)
                        throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, reason, error.getResponse().getStatus());
                    break;
            }
        }
    }
}
