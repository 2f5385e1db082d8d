/*
 * Captures audio from a sound input device through javax.sound. start tries pairs of clock rate
 * and channel count in order until startInternal opens a TargetDataLine on the chosen mixer. A
 * background thread then reads blocks from that line, resamples or converts channels to the
 * desired format when the opened one differs, and raises each block as a frame. getMixer sets the
 * label and device number when a mixer is picked, and stop clears the running flag and closes the
 * line.
 */
package fm.icelink.webrtc;

import fm.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.TargetDataLine;

import app.strings.NativeBridge;

/**
 * Represents a provider that captures a computer's audio.
 */
public class SoundAudioCaptureProvider extends AudioCaptureProvider {

    private Thread captureThread = null;

    /**
     * Polled by the capture thread on every loop pass; startInternal sets it and stop clears it.
     */
    private boolean captureThreadRunning = false;

    private boolean isSafari;

    private TargetDataLine line = null;

    private String label = null;

    /**
     * Picks the mixer at the desired device number in the capture-capable list, or index 0 when no
     * number is set or it is out of range (three mixers with desired 5 gives index 0). Returns
     * null and clears the label when the list is empty or that mixer cannot open this exact
     * format.
     */
    private Mixer getMixer(DataLine.Info info)
    {
        Mixer mixer = null;
        List<Mixer.Info> mixerInfos = getMixerInfos();
        if (mixerInfos.size() == 0)
        {
            label = null;
        } else {
            int desiredDeviceNumber = 0;
            if (getDesiredDeviceNumber() != null && getDesiredDeviceNumber().hasValue() &&
                getDesiredDeviceNumber().getValue() < mixerInfos.size()) {
                desiredDeviceNumber = getDesiredDeviceNumber().getValue();
            }
            Mixer.Info mixerInfo = mixerInfos.get(desiredDeviceNumber);
            mixer = AudioSystem.getMixer(mixerInfo);
            if (mixer.isLineSupported(info)) {
                setDeviceNumber(desiredDeviceNumber);
                label = mixerInfo.getName();
            } else {
                label = null;
                mixer = null;
            }
        }
        return mixer;
    }

    /**
     * Keeps mixers that offer any TargetDataLine, whatever its format; getDeviceNames and getMixer
     * both index this list, so a device number matches its name position.
     */
    private List<Mixer.Info> getMixerInfos()
    {
        List<Mixer.Info> mixerInfos = new ArrayList<Mixer.Info>();
        Line.Info lineInfo = new Line.Info(TargetDataLine.class);
        for (Mixer.Info mixerInfo : AudioSystem.getMixerInfo())
        {
            Mixer mixer = AudioSystem.getMixer(mixerInfo);
            if (mixer.isLineSupported(lineInfo))
            {
                mixerInfos.add(mixerInfo);
            }
        }
        return mixerInfos;
    }

    private void startInternal(int clockRate, int channelCount) throws Exception
    {
        // 16-bit signed little-endian PCM at the clock rate and channel count being tried.
        AudioFormat audioFormat = new AudioFormat(clockRate, 16, channelCount, true, false);
        DataLine.Info info = new DataLine.Info(TargetDataLine.class, audioFormat);
        // Only Safari fails early on a system-wide unsupported format; otherwise the check is left
        // to getMixer for the selected mixer alone.
        if (!AudioSystem.isLineSupported(info) && isSafari) {
            throw new Exception(NativeBridge.getString(10804));
        }
        Mixer mixer = getMixer(info);
        if (mixer == null) {
            throw new Exception(NativeBridge.getString(10805));
        }

        // Sizes the buffer to a tenth of a second: 48000 Hz stereo has 4-byte frames, so 48000 * 4
        // / 10 = 19200 bytes.
        final int bufferSizeInBytes = (int)audioFormat.getSampleRate() * audioFormat.getFrameSize() / 10;
        Log.info(String.format(Locale.getDefault(),
            NativeBridge.getString(10806),
            clockRate,
            channelCount,
            bufferSizeInBytes));

        line = (TargetDataLine)mixer.getLine(info);
        line.open(audioFormat, bufferSizeInBytes);
        line.start();

        final int channels = channelCount;
        // Conversion is decided by comparing the format actually opened with the desired one, so a
        // fallback pair from start still yields frames in the desired format.
        final boolean convertChannels = (channelCount != getDesiredChannels());

        final Resampler resampler = (clockRate == getDesiredClockRate() ?
            null : new Resampler(clockRate, getDesiredClockRate()));

        Runnable runnable = new Runnable() {
            byte tempBuffer[] = new byte[bufferSizeInBytes];

            @Override
            public void run() {
                while (captureThreadRunning) {
                    // Blocks until the buffer fills or the line stops or closes; a count of zero
                    // or less raises nothing.
                    int cnt = line.read(tempBuffer, 0, tempBuffer.length);
                    if (cnt > 0) {
                        AudioBuffer audioBuffer = new AudioBuffer(tempBuffer, 0, cnt);
                        if (convertChannels || resampler != null) {
                            try {
                                Resampler.resampleAndConvert(
                                    audioBuffer,
                                    resampler,
                                    channels,
                                    getDesiredChannels());
                            }
                            catch (Exception ex) {
                                Log.error(NativeBridge.getString(12586));
                                // A block that fails conversion is dropped and reading carries on.
                                continue;
                            }
                        }
                        raiseFrame(audioBuffer);
                    }
                }
            }
        };

        captureThread = new Thread(runnable);
        // The flag is set before the thread starts, so the loop does not exit on its first check.
        captureThreadRunning = true;
        captureThread.start();
    }

    @Override
    public void destroy()
    {
    }

    /**
     * Gets the list of device names.
     * @return string array of device names
     */
    @Override
    public String[] getDeviceNames()
    {
        List<Mixer.Info> mixerInfos = getMixerInfos();
        String[] deviceNames = new String[mixerInfos.size()];
        for (int i = 0; i < deviceNames.length; i++)
        {
            deviceNames[i] = mixerInfos.get(i).getName();
        }
        return deviceNames;
    }

    /**
     * Gets a value indicating whether we are running within the Safari browser.
     * @return boolean
     */
    public boolean getIsSafari()
    {
        return isSafari;
    }

    /**
     * Gets the device label.
     * @return label
     */
    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void initialize(AudioCaptureInitializeArgs initializeArgs) {
    }

    /**
     * Sets a value indicating whether we are running within the Safari browser.
     * @param value
     */
    public void setIsSafari(boolean value)
    {
        isSafari = value;
    }

    /**
     * Begin providing media.
     * @return whether a line could be opened
     * @throws Exception
     */
    @Override
    public boolean start() throws Exception
    {
        // The desired rate and channels come first, then fixed fallbacks; for each rate every
        // channel count is tried before the next rate, and a desired value equal to a fallback
        // just repeats that attempt.
        int clockRates[] = {
            getDesiredClockRate(),
            48000,
            44100,
            16000,
            8000
        };

        int channelCounts[] = {
            getDesiredChannels(),
            2,
            1
        };

        // try open the line with each possible combination of clock rate and channels
        for (int clockRate : clockRates)
        {
            for (int channelCount : channelCounts)
            {
                try
                {
                    startInternal(clockRate, channelCount);
                    Log.info(String.format(Locale.getDefault(),
                        NativeBridge.getString(10807),
                        clockRate,
                        channelCount));
                    return true;
                }
                catch (Exception ex)
                {
                    Log.info(String.format(Locale.getDefault(),
                        NativeBridge.getString(10808),
                        clockRate,
                        channelCount));
                    continue;
                }
            }
        }
        // With every pair failed, Safari gets an exception and other callers get false.
        if (isSafari)
        {
            throw new Exception(NativeBridge.getString(10809));
        }
        return false;
    }

    /**
     * Stop providing media.
     */
    @Override
    public void stop()
    {
        // Closing the line makes a blocked read return, letting the capture thread see the cleared
        // flag and exit.
        captureThreadRunning = false;
        if (line != null)
        {
            line.close();
            line = null;
        }
    }

}
