/*
 * Recognises one case, a 404 whose error message equals one looked-up text, and throws a business
 * reorder-fee-not-found exception for it. Every other status or message, a null error or a missing
 * response returns normally.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class ReorderFeeErrorMapper extends ApiErrorHandler.UrlErrorHandler{

	public ReorderFeeErrorMapper(final String patternUrl) {
		super(patternUrl);
	}

	@Override
	public void handle(final RetrofitError error) throws SelravioException {
		if (error == null || error.getResponse() == null) {
			return;
		}
		
		final String message = ApiErrorHandler.getErrorMessage(error);

		switch (error.getResponse().getStatus()) {
		case 404:
			// The reason stays null unless the single comparison matches, so the throw below fires
			// only then.
			REASON_OF_ERROR reason = null;
			if (message.compareTo(NativeBridge.lookupString(14965)) == 0) {
				reason = REASON_OF_ERROR.REORDER_FEE_NOT_FOUND;
			}

			if ( reason != null) {
				throw new SelravioException(TYPE_OF_ERROR.BUSINESS, reason, error.getResponse().getStatus());
			}
			break;
		}
	}
}
