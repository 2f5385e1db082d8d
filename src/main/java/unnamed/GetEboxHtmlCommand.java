/*
 * Fetches HTML for the identifier in the first parameter and delivers it to the caller as a single
 * String. The success path reads the raw response body line by line. Failures become a TECHNICAL
 * SelravioException with UNEXPECTED_ERROR.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.strings.NativeBridge;

/**
 * This class executes the display particular document api call
 */
public class GetEboxHtmlCommand extends OfflineMode {
    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        LoadingIndicator.getInstance().show();

        api.getEboxHtml(getAppUrl(), (String) parameters.get(0), new Callback<Response>() {
            void handleSuccess(Response response, Response fake) {
                StringBuilder s = new StringBuilder();
                try {
                    // The text comes from the second success argument, the raw Response, not from
                    // the first.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fake.getBody().in()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line terminators, so a body of "a\nb" arrives as "ab".
                        s.append(line);
                    }
                } catch (IOException e) {
                    // A read error is only logged; whatever was read before it is still passed to
                    // the callback below.
                    DebugLog.error(NativeBridge.lookupString(7255), NativeBridge.lookupString(7256) + e.getMessage());
                }
                String html = s.toString();
                callback.onRetrievedObject(html);
            }


            @Override
            public void failure(RetrofitError error) {
                callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, 0));

            }

            @Override
            public void success(Response response, Response rawResponse) {
                handleSuccess(response, rawResponse);
            }
        });
    }
}
