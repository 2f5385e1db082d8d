/*
 * Supplies default Android capture and render providers built from a stored application context,
 * plus a helper for running work on the main thread. setAndroidContext must be called first. Until
 * then, both capture providers and the video render provider log an error and return null, while
 * the audio render provider needs no context. runOnUIThread runs the work inline when already on
 * the main thread. Otherwise it posts the work to the main looper and, if asked, blocks until it
 * finishes so that any exception can be rethrown to the caller.
 */
package fm.icelink.webrtc;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fm.Log;

import app.strings.NativeBridge;

public class DefaultAndroidProviders
{
    /**
     * Holds the application context derived from whatever context was passed in, not that context
     * itself.
     */
    private static Context _applicationContext = null;
    public static Context getAndroidContext()
    {
        return _applicationContext;
    }

    public static AudioCaptureProvider getAudioCaptureProvider()
    {
        AndroidAudioCaptureProvider audioCapture = null;

        if (_applicationContext == null)
        {
            Log.error(NativeBridge.getString(18253));
        }
        else
        {
            audioCapture = new AndroidAudioCaptureProvider(_applicationContext);
        }

        return audioCapture;
    }

    public static AudioRenderProvider getAudioRenderProvider()
    {
        return new AndroidAudioRenderProvider();
    }

    public static VideoCaptureProvider getVideoCaptureProvider(LayoutScale scale)
    {
        AndroidVideoCaptureProvider videoCapture = null;

        if (_applicationContext == null)
        {
            Log.error(NativeBridge.getString(18254));
        }
        else
        {
            videoCapture = new AndroidVideoCaptureProvider(_applicationContext, scale);
        }

        return videoCapture;
    }

    public static VideoRenderProvider getVideoRenderProvider(LayoutScale scale)
    {
        OpenGLVideoRenderProvider videoRender = null;

        if (_applicationContext == null)
        {
            Log.error(NativeBridge.getString(18255));
        }
        else
        {
            videoRender = new OpenGLVideoRenderProvider(_applicationContext, scale);
        }

        return videoRender;
    }

    /**
     * Lets the posted runnable record an exception for the caller to read after it has run.
     */
    static interface RunnableWithException extends Runnable
    {
        public Exception getException();
    }

    public static void runOnUIThread(Runnable runnable)
        throws Exception
    {
        runOnUIThread(false, runnable);
    }

    /**
     * If force_sync is false and the caller is off the main thread, this returns once the work is
     * posted. Any exception the work raises is then kept only inside the wrapper and never
     * rethrown.
     */
    public static void runOnUIThread(final boolean force_sync, final Runnable runnable)
        throws Exception
    {
        final Object block = new Object();

        RunnableWithException r = new RunnableWithException()
        {
            private Exception exception;

            @Override
            public Exception getException() { return exception; }

            @Override
            public void run ()
            {
                try
                {
                    runnable.run();
                }
                catch (Exception ex)
                {
                    // Only Exception is captured; other throwables propagate out of run.
                    exception = ex;
                }
                if (force_sync)
                {
                    synchronized (block) {
                        block.notify();
                    }
                }
            }
        };

        boolean ui_thread = false;
        Looper mainLooper = Looper.getMainLooper();

        if (mainLooper.getThread() == Thread.currentThread())
        {
            ui_thread = true;
            r.run();
        }
        else
        {
            // The lock is taken before posting and released only by wait. The main thread's notify
            // therefore cannot run until this thread is already waiting.
            synchronized (block)
            {
                Handler handler = new Handler(mainLooper);
                handler.post(r);

                if (force_sync)
                {
                    try
                    {
                        block.wait();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Run synchronously (forced or already on the UI thread), so the exception can be rethrown.
        if (force_sync || ui_thread)
        {
            Exception ex = r.getException();
            if (ex != null)
                throw ex;
        }
    }

    @Deprecated
    public static void setAndroidActivity(Activity value)
    {
        setAndroidContext(value);
    }

    public static void setAndroidContext(Context value)
    {
        // A null value throws NullPointerException because it is dereferenced here.
        _applicationContext = value.getApplicationContext();
    }

}
