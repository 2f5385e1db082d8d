/*
 * Turns every non-null failed request that carries a response into a thrown exception, so unlike
 * the status-specific mappers it never returns normally in that case. A socket-timeout cause is
 * checked first, then device connectivity, then one specific error message, and anything else
 * becomes an unexpected technical error.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;
import com.talvenia.selravio.application.MyApplication;

import java.net.SocketTimeoutException;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

/**
 * Error mapper to network responses
 */
public class NetworkErrorMapper extends ApiErrorHandler.UrlErrorHandler {

	public NetworkErrorMapper(final String patternUrl) {
		super(patternUrl);
	}

	@Override
	public void handle(final RetrofitError error) throws SelravioException {
		if (error != null && error.getResponse() != null) {
			final Throwable possibleCause = error.getCause();
			final String message = ApiErrorHandler.getErrorMessage(error);
			
			// The exact class is compared, so subclasses of SocketTimeoutException do not match
			// here and fall through to the later checks.
			if ( (possibleCause != null) &&( possibleCause.getClass() == SocketTimeoutException.class)){
				throw new SelravioException(TYPE_OF_ERROR.TECHNICAL, REASON_OF_ERROR.TIME_OUT_BACKEND, -1);
			}
			if (!ApiRestClient.isNetworkAvailable()){
				// The no-connection case is recorded as an analytics event before the exception is
				// thrown.
				Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(15049));
				throw new SelravioException(TYPE_OF_ERROR.TECHNICAL, REASON_OF_ERROR.NO_CONNECTION, -1);
			} else if (NativeBridge.lookupString(15050).equalsIgnoreCase(message)){
				throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.NO_TRANSACTIONS, 0);
			} else {
				throw new SelravioException(TYPE_OF_ERROR.TECHNICAL, REASON_OF_ERROR.UNEXPECTED_ERROR, 0);
			}
		}
	}

}
