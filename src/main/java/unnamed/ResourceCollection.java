/*
 * Holder for parsed AccountItem resources, filled through setResources by ResourceDeserializer
 * rather than by Gson reflection.
 */
package unnamed;

import com.google.gson.annotations.Expose;

import java.util.List;

import app.strings.NativeBridge;

public class ResourceCollection {

    @Expose(serialize = false, deserialize = false)
    private List<AccountItem> resources;
    String kind = NativeBridge.lookup(1652);

    public List<AccountItem> getResources() {
        return resources;
    }

    public void setResources(List<AccountItem> resources) {
        this.resources = resources;
    }
}
