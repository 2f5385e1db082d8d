/*
 * Uploads stored analytics hits over HTTP. sendHits picks one of two modes: when batching is
 * allowed, it packs hits into a HitBatch and sends a single POST, optionally gzip-compressed, to
 * the batch URL; otherwise it sends hits one at a time, as a GET with the query in the URL when
 * short enough, or as a POST. Every request goes through openConnection for shared settings and
 * readResponse to drain the body, and a 200 reply also makes the event dispatcher run at once.
 * sendHits returns the ids of hits the caller may treat as done.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzbt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import app.strings.NativeBridge;

final class HitSender extends StartableComponent {
    /**
     * Separator written between hits in a HitBatch payload.
     */
    static final byte[] delimiter = NativeBridge.lookupString(16067).getBytes();
    private final String userAgent;
    /**
     * Gates batch mode: after a batch fails with a response code listed in the settings id set,
     * start() is called, and batching is skipped while hasElapsed returns false for the heartbeat
     * window.
     */
    private final Throttle throttler;

    HitSender(AppComponents components) {
        super(components);
        // Built once from a format string and six values (a fixed string, the library version, the
        // OS release, the default locale, the device model and the build id), then sent on every
        // request by openConnection.
        this.userAgent = String.format(NativeBridge.lookupString(16069), new Object[]{NativeBridge.lookupString(16068), BuildInfo.VERSION, Build.VERSION.RELEASE, ConfigUtil.formatLocale(Locale.getDefault()), Build.MODEL, Build.ID});
        this.throttler = new Throttle(components.getClock());
    }

    /**
     * Returns the HTTP status code, or 0 when any I/O step fails; the finally block disconnects on
     * every path.
     */
    private final int sendGet(URL url) {
        Preconditions.checkNotNull(url);
        debug(NativeBridge.lookupString(16070), url);
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = openConnection(url);
            httpURLConnection.connect();
            // The body is read to its end before the status code is taken.
            readResponse(httpURLConnection);
            int responseCode = httpURLConnection.getResponseCode();
            // Only an exact 200 counts as success, here and in both POST senders.
            if (responseCode == 200) {
                getEventDispatcher().dispatchNow();
            }
            debug(NativeBridge.lookupString(16071), Integer.valueOf(responseCode));
            return responseCode;
        } catch (IOException e) {
            warn(NativeBridge.lookupString(16072), e);
            return 0;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Same contract as sendGet: returns the status code, or 0 on IOException. Every path closes
     * the output stream and disconnects, and any other throwable is rethrown after that cleanup.
     */
    private final int sendPost(URL url, byte[] data) {
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(data);
        debug(NativeBridge.lookupString(16073), Integer.valueOf(data.length), url);
        if (isVerboseLoggable()) {
            verbose(NativeBridge.lookupString(16074), new String(data));
        }
        OutputStream outputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            getContext().getPackageName();
            httpURLConnection = openConnection(url);
            httpURLConnection.setDoOutput(true);
            // Fixed-length streaming declares the byte count up front, so exactly data.length
            // bytes must be written.
            httpURLConnection.setFixedLengthStreamingMode(data.length);
            httpURLConnection.connect();
            outputStream = httpURLConnection.getOutputStream();
            outputStream.write(data);
            // The output stream stays open until the response has been read; it is closed below on
            // every path.
            readResponse(httpURLConnection);
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                getEventDispatcher().dispatchNow();
            }
            debug(NativeBridge.lookupString(16075), Integer.valueOf(responseCode));
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    error(NativeBridge.lookupString(16076), e);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return responseCode;
        } catch (IOException e) {
            warn(NativeBridge.lookupString(16077), e);
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    error(NativeBridge.lookupString(16078), closeError);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return 0;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    error(NativeBridge.lookupString(16079), closeError);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw th;
        }
    }

    /**
     * Picks the base by isRealtime, the label for realtime hits and the name otherwise, then
     * appends the tag; an empty tag leaves the base unchanged. A malformed result gives null,
     * which sendHits treats as a failed send.
     */
    private final URL buildUrl(AnalyticsHit event) {
        String tag;
        if (event.isRealtime()) {
            tag = String.valueOf(AppConfig.getLabel());
            String suffix = String.valueOf(AppConfig.getTag());
            tag = suffix.length() != 0 ? tag.concat(suffix) : new String(tag);
        } else {
            tag = String.valueOf(AppConfig.getName());
            String suffix = String.valueOf(AppConfig.getTag());
            tag = suffix.length() != 0 ? tag.concat(suffix) : new String(tag);
        }
        try {
            return new URL(tag);
        } catch (MalformedURLException e) {
            error(NativeBridge.lookupString(16080), e);
            return null;
        }
    }

    /**
     * Builds base + tag + separator + query for a GET, choosing the base by isRealtime as buildUrl
     * does; the builder is sized to those lengths plus one for the separator.
     */
    private final URL buildUrlWithPayload(AnalyticsHit event, String query) {
        String tag;
        if (event.isRealtime()) {
            String label = AppConfig.getLabel();
            String path = AppConfig.getTag();
            tag = String.valueOf(query);
            tag = new StringBuilder(((String.valueOf(label).length() + 1) + String.valueOf(path).length()) + tag.length()).append(label).append(path).append(NativeBridge.lookupString(16081)).append(tag).toString();
        } else {
            String name = AppConfig.getName();
            String path = AppConfig.getTag();
            tag = String.valueOf(query);
            tag = new StringBuilder(((String.valueOf(name).length() + 1) + String.valueOf(path).length()) + tag.length()).append(name).append(path).append(NativeBridge.lookupString(16082)).append(tag).toString();
        }
        try {
            return new URL(tag);
        } catch (MalformedURLException e) {
            error(NativeBridge.lookupString(16083), e);
            return null;
        }
    }

    /**
     * Appends name=value with both parts URL-encoded, putting '&' before every pair except the
     * first: with "a=1" already present, adding b and 2 gives "a=1&b=2". An unsupported charset
     * name reaches the caller as UnsupportedEncodingException.
     */
    private static void appendParam(StringBuilder stringBuilder, String name, String value) throws UnsupportedEncodingException {
        if (stringBuilder.length() != 0) {
            stringBuilder.append('&');
        }
        stringBuilder.append(URLEncoder.encode(name, NativeBridge.lookupString(16084)));
        stringBuilder.append('=');
        stringBuilder.append(URLEncoder.encode(value, NativeBridge.lookupString(16085)));
    }

    /**
     * Reads and discards the response body in 1024-byte chunks so that getResponseCode can follow,
     * closing the stream on success and on failure; any exception reaches the caller.
     */
    private final void readResponse(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            // drain the response body
            while (inputStream.read(buffer) > 0) {
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    error(NativeBridge.lookupString(16086), e);
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    error(NativeBridge.lookupString(16087), e);
                }
            }
            throw th;
        }
    }

    /**
     * Compresses the whole payload in memory first, so the compressed length is known for
     * fixed-length streaming, then posts it with one extra request header; returns the status code
     * or 0, like sendPost.
     */
    private final int sendGzipPost(URL url, byte[] data) {
        OutputStream outputStream = null;
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(data);
        HttpURLConnection httpURLConnection = null;
        try {
            getContext().getPackageName();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(data);
            gzipOutputStream.close();
            byteArrayOutputStream.close();
            byte[] compressed = byteArrayOutputStream.toByteArray();
            // Logs the compressed size as a percentage of the original: 2000 bytes compressed to
            // 500 logs 25.
            verbose(NativeBridge.lookupString(16088), Integer.valueOf(compressed.length), Long.valueOf((100L * compressed.length) / data.length), url);
            // Small or incompressible input can grow when compressed; that case is only logged,
            // and the larger body is still sent.
            if (compressed.length > data.length) {
                info(NativeBridge.lookupString(16089), Integer.valueOf(compressed.length), Integer.valueOf(data.length));
            }
            if (isVerboseLoggable()) {
                String message = NativeBridge.lookupString(16090);
                String prefix = NativeBridge.lookupString(16091);
                String body = String.valueOf(new String(data));
                verbose(message, body.length() != 0 ? prefix.concat(body) : new String(prefix));
            }
            httpURLConnection = openConnection(url);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.addRequestProperty(NativeBridge.lookupString(16092), NativeBridge.lookupString(16093));
            httpURLConnection.setFixedLengthStreamingMode(compressed.length);
            httpURLConnection.connect();
            outputStream = httpURLConnection.getOutputStream();
            outputStream.write(compressed);
            outputStream.close();
            // already closed, so the error paths below must not close it again
            outputStream = null;
            readResponse(httpURLConnection);
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                getEventDispatcher().dispatchNow();
            }
            debug(NativeBridge.lookupString(16094), Integer.valueOf(responseCode));
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return responseCode;
        } catch (IOException e) {
            warn(NativeBridge.lookupString(16095), e);
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    error(NativeBridge.lookupString(16096), closeError);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return 0;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    error(NativeBridge.lookupString(16097), closeError);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw th;
        }
    }

    /**
     * Applies the settings every request shares: no caches, connect and read timeouts in
     * milliseconds from RemoteConfig, no automatic redirects, input enabled and the userAgent
     * header. A non-HTTP connection throws IOException, which each sender turns into a 0 result.
     */
    private final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection openConnection = url.openConnection();
        if (openConnection instanceof HttpURLConnection) {
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setDefaultUseCaches(false);
            httpURLConnection.setConnectTimeout(RemoteConfig.minUploadInterval.get().intValue());
            httpURLConnection.setReadTimeout(RemoteConfig.maxUploadInterval.get().intValue());
            // With redirects off, a redirect reply is never 200, so it counts as a failed send.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestProperty(NativeBridge.lookupString(16099), this.userAgent);
            httpURLConnection.setDoInput(true);
            return httpURLConnection;
        }
        throw new IOException(NativeBridge.lookupString(16098));
    }

    /**
     * The batch endpoint is the label base followed by RemoteConfig.backupEndpoint; the method
     * returns null if the result is not a valid URL.
     */
    private final URL buildBatchUrl() {
        String label = String.valueOf(AppConfig.getLabel());
        String endpoint = String.valueOf((String) RemoteConfig.backupEndpoint.get());
        String address = endpoint.length() != 0 ? label.concat(endpoint) : new String(label);
        try {
            return new URL(address);
        } catch (MalformedURLException e) {
            error(NativeBridge.lookupString(16100), e);
            return null;
        }
    }

    /**
     * Encodes every parameter except five reserved keys, then adds the hit's timestamp and its
     * age, which is now minus the timestamp (stored at 1000 and sent at 4000 gives 3000). With
     * includeId, one more value is added: getLongParam, or getLastEventTime when that is 0.
     * Returns null on an encoding failure, and each caller logs that hit as dropped.
     */
    final String buildQueryString(AnalyticsHit event, boolean includeId) {
        Preconditions.checkNotNull(event);
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : event.getParameters().entrySet()) {
                String key = entry.getKey();
                if (!(NativeBridge.lookupString(16101).equals(key) || NativeBridge.lookupString(16102).equals(key) || NativeBridge.lookupString(16103).equals(key) || NativeBridge.lookupString(16104).equals(key) || NativeBridge.lookupString(16105).equals(key))) {
                    appendParam(stringBuilder, key, entry.getValue());
                }
            }
            appendParam(stringBuilder, NativeBridge.lookupString(16107), String.valueOf(event.getTimestamp()));
            appendParam(stringBuilder, NativeBridge.lookupString(16108), String.valueOf(getClock().getWallClockMillis() - event.getTimestamp()));
            if (includeId) {
                long longParam = event.getLongParam();
                String value = longParam != 0 ? String.valueOf(longParam) : String.valueOf(event.getLastEventTime());
                appendParam(stringBuilder, NativeBridge.lookupString(16109), value);
            }
            return stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            error(NativeBridge.lookupString(16106), e);
            return null;
        }
    }

    /**
     * Returns the getLastEventTime values of hits that were sent with a 200 reply or dropped as
     * unencodable or oversized. In batch mode, any request failure returns an empty list. One hit
     * at a time, the list is a prefix of the input that ends at the first failure or at
     * AppConfig.getMaxCount() entries.
     */
    public final List<Long> sendHits(List<AnalyticsHit> list) {
        boolean batching;
        boolean gzip = false;
        Threads.checkNotMainThread();
        ensureStarted();
        Preconditions.checkNotNull(list);
        // Batching needs a non-empty id set in the settings, a throttle window of
        // heartbeatInterval * 1000 that has elapsed, and a batching mode other than NONE; gzip is
        // considered only when all of these hold.
        if (getSettings().getIdSet().isEmpty() || !this.throttler.hasElapsed(RemoteConfig.heartbeatInterval.get().intValue() * 1000L)) {
            batching = false;
        } else {
            boolean batchingEnabled;
            if (zzbn.zzz(RemoteConfig.batchingMode.get()) != zzbn.NONE) {
                batchingEnabled = true;
            } else {
                batchingEnabled = false;
            }
            if (zzbt.zzaa(RemoteConfig.compressionMode.get()) == zzbt.GZIP) {
                gzip = true;
            }
            batching = batchingEnabled;
        }
        if (batching) {
            Preconditions.checkArgument(!list.isEmpty());
            verbose(NativeBridge.lookupString(16110), Boolean.valueOf(gzip), Integer.valueOf(list.size()));
            HitBatch hitBatch = new HitBatch(this);
            List<Long> arrayList = new ArrayList<>();
            // Hits are taken in order until the batch is full; hits that addHit drops still have
            // their id listed.
            for (AnalyticsHit event : list) {
                if (!hitBatch.addHit(event)) {
                    break;
                }
                arrayList.add(Long.valueOf(event.getLastEventTime()));
            }
            // When no hit was added, no request is made, and the list holds only the ids of
            // dropped hits, possibly none.
            if (hitBatch.getCount() == 0) {
                return arrayList;
            }
            URL batchUrl = buildBatchUrl();
            if (batchUrl == null) {
                error(NativeBridge.lookupString(16111));
                return Collections.emptyList();
            }
            int responseCode = gzip ? sendGzipPost(batchUrl, hitBatch.getPayload()) : sendPost(batchUrl, hitBatch.getPayload());
            if (200 == responseCode) {
                verbose(NativeBridge.lookupString(16112), Integer.valueOf(hitBatch.getCount()));
                return arrayList;
            }
            verbose(NativeBridge.lookupString(16113), Integer.valueOf(responseCode));
            // A failure code listed in the settings id set restarts the throttler, so later calls
            // send one hit at a time until hasElapsed passes again.
            if (getSettings().getIdSet().contains(responseCode)) {
                error(NativeBridge.lookupString(16114));
                this.throttler.start();
            }
            // Any failed batch reports nothing as sent, including hits dropped while batching.
            return Collections.emptyList();
        }
        List<Long> sentIds = new ArrayList<>(list.size());
        for (AnalyticsHit event : list) {
            boolean sent;
            Preconditions.checkNotNull(event);
            // Realtime hits leave out the extra id value; all other hits include it.
            String query = buildQueryString(event, !event.isRealtime());
            if (query == null) {
                getLogger().logDroppedHit(event, NativeBridge.lookupString(16115));
                sent = true;
            } else if (query.length() <= RemoteConfig.versionThreshold.get().intValue()) {
                URL payloadUrl = buildUrlWithPayload(event, query);
                if (payloadUrl == null) {
                    error(NativeBridge.lookupString(16116));
                    sent = false;
                } else if (sendGet(payloadUrl) == 200) {
                    sent = true;
                } else {
                    sent = false;
                }
            } else {
                String postQuery = buildQueryString(event, false);
                if (postQuery == null) {
                    getLogger().logDroppedHit(event, NativeBridge.lookupString(16117));
                    sent = true;
                } else {
                    byte[] bytes = postQuery.getBytes();
                    // Oversized bodies are dropped but reported as sent, so the caller can discard
                    // them.
                    if (bytes.length > RemoteConfig.maxBufferSize.get().intValue()) {
                        getLogger().logDroppedHit(event, NativeBridge.lookupString(16118));
                        sent = true;
                    } else {
                        URL postUrl = buildUrl(event);
                        if (postUrl == null) {
                            error(NativeBridge.lookupString(16119));
                            sent = false;
                        } else if (sendPost(postUrl, bytes) == 200) {
                            sent = true;
                        } else {
                            sent = false;
                        }
                    }
                }
            }
            // Stopping at the first failed hit keeps the returned ids a contiguous prefix of the
            // input.
            if (!sent) {
                break;
            }
            sentIds.add(Long.valueOf(event.getLastEventTime()));
            if (sentIds.size() >= AppConfig.getMaxCount()) {
                break;
            }
        }
        return sentIds;
    }

    @Override
    protected final void onStart() {
        verbose(NativeBridge.lookupString(16120), this.userAgent);
    }

    /**
     * Returns true only when there is active network info that reports connected; otherwise it
     * logs at debug level and returns false.
     */
    public final boolean isNetworkAvailable() {
        boolean connected = false;
        Threads.checkNotMainThread();
        ensureStarted();
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(NativeBridge.lookupString(16121));
        NetworkInfo activeNetworkInfo = null;
        try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // treated as not connected
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            connected = true;
        } else {
            debug(NativeBridge.lookupString(16122));
        }
        return connected;
    }
}
