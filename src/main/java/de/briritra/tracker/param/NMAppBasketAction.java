package de.briritra.tracker.param;

/**
 * What was done with an article in the basket; its parameter value is what the parameters report.
 */
public interface NMAppBasketAction {
	/**
	 * Declared as Object, so an implementation may report a value of any type.
	 */
	Object getParamValue();
}
