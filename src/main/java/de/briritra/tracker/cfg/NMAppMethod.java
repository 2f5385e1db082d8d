package de.briritra.tracker.cfg;

/**
 * HTTP method that actions are sent with; the configuration names it with
 * {@link INMAppConfigKeys#VALUE_POST} or {@link INMAppConfigKeys#VALUE_GET}.
 */
public enum NMAppMethod {
	Post(INMAppConfigKeys.VALUE_POST),
	Get(INMAppConfigKeys.VALUE_GET);

	private final String mKey;

	NMAppMethod(final String key) {
		mKey = key;
	}

	/**
	 * @return the method named by the configuration value, or {@code null} if none is
	 */
	public static NMAppMethod methodFromString(final String value) {
		for (final NMAppMethod method : values()) {
			// Matching ignores case, so "post" and "POST" name the same method. A null value
			// matches nothing and gives null.
			if (method.mKey.equalsIgnoreCase(value)) {
				return method;
			}
		}
		return null;
	}
}
