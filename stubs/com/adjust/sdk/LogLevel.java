// Stand-in for the Adjust SDK's LogLevel (com.adjust.sdk:adjust-android 4.x is not served): the
// lowest level a logger writes, with the android.util.Log priority it stands for.
package com.adjust.sdk;

import android.util.Log;

public enum LogLevel {
    /**
     * This stub has no SUPRESS level, unlike the Adjust SDK, which has one to silence all logging.
     */
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT);

    public final int androidLogLevel;

    LogLevel(int androidLogLevel) {
        this.androidLogLevel = androidLogLevel;
    }
}
