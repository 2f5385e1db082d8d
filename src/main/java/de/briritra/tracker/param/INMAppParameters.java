/*
 * Collects the string keys the tracker uses, as interface constants that are implicitly public,
 * static and final. Parameter names all carry the "nm." prefix and split into internal parameters
 * and general ones. Attribute names name the fields inside one parameter, and value constants give
 * allowed contents for some of them. Two format strings build numbered names and ids through
 * String.format.
 */
package de.briritra.tracker.param;

/**
 * A central place for all tracker relevant parameters.
 */
public interface INMAppParameters {
	// Tracker Internal Parameters
	public static final String CLICK_FLAG = "nm.click";
	/**
	 * Internal keys kept apart from the general parameters below, though they share the same "nm."
	 * prefix.
	 */
	public static final String CLICK_SEQUENCE = "nm.appclick.seq";
	public static final String TIMESTAMP = "nm.timestamp";
	public static final String TIMEZONE = "nm.timezone";
	public static final String TRACKER_INTERFACE = "nm.tinterface.version";
	
	// Parameters
	public static final String AD_CLICK = "nm.ad.click";
	/**
	 * General parameter names, listed alphabetically by constant name except for ENTRYFIELD, which
	 * follows FORM.
	 */
	public static final String AD_VIEW = "nm.ad.view";
	public static final String APP = "nm.app";
	public static final String ARTICLE_BASKET = "nm.article.basket";
	public static final String ARTICLE_BUY = "nm.article.buy";
	public static final String ARTICLE_VIEW = "nm.article.view";
	public static final String BUTTON_CLICK = "nm.button.click";
	public static final String BUTTON_VIEW = "nm.button.view";
	public static final String CAMPAIGN = "nm.campaign";
	/**
	 * The five custom keys differ only in a two-digit suffix from 01 to 05.
	 */
	public static final String CUSTOM01 = "nm.custom.01";
	public static final String CUSTOM02 = "nm.custom.02";
	public static final String CUSTOM03 = "nm.custom.03";
	public static final String CUSTOM04 = "nm.custom.04";
	public static final String CUSTOM05 = "nm.custom.05";
	public static final String CUSTOMER_ID = "nm.customerId";
	public static final String DEVICE = "nm.device";
	public static final String ERROR = "nm.apperror";
	public static final String FORM = "nm.form";
	public static final String ENTRYFIELD = "nm.entryfield";
	public static final String LANG = "nm.lang";
	public static final String LIBRARY = "nm.library";
	public static final String LOCATION = "nm.location";
	public static final String MEASUREMENT = "nm.measure";
	public static final String NETWORK_INFO = "nm.network";
	public static final String ORIENTATION = "nm.orientation";
	public static final String PROCESS = "nm.process";
	public static final String TARGET = "nm.target";
	/**
	 * These three keys follow the pattern of FORMAT_PARAM_TAX, so the formatted names for 1 to 3
	 * equal TAX01 to TAX03.
	 */
	public static final String TAX01 = "nm.tx.01";
	public static final String TAX02 = "nm.tx.02";
	public static final String TAX03 = "nm.tx.03";
	public static final String UV = "nm.uv";
	public static final String VIEW = "nm.view";
	public static final String VIEW_ELEMENT_STATE = "nm.viewElement.state";
	
	/**
	 * The index is zero-padded to two digits, so String.format(FORMAT_PARAM_TAX, 2) gives
	 * "nm.tx.02", while 100 gives "nm.tx.100".
	 */
	public static final String FORMAT_PARAM_TAX = "nm.tx.%02d";
	
	// Parameter attributes
	public static final String ATTR_APP_LOGICAL_VERSION = "logicalVersion";
	/**
	 * Attribute keys are grouped by the parameter they belong to.
	 */
	public static final String ATTR_APP_NAME = "name";
	public static final String ATTR_APP_VERSION = "version";
	public static final String ATTR_APP_VERSION2 = "version2";
	
	/**
	 * ATTR_ARTICLE_ACTION pairs with the ACTION_ values below.
	 */
	public static final String ATTR_ARTICLE_ACTION = "action";
	public static final String ATTR_ARTICLE_CUSTOM01 = "c01";
	public static final String ATTR_ARTICLE_CUSTOM02 = "c02";
	public static final String ATTR_ARTICLE_CUSTOM03 = "c03";
	public static final String ATTR_ARTICLE_ID = "id";
	public static final String ATTR_ARTICLE_MARGIN = "margin";
	public static final String ATTR_ARTICLE_NAME = "name";
	public static final String ATTR_ARTICLE_PRICE = "price";
	public static final String ATTR_ARTICLE_PRODTX01 = "prodtx01";
	public static final String ATTR_ARTICLE_PRODTX02 = "prodtx02";
	public static final String ATTR_ARTICLE_PRODTX03 = "prodtx03";
	public static final String ATTR_ARTICLE_QUANTITY = "quantity";
	
	/**
	 * Device attributes cover model, operating system and screen resolution.
	 */
	public static final String ATTR_DEVICE_MODEL = "model";
	public static final String ATTR_DEVICE_OS = "os";
	public static final String ATTR_DEVICE_RESOLUTION = "resolution";
	
	public static final String ATTR_ENTRYFIELD_NAME = "name";
	public static final String ATTR_ENTRYFIELD_VALUE = "value";
	
	/**
	 * ATTR_ERROR_CODE shares the value "code" with ATTR_TIMEZONE_CODE, so an attribute key alone
	 * can't tell which parameter it belongs to.
	 */
	public static final String ATTR_ERROR_CODE = "code";
	public static final String ATTR_ERROR_STACKTRACE = "stacktrace";
	public static final String ATTR_ERROR_TEXT = "text";
	
	/**
	 * The longitude key is "long", a plain string here even though it matches a Java keyword.
	 */
	public static final String ATTR_LOCATION_LAT = "lat";
	public static final String ATTR_LOCATION_LONG = "long";
	
	/**
	 * "name" is shared by the app, article, entry field and process attributes, so each is only
	 * distinct together with its parameter.
	 */
	public static final String ATTR_PROCESS_NAME = "name";
	public static final String ATTR_PROCESS_CONVERSION = "conversion";
	public static final String ATTR_PROCESS_ID = "id";
	public static final String ATTR_PROCESS_STEPNAME = "stepName";
	public static final String ATTR_PROCESS_STEPORDER = "stepOrder";
	
	/**
	 * Time zone attributes hold a code and an offset.
	 */
	public static final String ATTR_TIMEZONE_CODE = "code";
	public static final String ATTR_TIMEZONE_OFFSET = "offset";
	
	/**
	 * The visit attributes nest history fields for interval and number of times.
	 */
	public static final String ATTR_UV_VALUES = "values";
	public static final String ATTR_UV_HISTORY = "history";
	public static final String ATTR_UV_HISTORY_INTERVAL = "interval";
	public static final String ATTR_UV_HISTORY_TIMES = "times";
	
	// Parameter values
	public static final String ORIENTATION_UNKNOWN = "-";
	/**
	 * Orientation values are single characters, with "-" for unknown.
	 */
	public static final String ORIENTATION_PORTRAIT = "P";
	public static final String ORIENTATION_SQUARE = "S";
	public static final String ORIENTATION_LANDSCAPE = "L";
	
	/**
	 * "n/a" marks an unknown article action, next to the named add, show and delete actions.
	 */
	public static final String ACTION_UNKNOWN = "n/a";
	public static final String ACTION_ADD = "add";
	public static final String ACTION_SHOW = "show";
	public static final String ACTION_DELETE = "delete";
	
	/**
	 * Zero-pads a process number to two digits after "p", so 7 becomes "p07" and 12 stays "p12".
	 */
	public static final String FORMAT_VALUE_PROCESS_ID = "p%02d";
	
}
