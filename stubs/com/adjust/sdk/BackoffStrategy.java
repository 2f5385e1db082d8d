// Stand-in for the Adjust SDK's BackoffStrategy (com.adjust.sdk:adjust-android 4.x is not served):
// how long a package waits before its next try. The wait doubles with each retry from the base,
// up to the maximum, and is then scaled by a random factor between minRange and maxRange.
package com.adjust.sdk;

public enum BackoffStrategy {
    /** For clicks: from a tenth of a second up to an hour. */
    SHORT_WAIT(1, 100, 60 * 60 * 1000L, 0.5, 1.0),
    /** For the package queue: from a minute up to a day. */
    LONG_WAIT(1, 60 * 1000L, 24 * 60 * 60 * 1000L, 0.5, 1.0);

    /** Retries below this go out without waiting. */
    public final int minRetries;
    public final long baseWaitMillis;
    public final long maxWaitMillis;
    public final double minRange;
    public final double maxRange;

    BackoffStrategy(int minRetries, long baseWaitMillis, long maxWaitMillis, double minRange, double maxRange) {
        this.minRetries = minRetries;
        this.baseWaitMillis = baseWaitMillis;
        this.maxWaitMillis = maxWaitMillis;
        this.minRange = minRange;
        this.maxRange = maxRange;
    }
}
