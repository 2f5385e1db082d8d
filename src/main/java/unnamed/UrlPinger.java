/*
 * A thread that sends one GET request. When run, it appends every map entry as a query parameter
 * to a fixed base URL and opens an HttpURLConnection. It reads the response code, logs a warning
 * for any non-2xx status and disconnects. Connection and I/O failures are logged rather than
 * thrown.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import app.strings.NativeBridge;

public final class UrlPinger extends Thread {

    private final Map params;

    public UrlPinger(AdvertisingIdClient adClient, Map params) {
        super();
        this.params = params;
    }

    @Override
    public final void run() {

        new EmptyHolder();

        Map hitParams = this.params;
        Uri.Builder builder = Uri.parse(NativeBridge.lookup(1760)).buildUpon();

        // Keys and values must be Strings. These casts run before the try, so a mismatch ends the
        // thread uncaught.
        for (String paramName : (Set<String>) hitParams.keySet()) {
            builder.appendQueryParameter(paramName, (String) hitParams.get(paramName));
        }

        String url = builder.build().toString();

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

            try {
                // Reading the response code is what actually sends the request and waits for the
                // reply.
                int errorCode = connection.getResponseCode();

                // Only 200 to 299 counts as success: 204 passes silently, while 301 or 404 is
                // logged with the URL.
                if (errorCode < 200 || errorCode >= 300) {
                    String tag = NativeBridge.lookup(1761);
                    int urlLength = String.valueOf(url).length();
                    Log.w(tag, new StringBuilder(urlLength + 65).append(NativeBridge.lookup(1762)).append(errorCode).append(NativeBridge.lookup(1763)).append(url).toString());

                }
            } finally {
                // Runs even when getResponseCode throws, so the connection is always released.
                connection.disconnect();
            }

        } catch (IndexOutOfBoundsException e) {
            String tag = NativeBridge.lookup(1764);
            String message = e.getMessage();
            int urlLength = String.valueOf(url).length();
            int messageLength = String.valueOf(message).length();
            // The capacity is only a size hint for the message, not a limit.
            StringBuilder stringBuilder = new StringBuilder(((urlLength + 32) + messageLength));
            stringBuilder.append(NativeBridge.lookup(1765)).append(url).append(NativeBridge.lookup(1766)).append(message);
            Log.w(tag, stringBuilder.toString(), e);

        } catch (IOException | RuntimeException e) {
            Exception exception = e;

            String tag = NativeBridge.lookup(1767);
            String message = exception.getMessage();
            int urlLength = String.valueOf(url).length();
            int messageLength = String.valueOf(message).length();
            StringBuilder stringBuilder = new StringBuilder(((urlLength + 27) + messageLength));
            stringBuilder.append(NativeBridge.lookup(1768)).append(url).append(NativeBridge.lookup(1769)).append(message);
            Log.w(tag, stringBuilder.toString(), exception);
        }
    }
}
