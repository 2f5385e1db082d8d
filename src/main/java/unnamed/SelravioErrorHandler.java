/*
 * Maps a Retrofit failure onto SelravioAuthenticationClientException by HTTP status. It uses the
 * Retrofit message for 400 and 401 and the decoded error body for 403. Each path either sets auth
 * or leaves it null. The finally block then replaces a null with the generic result at status 0
 * and, when the error has a body, attaches that body as JSON text. ErrorBodyHandler also calls
 * fromRetrofitError as its own fallback.
 */
package unnamed;

import com.talvenia.selravio.client.error.SelravioAuthenticationClientException;
import com.google.gson.JsonObject;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

import app.strings.NativeBridge;

/**
 * Turns Retrofit failures into SelravioAuthenticationClientException. handleError always returns a
 * non-null exception, and falls back to the generic TECHNICAL / UNDEFINED_EXCEPTION result when
 * nothing more specific matches.
 */
public class SelravioErrorHandler implements ErrorHandler {

    /**
     * Will check the given Error for finer details like device binding issues or
     * typical 403 cases.
     */
    private SelravioAuthenticationClientException mapErrorMessage(Error error, String url, int status, String rev) {
        // compareTo dereferences both error and its message, so a null body object or a null
        // message throws here. handleError's catch turns that into the generic result with status
        // 0.
        if (error.getMessage().compareTo(NativeBridge.lookupString(12258)) == 0) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.DEVICE_NOT_BIND, status, rev);
        } else if (error.getMessage().compareTo(NativeBridge.lookupString(12259)) == 0) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.TECHNICAL, SelravioAuthenticationClientException.REASON.USER_LOCKED, status, rev);
        } else if (error.getMessage().compareTo(NativeBridge.lookupString(12260)) == 0 || (NativeBridge.lookupString(12261).equals(url))) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.INVALID_AFFILIATE, status, rev);
        } else if ((NativeBridge.lookupString(12262).equals(url))) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.ACCOUNT_UNCONFIRMED, status, rev);
        } else if ((NativeBridge.lookupString(12263).equals(url))) {
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.EWALLET_LOCKED, status, rev);
        } else {
            // Any 403 that matches none of the table strings is reported as ACCOUNT_LOCKED.
            return new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.ACCOUNT_LOCKED, status, rev);
        }
    }

    /**
     * Always builds TECHNICAL / UNDEFINED_EXCEPTION with the caller's status and a fixed table
     * message. It then attaches the body string, which is null when the body cannot be read as
     * JSON.
     */
    public static SelravioAuthenticationClientException fromRetrofitError(RetrofitError cause, int statusCode) {
        String perBodyAsString = readErrorBody(cause);
        SelravioAuthenticationClientException result = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.TECHNICAL, SelravioAuthenticationClientException.REASON.UNDEFINED_EXCEPTION, statusCode, NativeBridge.lookupString(12264));
        result.setBody(perBodyAsString);
        return result;
    }

    /**
     * Decodes the body through Retrofit's converter into a Gson JsonObject and returns its JSON
     * text. Any failure, such as a missing body or a body that is not an object, is swallowed and
     * yields null.
     */
    private static String readErrorBody(RetrofitError cause) {
        NativeBridge.lookupString(12265);
        String perBodyAsString = null;
        try {
            perBodyAsString = cause.getBodyAs(JsonObject.class).toString();
        } catch (Exception e) {
        }
        return perBodyAsString;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        SelravioAuthenticationClientException auth = null;
        try {
            // Without a response the status is -1, but the switch is skipped in that case and the
            // finally block reports status 0.
            int status = (cause.getResponse() != null) ? cause.getResponse().getStatus() : -1;
            // A null message is replaced by a table string so the 401 comparisons below cannot
            // throw.
            String rev = (cause.getMessage() != null) ? cause.getMessage() : NativeBridge.lookupString(12266);
            if (cause.getResponse() != null) {
                switch (status) {
                    case 304:
                        auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.DEVICE_VERIFIED, status, rev);
                        break;
                    case 500:
                        auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.BACKEND_CRASH, status, rev);
                        break;
                    case 404:
                        auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.APP_NOT_EXIST, status, rev);
                        break;
                    case 400:
                        // This compares the raw message, not rev. A null message throws here and
                        // ends in the generic result through the catch.
                        if (cause.getMessage().compareTo(NativeBridge.lookupString(12267)) == 0) {
                            auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.DEVICE_NOT_BIND, status, rev);
                        } else if (cause.getMessage().compareTo(NativeBridge.lookupString(12268)) == 0) {
                            auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.BAD_REQUEST, status, rev);
                        } else {
                            auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.DEVICE_PREVIOUSLY_VERIFIED, status, rev);
                        }
                        break;
                    case 403:
                        // getBodyAs decodes the body into Error and returns Object, hence the
                        // cast.
                        Error errObj = (Error) cause.getBodyAs(Error.class);
                        // The url argument is a fixed table string, not data from the response, so
                        // the url tests in mapErrorMessage depend only on the table contents.
                        auth = mapErrorMessage(errObj, NativeBridge.lookupString(12272), status, rev);
                        break;
                    case 401:
                        // An unmatched 401 message leaves auth null. The finally block then yields
                        // the generic result with status 0, not 401.
                        if (rev.compareTo(NativeBridge.lookupString(12269)) == 0 || rev.compareTo(NativeBridge.lookupString(12270)) == 0) {
                            auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.INVALID_CREDENTIALS, status, rev);
                            break;
                        } else if (rev.compareTo(NativeBridge.lookupString(12271)) == 0) {
                            auth = new SelravioAuthenticationClientException(SelravioAuthenticationClientException.TYPE.BUSINESS, SelravioAuthenticationClientException.REASON.ACCOUNT_LOCKED, status, rev);
                            break;
                        } else {
                            break;
                        }
                    default:
                        // Unlisted statuses, such as 502, get the generic result with their real
                        // status.
                        auth = fromRetrofitError(cause, status);
                }
            }
        } catch (Exception e) {
            auth = fromRetrofitError(cause, 0);
        } finally {
            // Because the return sits in finally, anything thrown in the try or catch is discarded
            // and a mapped exception is still returned.
            if (auth == null) {
                auth = fromRetrofitError(cause, 0);
            }
            // The body is read again even when fromRetrofitError already attached it, so every
            // result for an error with a body ends up holding the same JSON text.
            if (auth != null && cause != null && cause.getBody() != null) {
                auth.setBody(readErrorBody(cause));
            }
            return auth;
        }
    }
}
