// Stand-in for fm.SerializeCallback of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.HashMap;

/** Puts an object's keys and their values (as JSON text) into the dictionary. */
public abstract class SerializeCallback<T>
{
    public abstract void invoke(T item, HashMap<String, String> dictionary);
}
