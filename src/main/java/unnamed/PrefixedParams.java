package unnamed;

import java.util.HashMap;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Parameter map whose keys may carry a one-character marker that is stripped before output.
 */
public class PrefixedParams {

    private Map<String, String> entries = new HashMap<>();

    /**
     *
     * Fetch entries
     *
     * @return the entries
     */
    public final Map<String, String> getEntries() {
        // Returns a copy so callers cannot change the stored entries.
        return new HashMap<String, String>(this.entries);
    }

    @Override
    public String toString() {

        // temporary map for serialization
        Map<String, String> temp = new HashMap<>();

        // perform operation on every entry
        for (Map.Entry<String, String> entry : entries.entrySet()) {

            // if entry has prefix
            if (entry.getKey().startsWith(NativeBridge.lookup(854))) {

                // remove the prefix and put out value in temp map
                temp.put(entry.getKey().substring(1), entry.getValue());
            } else {

                // else just put normal value and key in temp map
                temp.put(entry.getKey(), entry.getValue());
            }
        }

        // serialize the temporary map
        return MapSerializer.serialize(temp);
    }
}
