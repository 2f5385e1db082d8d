/*
 * Gson model of an API response: a meta block plus AccountItem lists under data and included, each
 * left null when the response omits it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private List<AccountItem> data = null;

    @SerializedName("included")
    @Expose
    private List<AccountItem> included = null;

    public Meta getMeta() {
        return meta;
    }

    public List<AccountItem> getData() {
        return data;
    }

    public List<AccountItem> getIncluded() {
        return included;
    }

}
