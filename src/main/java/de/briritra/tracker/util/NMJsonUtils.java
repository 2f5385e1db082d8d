/*
 * Converts between JSON text and plain Java maps and lists, using org.json in both directions. The
 * two serialize entry points reject null input, then walk the value recursively: serializeValue
 * sends maps to serializeMap, collections to serializeList, and writes anything else as a scalar
 * on one shared JSONStringer. On the way back, text is parsed by org.json, and unserializeValue
 * turns each JSONObject into a HashMap and each JSONArray into an ArrayList at every depth. Null
 * elements and null map values are dropped when writing, so a round trip does not always give back
 * the same structure.
 */
package de.briritra.tracker.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import app.strings.NativeBridge;

public class NMJsonUtils {
	public static String serialize(Collection<?> list) throws JSONException {
		if (list == null) {
			// A null argument raises an exception instead of producing empty output.
			throw new JSONException(NativeBridge.getString(17098));
		}
		
		JSONStringer json = new JSONStringer();
		// serializeList opens and closes the array on the stringer, so toString returns finished
		// text; a list of 1 and "a" gives [1,"a"].
		serializeList(json, list);
		return json.toString();
	}
	
	public static String serialize(Map<String, Object> properties) throws JSONException {
		if (properties == null) {
			throw new JSONException(NativeBridge.getString(17099));
		}
		
		JSONStringer json = new JSONStringer();
		serializeMap(json, properties);
		return json.toString();
	}
	
	/**
	 * A null collection writes nothing at all, not an empty array, so a key written just
	 * before it is left without a value.
	 */
	protected static void serializeList(JSONStringer json, Collection<? extends Object> list) throws JSONException {
		if (list != null) {
			json.array();
			for (Object value : list) {
				// Null elements are skipped, so a list of 1, null, 2 is written as [1,2] and comes
				// back one element shorter.
				if (value != null) {
					try {
						serializeValue(json, value);
					} catch (Exception e) {
						// A failing element is logged and skipped, and the rest of the array is
						// still written.
						NMLogger.e(NMLogTag.Other, NativeBridge.getString(17100), e);
					}
				}
			}
			json.endArray();
		}
	}
	
	/**
	 * Like serializeList, a null map writes nothing rather than an empty object.
	 */
	protected static void serializeMap(JSONStringer json, Map<String, Object> properties) throws JSONException {
		if (properties != null) {
			json.object();
			for (Map.Entry<String, Object> property : properties.entrySet()) {
				String key = property.getKey();
				Object value = property.getValue();
				// An entry with a null value is left out entirely, so after unserializing, the key
				// is absent rather than mapped to null.
				if (value != null) {
					try {
						json.key(key);
						serializeValue(json, value);
					} catch (JSONException e) {
						NMLogger.w(NMLogTag.Param, NativeBridge.getString(17101) + key + NativeBridge.getString(17102) + value, e);
					}
				}
			}
			json.endObject();
		}
	}
	
	protected static void serializeValue(JSONStringer json, Object value) throws JSONException {
		if (value instanceof Map<?, ?>) {
			// Nested maps must have String keys, because serializeMap reads each key as a String.
			serializeMap(json, (Map<String, Object>) value);
		} else if (value instanceof Collection<?>) {
			serializeList(json, (Collection<Object>) value);
		} else if ((value instanceof String) || (value instanceof Boolean) || (value instanceof Number)) {
			json.value(value);
		} else {
			// Any other object is written as its toString text, so it comes back as a String and
			// not as its original type.
			json.value(value.toString());
		}
	}

	protected static List<Object> unserializeArray(JSONArray json) throws JSONException {
		List<Object> result = new ArrayList<Object>();
		for (int i = 0; i < json.length(); ++i) {
			result.add(unserializeValue(json.get(i)));
		}
		return result;
	}
	
	public static List<Object> unserializeList(String json) throws JSONException {
		return unserializeArray(new JSONArray(json));
	}
	
	public static Map<String, Object> unserializeMap(String json) throws JSONException {
		return unserializeObject(new JSONObject(json));
	}
	
	protected static Map<String, Object> unserializeObject(JSONObject json) throws JSONException {
		Map<String, Object> result = new HashMap<String, Object>();
		// The result is a HashMap, so the key order of the JSON text is not kept.
		for (Iterator<String> i = json.keys(); i.hasNext(); ) {
			String key = i.next();
			result.put(key, unserializeValue(json.get(key)));
		}
		return result;
	}
	
	protected static Object unserializeValue(Object value) throws JSONException {
		// org.json's NULL placeholder becomes a Java null; inside an object the key stays present
		// with a null value.
		if ((value == null) || (value == JSONObject.NULL)) {
			value = null;
		} else if (value instanceof JSONArray) {
			value = unserializeArray((JSONArray) value);
		} else if (value instanceof JSONObject) {
			value = unserializeObject((JSONObject) value);
		}
		// Strings, booleans and numbers come back as org.json parsed them.
		return value;
	}
}
