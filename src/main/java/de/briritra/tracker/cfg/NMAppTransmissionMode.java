package de.briritra.tracker.cfg;

/**
 * When buffered actions may be sent: over every connection ({@link INMAppConfigKeys#VALUE_BUFFERED},
 * the default) or over WiFi and Ethernet only ({@link INMAppConfigKeys#VALUE_WIFI}).
 */
public enum NMAppTransmissionMode {
	/**
	 * Always shares its key with NMAppMode.Buffered, so one configuration value names both.
	 */
	Always(INMAppConfigKeys.VALUE_BUFFERED),
	Wifi(INMAppConfigKeys.VALUE_WIFI);

	private final String mKey;

	NMAppTransmissionMode(final String key) {
		mKey = key;
	}

	/**
	 * @return the transmission mode named by the configuration value, or {@code null} if none is
	 */
	public static NMAppTransmissionMode modeFromString(final String value) {
		for (final NMAppTransmissionMode mode : values()) {
			// Case is ignored here. A null or unknown value gives null.
			if (mode.mKey.equalsIgnoreCase(value)) {
				return mode;
			}
		}
		return null;
	}
}
