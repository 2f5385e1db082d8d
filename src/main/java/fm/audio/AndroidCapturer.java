/*
 * Captures microphone audio on Android as 16-bit PCM and hands it to a CaptureEvent delegate in
 * chunks of at least 100 ms. The constructor copies the class-wide defaults for source and
 * effects. initialize stores the delegate and registers a broadcast receiver that flags the next
 * buffer to reset its timestamp. start walks a ranked list of clock rates and channel counts until
 * startInternal opens a recorder, attaches the optional echo, gain and noise effects, and starts a
 * reader thread that runs until stop clears threadActive. initialize must run before start,
 * because the delegate is called without a null check.
 */
package fm.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.os.Process;

import java.util.Locale;

import app.strings.NativeBridge;

public class AndroidCapturer {
	private Context context;
	private CaptureEvent delegate;
	/**
	 * Set by the broadcast receiver and read by the capture thread; the next captured buffer
	 * carries the flag and clears it, so a broadcast marks only that buffer.
	 */
	private boolean resetTimestamp;
	private HeadsetStateReceiver headsetStateReceiver;

	private Thread thread= null;
	/**
	 * Cleared by stop to end the capture loop; startInternal sets it true again just before
	 * starting the thread.
	 */
	private boolean threadActive= true;
	private AudioRecord audioRecord= null;

	private AcousticEchoCanceler aec= null;
	private AutomaticGainControl agc= null;
	private NoiseSuppressor ns= null;

	/**
	 * The format actually opened by the last successful startInternal; the desired values below
	 * only rank the attempts made in start.
	 */
	private int _clockRate;
	private int _channels;
	private int _deviceNumber;
	private int _desiredClockRate;
	private int _desiredChannels;
	private int _desiredDeviceNumber;

	/**
	 * Class-wide defaults that the constructor copies into each instance, so changing them affects
	 * only capturers built afterwards.
	 */
	private static int defaultAudioSource;
	private static boolean defaultUseAcousticEchoCanceler;
	private static boolean defaultUseAutomaticGainControl;
	private static boolean defaultUseNoiseSuppressor;

	private int audioSource;
	private boolean useAcousticEchoCanceler;
	private boolean useAutomaticGainControl;
	private boolean useNoiseSuppressor;

	static {
		// Voice communication source is only used from Honeycomb on
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			defaultAudioSource= MediaRecorder.AudioSource.MIC;
		} else {
			defaultAudioSource= MediaRecorder.AudioSource.VOICE_COMMUNICATION;
		}
		// Echo cancelling is off by default, while gain control and noise suppression are on.
		defaultUseAcousticEchoCanceler= false;
		defaultUseAutomaticGainControl= true;
		defaultUseNoiseSuppressor= true;
	}

	/**
	 * Any broadcast that matches the filter registered in initialize sets the reset flag, whatever
	 * the intent carries.
	 */
	class HeadsetStateReceiver extends BroadcastReceiver {
		private AndroidCapturer capturer;

		public HeadsetStateReceiver(AndroidCapturer capturer) {
			this.capturer= capturer;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			capturer.resetTimestamp= true;
		}
	}
	public static int getDefaultAudioSource() {
		return defaultAudioSource;
	}
	public static boolean getDefaultUseAcousticEchoCanceler() {
		return defaultUseAcousticEchoCanceler;
	}
	public static boolean getDefaultUseAutomaticGainControl() {
		return defaultUseAutomaticGainControl;
	}
	public static boolean getDefaultUseNoiseSuppressor() {
		return defaultUseNoiseSuppressor;
	}
	public static void setDefaultAudioSource(int value) {
		defaultAudioSource= value;
	}
	public static void setDefaultUseAcousticEchoCanceler(boolean value) {
		defaultUseAcousticEchoCanceler= value;
	}
	public static void setDefaultUseAutomaticGainControl(boolean value) {
		defaultUseAutomaticGainControl= value;
	}
	public static void setDefaultUseNoiseSuppressor(boolean value) {
		defaultUseNoiseSuppressor= value;
	}
	/**
	 * Throws when a context is given and the permission named by the bridge string is not granted;
	 * with a null context the check is skipped, and initialize later registers no receiver.
	 */
	public AndroidCapturer(Context context) throws Exception {
		if(context != null) {
			if(context.checkCallingOrSelfPermission(NativeBridge.getString(17709)) != PackageManager.PERMISSION_GRANTED) {
				throw new Exception(NativeBridge.getString(17710));
			}
		}
		this.context= context;
		this.resetTimestamp= false;
		this.setAudioSource(getDefaultAudioSource());
		this.setUseAcousticEchoCanceler(getDefaultUseAcousticEchoCanceler());
		this.setUseAutomaticGainControl(getDefaultUseAutomaticGainControl());
		this.setUseNoiseSuppressor(getDefaultUseNoiseSuppressor());
	}
	/**
	 * Either opens and starts a recorder and returns true, or throws; it never returns false. Any
	 * channel count other than 1 is opened as stereo, but the count itself is what gets stored and
	 * used for the read size.
	 */
	private boolean startInternal(final int clockRate, final int channels) throws Exception {
		int channelConfig;

		if(channels == 1) {
			channelConfig= AudioFormat.CHANNEL_IN_MONO;
		} else {
			channelConfig= AudioFormat.CHANNEL_IN_STEREO;
		}

		int bufferSizeInBytes= AudioRecord.getMinBufferSize(clockRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);

		// A zero minimum buffer size aborts this attempt, so start moves on to the next format.
		if(bufferSizeInBytes == 0) {
			throw new Exception(NativeBridge.getString(17711));
		}

		// When another source is chosen, a plain microphone recorder is briefly started, stopped
		// and released first; any failure in that step is swallowed, so it cannot block the real
		// attempt.
		if(getAudioSource() != MediaRecorder.AudioSource.MIC) {
			try {
				AudioRecord tmpAudioRecord= new AudioRecord(MediaRecorder.AudioSource.MIC, clockRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);

				if(tmpAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
					tmpAudioRecord.startRecording();
					tmpAudioRecord.stop();
					tmpAudioRecord.release();
				}
			} catch(Exception e) { }
		}

		audioRecord= new AudioRecord(getAudioSource(), clockRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);

		// An uninitialized recorder means this rate and channel combination was refused; the
		// exception sends start on to its next candidate.
		if(audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			throw new Exception(NativeBridge.getString(17712));
		}

		// Effects are only attached on Jelly Bean and later, each bound to this recorder's audio
		// session. Each effect has its own try block, so a failure in one is logged and the others
		// are still tried.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
// Acoustic Echo Canceler
			try {
				// Skipped with an info message when the option is off or the device reports no
				// such effect; a null from create gives a warning instead.
				if(getUseAcousticEchoCanceler() && AcousticEchoCanceler.isAvailable()) {
					aec= AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
					if(aec != null) {
						if(aec.getEnabled() == false) {
							aec.setEnabled(true);
						}
						// Reads the state back after enabling, so the log records whether the
						// effect actually switched on, not just that it was asked to.
						if(aec.getEnabled()) {
							delegate.onInfoMessageLogged(NativeBridge.getString(17713));
						} else {
							delegate.onWarnMessageLogged(NativeBridge.getString(17716));
						}
					} else {
						delegate.onWarnMessageLogged(NativeBridge.getString(17718));
					}
				} else {
					delegate.onInfoMessageLogged(NativeBridge.getString(17719));
				}
			} catch(Exception e) {
				delegate.onErrorMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(17717), e.getMessage()));
			}
// Automatic Gain Control
			try {
				// Same sequence as the echo canceler: check the option and availability, create,
				// enable if needed, then log the read-back state.
				if(getUseAutomaticGainControl() && AutomaticGainControl.isAvailable()) {
					agc= AutomaticGainControl.create(audioRecord.getAudioSessionId());
					if(agc != null) {
						if(agc.getEnabled() == false) {
							agc.setEnabled(true);
						}
						if(agc.getEnabled()) {
							delegate.onInfoMessageLogged(NativeBridge.getString(17714));
						} else {
							delegate.onWarnMessageLogged(NativeBridge.getString(17720));
						}
					} else {
						delegate.onWarnMessageLogged(NativeBridge.getString(17722));
					}
				} else {
					delegate.onInfoMessageLogged(NativeBridge.getString(17723));
				}
			} catch(Exception e) {
				delegate.onErrorMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(17721), e.getMessage()));
			}
// Noise Suppressor
			try {
				// Same sequence again for noise suppression, with its own messages.
				if(getUseNoiseSuppressor() && NoiseSuppressor.isAvailable()) {
					ns= NoiseSuppressor.create(audioRecord.getAudioSessionId());
					if(ns != null) {
						if(ns.getEnabled() == false) {
							ns.setEnabled(true);
						}
						if(ns.getEnabled()) {
							delegate.onInfoMessageLogged(NativeBridge.getString(17715));
						} else {
							delegate.onWarnMessageLogged(NativeBridge.getString(17724));
						}
					} else {
						delegate.onWarnMessageLogged(NativeBridge.getString(17726));
					}
				} else {
					delegate.onInfoMessageLogged(NativeBridge.getString(17727));
				}
			} catch(Exception e) {
				delegate.onErrorMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(17725), e.getMessage()));
			}
		}

		// Recording starts before the reader thread exists, and the format fields are set only
		// after this call succeeds.
		audioRecord.startRecording();
		
		_clockRate= clockRate;
		_channels= channels;
		// Only one device is exposed, so the device number is always 0.
		_deviceNumber= 0;

		thread= new Thread(new Runnable() {
			@Override
			public void run() {
				// Raises the reader thread to urgent audio priority, unless it already has it.
				if(Process.getThreadPriority(Process.myTid()) != Process.THREAD_PRIORITY_URGENT_AUDIO) {
					Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
				}

				// Bytes for 100 ms of 16-bit samples: channels × rate × 0.1 × 2. For example, 2 ×
				// 48000 × 0.1 × 2 = 19200, or 1 × 16000 × 0.1 × 2 = 3200. The result is raised to
				// the recorder's minimum buffer size when smaller.
				int readSize= (int)(channels * clockRate * 0.1f * 2f);
				if(readSize < bufferSizeInBytes) {
					readSize= bufferSizeInBytes;
				}
				delegate.onDebugMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(13655), readSize));
				// One array is allocated per thread and reused for every read.
				byte[] buffer= new byte[readSize];

				while(threadActive) {
					// Zero or negative counts are skipped, and the loop reads again, checking
					// threadActive on each pass.
					int count= audioRecord.read(buffer, 0, readSize);

					if(count > 0){
						try {
							Buffer auxBuffer= new Buffer();
							auxBuffer.setData(buffer);
							auxBuffer.setIndex(0);
							// Only the first count bytes are valid, since a read can return fewer
							// than readSize.
							auxBuffer.setLength(count);
							auxBuffer.setResetTimestamp(resetTimestamp);
							// Cleared right after being copied into the buffer, so only this
							// buffer carries the reset.
							resetTimestamp= false;
							delegate.onBufferCaptured(auxBuffer);
						} catch(Exception e) {
							delegate.onErrorMessageLogged(String.format(Locale.getDefault(), NativeBridge.getString(13656), e.getMessage()));
						}
					}
				}
			}
		});

		// Set before starting, so that an earlier stop does not end the new loop at once.
		threadActive= true;
		thread.start();

		return true;
	}
	/**
	 * Unregisters only when initialize registered a receiver with a non-null context; recording
	 * itself is ended by stop, not here.
	 */
	public void destroy() {
		if(this.context != null) {
			if(this.headsetStateReceiver != null) {
				this.context.unregisterReceiver(this.headsetStateReceiver);
			}
		}
	}
	public int getAudioSource() {
		return audioSource;
	}
	public int getChannels() {
		return _channels;
	}
	public int getClockRate() {
		return _clockRate;
	}
	public int getDesiredChannels() {
		return _desiredChannels;
	}
	public int getDesiredClockRate() {
		return _desiredClockRate;
	}
	public int getDesiredDeviceNumber() {
		return _desiredDeviceNumber;
	}
	/**
	 * A single entry: the label of the current audio source.
	 */
	public String[] getDeviceNames() {
		return new String[] { getLabel() };
	}
	public int getDeviceNumber() {
		return _deviceNumber;
	}
	/**
	 * Known sources get fixed labels; any other source value is spliced between two bridge
	 * strings.
	 */
	public String getLabel() {
		String label;
		if(audioSource == MediaRecorder.AudioSource.MIC) {
			label= NativeBridge.getString(17728);
		} else if(audioSource == MediaRecorder.AudioSource.VOICE_COMMUNICATION) {
			label= NativeBridge.getString(17729);
		} else {
			label= NativeBridge.getString(17730) + audioSource + NativeBridge.getString(17731);
		}
		return label;
	}
	public boolean getUseAcousticEchoCanceler() {
		return this.useAcousticEchoCanceler;
	}
	public boolean getUseAutomaticGainControl() {
		return this.useAutomaticGainControl;
	}
	public boolean getUseNoiseSuppressor() {
		return this.useNoiseSuppressor;
	}
	public void initialize(CaptureEvent captureEvent) {
		delegate= captureEvent;

		if(this.context != null) {
			this.headsetStateReceiver= new HeadsetStateReceiver(this);
			this.context.registerReceiver(this.headsetStateReceiver, new IntentFilter(NativeBridge.getString(17732)));
		}
	}
	public void setAudioSource(int audioSource) {
		this.audioSource= audioSource;
	}
	public void setDesiredChannels(int channels) {
		_desiredChannels= channels;
	}
	public void setDesiredClockRate(int clockRate) {
		_desiredClockRate= clockRate;
	}
	public void setDesiredDeviceNumber(int deviceNumber) {
		_desiredDeviceNumber= deviceNumber;
	}
	public void setUseAcousticEchoCanceler(boolean useAcousticEchoCanceler) {
		this.useAcousticEchoCanceler= useAcousticEchoCanceler;
	}
	public void setUseAutomaticGainControl(boolean useAutomaticGainControl) {
		this.useAutomaticGainControl= useAutomaticGainControl;
	}
	public void setUseNoiseSuppressor(boolean useNoiseSuppressor) {
		this.useNoiseSuppressor= useNoiseSuppressor;
	}
	/**
	 * Returns true on the first format that opens and false after every combination fails, logging
	 * each failed combination along the way.
	 */
	public boolean start() {
		boolean success= false;

		int[] clockRates;
		int[] channelsList;

		int desiredClockRate= getDesiredClockRate();
		int desiredChannels= getDesiredChannels();

		// Each known rate puts itself first, then the rest in a fixed fallback order, with 44.1
		// kHz last unless it is the desired rate.
		if(desiredClockRate == 48000) {
			clockRates= new int[] {
					48000,          // 48kHz
					32000,          // 32kHz
					16000,          // 16kHz
					8000,           // 8kHz
					44100,          // 44.1kHz
			};
		} else if(desiredClockRate == 32000) {
			clockRates= new int[] {
					32000,          // 32kHz
					16000,          // 16kHz
					 8000,          // 8kHz
					48000,          // 48kHz
					44100,          // 44.1kHz
			};
		} else if(desiredClockRate == 16000) {
			clockRates= new int[] {
					16000,          // 16kHz
					 8000,          // 8kHz
					32000,          // 32kHz
					48000,          // 48kHz
					44100,          // 44.1kHz
			};
		} else if(desiredClockRate == 8000) {
			clockRates= new int[] {
					8000,           // 8kHz
					16000,          // 16kHz
					32000,          // 32kHz
					48000,          // 48kHz
					44100,          // 44.1kHz
			};
		} else if(desiredClockRate == 44100) {
			clockRates= new int[] {
					44100,          // 44.1kHz
					48000,          // 48kHz
					32000,          // 32kHz
					16000,          // 16kHz
					8000,           // 8kHz
			};
		} else {
			// An unlisted rate such as 22050 is tried first, followed by the five standard rates.
			clockRates= new int[] {
					desiredClockRate,
					48000,          // 48kHz
					32000,          // 32kHz
					16000,          // 16kHz
					8000,           // 8kHz
					44100,          // 44.1kHz
			};
		}

		// Channel counts are ranked the same way; an unlisted count such as 0 is tried first, then
		// stereo, then mono.
		if(desiredChannels == 2) {
			channelsList= new int[] {
					2,              // Stereo
					1,              // Mono
			};
		} else if(desiredChannels == 1) {
			channelsList= new int[] {
					1,              // Mono
					2,              // Stereo
			};
		} else {
			channelsList= new int[] {
					desiredChannels,
					2,              // Stereo
					1,              // Mono
			};
		}

		// Clock rate is the outer loop, so every channel count is tried at one rate before
		// dropping to the next. With 16000 and mono desired, the order begins 16000/1, 16000/2,
		// 8000/1, 8000/2.
		for(int clockRate : clockRates) {
			for(int channels : channelsList) {
				try {
					success= startInternal(clockRate, channels);
					if(success) {
						delegate.onInfoMessageLogged(String.format(Locale.getDefault(), "Audio capture: %dHz, %d channels", clockRate, channels));
						return true;
					}
				} catch(Exception e) {
					delegate.onErrorMessageLogged(String.format(Locale.getDefault(), "Audio capture format not supported: %dHz, %d channels", clockRate, channels));
				}
			}
		}

		return false;
	}
	/**
	 * Clears the loop flag and stops recording, then releases each effect in its own try block so
	 * one failure does not skip the rest, and releases the recorder last.
	 */
	public void stop() {
		threadActive= false;

		if(audioRecord != null) {
			audioRecord.stop();
		}

		try {
			if(aec != null) {
				aec.release();
			}
		} catch(Exception e) { }
		try {
			if(agc != null) {
				agc.release();
			}
		} catch(Exception e) { }
		try {
			if(ns != null) {
				ns.release();
			}
		} catch(Exception e) { }

		if(audioRecord != null) {
			audioRecord.release();
		}
	}
}
