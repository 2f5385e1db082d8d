package de.briritra.tracker.cfg;

/**
 * How actions are processed: sent at once ({@link INMAppConfigKeys#VALUE_SYNC}) or buffered and
 * sent by the background queue.
 */
public enum NMAppMode {
	Sync(INMAppConfigKeys.VALUE_SYNC),
	Buffered(INMAppConfigKeys.VALUE_BUFFERED);

	private final String mKey;

	NMAppMode(final String key) {
		mKey = key;
	}

	/**
	 * @return the mode named by the configuration value, or {@code null} if none is
	 */
	public static NMAppMode modeFromString(final String value) {
		for (final NMAppMode mode : values()) {
			if (mode.mKey.equalsIgnoreCase(value)) {
				// Case is ignored here. A null or unknown value gives null.
				return mode;
			}
		}
		return null;
	}
}
