// Stand-in for the Adjust SDK's utility class, flattened into package unnamed under this name:
// the members that the package queue (PackageSender), its request senders (PackageRequestSender,
// ActivityPackageSender) and the attribution handler (PackageHandlerImpl) call: the queue's file,
// the retry wait, parameter merging and the HTTP requests to the server; and the device facts that
// DeviceInfo collects.
package unnamed;

import android.content.Context;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.BackoffStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import javax.net.ssl.HttpsURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class ActivityUtil {
    /** Seconds with one decimal, for the log. */
    static final DecimalFormat SECONDS_FORMAT = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

    /** The send time that the attribution request carries, in ISO 8601 with its zone. */
    static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    private static final Random RANDOM = new Random();

    private ActivityUtil() {
    }

    /** The object kept in the app's file, or null when there is none. */
    static <T> T readObject(Context context, String filename, String objectName, Class<T> type) throws Exception {
        File file = new File(context.getFilesDir(), filename);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return type.cast(in.readObject());
        }
    }

    static void writeObject(Object object, Context context, String filename, String objectName) {
        File file = new File(context.getFilesDir(), filename);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            SdkFactory.getLogger().error("Failed to write %s file (%s)", objectName, e.getMessage());
        }
    }

    /**
     * The wait before the next try: none below the strategy's minimum retries, then the base wait
     * doubled for each further retry, capped at the maximum, and scaled by a random factor in the
     * strategy's range.
     */
    static long getWaitingTime(int retries, BackoffStrategy strategy) {
        if (retries < strategy.minRetries) {
            return 0;
        }
        int doublings = Math.min(retries - strategy.minRetries, 40);
        long wait = Math.min(strategy.baseWaitMillis << doublings, strategy.maxWaitMillis);
        if (wait < 0) {
            wait = strategy.maxWaitMillis;
        }
        double factor = strategy.minRange + RANDOM.nextDouble() * (strategy.maxRange - strategy.minRange);
        return (long) (wait * factor);
    }

    /** Both maps in one, the source's values over the target's; null when both are null. */
    static Map<String, String> mergeParameters(Map<String, String> target, Map<String, String> source, String parameterName) {
        if (target == null) {
            return source;
        }
        if (source == null) {
            return target;
        }
        // A key present in both maps takes the source's value silently, and parameterName is
        // unused. The Adjust SDK logs a warning for each key whose value the source replaces.
        Map<String, String> merged = new HashMap<>(target);
        merged.putAll(source);
        return merged;
    }

    /** The merged parameters as a JSON object's text; null when both are null. */
    static String mergeParams(Map<String, String> target, Map<String, String> source, String parameterName) {
        Map<String, String> merged = mergeParameters(target, source, parameterName);
        return merged == null ? null : new JSONObject(merged).toString();
    }

    /** The package that installed the app, or null. */
    static String getInstaller(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    /** Whether ad tracking is allowed: Play services' ad-id service is not served, so unknown (null). */
    static Boolean isEnabled(Context context) {
        return null;
    }

    static String buildMessage(String reason, Throwable throwable) {
        return throwable == null ? reason : String.format("%s: %s", reason, throwable);
    }

    /** Posts the parameters, form-encoded, to the server and returns its answer. */
    static String fetchResponse(String url, String clientSdk, Map<String, String> parameters, int queueSize) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout((int) SdkFactory.getWriteTimeout());
            connection.setReadTimeout((int) SdkFactory.getReadTimeout());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (clientSdk != null) {
                connection.setRequestProperty("Client-SDK", clientSdk);
            }
            StringBuilder body = new StringBuilder();
            if (parameters != null) {
                for (Map.Entry<String, String> entry : parameters.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in == null) {
                    return "";
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    bytes.write(chunk, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The server's answer as the record for the package; parameters stay null unless it is JSON. */
    static AdjustActivityRecord toRecord(String response, ActivityPackage activityPackage) {
        AdjustActivityRecord record = AdjustActivityRecord.fromPackage(activityPackage);
        try {
            record.parameters = new JSONObject(response);
            record.clientVersion = record.parameters.optString("message", null);
            record.activityName = record.parameters.optString("timestamp", null);
        } catch (JSONException e) {
            record.clientVersion = buildMessage("Failed to parse json response", e);
        }
        return record;
    }

    /** Opens a GET request to the URL (the attribution request), through SdkFactory's connection. */
    static SdkFactory.Connection request(String url, String clientSdk) throws IOException {
        SdkFactory.Connection connection = SdkFactory.openWrapped(new URL(url));
        connection.connection.setConnectTimeout((int) SdkFactory.getWriteTimeout());
        connection.connection.setReadTimeout((int) SdkFactory.getReadTimeout());
        if (clientSdk != null) {
            connection.connection.setRequestProperty("Client-SDK", clientSdk);
        }
        return connection;
    }

    /** Reads the answer of an opened request as the record for the package. */
    static AdjustActivityRecord parseRecord(HttpsURLConnection connection, ActivityPackage activityPackage) throws IOException {
        try {
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] chunk = new byte[4096];
                    for (int n; (n = in.read(chunk)) != -1; ) {
                        bytes.write(chunk, 0, n);
                    }
                }
                return toRecord(bytes.toString("UTF-8"), activityPackage);
            }
        } finally {
            connection.disconnect();
        }
    }

    // Device facts that DeviceInfo collects.

    /** The path of an su binary on the device, or null when there is none (not rooted). */
    static String detectRoot(Context context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
            if (new File(dir + "su").exists()) {
                return dir + "su";
            }
        }
        return null;
    }

    /** Extra parameters of the SDK's plugins: this app loads none. */
    static Map<String, String> getExtras(Context context) {
        return null;
    }

    /** The Play services advertising id: that service is not served, so there is none. */
    static String getAdvertisingId(Context context) {
        return null;
    }

    /** SHA-1 of the text, in lower-case hex. */
    static String hash(String text) {
        return digest("SHA-1", text);
    }

    /** MD5 of the text, in lower-case hex. */
    static String secondaryHash(String text) {
        return digest("MD5", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = java.security.MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** The telephony device id, or null where the platform does not give it to the app. */
    @SuppressWarnings("deprecation")
    static String getDeviceId(Context context) {
        try {
            android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephony == null ? null : telephony.getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String[] getSupportedAbis() {
        return android.os.Build.SUPPORTED_ABIS;
    }

    @SuppressWarnings("deprecation")
    static String getCpuAbi() {
        return android.os.Build.CPU_ABI;
    }
}
