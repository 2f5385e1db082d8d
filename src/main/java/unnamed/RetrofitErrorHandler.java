/*
 * Converts a Retrofit RetrofitError into a SelravioException that carries a type, a reason and a
 * status code, and may also show a logout dialog, post a delayed error message or start a session
 * refresh. handleError first lets ApiErrorHandler claim the error, then checks the response
 * headers for an unauthorized marker, then tries timeout, lost network, the UNEXPECTED kind, the
 * HTTP response body, certificate failures and host failures, in that order. Body analysis parses
 * JSON error arrays and the Error model. It reads a lock status through readLockStatus and attempt
 * counters through parseAttemptCounters, which the attempt helpers turn into first, second or
 * third-attempt reasons. The static blockedStatus is set by the constructor and read by
 * handleError and readLockStatus.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.Error;
import com.talvenia.selravio.data.models.customer.ResponsePiranha;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.o2security.SecurityDialog;
import com.talvenia.selravio.views.onegini.OneGiniLoginSelectorActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

import app.strings.NativeBridge;

public class RetrofitErrorHandler implements ErrorHandler{

    /**
     * Static, yet assigned in the constructor, so it is set before any instance method here reads
     * it. Each new instance assigns it again.
     */
    public static String blockedStatus;
    /**
     * Compared with the key of each 422 error entry and also inserted into the expected 401
     * message text, so this one value drives both checks.
     */
    public String invalidPinMessage= NativeBridge.getString(15509);
    /**
     * Compared with the readLockStatus result in the 401 case to send the error to
     * pinAttemptError.
     */
    public String pinStatus= NativeBridge.getString(15510);

    public RetrofitErrorHandler() {
        blockedStatus= NativeBridge.getString(15511);
    }

    /**
     * Retrofit throws the returned Throwable in place of the RetrofitError. Every branch below
     * either returns or assigns an exception object, so the method does not fall through to
     * returning null.
     */
    @Override public Throwable handleError(final RetrofitError cause) {
        SelravioException selravioException = null;
        try {
            // A SelravioException thrown here is returned as is, so nothing below runs for errors
            // that ApiErrorHandler already recognises.
            ApiErrorHandler.handleError(cause);
        }catch (SelravioException f){
            selravioException = f;
            return selravioException;
        }
        // Runs before every status check: if any header value contains the marker, refreshSession
        // starts and that result wins over everything below.
        selravioException = checkUnauthorizedHeader(cause);
        if (selravioException == null) {
            final Response r = cause.getResponse();
            Throwable e = cause.getCause();
            // Compares the exact class, so a subclass of SocketTimeoutException does not match
            // here and falls to the network and kind checks.
            if (e != null && e.getClass() == SocketTimeoutException.class){
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.TIME_OUT_BACKEND, -1);
            }else if (!ApiRestClient.isNetworkAvailable()) {
                logMessage(SelravioException.REASON_OF_ERROR.NO_CONNECTION.toString());
                Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.getString(15540));
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.NO_CONNECTION, -1);
            }else if (isUnexpectedError(cause)){
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.RETROFIT_UNEXPECTED, 0);
            }
            else if (r != null) {

                // For 422 the first array's first label is tried against mapBusinessError, then
                // against the lock status. A JSONException inside that inner block, for example a
                // missing key, is swallowed so that parsing goes on with the second array.
                if (r.getStatus() == 422) {
                    try{
                        String errorBody = ResponseUtils.readBody(r);
                        JSONObject errorJsonHttpEexception = new JSONObject(errorBody);
                        try {
                            JSONArray originalJSONAsArray = errorJsonHttpEexception.getJSONArray(NativeBridge.getString(15541));
                            if (originalJSONAsArray != null && originalJSONAsArray.length() > 0) {
                                String firstErrorLabelKey = originalJSONAsArray.getString(0);
                                selravioException = mapBusinessError(firstErrorLabelKey);
                                if (selravioException != null) {
                                    return selravioException;
                                }
                                // readLockStatus reads the body again from the response. It is
                                // reached only when the first label is not a known business error,
                                // and it may log the user out as a side effect.
                                String error= readLockStatus(r);
                                if(error.equalsIgnoreCase(NativeBridge.getString(15542))){
                                        showDialog(false, MyApplication.getAppContext().getString(R.string.common_account_locked));
                                        return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.ACCOUNT_LOCKED, 403, NativeBridge.getString(15543));

                                }
                            }
                        }catch (JSONException e1){
                        }
                        // This array is required: if its key is missing, getJSONArray throws, and
                        // the outer catch leads to the BACKEND_CRASH result below.
                        JSONArray originalJSONAsArray = errorJsonHttpEexception.getJSONArray(NativeBridge.getString(15544));
                        Map<String, String> errors = new HashMap<>();
                        String message = null;
                        // Each entry needs the key field, because getString throws without it,
                        // while optString yields an empty string for a missing message. Three key
                        // and message pairs return at once. Otherwise every entry goes into
                        // errors, where a repeated key overwrites the earlier one. Example:
                        // entries {A,x} and {B,y} give the map {A:x, B:y}, and message ends as y.
                        for(int i=0; i<originalJSONAsArray.length(); i++) {
                            JSONObject jsonObject = originalJSONAsArray.getJSONObject(i);
                            String key = jsonObject.getString(NativeBridge.getString(15545));
                            message = jsonObject.optString(NativeBridge.getString(15546));
                            if (key.equals(NativeBridge.getString(15547)) && message.equals(NativeBridge.getString(15548))){
                                return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.REMOTE_IBAN_INVALID, r.getStatus());
                            }else if(key.equalsIgnoreCase(invalidPinMessage)){
                                return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_PIN, 401);
                            }else if(key.equalsIgnoreCase(NativeBridge.getString(15551)) && message.contains(NativeBridge.getString(15552))){
                                errors.put(key, message);
                                return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.TAX_ID_IN_USE, errors, 422);
                            }
                            // When this field is present, its value replaces message both in the
                            // map and for the CVC comparison after the loop.
                            if (jsonObject.has(NativeBridge.getString(15553))) {
                                message = jsonObject.optString(NativeBridge.getString(15554));
                            }
                            errors.put(key, message);
                        }

                        // If error is not part of PiranhaResponse we log the error. In other case no.
                        if(cause.getSuccessType() != ResponsePiranha.class) {
                            if(message != null){
                                logMessage(message);
                            }else {
                                logMessage(SelravioException.REASON_OF_ERROR.VALIDATION_FAILED.toString());
                            }
                        }
                        // Only the last entry's message is compared, because message keeps the
                        // value from the final pass. With an empty array, message stays null and
                        // the result is VALIDATION_FAILED with an empty map.
                        if(message != null && message.compareTo(NativeBridge.getString(15555)) == 0) {
                            return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_CVC, 422);
                        }
                        return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.VALIDATION_FAILED, errors, 422);
                    } catch (IOException e1) {
                    } catch (JSONException ex) {
                    }
                    // Reached only when reading or parsing the 422 body threw. The 422 code is
                    // reported together with BACKEND_CRASH.
                    String errorBody = NativeBridge.getString(15549);
                    logMessage(errorBody);
                    DebugLog.debug(NativeBridge.getString(15550), errorBody);
                    showDelayedDialog();
                    selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.BACKEND_CRASH, 422);
                } else if (cause.getResponse().getBody() == null) {
                    String errorBody = NativeBridge.getString(15556);
                    logMessage(errorBody);
                    DebugLog.debug(NativeBridge.getString(15557), errorBody);
                    showDelayedDialog();
                    selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.BACKEND_CRASH, 422);
                } else {

                    // The body is read once here and again for Gson below, so this path depends on
                    // ResponseUtils.readBody returning the same text on repeated calls.
                    try {
                        JSONObject body = new JSONObject(ResponseUtils.readBody(cause.getResponse()));

                        if(body.has(NativeBridge.getString(15558))) {
                            JSONArray errors = body.getJSONArray(NativeBridge.getString(15559));

                            // Only the first entry of the array is checked. A null result lets the
                            // code go on to the Gson parse of the same body.
                            selravioException = unauthorizedFromErrors(errors);
                            if(selravioException != null) {
                                return selravioException;
                            }

                        }
                            final Error error = new Gson().fromJson(ResponseUtils.readBody(cause.getResponse()), Error.class);
                            // A null Gson result is replaced with an empty Error. Its message may
                            // then be null, so the checks below compare it with equals.
                            final Error errorReport = (error != null) ? error : new Error();
                            logError(errorReport);
                            // The case is chosen by the code field parsed from the body, not by
                            // the HTTP status of r. Cases 400 and 401 deliberately fall through to
                            // the checks that follow them.
                            switch (errorReport.code) {
                                case 403:// Forbidden status

                                    // If the lock status matches none of the three tokens,
                                    // errorReport.message decides the result. Otherwise the
                                    // attempt counters in the headers decide.
                                    String error403 = readLockStatus(r);

                                    if(error403.compareTo(blockedStatus)!= 0 && error403.compareTo(NativeBridge.getString(15572)) != 0 && error403.compareTo(NativeBridge.getString(15573)) != 0){

                                        if(NativeBridge.getString(15574).equals(errorReport.message) || NativeBridge.getString(15575).equals(errorReport.message)){
                                            // getLockoutError returns null when no counter has
                                            // reached 3. In that case the generic locked-account
                                            // dialog is shown and ACCOUNT_LOCKED is returned with
                                            // the server message.
                                            selravioException = getLockoutError(cause);
                                            if (selravioException != null){
                                                return selravioException;
                                            }else {
                                                showDialog(false, MyApplication.getAppContext().getString(R.string.common_account_locked));
                                                return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.ACCOUNT_LOCKED, 403, errorReport.message);
                                            }

                                        }
                                        else if(NativeBridge.getString(15576).equals(errorReport.message) ){
                                            return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.DUPLICATE_BANCOS_ACCOUNT, errorReport.code);
                                        }else {

                                            showDelayedDialog();
                                            return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, errorReport.code);
                                        }

                                    }else if((selravioException = getLockoutError(cause)) != null){
                                            showDialog(false, MyApplication.getAppContext().getString(R.string.common_account_locked));
                                            return selravioException;
                                    }else {
                                        showDelayedDialog();
                                        return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, errorReport.code);
                                    }
                                // A 400 with this exact ApiErrorHandler message gives
                                // TOKEN_MISSING. Any other 400 continues into the 401 checks
                                // below.
                                case 400:
                                    if(ApiErrorHandler.getErrorMessage(cause).equals(NativeBridge.getString(15562))) {
                                        return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.TOKEN_MISSING, errorReport.code);
                                    }
                                    // falls through
                                case 401:// Unauthorized status

                                    // Either of these messages ends the session: a logout dialog
                                    // is shown and UNAUTHORIZED_TOKEN is returned with 401.
                                    if(NativeBridge.getString(15563).equals(errorReport.message) || NativeBridge.getString(15564).equals(errorReport.message)){
                                        showDialog(false, MyApplication.getAppContext().getString(R.string.common_unauthorized_session));
                                        return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNAUTHORIZED_TOKEN, 401);
                                    }
                                    String error401 = readLockStatus(r);
                                    // The PIN test runs first, then the question test, then the
                                    // CVC test; the first match wins. Example: a message equal to
                                    // the PIN text goes to pinAttemptError even if the lock status
                                    // matches the CVC token.
                                    if((NativeBridge.getString(15565)+ invalidPinMessage +NativeBridge.getString(15566)).equals(errorReport.message) || error401.compareTo(pinStatus) == 0){
                                       return pinAttemptError(cause);
                                    }else if(NativeBridge.getString(15567).equals(errorReport.message) || error401.compareTo(NativeBridge.getString(15568)) == 0){
                                        return questionAttemptError(cause);
                                    }else if(NativeBridge.getString(15569).equals(errorReport.message) || error401.compareTo(NativeBridge.getString(15570)) == 0){
                                       return cvcAttemptError(cause);
                                    }
                                    // falls through
                                case 404:// Not found status

                                    if(NativeBridge.getString(15571).equals(errorReport.message) ){
                                        return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.USER_DOES_NOT_HAVE_SECURITY_QUESTION_ASSOCIATED, 404);
                                    }
                                    showDelayedDialog();
                                    return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, 404);
                                default:
                                    showDelayedDialog();
                                    return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, errorReport.code);

                            }

                    } catch (JsonSyntaxException ex) {

                    } catch (JSONException ex) {

                    } catch (IOException ex) {

                    }
                    // Reached when any JSON, Gson or IO error was caught above. BACKEND_CRASH is
                    // reported with 422 whatever the real status was.
                    String errorBody = NativeBridge.getString(15560);
                    DebugLog.debug(errorBody, NativeBridge.getString(15561));
                    showDelayedDialog();
                    selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.BACKEND_CRASH, 422);
                }

            } else if (isCertificatePinningError(cause)) {
                logMessage(cause.getMessage());
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_CERTIFICATE_PINNING, -1);
            } else if (isInvalidHost(cause)) {
                logMessage(cause.getMessage());
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_HOST, -1);
            } else {
                // A no-response failure that is neither a certificate nor a host problem is
                // reported as UNEXPECTED_ERROR with code 404.
                showDelayedDialog();
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, 404);
            }
        }
        return selravioException;
    }


    /**
     * Checks only the first element: it must have an int field equal to 401 and a string field
     * matching the expected text, ignoring case. A missing field or a wrong type throws
     * JSONException, which is swallowed, so the result is null.
     */
    private SelravioException unauthorizedFromErrors(JSONArray errors){
        SelravioException selravioException = null;
        if(errors != null && errors.length() > 0) {
            try {
                if(errors.getJSONObject(0).getInt(NativeBridge.getString(15512)) == 401 && errors.getJSONObject(0).getString(NativeBridge.getString(15513)).equalsIgnoreCase(NativeBridge.getString(15514))){
                    showDialog(false, MyApplication.getAppContext().getString(R.string.common_unauthorized_session));
                    selravioException =  new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNAUTHORIZED_TOKEN, 401);
                }

            } catch (JSONException e) {

            }
        }
        return selravioException;

    }

    /**
     * Returns the last array element visited: either the stop token at which the loop breaks, or
     * the final element. An empty array returns the initial default, and a read or parse failure
     * returns a separate fixed string. Example: elements [p, q] that match nothing return q.
     */
    private String readLockStatus(Response response){

        String error= NativeBridge.getString(15515);
        try {
            List<String> reason = new ArrayList<>();
            JSONObject jsonObject;
            String replyString = ResponseUtils.readBody(response);
            jsonObject = new JSONObject(replyString);
            JSONArray tokenTypes = jsonObject.getJSONArray(NativeBridge.getString(15516));
            Map<String, String> errors = new HashMap<>();
            for(int i=0; i<tokenTypes.length(); i++) {
                error = String.valueOf(tokenTypes.get(i));
                if(error.compareTo(NativeBridge.getString(15517)) == 0){
                    break;
                }else if(error.compareTo(blockedStatus) == 0 || error.compareTo(NativeBridge.getString(15519)) == 0){
                    reason.add(error);
                }
            }

            // Counts matches, not distinct values, so the blocked token appearing twice also
            // triggers the ACCOUNT_LOCKED logout, and the returned string is then replaced by a
            // fixed one.
            if(reason.size() >= 2) {

                MyApplication.getAppContext();
                new LogoutHandler().logoutWithDialog(SecurityDialog.DialogType.ACCOUNT_LOCKED);
                error= NativeBridge.getString(15518);
            }
            return error;

        } catch (IOException | JSONException ex) {
            error= NativeBridge.getString(15520);
        }
        return error;
    }

    /**
     * Immutable result of parseAttemptCounters. A value of zero means the counter was absent, had
     * no following token or could not be parsed.
     */
    public static class AttemptCounts {

        private int cvcAttempts;
        private int pinAttempts;
        private int questionAttempts;

        public AttemptCounts(int cvcAttempts, int pinAttempts, int questionAttempts) {
            this.cvcAttempts = cvcAttempts;
            this.pinAttempts = pinAttempts;
            this.questionAttempts = questionAttempts;
        }

        public int getCvcAttempts() {
            return cvcAttempts;
        }

        public int getPinAttempts() {
            return pinAttempts;
        }

        public int getQuestionAttempts() {
            return questionAttempts;
        }
    }

    /**
     * Scans every header with the expected name and splits its value with String.split, whose
     * argument is a regular expression. Each label token takes the next token as its integer;
     * later occurrences override earlier ones. Example: tokens [pinLabel, "2", cvcLabel, "x"] give
     * pin 2, cvc 0, sec 0. A label that is the last token leaves the earlier value in place.
     * Integer.valueOf accepts a sign, so "-1" yields -1. The list must not be null.
     */
    public static AttemptCounts parseAttemptCounters(
            final List<Header> headers) {

        int cvc = 0, pin = 0, sec = 0;
        for (Header h : headers) {
            if (h.getName().compareTo(NativeBridge.getString(15521)) == 0) {
                final String[] tokens = h.getValue().split(NativeBridge.getString(15522));
                for (int k = 0; k < tokens.length; k++) {
                    if (tokens[k].compareTo(NativeBridge.getString(15523)) == 0) {
                        if (k + 1 < tokens.length) {
                            try {
                                pin = Integer.valueOf(tokens[k + 1]);
                            } catch (final NumberFormatException nfe) {
                                pin = 0;
                            }
                        }
                    } else if (tokens[k].compareTo(NativeBridge.getString(15524)) == 0) {
                        if (k + 1 < tokens.length) {
                            try {
                                cvc = Integer.valueOf(tokens[k + 1]);
                            } catch (final NumberFormatException nfe) {
                                cvc = 0;
                            }
                        }
                    } else if (tokens[k].compareTo(NativeBridge.getString(15525)) == 0) {
                        if (k + 1 < tokens.length) {
                            try {
                                sec = Integer.valueOf(tokens[k + 1]);
                            } catch (final NumberFormatException nfe) {
                                sec = 0;
                            }
                        }
                    }
                }
            }
        }
        return new AttemptCounts(cvc, pin, sec);
    }

    /**
     * Skips errors that have no message, so an empty Error built from a null Gson result is not
     * logged.
     */
    private void logError(final Error error) {
        if (error != null && error.message != null) {
            logMessage(error.code + NativeBridge.getString(15526) + error.message);
        }
    }

    public static void logMessage(final String message) {
    }

    /**
     * Does nothing while LogoutHandler reports the logging-out state, so further errors raised
     * during a logout start no second logout.
     */
    public static void showDialog(final boolean logout, String message) {
        if(!LogoutHandler.isLoggingOutState()) {
            MyApplication.getAppContext();
            new LogoutHandler().logoutWithMessage(logout, message);
        }
    }

    /**
     * The Handler is bound to the main looper, so this may be called from any thread. The message
     * appears 1000 ms later, even if the caller has already moved on.
     */
    public static void showDelayedDialog() {
        Handler handler = new Handler(MyApplication.getAppContext().getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                SelravioActivity.showErrorMessage(R.string.login_unexpected_error);
            }
        }, 1000);

    }

    /**
     * Needs a non-null message and a cause of type SSLPeerUnverifiedException. When both hold, it
     * shows a logout dialog with logout set to true and no message before returning true, so
     * calling it has a side effect.
     */
    public static boolean isInvalidHost(RetrofitError error){
        boolean invalidHost = false;
        if(error.getMessage() != null) {
            DebugLog.debug(NativeBridge.getString(15527), error.getMessage());
            try {
                if (error.getCause() instanceof SSLPeerUnverifiedException) {
                    showDialog(true, null);
                    invalidHost = true;
                }
            } catch (Exception e) {
            }
        }
        return invalidHost;
    }

    /**
     * Same pattern as isInvalidHost, but for a CertificateException cause.
     * SSLPeerUnverifiedException is an IOException, not a CertificateException, so the two checks
     * never match the same cause.
     */
    public static boolean isCertificatePinningError(RetrofitError error){
        boolean certificatePinningError = false;
        if(error.getMessage() != null) {
            logMessage(error.getMessage());
            DebugLog.debug(NativeBridge.getString(15528), error.getMessage());
            try {
                if (error.getCause() instanceof CertificateException) {
                    showDialog(true, null);
                    certificatePinningError = true;
                }
            } catch (Exception e) {
            }
        }
        return certificatePinningError;
    }

    private boolean isUnexpectedError(RetrofitError error){
        return(error.getKind() == RetrofitError.Kind.UNEXPECTED) ;
    }

    /**
     * Exact, case-sensitive match against nine labels, each giving a BUSINESS reason with 422. An
     * unknown label returns null, and the 422 path then goes on to the lock status check.
     */
    public SelravioException mapBusinessError(String errorLabelKey) {
        SelravioException selravioException = null;
        if (errorLabelKey.equals(NativeBridge.getString(15529))) {
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.BONUS_REDEEM_CUSTOMER_NOT_ELIGIBLE, 422);
        } else if (errorLabelKey.equals(NativeBridge.getString(15530))) {
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.REWARD_REDEMPTION_INVALID, 422);
        } else if (errorLabelKey.equals(NativeBridge.getString(15531))) {
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.NOT_A_AFFILIATE_CUSTOMER, 422);
        } else if (errorLabelKey.equals(NativeBridge.getString(15532))) {
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.REWARD_REDEMPTION_NOT_ALLOWED, 422);
        } else if (errorLabelKey.equals(NativeBridge.getString(15533))) {
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.REWARD_REDEMPTION_NOT_SUPPORTED, 422);
        } else if (errorLabelKey.equals(NativeBridge.getString(15534))) {
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.REWARD_REDEMPTION_AMOUNT_NOT_ACCEPTED, 422);
        } else if (errorLabelKey.equals(NativeBridge.getString(15535))) {
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.GENERAL_REWARD_REDEMPTION_ERROR, 422);
        } else if (errorLabelKey.equals(NativeBridge.getString(15536))) {
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.INSUFFICIENT_FOUNDS, 422);
        } else if (errorLabelKey.equals(NativeBridge.getString(15537))) {
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.UUID_ALREADY_EXISTS, 422);
        } else {
                selravioException = null;
        }
        return selravioException;
    }

    /**
     * Null-safe on the cause, the response and the header list. It inspects header values, not
     * names, in lower case. The loop does not stop at a match: example: two matching headers call
     * refreshSession twice, but the second call finds the logging-out flag already set and does
     * nothing.
     */
    public SelravioException checkUnauthorizedHeader(RetrofitError cause){
        //Checking header
        SelravioException selravioException = null;
        if(cause != null){
            if(cause.getResponse() != null){
                if(cause.getResponse().getHeaders() != null){
                    List<Header> headers = cause.getResponse().getHeaders();
                    String header;
                    for(int position = 0; position < headers.size(); position++){
                        header = headers.get(position).getValue().toLowerCase();
                        if(header.contains(NativeBridge.getString(15538))){
                            refreshSession();
                            selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.UNAUTHORIZED_TOKEN, 0);
                        }
                    }
                }
            }
        }
        return selravioException;
    }

    /**
     * Sets the logging-out flag before loading, which blocks further refreshes and showDialog
     * calls. Success and failure both end in redirectToLogin, and the flag is not cleared here.
     */
    public void refreshSession(){
        if(!LogoutHandler.isLoggingOutState()) {
            LogoutHandler.setLoggingOut(true);
            ((PasswordStore) PasswordStore.getInstance(NativeBridge.getString(15539))).loadSecurityQuestions(new ApiCallbacks.ResultCallback() {
                @Override
                public void onError(SelravioException error) {
                    redirectToLogin();
                }

                @Override
                public void onRetrievedObject(Object o) {
                    redirectToLogin();
                }
            });
        }
    }

    /**
     * Uses a threshold of 3 and checks CVC first, then the question, then the PIN, with codes 407,
     * 408 and 406. Example: pin 3 and cvc 3 give the CVC reason. Returns null when all counters
     * are below 3.
     */
    public SelravioException getLockoutError(RetrofitError cause){
        SelravioException selravioException = null;
        RetrofitErrorHandler.AttemptCounts attemptCounts = parseAttemptCounters(cause.getResponse().getHeaders());
        if (attemptCounts.getCvcAttempts() >= 3) { // locked
            selravioException =  new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_CVC_3_ATTEMPT, 407);
        } else if (attemptCounts.getQuestionAttempts() >= 3) {
            selravioException =  new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_QUESTION_3_ATTEMPT, 408);
        } else if (attemptCounts.getPinAttempts() >= 3) {
            selravioException =  new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_PIN_3_ATTEMPT, 406);
        }
        return selravioException;
    }

    /**
     * Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
     * FLAG_ACTIVITY_CLEAR_TASK also removes the existing back stack, so the user cannot navigate
     * back.
     */
    public void  redirectToLogin(){
        Intent intent = new Intent(MyApplication.getAppContext(), OneGiniLoginSelectorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    /**
     * Counter 0 gives a TECHNICAL INVALID_SECURITY_ANSWER with 401. A value of 1, 2 or 3 gives the
     * matching attempt reason with 408. Any other value, including a negative one such as -1,
     * falls to default and is treated as the third attempt.
     */
    public SelravioException questionAttemptError(RetrofitError cause){
        SelravioException selravioException = null;
        int errorAttempts = parseAttemptCounters(cause.getResponse().getHeaders()).getQuestionAttempts();
        switch (errorAttempts) {
            case 0:
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_SECURITY_ANSWER, 401);
                break;
            case 1:
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_QUESTION_1_ATTEMPT, 408);
                break;
            case 2:
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_QUESTION_2_ATTEMPT, 408);
                break;
            case 3: // locked
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_QUESTION_3_ATTEMPT, 408);
                break;
            default:
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_QUESTION_3_ATTEMPT, 408);
        }
        return selravioException;
    }

    /**
     * Uses the PIN counter: 0 gives INVALID_PIN with 401, and 1 to 3 give the matching attempt
     * reason with 406. Default covers values above 3 and negative values as the third attempt.
     */
    public SelravioException pinAttemptError(RetrofitError cause){
        SelravioException selravioException = null;
        int errorAttempts = parseAttemptCounters(cause.getResponse().getHeaders()).getPinAttempts();
        switch (errorAttempts) {
            case 0:
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_PIN, 401);
                break;
            case 1:
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_PIN_1_ATTEMPT, 406);
                break;
            case 2:
                selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_PIN_2_ATTEMPT, 406);
                break;
            case 3: // locked
                selravioException =  new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_PIN_3_ATTEMPT, 406);
                break;
            default:
                selravioException =  new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_PIN_3_ATTEMPT, 406);
        }
        return selravioException;
    }

    /**
     * Uses the CVC counter: 0 gives INVALID_CVC with 401, and 1 to 3 give the matching attempt
     * reason with 407. Default covers values above 3 and negative values as the third attempt.
     */
    public SelravioException cvcAttemptError(RetrofitError cause){
        SelravioException selravioException = null;

            int errorAttempts = parseAttemptCounters(cause.getResponse().getHeaders()).getCvcAttempts();
            switch (errorAttempts) {
                case 0:
                    selravioException = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_CVC, 401);
                    break;
                case 1:
                    selravioException =  new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_CVC_1_ATTEMPT, 407);
                    break;
                case 2:
                    selravioException =   new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_CVC_2_ATTEMPT, 407);
                    break;
                case 3: // locked
                    selravioException =   new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_CVC_3_ATTEMPT, 407);
                    break;
                default:
                    selravioException =  new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_CVC_3_ATTEMPT, 407);
            }

        return  selravioException;
    }

}
