/*
 * Holds the single process-wide set of analytics components, built once from a Context and passed
 * into each component so they can reach each other. The constructor creates the components, then
 * starts them in a fixed order: logger, task runner and storage first; then install ids,
 * advertising ids, config, the lazy module, the alarm scheduler and the event dispatcher. It
 * finishes by initializing the tracker dispatcher and asking the event dispatcher to schedule its
 * store start. Many getters check that their component has started and fail otherwise, so a
 * component may only use a checked getter once that dependency has started; the peek methods skip
 * the check.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import app.strings.NativeBridge;

@SuppressLint("StaticFieldLeak")
public class AppComponents {

    /**
     * Volatile so the double-checked locking in getInstance sees the instance only after it has
     * been assigned.
     */
    private static volatile AppComponents instance;

    private final Context appContext;
    private final Context baseContext;
    private final TimeSource clock;
    private final AppConfig settings;
    private final DebugLogger logger;
    private final Threads uiDispatcher;
    private final EventDispatcher eventDispatcher; //to manage events.
    private final TrackerDispatcher initializer;
    private final AlarmScheduler serviceManager;
    private final AnalyticsPrefs taskRunner;
    private final Config storage;
    private final AdvertisingIdManager adIdManager;
    private final InstallIdStore clientIds;
    private final CacheSettingsLoader configManager;
    private final LazyModule sessionManager;


    private AppComponents(ContextHolder contextHolder) {
        // context
        final Context appContext = contextHolder.getAppContext();
        Preconditions.checkNotNullWithMessage(appContext, NativeBridge.lookup(13625));
        Context baseContext = contextHolder.getDeviceContext();
        Preconditions.checkNotNull(baseContext);
        this.appContext = appContext;
        this.baseContext = baseContext;
        // utils
        clock = ClockFactory.create();
        // settings
        settings = new AppConfig(this);
        // logger
        final DebugLogger logger = new DebugLogger(this);
        // Started before being stored and used, because getLogger rejects a logger that has not
        // started.
        logger.start();
        this.logger = logger;
        {
            final DebugLogger loggerRef = getLogger();
            loggerRef.info(new StringBuilder(134 + BuildInfo.VERSION.length()).append(NativeBridge.lookup(13626)).append(BuildInfo.VERSION).append(NativeBridge.lookup(13627)).toString());
        }
        // task runner
        final AnalyticsPrefs taskRunner = new AnalyticsPrefs(this);
        taskRunner.start();
        this.taskRunner = taskRunner;
        // storage
        final Config storage = new Config(this);
        storage.start();
        this.storage = storage;
        // These are constructed before any of them starts, so their constructors may only use
        // unchecked getters; the advertising id manager's constructor, for example, only reads the
        // clock.
        final EventDispatcher apiProxy = new EventDispatcher(this, contextHolder);
        final InstallIdStore clientIds = new InstallIdStore(this);
        final AdvertisingIdManager adIdManager = new AdvertisingIdManager(this);
        final CacheSettingsLoader configManager = new CacheSettingsLoader(this);
        final LazyModule sessionManager = new LazyModule(this);
        uiDispatcher = Threads.getInstance(this.appContext);
        // Uncaught exceptions on the dispatcher are logged through peekLogger, which works without
        // the started check.
        uiDispatcher.setUncaughtExceptionHandler(new UncaughtExceptionLogger(this));
        final TrackerDispatcher initializer = new TrackerDispatcher(this);
        // Install ids start before the advertising id manager, whose shouldUpdateId calls
        // getClientIds.
        clientIds.start();
        this.clientIds = clientIds;
        adIdManager.start();
        this.adIdManager = adIdManager;
        configManager.start();
        this.configManager = configManager;
        sessionManager.start();
        this.sessionManager = sessionManager;
        final AlarmScheduler serviceManager = new AlarmScheduler(this);
        serviceManager.start();
        this.serviceManager = serviceManager;
        apiProxy.start();
        this.eventDispatcher = apiProxy;
        // After initialize, getInitializer accepts the tracker dispatcher.
        initializer.initialize();
        this.initializer = initializer;
        // Runs only after every field is assigned, so work triggered by the store start can use
        // any getter.
        this.eventDispatcher.flushQueue();
    }

    /**
     * The constructor runs at most once per process. Build time is measured with the elapsed clock
     * and warned about when it exceeds RemoteConfig.serviceTimeout; for example, 2500 ms against a
     * 2000 ms threshold logs both numbers. runPending runs after instance is set, so a nested
     * getInstance call on the same thread returns that instance instead of building another.
     */
    public static AppComponents getInstance(Context context) {
        Preconditions.checkNotNull(context);
        if (instance == null) {
            synchronized (AppComponents.class) {
                if (instance == null) {
                    TimeSource source = ClockFactory.create();
                    long startTime = source.getElapsedMillis();
                    ContextHolder holder = new ContextHolder(context);
                    AppComponents components = new AppComponents(holder);
                    instance = components;
                    TrackerDispatcher.runPending();
                    startTime = source.getElapsedMillis() - startTime;
                    long warningThreshold = RemoteConfig.serviceTimeout.get().longValue();
                    if (startTime > warningThreshold) {
                        components.getLogger().warn(NativeBridge.lookup(13628), startTime, warningThreshold);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Fails with the looked-up messages when the component is null or has not started.
     */
    private static void requireStarted(StartableComponent reqStarted) {
        Preconditions.checkNotNullWithMessage(reqStarted, NativeBridge.lookup(13629));
        Preconditions.checkArgumentWithMessage(reqStarted.isStarted(), NativeBridge.lookup(13630));
    }

    public final Context getAppContext() {
        return appContext;
    }

    public final Context getDeviceContext() {
        return baseContext;
    }

    public final TimeSource getClock() {
        return clock;
    }

    public final AppConfig getSettings() {
        return settings;
    }

    public final DebugLogger getLogger() {
        requireStarted(logger);
        return logger;
    }

    /**
     * Skips the started check and may return null while the constructor has not yet assigned the
     * logger.
     */
    public final DebugLogger peekLogger() {
        return logger;
    }

    public final Threads getUiDispatcher() {
        Preconditions.checkNotNull(uiDispatcher);
        return uiDispatcher;
    }

    public final EventDispatcher getEventDispatcher() {
        requireStarted(eventDispatcher);
        return eventDispatcher;
    }

    public final AlarmScheduler getServiceManager() {
        requireStarted(serviceManager);
        return serviceManager;
    }

    /**
     * Fails unless initialize has already run on the tracker dispatcher.
     */
    public final TrackerDispatcher getInitializer() {
        Preconditions.checkNotNull(initializer);
        Preconditions.checkArgumentWithMessage(initializer.isInitialized(), NativeBridge.lookup(13631));
        return initializer;
    }

    public final Config getStorage() {
        requireStarted(storage);
        return storage;
    }

    public final AnalyticsPrefs getTaskRunner() {
        requireStarted(taskRunner);
        return taskRunner;
    }

    /**
     * Returns null instead of failing when the task runner is absent or not started.
     */
    public final AnalyticsPrefs peekTaskRunner() {
        return taskRunner != null && taskRunner.isStarted() ? taskRunner : null;
    }

    public final AdvertisingIdManager getAdIdManager() {
        requireStarted(adIdManager);
        return adIdManager;
    }

    public final InstallIdStore getClientIds() {
        requireStarted(clientIds);
        return clientIds;
    }

    public final CacheSettingsLoader getConfigManager() {
        requireStarted(configManager);
        return configManager;
    }

    /**
     * No started check, unlike most other component getters.
     */
    public final LazyModule getSessionManager() {
        return sessionManager;
    }
}
