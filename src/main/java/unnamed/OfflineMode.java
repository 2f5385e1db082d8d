/*
 * Base for these API calls. A subclass's execute first calls initApi or initApiWith, which builds
 * a REST client for an environment string chosen by ApiClassRegistry, registers JSON deserializers
 * and stores the resulting Apis proxy in api. It then reads host and query settings from the URI
 * map through applyParams. Subclasses then call an api method with getAppUrl or buildAuthHeader
 * and a callback, usually one from createCallback.
 */
package unnamed;

import android.util.Base64;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.data.clients.selravio.Apis;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.entities.SelravioJsonApiResourceFactory;

import java.lang.reflect.Type;
import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;

import app.strings.NativeBridge;

public abstract class OfflineMode extends BaseCall {
    /**
     * Static, so setDebugMode changes the value seen by every instance.
     */
    private static boolean debugMode = false;
    protected String host;
    protected String url;
    protected String fallbackUrl;
    protected Apis api;
    protected ApiRestClient retrofitBuilder;
    /**
     * Selects buildApiWithErrorHandler in createApi; otherwise buildApiPlain is used. It is true
     * by default and set to true again by the constructor.
     */
    protected boolean production = true;

    public OfflineMode() {
        this.production = true;
    }

    /**
     * Builds a new client, replacing retrofitBuilder, and registers the AccountItem and
     * ResourceCollection deserializers before the optional extra adapter. The extra adapter is
     * added only when both type and typeAdapter are non-null.
     */
    private Apis createApi(Type type, Object typeAdapter) throws SelravioException {
        this.retrofitBuilder = new ApiRestClient(resolveEnvironment());
        this.retrofitBuilder.registerTypeAdapter(AccountItem.class, new AccountItemDeserializer(new SelravioJsonApiResourceFactory()));
        this.retrofitBuilder.registerTypeAdapter(ResourceCollection.class, new ResourceDeserializer(new SelravioJsonApiResourceFactory()));
        if (!(type == null || typeAdapter == null)) {
            this.retrofitBuilder.registerTypeAdapter(type, typeAdapter);
        }
        if (this.production) {
            return this.retrofitBuilder.buildApiWithErrorHandler(Apis.class);
        }
        return this.retrofitBuilder.buildApiPlain(Apis.class);
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    private Apis createDefaultApi() throws SelravioException {
        return createApi(null, null);
    }

    protected String buildPathUrl(String path) {
        return NativeBridge.getString(16047) + path;
    }

    /**
     * applyParams uses this for url; appendParam joins host and params for fallbackUrl.
     */
    public String buildQueryUrl(String queryPoint, String queryParams) {
        return NativeBridge.getString(16048) + queryPoint + NativeBridge.getString(16049) + queryParams;
    }

    /**
     * Returns a callback that does nothing when callback is null. A failure whose cause is not a
     * SelravioException becomes a TECHNICAL/UNEXPECTED_ERROR with code 0.
     */
    protected Callback createCallback(final ApiCallbacks.ResultCallback callback) {
        return new CallbackHelper() {
            @Override
            public void success(Object t, Response response) {
                if (callback != null) {
                    callback.onRetrievedObject(t);
                }
            }

            @Override
            public void failure(ErrorInfo error) {
                if (callback == null) {
                    return;
                }
                if (error.getCause() == null || !(error.getCause() instanceof SelravioException)) {
                    callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, Integer.valueOf(0)));
                } else {
                    callback.onError((SelravioException) error.getCause());
                }
            }
        };
    }

    /**
     * If building the API throws SelravioException, the error is only logged and api keeps its
     * earlier value, which is null on a new instance. applyParams still runs.
     */
    protected void initApi(Map<String, String> params) {
        this.retrofitBuilder = new ApiRestClient(resolveEnvironment());
        try {
            this.api = createDefaultApi();
        } catch (SelravioException e) {
            DebugLog.error(NativeBridge.getString(16050), e.getMessage());
        }
        applyParams(params);
    }

    /**
     * Same steps as initApi, but createApi also registers the given adapter for the given type.
     */
    protected void initApiWith(Map<String, String> params, Type type, Object typeAdapter) {
        this.retrofitBuilder = new ApiRestClient(resolveEnvironment());
        try {
            this.api = createApi(type, typeAdapter);
        } catch (SelravioException e) {
            DebugLog.error(NativeBridge.getString(16051), e.getMessage());
        }
        applyParams(params);
    }

    protected boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Reads the token from ApplicationSettings on every call, so a changed token is used by the
     * next request.
     */
    protected String getAppUrl() {
        return NativeBridge.getString(16052) + ApplicationSettings.getInstance().getToken();
    }

    public String appendParam(String queryPoint, String queryParams) {
        return queryPoint + NativeBridge.getString(16053) + queryParams;
    }

    /**
     * Compares each map key with three fixed names: one sets host through buildPathUrl, and the
     * others replace the starting query point and query parameters. Unknown keys are ignored, and
     * a null map changes nothing. No field is cleared first, so host, url or fallbackUrl from an
     * earlier call stay when a later map does not set them.
     */
    public void applyParams(Map<String, String> params) {
        String queryPoint = NativeBridge.getString(16054);
        String queryParams = NativeBridge.getString(16055);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey().equals(NativeBridge.getString(16056))) {
                    this.host = buildPathUrl(entry.getValue());
                } else if (entry.getKey().equals(NativeBridge.getString(16057))) {
                    queryPoint = entry.getValue();
                } else if (entry.getKey().equals(NativeBridge.getString(16058))) {
                    queryParams = entry.getValue();
                }
            }
            // url is preferred. fallbackUrl is set only when no query point is available, and that
            // branch reads host, so it is skipped while host is null or empty.
            if (!queryParams.isEmpty() && !queryPoint.isEmpty()) {
                this.url = buildQueryUrl(queryPoint, queryParams);
            } else if (!queryParams.isEmpty() && this.host != null && !this.host.isEmpty()) {
                this.fallbackUrl = appendParam(this.host, queryParams);
            }
        }
    }

    /**
     * Formats two fixed strings with a fixed pattern, encodes the bytes (platform default charset)
     * as Base64 with flag 2, which is NO_WRAP and adds no line breaks, and puts a fixed prefix in
     * front. The result is the same on every call.
     */
    public String buildAuthHeader() {
        return NativeBridge.getString(16062) + Base64.encodeToString(String.format(NativeBridge.getString(16059), NativeBridge.getString(16060), NativeBridge.getString(16061)).getBytes(), 2);
    }

    /**
     * Checks the runtime subclass. A subclass listed in the registry's asset file gets the first
     * string; any other, or any at all while the registry is disabled, gets the second.
     */
    protected String resolveEnvironment() {
        return ApiClassRegistry.getInstance().isKnownClass(getClass()) ? NativeBridge.getString(16063) : NativeBridge.getString(16064);
    }
}
