/*
 * Maps product request failures to business exceptions by status and exact error message. A 403 is
 * compared against ten looked-up texts in an else-if chain, so at most one reason is chosen and
 * the first match wins, while 404 and 422 each recognise a single message. Unrecognised
 * combinations, a null error or a missing response return without throwing.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.selravio.commons.exceptions.SelravioException.TYPE_OF_ERROR;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class ProductErrorMapper extends ApiErrorHandler.UrlErrorHandler {

	public ProductErrorMapper(final String patternUrl) {
		super(patternUrl);
	}

	@Override
	public void handle(final RetrofitError error) throws SelravioException {
		if (error != null && error.getResponse() != null) {
			REASON_OF_ERROR reasonOfError = null ;
			// The message is fetched once before the switch and shared by all cases, and compareTo
			// returning 0 means the strings are equal.
			final String message = ApiErrorHandler.getErrorMessage(error);

			// The status is read from the response again at each throw rather than cached, so the
			// exception carries the same value the switch tested.
			switch (error.getResponse().getStatus()) {
				case 403:
					if (message.compareTo(NativeBridge.lookupString(15036)) == 0) {
						reasonOfError = REASON_OF_ERROR.ACTIVE_OVERDRAFT;
					} else if (message.compareTo(NativeBridge.lookupString(15038)) == 0) {
						reasonOfError = REASON_OF_ERROR.ACTIVE_SHORT_TERM_LOAN;
					} else if (message.compareTo(NativeBridge.lookupString(15039)) == 0) {
						reasonOfError = REASON_OF_ERROR.ACCOUNT_NOT_ELIGIBLE;
					} else if (message.compareTo(NativeBridge.lookupString(15040)) == 0) {
						reasonOfError = REASON_OF_ERROR.UNMET_REQUIREMENTS;
					} else if (message.compareTo(NativeBridge.lookupString(15041)) == 0) {
						reasonOfError = REASON_OF_ERROR.FIRST_LOAN;
					} else if (message.compareTo(NativeBridge.lookupString(15042)) == 0) {
						reasonOfError = REASON_OF_ERROR.PARTLY_PAID;
					} else if (message.compareTo(NativeBridge.lookupString(15043)) == 0) {
						reasonOfError = REASON_OF_ERROR.INSUFFICIENT_FUNDS;
					} else if (message.compareTo(NativeBridge.lookupString(15044)) == 0) {
						reasonOfError = REASON_OF_ERROR.INSUFFICIENT_CASHFLOW;
					} else if (message.compareTo(NativeBridge.lookupString(15045)) == 0) {
						reasonOfError = REASON_OF_ERROR.INSUFFICIENT_BALANCE;
					} else if (message.compareTo(NativeBridge.lookupString(15046)) == 0) {
						reasonOfError = REASON_OF_ERROR.FORBIDDEN;
					}
					// Throws only when the chain matched; otherwise the 403 reaches the break and
					// the method returns normally.
					if ( reasonOfError != null) {
						throw new SelravioException(TYPE_OF_ERROR.BUSINESS, reasonOfError, error.getResponse().getStatus());
					}

					break;
				case 404:
					if (message.compareTo(NativeBridge.lookupString(15037)) == 0) {
						throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.PRODUCT_NOT_FOUND, error.getResponse().getStatus());
					}
					break;
				case 422:
					if ( message.compareTo(NativeBridge.lookupString(15047)) == 0) {
						throw new SelravioException(TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.VALIDATION_FAILED, error.getResponse().getStatus() );
					}
					break;
			}
		}
	}
}
