package de.briritra.tracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import de.briritra.tracker.cfg.NMAppConfig;
import de.briritra.tracker.cfg.NMAppMethod;
import de.briritra.tracker.cfg.NMValueEncoding;
import de.briritra.tracker.measurement.RootMeasurement;
import de.briritra.tracker.net.HttpClientFactory;
import de.briritra.tracker.net.INMHttpClient;
import de.briritra.tracker.net.INMHttpResponse;
import de.briritra.tracker.net.NMAppConnection;
import de.briritra.tracker.net.NMHttpCookie;
import de.briritra.tracker.net.NMHttpStatus;
import de.briritra.tracker.net.NMTrackingTransmitter;
import de.briritra.tracker.param.NMAppParameters;
import de.briritra.tracker.session.NMAppSession;
import de.briritra.tracker.session.NMAppUvAttributes;
import de.briritra.tracker.session.NMSessionStore;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;
import de.briritra.tracker.util.NMSIDUtils;
import de.briritra.tracker.util.js.NMAppSessionState;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.strings.NativeBridge;

/**
 * Main implementation of the {@link INMAppTracker} interface.
 */
public class NMAppTracker implements INMAppTracker {

    /**
     * Callback for the completion of a background operation.
     * 
     * @see NMAppTracker
     */
    public interface NMAppCallback {
        /**
         * Called when an operation has been completed.
         * 
         * @param pResult
         *            the result of the operation, never {@code null}
         * 
         */
        public void completed(final NMAppResult pResult);
    }

    /**
     * Default parameters of the tracker.
     * 
     */
    static class NMDefaultParameters extends NMAppParameters {
        /**
         * Creates new instance without any values.
         * 
         */
        NMDefaultParameters() {
            /* Nothing to do */
        }

        /**
         * Creates new instance with the specified parameters as defaults.
         * 
         * @param pParameters
         *            parameters, can be {@code null}
         */
        NMDefaultParameters(final NMAppParameters pParameters) {
            super(pParameters);
        }

        /**
         * Sets the customer id to report
         * 
         * @param pCustomerId
         *            may be {@code null} or empty
         */
        void setCustomerId(final String pCustomerId) {
            // Null or empty values are accepted as they are.
            setSingleValue(NativeBridge.lookupString(1424), pCustomerId);
        }
    }

    /** The tracker instance */
    private static NMAppTracker sInstance;

    /**
     * Returns a String which defines the user agent for this application.
     * 
     * @param pContext
     *            the context to use for resolving
     * @return the user agent, never {@code null}
     */
    public static String getUserAgent(final Context pContext) {
        // Kept as the version when the package info cannot be read.
        String vVersion = NativeBridge.lookupString(2012);
        String vAppName = null;

        try {
            final PackageInfo vPackageInfo = pContext.getPackageManager().getPackageInfo(
                pContext.getPackageName(),
                0);
            vVersion = vPackageInfo.versionName;
            // Only a label given as a resource is resolved. Without one, the package name below is
            // used as the application name.
            if (vPackageInfo.applicationInfo.labelRes != 0) {
                vAppName = pContext.getString(vPackageInfo.applicationInfo.labelRes);
            }
        } catch (final PackageManager.NameNotFoundException vException) {
            /* Thrown by getPackageInfo(..) if the package is not found, ignore */
            NMLogger.w(NMLogTag.Param, NativeBridge.lookupString(2015), vException);
        } catch (final RuntimeException vException) {
            /* Thrown by Context.getString(..) if the label can't be resolved, ignore */
            NMLogger.w(NMLogTag.Param, NativeBridge.lookupString(2016), vException);
        }

        /* ensure name is set */
        if (vAppName == null) {
            vAppName = pContext.getPackageName();
        }

        return String.format(
            Locale.getDefault(),
            NativeBridge.lookupString(2013),
            NativeBridge.lookupString(2014),
            1,
            vAppName,
            vVersion);
    }

    /**
     * Creates a new instance of {@link INMAppTracker}
     * 
     * @param pConfig
     *            the configuration to use
     * @return the tracker instance or {@code null} if there were configuration errors
     */
    public static INMAppTracker newInstance(final NMAppConfig pConfig) {
        NMAppTracker vRet = new NMAppTracker();
        // configure(NMAppConfig) always returns Success, so this factory never returns null. The
        // restart snapshot is taken only after configuration succeeded.
        NMAppResult vResult = vRet.configure(pConfig);
        if (vResult == NMAppResult.Success) {
            vRet.prepareRestartValues();
        } else {
            vRet = null;
        }

        return vRet;
    }

    /**
     * Creates a new instance of {@link INMAppTracker}.
     * 
     * @param pConfigReader
     *            the reader of the configuration, must not be {@code null}
     * @return the tracker instance or {@code null} if there were configuration errors
     */
    public static INMAppTracker newInstance(final Reader pConfigReader) {
        final NMAppConfig vConfig = new NMAppConfig(pConfigReader);
        NMAppTracker vRet = new NMAppTracker();
        NMAppResult vResult = vRet.configure(vConfig);
        if (vResult == NMAppResult.Success) {
            /* configuration read properly, keep it for restarts and return tracker instance */
            vRet.prepareRestartValues();
        } else {
            /* failed to configure */
            vRet = null;
        }

        return vRet;
    }

    /**
     * Creates a new instance of {@link INMAppTracker}
     * 
     * @param pTrackerURL
     *            the URL to use, must not be {@code null}
     * @return the tracker instance or {@code null} if there were configuration errors
     */
    public static INMAppTracker newInstance(final String pTrackerURL) {
        NMAppTracker vRet = new NMAppTracker();
        // A malformed URL makes configure return InvalidState, and the factory then returns null.
        NMAppResult vResult = vRet.configure(pTrackerURL);
        if (vResult == NMAppResult.Success) {
            vRet.prepareRestartValues();
        } else {
            vRet = null;
        }

        return vRet;
    }

    /** The web connection holding the HTTP client */
    protected NMAppConnection mAppConnection;

    /** The external configuration */
    protected NMAppConfig mConfiguration;

    /** Flag for processed initial fetch */
    protected boolean mConfigFetched;

    /** The current application context */
    private Context mContext;

    /**
     * The execution unit used by the tracker
     * 
     * @see #createExecutor()
     */
    protected ThreadPoolExecutor mExecutor;

    /** The HTTP client used by the tracker */
    protected INMHttpClient mHttpClient;

    /** The session used */
    protected NMAppSession mSession;

    /** The transmission queue */
    protected NMTrackingTransmitter mTransmitter;

    /** Callback for transmitter start */
    private NMAppCallback mTransmitterStartCallback;

    /** The restart configuration */
    protected NMAppConfig mRestartConfiguration;

    /** The default parameters */
    protected NMDefaultParameters mDefaultParameters;

    /** The restart default parameters */
    protected NMDefaultParameters mRestartParameters;

    /**
     * Difference between the client time and the tracker time, passed on to the transmitter.
     */
    protected long mTimeShift;

    /** The active measurements */
    protected final Map<String, RootMeasurement> mActiveMeasurements = new HashMap<String, RootMeasurement>();

    /** Lock for active measurements */
    final ReadWriteLock mMeasurementLock = new ReentrantReadWriteLock();

    /**
     * Locks synchronizing state changes, each modifying operations acquires the write lock, all
     * read operations acquire the read lock.
     */
    final ReadWriteLock mStateLock = new ReentrantReadWriteLock();

    /** Action sequence, incremented for every action created */
    protected AtomicInteger mActionSequence;

    /** The uv attributes store */
    protected NMAppUvAttributes mUvAttributes;

    /** Lock for locking {@link #mUvAttributes} */
    final ReadWriteLock mUvLock = new ReentrantReadWriteLock();

    /**
     * Creates a new instance, protected access for the factory methods.
     */
    protected NMAppTracker() {
        mActionSequence = new AtomicInteger();
        mConfiguration = new NMAppConfig();
        mDefaultParameters = new NMDefaultParameters();

        /* add an uncaught exception handler to send these exceptions */
        final Thread.UncaughtExceptionHandler vHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Each constructed tracker wraps whatever default handler was installed before it, so
        // several instances chain their handlers. A report is sent only while this instance has a
        // transmitter, which is when mContext has been set by a session start.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void uncaughtException(final Thread pThread, final Throwable pThrowable) {
                final NMTrackingTransmitter vTransmitter = getTransmitter();
                if (vTransmitter != null) {
                    sendUnhandledException(pThrowable);
                    endSession(mContext, false);
                }

                // Always delegated afterwards so that the previous handler's behaviour, such as
                // terminating the process, still applies after reporting.
                vHandler.uncaughtException(pThread, pThrowable);
            }
        });
    }

    /**
     * Creates the executor for the tracker.
     * 
     * @return the executor, never {@code null}
     * @see #mExecutor
     */
    private ThreadPoolExecutor createExecutor() {
        // Two fixed daemon threads at minimum priority with an unbounded queue. Submissions are
        // therefore never rejected for lack of capacity, only after shutdown. Because core and
        // maximum size are equal, the keep-alive time has no effect.
        return new ThreadPoolExecutor( /* corePoolSize */2,
            /* maximumPoolSize */2,
            /* keepAliveTime */0,
            /* unit */TimeUnit.MILLISECONDS,
            /* workQueue */new LinkedBlockingQueue<Runnable>(),
            /* threadFactory */new ThreadFactory() {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public Thread newThread(final Runnable pRunnable) {
                    final Thread vRet = new Thread(pRunnable);
                    if (NMLogger.isLoggable(NMLogTag.Transfer, Log.VERBOSE)) {
                        // Threads are named only when verbose transfer logging is enabled.
                        vRet.setName(NativeBridge.lookupString(14441));
                    }
                    vRet.setDaemon(true);
                    vRet.setPriority(Thread.MIN_PRIORITY);
                    return vRet;
                }
            }) {
            /**
             * {@inheritDoc}
             */
            @Override
            protected void afterExecute(final Runnable pRunnable, final Throwable pThrowable) {
                super.afterExecute(pRunnable, pThrowable);
                // Tasks passed through submit() are wrapped in a FutureTask, which captures their
                // exceptions. For such tasks pThrowable is null here, and the task's own exception
                // is not logged by this hook.
                if (pThrowable != null) {
                    if (NMLogger.isLoggable(NMLogTag.Transfer, Log.ERROR)) {
                        NMLogger
                            .e(
                                NMLogTag.Transfer,
                                NativeBridge.lookupString(14461) + pRunnable + NativeBridge.lookupString(14462)
                                    + NativeBridge.lookupString(14463),
                                pThrowable);
                    }
                } else {
                    if (NMLogger.isLoggable(NMLogTag.Transfer, Log.VERBOSE)) {
                        NMLogger.v(NMLogTag.Transfer, NativeBridge.lookupString(14464) + pRunnable);
                    }
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            protected void beforeExecute(final Thread pThread, final Runnable pRunnable) {
                super.beforeExecute(pThread, pRunnable);
                if (NMLogger.isLoggable(NMLogTag.Transfer, Log.VERBOSE)) {
                    NMLogger.v(
                        NMLogTag.Transfer,
                        NativeBridge.lookupString(14465) + pRunnable + NativeBridge.lookupString(14466)
                            + NativeBridge.lookupString(14467) + pThread);
                }
            }
        };

    }

    /**
     * Creates a new tracking transmitter for this instance, uses the current configuration of the
     * tracker.
     * 
     * @param pContext
     *            the context to use while creating resources
     * @return the transmitter, never {@code null}
     * @see #mTransmitter
     */
    private NMTrackingTransmitter createTransmitter(final Context pContext) {
        // Uses mExecutor, mSession and mConfiguration as they are at the moment of the call, so
        // these must be assigned before it.
        return new NMTrackingTransmitter(
            /* context */pContext,
            /* executor */mExecutor,
            /* client */getHttpClient(pContext),
            /* connection */getAppConnection(pContext),
            /* config */mConfiguration,
            /* session */mSession);
    }

    /**
     * Fetches the tracker configuration from the tracker site using
     * {@link NMAppConfig#getConfigURL()}.
     * 
     * Executed in a background thread started by
     * {@link #startTransmitter(Context, NMTrackingTransmitter)}.
     * 
     * @param pContext
     *            the context to use, never {@code null}
     * @param pConfig
     *            the copy of the configuration that the fetched values are merged into
     * @return the result of the operation, never {@code null} or {@link NMAppResult#Success} if the
     *         configuration was fetched
     */
    private NMAppResult fetchTrackerConfiguration(final Context pContext,
        final NMAppConfig pConfig) {
        NMAppResult vRet = NMAppResult.Success;
        // Reset first so that a failed or cookie-less fetch leaves a shift of 0 and not the value
        // from an earlier session.
        mTimeShift = 0;

        final INMHttpClient vHttpClient = getHttpClient(pContext);
        try {
            final URL vConfigUrl = pConfig.getConfigURL();
            if (vConfigUrl != null) {
                final INMHttpResponse vResponse =
                    vHttpClient.openUrl( /* url */vConfigUrl,
                        /* method */NMAppMethod.Get,
                        /* user */pConfig.getTrackerUser(),
                        /* password */pConfig.getTrackerPassword(),
                        /* content */null,
                        /* encoding */"UTF8",
                        /* valueEncoding */NMValueEncoding.Plain,
                        /* headers */null,
                        /* timeout */pConfig.getTransmissionTimeout() * 1000L);

                // Taken after the response is available, so the time shift includes the request's
                // latency.
                final long vReqTime = System.currentTimeMillis();

                final NMHttpStatus vStatus = vResponse.getStatus();
                final InputStream vIn = vResponse.getContentStream();

                if (vStatus.getStatusCode() == HttpURLConnection.HTTP_OK) {

                    if (NMLogger.isLoggable(NMLogTag.Tracker, Log.VERBOSE)) {
                        NMLogger.w(
                            NMLogTag.Tracker,
                            "Configuration fetched with status: " + vStatus);
                    }

                    /* Check and update the timeshift information from the response */
                    final NMHttpCookie vCookie = vHttpClient.getCookie(vResponse, "NETMIND_SID");
                    if (vCookie != null) {
                        final Long vTimeStamp = NMSIDUtils.getTrackerTimestamp(vCookie.getValue());
                        if (vTimeStamp != null) {
                            // The cookie timestamp is subtracted from the local time taken after
                            // the response arrived, so network latency is part of the shift. For
                            // example, a request time of 1,000,750 and a cookie timestamp of
                            // 1,000,000 give a shift of 750. A positive shift means the local
                            // clock is ahead.
                            final long vTimeShift = vReqTime - vTimeStamp;
                            mTimeShift = vTimeShift;
                        }
                    }

                    final InputStreamReader vReader = new InputStreamReader(vIn, "UTF-8");
                    pConfig.merge(vReader);
                    // Set only after the merge returned, so the flag never reports a configuration
                    // that failed to parse.
                    mConfigFetched = true;
                } else {
                    if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                        NMLogger.w(
                            NMLogTag.Tracker,
                            "Could not fetch tracker configuration at " + vConfigUrl + ": "
                                + vStatus);
                    }

                    vRet = NMAppResult.TransmissionFailed;
                }

                try {
                    // Runs for every status, including non-200 responses, so the response content
                    // is consumed in both cases. It is not reached when openUrl or the merge
                    // throws.
                    vHttpClient.consumeContent(vResponse);
                } catch (final Exception vException) {
                    /* Don't know what happened, best to log exception */
                    if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                        NMLogger.w(NMLogTag.Tracker, "Could not close content stream", vException);
                    }
                }
            } else {
                if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                    NMLogger.w(NMLogTag.Tracker, "Could not fetch configuration from tracker, no URL");
                }

                vRet = NMAppResult.InvalidState;
            }
        } catch (final IOException vException) {
            if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                NMLogger.w(NMLogTag.Tracker, "Could not fetch configuration from tracker", vException);
            }

            vRet = NMAppResult.TransmissionFailed;
        } catch (final Exception vException) {
            /* Don't know what happened, best to log exception */
            if (NMLogger.isLoggable(NMLogTag.Tracker, Log.ERROR)) {
                NMLogger.e(NMLogTag.Tracker, "Could not fetch configuration from tracker", vException);
            }

            vRet = NMAppResult.Failure;
        }

        if (NMLogger.isLoggable(NMLogTag.Tracker, Log.DEBUG)) {
            NMLogger.d(NMLogTag.Tracker, "Tracker configuration: " + vRet);
        }

        return vRet;
    }

    /**
     * Retrieves the application connection instance for this tracker.
     * 
     * @param pContext
     *            the context to use, never {@code null}
     * @return the instance of the application connection, never {@code null}
     */
    private NMAppConnection getAppConnection(final Context pContext) {
        // Created on first use and kept across sessions; cleanupTransmitter does not reset it.
        if (mAppConnection == null) {
            mAppConnection = new NMAppConnection(pContext);
        }

        return mAppConnection;
    }

    /**
     * Retrieves the singleton instance of the tracker used for internal tracking.
     * 
     * @return the instance, never {@code null}
     */
    public static synchronized INMAppTracker getInstance() {
        // Lazily created under the class lock, so concurrent first calls build one instance only.
        if (sInstance == null) {
            sInstance = new NMAppTracker();

            /* read the tracker configuration from the default resource */
            final InputStream vIn =
                NMAppTracker.class.getResourceAsStream(NativeBridge.lookupString(2008));

            if (NMLogger.isLoggable(NMLogTag.Tracker, Log.DEBUG)) {
                NMLogger.d(NMLogTag.Tracker, NativeBridge.lookupString(2009) + vIn);
            }

            if (vIn != null) {
                Reader vConfigReader = null;
                try {
                    vConfigReader = new InputStreamReader(vIn, NativeBridge.lookupString(2010));
                    sInstance.mConfiguration.merge(vConfigReader);
                } catch (final UnsupportedEncodingException vException) {
                    NMLogger.e(
                        NMLogTag.Tracker,
                        NativeBridge.lookupString(2011),
                        vException);
                } finally {
                    if (vConfigReader != null) {
                        try {
                            vConfigReader.close();
                        } catch (final IOException ignored) {
                            /* Nothing to do, can't help anyway */
                        }
                    }
                }

                /* set the customer id default parameter */
                sInstance.mDefaultParameters.setCustomerId(sInstance.mConfiguration.getCustomerId());
            }

            // Taken whether or not the resource was found; without it the restart values stay
            // empty.
            sInstance.prepareRestartValues();
        }

        return sInstance;
    }

    /**
     * Retrieves the transmitter under the read lock of the state.
     * 
     * @return the transmitter for the current application, may be {@code null}
     */
    private NMTrackingTransmitter getTransmitter() {
        // The lock only makes the latest assignment visible. Callers use the returned reference
        // after unlocking, so the transmitter may be stopped while they use it.
        mStateLock.readLock().lock();
        try {
            return mTransmitter;
        } finally {
            mStateLock.readLock().unlock();
        }
    }

    /**
     * Handles the campaign information if present, called once at session start using the vending
     * referrer.
     * 
     * @param pContext
     *            the context, never {@code null}
     * @param pDebug
     *            whether debug mode or not
     */
    private void performCampaignHandling(final Context pContext, final boolean pDebug) {
        /* get the vending referer */
        final NMSessionStore vSessionStore = NMSessionStore.getInstance();
        final String vReferrer = vSessionStore.getVendingReferrer(pContext);
        if (vReferrer != null) {
            final NMAppAction vAction = createAction(pContext, NativeBridge.lookupString(2017));
            vAction.setCampaign(vReferrer);
            vAction.setClick(false);

            if (pDebug) {
                NMLogger.v(NMLogTag.Tracker, NativeBridge.lookupString(2018) + vAction
                    + NativeBridge.lookupString(2019) + vReferrer);
            }

            final NMAppResult vResult = sendAction(vAction, true);
            if (vResult == NMAppResult.Success) {
                // The referrer is cleared only after a successful blocking send; after a failure
                // it stays stored and is sent again at the next session start.
                NMSessionStore.getInstance().setVendingReferrer(pContext, null);
            } else {
                NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2020) + vResult);
            }
        }
    }

    /**
     * Stores the current uv attributes to storage.
     * 
     * @param pContext
     *            the context, never {@code null}
     * @param pSession
     *            the session store, or {@code null} if storage is not supported
     * @param pAttributes
     *            the uv attributes to store, external execution may modify this but transmitters
     *            must not access these in parallel
     */
    private void scheduleUvStore(final Context pContext,
        final NMAppSession pSession,
        final NMAppUvAttributes pAttributes) {
        if (pAttributes == null) {
            NMLogger.d(NMLogTag.Tracker, "No uv attributes to schedule store\u201a");

            return;
        }

        {
            final ThreadPoolExecutor vExecutor = mExecutor;
            // Storing is skipped silently when nothing changed, when there is no session, or when
            // the executor is missing or shut down.
            if (pAttributes.isDirty() && (pSession != null) && (vExecutor != null)
                && !vExecutor.isShutdown()) {

                try {
                    vExecutor.submit(new Runnable() {

                        /**
                         * {@inheritDoc}
                         */
                        @Override
                        public void run() {
                            // The application context is used in the background task so that the
                            // task does not keep the caller's context alive.
                            pSession.storeUvAttributes(pContext.getApplicationContext());
                        }
                    });
                } catch (final RuntimeException vException) {
                    NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2021), vException);
                }
            }
        }
    }

    /**
     * Starts the gathering process for the transmitter instance.
     * 
     * @param pContext
     *            the context
     * @return the result of the operation, never {@code null}
     * @see #startTransmitter(Context, NMTrackingTransmitter)
     */
    private NMAppResult triggerTransmitterStart(final Context pContext) {

        // Captured now, on the calling thread, so that startTransmitter can tell whether this
        // transmitter is still the current one when the task runs. Taking the read lock while the
        // caller holds the write lock is allowed by ReentrantReadWriteLock.
        final NMTrackingTransmitter vTransmitter = getTransmitter();
        NMAppResult vRet;
        try {
            // mExecutor must already be set; both callers create it just before this call. A
            // rejected submission is reported as Failure.
            mExecutor.submit(new Runnable() {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void run() {
                    startTransmitter(pContext, vTransmitter);
                }
            });
            vRet = NMAppResult.Success;
        } catch (final RuntimeException vException) {
            NMLogger.e(NMLogTag.Tracker, NativeBridge.lookupString(2022), vException);
            vRet = NMAppResult.Failure;
        }

        return vRet;
    }

    /**
     * Cleans up the transmitter of this instance.
     * 
     * Automatically acquires, uses, and releases the write lock for the state.
     * 
     * @return the result of the operation, see {@link NMTrackingTransmitter#stop()}, or
     *         {@link NMAppResult#Success} if there was no transmitter
     */
    protected NMAppResult cleanupTransmitter() {
        // Stays Success when there is no transmitter, and nothing is reset in that case. The
        // method is reentrant for callers that already hold the state write lock.
        NMAppResult vRet = NMAppResult.Success;
        mStateLock.writeLock().lock();
        try {
            if (mTransmitter != null) {
                vRet = mTransmitter.stop();

                /* clear settings, set from restart if available */
                mTransmitter = null;

                if (mRestartConfiguration != null) {
                    // A fresh copy is made each time, so the restart snapshot itself is never
                    // modified by the next session. Without restart values, the configuration and
                    // the default parameters become null.
                    mConfiguration = new NMAppConfig(mRestartConfiguration);
                } else {
                    mConfiguration = null;
                }

                if (mRestartParameters != null) {
                    mDefaultParameters = new NMDefaultParameters(mRestartParameters);
                } else {
                    mDefaultParameters = null;
                }

                /* remove all measurements */
                mMeasurementLock.writeLock().lock();
                try {
                    mActiveMeasurements.clear();
                } finally {
                    mMeasurementLock.writeLock().unlock();
                }
            }
        } finally {
            mStateLock.writeLock().unlock();
        }
        return vRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult configure(final NMAppConfig pConfig) {
        NMAppResult vResult = NMAppResult.Success;
        if (pConfig != null) {
            mStateLock.writeLock().lock();
            try {
                /* add additional configured values, overrides any defaults */
                mConfiguration.merge(pConfig);
                mDefaultParameters.setCustomerId(pConfig.getCustomerId());
            } finally {
                mStateLock.writeLock().unlock();
            }
        }

        return vResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult configure(final String pTrackerURL) {
        NMAppResult vResult = NMAppResult.Success;
        mStateLock.writeLock().lock();

        try {
            // On a malformed URL the previously configured tracker URL is kept and InvalidState is
            // returned.
            this.mConfiguration.setTrackerURL(new URL(pTrackerURL));
        } catch (final MalformedURLException vException) {
            NMLogger.e(NMLogTag.Tracker, NativeBridge.lookupString(2023), vException);
            vResult = NMAppResult.InvalidState;
        } finally {
            mStateLock.writeLock().unlock();
        }

        return vResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult configure(final String pTrackerURL, final NMAppConfig pConfig) {
        mStateLock.writeLock().lock();
        try {
            /* set external, set tracker overrides */
            NMAppResult vResult = configure(pConfig);
            if (vResult == NMAppResult.Success) {
                vResult = configure(pTrackerURL);
            }

            return vResult;
        } finally {
            mStateLock.writeLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppAction createAction(final Context pContext, final String pActionName) {
        mStateLock.readLock().lock();
        /* !! ensure a reference to the state is copied before unlocking !! */
        try {
            return new NMAppAction(
                /* context */pContext,
                /* connection */getAppConnection(pContext),
                /* trackerName */mConfiguration.getAppName(),
                /* trackerVersion */mConfiguration.getAppLogicalVersion(),
                /* action */pActionName,
                /* sequence */mActionSequence.getAndIncrement(),
                /* defaultParameters */mDefaultParameters);
        } finally {
            mStateLock.readLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppAction createAction(final Context pContext,
        final String pActionName,
        final NMAppParameters pParameters) {
        mStateLock.readLock().lock();
        /* !! ensure a reference to the state is copied before unlocking !! */
        try {
            return new NMAppAction(
                /* context */pContext,
                /* connection */getAppConnection(pContext),
                /* trackerName */mConfiguration.getAppName(),
                /* trackerVersion */mConfiguration.getAppLogicalVersion(),
                /* action */pActionName,
                /* sequence */mActionSequence.getAndIncrement(),
                new NMAppParameters(mDefaultParameters).merge(pParameters));
        } finally {
            mStateLock.readLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppAction createAction(final Context pContext,
        final String pActionName,
        final Map<String, Object> pParameters) {
        mStateLock.readLock().lock();
        /* !! ensure a reference to the state is copied before unlocking !! */
        try {
            return new NMAppAction(
                /* context */pContext,
                /* connection */getAppConnection(pContext),
                /* trackerName */mConfiguration.getAppName(),
                /* trackerVersion */mConfiguration.getAppLogicalVersion(),
                /* action */pActionName,
                /* sequence */mActionSequence.getAndIncrement(),
                new NMAppParameters(mDefaultParameters).setAllValues(pParameters));
        } finally {
            mStateLock.readLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppAction createError(final Context pContext,
        final String pActionName,
        final String pName,
        final String pMessage) {
        final NMAppAction vRet = createAction(pContext, pActionName);
        vRet.setError(pName, pMessage);
        return vRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppAction createError(final Context pContext,
        final String pActionName,
        final String pName,
        final String pMessage,
        final Throwable pThrowable) {
        final NMAppAction vRet = createAction(pContext, pActionName);
        vRet.setError(pName, pMessage, pThrowable);
        return vRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppAction createError(final Context pContext,
        final String pActionName,
        final Throwable pThrowable) {
        final NMAppAction vRet = createAction(pContext, pActionName);
        vRet.setError(pThrowable);
        return vRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppAction endMeasurement(final String pRootTaskName, final String pSubTaskName) {
        // The action is created and returned even when the root task is unknown; in that case it
        // carries no measurement.
        final NMAppAction vRet = createAction(mContext, pSubTaskName);

        mMeasurementLock.writeLock().lock();
        try {
            // Removed rather than read, so each root measurement can be ended only once; a second
            // end finds nothing and only logs.
            final RootMeasurement vMeasurement = mActiveMeasurements.remove(pRootTaskName);
            if (vMeasurement != null) {
                vMeasurement.end(pSubTaskName);
                vRet.setMeasurement(vMeasurement);
            } else {
                if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                    NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2024)
                        + pRootTaskName + NativeBridge.lookupString(2025) + pSubTaskName);
                }
            }
        } finally {
            mMeasurementLock.writeLock().unlock();
        }

        return vRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult endSession(final Context pContext, final boolean pBlock) {
        NMAppResult vRet = NMAppResult.Success;
        mStateLock.writeLock().lock();
        try {
            // Must run before mExecutor is cleared, because scheduleUvStore skips storing when
            // there is no executor.
            scheduleUvStore(pContext, mSession, mUvAttributes);

            /* release the executor */
            mExecutor = null;

            // A blocking end flushes pending actions before the transmitter is stopped. Sessions
            // are stored only when a transmitter existed.
            if (mTransmitter != null) {
                if (pBlock) {
                    mTransmitter.flush(true);
                }
                vRet = cleanupTransmitter();
                NMSessionStore.getInstance().storeSessions(pContext, false);
            }

            /* clear settings */
            mTransmitter = null;
            mUvAttributes = null;
        } catch (final RuntimeException vException) {
            if (NMLogger.isLoggable(NMLogTag.Tracker, Log.ERROR)) {
                NMLogger.e(NMLogTag.Tracker, NativeBridge.lookupString(2026), vException);
            }
            // Any runtime failure while ending is reported as BufferDropped. The write lock is
            // still released.
            vRet = NMAppResult.BufferDropped;
        } finally {
            mStateLock.writeLock().unlock();
        }

        return vRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void endSubMeasurement(final String pRootTaskName,
        final String pParent,
        final String pWorker) {
        mMeasurementLock.readLock().lock();
        try {
            /* lookup the measurement */
            final RootMeasurement vMeasurement = mActiveMeasurements.get(pRootTaskName);
            if (vMeasurement != null) {
                vMeasurement.endSubTask(pParent, pWorker);
            } else {
                /* measurement hasn't started */
                if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                    NMLogger.w(
                        NMLogTag.Tracker,
                        NativeBridge.lookupString(2027) + pRootTaskName + NativeBridge.lookupString(2028)
                            + pParent + NativeBridge.lookupString(2029) + pWorker);
                }
            }
        } finally {
            mMeasurementLock.readLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult flush(final boolean pBlock) {
        final NMTrackingTransmitter vTransmitter = getTransmitter();
        NMAppResult vRet;
        if (vTransmitter != null) {
            vRet = vTransmitter.flush(pBlock);
        } else {
            if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2030));
            }
            vRet = NMAppResult.InvalidState;
        }

        return vRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getActionSequence() {
        // Returns the number the next created action will get. For example, after three actions
        // created from 0 it returns 3.
        return mActionSequence.get();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppParameters getDefaultParameters() {
        mStateLock.readLock().lock();
        try {
            return mDefaultParameters;
        } finally {
            mStateLock.readLock().unlock();
        }
    }

    /**
     * Retrieves the HTTP client instance for this tracker.
     * 
     * @param pContext
     *            the context to use, never {@code null}
     * @return the instance of the HTTP client, never {@code null}
     */
    protected INMHttpClient getHttpClient(final Context pContext) {
        // Built once from the configuration and user agent current at first use. Later
        // configuration changes, including a fetched configuration, do not rebuild it.
        if (mHttpClient == null) {
            mHttpClient =
                HttpClientFactory.getInstance().createHttpClient(
                    mConfiguration,
                    NativeBridge.lookupString(2031),
                    getUserAgent(pContext),
                    mConfiguration.getTransmissionTimeout());
            NMLogger.v(NMLogTag.Tracker, NativeBridge.lookupString(2032) + mHttpClient);
        }
        return mHttpClient;
    }

    /**
     * Retrieves the session currently used by the tracker.
     * 
     * @return the session, may be {@code null}
     */
    protected NMAppSession getSession() {
        mStateLock.readLock().lock();
        try {
            return mSession;
        } finally {
            mStateLock.readLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppSessionState getState() {
        mStateLock.readLock().lock();
        try {
            // getSession takes the read lock again while it is already held; reentrant read
            // locking allows this.
            final NMAppSession vSession = getSession();

            if (vSession != null) {
                return new NMAppSessionState(
                    vSession.getNetmindSID(),
                    vSession.getNetmindPermSID(),
                    vSession.getLastTransmittedAction(),
                    vSession.getLastAction(),
                    mActionSequence.get());
            }
        } finally {
            mStateLock.readLock().unlock();
        }
        // Without a session, empty identifiers and sequence 0 are returned, not the current
        // sequence.
        return new NMAppSessionState(null, null, null, null, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTrackerURL() {
        String vURL = null;
        mStateLock.readLock().lock();
        try {
            // Returns null while the configuration is not valid.
            if (this.mConfiguration.isValid()) {
                vURL = mConfiguration.getTrackerURL().toString();
            }
        } finally {
            mStateLock.readLock().unlock();
        }

        return vURL;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getUvValue(final Context pContext, final String pName) {
        Object vRet;
        mUvLock.readLock().lock();
        try {
            final NMAppUvAttributes vAttributes = this.mUvAttributes;
            if (vAttributes != null) {
                // Returns null both for a missing name and when no session was started; only the
                // latter is logged.
                vRet = vAttributes.getValue(pName);
            } else {
                vRet = null;
                NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2033) + pName);
            }
        } finally {
            mUvLock.readLock().unlock();
        }

        return vRet;
    }

    /**
     * Fetches the values used as restart values.
     * <p>
     * The current values are stored for reuse, they must not be modified afterwards. Configuration
     * should not be used afterwards either, it may be used in parts.
     * 
     */
    protected void prepareRestartValues() {
        if (mConfiguration != null) {
            // The snapshot is a copy, so later merges into the live configuration, such as a
            // fetched configuration, do not reach later sessions.
            mRestartConfiguration = new NMAppConfig(mConfiguration);
        } else {
            mConfiguration = null;
        }

        if (mDefaultParameters != null) {
            mRestartParameters = new NMDefaultParameters(this.mDefaultParameters);
        } else {
            mRestartParameters = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppAction removeUvValue(final Context pContext, final String pName) {
        mStateLock.readLock().lock();
        mUvLock.writeLock().lock();
        try {
            final NMAppUvAttributes vAttributes = this.mUvAttributes;
            final NMAppSession vSession = getSession();
            if ((vAttributes != null) && (vSession != null)) {
                vAttributes.removeValue(pName);
                scheduleUvStore(pContext, vSession, vAttributes);
            } else {
                NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2035) + pName);
            }

            // The action is returned even without a session and is not sent here; the caller
            // decides whether to send it.
            final NMAppAction vAction =
                createAction(pContext, NativeBridge.lookupString(2034));
            vAction.setAutoUvAttributes(vSession, false);

            return vAction;
        } finally {
            mUvLock.writeLock().unlock();
            mStateLock.readLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult resumeSession(final Context pContext,
        final String pNetmindSID,
        final String pSalt,
        final Long pLastGlobalMobileId,
        final Long pLastTransmittedGlobalMobileId,
        final int pActionSequence) {
        NMAppResult vRet = NMAppResult.Success;
        mStateLock.writeLock().lock();
        try {
            if (mConfiguration.isValid()) {
                // The application context is stored, so the tracker does not hold on to an
                // activity.
                final Context vAppContext = pContext.getApplicationContext();
                /* remember the application context */
                mContext = vAppContext;

                /* ensure there isn't a transmitter left over */
                cleanupTransmitter();

                /* resume the session, the transmitter created below copies it */
                mSession =
                    NMSessionStore.getInstance().resumeSession(
                        pContext,
                        mConfiguration.getTrackerURL().toString(),
                        pNetmindSID,
                        pSalt,
                        pLastGlobalMobileId,
                        pLastTransmittedGlobalMobileId);

                /* create executors and transmitter, pass session on transmitter creation */
                mExecutor = createExecutor();
                // Called after cleanupTransmitter has replaced mConfiguration with the restart
                // copy, so the resumed session starts from the restart configuration.
                mTransmitter = createTransmitter(pContext);

                /* set sequence */
                mActionSequence.set(pActionSequence);

                /* load the uv attributes and record the session start */
                mUvLock.writeLock().lock();
                try {
                    mUvAttributes = mSession.getUvAttributes(pContext);
                    mUvAttributes.addSessionStart(System.currentTimeMillis());
                } finally {
                    mUvLock.writeLock().unlock();
                }

                /* start the transmitter in the background */
                triggerTransmitterStart(pContext);
            } else {
                if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                    NMLogger.w(NMLogTag.Tracker, "Could not resume session, invalid configuration");
                }
                vRet = NMAppResult.InvalidState;
            }
        } catch (final RuntimeException vException) {
            if (NMLogger.isLoggable(NMLogTag.Tracker, Log.ERROR)) {
                NMLogger.e(NMLogTag.Tracker, "Could not resume tracking session", vException);
            }

            vRet = NMAppResult.TransmissionFailed;
        } finally {
            mStateLock.writeLock().unlock();
        }

        return vRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendAction(final Context pContext,
        final String pActionName,
        final NMAppParameters pParameters,
        final boolean pBlock) {
        return sendAction(createAction(pContext, pActionName, pParameters), pBlock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendAction(final Context pContext,
        final String pActionName,
        final Map<String, Object> pParameters,
        final boolean pBlock) {
        return sendAction(createAction(pContext, pActionName, pParameters), pBlock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendAction(final Context pContext,
        final String pActionName,
        final boolean pBlock) {
        return sendAction(createAction(pContext, pActionName), pBlock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendAction(final Context pContext,
        final String pActionName,
        final boolean pClick,
        final NMAppParameters pParameters,
        final boolean pBlock) {
        final NMAppAction vAction = createAction(pContext, pActionName, pParameters);
        vAction.setClick(pClick);
        return sendAction(vAction, pBlock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendAction(final NMAppAction pAction) {
        return sendAction(pAction, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendAction(final NMAppAction pAction,
        final NMAppMethod pMethod,
        final boolean pBlock) {
        /*
         * Creates copy of transmitter reference, the tracker may be ended in the meantime and the
         * transmitter be set to {@code null} afterwards, the transmitter instance will remain the
         * same
         */
        NMAppResult vRet = NMAppResult.InvalidState;
        // InvalidState when no session is running; the action is then dropped.
        final NMTrackingTransmitter vTransmitter = getTransmitter();
        if (vTransmitter != null) {
            vRet = vTransmitter.send(pAction, pMethod, pBlock);
        } else if (NMLogger.isLoggable(NMLogTag.Tracker, Log.DEBUG)) {
            NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2036));
        }

        return vRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendAction(final NMAppAction pAction, final boolean pBlock) {
        // The method is read from the live configuration at each send, so a fetched configuration
        // can change it.
        return sendAction(pAction, mConfiguration.getTransmissionMethod(), pBlock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendError(final Context pContext,
        final String pActionName,
        final String pName,
        final String pMessage,
        final Throwable pThrowable,
        final boolean pBlock) {
        return sendAction(createError(pContext, pActionName, pName, pMessage, pThrowable), pBlock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendError(final Context pContext,
        final String pActionName,
        final String pName,
        final String pMessage,
        final boolean pBlock) {
        return sendAction(createError(pContext, pActionName, pName, pMessage), pBlock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendError(final Context pContext,
        final String pActionName,
        final Throwable pThrowable,
        final boolean pBlock) {
        return sendAction(createError(pContext, pActionName, pThrowable), pBlock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult sendMeasurement(final String pRootTaskName, final String pSubTaskName) {
        final NMAppAction vAction = endMeasurement(pRootTaskName, pSubTaskName);

        NMAppResult vReturnCode;
        // Only an action that holds this value is sent. Otherwise nothing is transmitted and
        // InvalidState is returned.
        if (vAction.hasValue(NativeBridge.lookupString(2037))) {
            vReturnCode = sendAction(vAction);
        } else {
            if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2038)
                    + pRootTaskName + NativeBridge.lookupString(2039));
            }
            vReturnCode = NMAppResult.InvalidState;
        }

        return vReturnCode;
    }

    /**
     * Sends an action for the {@link Throwable} of an uncaught exception.
     * 
     * @param pThrowable
     *            the uncaught throwable
     * 
     */
    @Override
    public void sendUnhandledException(final Throwable pThrowable) {
        // mContext is null until a session has started. The uncaught exception handler calls this
        // only while a transmitter exists.
        final NMAppAction vAction =
            createError(mContext, NativeBridge.lookupString(2040), pThrowable);

        /* it is not a user click for sure */
        vAction.setClick(false);

        sendAction(vAction);
    }

    /**
     * Sets the callback for transmitter start.
     * 
     * @param pCallback
     *            the callback to use, may be {@code null}
     */
    protected void setTransmitterStartCallback(final NMAppCallback pCallback) {
        mTransmitterStartCallback = pCallback;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppAction setUvValue(final Context pContext, final String pName, final Object pValue) {
        mStateLock.readLock().lock();
        mUvLock.writeLock().lock();
        try {
            final NMAppUvAttributes vAttributes = this.mUvAttributes;
            final NMAppSession vSession = getSession();
            // Without a started session the value is not stored, but an action is still created
            // and returned.
            if ((vAttributes != null) && (vSession != null)) {
                vAttributes.setValue(pName, pValue);
                scheduleUvStore(pContext, vSession, vAttributes);
            } else {
                NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2042) + pName);
            }

            final NMAppAction vAction =
                createAction(pContext.getApplicationContext(),
                    NativeBridge.lookupString(2041));
            vAction.setAutoUvAttributes(vSession, false);
            return vAction;
        } finally {
            mUvLock.writeLock().unlock();
            mStateLock.readLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startMeasurement(final String pRootTaskName, final String pSubTaskName) {
        mMeasurementLock.writeLock().lock();
        try {
            /* put measurement, if there is one replace */
            final RootMeasurement vNew = new RootMeasurement(pRootTaskName, pSubTaskName);
            // Starting a root name that is already active replaces the old measurement, which is
            // then discarded without being sent.
            final RootMeasurement vRemoved = mActiveMeasurements.put(pRootTaskName, vNew);

            if (vRemoved != null && NMLogger.isLoggable(NMLogTag.Tracker, Log.VERBOSE)) {
                NMLogger.v(NMLogTag.Tracker, NativeBridge.lookupString(2043) + vRemoved
                    + NativeBridge.lookupString(2044) + vNew);
            }
        } finally {
            mMeasurementLock.writeLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NMAppResult startSession(final Context pContext, final boolean pForce) {
        mStateLock.writeLock().lock();
        try {
            // Only one session per instance; endSession must clear the transmitter before a new
            // start is accepted.
            if (mTransmitter != null) {
                if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                    NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2045));
                }
                return NMAppResult.InvalidState;
            }

            if (mConfiguration.isValid()) {
                final NMAppResult vRet;
                final Context vAppContext = pContext.getApplicationContext();
                /* remember the application context */
                mContext = vAppContext;
                mSession =
                    NMSessionStore.getInstance().getSession(
                        pContext,
                        mConfiguration.getTrackerURL().toString());
                /* Create executor for this session */
                mExecutor = createExecutor();

                mTransmitter = createTransmitter(pContext);

                // A forced start resets the stored session and restarts numbering at 0; without it
                // the session from the store and the current sequence continue.
                if (pForce) {
                    mSession.reset();
                    mActionSequence.set(0);
                }

                /* load the uv attributes and record the session start */
                mUvLock.writeLock().lock();
                try {
                    // Loaded from the stored session and marked with this start's time; the
                    // interval is set later in startTransmitter.
                    mUvAttributes = mSession.getUvAttributes(mContext);
                    mUvAttributes.addSessionStart(System.currentTimeMillis());
                } finally {
                    mUvLock.writeLock().unlock();
                }

                // Success here only means the start was queued. The configuration fetch and the
                // transmitter configuration happen later on the executor.
                vRet = triggerTransmitterStart(pContext);
                return vRet;
            }

            if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2047));
            }

            return NMAppResult.InvalidState;
        } catch (final RuntimeException vException) {
            if (NMLogger.isLoggable(NMLogTag.Tracker, Log.ERROR)) {
                NMLogger.e(NMLogTag.Tracker, NativeBridge.lookupString(2046), vException);
            }
            return NMAppResult.TransmissionFailed;
        } finally {
            mStateLock.writeLock().unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startSubMeasurement(final String pRootTaskName,
        final String pParent,
        final String pWorker) {
        mMeasurementLock.writeLock().lock();
        try {
            final RootMeasurement vMeasurement = mActiveMeasurements.get(pRootTaskName);
            if (vMeasurement != null) {
                vMeasurement.startSubTask(pParent, pWorker);
            } else {
                /* measurement hasn't started */
                if (NMLogger.isLoggable(NMLogTag.Tracker, Log.WARN)) {
                    NMLogger.w(
                        NMLogTag.Tracker,
                        NativeBridge.lookupString(2048) + pRootTaskName + NativeBridge.lookupString(2049)
                            + pParent + NativeBridge.lookupString(2050) + pWorker);
                }
            }
        } finally {
            mMeasurementLock.writeLock().unlock();
        }
    }

    /**
     * Starts the current transmitter.
     * <p>
     * Called on {@link #startSession(Context, boolean)}.
     * 
     * @param pContext
     *            the context to use when starting the transmitter
     * @param pTransmitter
     *            the transmitter to start
     * @return the result of the operation, never {@code null}
     * @see #triggerTransmitterStart(Context)
     */
    protected NMAppResult startTransmitter(final Context pContext,
        final NMTrackingTransmitter pTransmitter) {
        // Computed once and reused for the campaign handling log output.
        final boolean vDebug = NMLogger.isLoggable(NMLogTag.Tracker, Log.VERBOSE);
        NMAppResult vResult = NMAppResult.Success;

        try {
            // Runs on an executor thread without the state lock, which a blocking endSession
            // holds while it waits for this transmitter to be configured. The fetched values are
            // merged into a copy, which is merged into the shared configuration (the one the HTTP
            // client reads) under the state write lock once the transmitter is configured with
            // it. The transmitter captured at
            // submit time is compared with the current one, so a session that was ended or
            // restarted in the meantime gets no configuration fetch, no configure call and no
            // campaign action.
            final NMTrackingTransmitter vCurrent = mTransmitter;
            final NMAppConfig vConfig =
                (vCurrent == pTransmitter) ? new NMAppConfig(mConfiguration) : null;
            /* Start the transfer scheduler, may access the network */
            if ((vCurrent == pTransmitter) && vConfig.isFetchTrackerConfig()) {
                if (vDebug) {
                    NMLogger.v(NMLogTag.Tracker, NativeBridge.lookupString(2051));
                }
                /* Fetch the configuration, ensure additional values are kept */
                try {
                    // A failed fetch is only logged. The transmitter is still configured and
                    // started with the local configuration, and the result reported to the
                    // callback stays Success.
                    final NMAppResult vFetchResult =
                        fetchTrackerConfiguration(pContext, vConfig);
                    if (vFetchResult != NMAppResult.Success) {
                        NMLogger.w(
                            NMLogTag.Tracker,
                            NativeBridge.lookupString(2052) + vFetchResult);
                    }
                } catch (final RuntimeException vException) {
                    NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2053), vException);
                }
            } else if (vCurrent == pTransmitter) {
                NMLogger.v(NMLogTag.Tracker, NativeBridge.lookupString(2055));
            } else {
                NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2056));
            }

            if (vCurrent == pTransmitter) {
                mUvLock.writeLock().lock();
                try {
                    if (mUvAttributes != null) {
                        // Applied after the fetch so that an interval from the fetched
                        // configuration takes effect.
                        mUvAttributes.setInterval(vConfig
                            .getUvSessionHistoryInterval());
                    }
                } finally {
                    mUvLock.writeLock().unlock();
                }
                // The transmitter is configured only here, after any merge of the fetched
                // configuration, and receives the time shift computed during the fetch.
                pTransmitter.configure(vConfig, mTimeShift);
                mStateLock.writeLock().lock();
                try {
                    if (mTransmitter == pTransmitter) {
                        mConfiguration.merge(vConfig);
                    }
                } finally {
                    mStateLock.writeLock().unlock();
                }
                // Runs after configure, so the campaign action goes through a configured
                // transmitter.
                performCampaignHandling(pContext, vDebug);
            } else {
                NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2057));
            }
        } catch (final RuntimeException vException) {
            NMLogger.w(NMLogTag.Tracker, NativeBridge.lookupString(2054), vException);
            vResult = NMAppResult.Failure;
        }

        // The callback fires for every outcome, including the case where the transmitter was
        // replaced and nothing was started; that case reports Success.
        final NMAppCallback vCall = mTransmitterStartCallback;
        if (vCall != null) {
            vCall.completed(vResult);
        }

        return vResult;
    }
}
