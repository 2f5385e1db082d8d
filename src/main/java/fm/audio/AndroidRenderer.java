/*
 * Plays 16-bit PCM audio through an AudioTrack. Callers fill a ring buffer through render, and a
 * background thread drains it. initialize tries a list of clock rates and channel counts until
 * initializeInternal builds a working track and starts that thread. The thread writes one chunk
 * per chunkTime of wall-clock time and pads with zeros when data runs short. The samples array,
 * its indexes and the two byte counts are shared between render on the caller's thread and the
 * playback thread. destroy waits for the thread to stop before it releases the track.
 */
package fm.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;

import java.util.Arrays;
import java.util.Locale;

import app.strings.NativeBridge;

public class AndroidRenderer {
	public static int getDefaultAudioStreamType() {
        return androidRendererDefaultAudioStreamType;
    }

    public static void setDefaultAudioStreamType(int value) {
        androidRendererDefaultAudioStreamType = value;
    }

    /**
     * The constructor copies this stream type into each new instance, so changing it later affects
     * only renderers built afterwards.
     */
    private static int androidRendererDefaultAudioStreamType = AudioManager.STREAM_MUSIC;

    public int getAudioStreamType() {
        return audioStreamType;
    }
    
    public void setAudioStreamType(int value) {
        audioStreamType = value;
    }
    
    private int audioStreamType;
	
	private RenderEvent delegate;
	private AudioTrack audioTrack;
	private Thread thread;
	private volatile boolean threadActive;
	private volatile boolean threadStopped;
	
	/**
	 * The indexes wrap at samples.length, but the counts keep growing, so writeCount minus
	 * readCount is the number of unread bytes.
	 */
	private byte[] samples;
	private int samplesReadIndex;
	private int samplesWriteIndex;
	private volatile long samplesReadCount;
	private volatile long samplesWriteCount;
	
	/**
	 * chunkSize is the platform minimum buffer size divided by chunkDivisor, and chunkTime is that
	 * chunk's length in whole milliseconds.
	 */
	private int chunkSize;
	private int chunkTime;
	private int sampleLength = 2;
	/**
	 * Playback outputs silence until latencyMillis of audio has been written in total, and the
	 * ring holds twice that.
	 */
	private int latencyMillis = 200;
	private int bufferLengthMillis = latencyMillis * 2;
	private int chunkDivisor = 2;

	private int _desiredClockRate;
    public int getDesiredClockRate() {
        return _desiredClockRate;
    }
    
    private int _desiredChannels;
    public int getDesiredChannels() {
        return _desiredChannels;
    }
    
    private int _clockRate;
    public int getClockRate() {
        return _clockRate;
    }
    
    private int _channels;
    public int getChannels() {
        return _channels;
    }
    
    public AndroidRenderer() {
        setAudioStreamType(getDefaultAudioStreamType());
    }
	
	/**
	 * The first format that initializeInternal accepts wins, and getClockRate and getChannels
	 * report it, which may differ from the desired values. Each rejected pair is logged, and an
	 * exception is thrown if none work.
	 */
	public void initialize(RenderEvent delegate, int clockRate, int channels) throws Exception {
		this.delegate = delegate;
		_desiredClockRate = clockRate;
		_desiredChannels = channels;

		int[] clockRatesToTry = null;
		if (clockRate == 48000) {
			clockRatesToTry = new int[] { 48000, 32000, 16000, 8000, 44100 };
		}
		else if (clockRate == 32000) {
			clockRatesToTry = new int[] { 32000, 16000, 8000, 48000, 44100 };
		}
		else if (clockRate == 16000) {
			clockRatesToTry = new int[] { 16000, 8000, 32000, 48000, 44100 };
		}
		else if (clockRate == 8000) {
			clockRatesToTry = new int[] { 8000, 16000, 32000, 48000, 44100 };
		}
		else if (clockRate == 44100) {
			clockRatesToTry = new int[] { 44100, 48000, 32000, 16000, 8000 };
		}
		else {
			// An unlisted rate is tried first, then the standard ones; for example 22050 tries
			// 22050, 48000, 32000, 16000, 8000, 44100.
			clockRatesToTry = new int[] { clockRate, 48000, 32000, 16000, 8000, 44100 };
		}

		int[] channelsToTry = null;
		if (channels == 2) {
			channelsToTry = new int[] { 2, 1 };
		}
		else if (channels == 1) {
			channelsToTry = new int[] { 1, 2 };
		}
		else {
			channelsToTry = new int[] { channels, 2, 1 };
		}

		boolean formatInitialized = false;
		// Rates form the outer loop, so every channel option is tried at one rate before the next
		// rate: 48000 stereo tries 48000/2, 48000/1, 32000/2, 32000/1 and so on.
		for (int i = 0, l = clockRatesToTry.length; i < l; ++i) {
			int c = clockRatesToTry[i];
			for (int j = 0, k = channelsToTry.length; j < k; ++j) {
				int d = channelsToTry[j];
				try {
					initializeInternal(c, d);
					delegate.onInfoMessageLogged(String.format(Locale.getDefault(), "Audio render: %dHz, %d channels", c, d));
					formatInitialized = true;
					break;
				}
				catch (Exception e) {
					delegate.onErrorMessageLogged(String.format(Locale.getDefault(), "Audio render format not supported: %dHz, %d channels", c, d));
				}
			}
			if (formatInitialized) {
				break;
			}
		}
		if (!formatInitialized) {
			throw new Exception("No audio formats available to render audio.");
		}
	}

    private void initializeInternal(final int clockRate, final int channels) throws Exception {
		int channelConfig = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
		int minBufferSize = AudioTrack.getMinBufferSize(clockRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
		chunkSize = minBufferSize / chunkDivisor;
		// Example: a minimum buffer of 7680 bytes at 48000 Hz stereo gives chunkSize 3840 and
		// chunkTime 3840*1000/(48000*2*2) = 20 ms.
		chunkTime = (chunkSize * 1000) / (clockRate * channels * sampleLength);

		samplesReadIndex = 0;
		samplesWriteIndex = 0;
		samplesReadCount = 0;
		samplesWriteCount = 0;
		// The ring holds bufferLengthMillis (400 ms) of audio: at 48000 Hz stereo that is
		// 48000*2*2*400/1000 = 76800 bytes.
		samples = new byte[(clockRate * channels * sampleLength * bufferLengthMillis) / 1000];
		audioTrack = new AudioTrack(getAudioStreamType(), clockRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
		// A state of 1 is AudioTrack.STATE_INITIALIZED; any other state throws, so initialize
		// moves on to the next format.
		if (audioTrack.getState() != 1) {
			throw new Exception(NativeBridge.getString(18044));
		}
		// These are set only after the track is built, so a rejected format never becomes the
		// reported one.
		_clockRate = clockRate;
		_channels = channels;
		
		thread = new Thread() {
			@Override
			public void run() {
				if (Process.getThreadPriority(Process.myTid()) != Process.THREAD_PRIORITY_URGENT_AUDIO) {
					Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
				}
				long printCounter = 0;
				long startNano = System.nanoTime();
				long renderedMillis = 0;
				byte[] chunk = new byte[chunkSize];
				
				delegate.onDebugMessageLogged(String.format(Locale.getDefault(), "Rendering audio in %d byte chunks.", chunkSize));

				while (threadActive) {
					long elapsedMillis = (System.nanoTime() - startNano) / 1000000;
					// Writes chunks until the rendered total catches up with elapsed time, so a
					// late wakeup leads to several writes in one pass.
					while (elapsedMillis > renderedMillis) {
						int unreadByteCount = (int)(samplesWriteCount - samplesReadCount);
						// Output silence until enough audio has been buffered.
						if (((int)(samplesWriteCount * 1000 / (clockRate * channels * sampleLength))) < latencyMillis) {
							unreadByteCount = 0;
						}
						if (chunkSize <= unreadByteCount) {
							readFromSamples(chunk, 0, chunkSize);
						}
						else {
							if (unreadByteCount == 0) {
								Arrays.fill(chunk, 0, chunkSize, (byte)0);
							}
							else {
								// With only part of a chunk available, the unread bytes are used,
								// the rest is zeroed, and the gap is logged in milliseconds.
								readFromSamples(chunk, 0, unreadByteCount);
								int missingByteCount = chunkSize - unreadByteCount;
								Arrays.fill(chunk, unreadByteCount, unreadByteCount + missingByteCount, (byte)0);
								delegate.onDebugMessageLogged(String.format(Locale.getDefault(), "Audio buffer underrun. Padding %dms of silence.", (missingByteCount * 1000) / (clockRate * channels * sampleLength)));
							}
						}

						audioTrack.write(chunk, 0, chunkSize);

						renderedMillis += chunkTime;
					}

					// play is called on the second pass of the outer loop, after audio has already
					// been queued by write.
					if (printCounter < chunkDivisor) {
						printCounter += 1;
						if (printCounter == 2) {
							audioTrack.play();
						}
					}

					try {
						Thread.sleep(chunkTime);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Setting threadStopped tells destroy that the track has stopped and may be
				// released.
				audioTrack.stop();
				threadStopped = true;
			}
		};
		threadActive = true;
		threadStopped = false;
		thread.start();
    }

	public void destroy() {
		threadActive = false;
		// Polls every 10 ms until the thread reports it has left its loop.
		while (!threadStopped) {
			try {
				Thread.sleep(10);
			}
			catch (Exception e) { }
		}
		if (audioTrack != null) {
			audioTrack.release();
		}
	}
	
	/**
	 * A buffer that would not fit in the free space is dropped whole and its duration is logged,
	 * so unread samples are never overwritten.
	 */
	public void render(Buffer buffer) {
		int unreadByteCount = (int)(samplesWriteCount - samplesReadCount);
		if (buffer.getLength() + unreadByteCount <= samples.length) {
			writeToSamples(buffer.getData(), buffer.getIndex(), buffer.getLength());
		}
		else {
			delegate.onDebugMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(18045), (buffer.getLength() * 1000) / (_clockRate * _channels * sampleLength)));
		}
	}
	
	/**
	 * Copies dstLength bytes and splits the copy in two when it reaches the array's end. Callers
	 * pass at most the unread count.
	 */
	private void readFromSamples(byte[] dst, int dstOffset, int dstLength) {
		if (samplesReadIndex + dstLength < samples.length) {
			System.arraycopy(samples, samplesReadIndex, dst, dstOffset, dstLength);
			samplesReadIndex += dstLength;
		}
		else {
			// Example: with a 100-byte array, index 90 and length 30, 10 bytes come from the end
			// and 20 from the start, leaving the index at 20.
			int count = samples.length - samplesReadIndex;
			System.arraycopy(samples, samplesReadIndex, dst, dstOffset, count);
			samplesReadIndex = 0;

			count = dstLength - count;
			System.arraycopy(samples, samplesReadIndex, dst, dstOffset + (dstLength - count), count);
			samplesReadIndex += count;
		}
		// rewind.
		if (samplesReadIndex == samples.length) {
			samplesReadIndex = 0;
		}
		
		samplesReadCount += dstLength;
    }
	
	/**
	 * Mirrors readFromSamples for the write side. render checks free space first, so unread data
	 * is not overrun.
	 */
	private void writeToSamples(byte[] src, int srcOffset, int srcLength) {
		if (samplesWriteIndex + srcLength < samples.length) {
			System.arraycopy(src, srcOffset, samples, samplesWriteIndex, srcLength);
            samplesWriteIndex += srcLength;
		}
		else {
			int count = samples.length - samplesWriteIndex;
			System.arraycopy(src, srcOffset, samples, samplesWriteIndex, count);
			samplesWriteIndex = 0;

			count = srcLength - count;
			System.arraycopy(src, srcOffset + (srcLength - count), samples, samplesWriteIndex, count);
			samplesWriteIndex += count;
		}
		// rewind.
		if (samplesWriteIndex == samples.length) {
			samplesWriteIndex = 0;
		}
		
		samplesWriteCount += srcLength;
    }
}
