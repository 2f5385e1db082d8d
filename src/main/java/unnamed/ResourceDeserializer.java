/*
 * Gson deserializer that turns a response's data member into a ResourceCollection. It hands each
 * data object and its type string to ResourceFactory, which picks the concrete AccountItem. Gson
 * calls deserialize, which delegates to parseResources.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class ResourceDeserializer implements JsonDeserializer {

    private ResourceFactory resourceFactory;

    public ResourceDeserializer(ResourceFactory resourceFactory) {
        this.resourceFactory = resourceFactory;
    }

    /**
     * The incoming element must be a JSON object, or getAsJsonObject throws. A data array of three
     * objects yields three resources in array order, and a single object yields one. A missing,
     * JsonNull or primitive data member leaves an empty list, never null.
     */
    public ResourceCollection parseResources(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {

        ResourceCollection resourceCollection = new ResourceCollection();
        List<AccountItem> resources = new ArrayList<AccountItem>();


        JsonElement dataElement = json.getAsJsonObject().get(NativeBridge.lookup(1655));

        JsonArray dataArray;
        JsonObject dataObject;

        if ((dataElement != null) && (dataElement instanceof JsonArray)) {

            dataArray = (JsonArray) dataElement;

            for (int i = 0; i < dataArray.size(); i++) {
                JsonElement item = dataArray.get(i);
                // Each element must be an object holding its type member as a string. The whole
                // object goes to the factory.
                String kind = item.getAsJsonObject().get(NativeBridge.lookup(1656)).getAsString();
                resources.add(this.resourceFactory.makeResource(kind, item.getAsJsonObject()));
            }

        } else if (dataElement instanceof JsonObject) {
            dataObject = (JsonObject) dataElement;
            String kind = dataObject.getAsJsonObject().get(NativeBridge.lookup(1657)).getAsString();
            resources.add(this.resourceFactory.makeResource(kind, dataObject.getAsJsonObject()));
        }

        resourceCollection.setResources(resources);

        return resourceCollection;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Type and context are not used. The result is always a ResourceCollection.
        return this.parseResources(jsonElement, type, jsonDeserializationContext);
    }
}
