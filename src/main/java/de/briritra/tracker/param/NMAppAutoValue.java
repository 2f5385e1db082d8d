package de.briritra.tracker.param;

import de.briritra.tracker.cfg.INMAppConfigKeys;

/**
 * When an automatically collected value is added to the actions: once per session, always or
 * never.
 */
public enum NMAppAutoValue {
	Once(INMAppConfigKeys.VALUE_ONCE),
	Always(INMAppConfigKeys.VALUE_ALWAYS),
	Never(INMAppConfigKeys.VALUE_NEVER);

	private final String mKey;

	NMAppAutoValue(final String key) {
		mKey = key;
	}

	/**
	 * @return the mode named by the configuration value, or {@code null} if none is
	 */
	public static NMAppAutoValue autoValueFromString(final String value) {
		// Matching ignores case; a null or unknown value matches no key and falls through to the
		// null return.
		for (final NMAppAutoValue autoValue : values()) {
			if (autoValue.mKey.equalsIgnoreCase(value)) {
				return autoValue;
			}
		}
		return null;
	}
}
