package de.briritra.tracker.cfg;

/**
 * Fixed values shared by the tracker library: its version numbers, the prefs file names it stores
 * data in, and HTTP settings. Two entries are format patterns. UV_STORAGE needs one string
 * argument to build a file name. USER_AGENT_FORMAT needs its arguments in the order string,
 * integer, string, string, because a value of the wrong type for %d fails at format time.
 */
public interface INMAppConst
{

	/**
	 * The version of the tracker library interface.
	 * Changes in the interface will rise the internal version.
	 */
	public static final int INTERFACE_VERSION = 1;

	/**
	 * The version of the library itself.
	 */
	public static final String LIBRARY_VERSION = "V2.0.1";

	/**
	 * The prefs file where sessions are stored.
	 * It describes a URL relative to the applicaton's storage directory.
	 */
	public static final String SESSION_STORAGE = "nm_app_session.prefs";

	/**
	 * The prefs file where the UV related data is stored.
	 * It describes a URL relative to the applicaton's storage directory.
	 */
	public static final String UV_STORAGE = "nm_app_uv.%s.prefs";

	/**
	 * The prefs file where are used to persist the tracking actions.
	 * The file is stored within the files folder under the application's
	 * directory.
	 */
	public static final String ACTION_BUFFER = "nm_app_actions.prefs";

	/**
	 * This prefs file is used store data that sould be sent by
	 * the store.
	 */
	public static final String VENDING_STORAGE = "nm_app_vending.prefs";

	/**
	 * The default configuration file name that is used when no
	 * default configuration is provided.
	 */
	public static final String DEFAULT_CONFIGURATION = "NMAppTracker.properties";

	/**
	 * Defines the HTTP protocol's encoding format of the character content
	 * of the POST body.
	 */
	public static final String HTTP_ENCODING = "UTF8";

	/**
	 * Defines the default user agent for HTTP requests.
	 */
	public static final String USER_AGENT_FORMAT = "NMAppTracker(Android,%s,%d) - %s(%s)";

}
