/*
 * Keeps per-install analytics state in a private SharedPreferences file that onStart opens: a
 * referrer string, a first-seen time and the last upload time, with the two times cached in fields
 * after their first read. prefs stays null until onStart runs, so every accessor that touches it
 * first checks it is off the main thread and calls ensureStarted. The SampleTracker built here
 * reads and writes this same prefs object through its owner reference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.strings.NativeBridge;

public final class AnalyticsPrefs extends StartableComponent {
    private long lastUploadTime;
    private final SampleTracker sampler;
    SharedPreferences prefs;
    private long installTime;

    protected AnalyticsPrefs(AppComponents components) {
        super(components);
        // -1 marks the upload time as not loaded yet; 0 is what getLastUploadTime returns when
        // nothing is stored.
        this.lastUploadTime = -1;
        // SampleTracker rejects a non-positive interval, so RemoteConfig.dailyLimit must be above
        // zero when this object is built.
        this.sampler = new SampleTracker(this, NativeBridge.lookupString(16002), RemoteConfig.dailyLimit.get().longValue());
    }

    @Override
    protected final void onStart() {
        this.prefs = getContext().getSharedPreferences(NativeBridge.lookupString(16003), Context.MODE_PRIVATE);
    }

    public final void setReferrer(String referrer) {
        Threads.checkNotMainThread();
        ensureStarted();
        SharedPreferences.Editor edit = this.prefs.edit();
        if (TextUtils.isEmpty(referrer)) {
            edit.remove(NativeBridge.lookupString(16004));
        } else {
            edit.putString(NativeBridge.lookupString(16006), referrer);
        }
        if (!edit.commit()) {
            error(NativeBridge.lookupString(16005));
        }
    }

    public final long getInstallTime() {
        Threads.checkNotMainThread();
        ensureStarted();
        // 0 means both not cached and not stored; when nothing is stored, the first call saves the
        // current wall-clock time and caches it, so later calls on this instance return that first
        // value.
        if (this.installTime == 0) {
            long storedTime = this.prefs.getLong(NativeBridge.lookupString(16007), 0);
            if (storedTime != 0) {
                this.installTime = storedTime;
            } else {
                storedTime = getClock().getWallClockMillis();
                SharedPreferences.Editor edit = this.prefs.edit();
                edit.putLong(NativeBridge.lookupString(16008), storedTime);
                if (!edit.commit()) {
                    error(NativeBridge.lookupString(16009));
                }
                this.installTime = storedTime;
            }
        }
        return this.installTime;
    }

    public final Throttle createThrottler() {
        // The throttler is seeded with the install time, which forces that time to be loaded or
        // created here.
        return new Throttle(getClock(), getInstallTime());
    }

    public final long getLastUploadTime() {
        Threads.checkNotMainThread();
        ensureStarted();
        if (this.lastUploadTime == -1) {
            this.lastUploadTime = this.prefs.getLong(NativeBridge.lookupString(16010), 0);
        }
        return this.lastUploadTime;
    }

    public final void recordUpload() {
        Threads.checkNotMainThread();
        ensureStarted();
        long now = getClock().getWallClockMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(NativeBridge.lookupString(16011), now);
        // apply writes asynchronously and reports no failure, unlike the commit used by the other
        // writers; the cached field is updated at once either way.
        edit.apply();
        this.lastUploadTime = now;
    }

    public final String getReferrer() {
        Threads.checkNotMainThread();
        ensureStarted();
        String string = this.prefs.getString(NativeBridge.lookupString(16012), null);
        // An empty stored string is reported as null, the same as a missing one.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return string;
    }

    public final SampleTracker getSampler() {
        return this.sampler;
    }

    public final DeviceParams getSessionParams() {
        return DeviceParams.current();
    }
}
