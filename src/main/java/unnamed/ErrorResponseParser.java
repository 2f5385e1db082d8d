/*
 * Reads a failed response's body as JSON and copies its status, message and error text, plus the
 * reason and kind of the first entry in its errors array, into an ErrorDetails. Read and JSON
 * errors are logged rather than thrown, and whatever was filled so far is returned.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class ErrorResponseParser extends ErrorWrapper<RetrofitError, ErrorDetails> {

    public ErrorResponseParser(RetrofitError error) {
        super(error);
    }

    public ErrorDetails parse() {

        ErrorDetails errorDetails = new ErrorDetails();
        try {
            String responseBody = ResponseUtils.readBody(error.getResponse());
            JSONObject jObject = new JSONObject(responseBody);

            // optInt and optString return 0 and an empty string for absent keys, so a body without
            // these fields yields status 0 instead of an exception.
            errorDetails.setStatus(jObject.optInt(NativeBridge.lookup(15367)));
            errorDetails.setMessage(jObject.optString(NativeBridge.lookup(15368)));
            errorDetails.setError(jObject.optString(NativeBridge.lookup(15369)));

            JSONArray errors = jObject.optJSONArray(NativeBridge.lookup(15370));

            if (errors != null && errors.length() > 0) {
                JSONObject errorObject = errors.optJSONObject(0);
                // If that entry is not an object, errorObject is null and it is skipped.
                if (errorObject != null) {
                    errorDetails.setReason(errorObject.optString(NativeBridge.lookup(15371)));
                    errorDetails.setKind(errorObject.optString(NativeBridge.lookup(15372)));
                }
            }
        } catch (IOException e) {
            DebugLog.error(getClass().getSimpleName(), e.toString());
        } catch (JSONException e) {
            DebugLog.error(getClass().getSimpleName(), e.toString());
        }
        return errorDetails;
    }
}
