package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.Delegate;
import fm.Global;
import fm.IntegerExtensions;
import fm.Log;
import fm.MathAssistant;
import fm.NullableInteger;
import fm.SingleAction;
import fm.StringExtensions;

import app.strings.NativeBridge;

/**
 * Represents a provider for capturing video from a device (camera).
*/
public abstract class VideoCaptureProvider extends CaptureProvider
{
    protected VideoCaptureProvider()
    {
    }


    /**
     * Gets the provider&rsquo;s closest supported frame rate as compared to the desired frame rate.
     *
     * @param value
     * Desired frame rate.
     *
     * @param values
     * Supported frame rates.
     *
     * @return
     * Zero-based index into values (frameRates or clockRates).
    */
    public static int getClosestFrameRate(int value, int[] values)
    {
        // Returns -1 only when there is nothing to choose from. Otherwise a non-positive desired
        // rate falls back to index 0.
        if (values == null || ArrayExtensions.getLength(values) == 0) return -1;
        int bestIndex = 0;

        // A desired rate of zero or less means no preference, so the first entry stands.
        if (value > 0)
        {
            int bestDistance = -1;
            for (int i = 0; i < ArrayExtensions.getLength(values); i++)
            {
                // A non-positive supported rate gives a distance of -1. That sorts below any real
                // distance, so such an entry wins once it is reached. For example, with value 30
                // and values {25, 0, 30}, index 1 is chosen.
                int distance = VideoCaptureProvider.getFrameRateDistance(value, values[i]);
                // The strict less-than keeps the earliest index on a tie. For example, value 20
                // with values {15, 25} picks index 0.
                if (bestDistance == -1 || distance < bestDistance)
                {
                    bestIndex = i;
                    bestDistance = distance;
                }
            }
        }

        return bestIndex;
    }

    /**
     * Gets the provider&rsquo;s closest supported size as compared to the desired size.
     *
     * @param width
     * Desired width.
     *
     * @param height
     * Desired height.
     *
     * @param widths
     * Supported widths.
     *
     * @param heights
     * Supported heights.
     *
     * @return
     * Zero-based index into widths and heights.
    */
    public static int getClosestSize(int width, int height, int[] widths, int[] heights)
    {
        // Returns -1 only when either list is null or empty. Every other path returns a valid
        // index into widths.
        if (widths == null || heights == null ||
            ArrayExtensions.getLength(widths) == 0 || ArrayExtensions.getLength(heights) == 0) return -1;
        // Mismatched lists or no desired size fall back to the first entry.
        if (ArrayExtensions.getLength(widths) != ArrayExtensions.getLength(heights) ||
            width <= 0 && height <= 0) return 0;
        int bestIndex = 0;
        int bestDistance = -1;

        for (int i = 0; i < ArrayExtensions.getLength(widths); i++)
        {
            // The distance is the sum of the width and height differences. For example, a desired
            // 640x480 against 1280x720 gives 640 + 240 = 880.
            int distance = VideoCaptureProvider.getSizeDistance(width, height, widths[i], heights[i]);
            // As with frame rates, a -1 distance from a non-positive supported dimension pair
            // beats any real distance. Ties keep the earlier entry.
            if (bestDistance == -1 || distance < bestDistance)
            {
                bestIndex = i;
                bestDistance = distance;
            }
        }

        return bestIndex;
    }

    /**
     * Gets the &lsquo;distance&rsquo; between two frame rates.
     *
     * @param frameRate1
     * Frame rate 1.
     *
     * @param frameRate2
     * Frame rate 2.

     * @return
     * The &lsquo;distance&rsquo; between the two frame rates.
    */
    public static int getFrameRateDistance(int frameRate1, int frameRate2)
    {
        // A non-positive supported rate is reported as -1 rather than as a distance. Callers
        // comparing with less-than will therefore prefer it.
        if (frameRate2 <= 0)
        {
            return -1;
        }

        return MathAssistant.abs(frameRate2 - frameRate1);
    }

    /**
     * Gets the &lsquo;distance&rsquo; between two sizes.
     *
     * @param width1
     * Width 1.
     *
     * @param height1
     * Height 1.
     *
     * @param width2
     * Width 2.
     *
     * @param height2
     * Height 2.
     *
     * @return
     * The &lsquo;distance&rsquo; between the two sizes.
    */
    public static int getSizeDistance(int width1, int height1, int width2, int height2)
    {
        // Only when both supported dimensions are positive are both differences counted.
        if (width2 > 0 && height2 > 0)
        {
            return MathAssistant.abs(width2 - width1) + MathAssistant.abs(height2 - height1);
        }

        // A non-positive supported width is treated as "any width", so only the height is
        // compared.
        if (width2 <= 0)
        {
            return MathAssistant.abs(height2 - height1);
        }

        if (height2 <= 0)
        {
            return MathAssistant.abs(width2 - width1);
        }

        // Never reached: one of the branches above always returns first.
        return -1;
    }

    private SingleAction<VideoDeviceNumberChangedArgs> _onDeviceNumberChanged;
    /**
     * Occurs when the device number changes.
    */
    public SingleAction<VideoDeviceNumberChangedArgs> addOnDeviceNumberChanged(SingleAction<VideoDeviceNumberChangedArgs> value)
    {
        // Combines with any handlers already added. The same delegate is returned so the caller
        // can later pass it to the matching remove method.
        _onDeviceNumberChanged = Delegate.combine(_onDeviceNumberChanged, value);
        return value;
    }

    private SingleAction<VideoCaptureDisconnectedArgs> _onDisconnected;
    /**
     * Occurs when the provider disconnects from the device.
    */
    public SingleAction<VideoCaptureDisconnectedArgs> addOnDisconnected(SingleAction<VideoCaptureDisconnectedArgs> value)
    {
        _onDisconnected = Delegate.combine(_onDisconnected, value);
        return value;
    }

    private SingleAction<VideoFrameCapturedArgs> _onFrame;
    /**
     * Occurs when a frame is captured.
    */
    public SingleAction<VideoFrameCapturedArgs> addOnFrame(SingleAction<VideoFrameCapturedArgs> value)
    {
        _onFrame = Delegate.combine(_onFrame, value);
        return value;
    }

    private SingleAction<VideoCaptureMutedArgs> _onMuted;
    /**
     * Occurs when the client API user mutes the provider.
    */
    public SingleAction<VideoCaptureMutedArgs> addOnMuted(SingleAction<VideoCaptureMutedArgs> value)
    {
        _onMuted = Delegate.combine(_onMuted, value);
        return value;
    }

    private SingleAction<VideoCapturePreviewMutedArgs> _onPreviewMuted;
    /**
     * Occurs when the client API user mutes the provider preview.
    */
    public SingleAction<VideoCapturePreviewMutedArgs> addOnPreviewMuted(SingleAction<VideoCapturePreviewMutedArgs> value)
    {
        _onPreviewMuted = Delegate.combine(_onPreviewMuted, value);
        return value;
    }

    private SingleAction<VideoCapturePreviewUnmutedArgs> _onPreviewUnmuted;
    /**
     * Occurs when the client API user unmutes the provider preview.
    */
    public SingleAction<VideoCapturePreviewUnmutedArgs> addOnPreviewUnmuted(SingleAction<VideoCapturePreviewUnmutedArgs> value)
    {
        _onPreviewUnmuted = Delegate.combine(_onPreviewUnmuted, value);
        return value;
    }

    private SingleAction<VideoCaptureUnmutedArgs> _onUnmuted;
    /**
     * Occurs when the client API user unmutes the provider.
    */
    public SingleAction<VideoCaptureUnmutedArgs> addOnUnmuted(SingleAction<VideoCaptureUnmutedArgs> value)
    {
        _onUnmuted = Delegate.combine(_onUnmuted, value);
        return value;
    }


    /**
     * Destroys the provider.
    */
    public abstract void destroy() throws Exception
    ;

    /**
     * Runs destroy at most once. The flag is set before destroy is called, so a destroy that
     * throws still leaves the provider marked destroyed.
     */
    boolean destroyInternal() throws Exception
    {
        synchronized (__destroyedLock)
        {
            if (__destroyed) return false;
            __destroyed = true;
            this.destroy();
        }

        {
            // The disconnected handlers fire outside the lock, and only on the call that actually
            // destroyed the provider. The field is read into a local so a concurrent remove cannot
            // null it between the check and the invoke.
            SingleAction<VideoCaptureDisconnectedArgs> handler = _onDisconnected;
            if (handler != null)
            {
                VideoCaptureDisconnectedArgs args = new VideoCaptureDisconnectedArgs();
                args.setCaptureProvider(this);
                handler.invoke(args);
            }
        }

        return true;
    }

    private int __desiredClockRate;

    /**
     * Gets the desired clock rate for the provider.
    */
    public int getDesiredClockRate()
    {
        return __desiredClockRate;
    }

    /**
     * Starts as an empty NullableInteger until initializeInternal copies the device number from
     * the initialize arguments.
     */
    private NullableInteger __desiredDeviceNumber = new NullableInteger();

    /**
     * Gets the desired device number for the provider.
    */
    public NullableInteger getDesiredDeviceNumber()
    {
        return __desiredDeviceNumber;
    }

    private int __desiredFrameRate;

    /**
     * Gets the desired frame rate for the provider.
    */
    public int getDesiredFrameRate()
    {
        return __desiredFrameRate;
    }

    private int __desiredHeight;

    /**
     * Gets the desired height for the provider.
    */
    public int getDesiredHeight()
    {
        return __desiredHeight;
    }

    private int __desiredWidth;

    /**
     * Gets the desired width for the provider.
    */
    public int getDesiredWidth()
    {
        return __desiredWidth;
    }


    /**
     * Gets a friendly name for each device.
    */
    public abstract String[] getDeviceNames()
    ;


    private int __deviceNumber;

    /**
     * Gets the device number currently being captured by this provider.
    */
    public int getDeviceNumber()
    {
        return __deviceNumber;
    }


    /**
     * Gets the front, or &ldquo;selfie&rdquo; camera device number.
    */
    public abstract int getFrontDeviceNumber()
    ;


    private boolean __destroyed;
    private Object __destroyedLock = new Object();

    /**
     * Gets a boolean indicating whether the provider is destroyed.
    */
    public boolean getIsDestroyed()
    {
        synchronized (__destroyedLock)
        {
            return __destroyed;
        }
    }

    private boolean __initialized;
    private Object __initializedLock = new Object();

    /**
     * Gets a boolean indicating whether the provider is initialized.
    */
    public boolean getIsInitialized()
    {
        synchronized (__initializedLock)
        {
            return __initialized;
        }
    }

    private boolean __muted;
    private Object __mutedLock = new Object();

    /**
     * Gets a boolean indicating whether the client API user has muted this provider.
    */
    public boolean getIsMuted()
    {
        // Read without taking __mutedLock, so a caller on another thread may briefly see a stale
        // value.
        return __muted;
    }

    private boolean __previewMuted;
    private Object __previewMutedLock = new Object();

    /**
     * Gets a boolean indicating whether the client user has muted this provider&rsquo;s preview.
    */
    public boolean getIsPreviewMuted()
    {
        return __previewMuted;
    }

    private boolean __running;
    private Object __runningLock = new Object();

    /**
     * Gets a boolean indicating whether the provider is running.
    */
    public boolean getIsRunning()
    {
        synchronized (__runningLock)
        {
            return __running;
        }
    }


    /**
     * Gets the provider label.
    */
    public abstract String getLabel()
    ;


    private VideoBuffer _mutedFrame;

    /**
     * Gets the muted frame.
    */
    public VideoBuffer getMutedFrame()
    {
        return _mutedFrame;
    }


    /**
     * Gets an object that can be used in your View to show a preview.
    */
    public abstract Object getPreviewControl()
    ;


    /**
     * Gets the rear, or &ldquo;main&rdquo; camera device number.
    */
    public abstract int getRearDeviceNumber()
    ;


    private String[] __targetPeerIds;

    /**
     * Gets the peer identifiers that are the targets for any video frames.
    */
    public String[] getTargetPeerIds()
    {
        return __targetPeerIds;
    }


    /**
     * Initializes the provider.
     *
     * @param args
     * Event arguments.

    */
    public abstract void initialize(VideoCaptureInitializeArgs args) throws Exception
    ;

    /**
     * Records the desired device, size and rates before calling initialize, so subclasses can read
     * them from inside initialize. Returns false, and does nothing, on any call after the first.
     */
    boolean initializeInternal(VideoCaptureInitializeArgs args) throws Exception
    {
        synchronized (__initializedLock)
        {
            if (__initialized) return false;
            __initialized = true;

            __desiredDeviceNumber = args.getDeviceNumber();
            __desiredHeight = args.getHeight();
            __desiredWidth = args.getWidth();
            __desiredFrameRate = args.getFrameRate();
            __desiredClockRate = args.getClockRate();

            this.initialize(args);
            return true;
        }
    }

    /**
     * Mutes or replaces the provider output. This will only disable video if a muted frame has been set via the MutedFrame property.
    */
    public boolean mute()
    {
        // Only the flag change is guarded by the lock. The muted event fires once per real
        // transition, outside the lock.
        synchronized (__mutedLock)
        {
            if (__muted)
            {
                return false;
            }

            __muted = true;
        }

        {
            SingleAction<VideoCaptureMutedArgs> handler = _onMuted;
            if (handler != null)
            {
                VideoCaptureMutedArgs args = new VideoCaptureMutedArgs();
                args.setCaptureProvider(this);
                handler.invoke(args);
            }
        }

        return true;
    }

    /**
     * Mutes or replaces the provider preview control.
    */
    public boolean mutePreview()
    {
        synchronized (__previewMutedLock)
        {
            if (__previewMuted)
            {
                return false;
            }

            __previewMuted = true;
        }

        {
            SingleAction<VideoCapturePreviewMutedArgs> handler = _onPreviewMuted;
            if (handler != null)
            {
                VideoCapturePreviewMutedArgs args = new VideoCapturePreviewMutedArgs();
                args.setCaptureProvider(this);
                handler.invoke(args);
            }
        }

        return true;
    }


    protected void raiseFrame(VideoBuffer frame)
    {
        this.raiseFrame(frame, this.getTargetPeerIds());
    }

    /**
     * Unencoded frames are replaced by the muted frame while muted, but only if one is set.
     * Without a muted frame, the camera frames still pass through.
     */
    protected void raiseFrame(VideoBuffer frame, String[] targetPeerIds)
    {
        if (!frame.getEncoded() && this.getIsMuted() && this.getMutedFrame() != null)
        {
            frame = this.getMutedFrame();
        }

        VideoBuffer mutedBuffer = this.getMutedFrame();
        boolean lastImageWasMuted = _lastImageWasMuted;
        // Global.equals decides here whether the outgoing frame is the muted frame.
        boolean imageIsMuted = Global.equals(frame, mutedBuffer);

        if (imageIsMuted)
        {
            // The muted frame is wrapped in a fresh VideoBuffer. Setting the key-frame flag below
            // therefore marks the wrapper and never the shared muted frame.
            frame = new VideoBuffer(
                frame.getWidth(),
                frame.getHeight(),
                frame.getRotate(),
                frame.getPlanes(),
                frame.getFormat()
            );
        }

        // A switch into or out of the muted image asks for a key frame, so the receivers start
        // cleanly on the new picture.
        if (!Global.equals(lastImageWasMuted, imageIsMuted))
        {
            frame.setResetKeyFrame(true);
        }

        {
            SingleAction<VideoFrameCapturedArgs> handler = _onFrame;
            if (handler != null)
            {
                VideoFrameCapturedArgs frameArgs = new VideoFrameCapturedArgs();
                frameArgs.setCaptureProvider(this);
                frameArgs.setBuffer(frame);
                frameArgs.setPeerIds(targetPeerIds);
                handler.invoke(frameArgs);
            }
        }

        // Updated only after the handlers run, so the next frame compares against the state that
        // was actually sent.
        _lastImageWasMuted = imageIsMuted;
    }


    /**
     * Occurs when the device number changes.
    */
    public void removeOnDeviceNumberChanged(SingleAction<VideoDeviceNumberChangedArgs> value)
    {
        _onDeviceNumberChanged = Delegate.remove(_onDeviceNumberChanged, value);
    }

    /**
     * Occurs when the provider disconnects from the device.
    */
    public void removeOnDisconnected(SingleAction<VideoCaptureDisconnectedArgs> value)
    {
        _onDisconnected = Delegate.remove(_onDisconnected, value);
    }

    /**
     * Occurs when a frame is captured.
    */
    public void removeOnFrame(SingleAction<VideoFrameCapturedArgs> value)
    {
        _onFrame = Delegate.remove(_onFrame, value);
    }

    /**
     * Occurs when the client API user mutes the provider.
    */
    public void removeOnMuted(SingleAction<VideoCaptureMutedArgs> value)
    {
        _onMuted = Delegate.remove(_onMuted, value);
    }

    /**
     * Occurs when the client API user mutes the provider preview.
    */
    public void removeOnPreviewMuted(SingleAction<VideoCapturePreviewMutedArgs> value)
    {
        _onPreviewMuted = Delegate.remove(_onPreviewMuted, value);
    }

    /**
     * Occurs when the client API user unmutes the provider preview.
    */
    public void removeOnPreviewUnmuted(SingleAction<VideoCapturePreviewUnmutedArgs> value)
    {
        _onPreviewUnmuted = Delegate.remove(_onPreviewUnmuted, value);
    }

    /**
     * Occurs when the client API user unmutes the provider.
    */
    public void removeOnUnmuted(SingleAction<VideoCaptureUnmutedArgs> value)
    {
        _onUnmuted = Delegate.remove(_onUnmuted, value);
    }


    /**
     * The change event fires on every call, even when the value is unchanged. lastDeviceNumber
     * carries the previous value.
     */
    public void setDeviceNumber(int value)
    {
        int lastDeviceNumber = __deviceNumber;
        __deviceNumber = value;

        {
            SingleAction<VideoDeviceNumberChangedArgs> handler = _onDeviceNumberChanged;
            if (handler != null)
            {
                VideoDeviceNumberChangedArgs args = new VideoDeviceNumberChangedArgs();
                args.setCaptureProvider(this);
                args.setLastDeviceNumber(lastDeviceNumber);
                args.setDeviceNumber(value);
                handler.invoke(args);
            }
        }
    }


    /**
     * Sets the muted frame. Use this in combination with mute to disable the video entirely.
    */
    public void setMutedFrame(VideoBuffer value)
    {
        _mutedFrame = value;
    }


    /**
     * Sets the peer identifiers that are the targets for any video frames.
    */
    public void setTargetPeerIds(String[] value)
    {
        __targetPeerIds = value;
    }


    /**
     * Starts the provider.
     *
    */
    public abstract boolean start() throws Exception
    ;

    /**
     * The running flag is set before start is called, and cleared again if start returns false
     * or throws. Callers see the result of start, or false if the provider was already running.
     */
    boolean startInternal() throws Exception
    {
        synchronized (__runningLock)
        {
            if (__running) return false;
            __running = true;

            boolean started = false;
            try
            {
                started = this.start();
            }
            finally
            {
                __running = started;
            }
            return started;
        }
    }

    /**
     * Stops the provider.
    */
    public abstract void stop() throws Exception
    ;

    /**
     * Clears the running flag before calling stop. It returns false, without calling stop, when
     * the provider was not running.
     */
    boolean stopInternal() throws Exception
    {
        synchronized (__runningLock)
        {
            if (__running)
            {
                __running = false;
                this.stop();
                return true;
            }

            return false;
        }
    }

    /**
     * Switches to the specified width, height and frame rate.
     *
     * @param width
     * Width to use.
     *
     * @param height
     * Height to use.
     *
     * @param frameRate
     * Frame rate to use.
     *
     * @return
     * Whether or not the capture provider was able to switch to the specified parameters.
    */
    public boolean switchParameters(int width, int height, int frameRate)
    {
        boolean success = true;

        // Nothing happens when all three values are zero or when they match the current desired
        // values. A zero in any one argument keeps that setting's current value.
        if ((width != 0 || height != 0 || frameRate != 0) &&
            (width != this.getDesiredWidth() || height != this.getDesiredHeight() || frameRate != this.getDesiredFrameRate()))
        {
            try
            {
                // Stop the current session.
                this.stopInternal();

                if (width != 0) __desiredWidth = width;
                if (height != 0) __desiredHeight = height;
                if (frameRate != 0) __desiredFrameRate = frameRate;

                // Start a new session.
                success = this.startInternal();
            }
            catch (Exception ex)
            {
                Log.error(StringExtensions.format(NativeBridge.getString(10555), IntegerExtensions.toString(width), IntegerExtensions.toString(height)), ex);
                success = false;
            }
        }

        return success;
    }

    /**
     * Switches to the specified device number.
     *
     * @param deviceNumber
     * Device number to use.
     *
     * @return
     * Whether or not the capture provider was able to switch to the specified device number.
    */
    public boolean switchToDeviceNumber(int deviceNumber)
    {
        boolean success = true;

        // Compares against the device being captured, not the desired device. Asking for the
        // current device is a no-op that reports success.
        if (deviceNumber != __deviceNumber)
        {
            try
            {
                // Stop the current device.
                this.stopInternal();

                // Update the desired device.
                __desiredDeviceNumber = new NullableInteger(deviceNumber);

                // Start a new device.
                success = this.startInternal();
            }
            catch (Exception ex)
            {
                Log.error(StringExtensions.format(NativeBridge.getString(10556), IntegerExtensions.toString(deviceNumber)), ex);
                success = false;
            }
        }

        return success;
    }

    /**
     * Volatile because raiseFrame may run on the capture thread while other threads read it. Holds
     * whether the previous frame raised was the muted frame.
     */
    private volatile boolean _lastImageWasMuted;
    /**
     * Unmutes the provider output.
    */
    public boolean unmute()
    {
        synchronized (__mutedLock)
        {
            if (!__muted)
            {
                return false;
            }

            __muted = false;
        }

        {
            SingleAction<VideoCaptureUnmutedArgs> handler = _onUnmuted;
            if (handler != null)
            {
                VideoCaptureUnmutedArgs args = new VideoCaptureUnmutedArgs();
                args.setCaptureProvider(this);
                handler.invoke(args);
            }
        }

        return true;
    }

    /**
     * Unmutes the preview control.
    */
    public boolean unmutePreview()
    {
        synchronized (__previewMutedLock)
        {
            if (!__previewMuted)
            {
                return false;
            }

            __previewMuted = false;
        }

        {
            SingleAction<VideoCapturePreviewUnmutedArgs> handler = _onPreviewUnmuted;
            if (handler != null)
            {
                VideoCapturePreviewUnmutedArgs args = new VideoCapturePreviewUnmutedArgs();
                args.setCaptureProvider(this);
                handler.invoke(args);
            }
        }

        return true;
    }
}
