/*
 * Plays audio buffers through a Java Sound SourceDataLine opened for 16-bit signed little-endian
 * PCM at the clock rate and channel count passed to initialize. initialize sizes a backlog limit
 * from the shared maxQueueLengthMillis and opens the line. render writes each buffer and measures
 * how far writing runs ahead of playback, dropping buffers once the backlog passes the limit until
 * it falls to half. destroy stops and closes the line, and render needs initialize to have run
 * first.
 */
package fm.icelink.webrtc;

import fm.Log;

import java.util.Locale;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

import app.strings.NativeBridge;

public class SoundAudioRenderProvider extends AudioRenderProvider {

    /**
     * Shared by every instance and read only in initialize, so a change applies to lines
     * initialized afterwards.
     */
    private static int maxQueueLengthMillis = 250;

    public static int getMaxQueueLengthMillis() {
        return maxQueueLengthMillis;
    }

    public static void setMaxQueueLengthMillis(int value) {
        maxQueueLengthMillis = value;
    }

    private int clockRate;

    private int channels;

    private SourceDataLine line = null;

    private int sampleLength = 2;

    private int maxSamples = 0;

    private int cutSamples = 0;

    private int maxBytes = 0;

    /**
     * True while incoming buffers are being dropped.
     */
    private boolean cutting = false;

    private long writtenSamples = 0L;

    public SoundAudioRenderProvider() {
    }

    @Override
    public void destroy() {
        if (line != null) {
            line.stop();
            line.close();
        }
    }

    @Override
    public void initialize(AudioRenderInitializeArgs args) throws Exception {
        clockRate = args.getClockRate();
        channels = args.getChannels();
        Log.info(String.format(Locale.getDefault(), NativeBridge.getString(4991), clockRate, channels));
        float maxQueueLengthSec = (float)maxQueueLengthMillis / 1000f;
        // Example: 48000 Hz stereo at 250 ms gives maxSamples 24000, cutSamples 12000 and maxBytes
        // 48000.
        maxSamples = (int)(channels * clockRate * maxQueueLengthSec);
        cutSamples = (int)((maxQueueLengthSec * (channels * clockRate)) / 2f);
        maxBytes = maxSamples * sampleLength;
        if (Log.getIsDebugEnabled()) {
            Log.debug(String.format(Locale.getDefault(), NativeBridge.getString(4992), maxSamples, maxBytes));
        }
        final Class<SourceDataLine> classInfo = SourceDataLine.class;
        AudioFormat format = new AudioFormat(clockRate, 16, channels, true, false);
        line = (SourceDataLine)AudioSystem.getLine(new DataLine.Info(classInfo, format));
        line.open(format);
        line.start();
    }

    @Override
    public void render(AudioBuffer buffer) {
        long framePosition = line.getLongFramePosition();
        long playSamples = writtenSamples - framePosition;
        // Dropping starts above maxSamples and stops only at or below cutSamples, so it does not
        // switch on and off with every buffer.
        if (cutting) {
            if (playSamples <= cutSamples) {
                cutting = false;
            }
        }
        else {
            if (playSamples > maxSamples) {
                Log.debug(String.format(Locale.getDefault(), NativeBridge.getString(4993), maxSamples, cutSamples));
                cutting = true;
            }
        }
        if (!cutting) {
            int writtenBytes = line.write(buffer.getData(), buffer.getIndex(), buffer.getLength());
            // Bytes divided by bytes per frame (2 per sample times channels): 1920 bytes of stereo
            // add 480, the unit the line's frame position counts in.
            this.writtenSamples += writtenBytes / (sampleLength * channels);
        }
    }

}
