package fm.icelink.webrtc;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fm.EmptyAction;
import fm.Holder;
import fm.SingleFunction;

/** 
 * Helper methods for getting the default providers on your platform.
 */
public class DefaultProviders {

    /**
     * Starts out as the platform check, so mobile mode is the default only on Android until
     * forceDesktop or forceMobile changes it.
     */
    private static boolean _isMobile = Platform.isAndroid();

    /** 
     * Force desktop mode. By default, mobile mode is selected when running on Android.
     * In the event this detection is not wanted you can force a specific mode.
     */
    public static void forceDesktop() {
        _isMobile = false;
    }

    /** 
     * Force mobile mode. By default, mobile mode is selected when running on Android.
     * In the event this detection is not wanted you can force a specific mode.
     */
    public static void forceMobile() {
        _isMobile = true;
    }

    /** 
     * Get the default Android context.
     * 
     * @return android.content.Context
     */
    public static Context getAndroidContext() {
        return DefaultAndroidProviders.getAndroidContext();
    }

    /** 
     * Get the default audio capture provider.
     * 
     * @return AudioCaptureProvider
     */
    public static AudioCaptureProvider getAudioCaptureProvider() {
        // Provider choice checks the platform directly and ignores the mobile/desktop mode that
        // forceDesktop and forceMobile set.
        if (Platform.isAndroid()) {
            return DefaultAndroidProviders.getAudioCaptureProvider();
        } else {
            return (new SoundAudioCaptureProvider());
        }
    }

    /** 
     * Get the default audio render provider factory.
     * 
     * @return SingleFunction
     */
    public static SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider> getCreateAudioRenderProvider() {
        // The returned factory checks the platform on each invoke, and its args are not used.
        return new SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider>() {
            @Override
            public AudioRenderProvider invoke(CreateAudioRenderProviderArgs args) {
                if (Platform.isAndroid()) {
                    return DefaultAndroidProviders.getAudioRenderProvider();
                } else {
                    return new SoundAudioRenderProvider();
                }
            }
        };
    }

    /** 
     * Get the default video render provider factory.
     * 
     * @return SingleFunction
     */
    public static SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider> getCreateVideoRenderProvider(final LayoutScale scale) {
        // The scale is captured once, so every render provider this factory builds shares it.
        return new SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider>() {
            @Override
            public VideoRenderProvider invoke(CreateVideoRenderProviderArgs args) {
                if (Platform.isAndroid()) {
                    return DefaultAndroidProviders.getVideoRenderProvider(scale);
                } else {
                    return new PanelVideoRenderProvider(scale);
                }
            }
        };
    }

      /** 
     * Get the default video capture provider.
     * 
     * @return VideoCaptureProvider
     */
    public static VideoCaptureProvider getVideoCaptureProvider(LayoutScale scale) {
        if (Platform.isAndroid()) {
            return DefaultAndroidProviders.getVideoCaptureProvider(scale);
        } else {
            // Off Android there is no default video capture provider, so callers must handle null.
            return null;
        }
    }

    /** 
     * Is mobile mode currently selected?
     * 
     * @return boolean
     */
    public static boolean isMobile() {
        return _isMobile;
    }

    /** 
     * Run an action on Android's UI thread.
     * 
     * @param actionToRun Action to run.
     */
    public static void runOnAndroidUIThread(EmptyAction actionToRun) throws Exception {
        runOnAndroidUIThread(false, actionToRun);
    }

    /** 
     * Run an action on Android's UI thread.
     * 
     * @param wait      Whether the thread should block until the passed action has completed.
     * @param actionToRun Action to run.
     */
    public static void runOnAndroidUIThread(boolean wait, final EmptyAction actionToRun) throws Exception {
        // The runnable cannot throw checked exceptions, so a failure is stored here and rethrown
        // afterwards only when the caller waited.
        final Holder<Exception> exception = new Holder<Exception>(null);
        final Object block = new Object();
        final boolean forceSync = wait;

        Runnable runner = new Runnable() {
            @Override
            public void run() {
                try {
                    actionToRun.invoke();
                } catch (Exception e) {
                    exception.setValue(e);
                }
                // Only a waiting caller is blocked on the monitor, so notify only then.
                if (forceSync) {
                    synchronized (block) {
                        block.notify();
                    }
                }
            }
        };

        Looper looper = Looper.getMainLooper();
        // On the main thread the action runs inline; posting and waiting here would deadlock,
        // since the looper could never run the post.
        if (looper.getThread() == Thread.currentThread()) {
            runner.run();
            wait = true; // The action already ran synchronously, so any exception can be rethrown.
        } else {
            // The lock is taken before posting, so the runnable cannot call notify until wait has
            // released the monitor and no notify is lost.
            synchronized (block) {
                new android.os.Handler(looper).post(runner);

                if (forceSync) {
                    block.wait();
                }
            }
        }

        // Without waiting, the action may not have run yet, so any exception it throws later is
        // dropped.
        if (wait && exception.getValue() != null) {
            throw exception.getValue();
        }
    }

    /** 
     * Sets the Android activity.
     * 
     * @param value The value.
     */
    @Deprecated
    public static void setAndroidActivity(Activity value) {
        DefaultAndroidProviders.setAndroidActivity(value);
    }

    /** 
     * Sets the Android context.
     * 
     * @param value The value.
     */
    public static void setAndroidContext(Context value) {
        DefaultAndroidProviders.setAndroidContext(value);
    } 

}
