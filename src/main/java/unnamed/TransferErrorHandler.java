/*
 * Maps 422 and 404 responses on a matching URL to typed business exceptions using the server's
 * message text; any other status or unmatched message returns without throwing. Unlike the
 * body-parsing handlers, it reads the status from the HTTP response.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class TransferErrorHandler extends ApiErrorHandler.UrlErrorHandler {

    public TransferErrorHandler(String urlPattern) {
        super(urlPattern);
    }

    @Override
    public void handle(RetrofitError error) throws SelravioException {
        if (error != null && error.getResponse() != null) {
            int status = error.getResponse().getStatus();
            if (status == 422) {
                // contains checks the whole returned list, so a match at any position counts.
                List<String> errorMessages = ApiErrorHandler.getErrorMessages(error);

                // Checks run in this fixed order and the first match throws, so a list holding
                // both the own-IBAN and the blank-subject messages reports the own-IBAN reason.
                if (errorMessages.contains(NativeBridge.lookup(15173))) {
                    // These exceptions carry only the status, with no message text.
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.IBAN_IS_YOUR_OWN, Integer.valueOf(status));
                } else if (errorMessages.contains(NativeBridge.lookup(15174))) {
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.FIRST_RUN_NOT_A_WORKING_DAY, Integer.valueOf(status));
                } else if (errorMessages.contains(NativeBridge.lookup(15175))) {
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.ULTIMATE_RUN_INVALID, Integer.valueOf(status));
                } else if (errorMessages.contains(NativeBridge.lookup(15176))) {
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.REMOTE_IBAN_INVALID, Integer.valueOf(status));
                } else if (errorMessages.contains(NativeBridge.lookup(15177))) {
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.FIRST_RUN_INVALID, Integer.valueOf(status));
                } else if (errorMessages.contains(NativeBridge.lookup(15178))) {
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.SUBJECT_BLANK, Integer.valueOf(status));
                }
            } else if (status == 404) {
                // Only the single message is compared here, and only one looked-up value is
                // mapped, to product not found.
                if (ApiErrorHandler.getErrorMessage(error).equals(NativeBridge.lookup(15179))) {
                    throw new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.PRODUCT_NOT_FOUND, Integer.valueOf(error.getResponse().getStatus()));
                }
            }
        }
    }

}
