package de.briritra.tracker.cfg;

import android.text.TextUtils;
import android.util.Log;

import de.briritra.tracker.NMAppResult;
import de.briritra.tracker.param.NMAppAutoValue;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import app.strings.NativeBridge;

/**
 * Parses and store application configuration values.
 */
public class NMAppConfig {

	// Members
	protected Map<String, Object> mValues;
	protected URL mConfigURL;
	protected URL mTrackingURL;

	/**
	 * Creates an empty appconfig object.
	 */
	public NMAppConfig() {
		// TreeMap keeps keys sorted and rejects null keys. Values may be null.
		mValues = new TreeMap<String, Object>();
	}

	/**
	 * Creates a filled appconfig object with the values stored in an existing
	 * appconfig object.
	 * 
	 * @param source
	 *            the object to copy
	 */
	public NMAppConfig(NMAppConfig source) {
		// this() must run first so mValues exists before merge() writes into it.
		this();
		merge(source);
	}

	/**
	 * Creates a filled appconfig object and parses the provided configuration
	 * data.
	 * 
	 * @param reader
	 *            the source for the configuration data
	 */
	public NMAppConfig(Reader reader) {
		// this() must run first so mValues exists before parse() writes into it.
		this();
		parse(reader);
	}

	/**
	 * Creates a filled appconfig object and parses the provided configuration
	 * data.
	 * 
	 * @param data
	 *            configuration data
	 */
	public NMAppConfig(String data) {
		this();
		parse(data);
	}

	/**
	 * Lower-cases with Locale.US so that locale-specific case rules cannot change the match; any
	 * value that matches none of the three accepted strings, including an empty one, reads as
	 * false.
	 */
	private boolean asBoolean(String value) {
		value = value.toLowerCase(Locale.US);
		return NativeBridge.getString(14713).equals(value) || NativeBridge.getString(14714).equals(value)
				|| NativeBridge.getString(14715).equals(value);
	}

	/**
	 * Checks if configuration data supports the config version.
	 * 
	 * @param value
	 *            the configuration data value.
	 * @return true if the version is supported, otherwise false.
	 * @throws IllegalArgumentException
	 *             thrown if a range value is invalid
	 * @throws NumberFormatException
	 *             thrown if a range does not define numbers
	 */
	protected boolean checkVersion(String value) {
		boolean result = true;
		// A value equal to this marker string skips the check, so any version is accepted.
		// Otherwise the value is one supported number, or two bounds joined by the separator.
		if (!NativeBridge.getString(14716).equals(value)) {
			// This parser supports only config version 1. Every comparison below is made against
			// that number.
			String supportedVersion = String.valueOf(1);
			String[] values = TextUtils.split(value, NativeBridge.getString(14717));
			if (values.length == 1) {
				// With a single part, the match is exact text: leading zeros or spaces in the
				// value make it unsupported.
				result = supportedVersion.equals(values[0]);
			} else if (values.length == 2) {
				// A bound equal to the marker string counts as 1. Non-numeric bounds throw
				// NumberFormatException, which parse() catches and treats as unsupported.
				int min = (!NativeBridge.getString(14718).equals(values[0])) ? Integer
						.parseInt(values[0]) : 1;
				int max = (!NativeBridge.getString(14719).equals(values[1])) ? Integer
						.parseInt(values[1]) : 1;
				// The range is inclusive. For example, min 1 and max 3 gives true, and min 2 and
				// max 5 gives false because 1 < 2.
				result = (1 < min || 1 > max) ? false : true;
			} else {
				// Three or more parts are rejected. parse() catches this exception, logs it and
				// disables the following values.
				throw new IllegalArgumentException(NativeBridge.getString(14720) + value);
			}
		}
		return result;
	}

	/**
	 * Returns the configured action request parameter encoding.
	 * 
	 * @return the configured action request parameter encoding.
	 */
	public NMValueEncoding getActionEncoding() {
		return getConfigValue(NativeBridge.getString(14721), INMAppConfigKeys.DEFAULT_ACTION_ENCODING);
	}

	/**
	 * Returns the configured name of the action request parameter defining the
	 * transmitted action list.
	 * 
	 * @return the configured name of the action request parameter defining the
	 *         transmitted action list.
	 */
	public String getActionParameter() {
		return getConfigValue(NativeBridge.getString(14722), NativeBridge.getString(14723));
	}

	/**
	 * Returns the configured application logical version.
	 * 
	 * @return the configured application logical version.
	 */
	public String getAppLogicalVersion() {
		return getConfigValue(NativeBridge.getString(14724), null);
	}

	/**
	 * Returns the configured application name.
	 * 
	 * @return the configured application name.
	 */
	public String getAppName() {
		return (String) mValues.get(NativeBridge.getString(14725));
	}

	/**
	 * Returns the configured buffer flush interval.
	 * 
	 * @return the configured buffer flush interval.
	 */
	public long getBufferFlushInterval() {
		return getConfigValue(NativeBridge.getString(14726), 0L);
	}

	/**
	 * Returns the configured buffer action retention time.
	 * 
	 * @return the configured buffer action retention time.
	 */
	public long getBufferRetention() {
		// The default is 43200000 ms, which is 12 hours.
		return getConfigValue(NativeBridge.getString(14727),
				43200000L);
	}

	/**
	 * Returns the configured maximal size of the action buffer.
	 * 
	 * @return the configured maximal size of the action buffer.
	 */
	public int getBufferSize() {
		return getConfigValue(NativeBridge.getString(14728), 20);
	}

	/**
	 * Returns the configured maximal number of actions transmitted with a single
	 * transmission request.
	 * 
	 * @return the configured maximal number of actions transmitted with a single
	 *         transmission request.
	 */
	public int getChunkSize() {
		// With no chunk size configured, this falls back to the buffer size, which itself defaults
		// to 20.
		return getConfigValue(NativeBridge.getString(14729), getBufferSize());
	}

	/**
	 * Returns the configured maximal number of config elements to store.
	 * 
	 * @return the configured maximal number of config elements to store.
	 */
	public int getConfigBufferSize() {
		// With no config buffer size configured, this falls back to the buffer size, like
		// getChunkSize().
		return getConfigValue(NativeBridge.getString(14730), getBufferSize());
	}

	/**
	 * Returns the configured config URL location.
	 * 
	 * @return the configured config URL location.
	 */
	public URL getConfigURL() {
		return mConfigURL;
	}

	/**
	 * Returns the configuration value of the requested type.
	 * 
	 * @param <T>
	 *            the value class
	 * @param key
	 *            the key for the configured value
	 * @param defaultValue
	 *            the default value returned, if no value has been configured
	 * @return the configuration value.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T getConfigValue(String key, T defaultValue) {
		// A key that is missing or mapped to null yields the default. parseValue() stores null for
		// unrecognised mode strings, so those fall back to the default too.
		Object value = mValues.get(key);
		// The cast is unchecked: a stored value of another type fails with ClassCastException in
		// the caller, not here.
		return (value != null) ? (T) value : defaultValue;
	}

	/**
	 * Returns the configured customer ID.
	 * 
	 * @return the configured customer ID.
	 */
	public String getCustomerId() {
		return (String) mValues.get(NativeBridge.getString(14731));
	}

	/**
	 * Returns the configured action processing mode.
	 * 
	 * @return the configured action processing mode.
	 */
	public NMAppMode getMode() {
		return getConfigValue(NativeBridge.getString(14732), NMAppMode.Buffered);
	}

	/**
	 * Returns the configured mode for processing automatic value generation for
	 * application information (application name/version).
	 * 
	 * @return the configured mode for processing automatic value generation for
	 *         application information (application name/version).
	 */
	public NMAppAutoValue getSendAppInfo() {
		return getConfigValue(NativeBridge.getString(14733), NMAppAutoValue.Once);
	}

	/**
	 * Returns the configured mode for processing automatic value generation for
	 * device information (e.g. device type, manufacturer, OS version, etc.).
	 * 
	 * @return the configured mode for processing automatic value generation for
	 *         device information (e.g. device type, manufacturer, OS version,
	 *         etc.).
	 */
	public NMAppAutoValue getSendDeviceInfo() {
		return getConfigValue(NativeBridge.getString(14734),
				NMAppAutoValue.Once);
	}

	/**
	 * Returns the configured mode for processing automatic value generation for
	 * the selected language.
	 * 
	 * @return the configured mode for processing automatic value generation for
	 *         the selected language.
	 */
	public NMAppAutoValue getSendLanguage() {
		return getConfigValue(NativeBridge.getString(14735), NMAppAutoValue.Always);
	}

	/**
	 * Returns the configured mode for processing automatic value generation for
	 * the location.
	 * 
	 * @return the configured mode for processing automatic value generation for
	 *         the location.
	 */
	public NMAppAutoValue getSendLocation() {
		return getConfigValue(NativeBridge.getString(14736), NMAppAutoValue.Never);
	}

	/**
	 * Returns the configured mode for processing automatic value generation for
	 * network information (equipment/mobile provider names, etc.).
	 * 
	 * @return the configured mode for processing automatic value generation for
	 *         network information (equipment/mobile provider names, etc.).
	 */
	public NMAppAutoValue getSendNetworkInfo() {
		return getConfigValue(NativeBridge.getString(14737),
				NMAppAutoValue.Always);
	}

	/**
	 * Returns the configured mode for processing automatic value generation for
	 * the device orientation.
	 * 
	 * @return the configured mode for processing automatic value generation for
	 *         the device orientation.
	 */
	public NMAppAutoValue getSendOrientation() {
		return getConfigValue(NativeBridge.getString(14738), NMAppAutoValue.Always);
	}

	/**
	 * Returns the configured mode for processing automatic value generation for
	 * the selected timezone.
	 * 
	 * @return the configured mode for processing automatic value generation for
	 *         the selected timezone.
	 */
	public NMAppAutoValue getSendTimezone() {
		return getConfigValue(NativeBridge.getString(14739), NMAppAutoValue.Always);
	}

	/**
	 * Returns the configured mode for processing automatic value generation for
	 * UV attribute data.
	 * 
	 * @return the configured mode for processing automatic value generation for
	 *         UV attribute data.
	 */
	public NMAppAutoValue getSendUvAttributes() {
		return getConfigValue(NativeBridge.getString(14740),
				NMAppAutoValue.Once);
	}

	/**
	 * Returns the configured session timeout period.
	 * 
	 * @return the configured session timeout period.
	 */
	public long getSessionTimeout() {
		// The default is 1800000 ms, which is 30 minutes. Parsed values are given in seconds and
		// converted to ms on storage.
		return getConfigValue(NativeBridge.getString(14741), 1800000L);
	}

	/**
	 * Returns the configured tracker action path.
	 * 
	 * @return the configured tracker action path.
	 */
	public String getTrackerActionPath() {
		return getConfigValue(NativeBridge.getString(14742),
				NativeBridge.getString(14743));
	}

	/**
	 * Returns the configured tracker configuration path.
	 * 
	 * @return the configured tracker configuration path.
	 */
	public String getTrackerConfigPath() {
		return getConfigValue(NativeBridge.getString(14744),
				NativeBridge.getString(14745));
	}

	/**
	 * Returns the configured tracker server password.
	 * 
	 * @return the configured tracker server password.
	 */
	public String getTrackerPassword() {
		return (String) mValues.get(NativeBridge.getString(14746));
	}

	/**
	 * Returns the configured tracker server location.
	 * 
	 * @return the configured tracker server location.
	 */
	public URL getTrackerURL() {
		return (URL) mValues.get(NativeBridge.getString(14747));
	}

	/**
	 * Returns the configured tracker server user.
	 * 
	 * @return the configured tracker server user.
	 */
	public String getTrackerUser() {
		return (String) mValues.get(NativeBridge.getString(14748));
	}

	/**
	 * Returns the configured tracking URL location.
	 * 
	 * @return the configured tracking URL location.
	 */
	public URL getTrackingURL() {
		return mTrackingURL;
	}

	/**
	 * Returns the configured transmission method for action transmissions.
	 * 
	 * @return the configured transmission method for action transmissions.
	 */
	public NMAppMethod getTransmissionMethod() {
		return getConfigValue(NativeBridge.getString(14749), NMAppMethod.Post);
	}

	/**
	 * Returns the configured transmission mode for action transmissions.
	 * 
	 * @return the configured transmission mode for action transmissions.
	 */
	public NMAppTransmissionMode getTransmissionMode() {
		return getConfigValue(NativeBridge.getString(14750),
				NMAppTransmissionMode.Always);
	}

	/**
	 * Returns the configured transmission timeout.
	 * 
	 * @return the configured transmission timeout.
	 */
	public long getTransmissionTimeout() {
		// The default is 15000 ms, which is 15 seconds.
		return getConfigValue(NativeBridge.getString(14751),
				15000L);
	}

	/**
	 * Returns the configured UV session history interval.
	 * 
	 * @return the configured UV session history interval.
	 */
	public int getUvSessionHistoryInterval() {
		return getConfigValue(NativeBridge.getString(14752),
				30);
	}

	/**
	 * Returns the configured flag for retrieving configuration information from
	 * the tracker server.
	 * 
	 * @return the configured flag for retrieving configuration information from
	 *         the tracker server.
	 */
	public boolean isFetchTrackerConfig() {
		return getConfigValue(NativeBridge.getString(14753),
				true);
	}

	/**
	 * Returns the configured flag for disabling SSL certificate validation.
	 * 
	 * @return the configured flag for disabling SSL certificate validation.
	 */
	public boolean isSkipCertificateValidation() {
		return getConfigValue(NativeBridge.getString(14754),
				false);
	}

	/**
	 * Evaluates if the tracker configuration is valid.
	 * 
	 * @return true if the tracker configuration is valid.
	 */
	public boolean isValid() {
		return (getTrackerURL() != null);
	}

	/**
	 * Merges the configuration values of another appconfig object into the values
	 * of this appconfig object.
	 * 
	 * @param other
	 *            the source configuration values.
	 */
	public void merge(NMAppConfig other) {
		// Every entry of other overwrites the same key here, including null values. Keys present
		// only in this object are kept.
		Iterator<Entry<String, Object>> i = other.mValues.entrySet().iterator();
		while (i.hasNext()) {
			Entry<String, Object> entry = i.next();

			// get key/value
			String key = entry.getKey();
			Object value = entry.getValue();
			mValues.put(key, value);
		}
		// The loop writes the map directly and bypasses the setters, so the derived URLs must be
		// rebuilt afterwards.
		updateUrls();
	}

	/**
	 * Parses the configuration data from the provided data source and merges it
	 * into the current values of this object.
	 * 
	 * @param reader
	 *            the source for the configuration data
	 */
	public void merge(Reader reader) {
		// The data is parsed into a separate object first, so a version line in it gates only its
		// own values.
		merge(new NMAppConfig(reader));
	}

	/**
	 * Parses the configuration data from the provided data source and merges it
	 * into the current values of this object.
	 * 
	 * @param data
	 *            the configuration data
	 */
	public void merge(String data) {
		merge(new NMAppConfig(data));
	}

	/**
	 * Parses the configuration data from the provided data source.
	 * 
	 * @param reader
	 *            the source for the configuration data
	 * @return {@link NMAppResult#Success} if the configuration data has been
	 *         parsed without errors, otherwise {@link NMAppResult#Failure}.
	 */
	public NMAppResult parse(Reader reader) {
		NMAppResult result = NMAppResult.Success;
		// Starts as true, so values before any version line are accepted. Each version line
		// decides for all the lines after it until the next version line. Lines already applied
		// stay applied.
		boolean checkVersion = true;
		// The reader is wrapped with a 512-char buffer and is not closed here; closing it stays
		// with the caller.
		BufferedReader buffer = new BufferedReader(reader, 512);
		try {
			for (;;) {
				// read line
				String key;
				String value;
				String line = buffer.readLine();
				if (line != null) {
					// Lines are trimmed, so blank or whitespace-only lines are skipped. Lines
					// starting with the marker string are also skipped.
					line = line.trim();
				} else {
					break;
				}

				// analyze line
				if (line.length() > 0 && !line.startsWith(NativeBridge.getString(14755))) {
					// analyze key/value
					String[] keyvalue = TextUtils.split(line, NativeBridge.getString(14756));
					// Splitting cuts at every separator, so the parts after the first are joined
					// back with the separator. This lets values contain the separator. A line with
					// no separator is logged and skipped.
					if (keyvalue.length >= 2) {
						key = keyvalue[0];
						StringBuffer valueBuffer = new StringBuffer(keyvalue[1]);
						for (int i = 2; i < keyvalue.length; i++) {
							valueBuffer.append(NativeBridge.getString(14757)).append(
									keyvalue[i]);
						}
						// Only the value is trimmed as a whole; the key keeps any whitespace that
						// came before the separator.
						value = valueBuffer.toString().trim();
					} else {
						if (NMLogger.isLoggable(NMLogTag.Config, Log.WARN)) {
							NMLogger.w(NMLogTag.Config, NativeBridge.getString(14762)
									+ line);
						}
						continue;
					}

					// check config version
					if (key.equals(NativeBridge.getString(14758))) {
						try {
							checkVersion = checkVersion(value);
						} catch (RuntimeException e) {
							if (NMLogger.isLoggable(NMLogTag.Config, Log.WARN)) {
								NMLogger.w(NMLogTag.Config, NativeBridge.getString(14759)
										+ value, e);
							}
							// An unparsable version line disables the following values, just like
							// an unsupported version does.
							checkVersion = false;
						}
						// The version line is never stored as a value.
						continue;
					}

					// parse value
					if (checkVersion) {
						try {
							NMAppResult valueResult = parseValue(key, value);
							// A non-success value result replaces the running result, while later
							// successes leave it unchanged. This means one bad line marks the
							// whole parse, but the remaining lines are still applied.
							result = (valueResult != NMAppResult.Success) ? valueResult
									: result;
						} catch (RuntimeException e) {
							// only log error as we allow partilly incompatible
							// configs to continue
							if (NMLogger.isLoggable(NMLogTag.Config, Log.ERROR)) {
								NMLogger.e(
										NMLogTag.Config,
										NativeBridge.getString(14760)
												+ value
												+ NativeBridge.getString(14761)
												+ key, e);
							}
							result = NMAppResult.Failure;
						}

					}
				}
			}
		} catch (IOException e) {
			NMLogger.e(NMLogTag.Config, NativeBridge.getString(14763), e);
			// A read error clears the tracker URL, so isValid() reports false and the derived URLs
			// become null.
			setTrackerURL(null);
			result = NMAppResult.Failure;
		}

		boolean valid = isValid();
		// Info is logged only for a valid config parsed without errors. Every other outcome is
		// logged as a warning when warnings are loggable.
		if ((valid && result == NMAppResult.Success)
				|| !NMLogger.isLoggable(NMLogTag.Config, Log.WARN)) {
			if (valid && NMLogger.isLoggable(NMLogTag.Config, Log.INFO)) {
				NMLogger.i(NMLogTag.Config, NativeBridge.getString(14766) + result
						+ NativeBridge.getString(14767) + valid);
			}
		} else {
			NMLogger.w(NMLogTag.Config, NativeBridge.getString(14764) + result
					+ NativeBridge.getString(14765) + valid);
		}
		return result;
	}

	/**
	 * Parses the configuration data from the provided data.
	 * 
	 * @param data
	 *            the configuration data
	 * @return {@link NMAppResult#Success} if the configuration data has been
	 *         parsed without errors, otherwise information how the parsing
	 *         failed.
	 */
	public NMAppResult parse(String data) {
		return parse(new StringReader(data));
	}

	/**
	 * Parses an automatic value generation mode and stores it under the key.
	 * 
	 * @param key
	 *            the configuration value key
	 * @param value
	 *            the configuration data value
	 * @return the parsing result
	 */
	protected NMAppResult parseAutoValue(String key, String value) {
		// An unrecognised string stores null under the key, so the getter returns its default
		// while this call still reports failure.
		NMAppAutoValue autovalue = NMAppAutoValue.autoValueFromString(value);
		mValues.put(key, autovalue);
		return (autovalue != null) ? NMAppResult.Success : NMAppResult.Failure;
	}

	/**
	 * Parses a single configuration value.
	 * 
	 * @param key
	 *            the configuration value key
	 * @param value
	 *            the configuration data value
	 * @return the parsing result
	 */
	protected NMAppResult parseValue(String key, String value) {
		NMAppResult result = NMAppResult.Success;
		if (NativeBridge.getString(14768).equals(key)) {
			setAppName(value);
		} else if (NativeBridge.getString(14769).equals(key)) {
			setAppLogicalVersion(value);
		} else if (NativeBridge.getString(14770).equals(key)) {
			try {
				if (value != null) {
					// Makes sure the tracker URL ends with the marker string before it is used as
					// the base for the relative config and action paths in updateUrls().
					if (!value.endsWith(NativeBridge.getString(14771))) {
						value += NativeBridge.getString(14772);
					}
					// setTrackerURL() also rebuilds the derived URLs.
					setTrackerURL(new URL(value));
				} else {
					setTrackerURL(null);
				}
			} catch (MalformedURLException e) {
				if (NMLogger.isLoggable(NMLogTag.Config, Log.ERROR)) {
					NMLogger.e(NMLogTag.Config, NativeBridge.getString(14773)
							+ value + NativeBridge.getString(14774), e);
				}
				result = NMAppResult.Failure;
			}
		} else if (NativeBridge.getString(14775).equals(key)) {
			setTrackerConfigPath(value);
		} else if (NativeBridge.getString(14776).equals(key)) {
			setTrackerActionPath(value);
		} else if (NativeBridge.getString(14777).equals(key)) {
			setCustomerId(value);
		} else if (NativeBridge.getString(14778).equals(key)) {
			setTrackerUser(value);
		} else if (NativeBridge.getString(14779).equals(key)) {
			setTrackerPassword(value);
		} else if (NativeBridge.getString(14780).equals(key)) {
			setSkipCertificateValidation(asBoolean(value));
		} else if (NativeBridge.getString(14781).equals(key)) {
			setFetchTrackerConfig(asBoolean(value));
		} else if (NativeBridge.getString(14782).equals(key)) {
			// A non-numeric value throws NumberFormatException, which parse() catches and logs.
			setConfigBufferSize(Integer.parseInt(value));
		} else if (NativeBridge.getString(14783).equals(key)) {
			// The value is read in seconds and stored in ms. For example, 1800 becomes 1800000.
			setSessionTimeout(Long.parseLong(value) * 1000L);
		} else if (NativeBridge.getString(14784).equals(key)) {
			// The value is read in seconds and stored in ms. For example, 15 becomes 15000.
			setTransmissionTimeout(Long.parseLong(value) * 1000L);
		} else if (NativeBridge.getString(14785).equals(key)) {
			// An unrecognised method is stored as null, so getTransmissionMethod() falls back to
			// Post, but the result reports failure.
			NMAppMethod method = NMAppMethod.methodFromString(value);
			setTransmissionMethod(method);
			if (method == null) {
				NMLogger.w(NMLogTag.Config, NativeBridge.getString(14786)
						+ value);
				result = NMAppResult.Failure;
			}
		} else if (NativeBridge.getString(14787).equals(key)) {
			NMAppTransmissionMode transmissionMode = NMAppTransmissionMode
					.modeFromString(value);
			// An unrecognised mode is stored as null, so the getter falls back to Always, but the
			// result reports failure.
			setTransmissionMode(transmissionMode);
			if (transmissionMode == null) {
				NMLogger.w(NMLogTag.Config,
						NativeBridge.getString(14788) + value);
				result = NMAppResult.Failure;
			}
		} else if (NativeBridge.getString(14789).equals(key)) {
			setActionParameter(value);
		} else if (NativeBridge.getString(14790).equals(key)) {
			NMValueEncoding encoding = NMValueEncoding
					.encodingFromString(value);
			// Unlike the other modes, an unrecognised encoding keeps the previous value and does
			// not mark the result as failed.
			if (encoding != null) {
				setActionEncoding(encoding);
			} else if (NMLogger.isLoggable(NMLogTag.Config, Log.WARN)) {
				NMLogger.w(NMLogTag.Config, NativeBridge.getString(14791)
						+ value + NativeBridge.getString(14792)
						+ getActionEncoding());
			}
		} else if (NativeBridge.getString(14793).equals(key)) {
			NMAppMode mode = NMAppMode.modeFromString(value);
			// An unrecognised mode is stored as null, so getMode() falls back to Buffered, but the
			// result reports failure.
			setMode(mode);
			if (mode == null) {
				result = NMAppResult.Failure;
			}
		} else if (NativeBridge.getString(14794).equals(key)) {
			setBufferSize(Integer.parseInt(value));
		} else if (NativeBridge.getString(14795).equals(key)) {
			setChunkSize(Integer.parseInt(value));
		} else if (NativeBridge.getString(14796).equals(key)) {
			// The value is read in seconds and stored in ms. For example, 60 becomes 60000.
			setBufferFlushInterval(Long.parseLong(value) * 1000L);
		} else if (NativeBridge.getString(14797).equals(key)) {
			// The value is read in seconds and stored in ms. For example, 43200 becomes 43200000.
			setBufferRetention(Long.parseLong(value) * 1000L);
		} else if (NativeBridge.getString(14798).equals(key)
				|| NativeBridge.getString(14799).equals(key)
				|| NativeBridge.getString(14800).equals(key)
				|| NativeBridge.getString(14801).equals(key)
				|| NativeBridge.getString(14802).equals(key)
				|| NativeBridge.getString(14803).equals(key)
				|| NativeBridge.getString(14804).equals(key)
				|| NativeBridge.getString(14805).equals(key)) {
			// These eight keys share one parser and are stored under their own key.
			result = parseAutoValue(key, value);
		} else if (NativeBridge.getString(14806).equals(key)) {
			setUvSessionHistoryInterval(Integer.parseInt(value));
		} else {
			// unknown key is an error
			result = NMAppResult.Failure;
			if (NMLogger.isLoggable(NMLogTag.Config, Log.WARN)) {
				NMLogger.w(
						NMLogTag.Config,
						NativeBridge.getString(14807) + value
								+ NativeBridge.getString(14808) + NativeBridge.getString(14809)
								+ key);
			}
		}
		return result;
	}

	/**
	 * Sets the action request parameter encoding.
	 * 
	 * @param encoding
	 *            the action request parameter encoding.
	 */
	public void setActionEncoding(NMValueEncoding encoding) {
		mValues.put(NativeBridge.getString(14810), encoding);
	}

	/**
	 * Sets the name of the action request parameter defining the transmitted
	 * action list.
	 * 
	 * @param parameter
	 *            the name of the action request parameter defining the
	 *            transmitted action list.
	 */
	public void setActionParameter(String parameter) {
		mValues.put(NativeBridge.getString(14811), parameter);
	}

	/**
	 * Sets the application logical version.
	 * 
	 * @param version
	 *            the application logical version.
	 */
	public void setAppLogicalVersion(String version) {
		mValues.put(NativeBridge.getString(14812), version);
	}

	/**
	 * Sets the application name.
	 * 
	 * @param name
	 *            the application name.
	 */
	public void setAppName(String name) {
		mValues.put(NativeBridge.getString(14813), name);
	}

	/**
	 * Sets the buffer flush interval.
	 * 
	 * @param interval
	 *            the buffer flush interval.
	 */
	public void setBufferFlushInterval(long interval) {
		mValues.put(NativeBridge.getString(14814), interval);
	}

	/**
	 * Sets the buffer action retention time.
	 * 
	 * @param retention
	 *            the buffer action retention time.
	 */
	public void setBufferRetention(long retention) {
		mValues.put(NativeBridge.getString(14815), retention);
	}

	/**
	 * Sets the maximal size of the action buffer.
	 * 
	 * @param size
	 *            the maximal size of the action buffer.
	 */
	public void setBufferSize(int size) {
		mValues.put(NativeBridge.getString(14816), size);
	}

	/**
	 * Sets the maximal number of actions transmitted with a single transmission
	 * request.
	 * 
	 * @param size
	 *            the maximal number of actions transmitted with a single
	 *            transmission request.
	 */
	public void setChunkSize(int size) {
		mValues.put(NativeBridge.getString(14817), size);
	}

	/**
	 * Sets the maximal number of config elements to store.
	 * 
	 * @param size
	 *            the maximal number of config elements to store.
	 */
	public void setConfigBufferSize(int size) {
		mValues.put(NativeBridge.getString(14818), size);
	}

	/**
	 * Sets the customer ID.
	 * 
	 * @param customerId
	 *            the customer ID.
	 */
	public void setCustomerId(String customerId) {
		mValues.put(NativeBridge.getString(14819), customerId);
	}

	/**
	 * Sets the flag for retrieving configuration information from the tracker
	 * server.
	 * 
	 * @param fetch
	 *            the flag for retrieving configuration information from the
	 *            tracker server.
	 */
	public void setFetchTrackerConfig(boolean fetch) {
		mValues.put(NativeBridge.getString(14820), fetch);
	}

	/**
	 * Sets the action processing mode.
	 * 
	 * @param mode
	 *            the action processing mode.
	 */
	public void setMode(NMAppMode mode) {
		mValues.put(NativeBridge.getString(14821), mode);
	}

	/**
	 * Sets the processing mode for automatic value generation for application
	 * information (application name/version).
	 * 
	 * @param mode
	 *            the processing mode for automatic value generation for
	 *            application information (application name/version).
	 */
	public void setSendAppInfo(NMAppAutoValue mode) {
		mValues.put(NativeBridge.getString(14822), mode);
	}

	/**
	 * Sets the processing mode for automatic value generation for device
	 * information (e.g. device type, manufacturer, OS version, etc.).
	 * 
	 * @param mode
	 *            the processing mode for automatic value generation for device
	 *            information (e.g. device type, manufacturer, OS version,
	 *            etc.).
	 */
	public void setSendDeviceInfo(NMAppAutoValue mode) {
		mValues.put(NativeBridge.getString(14823), mode);
	}

	/**
	 * Sets the processing mode for automatic value generation for the selected
	 * language.
	 * 
	 * @param mode
	 *            the processing mode for automatic value generation for the
	 *            selected language.
	 */
	public void setSendLanguage(NMAppAutoValue mode) {
		mValues.put(NativeBridge.getString(14824), mode);
	}

	/**
	 * Sets the processing mode for automatic value generation for the location.
	 * 
	 * @param mode
	 *            the processing mode for automatic value generation for the
	 *            location.
	 */
	public void setSendLocation(NMAppAutoValue mode) {
		mValues.put(NativeBridge.getString(14825), mode);
	}

	/**
	 * Sets the processing mode for automatic value generation for network
	 * information (equipment/mobile provider names, etc.).
	 * 
	 * @param mode
	 *            the processing mode for automatic value generation for network
	 *            information (equipment/mobile provider names, etc.).
	 */
	public void setSendNetworkInfo(NMAppAutoValue mode) {
		mValues.put(NativeBridge.getString(14826), mode);
	}

	/**
	 * Sets the processing mode for automatic value generation for the device
	 * orientation.
	 * 
	 * @param mode
	 *            the processing mode for automatic value generation for device
	 *            orientation.
	 */
	public void setSendOrientation(NMAppAutoValue mode) {
		mValues.put(NativeBridge.getString(14827), mode);
	}

	/**
	 * Sets the processing mode for automatic value generation for the selected
	 * timezone.
	 * 
	 * @param mode
	 *            the processing mode for automatic value generation for the
	 *            selected timezone.
	 */
	public void setSendTimezone(NMAppAutoValue mode) {
		mValues.put(NativeBridge.getString(14828), mode);
	}

	/**
	 * Sets the processing mode for automatic value generation for UV attribute
	 * data.
	 * 
	 * @param mode
	 *            the processing mode for automatic value generation for UV
	 *            attribute data.
	 */
	public void setSendUvAttributes(NMAppAutoValue mode) {
		mValues.put(NativeBridge.getString(14829), mode);
	}

	/**
	 * Sets the session timeout period.
	 * 
	 * @param timeout
	 *            the session timeout period.
	 */
	public void setSessionTimeout(long timeout) {
		mValues.put(NativeBridge.getString(14830), timeout);
	}

	/**
	 * Sets the flag for disabling SSL certificate validation.
	 * 
	 * @param skip
	 *            the flag for disabling SSL certificate validation.
	 */
	public void setSkipCertificateValidation(boolean skip) {
		mValues.put(NativeBridge.getString(14831), skip);
	}

	/**
	 * Sets the tracker action path.
	 * 
	 * @param path
	 *            the tracker action path.
	 */
	public void setTrackerActionPath(String path) {
		// Trims the path, strips every leading marker character one at a time, and turns an empty
		// result into null so the getter falls back to its default.
		path = (path != null) ? path.trim() : null;
		while (path != null && path.startsWith(NativeBridge.getString(14832))) {
			path = path.substring(1);
		}
		path = (path != null && path.length() == 0) ? null : path;
		mValues.put(NativeBridge.getString(14833), path);
		// The action path feeds mTrackingURL, so the derived URLs are rebuilt on every change.
		updateUrls();
	}

	/**
	 * Sets the tracker configuration path.
	 * 
	 * @param path
	 *            the tracker configuration path.
	 */
	public void setTrackerConfigPath(String path) {
		// Trims the path, strips every leading marker character one at a time, and turns an empty
		// result into null so the getter falls back to its default.
		path = (path != null) ? path.trim() : null;
		while (path != null && path.startsWith(NativeBridge.getString(14834))) {
			path = path.substring(1);
		}
		path = (path != null && path.length() == 0) ? null : path;
		mValues.put(NativeBridge.getString(14835), path);
		// The config path feeds mConfigURL, so the derived URLs are rebuilt on every change.
		updateUrls();
	}

	/**
	 * Sets the tracker server password.
	 * 
	 * @param password
	 *            the tracker server password.
	 */
	public void setTrackerPassword(String password) {
		mValues.put(NativeBridge.getString(14836), password);
		updateUrls();
	}

	/**
	 * Sets the tracker server location.
	 * 
	 * @param server
	 *            the tracker server location.
	 */
	public void setTrackerURL(URL server) {
		mValues.put(NativeBridge.getString(14837), server);
		// updateUrls() may call back here with null when resolution fails. The null branch does
		// not recurse again, so the chain ends there.
		updateUrls();
	}

	/**
	 * Sets the tracker server user.
	 * 
	 * @param user
	 *            tracker server user.
	 */
	public void setTrackerUser(String user) {
		mValues.put(NativeBridge.getString(14838), user);
		updateUrls();
	}

	/**
	 * Sets the transmission method for action transmissions.
	 * 
	 * @param method
	 *            the transmission method for action transmissions.
	 */
	public void setTransmissionMethod(NMAppMethod method) {
		mValues.put(NativeBridge.getString(14839), method);
	}

	/**
	 * Sets the transmission mode for action transmissions.
	 * 
	 * @param mode
	 *            the transmission mode for action transmissions.
	 */
	public void setTransmissionMode(NMAppTransmissionMode mode) {
		mValues.put(NativeBridge.getString(14840), mode);
	}

	/**
	 * Sets the transmission timeout.
	 * 
	 * @param timeout
	 *            the transmission timeout.
	 */
	public void setTransmissionTimeout(long timeout) {
		mValues.put(NativeBridge.getString(14841), timeout);
	}

	/**
	 * Sets the UV session history interval.
	 * 
	 * @param interval
	 *            the UV session history interval.
	 */
	public void setUvSessionHistoryInterval(int interval) {
		mValues.put(NativeBridge.getString(14842), interval);
	}

	/**
	 * Updates the URLs for tracking and config.
	 */
	protected void updateUrls() {
		// update URLs
		URL trackerURL = getTrackerURL();
		if (trackerURL != null) {
			try {
				// Both paths are resolved relative to the tracker URL. Any exception from either
				// resolution clears the tracker URL, which in turn nulls both derived URLs.
				mConfigURL = new URL(trackerURL, getTrackerConfigPath());
				mTrackingURL = new URL(trackerURL, getTrackerActionPath());
				if (NMLogger.isLoggable(NMLogTag.Config, Log.DEBUG)) {
					NMLogger.d(NMLogTag.Config, NativeBridge.getString(14843)
							+ trackerURL);
					NMLogger.d(NMLogTag.Config, NativeBridge.getString(14844)
							+ mConfigURL);
					NMLogger.d(NMLogTag.Config, NativeBridge.getString(14845)
							+ mTrackingURL);
				}
			} catch (Exception e) {
				if (NMLogger.isLoggable(NMLogTag.Config, Log.ERROR)) {
					NMLogger.e(NMLogTag.Config, NativeBridge.getString(14846),
							e);
				}
				setTrackerURL(null);
			}
		} else {
			// Without a tracker URL, neither derived URL exists; isValid() depends on the tracker
			// URL alone.
			mConfigURL = null;
			mTrackingURL = null;
		}
	}
}
