package fm.icelink.webrtc;

import app.strings.NativeBridge;

/** 
 * Direct audio capture provider, simply forwards any audio frames it receives directly to attached consumers.
 */
public class DirectAudioCaptureProvider extends AudioCaptureProvider {

    /** 
     * Get the label associated with this capture provider.
     * 
     * @return String
     * @remarks The label is used to differentiate one capture provider from another when
     *          multiple capture providers are available.
     */
    @Override
    public String getLabel() {

        // The label is the only device name this provider reports.
        return NativeBridge.lookupString(3522);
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
        return new String[] { getLabel() };
    }

    /** 
     * Initialize.
     * 
     * @param args The arguments.
     */
    @Override
    public void initialize(AudioCaptureInitializeArgs args) {

    }

    /** 
     * Sends a frame to the attached audio capture consumers.
     * 
     * @param buffer The buffer.
     */
    public void sendFrame(AudioBuffer buffer) {

        // Frames that arrive while the provider is not running are dropped without notice.
        if (super.getIsRunning()) {
            super.raiseFrame(buffer);
        }
    }

    /** 
     * Sends a frame to the attached audio capture consumers.
     * 
     * @param buffer The buffer.
     * @param consumerIds The consumers that should receive this frame (<c>null</c> means they all receive it).
     */
    public void sendFrame(AudioBuffer buffer, String[] consumerIds) {

        // A null consumerIds sends the frame to every consumer.
        if (super.getIsRunning()) {
            raiseFrame(buffer, consumerIds);
        }
    }

    /** 
     * Start the provider.
     * 
     * @return boolean
     */
    @Override
    public boolean start() {
        // There is no device to open, so start always succeeds and frames flow through the
        // sendFrame overloads.
        return true;
    }

    /** 
     * Stop the provider.
     */
    @Override
    public void stop() {

    }

}
