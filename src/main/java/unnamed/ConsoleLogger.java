/*
 * Writes formatted messages to Android's logcat, dropping any whose priority is below the current
 * level. Once reset has been called, later setLevel calls are ignored, so the last level set stays
 * in force. Each of the six output methods follows the same steps: compare the level's
 * androidLogLevel with the matching android.util.Log priority, then format with String.format
 * under Locale.US. If formatting throws, it logs an error carrying the raw message and parameters
 * instead.
 */
package unnamed;

import android.util.Log;

import com.adjust.sdk.LogLevel;

import java.util.Arrays;
import java.util.Locale;

import app.strings.NativeBridge;

/**
 * Logs to logcat, filtered by a level that can be frozen by reset.
 */
public class ConsoleLogger implements Logger {
    private LogLevel logLevel;
    /**
     * Shared pattern used only on the fallback path, where it receives the unformatted message and
     * the parameter array as text.
     */
    private static String logFormat = NativeBridge.lookup(553);
    /**
     * Once true, setLevel does nothing; no code in this class sets it back to false.
     */
    private boolean muted;

    public ConsoleLogger() {
        // muted still holds its default false here, so this INFO level always takes effect before
        // any reset.
        setLevel(LogLevel.INFO);

        muted = false;
    }

    @Override
    public void reset() {
        muted = true;
    }

    @Override
    public void setLevel(LogLevel logLevel) {
        if (muted) {
            return;
        }
        this.logLevel = logLevel;
    }

    @Override
    public void verbose(String message, Object...parameters) {
        // Log priorities rise from VERBOSE (2) to ASSERT (7). A level whose androidLogLevel is 4
        // (Log.INFO) returns here because 4 > 2, while info, warn, error and assertion still
        // print.
        if (this.logLevel.androidLogLevel > Log.VERBOSE) {
            return;
        }
        try {
            Log.v(NativeBridge.lookup(554), String.format(Locale.US, message, parameters));
        } catch (Exception ex) {
            // A bad pattern or too few arguments makes String.format throw. The message is then
            // logged unformatted at error priority, even when the original call was verbose.
            Log.e(NativeBridge.lookup(555), String.format(Locale.US, logFormat, message, Arrays.toString(parameters)));
        }
    }

    @Override
    public void debug(String message, Object...parameters) {
        if (this.logLevel.androidLogLevel > Log.DEBUG) {
            return;
        }
        try {
            Log.d(NativeBridge.lookup(556), String.format(Locale.US, message, parameters));
        } catch (Exception ex) {
            Log.e(NativeBridge.lookup(557), String.format(Locale.US, logFormat, message, Arrays.toString(parameters)));
        }
    }

    @Override
    public void info(String message, Object... parameters) {
        if (this.logLevel.androidLogLevel > Log.INFO) {
            return;
        }
        try {
            Log.i(NativeBridge.lookup(558), String.format(Locale.US, message, parameters));
        } catch (Exception ex) {
            Log.e(NativeBridge.lookup(559), String.format(Locale.US, logFormat, message, Arrays.toString(parameters)));
        }
    }

    @Override
    public void warn(String message, Object... parameters) {
        if (this.logLevel.androidLogLevel > Log.WARN) {
            return;
        }
        try {
            Log.w(NativeBridge.lookup(560), String.format(Locale.US, message, parameters));
        } catch (Exception ex) {
            Log.e(NativeBridge.lookup(561), String.format(Locale.US, logFormat, message, Arrays.toString(parameters)));
        }
    }

    @Override
    public void error(String message, Object...parameters) {
        if (this.logLevel.androidLogLevel > Log.ERROR) {
            return;
        }
        try {
            Log.e(NativeBridge.lookup(562), String.format(Locale.US, message, parameters));
        } catch (Exception ex) {
            Log.e(NativeBridge.lookup(563), String.format(Locale.US, logFormat, message, Arrays.toString(parameters)));
        }
    }

    @Override
    public void assertion(String message, Object...parameters) {
        // Only a level whose androidLogLevel exceeds Log.ASSERT (7) suppresses this, so at any of
        // the standard priorities assertions are printed.
        if (this.logLevel.androidLogLevel > Log.ASSERT) {
            return;
        }
        try {
            Log.println(Log.ASSERT, NativeBridge.lookup(564), String.format(Locale.US, message, parameters));
        } catch (Exception ex) {
            Log.e(NativeBridge.lookup(565), String.format(Locale.US, logFormat, message, Arrays.toString(parameters)));
        }
    }
}
