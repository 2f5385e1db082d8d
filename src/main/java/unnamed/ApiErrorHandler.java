/*
 * Routes Retrofit failures to per-endpoint handlers and pulls user-facing messages out of JSON
 * error bodies. handleError walks a static list of UrlErrorHandler subclasses, each built with a
 * URL fragment. Every handler whose fragment occurs in the failed request's URL gets the error, in
 * list order, and any of them may throw a SelravioException that ends the walk. getErrorMessage
 * and getErrorMessages read the response body through ResponseUtils and take a JSON array field
 * from it; both fall back to a default rather than throw when reading or parsing fails.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.RetrofitError;

import app.strings.NativeBridge;

public class ApiErrorHandler {

    /**
     * Base for a handler that applies to requests whose URL contains the given fragment; the match
     * is a plain substring test, not a prefix or regex.
     */
    public abstract static class UrlErrorHandler {

        private String urlPattern;

        public UrlErrorHandler(String urlPattern) {
            this.urlPattern = urlPattern;
        }

        public String getUrlPattern() {
            return urlPattern;
        }

        /**
         * Runs only after a URL match; a SelravioException thrown here propagates out of
         * handleError and skips the handlers after it.
         */
        public abstract void handle(RetrofitError error) throws SelravioException;
    }

    /**
     * Handlers run in this order, and more than one can fire for the same URL when fragments
     * overlap. The copy into an ArrayList makes the list returned by getErrorHandlers resizable,
     * unlike the fixed-size Arrays.asList view.
     */
    private static List<UrlErrorHandler> errorHandlers = new ArrayList<>(Arrays.asList(
            new ProductErrorMapper(NativeBridge.getString(15579)),
            new ProductErrorMapper(NativeBridge.getString(15580)),
            new PaymentLimitErrorMapper(NativeBridge.getString(15581)),
            new PaymentLimitErrorMapper(NativeBridge.getString(15582)),
            new TransferErrorHandler(NativeBridge.getString(15583)),
            new InvitationErrorMapper(NativeBridge.getString(15584)),
            new SecureCodeErrorMapper(NativeBridge.getString(15585)),
            new UpgradeCardErrorHandler(NativeBridge.getString(15586)),
            new BonimaCheckErrorHandler(NativeBridge.getString(15587)),
            new ReorderFeeErrorMapper(NativeBridge.getString(15588)),
            new NetworkErrorMapper(NativeBridge.getString(15589)),
            new OrderCardErrorMapper(NativeBridge.getString(15590)),
            new DailyLimitErrorHandler(NativeBridge.getString(15591)),
            new SecurityQuestionErrorMapper(NativeBridge.getString(15592)),
            new ConfirmMailErrorMapper(NativeBridge.getString(15593)),
            new LoginErrorHandler(NativeBridge.getString(15594)),
            new ProfileUpdateErrorHandler(NativeBridge.getString(15595)),
            new SlipErrorHandler(NativeBridge.getString(15596)),
            new LimitErrorHandler(NativeBridge.getString(15597))

    ));

    protected static List<UrlErrorHandler> getErrorHandlers() {
        return errorHandlers;
    }

    /**
     * Returns normally when the URL is null, when no fragment matches, or when every matching
     * handler returns without throwing.
     */
    public static void handleError(RetrofitError error) throws SelravioException {
        for (UrlErrorHandler handler : getErrorHandlers()) {
            if (error.getUrl() != null && error.getUrl().contains(handler.getUrlPattern())) {
                handler.handle(error);
            }
        }
    }

    /**
     * Yields the array's first element, a configured default when the array is empty, or a second
     * fallback on any exception. A missing body, non-JSON text or a missing key all throw, since
     * getJSONArray throws rather than returning null, and so land in the catch.
     */
    public static String getErrorMessage(RetrofitError error) {
        String message;
        try {
            String responseBody = ResponseUtils.readBody(error.getResponse());
            JSONArray array = new JSONObject(responseBody).getJSONArray(NativeBridge.getString(15598));
            message = (array == null || array.length() <= 0) ? NativeBridge.getString(15599) : array.getString(0);
        } catch (Exception ignore) {
            message = NativeBridge.getString(15600);
        }
        return message;
    }

    /**
     * Each element becomes one string: if either of two fields equals its configured value, two
     * fields joined by a separator, otherwise a single field. Any exception ends the loop and
     * keeps what was collected, so a malformed element at index 2 yields only the first two
     * messages.
     */
    public static List<String> getErrorMessages(RetrofitError error) {
        List<String> messages = new ArrayList<>();
        try {
            String responseBody = ResponseUtils.readBody(error.getResponse());
            JSONArray array = new JSONObject(responseBody).getJSONArray(NativeBridge.getString(15601));

            for (int i = 0; i < array.length(); i++) {
                JSONObject element = array.getJSONObject(i);
                if (element.getString(NativeBridge.getString(15602)).equals(NativeBridge.getString(15603)) ||
                        element.getString(NativeBridge.getString(15604)).equals(NativeBridge.getString(15605))) {
                    messages.add(element.getString(NativeBridge.getString(15606)) +
                            NativeBridge.getString(15607) + element.getString(NativeBridge.getString(15608)));
                } else {
                    messages.add(element.getString(NativeBridge.getString(15609)));
                }
            }
        } catch (Exception ignore) {
        }
        return messages;
    }

}
