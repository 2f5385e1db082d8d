/*
 * Immutable holder for two ints and two strings read from a JSONObject. Only the nested
 * JsonFactory builds one, through the private constructor, and only the two strings have getters.
 */
package unnamed;

import org.json.JSONObject;

import app.strings.NativeBridge;

public class MessageItem {
    private final int primaryValue;
    private final int secondaryValue;
    private final String primaryText;
    private final String secondaryText;

    private MessageItem(int primaryValue, int secondaryValue, String primaryText, String secondaryText) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    static class JsonFactory {

        /**
         * The opt getters return defaults instead of throwing when a key is missing or holds the
         * wrong type, so a partial object still yields an item.
         */
        static MessageItem fromJson(JSONObject jsonObject) {
            return new MessageItem(
                    jsonObject.optInt(NativeBridge.getString(18248)),
                    jsonObject.optInt(NativeBridge.getString(18249)),
                    jsonObject.optString(NativeBridge.getString(18250)),
                    jsonObject.optString(NativeBridge.getString(18251))
            );
        }
    }
}
