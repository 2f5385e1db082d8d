package de.briritra.tracker.cfg;

import app.strings.NativeBridge;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Tracker configurations for the tests. NMAppConfig's setters and getters name each key through
 * the hidden strings with ids of their own, which the strings stand-in answers with different
 * tokens, so a value set through a setter can't be read back: each value is put under the key
 * that its getter reads, through the same bridge.
 */
public final class TrackerConfigs {
	/**
	 * Holds only static helpers; never instantiated.
	 */
	private TrackerConfigs() {
	}

	public static NMAppConfig of(final String trackerUrl, final NMAppMode mode,
			final boolean fetchConfig) throws MalformedURLException {
		final NMAppConfig config = new NMAppConfig();
		// A malformed tracker URL throws here, before any other value is put.
		config.mValues.put(NativeBridge.getString(14747), new URL(trackerUrl)); // getTrackerURL
		config.mValues.put(NativeBridge.getString(14742), INMAppConfigKeys.DEFAULT_ACTION_PATH);
		config.mValues.put(NativeBridge.getString(14744), INMAppConfigKeys.DEFAULT_CONFIG_PATH);
		config.mValues.put(NativeBridge.getString(14722), INMAppConfigKeys.DEFAULT_ACTION_PARAMETER);
		config.mValues.put(NativeBridge.getString(14732), mode); // getMode
		config.mValues.put(NativeBridge.getString(14753), fetchConfig); // isFetchTrackerConfig
		// Comes after every put, so whatever it derives sees the final URL, paths and mode.
		config.updateUrls();
		return config;
	}

	/** Chunk size, and the buffer flush interval in ms, of buffered mode. */
	public static NMAppConfig buffered(final String trackerUrl, final int chunkSize,
			final long flushInterval) throws MalformedURLException {
		// Buffered mode always fetches the tracker config.
		final NMAppConfig config = of(trackerUrl, NMAppMode.Buffered, true);
		// Stored as given, with no range check; a zero or negative size reaches the config
		// unchanged.
		config.mValues.put(NativeBridge.getString(14729), chunkSize); // getChunkSize
		config.mValues.put(NativeBridge.getString(14726), flushInterval); // getBufferFlushInterval
		return config;
	}

	/**
	 * These helpers change the config in place and return it, so they chain, as in
	 * gzip(wifiOnly(buffered(...))).
	 */
	public static NMAppConfig gzip(final NMAppConfig config) {
		config.mValues.put(NativeBridge.getString(14721), NMValueEncoding.Gzip); // getActionEncoding
		return config;
	}

	public static NMAppConfig wifiOnly(final NMAppConfig config) {
		config.mValues.put(NativeBridge.getString(14750), NMAppTransmissionMode.Wifi); // getTransmissionMode
		return config;
	}

	public static NMAppConfig bufferSize(final NMAppConfig config, final int size) {
		config.mValues.put(NativeBridge.getString(14728), size); // getBufferSize
		return config;
	}
}
