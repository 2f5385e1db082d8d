/*
 * Sends one activity package over HTTP and hands the reply to a weakly held listener, running the
 * work on a single named executor. The constructor creates the executor and a delayed action whose
 * task calls sendPackage, then stores the package and flags through handlePackage, and onResume
 * asks for an immediate send. When the parsed reply is a deeplink holder, its handling is queued
 * back on the same executor, where attribution is applied or a retry is scheduled before the
 * listener callback runs.
 */
package unnamed;

import android.net.Uri;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.AdjustAttribution;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

import app.strings.NativeBridge;

public class PackageHandlerImpl implements ActivityPackageHandler {
    /**
     * The listener is held weakly so the handler does not keep it alive, and queued tasks skip
     * their work once it has been collected.
     */
    private WeakReference<ResultListener> activityRef;
    private DelayedAction timer;
    private NamedScheduledExecutor internalQueue;
    private ActivityPackage activityPackage;
    private boolean paused;
    private boolean enabled;
    private Logger logger;
    public URL url;
    public PackageHandlerImpl(ResultListener activity, ActivityPackage activityPackage, boolean paused, boolean enabled)
    {
        this.logger = SdkFactory.getLogger();
        this.internalQueue = new NamedScheduledExecutor(NativeBridge.lookupString(6852));
        if (this.internalQueue != null) {
            this.timer = new DelayedAction(this.internalQueue, new Runnable() {
                @Override
                public void run() {
                    PackageHandlerImpl.this.sendPackage();
                }
            }, NativeBridge.lookupString(6853));
        }
        else {
            this.logger.error(NativeBridge.lookupString(6854));
        }
        this.handlePackage(activity, activityPackage, paused, enabled);
    }
    /**
     * Each package parameter is added as a query parameter in map iteration order, then the
     * current time, formatted by ActivityUtil.timestampFormat, is appended as one more parameter,
     * so each built URI carries its own send time.
     */
    private Uri buildUri(String endpoint, Map<String, String> parameters)
    {
        Uri.Builder builder;
        long now;
        String timestamp;
        builder = new Uri.Builder();
        builder.scheme(NativeBridge.lookupString(6855));
        builder.authority(NativeBridge.lookupString(6856));
        builder.appendPath(endpoint);
        for (Map.Entry<String, String> parameter : parameters.entrySet())
        {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        now = System.currentTimeMillis();
        timestamp = ActivityUtil.timestampFormat.format(now);
        builder.appendQueryParameter(NativeBridge.lookupString(6857), timestamp);
        return builder.build();
    }
    private void scheduleSend(long delay)
    {
        String secondsString;
        // Schedules only when the time left on the timer is at most the requested delay: with 5000
        // ms left, a 2000 ms request is ignored, while with 1000 ms left it calls schedule(2000).
        if (this.timer.getRemainingDelay() <= delay)
        {
            if (delay != 0) {
                secondsString = ActivityUtil.SECONDS_FORMAT.format((double)delay / 1000);
                this.logger.debug(NativeBridge.lookupString(6858), secondsString);
            }
            this.timer.schedule(delay);
        }
    }
    private void handleAttribution(ResultListener activity, AdjustActivityRecord activityRecord)
    {
        long retryIn;
        JSONObject jsonAttribution;
        if (activityRecord.parameters == null) {
            return;
        }
        // A missing retry key yields -1. Any value of 0 or more counts as a retry: the listener is
        // toggled on and a send is scheduled after that many milliseconds, so 3000 waits three
        // seconds. Otherwise the toggle is turned off and attribution is read from the reply.
        retryIn = activityRecord.parameters.optLong(NativeBridge.lookupString(6859), -1);
        if (retryIn >= 0)
        {
            activity.onToggle(true);
            scheduleSend(retryIn);
        }
        else
        {
            activity.onToggle(false);
            jsonAttribution = activityRecord.parameters.optJSONObject(NativeBridge.lookupString(6860));
            activityRecord.attribution = AdjustAttribution.fromJson(jsonAttribution);
        }
    }
    private void handleSessionResponse(ResultListener activity, TransferModelFactory record) {
        handleAttribution(activity, record);
        activity.onSelection(record);
    }
    /**
     * Order matters here: attribution and the deeplink URI are filled in on the holder before the
     * listener receives it through onError.
     */
    private void handleDeeplinkResponse(ResultListener activity, UriHolder deeplink) {
        handleAttribution(activity, deeplink);
        parseDeeplink(deeplink);
        activity.onError(deeplink);
    }
    /**
     * Each missing level, whether the parameters, the nested object or its string, ends the method
     * quietly and leaves uri unchanged.
     */
    private void parseDeeplink(UriHolder deeplinkHolder) {
        if (deeplinkHolder.parameters == null) {
            return;
        }
        JSONObject deeplinkJson = deeplinkHolder.parameters.optJSONObject(NativeBridge.lookupString(6861));
        if (deeplinkJson == null) {
            return;
        }
        String deeplinkUrl = deeplinkJson.optString(NativeBridge.lookupString(6862), null);
        if (deeplinkUrl == null) {
            return;
        }
        deeplinkHolder.uri = Uri.parse(deeplinkUrl);
    }
    private void sendPackage() {
        // A disabled handler returns silently and a paused one returns with a debug log; neither
        // path reschedules, so a later schedule is needed to try again.
        if (this.enabled == false) {
            return;
        }
        if (this.paused == true) {
            this.logger.debug(NativeBridge.lookupString(6863));
            return;
        }
        this.logger.verbose(NativeBridge.lookupString(6864), this.activityPackage.getExtendedString());
        try {
            Uri url = buildUri(this.activityPackage.getPath(), this.activityPackage.getParameters());
            String urlString = url.toString();
            SdkFactory.Connection connection = ActivityUtil.request(urlString, this.activityPackage.getClientSdk());
            AdjustActivityRecord record = ActivityUtil.parseRecord(connection.connection, this.activityPackage);
            // The connection's url is stored only after parseRecord returns, and an exception on
            // the way skips it and is only logged.
            this.url = connection.url;
            // Only deeplink records are forwarded from here, and other record types are not
            // dispatched by this method.
            if (record instanceof UriHolder) {
                UriHolder deeplinkHolder = (UriHolder)record;
                sendDeeplinkResponse(deeplinkHolder);
            }
        } catch (Exception e) {
            this.logger.error(NativeBridge.lookupString(6865), e.getMessage());
        }
    }
    @Override
    public void onResume() {
        this.scheduleSend(0);
    }
    @Override
    public void handlePackage(ResultListener activity, ActivityPackage activityPackage, boolean paused, boolean enabled) {
        this.activityRef = new WeakReference<>(activity);
        this.activityPackage = activityPackage;
        this.paused = !paused;
        this.enabled = enabled;
    }
    @Override
    public void onResponse(final TransferModelFactory record) {
        // Running on the internal executor serialises listener callbacks with sends; the listener
        // is re-read when the task runs, and the task does nothing if it has been collected.
        this.internalQueue.submit(new Runnable() {
            @Override
            public void run() {
                ResultListener activity = activityRef.get();
                if (activity == null) return;
                handleSessionResponse(activity, record);
            }
        });
    }
    public void sendDeeplinkResponse(final UriHolder deeplinkHolder) {
        this.internalQueue.submit(new Runnable() {
            @Override
            public void run() {
                ResultListener activity = activityRef.get();
                if (activity == null) return;
                handleDeeplinkResponse(activity, deeplinkHolder);
            }
        });
    }
    @Override
    public void onPause()
    {
        this.paused = true;
    }
    @Override
    public void onDestroy()
    {
        this.paused = false;
    }
}
