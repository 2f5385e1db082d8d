package de.briritra.tracker.cfg;

/**
 * This interface lists all keys of the library
 * configuration.
 * For easy reference this interface also holds a set
 * of defaults for some of the configuration entries.
 */
public interface INMAppConfigKeys
{

	/**
	 * The contract version of the tracker library.
	 */
	public static final String VERSION = "InterfaceVersion";

	/**
	 * The house ID of the tracked application.
	 */
	public static final String CUSTOMER_ID = "CustomerId";

	/**
	 * The name of the tracked application.
	 */
	public static final String APP_NAME = "AppName";

	/**
	 * The track action parameter used in the track URL.
	 * The definition is customer specific.
	 * Default value is {@value #DEFAULT_ACTION_PARAMETER}.
	 */
	public static final String ACTION_PARAMETER = "ActionParam";

	/**
	 * The default track action parameter is {@value #DEFAULT_ACTION_PARAMETER}.
	 */
	public static final String DEFAULT_ACTION_PARAMETER = "nmappclick";

	/**
	 * The method used for the transmission.
	 * Allowed values are {@link #VALUE_POST} or {@link #VALUE_GET}.
	 * If no value is provided {@link #DEFAULT_TRANSMISSION_METHOD} is used as default.
	 */
	public static final String TRANSMISSION_METHOD = "TransmissionMethod";

	/**
	 * Log action transmissions asynchronous (default).
	 */
	public static final String VALUE_POST = "post";

	/**
	 * Log action transmissions synchronous.
	 */
	public static final String VALUE_GET = "get";

	/**
	 * The default transmission method: {@value #VALUE_POST} (asynchron)
	 */
	public static final NMAppMethod DEFAULT_TRANSMISSION_METHOD = NMAppMethod.Post;

	/**
	 * The timeout defines how long the buffer is filled until the buffered
	 * data is send to the tracker server. This always happens in a dedicated
	 * thread. The value of the timeout has to be provided in milliseconds.
	 * Set the timeout to zero to switch off the buffer thread.
	 * <p><strong>Note:</strong> When the application is unloaded the flush is
	 * always triggered.<p/>
	 * <p><strong>Note:</strong> The buffer is only used when this property
	 * delivers a value. If not the tracking actions of the app are always sent
	 * immediately.</p>
	 */
	public static final String BUFFER_FLUSH_INTERVAL = "BufferFlushInterval";

	/**
	 * The default buffer flush interval is not used.
	 * All tracking actions are immediately sent to the server.
	 */
	public static final long DEFAULT_BUFFER_FLUSH_INTERVAL = 0;

	/**
	 * The buffered transmission size defines how many actions are stored in the
	 * buffer. When the buffer is full the tracking actions are sent to the tracker
	 * server. The value has to be done in the custom tracker configuration.
	 * The default buffer size is {@value #DEFAULT_BUFFER_SIZE}.
	 * <p><strong>Note:</strong> If {@link #BUFFER_FLUSH_INTERVAL} is set the
	 * flush is always invoked when the timer is executed.</p>
	 */
	public static final String BUFFER_SIZE = "BufferSize";

	/**
	 * The default buffer size is {@value #DEFAULT_BUFFER_SIZE}.
	 */
	public static final int DEFAULT_BUFFER_SIZE = 20;

	/**
	 * Defines how the library handles the value encoding of the track action call.
	 * Possible values are {@value #VALUE_ENCODING_PLAIN} (default) and {@value #VALUE_ENCODING_GZIP}.
	 * If WPT2.0 is used NMT always require the data to be gzipped.
	 */
	public static final String ACTION_ENCODING = "ActionEncoding";

	/**
	 * Value of the {@link #ACTION_ENCODING} property.
	 * Use this if the data send to the tracker server is binary (default).
	 */
	public static final String VALUE_ENCODING_PLAIN = "plain";

	/**
	 * Value of the {@link #ACTION_ENCODING} property.
	 * Use this if the data send to the tracker server is GZIP encoded.
	 */
	public static final String VALUE_ENCODING_GZIP = "gzip";

	/**
	 * The default action encoding:
	 * {@value #VALUE_ENCODING_PLAIN}
	 */
	public static final NMValueEncoding DEFAULT_ACTION_ENCODING = NMValueEncoding.Plain;

	/**
	 * The notify timeout defines how long the library keeps a P4E track call alive
	 * till the transmission happens. When a track call is done during that time
	 * span the P4E session is "flushed" and restarted. During the notification
	 * progress the library asks for the current device location. The value has
	 * to be provided in milliseconds.
	 */
	public static final String TRANSMISSION_TIMEOUT = "TransmissionTimeout";

	/**
	 * The default notification timeout:
	 *  {@value #DEFAULT_TRANSMISSION_TIMEOUT}ms.
	 */
	public static final long DEFAULT_TRANSMISSION_TIMEOUT = 15L;

	/**
	 * If the property is set to {@value #VALUE_SYNC} the track connection is not opened
	 * asynchronously but synchronous. The caller thread have to wait till the transmission is
	 * done. This is mainly useful for testing purpose when all transmitted data has to be
	 * checked.
	 * <p><strong>Note:</strong> For regular usage the asynchronous mode should always be chosen.</p>
	 */
	public static final String MODE = "Mode";

	/**
	 * Value of the property {@link #MODE}.
	 * Activate the strict transmission mode.
	 */
	public static final String VALUE_SYNC = "sync";

	/**
	 * The property allows the client application to configure when the device information
	 * is send to the tracking server.
	 * <p><strong>Note:</strong> This property has no effect when the remote host denies
	 * the tracking of a value.
	 * The value is specified as follows:
	 * <ul>
	 * <li>{@value #VALUE_ONCE} only the first time the value is send. This is the default.</li>
	 * <li>{@value #VALUE_ALWAYS} each time the device information could not be send.</li>
	 * <li>{@value #VALUE_NEVER} the device value is never send.</li>
	 * </ul>
	 */
	public static final String SEND_DEVICE_INFO = "SendDeviceInfo";

	/**
	 * The property allows the client application to configure when the device information
	 * is send to the tracking server.
	 * <p><strong>Note:</strong> This property has no effect when the remote host denies
	 * the tracking of a value.
	 * The value is specified as follows:
	 * <ul>
	 * <li>{@value #VALUE_ONCE} only the first time the value is send. This is the default.</li>
	 * <li>{@value #VALUE_ALWAYS} always the app sends the app information.</li>
	 * <li>{@value #VALUE_NEVER} the app information is never sent.</li>
	 * </ul>
	 */
	public static final String SEND_APP_INFO = "SendAppInfo";

	/**
	 * Defines in which case the loaction information is send to the tracking server:
	 * <ul>
	 * <li>{@value #VALUE_ONCE} only the first time the value is send. This is the default.</li>
	 * <li>{@value #VALUE_ALWAYS} always the app sends the current location of the device.</li>
	 * <li>{@value #VALUE_NEVER} the location is never sent.</li>
	 * </ul>
	 */
	public static final String SEND_LOCATION = "SendLocation";

	/**
	 * Defines in which case the orientation information is send to the tracking server:
	 * <ul>
	 * <li>{@value #VALUE_ONCE} only the first time the value is send. This is the default.</li>
	 * <li>{@value #VALUE_ALWAYS} always the app sends the current orientation of the device.</li>
	 * <li>{@value #VALUE_NEVER} the orientation is never sent.</li>
	 * </ul>
	 */
	public static final String SEND_ORIENTATION = "SendOrientation";

	/**
	 * Defines in which case the timezone information is send to the tracking server:
	 * <ul>
	 * <li>{@value #VALUE_ONCE} only the first time the value is send. This is the default.</li>
	 * <li>{@value #VALUE_ALWAYS} always the app sends the current timezone of the device.</li>
	 * <li>{@value #VALUE_NEVER} the timezone is never sent.</li>
	 * </ul>
	 */
	public static final String SEND_TIMEZONE = "SendTimezone";

	/**
	 * Defines in which case the language information is send to the tracking server:
	 * <ul>
	 * <li>{@value #VALUE_ONCE} only the first time the value is send. This is the default.</li>
	 * <li>{@value #VALUE_ALWAYS} always the app sends the current language of the device.</li>
	 * <li>{@value #VALUE_NEVER} the language is never sent.</li>
	 * </ul>
	 */
	public static final String SEND_LANGUAGE = "SendLanguage";

	/**
	 * Defines in which case the network communication information is send to the tracking server:
	 * <ul>
	 * <li>{@value #VALUE_ONCE} only the first time the value is send.</li>
	 * <li>{@value #VALUE_ALWAYS} always the app sends the current information about mobile
	 * network and WiFi connectivity.</li>
	 * <li>{@value #VALUE_NEVER} no network information is sent. This is the default.</li>
	 * </ul>
	 */
	public static final String SEND_NETWORK_INFO = "SendNetworkInfo";

	/**
	 * Default value for sending information:
	 * {@value #VALUE_ONCE}
	 */
	public static final String VALUE_ONCE = "once";

	/**
	 * Always send the related information:
	 * {@value #VALUE_ALWAYS}
	 */
	public static final String VALUE_ALWAYS = "always";

	/**
	 * Do not send the related information:
	 * {@value #VALUE_NEVER}
	 */
	public static final String VALUE_NEVER = "never";

	/**
	 * If set to {@value #VALUE_WIFI} the transmission of data is only performed
	 * when a WiFi connection is available. Otherwise the data is buffered.
	 */
	public static final String TRANSMISSION_MODE = "TransmissionMode";

	/**
	 * Only send data when a WiFi connection is available.
	 */
	public static final String VALUE_WIFI = "wifi";

	/**
	 * Value of the property {@link #TRANSMISSION_MODE}.
	 * Default transmission mode
	 */
	public static final String VALUE_BUFFERED = "buffered";

	/**
	 * If set it defines how many actions are written into one file on the hard-drive.
	 * Each file holds up to the specified amount of actions. After the indicated amount
	 * a new file is created.
	 * If not set all data is written into one file.
	 * <strong>Note:</strong> This property is in effect only if
	 * {@link #BUFFER_FLUSH_INTERVAL} or {@link #BUFFER_SIZE} is set.
	 */
	public static final String CHUNK_SIZE = "ChunkSize";

	/**
	 * The maximum buffer retention defines the maximum time span
	 * actions are keept in the buffer without being transmitted.
	 * When the retention time is over the action data is moved into a temporary
	 * file.
	 * If omitted the {@link #DEFAULT_BUFFER_RETENTION} is used.
	 */
	public static final String BUFFER_RETENTION = "BufferRetention";

	/**
	 * The default value for the {@link #BUFFER_RETENTION} is
	 * {@value #DEFAULT_BUFFER_RETENTION}.
	 */
	public static final long DEFAULT_BUFFER_RETENTION = 43200L;

	/**
	 * The session timeout is used when the consumer bound mode is used.
	 * When a tracking action is delivered the library holds the session
	 * data in memory until the tracking function is not called. Tracking
	 * actions invoked within this timespan still use the session information,
	 * even if the user navigated to a different page in between.
	 * <p><strong>Note:</strong> The expiration time is renewed each time a
	 * tracking call is invoked. This means the remaining time of the timeout
	 * is thrown away when a new tracking start is issued.</p>
	 */
	public static final String SESSION_TIMEOUT = "SessionTimeout";

	/**
	 * The default session timeout is {@value #DEFAULT_SESSION_TIMEOUT} seconds.
	 */
	public static final long DEFAULT_SESSION_TIMEOUT = 1800L;


	/**
	 * Defines the interval time in (minutes) that defines the history range
	 * that is used to find out user visits. When a consumer views a content,
	 * the UV is only regarded as new visit when the last history record is older
	 * than the indicated time span.
	 */
	public static final String UV_SESSION_HISTORY_INTERVAL = "UvSessionHistoryInterval";

	/**
	 * Default value for the {@link #UV_SESSION_HISTORY_INTERVAL}:<br/>
	 * {@value #DEFAULT_UV_SESSION_HISTORY_INTERVAL}minutes
	 */
	public static final int DEFAULT_UV_SESSION_HISTORY_INTERVAL = 30;

	/**
	 * The app logical version indicates the current the version of the app.
	 * If this is set the configuration cache is wiped when the app changes
	 * this version.
	 * <p><strong>Note:</strong> During an update session history might be dropped.</p>
	 */
	public static final String APP_LOGICAL_VERSION = "AppLogicalVersion";

	/**
	 * Defines if the library should fetch the current tracker configuration via
	 * the WPT 2.0 library service server.
	 * The official qualifier of the host is hard coded within the library.
	 * The value depends on the customer id {@link #CUSTOMER_ID} is set.<br/>
	 * The main difference is that {@link #TRANSMISSION_TIMEOUT} and
	 * {@link #BUFFER_FLUSH_INTERVAL} are overwritten.
	 * <p><strong>Note:</strong> If the parameter is not set or if an
	 * <strong>host</strong>-property is set the {@link #DEFAULT_TRANSMISSION_TIMEOUT}
	 * and {@link #DEFAULT_BUFFER_FLUSH_INTERVAL} is used.
	 * The only exception is a filled {@link #TRANSMISSION_MODE} property.
	 * </p>
	 */
	public static final String FETCH_TRACKER_CONFIG = "FetchTrackerConfig";

	/**
	 * The URL of the tracker server.
	 */
	public static final String TRACKER_URL = "TrackerURL";

	/**
	 * Defines the URL the library tries to load the tracker configuration from
	 */
	public static final String TRACKER_CONFIG_PATH = "TrackerConfigPath";

	/**
	 * The default path the library tries to load the tracker configuration from is
	 * {@value #DEFAULT_CONFIG_PATH}.
	 */
	public static final String DEFAULT_CONFIG_PATH = "nmtrack.cfg";

	/**
	 * Defines the path the tracking actions are sent to.
	 */
	public static final String TRACKER_ACTION_PATH = "TrackerActionPath";

	/**
	 * The default path the tracking actions are sent to is
	 * {@value #DEFAULT_ACTION_PATH}.
	 */
	public static final String DEFAULT_ACTION_PATH = "nm_track.gif";

	/**
	 * Defines the user to access a protected tracker configuration file.
	 * The property has only an effect if the tracker configuration file is protected via
	 * BASIC authentication and the {@link #FETCH_TRACKER_CONFIG} is set.
	 */
	public static final String TRACKER_USER = "TrackerUser";

	/**
	 * Defines the password to access a protected tracker configuration file.
	 * The property has only an effect if the tracker configuration file is protected via
	 * BASIC authentication and the {@link #FETCH_TRACKER_CONFIG} is set.
	 */
	public static final String TRACKER_PASSWORD = "TrackerPassword";

	/**
	 * The configuration buffer size wraps a floating point value
	 * that specifies the number of megabytes the configuration buffer
	 * can grow till it's dropped and created anew. During this
	 * process the prefs file cache is dropped.
	 */
	public static final String CONFIG_BUFFER_SIZE = "ConfigBufferSize";

	/**
	 * Allow unsecure HTTPS connections to server hosts where the certificate
	 * does not match to the requested host. This is only recommended for
	 * development use and must never used on production environment.
	 * <p><strong>Note:</strong> When the property is activated the strict mode of the
	 * connector is swapped off.</p>
	 */
	public static final String SKIP_CERTIFICATE_VALIDATION = "SkipCertificateValidation";

	/**
	 * Indicates if the tracker send information about users visiting content to the tracker
	 * server.
	 * Incoming calls for tracking UV data are ignored when the property is set to <code>false</code>.
	 * The default is <code>true</code>
	 */
	public static final String SEND_UV_ATTRIBUTES = "SendUvAttributes";

}
