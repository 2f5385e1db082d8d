/*
 * Converts a failed Retrofit call into a SelravioAuthenticationClientException, chosen by HTTP
 * status and, for 400, 401 and 403, also by the error body. handleError reads the status, message
 * and reason phrase from the response. It pulls the first entry of an error-message array with
 * extractErrorMessage and parses the body again with Gson into an Error object. The 403 and 401
 * cases pass these values to mapErrorCode and mapUnauthorized. Unlisted statuses, a missing
 * response and any exception fall back to SelravioErrorHandler.fromRetrofitError, which yields the
 * generic TECHNICAL result.
 */
package unnamed;

import com.talvenia.selravio.client.entities.Error;
import com.talvenia.selravio.client.error.SelravioAuthenticationClientException;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.strings.NativeBridge;

public class ErrorBodyHandler implements ErrorHandler {


    /**
     * Same first-match-wins order as SelravioErrorHandler. Despite its name, url receives the first
     * error message extracted from the body, not a URL.
     */
    private SelravioAuthenticationClientException mapErrorCode(Error errObj, String url, int status, String rev) {
        // Each test calls equals on the table string, so a null errObj.message or a null url fails
        // that test instead of throwing.
        if (NativeBridge.lookupString(12226).equals(errObj.message)) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.DEVICE_NOT_BIND, status, rev);
        } else if (NativeBridge.lookupString(12227).equals(url) || NativeBridge.lookupString(12228).equals(errObj.message)) {
            // USER_LOCKED is the only TECHNICAL result of this method; every other branch is
            // BUSINESS.
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.TECHNICAL, SelravioAuthenticationClientException.REASON.USER_LOCKED, status, rev);
        } else if (NativeBridge.lookupString(12229).equals(errObj.message) || (NativeBridge.lookupString(12230).equals(url))) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.INVALID_AFFILIATE, status, rev);
        } else if ((NativeBridge.lookupString(12231).equals(url))) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.ACCOUNT_UNCONFIRMED, status, rev);
        } else if ((NativeBridge.lookupString(12232).equals(url))) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.EWALLET_LOCKED, status, rev);
        } else {
            // Reached when neither the body message nor the extracted text matches any table
            // string, including when extractErrorMessage returned one of its own fallback strings.
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.ACCOUNT_LOCKED, status, rev);
        }
    }

    /**
     * As called from handleError, url holds the HTTP reason phrase and rev holds the text from
     * extractErrorMessage. A match on either message string or on that text gives
     * INVALID_CREDENTIALS, carrying the reason phrase as its message. Anything else gives
     * ACCOUNT_LOCKED, carrying the Retrofit error message. Both read the status from cause's
     * response, which handleError has already checked is non-null.
     */
    private SelravioAuthenticationClientException mapUnauthorized(Error errObj, RetrofitError cause, String url, String rev) {
        if (NativeBridge.lookupString(12233).equals(errObj.message) || NativeBridge.lookupString(12234).equals(errObj.message) || (NativeBridge.lookupString(12235).equals(rev))) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.INVALID_CREDENTIALS, cause.getResponse().getStatus(), url);
        } else {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.ACCOUNT_LOCKED, cause.getResponse().getStatus(), cause.getMessage());
        }
    }

    /**
     * Returns the first element of the JSON array stored under a table key in the response body.
     * An empty array gives one fallback string. An unparsable body, a missing key or an unreadable
     * response all land in the catch and give the other fallback. Example: a body whose array
     * holds two messages yields only the first.
     */
    public static String extractErrorMessage(RetrofitError cause) {
        String status = null;
        JSONArray errorMessages = null;
        try {
        	String responseBody = ResponseBodyReader.readBodyAsString(cause.getResponse());
            JSONObject jsonObj = new JSONObject(responseBody);

            errorMessages = jsonObj.getJSONArray(NativeBridge.lookupString(12236));
            if (errorMessages != null && errorMessages.length() > 0) {
                status = errorMessages.getString(0);
            } else {
                status = NativeBridge.lookupString(12237);
            }

        } catch (Exception e) {
            status = NativeBridge.lookupString(12238);
        }


        return status;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        SelravioAuthenticationClientException auth = null;
        try {
            Response httpResp = cause.getResponse();
            if (httpResp != null) {
                int status = httpResp.getStatus();
                String rev = cause.getMessage();
                String url = httpResp.getReason();
                // problem feeds mapErrorCode as its url argument and mapUnauthorized as its rev
                // argument.
                String problem = extractErrorMessage(cause);
                String resp = ResponseBodyReader.readBodyAsString(cause.getResponse());
                Gson gson = new Gson();
                // Gson yields null for an empty body. An empty object stands in for it so the
                // 400, 401 and 403 branches still map with the real status.
                Error errObj = gson.fromJson(resp, Error.class);
                if (errObj == null) {
                    errObj = new Error();
                }

                switch (status) {
                    case 304:
                        auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.DEVICE_VERIFIED, status, rev);
                        break;
                    case 500:
                        // Unlike SelravioErrorHandler, this handler reports a 500 as TECHNICAL.
                        auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.TECHNICAL, SelravioAuthenticationClientException.REASON.BACKEND_CRASH, status, rev);
                        break;
                    case 404:
                        auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.APP_NOT_EXIST, status, rev);
                        break;
                    case 400:
                        // Only errObj.message is tested, so any other 400 body maps to
                        // DEVICE_PREVIOUSLY_VERIFIED, including an empty body replaced by a blank
                        // Error.
                        if (NativeBridge.lookupString(12239).equals(errObj.message)) {
                            auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.DEVICE_NOT_BIND, status, rev);
                        } else {
                            auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.DEVICE_PREVIOUSLY_VERIFIED, status, rev);
                        }
                        break;
                    case 403:
                        auth = mapErrorCode(errObj, problem, status, rev);

                        break;
                    // Example: a 401 whose extracted message matches the credential table string
                    // becomes BUSINESS / INVALID_CREDENTIALS with status 401.
                    case 401:
                        auth = mapUnauthorized(errObj, cause, url, problem);
                        break;
                    default:
                        // Any other status, such as 502, gets the generic TECHNICAL /
                        // UNDEFINED_EXCEPTION result but keeps its real status code.
                        auth = SelravioErrorHandler.fromRetrofitError(cause,status);
                }
                
            }else {
            	// Without a response there is no status, so 0 is passed.
            	auth = SelravioErrorHandler.fromRetrofitError(cause,0);
            }
        }catch(Exception e){
        	// Any exception while reading or parsing is also reported as the generic result with
        	// status 0, so handleError returns an exception instead of throwing.
        	auth = SelravioErrorHandler.fromRetrofitError(cause,0);
        } 
        
        return auth;
    }
}
