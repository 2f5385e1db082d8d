package de.briritra.tracker.param;

/**
 * A taxonomy index that views are reported under; its key names the parameter.
 */
public interface NMAppTaxonomy {
	/**
	 * The returned key is used as the name of the parameter for this index.
	 */
	String getKey();
}
