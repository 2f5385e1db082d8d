package de.briritra.tracker.param;

import java.util.Locale;

/**
 * Process slots that a process step is reported under (see
 * {@link NMAppParameters#setProcess(NMAppProcess, String, String, int, boolean)}).
 */
public enum NMAppProcess {
	Process1,
	Process2;

	/**
	 * @return the key that names this process in the parameters
	 */
	public String getKey() {
		// Locale.US keeps the key the same on every device, for example Process1 gives process1.
		return name().toLowerCase(Locale.US);
	}
}
