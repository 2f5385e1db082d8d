/*
 * Turns a 422 whose error message exactly matches one looked-up text into a business
 * security-question exception. Any other status or message, a null error or a missing response
 * returns without throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class SecurityQuestionErrorMapper extends ApiErrorHandler.UrlErrorHandler{

	public SecurityQuestionErrorMapper(final String patternUrl) {
		super(patternUrl);
	}

	@Override
	public void handle(final RetrofitError error) throws SelravioException {
		if (error == null || error.getResponse() == null) {
			return;
		}
		
		// The message is read before the switch, so it is extracted from the body even for
		// statuses that are never checked.
		final String message = ApiErrorHandler.getErrorMessage(error);

		switch (error.getResponse().getStatus()) {
		    case 422:
			    REASON_OF_ERROR reason = null;
			    if (message.compareTo(NativeBridge.lookupString(15170)) == 0) {
				    reason = REASON_OF_ERROR.SECURITY_QUESTION_ERROR;
                }

			    if ( reason != null) {
				    throw new SelravioException(TYPE_OF_ERROR.BUSINESS, reason, error.getResponse().getStatus());
			    }
			    break;
		}
	}
}
