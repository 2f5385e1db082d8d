/*
 * Supplies the SDK's handlers, connections, logger and timing values from one static place. Each
 * getter returns the static value held in its field when one is set, and otherwise a default.
 * Handlers fall back to a new instance, numbers fall back to a built-in constant while the field
 * holds -1, and backoff strategies fall back to the library's SHORT_WAIT or LONG_WAIT. A held
 * handler is first reconfigured with the given arguments and then returned.
 */
package unnamed;

import android.content.Context;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.BackoffStrategy;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class SdkFactory {
    private static ActivityHandler sdkHandler = null;
    private static ActivityPackageListener sessionHandler = null;
    private static ActivityPackageHandler packageHandler = null;
    private static ResultListener responseCallback = null;
    private static HttpsURLConnection cachedConnection = null;
    private static PackageHandler executionHandler = null;
    private static Logger logger = null;

    /**
     * -1 means unset, and the matching getter then returns its built-in default. For example,
     * getReadTimeout and getWriteTimeout give 60000, getPackageTimeout gives 1800000,
     * getInitialDelay gives 1000 and getPollInterval gives 10000.
     */
    private static long readTimeout = -1;
    private static long writeTimeout = -1;
    private static long packageTimeout = -1;
    private static long initialDelay = -1;
    private static long pollInterval = -1;

    private static BackoffStrategy shortBackoff = null;
    private static BackoffStrategy longBackoff = null;

    /**
     * With no held handler, a new PackageHandlerImpl is built on each call and is not stored. A
     * held handler is reused after handlePackage passes it the new arguments.
     */
    public static ActivityPackageHandler getPackageHandler(ResultListener responseCallback, ActivityPackage activityPackage, boolean isTestEnvironment,  boolean useDefaultTokenImpl) {
        if (packageHandler == null) {
            return new PackageHandlerImpl(responseCallback, activityPackage, isTestEnvironment, useDefaultTokenImpl);
        } else {
            packageHandler.handlePackage(responseCallback, activityPackage, isTestEnvironment, useDefaultTokenImpl);
            return packageHandler;
        }
    }

    /**
     * The only getter that stores what it creates, so after the first call every caller shares one
     * ConsoleLogger.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = new ConsoleLogger();
        }
        return logger;
    }

    /**
     * Same pattern as getPackageHandler: a new PackageSender is built on each call unless a
     * handler is held, and a held handler is reconfigured through configure.
     */
    public static ActivityHandler getSdkHandler(ResultListener event, Context appContext, boolean startPaused) {
        if (sdkHandler == null) {
            return new PackageSender(event, appContext, startPaused);
        } else {
            sdkHandler.configure(event, appContext, startPaused);
            return sdkHandler;
        }
    }

    public static ActivityPackageListener getSessionHandler(ActivityHandler sdkHandler) {
        if (sessionHandler == null) {
            return new PackageRequestSender(sdkHandler);
        } else {
            sessionHandler.onActivityHandlerSet(sdkHandler);
            return sessionHandler;
        }
    }

    public static PackageHandler getExecutionHandler(boolean isPaused) {
        if (executionHandler == null) {
            return new ActivityPackageSender(isPaused);
        } else {
            executionHandler.setEnabled(isPaused);
            return executionHandler;
        }
    }

    /**
     * A held connection is returned as it is, and the url is ignored. Otherwise a new connection
     * is opened and cast, and that cast throws ClassCastException when the url does not yield an
     * HTTPS connection.
     */
    public static HttpsURLConnection openConnection(URL url) throws IOException {
        if (cachedConnection == null) {
            return (HttpsURLConnection)url.openConnection();
        } else {
            return cachedConnection;
        }
    }

    /**
     * Makes the same choice as openConnection, but pairs the connection with the url in a
     * Connection.
     */
    public static Connection openWrapped(URL url) throws IOException {
        if (cachedConnection == null) {
            return new Connection((HttpsURLConnection) url.openConnection(), url);
        } else {
            return new Connection(cachedConnection, url);
        }
    }

    public static long getReadTimeout() {
        if (readTimeout == -1) {
            return 60000;
        } else {
            return readTimeout;
        }
    }

    public static long getWriteTimeout() {
        if (writeTimeout == -1) {
            return 60000;
        } else {
            return writeTimeout;
        }
    }

    public static long getPackageTimeout() {
        if (packageTimeout == -1) {
            return 1800000;
        } else {
            return packageTimeout;
        }
    }

    public static long getInitialDelay() {
        if (initialDelay == -1) {
            return 1000;
        } else {
            return initialDelay;
        }
    }

    public static BackoffStrategy getShortBackoff() {
        if (shortBackoff == null) {
            return BackoffStrategy.SHORT_WAIT;
        } else {
            return shortBackoff;
        }
    }

    public static BackoffStrategy getLongBackoff() {
        if (longBackoff == null) {
            return BackoffStrategy.LONG_WAIT;
        } else {
            return longBackoff;
        }
    }

    public static long getPollInterval() {
        if (pollInterval == -1) {
            return 10000;
        } else {
            return pollInterval;
        }
    }

    /**
     * Pairs a connection with the url it was opened for; both fields are package-visible and not
     * final.
     */
    public static class Connection {
        HttpsURLConnection connection = null;
        URL url = null;

        Connection(HttpsURLConnection connection, URL url) {
            this.connection = connection;
            this.url = url;
        }
    }
}
