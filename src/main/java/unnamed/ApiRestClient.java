/*
 * Builds Retrofit REST adapters over the HTTP client chosen by BaseRestClient, with a request
 * interceptor for token and tag headers and a Gson converter. Each constructor stores the base URL
 * plus either a token or a certificate resource, then calls configure, which creates a fresh
 * RestAdapter.Builder and GsonBuilder. Each build method sets a converter from the current
 * GsonBuilder and, in most variants, an error handler on that one shared builder, then builds
 * restAdapter and creates the API proxy. The variants differ mainly in how a RetrofitError becomes
 * a Throwable. Because the builder is reused, a method that sets no error handler keeps whichever
 * one an earlier build set.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.clients.selravio.Apis;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

import app.strings.NativeBridge;

public class ApiRestClient extends BaseRestClient {

    /**
     * With a null token and configure(null) passing a null tag, the interceptor adds no headers at
     * all.
     */
    public ApiRestClient(String baseUrl) {
        super();
        this.baseUrl = baseUrl;
        this.accessToken = null;
        configure(null);
    }

    /**
     * The super call stores certResId before initClient runs, so createClient already sees the
     * nonzero resource; the token stays null.
     */
    public ApiRestClient(String baseUrl, int certResId) {
        super(baseUrl, certResId);
        this.baseUrl = baseUrl;
        this.certResId = certResId;
        configure(null);
    }

    @Deprecated
    public ApiRestClient(String baseUrl, String accessToken) {
        super();
        this.baseUrl = baseUrl;
        this.accessToken = accessToken;
        configure(null);
    }

    /**
     * The token is read from the field on each request, so changing accessToken after a build
     * still affects later calls. The tag header value is the constant prefix plus the tag,
     * computed once here, and is sent only for a non-empty tag.
     */
    private RequestInterceptor createAuthInterceptor(String tag) {
        final String headerValue = NativeBridge.getString(15417) + tag;
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                if (accessToken != null && accessToken.length() > 0) {
                    request.addHeader(NativeBridge.getString(2462), NativeBridge.getString(2463) + accessToken);
                }
                if (tag != null && tag.length() > 0) {
                    request.addHeader(NativeBridge.getString(2464), headerValue);
                }

            }
        };

    }

    /**
     * Also true while a connection is still being set up; false when there is no active network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getAppContext().getSystemService(NativeBridge.getString(15418));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * The converter is rebuilt from gsonBuilder, so adapters registered since configure apply. The
     * error handler set here replaces any earlier one on the shared builder.
     */
    public Apis buildApi(final Class<Apis> type) {
        restAdapterBuilder.setConverter((new GsonConverter(gsonBuilder.create())));
        restAdapter = restAdapterBuilder.setErrorHandler(new ErrorHandler() {
                                                            @Override
                                                            public Throwable handleError(RetrofitError cause) {
                                                                int httpStatusCode = 0;
                                                                String httpReasonStatus = null;
                                                                if (cause != null && cause.getResponse() != null) {
                                                                    httpStatusCode = cause.getResponse().getStatus();
                                                                    httpReasonStatus = cause.getResponse().getReason();
                                                                }

                                                                // Every failure becomes a TECHNICAL SelravioException.
                                                                // Only a reason phrase that exactly matches the
                                                                // configured string maps to
                                                                // DUPLICATE_BANCOS_ACCOUNT. The status is 0 when
                                                                // there was no response.
                                                                return httpReasonStatus != null ? (httpReasonStatus.compareTo(NativeBridge.getString(2541)) == 0 ?
                                                                        new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.DUPLICATE_BANCOS_ACCOUNT, httpStatusCode) :
                                                                        new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.CANT_MIGRATE_TO_BANCOS, httpStatusCode )) :
                                                                        new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.CANT_MIGRATE_TO_BANCOS, httpStatusCode);
                                                            }
                                                        }
        ).build();

        return restAdapter.create(type);
    }

    /**
     * The adapter is registered on the shared gsonBuilder and stays there, so later build calls on
     * this client use it too, until configure runs again.
     */
    public Apis buildApiWithAdapter(final Class<Apis> type, final Type adaptType, final Object typeAdapter) throws SelravioException {
        gsonBuilder.registerTypeAdapter(adaptType, typeAdapter);
        restAdapterBuilder.setConverter((new GsonConverter(gsonBuilder.create())));
        restAdapter = restAdapterBuilder.setErrorHandler(new RetrofitErrorHandler()).build();
        return restAdapter.create(type);
    }


    @Override
    protected void configure(String tag) {
        // Replaces any earlier builder and gsonBuilder. Type adapters registered before this call
        // are dropped.
        // The base-URL setting DefaultSelravioConfiguration.defaultEndpoint, when set, stands for baseUrl.
        restAdapterBuilder = new RestAdapter.Builder()
                .setEndpoint(DefaultSelravioConfiguration.defaultEndpoint != null ? DefaultSelravioConfiguration.defaultEndpoint : baseUrl)
                .setRequestInterceptor(createAuthInterceptor(tag))
                .setClient(client)
                .setLogLevel(RestAdapter.LogLevel.NONE);

        // Fields declared in RealmObjectUtils are left out both when serializing and when
        // deserializing; no class is skipped as a whole.
        gsonBuilder = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaringClass().equals(RealmObjectUtils.class);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {

                return false;
            }
        });
    }

    /**
     * Takes effect only at the next build call, because the converter is created from gsonBuilder
     * at build time; a later configure discards it.
     */
    public void registerTypeAdapter(Type type, Object typeAdapter) {
        gsonBuilder.registerTypeAdapter(type, typeAdapter);
    }

    public Apis buildApiWithErrorHandler(final Class<Apis> type) throws SelravioException {
        restAdapterBuilder.setConverter((new GsonConverter(gsonBuilder.create())));
        restAdapter = restAdapterBuilder.setErrorHandler(new RetrofitErrorHandler()).build();
        return restAdapter.create(type);
    }

    public Apis buildApiPlain(final Class<Apis> type) throws SelravioException {
        restAdapterBuilder.setConverter((new GsonConverter(gsonBuilder.create())));
        restAdapter = restAdapterBuilder.build();
        return restAdapter.create(type);
    }

    /**
     * Both 400 and 422 become INVALID_REQUEST carrying code 422, so a 400 response reports 422.
     * Other statuses, and failures with no response, return the RetrofitError unchanged.
     */
    public Apis buildApiWithStatusMapping(Class<Apis> type) throws SelravioException {
        restAdapterBuilder.setConverter(new GsonConverter(gsonBuilder.create()));
        restAdapter = restAdapterBuilder.setErrorHandler(
                new ErrorHandler() {
                    @Override
                    public Throwable handleError(RetrofitError cause) {
                        if (cause != null && cause.getResponse() != null &&
                                (cause.getResponse().getStatus() == 400 || cause.getResponse().getStatus() == 422))
                        {
                            return new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_REQUEST, 422);
                        }
                        return cause;
                    }
                }
        ).build();
        return restAdapter.create(type);
    }

    /**
     * No converter is set here, so the builder keeps the converter from an earlier build call, or
     * Retrofit's default if none ran.
     */
    public Apis.AuthApi buildAuthApi(Class<Apis.AuthApi> authApiClass) throws SelravioException {
        restAdapter = restAdapterBuilder.setErrorHandler(new RetrofitErrorHandler()).build();
        return restAdapter.create(authApiClass);
    }
}
