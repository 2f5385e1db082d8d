/*
 * Network interceptor that, after the server answers, asks NetworkResponseCache whether the
 * request needs a reload. If so, a successful response is recorded as a fresh entry and a failed
 * one lets the cache clear itself by URL and status code. Otherwise the response gets the shared
 * cache-control value from CacheControlInterceptor.
 */
package unnamed;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

import app.strings.NativeBridge;

public class CacheResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes out first; the reload decision uses only the URL, method and header
        // names, never the body.
        Response response = chain.proceed(chain.request());
        NetworkResponseCache responseCache = NetworkResponseCache.getInstance();
        if (responseCache.needsReload(chain.request().url().toString(),
                chain.request().method(), chain.request().headers().names())) {
            DebugLog.debug(CacheControlInterceptor.class.getName(), NativeBridge.getString(15477));
            if (response != null && response.isSuccessful()) {
                responseCache.putEntry(chain.request().url().toString(), chain.request().method());
            } else {
                responseCache.clearUnlessEndpoint(chain.request().url().toString(), response.code());
            }
        } else {
            DebugLog.debug(CacheControlInterceptor.class.getName(), NativeBridge.getString(15478));
            // The header is replaced on the response before it leaves the network interceptor
            // chain, so the cached copy carries this value.
            response = response.newBuilder().header(NativeBridge.getString(15479), CacheControlInterceptor.cacheControlHeader)
                    .build();
        }
        return response;
    }
}
