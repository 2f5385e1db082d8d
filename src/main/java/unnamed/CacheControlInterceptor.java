/*
 * Application-level interceptor that puts one fixed cache-control value on every outgoing request
 * and logs the disk cache's hit, network and request counts before letting the call proceed.
 */
package unnamed;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import app.strings.NativeBridge;

public class CacheControlInterceptor implements Interceptor {

    /**
     * Computed once when the class loads, from a format string with the maximum age turned from
     * milliseconds into seconds and a literal 0; a maximum age of 60000 ms gives 60. Later changes
     * to the maximum age are not seen.
     */
    static String cacheControlHeader = String.format(NativeBridge.getString(15497),
            NetworkResponseCache.getInstance().getMaxAge() / 1000L, 0);

    @Override
    public Response intercept(Chain chain) throws IOException {
        DebugLog.debug(CacheControlInterceptor.class.getName(),
                NativeBridge.getString(15498) + chain.request().method());
        // header() replaces any existing value under that name rather than adding a second one.
        Request request = chain.request().newBuilder().header(NativeBridge.getString(15499), cacheControlHeader).build();
        DebugLog.debug(CacheControlInterceptor.class.getName(), NativeBridge.getString(15500)
                + chain.request().url().toString() + NativeBridge.getString(15501)
                + NetworkResponseCache.getInstance().getDiskCache().getHitCount() + NativeBridge.getString(15502)
                + NetworkResponseCache.getInstance().getDiskCache().getNetworkCount() + NativeBridge.getString(15503) +
                NetworkResponseCache.getInstance().getDiskCache().getRequestCount());
        return chain.proceed(request);
    }
}
