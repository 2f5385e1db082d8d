package fm.icelink.webrtc;

import app.strings.NativeBridge;

/** 
 * Direct video capture provider, simply forwards any video frames it receives directly to attached consumers.
 */
public class DirectVideoCaptureProvider extends VideoCaptureProvider {

    /** 
     * Get the label associated with this capture provider.
     * 
     * @return String.
     * @remarks The label is used to differentiate one capture provider from another when
     *          multiple capture providers are available.
     */
    @Override
    public String getLabel() {

        // The label string differs from the device name that getDeviceNames reports.
        return NativeBridge.lookupString(5202);
    }

    /** 
     * Gets a value indicating the frontal video device number.
     * 
     * @return int.
     */
    @Override
    public int getFrontDeviceNumber() {

        // Only one logical device exists, so the front and rear numbers are both 0.
        return 0;
    }

    /** 
     * Gets a value indicating the rear video device number.
     * 
     * @return int.
     */
    @Override
    public int getRearDeviceNumber() {

        return 0;
    }

    /** 
     * Gets the preview control.
     * 
     * @return Object.
     */
    @Override
    public Object getPreviewControl() {

        // There is no camera, so there is no preview control, and callers get null.
        return null;
    }

    /** 
     * Destroy.
     */
    @Override
    public void destroy() {

    }

    /** 
     * Get a list of device names associated with the capture source. If the provider only represents a single device,
     * this method may return a single-element array.
     *
     * @return String[]
     */
    @Override
    public String[] getDeviceNames() {
        return new String[] { NativeBridge.lookupString(5201) };
    }

    /** 
     * Initialize.
     * 
     * @param args Arguments.
     */
    @Override
    public void initialize(VideoCaptureInitializeArgs args) {

    }

    /** 
     * Sends a frame to the attached video capture consumers.
     * 
     * @param buffer Buffer.
     */
    public void sendFrame(VideoBuffer buffer) {

        // Frames that arrive while the provider is not running are dropped without notice.
        if (super.getIsRunning()) {
            super.raiseFrame(buffer);
        }
    }

    /** 
     * Sends a frame to the attached video capture consumers.
     * 
     * @param buffer      Buffer.
     * @param consumerIds The consumers that should receive this frame (<c>null</c> means they all receive it).
     */
    public void sendFrame(VideoBuffer buffer, String[] consumerIds) {

        // A null consumerIds sends the frame to every consumer.
        if (super.getIsRunning()) {
            raiseFrame(buffer, consumerIds);
        }
    }

    /** 
     * Start the provider.
     * 
     * @return boolean.
     */
    @Override
    public boolean start() {

        // There is no device to open, so start always succeeds.
        return true;
    }

    /** 
     * Stop the provider.
     */
    @Override
    public void stop() {

    }

}
