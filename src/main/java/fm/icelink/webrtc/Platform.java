/*
 * Detects the platform once, when the class loads, and formats system properties as text.
 */
package fm.icelink.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import app.strings.NativeBridge;

public class Platform
{
	private static boolean _isAndroid = false;

	/**
	 * Only ClassNotFoundException sets the Android flag; if the named class loads, the flag stays
	 * false.
	 */
	static
	{
		try
		{
			Class.forName(NativeBridge.getString(17913));
		}
		catch (ClassNotFoundException ex)
		{
			_isAndroid = true;
		}
	}

	/*
	 * Returns all system properties, sorted by name, as formatted text.
	 */
	public static String getProperties()
	{
		StringBuilder sb = new StringBuilder();
		Properties props = System.getProperties();
		List<String> keys = new ArrayList<String>();
		for (String key : props.stringPropertyNames())
		{
			keys.add(key);
		}
		// Sorting the keys gives stable output; each pair is written with a format pattern from
		// the string table, key first and value second.
		Collections.sort(keys);
		for (String key : keys)
		{
			String val = props.getProperty(key);
			sb.append(String.format(NativeBridge.getString(17914), key, val));
		}
		return sb.toString();
	}

	/*
	 * Returns true if running on Android, otherwise false.
	 */
	public static boolean isAndroid()
	{
		return _isAndroid;
	}
}
