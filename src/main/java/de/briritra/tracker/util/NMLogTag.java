package de.briritra.tracker.util;

/**
 * Areas of the tracker that log on their own level; {@link NMLogger#TagLevel} holds a level per
 * tag, and {@link #All} gives the level of every tag that has none of its own.
 */
public enum NMLogTag {
	All,
	Action,
	Config,
	Http,
	Other,
	Param,
	Session,
	Tracker,
	Transfer,
	UV;

	/**
	 * @return the Android log tag of this area
	 */
	public String getTag() {
		// The prefix keeps the tags apart from other apps' tags; for example, Http gives
		// NMAppHttp.
		return "NMApp" + name();
	}
}
