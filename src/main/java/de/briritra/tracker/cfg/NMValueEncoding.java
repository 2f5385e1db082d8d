package de.briritra.tracker.cfg;

/**
 * How action values are encoded in a request: as they are, or gzip compressed in base64.
 */
public enum NMValueEncoding {
	Plain(INMAppConfigKeys.VALUE_ENCODING_PLAIN),
	Gzip(INMAppConfigKeys.VALUE_ENCODING_GZIP);

	private final String mKey;

	NMValueEncoding(final String key) {
		mKey = key;
	}

	/**
	 * @return the value that announces this encoding in a request
	 */
	public String getRequestValue() {
		// The same key is sent in requests and matched in the configuration, so changing it
		// changes both.
		return mKey;
	}

	/**
	 * @return the encoding named by the configuration value, or {@code null} if none is
	 */
	public static NMValueEncoding encodingFromString(final String value) {
		for (final NMValueEncoding encoding : values()) {
			// Case is ignored here. A null or unknown value gives null.
			if (encoding.mKey.equalsIgnoreCase(value)) {
				return encoding;
			}
		}
		return null;
	}
}
