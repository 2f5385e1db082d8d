/*
 * Keeps one randomly chosen sample string, a count of samples seen and a window start time in the
 * owner's SharedPreferences, under keys built from the given key. addSample feeds values in, and
 * pollSample returns the kept sample and its count once the window is at least intervalMillis old,
 * then starts a new window.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Pair;

import java.util.UUID;

import app.strings.NativeBridge;

public final class SampleTracker {
    private final String key;
    private final AnalyticsPrefs owner;
    private final long intervalMillis;

    /**
     * Requires a non-null key and a positive interval.
     */
    SampleTracker(AnalyticsPrefs analyticsPrefs, String key, long intervalMillis) {
        this.owner = analyticsPrefs;
        Preconditions.checkNotNull(key);
        boolean positive = intervalMillis > 0;
        Preconditions.checkArgument(positive);
        this.key = key;
        this.intervalMillis = intervalMillis;
    }

    /**
     * Starts a new window: clears the sample and the count and stores now as the start time, with
     * a synchronous commit.
     */
    private final void reset() {
        long now = this.owner.getClock().getWallClockMillis();
        SharedPreferences.Editor edit = this.owner.prefs.edit();
        edit.remove(valueKey());
        edit.remove(stringKey());
        edit.putLong(timeKey(), now);
        edit.commit();
    }

    private final long getStoredTime() {
        return this.owner.prefs.getLong(timeKey(), 0);
    }

    private final String timeKey() {
        return String.valueOf(this.key).concat(NativeBridge.lookupString(16177));
    }

    private final String valueKey() {
        return String.valueOf(this.key).concat(NativeBridge.lookupString(16178));
    }

    private final String stringKey() {
        return String.valueOf(this.key).concat(NativeBridge.lookupString(16179));
    }

    /**
     * Compares the elapsed time against intervalMillis, taking it as an absolute value so a clock
     * set backwards also counts. With an interval of 1000: 500 returns null; 1500 returns the
     * sample and resets; 2500 resets and returns null, discarding the stale sample. A start time
     * of 0, never set, gives 0 and so returns null.
     */
    public final Pair<String, Long> pollSample() {
        long abs;
        Pair<String, Long> pair;
        long storedTime = getStoredTime();
        if (storedTime == 0) {
            abs = 0;
        } else {
            abs = Math.abs(storedTime - this.owner.getClock().getWallClockMillis());
        }
        if (abs < this.intervalMillis) {
            return null;
        }
        if (abs > (this.intervalMillis << 1)) {
            reset();
            return null;
        }
        String string = this.owner.prefs.getString(stringKey(), null);
        long count = this.owner.prefs.getLong(valueKey(), 0);
        reset();
        // The window is reset even when there is nothing to return.
        if (string == null || count <= 0) {
            pair = null;
        } else {
            pair = new Pair<>(string, Long.valueOf(count));
        }
        return pair;
    }

    public final void addSample(String sample) {
        // The first sample after a missing start time opens the window.
        if (getStoredTime() == 0) {
            reset();
        }
        // A null sample is stored as a fixed placeholder string.
        String value = sample == null ? NativeBridge.lookupString(16180) : sample;
        synchronized (this) {
            long count = this.owner.prefs.getLong(valueKey(), 0);
            // A count of 0 or less means nothing is kept yet: this sample is stored and the count
            // becomes 1.
            if (count <= 0) {
                SharedPreferences.Editor edit = this.owner.prefs.edit();
                edit.putString(stringKey(), value);
                edit.putLong(valueKey(), 1);
                edit.apply();
            } else {
                // keeps the new value with probability 1 / (count + 1)
                Object replace = (UUID.randomUUID().getLeastSignificantBits() & Long.MAX_VALUE) < Long.MAX_VALUE / (count + 1) ? 1 : null;
                // Over n samples in one window, this leaves each about equally likely to be the
                // one kept, while the count records n.
                SharedPreferences.Editor editor = this.owner.prefs.edit();
                if (replace != null) {
                    editor.putString(stringKey(), value);
                }
                editor.putLong(valueKey(), count + 1);
                editor.apply();
            }
        }
    }
}
