package de.briritra.tracker.net;

/**
 * interface holds cookie names of the mobile app.
 */
public interface INMAppCookies {

	/**
	 * the name of the mobile app's session cookie holding the
	 * session id.
	 */
	public static final String	NETMIND_SID = "NETMIND_SID";
	
	/**
	 * the name of the mobile app's permanent cookie holding the
	 * permanent session id.
	 */
	public static final String NETMIND_PERM_SID = "NETMIND_PERMSID";
}
