// Stand-in for fm.Serializer of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** JSON text to and from objects, one key at a time through callbacks; gson does the parsing. */
public class Serializer
{
    private static JsonElement parse(String json)
    {
        return json == null ? null : JsonParser.parseString(json);
    }

    private static boolean isNull(JsonElement e) { return e == null || e.isJsonNull(); }

    public static String serializeString(String value) { return value == null ? "null" : new JsonPrimitive(value).toString(); }
    public static String deserializeString(String json) { JsonElement e = parse(json); return isNull(e) ? null : e.getAsString(); }

    public static String serializeInteger(NullableInteger value) { return value == null || !value.getHasValue() ? "null" : String.valueOf(value.getValue()); }
    public static NullableInteger deserializeInteger(String json) { JsonElement e = parse(json); return isNull(e) ? new NullableInteger() : new NullableInteger(e.getAsInt()); }

    public static String serializeBoolean(NullableBoolean value) { return value == null || !value.getHasValue() ? "null" : String.valueOf(value.getValue()); }
    public static NullableBoolean deserializeBoolean(String json) { JsonElement e = parse(json); return isNull(e) ? new NullableBoolean() : new NullableBoolean(e.getAsBoolean()); }

    public static <T> String serializeObject(T item, SerializeCallback<T> callback)
    {
        if (item == null) return "null";
        HashMap<String, String> dictionary = new HashMap<String, String>();
        callback.invoke(item, dictionary);
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : dictionary.entrySet())
        {
            if (sb.length() > 1) sb.append(',');
            sb.append(serializeString(e.getKey())).append(':').append(e.getValue() == null ? "null" : e.getValue());
        }
        return sb.append('}').toString();
    }

    public static <T> String serializeObjectArray(T[] items, SerializeCallback<T> callback)
    {
        if (items == null) return "null";
        StringBuilder sb = new StringBuilder("[");
        for (T item : items)
        {
            if (sb.length() > 1) sb.append(',');
            sb.append(serializeObject(item, callback));
        }
        return sb.append(']').toString();
    }

    public static <T> String serializeObjectArrayFast(T[] items, SerializeCallback<T> callback) { return serializeObjectArray(items, callback); }

    private static <T> T fill(JsonObject o, EmptyFunction<T> creator, DeserializeCallback<T> callback)
    {
        T item = creator.invoke();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) callback.invoke(item, e.getKey(), e.getValue().toString());
        return item;
    }

    public static <T> T deserializeObject(String json, EmptyFunction<T> creator, DeserializeCallback<T> callback)
    {
        JsonElement e = parse(json);
        return isNull(e) ? null : fill(e.getAsJsonObject(), creator, callback);
    }

    public static <T> ArrayList<T> deserializeObjectArray(String json, EmptyFunction<T> creator, DeserializeCallback<T> callback)
    {
        JsonElement e = parse(json);
        if (isNull(e)) return null;
        ArrayList<T> list = new ArrayList<T>();
        JsonArray a = e.getAsJsonArray();
        for (JsonElement x : a) list.add(isNull(x) ? null : fill(x.getAsJsonObject(), creator, callback));
        return list;
    }

    public static <T> ArrayList<T> deserializeObjectArrayFast(String json, EmptyFunction<T> creator, DeserializeCallback<T> callback) { return deserializeObjectArray(json, creator, callback); }

    public static <T> String serializeObjectFast(T item, SerializeCallback<T> callback) { return serializeObject(item, callback); }
    public static <T> T deserializeObjectFast(String json, EmptyFunction<T> creator, DeserializeCallback<T> callback) { return deserializeObject(json, creator, callback); }
    public static String serializeLong(NullableLong value) { return value == null || !value.getHasValue() ? "null" : String.valueOf(value.getValue()); }
    public static NullableLong deserializeLong(String json) { JsonElement e = parse(json); return isNull(e) ? new NullableLong() : new NullableLong(e.getAsLong()); }
}
