package fm.icelink.webrtc;

import fm.Log;
import fm.ManagedThread;
import fm.MathAssistant;
import fm.SingleAction;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Represents a provider that captures a computer's screen.
 */
public class ScreenCaptureProvider extends VideoCaptureProvider {

    private GraphicsDevice graphicsDevice;

    private volatile boolean isCapturing;
    private volatile ManagedThread activeCaptureThread;

    private PanelVideoRenderProvider preview;

    private Robot robot;

    /**
     * Creates an instance of ScreenCaptureProvider.
     */
    public ScreenCaptureProvider() {
        this(new PanelVideoRenderProvider());
    }

    /**
     * Creates an instance of ScreenCaptureProvider.
     * @param previewScaleType the preview scale
     */
    public ScreenCaptureProvider(LayoutScale previewScaleType) {
        this(new PanelVideoRenderProvider(previewScaleType));
    }

    /**
     * Screen content is never mirrored, whatever the preview renderer was built with.
     */
    public ScreenCaptureProvider(PanelVideoRenderProvider preview) {
        this.preview = preview;
        if (this.preview != null) {
            this.preview.setMirror(false);
        }
    }

    /**
     * Creates an instance of ScreenCaptureProvider.
     * @param mirror passed to the preview renderer
     */
    public ScreenCaptureProvider(boolean mirror) {
        this(new PanelVideoRenderProvider(mirror));
    }

    /**
     * Creates an instance of ScreenCaptureProvider.
     * @param mirror passed to the preview renderer
     * @param previewScaleType the preview scale
     */
    public ScreenCaptureProvider(boolean mirror, LayoutScale previewScaleType) {
        this(new PanelVideoRenderProvider(mirror, previewScaleType));
    }

    /**
     * Runs on the background thread created by start and repeats until stop clears isCapturing;
     * the screen size is read again on every frame, so a display mode change is picked up on the
     * next frame.
     */
    private void captureLoop(ManagedThread thread) {
        while (isCapturing && thread == activeCaptureThread) {
            // track time
            long startTime = System.nanoTime();

            // get screen dimensions
            int desktopWidth = graphicsDevice.getDisplayMode().getWidth();
            int desktopHeight = graphicsDevice.getDisplayMode().getHeight();

            // maintain aspect ratio
            float wRatio = (float)getDesiredWidth() / (float)desktopWidth;
            float hRatio = (float)getDesiredHeight() / (float)desktopHeight;
            // Taking the smaller ratio fits the whole desktop inside the desired size without
            // distortion; for example a 1920x1080 screen with a 640x480 target gives 0.333 and
            // 0.444, so 0.333 is used and the frame is 640x360.
            float ratio = wRatio < hRatio ? wRatio : hRatio;

            // calculate image dimensions
            int scaledWidth = (int)(desktopWidth * ratio);
            int scaledHeight = (int)(desktopHeight * ratio);

            // get even dimensions
            while (scaledWidth % 2 != 0) {
                scaledWidth--;
            }
            while (scaledHeight % 2 != 0) {
                scaledHeight--;
            }

            // create image for preview
            BufferedImage previewImage = null;
            // When only the preview is muted, a black frame of the scaled size is shown locally
            // while the real screen may still be broadcast.
            if (getIsPreviewMuted()) {
                previewImage = new BufferedImage(scaledWidth, scaledHeight, BufferedImage.TYPE_3BYTE_BGR);
                Graphics graphics = previewImage.getGraphics();
                graphics.setColor(Color.BLACK);
                graphics.fillRect(0, 0, scaledWidth, scaledHeight);
                graphics.dispose();
            }

            // create screenshot
            BufferedImage desktopImage = null;
            // The screen is grabbed only if someone will see it, either the broadcast or the
            // preview; when both are muted, desktopImage stays null and neither branch below reads
            // it.
            if (!getIsMuted() || !getIsPreviewMuted()) {
                desktopImage = robot.createScreenCapture(new Rectangle(desktopWidth, desktopHeight));
            }

            // create image for broadcast
            try {
                VideoBuffer buffer = null;
                if (getIsMuted()) {
                    buffer = VideoBuffer.createBlack(scaledWidth, scaledHeight);
                } else {
                    BufferedImage scaledImage = new BufferedImage(scaledWidth, scaledHeight, BufferedImage.TYPE_3BYTE_BGR);
                    Graphics graphics = scaledImage.getGraphics();
                    // Draws the full desktop rectangle into the scaled image, so the resize
                    // happens here rather than in the encoder.
                    graphics.drawImage(desktopImage, 0, 0, scaledWidth, scaledHeight, 0, 0, desktopWidth, desktopHeight, null);
                    graphics.dispose();
                    buffer = ImageUtility.bufferedImageToBuffer(scaledImage);
                }

                // render screenshot to panel
                if (preview != null) {
                    // An unmuted preview shows the full-resolution desktop image, not the scaled
                    // broadcast frame.
                    preview.render((previewImage != null ? previewImage : desktopImage));
                }

                // broadcast image
                raiseFrame(buffer);
            } catch (Exception ex) {
                Log.error("Could not raise screen image.", ex);
            }

            // sleep until next frame
            long endTime = System.nanoTime();
            try {
                // The sleep is the frame period minus the time this frame took, clamped at zero;
                // at 15 fps the period is about 66 ms, so a 20 ms capture sleeps 46 ms, and a slow
                // capture runs the next frame at once.
                ManagedThread.sleep(
                    MathAssistant.max(0, (int)((1000.0 / getDesiredFrameRate()) - ((endTime - startTime) / 1000000L))));
            }
            catch (Exception ex) {
            }
        }
    }

    /**
     * Destroys the preview renderer, if any.
     * @throws Exception
     */
    @Override
    public void destroy() throws Exception {
        if (preview != null) {
            preview.destroy();
        }
    }

    /**
     * Gets the list of device names.
     * @return string array of device names
     */
    @Override
    public String[] getDeviceNames() {
        // get devices
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();

        // create device names
        ArrayList<String> deviceNames = new ArrayList<String>();
        for (GraphicsDevice device : devices) {
            deviceNames.add(device.getIDstring());
        }
        return deviceNames.toArray(new String[0]);
    }

    /**
     * Gets the front device number.
     * @return front device number
     */
    @Override
    public int getFrontDeviceNumber() {
        return 0;
    }

    /**
     * Gets the device label.
     * @return label
     */
    @Override
    public String getLabel() {
        return graphicsDevice.getIDstring();
    }

    /**
     * Gets the preview rendering control.
     * @return Control
     */
    @Override
    public Object getPreviewControl() {
        return (preview != null ? preview.getControl() : null);
    }

    /**
     * Gets the rear device number.
     * @return rear device number
     */
    @Override
    public int getRearDeviceNumber() {
        return 0;
    }

    /**
     * Initialize the media provider.
     * @throws Exception
     */
    @Override
    public void initialize(VideoCaptureInitializeArgs captureArgs) throws Exception {
        if (preview != null) {
            preview.initialize(new VideoRenderInitializeArgs() {{
                setClockRate(captureArgs.getClockRate());
                setLocalStream(captureArgs.getLocalStream());
            }});
        }

        // get devices
        GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] devices = graphicsEnvironment.getScreenDevices();

        // get graphics device
        if (getDesiredDeviceNumber().getHasValue() &&
            getDesiredDeviceNumber().getValue() < devices.length) {
            graphicsDevice = devices[getDesiredDeviceNumber().getValue()];
        } else {
            graphicsDevice = graphicsEnvironment.getDefaultScreenDevice();
        }
        // The Robot is bound to the chosen device, and captureLoop uses it, so initialize must run
        // before start.
        robot = new Robot(graphicsDevice);
    }

    /**
     * Begin providing media.
     * @return true
     * @throws Exception
     */
    @Override
    public boolean start() throws Exception {
        // The flag is set before the thread starts so the loop does not exit on its first check;
        // it is volatile so that stop, called from another thread, ends the loop.
        isCapturing = true;
        ManagedThread captureLoop = new ManagedThread(new SingleAction<ManagedThread>() {
            @Override
            public void invoke(ManagedThread thread) {
                captureLoop(thread);
            }
        });
        captureLoop.setIsBackground(true);
        activeCaptureThread = captureLoop;
        captureLoop.start();
        return true;
    }

    /**
     * Stop providing media.
     * @throws Exception
     */
    @Override
    public void stop() throws Exception {
        // Only clears the flag; the loop finishes its current frame and sleep before it exits.
        isCapturing = false;
    }

}
