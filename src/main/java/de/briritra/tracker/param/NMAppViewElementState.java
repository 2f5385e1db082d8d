package de.briritra.tracker.param;

/**
 * The state of a view element; its value is what the parameters report.
 */
public interface NMAppViewElementState {
	/**
	 * Declared as Object, so a state may report a value of any type.
	 */
	Object value();
}
