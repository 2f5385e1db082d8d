/*
 * Chooses and lazily builds the OkHttp clients that REST clients send through. Three static slots
 * each hold one OkHttpClient, built once per process by buildClient. Each uses a keystore from a
 * raw resource as both key and trust material, a hostname check, 10-second timeouts, and the
 * NetworkResponseCache disk cache with two interceptors. Constructors call initClient, which uses
 * the mock client when two configured strings match ignoring case; otherwise createClient wraps
 * one of the cached clients in an OkClient. Subclasses implement configure to build the adapter
 * over client.
 */
package unnamed;

import android.content.res.Resources;

import com.talvenia.selravio.application.MyApplication;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;

import app.strings.NativeBridge;

public abstract class BaseRestClient {

    protected static String defaultTag = NativeBridge.getString(15469);
    /**
     * The first call for a slot fixes its client: later callers passing another resource, password
     * or redirect flag get the one already built.
     */
    private static OkHttpClient sharedClient = null;
    private static OkHttpClient altClient = null;
    private static OkHttpClient certClient = null;
    private boolean useCertificate = false;

    protected RestAdapter restAdapter;
    protected RestAdapter.Builder restAdapterBuilder;
    protected String baseUrl;
    protected GsonBuilder gsonBuilder;
    protected String accessToken;
    protected Client client;
    protected int certResId;

    protected abstract void configure(String tag);

    /**
     * certResId is 0 here, so createClient picks the alt client with the default trust store.
     */
    public BaseRestClient() {
        initClient();
    }

    /**
     * The fields are set before initClient because createClient reads certResId.
     */
    public BaseRestClient(String baseUrl, int certResId) {
        this.baseUrl = baseUrl;
        this.certResId = certResId;

        initClient();
    }

    /**
     * Synchronized on the class, so concurrent first calls still build only one client.
     */
    public static synchronized OkHttpClient getSharedClient(boolean followRedirect, Resources resources, int certificateId, char[] password) {
        if (sharedClient == null) {
            sharedClient = buildClient(followRedirect, resources, certificateId, password, true);
        }

        return sharedClient;
    }

    /**
     * The keystore type and SSL protocol come from configured strings, and the same password opens
     * the store and unlocks its keys. Any failure, such as a missing resource or a wrong password,
     * is rethrown as an unchecked RuntimeException and so fails the REST client's constructor. The
     * redirect flag covers both plain and HTTPS redirects.
     */
    private static synchronized OkHttpClient buildClient(boolean followRedirect, Resources resources, int certificateId, char[] password, boolean useInterceptor) {
        OkHttpClient client = new OkHttpClient();
        client.setFollowRedirects(followRedirect);
        client.setFollowSslRedirects(followRedirect);
        // 10000 ms, so connecting and each read may take up to 10 seconds.
        client.setConnectTimeout(10000L, TimeUnit.MILLISECONDS);
        client.setReadTimeout(10000L, TimeUnit.MILLISECONDS);

        try {
            InputStream inputStream = resources.openRawResource(certificateId);

            KeyStore keyStore = KeyStore.getInstance(NativeBridge.getString(15470));
            keyStore.load(inputStream, password);

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, password);

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance(NativeBridge.getString(15471));
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, null);
            client.setSslSocketFactory(sslContext.getSocketFactory());
            client.setHostnameVerifier(new HostnameVerifier() {
                                           @Override
                                           public boolean verify(String hostname, SSLSession sslSession) {
                                               // The peer certificate must match the hostname, and
                                               // the hostname must equal the first
                                               // configured value, ignoring case. It also passes if
                                               // one of the other three non-empty values starts
                                               // with it, so any prefix of those values matches.
                                               return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession) && (hostname.compareToIgnoreCase(NativeBridge.getString(7546).substring(NativeBridge.getString(7547).length(), NativeBridge.getString(7548).length() - 1)) == 0 ||
                                                       (NativeBridge.getString(7549).length() > 0 && NativeBridge.getString(7550).substring(NativeBridge.getString(7551).length(), NativeBridge.getString(7552).length() - 1).startsWith(hostname)) ||
                                                       (NativeBridge.getString(7553).length() > 0 && NativeBridge.getString(7554).substring(NativeBridge.getString(7555).length(), NativeBridge.getString(7556).length() - 1).startsWith(hostname)) ||
                                                       (NativeBridge.getString(7557).length() > 0 && NativeBridge.getString(7558).substring(NativeBridge.getString(7559).length(), NativeBridge.getString(7560).length() - 1).startsWith(hostname)));
                                           }
                                       }

            );

            // The application interceptor sets the request's cache header before the cache is
            // consulted. The network interceptor runs only for responses that come from the
            // server, not for cache hits.
            client.setCache(NetworkResponseCache.getInstance().getDiskCache());
            client.interceptors().add(new CacheControlInterceptor());
            client.networkInterceptors().add(new CacheResponseInterceptor());

            return client;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static synchronized OkHttpClient getAltClient(boolean followRedirect, Resources resources, int certificateId, char[] password) {
        if (altClient == null) {
            altClient = buildClient(followRedirect, resources, certificateId, password, false);
        }

        return altClient;
    }

    /**
     * In the mock case no OkHttp client or keystore is built at all.
     */
    private void initClient() {
        if (NativeBridge.getString(15472).equalsIgnoreCase(NativeBridge.getString(15473))) {
            client = MockClient.getInstance();
        } else {
            client = createClient();
        }
    }

    private static synchronized OkHttpClient getCertClient(boolean useCaching, Resources resources, int certificateId, char[] password) {
        if (certClient == null) {
            certClient = buildClient(useCaching, resources, certificateId, password, false);
        }

        return certClient;
    }


    /**
     * The resource defaults to R.raw.trustedstore unless certResId is nonzero. For example,
     * certResId 0 gives the alt client with trustedstore, while a nonzero id gives the shared
     * client with that resource; a second client with a different id still reuses the first
     * keystore, because the shared slot is filled once. Each branch has its own configured
     * password, and none follows redirects.
     */
    public OkClient createClient() {
        int resourceId = R.raw.trustedstore;
        if (certResId != 0) {
            resourceId = certResId;
        }

        if (this.useCertificate) {
            return new OkClient(getCertClient(false, MyApplication.getAppContext().getResources(), resourceId, NativeBridge.getString(15474).toCharArray()));
        } else if (certResId != 0) {
            return new OkClient(getSharedClient(false, MyApplication.getAppContext().getResources(), resourceId, NativeBridge.getString(15475).toCharArray()));
        } else {
            return new OkClient(getAltClient(false, MyApplication.getAppContext().getResources(), resourceId, NativeBridge.getString(15476).toCharArray()));
        }
    }
}
