package unnamed;

import com.google.gson.annotations.SerializedName;

/** A reference to another resource of the API: its type and id. */
public class ResourceIdentifier {
    /**
     * Only Gson fills these, from the keys type and id. A key that is absent leaves its field
     * null.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
