/*
 * Maps error responses from the card-upgrade call onto business errors. Statuses 403, 503 and 404
 * each have one expected error message. An exact match throws a BUSINESS SelravioException with
 * the matching UPGRADE_CARD reason and the response status. Other messages or statuses, or a null
 * error or response, return without throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;

import retrofit.RetrofitError;

import strings.StringTable;

public class UpgradeCardErrorHandler extends ApiErrorHandler.UrlErrorHandler {
    public UpgradeCardErrorHandler(String urlPattern) {
        super(urlPattern);
    }

    @Override
    public void handle(RetrofitError error) throws SelravioException {
        if (error != null && error.getResponse() != null) {
            String message = ApiErrorHandler.getErrorMessage(error);
            // Reset to null on every call. It is set only when the message for the current status
            // matches, and only then does that case throw.
            REASON_OF_ERROR reason = null;
            switch (error.getResponse().getStatus()) {
                case 403:
                    if (message.compareTo(StringTable.get(14678)) == 0)
                        reason = REASON_OF_ERROR.UPGRADE_CARD_FORBIDDEN;
                    if (reason != null)
                        throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, reason, error.getResponse().getStatus());
                    break;
                // 503 is mapped to a BUSINESS reason like the other statuses, not to a TECHNICAL
                // one.
                case 503:
                    if (message.compareTo(StringTable.get(14679)) == 0)
                        reason = REASON_OF_ERROR.UPGRADE_CARD_REMOTE_FAILURE;
                    if (reason != null)
                        throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, reason, error.getResponse().getStatus());
                    break;
                case 404:
                    if (message.compareTo(StringTable.get(14680)) == 0)
                        reason = REASON_OF_ERROR.UPGRADE_CARD_NOT_FOUND;
                    if (reason != null)
                        throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, reason, error.getResponse().getStatus());
                    break;
            }
        }
    }
}
