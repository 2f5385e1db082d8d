// Stand-in for fm.DeserializeCallback of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

/** Gets one key of a JSON object and its value as JSON text. */
public abstract class DeserializeCallback<T>
{
    public abstract void invoke(T item, String key, String value);
}
