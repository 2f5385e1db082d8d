/*
 * Maps a 422 response from the invitation endpoint to one of three business reasons by comparing
 * the server's error message with three looked-up texts in turn, so the first match throws. Other
 * statuses, an unmatched message, a null error or a missing response leave the method without
 * throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class InvitationErrorMapper extends ApiErrorHandler.UrlErrorHandler {

	public InvitationErrorMapper(final String patternUrl) {
		super(patternUrl);
	}

	@Override
	public void handle(final RetrofitError error) throws SelravioException {
		if (error != null && error.getResponse() != null) {
            final int status = error.getResponse().getStatus();
			switch (status) {
			// Only 422 is inspected, and with no break the switch simply ends after the three
			// checks.
			case 422:
				final String message = ApiErrorHandler.getErrorMessage(error);
				if (message.equals(NativeBridge.lookupString(14956))) {
					throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.INVITATION_EXISTING ,status);
				}
				if (message.equals(NativeBridge.lookupString(14957))) {
					throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.CUSTOMER_EXISTS, status);
				}
				if (message.equals(NativeBridge.lookupString(14958))) {
					throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.INVITATIONS_AMOUNT_EXCEEDED, status);
				}
			}
		}
	}
}
