/*
 * Opens a camera through the legacy android.hardware.Camera API, configures it from the desired
 * size, frame rate and device number, and delivers each preview frame to a CaptureEvent delegate
 * as a single-plane Buffer. Frames go from the preview callback, which drops frames arriving
 * faster than the desired rate, through a one-slot mailbox (threadData guarded by threadLock) to a
 * worker thread that adds mute, rotation and FourCC data and calls the delegate. Rotation comes
 * from the display rotation and the camera's mounting orientation, and is pushed to the camera,
 * the AndroidPreview and each Buffer. Callers set the desired values, call initialize to set the
 * delegate and frame duration, then start and stop; destroy turns off the orientation listener.
 */
package fm.video;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.strings.NativeBridge;

/**
 * Provides functionality to access and manage a camera device.
 */
@SuppressWarnings("deprecation")
public class AndroidCapturer
{
    /**
     * Null until start opens a device and again after stop; the attach listener and setRotation
     * both check it for null.
     */
    private Camera camera = null;

    /**
     * Set by initialize; start and the worker thread call it, so initialize must run before start.
     */
    private CaptureEvent delegate;
    /**
     * FourCC stamped on every Buffer, chosen in start from the final preview format; stays 0 for
     * formats not matched there.
     */
    private int cameraFourCCFormat = 0;

    /**
     * Minimum milliseconds between accepted frames, 1000 divided by the desired rate: 30 fps gives
     * about 33.3 ms. A rate of 0 gives infinity, so only the first frame passes.
     */
    private float desiredFrameDuration = 0.0F;
    /**
     * -1 means no frame accepted yet, so the first frame always passes the throttle.
     */
    private long lastTimestamp = -1;
    /**
     * Volatile so the worker loop sees stopThread's write without holding threadLock.
     */
    private volatile boolean threadActive = false;
    private Object threadLock = new Object();
    /**
     * Single-frame mailbox: the preview callback overwrites it and the worker takes it and sets it
     * back to null, so a frame not yet taken is replaced by a newer one.
     */
    private byte[] threadData = null;
    private Thread thread;

    /**
     * FourCC codes matching the constant names, each packing four ASCII characters with the first
     * character in the lowest byte.
     */
    private static int nv12FourCCFormat = 0x3231564E;
    private static int nv21FourCCFormat = 0x3132564E;
    private static int i420FourCCFormat = 0x30323449;
    private static int yv12FourCCFormat = 0x32315659;

    private AndroidPreview preview = null;
    private Display defaultDisplay;
    private OrientationEventListener orientationEventListener;
    /**
     * Degrees written by setRotation and copied into each Buffer by the worker.
     */
    private int bufferRotate = 0;
    /**
     * -1 forces setRotation to recompute even if the display rotation is unchanged; start resets
     * it to that.
     */
    private int lastRotation = -1;

    /**
     * These flags choose which rotation formula setRotation uses; a change takes effect at the
     * next recompute.
     */
    private boolean mirrorFront = true;
    private boolean mirrorBack = false;

    /**
     * Chosen preview size from start, used as the Buffer size and as the plane stride.
     */
    private int selectedFrameWidth = 0;
    private int selectedFrameHeight = 0;

    /**
     * Creates a new instance of the capturer.
     * @param context Current Android application or activity context.
     * @param previewScale Aspect ratio to use when scaling the preview.
     * @param previewView The preview texture view to render into.
     * @throws Exception if required permissions are not granted.
     */
    public AndroidCapturer(
            Context context,
            Scale previewScale,
            TextureView previewView) throws Exception {
        // The permission check is skipped when context is null.
        if (null != context && (context.checkCallingOrSelfPermission(NativeBridge.getString(159)) != PackageManager.PERMISSION_GRANTED)) {
            throw new Exception(NativeBridge.getString(160));
        }
        // When the preview view is attached again while a camera is open, the camera is handed
        // back to the preview; detaching does nothing.
        previewView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener
        () {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (preview != null && camera != null) {
                    preview.setCamera(camera);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        // The preview must exist before setRotation runs below so that the first rotation reaches
        // it.
        preview = new AndroidPreview(context.getApplicationContext(), previewScale, previewView);
        defaultDisplay = ((WindowManager)context.getApplicationContext().getSystemService(NativeBridge.getString
                (161))).getDefaultDisplay();
        // At this point _deviceNumber is 0 and camera is null, so this uses camera 0's info and
        // updates only bufferRotate and the preview.
        setRotation(defaultDisplay);
        // Created but not enabled; initialize enables it. Each sensor callback ignores the angle
        // and calls setRotation, which does work only when the display rotation has changed.
        orientationEventListener = new OrientationEventListener(context.getApplicationContext(),
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                setRotation(defaultDisplay);
            }
        };
    }

    /**
     * Selects the number of the camera device to open.
     */
    private int getCameraDeviceNumber() {

        // A desired number other than -1 is used only if it is within 0 to count-1; -1 picks the
        // first front camera; anything else falls back to 0. Example: desired 5 with 2 cameras
        // gives 0. Since _desiredDeviceNumber starts at 0, the front search runs only after
        // setDesiredDeviceNumber(-1).
        int ret = 0;
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        boolean valid = false;

        if (getDesiredDeviceNumber() != -1) {
            for (int i = 0; i < count; i++) {
                if (i == getDesiredDeviceNumber()) {
                    ret = i;
                    valid = true;
                    break;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    ret = i;
                    valid = true;
                    break;
                }
            }
        }

        // With no camera found, even with zero cameras, the result is 0.
        if (!valid) {
            ret = 0;
        }

        return ret;
    }

    private void startThread() {
        // Set before the thread starts so its loop runs at once.
        threadActive = true;
        thread = new Thread() {
            @Override
            public void run() {
                byte[] localData = null;

                // Moves the worker to a higher scheduling priority.
                int currentPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                if (currentPriority != android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE) {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
                }
                while (threadActive) {
                    // localData is null on the first pass and after a wake-up with no frame, such
                    // as from stopThread, so the delegate is not called then.
                    if (localData != null) {
                        try {
                            Plane plane = new Plane();
                            plane.setData(localData);
                            plane.setLength(localData.length);
                            // Stride equals width because an NV21 luma row is one byte per pixel.
                            plane.setStride(selectedFrameWidth);

                            Buffer buffer = new Buffer();
                            buffer.setWidth(selectedFrameWidth);
                            buffer.setHeight(selectedFrameHeight);
                            buffer.setPlanes(new Plane[]{plane});

                            // The preview's mute state is synced on every frame, as well as in
                            // setIsPreviewMuted.
                            if (getIsPreviewMuted()) {
                                preview.setMuted(true);
                            } else {
                                preview.setMuted(false);
                            }

                            if (getIsMuted()) {
                                // Muting overwrites the frame in place: the first two thirds
                                // (luma) become 0 and the rest (chroma) 0x80, a black image.
                                // Example: 640x480 NV21 is 460800 bytes, so uvOffset is 307200 and
                                // uvLength 153600.
                                int uvOffset = (localData.length * 2) / 3;
                                int uvLength = localData.length - uvOffset;
                                Arrays.fill(localData, 0, uvOffset, (byte) 0x00);
                                Arrays.fill(localData, uvOffset, uvOffset + uvLength, (byte) 0x80);
                            }

                            buffer.setRotate(bufferRotate);
                            buffer.setFourCC(cameraFourCCFormat);

                            delegate.onBufferCaptured(buffer);
                        } catch (Exception ex) {
                            // An exception is reported to the delegate and the loop continues with
                            // the next frame.
                            delegate.onErrorMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(17138), ex));
                        }
                    }
                    // The worker waits only when the slot is empty and it is still active;
                    // checking the slot under the lock first means a frame posted during delivery
                    // is not missed.
                    synchronized (AndroidCapturer.this.threadLock) {
                        if (AndroidCapturer.this.threadData == null && threadActive) {
                            try {
                                // Interruptions are ignored; the outer loop re-checks
                                // threadActive.
                                threadLock.wait();
                            } catch (Exception ex) {
                            }
                        }
                        localData = threadData;
                        threadData = null;
                    }
                }
            }
        };
        thread.start();
    }

    private void stopThread() {
        // The flag is cleared first so the woken worker leaves its loop; the pending frame is
        // dropped. The worker is not joined, so a delivery in progress may finish after this
        // returns.
        threadActive = false;
        synchronized (threadLock) {
            threadData = null;
            threadLock.notify();
        }
    }

    /**
     * Disables the orientation listener.
     */
    public void destroy() {
        // Only the listener is disabled; stop still has to release the camera.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    /**
     * Gets the currently open camera device.
     */
    public Camera getCamera() {
        return camera;
    }

    private int _desiredDeviceNumber;

    /**
     * Gets the desired device number.
     */
    public int getDesiredDeviceNumber() {
        return _desiredDeviceNumber;
    }

    private int _desiredFrameRate;

    /**
     * Gets the desired frame rate (in FPS).
     */
    public int getDesiredFrameRate() {
        return _desiredFrameRate;
    }

    private int _desiredHeight;

    /**
     * Gets the desired frame height.
     */
    public int getDesiredHeight() {
        return _desiredHeight;
    }

    private int _desiredWidth;

    /**
     * Gets the desired frame width.
     */
    public int getDesiredWidth() {
        return _desiredWidth;
    }

    /**
     * Gets the list of device names.
     */
    public String[] getDeviceNames() {
        // Index i of the result is camera id i, with a label chosen by facing direction.
        int deviceCount = Camera.getNumberOfCameras();
        String[] deviceNames = new String[deviceCount];
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < deviceCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                deviceNames[i] = NativeBridge.getString(162);
            }
            else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                deviceNames[i] = NativeBridge.getString(163);
            }
            else {
                deviceNames[i] = NativeBridge.getString(164);
            }
        }
        return deviceNames;
    }

    private int _deviceNumber;

    /**
     * Gets the number of the initialized capture device.
     */
    public int getDeviceNumber() {
        // Set by start to the camera it opened; 0 before any start.
        return _deviceNumber;
    }

    /**
     * Gets the front facing device number
     */
    public int getFrontDeviceNumber() {

        // Returns the first front-facing camera id, or 0 if none, which cannot be told apart from
        // camera 0 being front-facing.
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    private boolean _isMuted;

    /**
     * Gets whether or not the camera stream is muted.
     */
    public boolean getIsMuted() {
        return _isMuted;
    }

    private boolean _isPreviewMuted;

    /**
     * Gets whether or not the preview is muted.
     */
    public boolean getIsPreviewMuted() {
        return _isPreviewMuted;
    }

    private String _label;

    /**
     * Gets the initialized capture device name.
     */
    public String getLabel() {
        return _label;
    }

    public boolean getMirrorBack() {
        return mirrorBack;
    }

    public boolean getMirrorFront() {
        return mirrorFront;
    }

    /**
     * Gets the native control used by the platform to render the preview. Must be cast to the correct control type for the
     * platform.
     */
    public Object getPreviewControl() {
        return preview.getControl();
    }

    /**
     * Gets the rear facing device number
     */
    public int getRearDeviceNumber() {

        // Same search for a back-facing camera, also falling back to 0.
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Initializes the capture device.
     * @param capturerEvent The delegate which will be informed of capture-related events.
     */
    public void initialize(CaptureEvent capturerEvent) {
        delegate = capturerEvent;

        // The frame rate is read only here, so a later setDesiredFrameRate has no effect on the
        // throttle until initialize runs again. Example: 15 fps gives about 66.7 ms.
        desiredFrameDuration = 1000.0F / getDesiredFrameRate();

        // Without orientation sensing, rotation is recomputed only at construction and in start.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
        else {
            capturerEvent.onErrorMessageLogged(NativeBridge.getString(165));
        }
    }

    /**
     * Sets the desired device number.
     * @param value The desired device number
     */
    public void setDesiredDeviceNumber(int value) {
        _desiredDeviceNumber = value;
    }

    /**
     * Sets the desired frame rate (in FPS).
     * @param value The desired frame rate to set.
     */
    public void setDesiredFrameRate(int value) {
        _desiredFrameRate = value;
    }

    /**
     * Sets the desired frame height.
     * @param value The desired frame height to set.
     */
    public void setDesiredHeight(int value) {
        _desiredHeight = value;
    }

    /**
     * Sets the desired frame width.
     * @param value The desired frame width to set.
     */
    public void setDesiredWidth(int value) {
        _desiredWidth = value;
    }

    /**
     * Sets whether or not the camera stream is muted.
     * @param value New value.
     */
    public void setIsMuted(boolean value) {
        _isMuted = value;
    }

    /**
     * Sets whether or not the preview is muted.
     * @param value New value.
     */
    public void setIsPreviewMuted(boolean value) {
        _isPreviewMuted = value;

        // Applies the new state at once; the worker also applies it again on every frame.
        if (preview != null) {
            try {
                preview.setMuted(_isPreviewMuted);
            }
            catch (Exception ex) {
                delegate.onErrorMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString
                        (166), ex.getMessage()));
            }
        }
    }

    /**
     * Sets whether or not the back camera stream is mirrored.
     * @param mirrorBack Whether or not to mirror the back camera.
     */
    public void setMirrorBack(boolean mirrorBack) {
        this.mirrorBack = mirrorBack;
    }

    /**
     * Sets whether or not the front camera stream is mirrored.
     * @param mirrorFront Whether or not to mirror the front camera.
     */
    public void setMirrorFront(boolean mirrorFront) {
        this.mirrorFront = mirrorFront;
    }

    /**
     * Updates output buffer rotation based on display.
     * @param display The default display where the visual output appears.
     */
    public boolean setRotation(Display display) {
        // Returns true only when the rotation was recomputed, that is when it differs from
        // lastRotation.
        boolean result = false;

        int rotation = display.getRotation();

        if (rotation != lastRotation) {
            lastRotation = rotation;

            int degrees = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Uses the last started device, or camera 0 before any start.
            Camera.getCameraInfo(_deviceNumber, info);

            // A rotation value outside the four constants leaves degrees at 0.
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }

            int displayOrientation = 0;

            // Mirrored case: the buffer turns by display plus sensor angle and the display by the
            // inverse. Example: front orientation 270 at rotation 0 gives bufferRotate 270 and
            // displayOrientation 90. Unmirrored: back orientation 90 at rotation 270 gives
            // (90-270+360)%360 = 180 for both.
            if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && mirrorFront) ||
                (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && mirrorBack)) {
                bufferRotate = (degrees + info.orientation) % 360;
                displayOrientation = (360 - bufferRotate) % 360;  // compensate the mirror
            } else {
                displayOrientation = (info.orientation - degrees + 360) % 360;
                bufferRotate = displayOrientation;
            }

            // The camera is null before start, so only the preview and bufferRotate get the value
            // then.
            if (camera != null) {
                camera.setDisplayOrientation(displayOrientation);
            }
            if (preview != null) {
                preview.setCameraRotation(displayOrientation);
            }
            result = true;
        }
        return result;
    }

    /**
     * Instructs the platform to open the capture device.
     */
    public boolean start() {
        int cameraNumber = getCameraDeviceNumber();
        boolean result = false;
        if (cameraNumber == -1) {
            return false;
        }

        // The worker is started before the camera opens so it is waiting when the first frame
        // arrives.
        startThread();

        _deviceNumber = cameraNumber;
        camera = Camera.open(cameraNumber);
        Camera.Parameters parameters = camera.getParameters();
        // NV21 is requested; the FourCC below is taken from whatever format the parameters hold
        // after the delegate sees them.
        parameters.setPreviewFormat(ImageFormat.NV21);

        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        Camera.Size selectedPreviewSize = null;
        // Picks the size with the smallest sum of width and height differences; -1 means no
        // candidate yet, and ties keep the earlier one. Example: for 640x480, 640x360 (delta 120)
        // beats 800x600 (delta 280).
        int previewSizeDelta = -1;
        for (Camera.Size previewSize : previewSizes) {
            int delta = Math.abs(previewSize.width - getDesiredWidth()) + Math.abs(previewSize.height -
                    getDesiredHeight());
            if (previewSizeDelta == -1 || delta < previewSizeDelta) {
                selectedPreviewSize = previewSize;
                previewSizeDelta = delta;
            }
        }
        // With no supported sizes, the Buffer size falls back to the desired size and the
        // parameters' preview size is not changed.
        if (selectedPreviewSize == null) {
            selectedFrameWidth = getDesiredWidth();
            selectedFrameHeight = getDesiredHeight();
            delegate.onWarnMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(167),
                    selectedFrameWidth, selectedFrameHeight));
        }
        else {
            selectedFrameWidth = selectedPreviewSize.width;
            selectedFrameHeight = selectedPreviewSize.height;
            delegate.onInfoMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(168),
                    selectedFrameWidth, selectedFrameHeight));
            parameters.setPreviewSize(selectedFrameWidth, selectedFrameHeight);
        }

        // Ranges are in frames per second times 1000. Example: desired 30 gives 30000, so
        // [30000,30000] (delta 0) beats [15000,30000] (delta 15000).
        List<int[]> previewFpsRanges = parameters.getSupportedPreviewFpsRange();
        int[] selectedPreviewFpsRange = null;
        int previewFpsRangeDelta = -1;
        for (int[] previewFpsRange : previewFpsRanges) {
            int delta = Math.abs(previewFpsRange[0] - (getDesiredFrameRate() * 1000)) +
                    Math.abs(previewFpsRange[1] - (getDesiredFrameRate() * 1000));
            if (previewFpsRangeDelta == -1 || delta < previewFpsRangeDelta) {
                selectedPreviewFpsRange = previewFpsRange;
                previewFpsRangeDelta = delta;
            }
        }
        if (selectedPreviewFpsRange != null) {
            // The logged bounds are divided back into whole frames per second.
            delegate.onInfoMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(169),
                    (int) (selectedPreviewFpsRange[0] / 1000f),
                    (int) (selectedPreviewFpsRange[1] / 1000f)));
            parameters.setPreviewFpsRange(selectedPreviewFpsRange[0], selectedPreviewFpsRange[1]);
        }

        // The loop keeps the last supported mode equal to the one looked-up name, so a mode is set
        // only if the camera lists it.
        String selectedFocusMode = null;
        for (String focusMode : parameters.getSupportedFocusModes()) {
            String currentFocusMode = null;
            if (focusMode.equals(NativeBridge.getString(170))) {
                currentFocusMode = focusMode;
            }
            if (currentFocusMode != null) {
                selectedFocusMode = currentFocusMode;
            }
        }

        if (selectedFocusMode != null) {
            delegate.onInfoMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(171),
                    selectedFocusMode));
            parameters.setFocusMode(selectedFocusMode);
        }

        // The delegate gets the parameters before setParameters, so changes it makes to this
        // object are applied too.
        delegate.onCameraParameters(parameters);

        // A format not matched here leaves the FourCC at 0.
        if (parameters.getPreviewFormat() == ImageFormat.NV21) {
            cameraFourCCFormat = nv21FourCCFormat;
        } else if (parameters.getPreviewFormat() == ImageFormat.YV12) {
            cameraFourCCFormat = yv12FourCCFormat;
        } else if (parameters.getPreviewFormat() == ImageFormat.NV16) {
            cameraFourCCFormat = nv12FourCCFormat;
        } else {
            cameraFourCCFormat = 0;
        }
        camera.setParameters(parameters);

        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // Example at 30 fps (about 33.3 ms): frames at 0, 20 and 40 ms keep 0 and 40 and
                // drop 20, since 20 is below the duration.
                long currentTimestamp = SystemClock.elapsedRealtime();
                // drop frames arriving faster than the desired frame rate
                if (lastTimestamp != -1 && currentTimestamp - lastTimestamp < desiredFrameDuration) {
                    return;
                }
                lastTimestamp = currentTimestamp;
                synchronized (threadLock) {
                    // After stopThread the flag is false, so frames are dropped and the worker is
                    // not woken.
                    if (AndroidCapturer.this.threadActive) {
                        AndroidCapturer.this.threadData = data;
                        threadLock.notify();
                    }
                }
            }
        });

        _label = camera.toString();
        preview.setCamera(camera);

        // Reset so setRotation applies the new camera's orientation even if the display has not
        // rotated.
        lastRotation = -1;
        setRotation(defaultDisplay);

        result = true;
        return result;
    }

    /**
     * Instructs the platform to close the capture device.
     */
    public void stop() {
        // The preview is detached and the callback cleared before release so no more frames reach
        // the mailbox; stopThread then wakes the worker and ends it.
        preview.setCamera(null);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        stopThread();
    }

}
