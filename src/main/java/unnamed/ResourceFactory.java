package unnamed;

import com.google.gson.JsonElement;

/** Makes the resource of the given JSON:API type from its JSON. */
public interface ResourceFactory {

    /**
     * Whatever the type, the result is an AccountItem.
     */
    AccountItem makeResource(String type, JsonElement json);
}
