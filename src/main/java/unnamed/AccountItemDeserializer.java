package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson deserializer for a body that holds one item: the item ResourceDeserializer reads from it,
 * or null when the body holds none.
 */
public class AccountItemDeserializer extends ResourceDeserializer {

    public AccountItemDeserializer(ResourceFactory resourceFactory) {
        super(resourceFactory);
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        List<AccountItem> resources = parseResources(jsonElement, type, jsonDeserializationContext).getResources();
        // Only the first resource is returned and any further ones in the body are dropped; an
        // empty body gives null rather than an error.
        return resources.isEmpty() ? null : resources.get(0);
    }
}
